/*
 * Wraps a list of GroupPersonManageRootBean records. Each record holds one person's id, name,
 * mobile, work type, image string, enter time and leader flag, stored and returned as given.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class GroupPersonManageBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public field that is also reachable through getData and setData; it stays null until
     * assigned.
     */
    public ArrayList<GroupPersonManageRootBean> data;

    public ArrayList<GroupPersonManageRootBean> getData() {
        return data;
    }

    public void setData(ArrayList<GroupPersonManageRootBean> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so instances need an enclosing GroupPersonManageBean and are created
     * as outer.new GroupPersonManageRootBean().
     */
    public class GroupPersonManageRootBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String collectImg;
        /**
         * Kept as a raw long; no unit or format is applied here.
         */
        private long enterTime;
        /**
         * An int rather than a boolean, and any value is kept, so callers decide which numbers
         * count as a leader.
         */
        private int ifLeader;
        private String mobile;
        private String realName;
        private int userId;
        private String workTypeName;

        public String getCollectImg() {
            return collectImg;
        }

        public long getEnterTime() {
            return enterTime;
        }

        public int getIfLeader() {
            return ifLeader;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRealName() {
            return realName;
        }

        public int getUserId() {
            return userId;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setCollectImg(String collectImg) {
            this.collectImg = collectImg;
        }

        public void setEnterTime(long enterTime) {
            this.enterTime = enterTime;
        }

        public void setIfLeader(int ifLeader) {
            this.ifLeader = ifLeader;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }
    }
}
