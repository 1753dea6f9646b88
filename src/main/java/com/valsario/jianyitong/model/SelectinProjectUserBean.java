package com.valsario.jianyitong.model;

import java.util.List;

public class SelectinProjectUserBean {

    private List<JobsUsersMessageBean> users;

    public List<JobsUsersMessageBean> getUsers() {
        return users;
    }
}
