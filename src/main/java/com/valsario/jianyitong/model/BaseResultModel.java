/*
 * Base of every server reply model: Gson fills code (1 is success) and errorMessage from the
 * reply's top level, and each subclass adds its own data fields.
 */
package com.valsario.jianyitong.model;

public class BaseResultModel {

    private int code;
    private String errorMessage;

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
