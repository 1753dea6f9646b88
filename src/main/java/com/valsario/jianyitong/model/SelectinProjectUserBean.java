/*
 * Holds the users of a project, reusing the user entry type of SelectTopJobListBean.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class SelectinProjectUserBean {

    private List<SelectTopJobListBean.JobsUsersMessageBean> users;

    public List<SelectTopJobListBean.JobsUsersMessageBean> getUsers() {
        return users;
    }
}
