/*
 * A paged list of users with the same shape as QueryCompanyConditionBean, each entry a user id and
 * name.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class QueryUserConditionBean extends BaseResultModel {

    private BasePageBean page;
    private List<UserListBean> userList;

    public BasePageBean getPage() {
        return page;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    /**
     * userId is a primitive int, so an id that was never set reads as 0 rather than null.
     */
    public static class UserListBean {

        private int userId;
        private String userName;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
