/*
 * Holds one summary payload in three parts: a plain alert string, a BasicMessage with profile
 * fields and a HealthSummary with health flags and a score. The outer object only keeps references
 * to the two nested objects. Whatever fills it, such as a JSON mapper or caller code, creates
 * those objects and passes them to the setters. Readers then call getBasicMessage() or
 * getHealthSummary() and use the nested getters. Nothing is checked, converted or copied, so each
 * getter returns exactly what was last stored, and any part never set reads as null.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 汇总信息bean
 */

public class SummaryInformationBean {
    /**
     * healthSummary : {"healthState":"0","healthScore":"100","adverseSymptoms":"false","isContact":"false","isVisit":"false","isReturn":"false","isHot":"false","isContactHuBei":"false","startTime":"1581129541937","endTime":"1581129541937"}
     * alertMessage : 一天2条确保您和家庭成员的健康都要留意
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Plain text, null until set; no length or content check is made here.
     */
    private String alertMessage;
    /**
     * Null until setBasicMessage runs, so a reader must check it before calling the nested
     * getters.
     */
    private BasicMessage basicMessage;
    /**
     * Null until set. Every getter on this nested object returns a String, whatever the value
     * looks like.
     */
    private HealthSummary healthSummary;

    public String getAlertMessage() {
        return alertMessage;
    }

    public BasicMessage getBasicMessage() {
        return basicMessage;
    }

    public HealthSummary getHealthSummary() {
        return healthSummary;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setBasicMessage(BasicMessage basicMessage) {
        this.basicMessage = basicMessage;
    }

    public void setHealthSummary(HealthSummary healthSummary) {
        this.healthSummary = healthSummary;
    }

    /**
     * Non-static inner class, so each instance carries a hidden link to an enclosing
     * SummaryInformationBean. Plain code can create one only as outer.new BasicMessage(). No
     * method here reads that link; it only limits how instances can be built.
     */
    public class BasicMessage {
        /**
         * age : 0
         * sex : 男
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The only primitive field in this file. When never set it reads 0, while every String
         * field reads null, so a stored 0 cannot be told apart from a missing age.
         */
        private int age;
        private String identityCard;
        private String mobile;
        private String nearestAddress;
        private String sex;
        private String userAvatars;
        private String userName;

        public int getAge() {
            return age;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNearestAddress() {
            return nearestAddress;
        }

        public String getSex() {
            return sex;
        }

        public String getUserAvatars() {
            return userAvatars;
        }

        public String getUserName() {
            return userName;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNearestAddress(String nearestAddress) {
            this.nearestAddress = nearestAddress;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUserAvatars(String userAvatars) {
            this.userAvatars = userAvatars;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Inner class with the same enclosing-instance rule as BasicMessage. Every value is stored as
     * a String, including those the sample shows as true/false flags or as numbers.
     */
    public class HealthSummary {
        /**
         * healthState : 0
         * healthScore : 100
         * adverseSymptoms : false
         * isContact : false
         * isVisit : false
         * isReturn : false
         * isHot : false
         * isContactHuBei : false
         * startTime : 1581129541937
         * endTime : 1581129541937
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Flags hold text, so a check must compare strings rather than test a boolean. Writing
         * "false".equals(getAdverseSymptoms()) also avoids a NullPointerException when the value
         * was never set.
         */
        private String adverseSymptoms;
        /**
         * startTime and endTime hold digit strings in the sample. Any arithmetic or ordering needs
         * Long.parseLong first, which throws NumberFormatException on null or non-digit text.
         */
        private String endTime;
        /**
         * The score is kept as text, so parse it before comparing: as strings, "100" sorts before
         * "99", which inverts the numeric order.
         */
        private String healthScore;
        private String healthState;
        private String isContact;
        private String isContactHuBei;
        private String isHot;
        private String isReturn;
        private String isVisit;
        private String startTime;

        public String getAdverseSymptoms() {
            return adverseSymptoms;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getHealthScore() {
            return healthScore;
        }

        public String getHealthState() {
            return healthState;
        }

        public String getIsContact() {
            return isContact;
        }

        public String getIsContactHuBei() {
            return isContactHuBei;
        }

        public String getIsHot() {
            return isHot;
        }

        public String getIsReturn() {
            return isReturn;
        }

        public String getIsVisit() {
            return isVisit;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setAdverseSymptoms(String adverseSymptoms) {
            this.adverseSymptoms = adverseSymptoms;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setHealthScore(String healthScore) {
            this.healthScore = healthScore;
        }

        public void setHealthState(String healthState) {
            this.healthState = healthState;
        }

        public void setIsContact(String isContact) {
            this.isContact = isContact;
        }

        public void setIsContactHuBei(String isContactHuBei) {
            this.isContactHuBei = isContactHuBei;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public void setIsReturn(String isReturn) {
            this.isReturn = isReturn;
        }

        public void setIsVisit(String isVisit) {
            this.isVisit = isVisit;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
