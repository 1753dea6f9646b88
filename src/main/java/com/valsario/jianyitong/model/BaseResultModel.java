/*
 * Base of every server reply model: Gson fills code (1 is success) and errorMessage from the
 * reply's top level, and each subclass adds its own data fields. Some callers read code as a field.
 */
package com.valsario.jianyitong.model;

public class BaseResultModel {

    public int code;
    private String errorMessage;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
