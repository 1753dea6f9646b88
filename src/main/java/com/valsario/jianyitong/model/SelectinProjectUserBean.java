package com.valsario.jianyitong.model;

import java.util.List;

public class SelectinProjectUserBean {

    private List<Object> users;

    public List<Object> getUsers() {
        return users;
    }
}
