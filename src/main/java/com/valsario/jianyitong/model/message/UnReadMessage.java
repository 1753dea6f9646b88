/*
 * Response model holding unread-message counts in a nested DataBean under data.
 */
package com.valsario.jianyitong.model.message;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

public class UnReadMessage extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData runs, so read its counts only after a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * The counts and the ifUnread flag are stored separately and never computed from each other.
     * For example, setting systemCount to 3 and userCount to 2 leaves totalCount at 0 until
     * setTotalCount is called, and ifUnread stays false unless it is set.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private boolean ifUnread;
        private int systemCount;
        private int totalCount;
        private int userCount;

        public int getSystemCount() {
            return systemCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getUserCount() {
            return userCount;
        }

        public boolean isIfUnread() {
            return ifUnread;
        }

        public void setIfUnread(boolean ifUnread) {
            this.ifUnread = ifUnread;
        }

        public void setSystemCount(int systemCount) {
            this.systemCount = systemCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }
    }
}
