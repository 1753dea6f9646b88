/*
 * An image as an id and a URL, set only through the constructor and read-only after that; it also
 * extends BaseResultModel.
 */
package com.valsario.jianyitong.model;

public class SimpleImgBean extends BaseResultModel {

    private int id;
    private String url;

    public SimpleImgBean(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
