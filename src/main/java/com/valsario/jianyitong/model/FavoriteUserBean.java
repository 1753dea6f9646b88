/*
 * Holds the people a user has favorited, each with job name, description, user name, id and two
 * avatar image addresses. The outer class implements Serializable and keeps the list, which starts
 * empty. Its toString prints the list through each UsersBean's toString. Both toString methods
 * check PatchProxy first and return a Robust patch's result when one is installed.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//我的收藏-个人
public class FavoriteUserBean extends BaseResultModel implements Serializable {

    /**
     * users : [{"jobName":"项目经理","description":"一些东西","userName":"施工方","userId":1,"avatarImgUrlSmall":"图片地址","avatarImgUrl":"图片地址"}]
     */

    private List<UsersBean> users = new ArrayList<>();
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the list that starts empty, so it is non-null unless setUsers stored null. The same
     * list object is returned each time.
     */
    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * Stores the given list with no copy and no null check.
     */
    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * One favorited person. userId is the only int and reads 0 when unset; the five Strings read
     * null.
     */
    public static class UsersBean {
        /**
         * jobName : 项目经理
         * description : 一些东西
         * userName : 施工方
         * userId : 1
         * avatarImgUrlSmall : 图片地址
         * avatarImgUrl : 图片地址
         */

        private String jobName;
        private String description;
        private String userName;
        private int userId;
        /**
         * Two separate image fields with no link between them; setting one leaves the other
         * unchanged.
         */
        private String avatarImgUrlSmall;
        private String avatarImgUrl;
        public static ChangeQuickRedirect changeQuickRedirect;

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getAvatarImgUrlSmall() {
            return avatarImgUrlSmall;
        }

        public void setAvatarImgUrlSmall(String avatarImgUrlSmall) {
            this.avatarImgUrlSmall = avatarImgUrlSmall;
        }

        public String getAvatarImgUrl() {
            return avatarImgUrl;
        }

        public void setAvatarImgUrl(String avatarImgUrl) {
            this.avatarImgUrl = avatarImgUrl;
        }

        /**
         * Quotes every String field but not userId, for example UsersBean{jobName='...',
         * userName='...', userId=1, ...}; null Strings print as null in quotes.
         */
        @Override
        public String toString() {
            // If PatchProxy reports a patch, its string replaces the built one; the arguments to
            // isSupport and accessDispatch must stay identical.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2013, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2013, null, String.class);
            }
            return "UsersBean{" +
                    "jobName='" + jobName + '\'' +
                    ", description='" + description + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userId=" + userId +
                    ", avatarImgUrlSmall='" + avatarImgUrlSmall + '\'' +
                    ", avatarImgUrl='" + avatarImgUrl + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Same patch check as the inner toString, run before any element is printed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2012, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2012, null, String.class);
        }
        // The list prints through each element's toString, such as
        // FavoriteUserBean{users=[UsersBean{...}]}; an empty list prints as [].
        return "FavoriteUserBean{" +
                "users=" + users +
                '}';
    }
}
