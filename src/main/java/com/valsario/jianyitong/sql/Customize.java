/*
 * One home-page common function saved by CustomizeActivity for a user: its module type, name and
 * icon, stored with LitePal and read back by the user's id.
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
