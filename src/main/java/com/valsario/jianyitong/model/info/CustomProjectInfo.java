/*
 * Holds one title and value pair tagged with an int id set by the constructor; title and value
 * have setters but the id does not, so it stays fixed for the object's whole life.
 */
package com.valsario.jianyitong.model.info;

import com.valsario.jianyitong.model.BaseResultModel;

public class CustomProjectInfo extends BaseResultModel {

    private String title;
    private String value;
    private int id;

    public CustomProjectInfo(String title, String value, int id) {
        this.title = title;
        this.value = value;
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
