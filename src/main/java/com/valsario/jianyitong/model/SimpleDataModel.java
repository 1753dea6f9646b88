/*
 * Reply whose data is one plain text value.
 */
package com.valsario.jianyitong.model;

public class SimpleDataModel extends BaseResultModel {

    private String data;

    public String getData() {
        return data;
    }
}
