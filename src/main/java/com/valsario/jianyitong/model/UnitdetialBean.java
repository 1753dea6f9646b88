/*
 * Models a list response of team and worker rows on top of BaseResultModel. data holds
 * UnitdetialTitle entries, and each entry carries a title, team and worker details, and its own
 * detail list of UnitRootModel rows with much the same fields, giving two levels. Fields are
 * filled by a parser or by setters with no checks. data, title and detail are public, so other
 * code may change them directly without going through the accessors.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class UnitdetialBean extends BaseResultModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    public ArrayList<UnitdetialTitle> getData() {
        return data;
    }

    public void setData(ArrayList<UnitdetialTitle> data) {
        this.data = data;
    }

    /**
     * Public and also returned by getData, so any caller holding the list can change it in place.
     * It is null until set.
     */
    public ArrayList<UnitdetialTitle> data;

    /**
     * One top-level entry. title and detail are public, while its other fields are private.
     */
    public static class UnitdetialTitle{

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A long that defaults to 0; nothing here converts it to a date.
         */
        private long enterTime;
        /**
         * An int rather than a boolean, so any value may be stored; nothing here limits it to 0 or
         * 1.
         */
        private int ifLeader;
        private String mobile;
        private int personNum;
        private String projectName;
        private int teamId;
        private String teamLeaderName;
        private String teamName;
        public String title;
        private String url;
        private int userId;
        private String userName;
        private String workTypeName;
        /**
         * The second-level rows for this entry. getDetialdata and setDetialdata read and write
         * this same field, and it stays null until set.
         */
        public ArrayList<UnitRootModel> detail;

        public ArrayList<UnitRootModel> getDetialdata() {
            return detail;
        }

        public void setDetialdata(ArrayList<UnitRootModel> detialdata) {
            this.detail = detialdata;
        }

        public long getEnterTime() {
            return enterTime;
        }

        public void setEnterTime(long enterTime) {
            this.enterTime = enterTime;
        }

        public int getIfLeader() {
            return ifLeader;
        }

        public void setIfLeader(int ifLeader) {
            this.ifLeader = ifLeader;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public int getTeamId() {
            return teamId;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        public String getTeamLeaderName() {
            return teamLeaderName;
        }

        public void setTeamLeaderName(String teamLeaderName) {
            this.teamLeaderName = teamLeaderName;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }
    }

    /**
     * The second-level row type. It repeats most UnitdetialTitle fields but has no personNum,
     * teamLeaderName, title or nested list, and it adds count.
     */
    public static class UnitRootModel{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Typed Object, so it holds whatever value was stored. Callers must check its runtime type
         * before casting it to a number or a string.
         */
        private Object count;
        private long enterTime;
        private int ifLeader;
        private String mobile;
        private String projectName;
        private int teamId;
        private String teamName;
        private String url;
        /**
         * An int that defaults to 0, so an absent id reads as 0.
         */
        private int userId;
        private String userName;
        private String workTypeName;

        public Object getCount() {
            return count;
        }

        public void setCount(Object count) {
            this.count = count;
        }

        public long getEnterTime() {
            return enterTime;
        }

        public void setEnterTime(long enterTime) {
            this.enterTime = enterTime;
        }

        public int getIfLeader() {
            return ifLeader;
        }

        public void setIfLeader(int ifLeader) {
            this.ifLeader = ifLeader;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public int getTeamId() {
            return teamId;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }
    }
}
