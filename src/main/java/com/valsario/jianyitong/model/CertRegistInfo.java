/*
 * Holds an active code, an id string, an int status and a nested Manager with a mobile number and
 * user name. Every field starts as null or zero and changes only through its setter.
 */
package com.valsario.jianyitong.model;

public class CertRegistInfo extends BaseResultModel {

    private String activeCode;
    /**
     * Stays null until setManager runs, so a chain such as getManager().getMobile() needs a null
     * check first.
     */
    private Manager manager;
    private String msspId;
    private int status;

    public String getActiveCode() {
        return activeCode;
    }

    public Manager getManager() {
        return manager;
    }

    public String getMsspId() {
        return msspId;
    }

    public int getStatus() {
        return status;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public void setManager(Manager manager) {
        this.manager = manager;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static, so a Manager can be created without an enclosing CertRegistInfo.
     */
    public static class Manager {

        private String mobile;
        private String userName;

        public String getMobile() {
            return mobile;
        }

        public String getUserName() {
            return userName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
