/*
 * One home-page shortcut a user picked, stored with LitePal: the user's id and the shortcut's
 * type, name and icon resource.
 */
package com.valsario.jianyitong.sql;

import org.litepal.crud.LitePalSupport;

public class Customize extends LitePalSupport {

    private int userid;
    private int type;
    private String name;
    private int src;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }
}
