/*
 * Response model carrying one UserSettingBean of per-user notification switches under userSetting,
 * next to what BaseResultModel holds. The nested bean is a static class, so it can be created on
 * its own and attached with setUserSetting. Each switch is an independent boolean with a plain
 * getter and setter, and nothing links one switch to another.
 */
package com.valsario.jianyitong.model.message;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

/**
 * 开启消息通知类
 */
public class NotificationEnableBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set, so callers reading flags through getUserSetting must check it first.
     */
    private UserSettingBean userSetting;

    public UserSettingBean getUserSetting() {
        return userSetting;
    }

    public void setUserSetting(UserSettingBean userSetting) {
        this.userSetting = userSetting;
    }

    /**
     * Six independent on/off flags plus userId. With primitive fields, a fresh bean reads all
     * false and userId 0, so an unset switch cannot be told apart from one explicitly turned off.
     * Unlike MessageBean, it does not implement Serializable.
     */
    public static class UserSettingBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private boolean ifAppConstructionLogAvailable;
        private boolean ifAppNotificationAvailable;
        private boolean ifAppSupervisorLogAvailable;
        private boolean ifMobileMessageAvailable;
        private boolean ifSystemMessageAvailable;
        private boolean ifUserMessageAvailable;
        /**
         * Defaults to 0 and is not checked against any other id.
         */
        private int userId;

        public boolean isIfAppConstructionLogAvailable() {
            return ifAppConstructionLogAvailable;
        }

        public void setIfAppConstructionLogAvailable(boolean ifAppConstructionLogAvailable) {
            this.ifAppConstructionLogAvailable = ifAppConstructionLogAvailable;
        }

        public boolean isIfAppNotificationAvailable() {
            return ifAppNotificationAvailable;
        }

        public void setIfAppNotificationAvailable(boolean ifAppNotificationAvailable) {
            this.ifAppNotificationAvailable = ifAppNotificationAvailable;
        }

        public boolean isIfAppSupervisorLogAvailable() {
            return ifAppSupervisorLogAvailable;
        }

        public void setIfAppSupervisorLogAvailable(boolean ifAppSupervisorLogAvailable) {
            this.ifAppSupervisorLogAvailable = ifAppSupervisorLogAvailable;
        }

        public boolean isIfMobileMessageAvailable() {
            return ifMobileMessageAvailable;
        }

        public void setIfMobileMessageAvailable(boolean ifMobileMessageAvailable) {
            this.ifMobileMessageAvailable = ifMobileMessageAvailable;
        }

        public boolean isIfSystemMessageAvailable() {
            return ifSystemMessageAvailable;
        }

        public void setIfSystemMessageAvailable(boolean ifSystemMessageAvailable) {
            this.ifSystemMessageAvailable = ifSystemMessageAvailable;
        }

        public boolean isIfUserMessageAvailable() {
            return ifUserMessageAvailable;
        }

        public void setIfUserMessageAvailable(boolean ifUserMessageAvailable) {
            this.ifUserMessageAvailable = ifUserMessageAvailable;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
