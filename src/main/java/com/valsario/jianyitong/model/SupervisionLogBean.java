/*
 * Describes one supervision log record as a tree of plain objects. The top level holds the
 * approval summary and its steps, the log body with its per-title detail rows, a stop-work block,
 * creator and checker names, and lists of pictures and videos. Every class only stores and returns
 * values through getters and setters; none validates, converts or derives anything, or reads
 * another's fields. A filler such as a JSON mapper populates the tree top down, and readers walk
 * the same objects, so a missing key leaves a reference null or a primitive 0.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * 监理日志详情bean
 */

public class SupervisionLogBean extends BaseResultModel{

    /**
     * Static, so it belongs to the class rather than to each record. No method in this file reads
     * or assigns it, and it sits outside the per-instance state that the getters and setters
     * expose.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * approve : {"approveStatus":2,"organizeUserId":0,"lastUpdateTime":1582772307629,"organizeCompanyId":0,"refType":2,"approveId":7,"lockStatus":0,"refId":23,"approveComment":"尽度知道","createTime":1581734659422}
     * logType : 3
     * logUser : 发布用户
     * videoList : [{"videoType":1,"createTime":1581772307360,"id":127,"userId":22,"video_name":"a2_counsil_summary.mp4","video_time":98,"imageUrl":"https://www.baidu.com/link?url=kntbEenVpbU3DPASdGTq5UeB2x9aLTSGtTy9OA7I7tSJe9Au0mR4gbTlX0AqyKnZ&ck=1453.1.120.0.184.122.107.55&shh=www.baidu.com&sht=85050018_hao_pg&wd=&eqid=c3d616cc0002636c000000065e5100bb","refId":23,"videoUrl":"https://www.baidu.com/link?url=kntbEenVpbU3DPASdGTq5UeB2x9aLTSGtTy9OA7I7tSJe9Au0mR4gbTlX0AqyKnZ&ck=1453.1.120.0.184.122.107.55&shh=www.baidu.com&sht=85050018_hao_pg&wd=&eqid=c3d616cc0002636c000000065e5100bb"}]
     * checkUser : 审核用户
     * supervision : {"highTemperature":"22°","available":1,"createTime":1581749452210,"createUserId":22,"logStatus":1,"weather":"晴","projectName":"新实验工程","refProjectFileId":1,"logNumber":"SL2020020333ba2","supervisionOrganization":"新实验工程","supervisionLogId":18,"projectId":24,"amWeather":"AM:晴空AM","supervisionLogDetails":[{"supervisionContent":"监理工作列表大大大大","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":1,"createTime":0,"updateTime":0},{"supervisionContent":"质量控制硕大的双撒大大","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":2,"createTime":0,"updateTime":0},{"supervisionContent":"投资控制八达岭八达岭","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":3,"createTime":0,"updateTime":0},{"supervisionContent":"大大大","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":4,"createTime":0,"updateTime":0},{"supervisionContent":"健康防疫看得见看见您","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":5,"createTime":0,"updateTime":0},{"supervisionContent":"安全急事嗯嗯刚放啊","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":6,"createTime":0,"updateTime":0},{"supervisionContent":"现场监理老兵哦乱放","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":7,"createTime":0,"updateTime":0},{"supervisionContent":"其他士大夫高速","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":8,"createTime":0,"updateTime":0}],"pmWeather":"PM:晴空PM","projectType":3,"updateTime":1581749452210,"checkUserId":30,"lowTemperature":"11°","logDate":1580409600000}
     */

    private ApproveBean approve;
    /**
     * Approval steps in a mutable ArrayList. The setter keeps the caller's list itself, so later
     * changes to that list show through getApproveNode().
     */
    private ArrayList<ApproveNodeBean> approveNode;
    /**
     * Top-level log kind. SuperStopDetialModel has its own logType field, and the two are never
     * kept in step, so setting one leaves the other unchanged.
     */
    private int logType;
    private String logUser;
    /**
     * Stop-work block; it stays null unless setDetails runs, so read it behind a null check.
     */
    private SuperStopDetialModel details;
    /**
     * createUserName, checkUser and checkUserName are three independent strings. No method fills
     * one from another, so a caller must choose which one it reads.
     */
    private String createUserName;
    private String checkUser;
    private String checkUserName;
    /**
     * Main log body. Its own logStatus is separate from the top-level logStatus declared below.
     */
    private SupervisionBean supervision;
    /**
     * Record-level pictures. details.picList is a second, independent list of the same element
     * type, and nothing merges the two.
     */
    private List<PicsDate> pics;

    /**
     * Returns a field declared further down. Method bodies see fields regardless of declaration
     * order, so moving that declaration changes nothing.
     */
    public ArrayList<VideoListModel> getVideoList() {
        return videoList;
    }

    public void setVideoList(ArrayList<VideoListModel> videoList) {
        this.videoList = videoList;
    }

    /**
     * Null until setVideoList runs; the setter stores the caller's ArrayList without copying it.
     */
    private ArrayList<VideoListModel> videoList;

    public List<PicsDate> getPics() {
        return pics;
    }

    public void setPics(List<PicsDate> pics) {
        this.pics = pics;
    }
    /**
     * Top-level status; SupervisionBean.logStatus is a separate int. Both read 0 when unset, so 0
     * also means "never filled".
     */
    private int logStatus;
    public int getLogStatus() {
        return logStatus;
    }

    public void setLogStatus(int logStatus) {
        this.logStatus = logStatus;
    }



    /**
     * The qualified return type names the same nested class the setter accepts; the unqualified
     * name would compile identically.
     */
    public SupervisionLogBean.SuperStopDetialModel getDetails() {
        return details;
    }

    /**
     * Stores the given reference, so edits made later through that object show through
     * getDetails().
     */
    public void setDetails(SuperStopDetialModel details) {
        this.details = details;
    }


    public ApproveBean getApprove() {
        return approve;
    }

    public void setApprove(ApproveBean approve) {
        this.approve = approve;
    }

    public ArrayList<ApproveNodeBean> getApproveNode() {
        return approveNode;
    }

    /**
     * Replaces the whole list reference. A null argument is stored as is, and readers must then
     * handle null.
     */
    public void setApproveNode(ArrayList<ApproveNodeBean> approveNode) {
        this.approveNode = approveNode;
    }

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public String getLogUser() {
        return logUser;
    }

    public void setLogUser(String logUser) {
        this.logUser = logUser;
    }


    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public SupervisionBean getSupervision() {
        return supervision;
    }

    public void setSupervision(SupervisionBean supervision) {
        this.supervision = supervision;
    }


    /**
     * Non-static inner class, so plain code can create it only through a record, as record.new
     * SuperStopDetialModel(). Five of its fields are public, so callers can write maxTime, days,
     * description, minTime and logType directly and bypass the setters. Both routes change the
     * same field.
     */
    public class SuperStopDetialModel {
        /**
         * constructionSite : 施工部位1111
         * shutdownSituation : 停工情况1
         * maxTime : 1580030788000
         * days : 4
         * description : 情况说明1
         * minTime : 1580030788000
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private String constructionSite;
        private String shutdownSituation;
        /**
         * maxTime and minTime hold digit strings in the sample. A span or comparison needs
         * Long.parseLong first, which throws on null or non-digit text.
         */
        public String maxTime;
        /**
         * days is text, not a number, so "4" must be parsed before arithmetic. Nothing here checks
         * it against minTime and maxTime.
         */
        public String days;
        public String description;

        public String getConstructionSite() {
            return constructionSite;
        }

        public String getDays() {
            return days;
        }

        public String getDescription() {
            return description;
        }


        public String getMaxTime() {
            return maxTime;
        }

        /**
         * Reads a field declared after this accessor block, which is legal because declaration
         * order does not affect method bodies.
         */
        public String getMinTime() {
            return minTime;
        }


        public String getShutdownSituation() {
            return shutdownSituation;
        }

        public void setConstructionSite(String constructionSite) {
            this.constructionSite = constructionSite;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setDescription(String description) {
            this.description = description;
        }


        public void setMaxTime(String maxTime) {
            this.maxTime = maxTime;
        }

        public void setMinTime(String minTime) {
            this.minTime = minTime;
        }


        public void setShutdownSituation(String shutdownSituation) {
            this.shutdownSituation = shutdownSituation;
        }

        /**
         * Public like maxTime. Besides direct writes, only the getter and setter above touch it.
         */
        public String minTime;


        /**
         * Separate from the outer SupervisionLogBean.logType; each is filled and read on its own.
         */
        public int logType;

        public int getLogType() {
            return logType;
        }

        public void setLogType(int logType) {
            this.logType = logType;
        }


        /**
         * Stop-work pictures, kept apart from the record-level pics list. The setter stores the
         * caller's list without copying it.
         */
        private List<PicsDate> picList;

        public void setPicList(List<PicsDate> picList) {
            this.picList = picList;
        }

        public List<PicsDate> getPicList() {
            return picList;
        }


    }
    /**
     * Static nested class, so unlike the other nested types it needs no enclosing record and can
     * be built as new SupervisionLogBean.SupervisionBean(). It holds the log header values and the
     * list of detail rows.
     */
    public static  class SupervisionBean {
        /**
         * highTemperature : 22°
         * available : 1
         * createTime : 1581749452210
         * createUserId : 22
         * logStatus : 1
         * weather : 晴
         * projectName : 新实验工程
         * refProjectFileId : 1
         * logNumber : SL2020020333ba2
         * supervisionOrganization : 新实验工程
         * supervisionLogId : 18
         * projectId : 24
         * amWeather : AM:晴空AM
         * supervisionLogDetails : [{"supervisionContent":"监理工作列表大大大大","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":1,"createTime":0,"updateTime":0},{"supervisionContent":"质量控制硕大的双撒大大","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":2,"createTime":0,"updateTime":0},{"supervisionContent":"投资控制八达岭八达岭","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":3,"createTime":0,"updateTime":0},{"supervisionContent":"大大大","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":4,"createTime":0,"updateTime":0},{"supervisionContent":"健康防疫看得见看见您","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":5,"createTime":0,"updateTime":0},{"supervisionContent":"安全急事嗯嗯刚放啊","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":6,"createTime":0,"updateTime":0},{"supervisionContent":"现场监理老兵哦乱放","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":7,"createTime":0,"updateTime":0},{"supervisionContent":"其他士大夫高速","supervisionLogId":0,"supervisionDetailId":0,"available":0,"supervisionTitleId":8,"createTime":0,"updateTime":0}]
         * pmWeather : PM:晴空PM
         * projectType : 3
         * updateTime : 1581749452210
         * checkUserId : 30
         * lowTemperature : 11°
         * logDate : 1580409600000
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Temperatures are text, and the sample carries a degree sign ("22°"). Numeric use means
         * stripping that suffix first; otherwise Integer.parseInt throws NumberFormatException.
         */
        private String highTemperature;
        /**
         * Primitive int, so an unset value reads 0 and looks the same as an explicit 0.
         */
        private int available;
        /**
         * createTime, updateTime and logDate are long, which holds the thirteen-digit sample
         * values. An int would overflow past 2147483647.
         */
        private long createTime;
        private int createUserId;
        private int logStatus;
        /**
         * weather, amWeather and pmWeather are three independent strings; nothing combines them or
         * derives one from another.
         */
        private String weather;
        private String projectName;
        private int refProjectFileId;
        /**
         * Kept as text, and its format is not checked here.
         */
        private String logNumber;
        private String supervisionOrganization;
        private int supervisionLogId;
        private int projectId;
        private String amWeather;
        private String pmWeather;
        private int projectType;
        private long updateTime;
        private int checkUserId;
        private String lowTemperature;
        private long logDate;
        /**
         * Detail rows, one per supervisionTitleId in the sample. The list keeps whatever order it
         * was stored in; nothing here sorts it, removes duplicates or checks that each title
         * appears once.
         */
        private List<SupervisionLogDetailsBean> supervisionLogDetails;

        public String getHighTemperature() {
            return highTemperature;
        }

        public int getAvailable() {
            return available;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public int getLogStatus() {
            return logStatus;
        }

        public String getWeather() {
            return weather;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getRefProjectFileId() {
            return refProjectFileId;
        }

        public String getLogNumber() {
            return logNumber;
        }

        public String getSupervisionOrganization() {
            return supervisionOrganization;
        }

        public int getSupervisionLogId() {
            return supervisionLogId;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getAmWeather() {
            return amWeather;
        }

        public String getPmWeather() {
            return pmWeather;
        }

        public int getProjectType() {
            return projectType;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getCheckUserId() {
            return checkUserId;
        }

        public String getLowTemperature() {
            return lowTemperature;
        }

        public long getLogDate() {
            return logDate;
        }

        public List<SupervisionLogDetailsBean> getSupervisionLogDetails() {
            return supervisionLogDetails;
        }

        public void setHighTemperature(String highTemperature) {
            this.highTemperature = highTemperature;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setLogStatus(int logStatus) {
            this.logStatus = logStatus;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRefProjectFileId(int refProjectFileId) {
            this.refProjectFileId = refProjectFileId;
        }

        public void setLogNumber(String logNumber) {
            this.logNumber = logNumber;
        }

        public void setSupervisionOrganization(String supervisionOrganization) {
            this.supervisionOrganization = supervisionOrganization;
        }

        public void setSupervisionLogId(int supervisionLogId) {
            this.supervisionLogId = supervisionLogId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setAmWeather(String amWeather) {
            this.amWeather = amWeather;
        }

        public void setPmWeather(String pmWeather) {
            this.pmWeather = pmWeather;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setCheckUserId(int checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setLowTemperature(String lowTemperature) {
            this.lowTemperature = lowTemperature;
        }

        public void setLogDate(long logDate) {
            this.logDate = logDate;
        }

        /**
         * Replaces the whole list reference. Null is accepted and stored, so readers of
         * getSupervisionLogDetails() must handle it.
         */
        public void setSupervisionLogDetails(List<SupervisionLogDetailsBean> supervisionLogDetails) {
            this.supervisionLogDetails = supervisionLogDetails;
        }

        /**
         * Static nested class, so rows can be created without an outer instance. Only
         * supervisionContent and supervisionTitleId have concrete types. The other five fields are
         * declared Object and hold whatever the filler put there.
         */
        public static class SupervisionLogDetailsBean {
            /**
             * supervisionContent : 监理工作列表大大大大
             * supervisionLogId : 0
             * supervisionDetailId : 0
             * available : 0
             * supervisionTitleId : 1
             * createTime : 0
             * updateTime : 0
             */
            public static ChangeQuickRedirect changeQuickRedirect;
            private String supervisionContent;
            /**
             * Object-typed, so test the runtime type with instanceof before casting. The value may
             * be any Number subclass or null, and a blind cast such as (Integer)
             * getSupervisionLogId() can throw ClassCastException.
             */
            private Object supervisionLogId;
            private Object supervisionDetailId;
            private Object available;
            /**
             * Primitive int: a missing value reads 0, which cannot be told apart from a real title
             * id of 0.
             */
            private int supervisionTitleId;
            private Object createTime;
            private Object updateTime;

            public String getSupervisionContent() {
                return supervisionContent;
            }

            public Object getSupervisionLogId() {
                return supervisionLogId;
            }

            public Object getSupervisionDetailId() {
                return supervisionDetailId;
            }

            public Object getAvailable() {
                return available;
            }

            public int getSupervisionTitleId() {
                return supervisionTitleId;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setSupervisionContent(String supervisionContent) {
                this.supervisionContent = supervisionContent;
            }

            public void setSupervisionLogId(Object supervisionLogId) {
                this.supervisionLogId = supervisionLogId;
            }

            public void setSupervisionDetailId(Object supervisionDetailId) {
                this.supervisionDetailId = supervisionDetailId;
            }

            public void setAvailable(Object available) {
                this.available = available;
            }

            public void setSupervisionTitleId(int supervisionTitleId) {
                this.supervisionTitleId = supervisionTitleId;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }
    }

    /**
     * Non-static inner class for one picture entry; plain code needs an enclosing record to create
     * it. fileSize, picName, width and height are declared Object, so check their type before any
     * cast.
     */
    public class PicsDate {
        /**
         * fileSize : null
         * picName : null
         * createTime : 1581610003000
         * width : null
         * height : null
         * picId : 10
         * refType : 1
         * refId : 21
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private Object fileSize;
        private Object picName;
        /**
         * The only String-typed field in this class. It is null when unset, so check it before
         * loading an image from it.
         */
        private String picUrl;
        private long createTime;
        private Object width;
        private Object height;
        /**
         * picId, refType and refId are primitives and read 0 when unset. Nothing here links refId
         * to any other object.
         */
        private int picId;
        private int refType;
        private int refId;

        public Object getFileSize() {
            return fileSize;
        }

        public Object getPicName() {
            return picName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Object getWidth() {
            return width;
        }

        public Object getHeight() {
            return height;
        }

        public int getPicId() {
            return picId;
        }

        public int getRefType() {
            return refType;
        }

        public int getRefId() {
            return refId;
        }

        public void setFileSize(Object fileSize) {
            this.fileSize = fileSize;
        }

        public void setPicName(Object picName) {
            this.picName = picName;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setWidth(Object width) {
            this.width = width;
        }

        public void setHeight(Object height) {
            this.height = height;
        }

        public void setPicId(int picId) {
            this.picId = picId;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }
    }

    /**
     * Non-static inner class for the approval summary. approveStatus and lockStatus are raw ints,
     * and no mapping to meanings exists in this file.
     */
    public class ApproveBean {
        /**
         * approveStatus : 2
         * organizeUserId : 0
         * lastUpdateTime : 1582772307629
         * organizeCompanyId : 0
         * refType : 2
         * approveId : 7
         * lockStatus : 0
         * refId : 23
         * approveComment : 尽度知道
         * createTime : 1581734659422
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private int approveStatus;
        private int organizeUserId;
        /**
         * lastUpdateTime and createTime are long values; no code here compares or orders them.
         */
        private long lastUpdateTime;
        private int organizeCompanyId;
        private int refType;
        private int approveId;
        private int lockStatus;
        private int refId;
        private String approveComment;
        private long createTime;

        public int getApproveStatus() {
            return approveStatus;
        }

        public int getOrganizeUserId() {
            return organizeUserId;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public int getOrganizeCompanyId() {
            return organizeCompanyId;
        }

        public int getRefType() {
            return refType;
        }

        public int getApproveId() {
            return approveId;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public int getRefId() {
            return refId;
        }

        public String getApproveComment() {
            return approveComment;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setOrganizeUserId(int organizeUserId) {
            this.organizeUserId = organizeUserId;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setOrganizeCompanyId(int organizeCompanyId) {
            this.organizeCompanyId = organizeCompanyId;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }

        public void setApproveId(int approveId) {
            this.approveId = approveId;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public void setApproveComment(String approveComment) {
            this.approveComment = approveComment;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Non-static inner class for one approval step. companyDepartmentName is declared Object, so a
     * caller wanting text must check for String before casting.
     */
    public class ApproveNodeBean {
        /**
         * approveReason : 早上3点5分的大哥
         * resultId : 6
         * approveStatus : 1
         * approveUserId : 21
         * companyDepartmentName : null
         * nodeId : 3
         * approveTime : 1582772200000
         */

        public static ChangeQuickRedirect changeQuickRedirect;
        private String approveReason;
        private int resultId;
        private String approveUserName;
        private int approveStatus;
        private int approveUserId;
        private Object companyDepartmentName;
        private int nodeId;
        /**
         * approveTime is stored only. No code here sorts steps by it, so the order inside
         * approveNode is the only order there is.
         */
        private long approveTime;

        public String getApproveReason() {
            return approveReason;
        }

        public int getResultId() {
            return resultId;
        }

        public String getApproveUserName() {
            return approveUserName;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public int getApproveUserId() {
            return approveUserId;
        }

        public Object getCompanyDepartmentName() {
            return companyDepartmentName;
        }

        public int getNodeId() {
            return nodeId;
        }

        public long getApproveTime() {
            return approveTime;
        }

        public void setApproveReason(String approveReason) {
            this.approveReason = approveReason;
        }

        public void setResultId(int resultId) {
            this.resultId = resultId;
        }

        public void setApproveUserName(String approveUserName) {
            this.approveUserName = approveUserName;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setApproveUserId(int approveUserId) {
            this.approveUserId = approveUserId;
        }

        public void setCompanyDepartmentName(Object companyDepartmentName) {
            this.companyDepartmentName = companyDepartmentName;
        }

        public void setNodeId(int nodeId) {
            this.nodeId = nodeId;
        }

        public void setApproveTime(long approveTime) {
            this.approveTime = approveTime;
        }
    }

    /**
     * Non-static inner class holding a user profile. Values are stored as given; vipExpireDate and
     * email are Object-typed, while nation is a String.
     */
    public class CreateUserNameBean {
        /**
         * sex : 0
         * createTime : 1580710627000
         * nation : null
         * birthday : 0
         * vipExpireDate : null
         * vipLevel : null
         * email : null
         * userStatus : 1
         * userId : 28
         */

        public static ChangeQuickRedirect changeQuickRedirect;
        private int sex;
        private long createTime;
        private String nation;
        private long birthday;
        private String userName;
        private Object vipExpireDate;
        /**
         * Primitive int, so a missing value reads 0 and null and 0 look the same to callers.
         */
        private int vipLevel;
        private Object email;
        private int userStatus;
        private String password;
        private String mobile;
        private int userId;

        public int getSex() {
            return sex;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getNation() {
            return nation;
        }

        public long getBirthday() {
            return birthday;
        }

        public String getUserName() {
            return userName;
        }

        public Object getVipExpireDate() {
            return vipExpireDate;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public Object getEmail() {
            return email;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public String getPassword() {
            return password;
        }

        public String getMobile() {
            return mobile;
        }

        public int getUserId() {
            return userId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVipExpireDate(Object vipExpireDate) {
            this.vipExpireDate = vipExpireDate;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }


    }

    /**
     * Non-static inner class with identity and certification fields. remark and checkUserId are
     * declared Object; the rest have concrete types.
     */
    public class  LogUserBean {
        /**
         * available : 1
         * certificationStatus : 1
         * createTime : 1580717542000
         * remark : null
         * endValidDate : 0
         * checkUserId : null
         * licenceIssuingAuthority : 头德州德州德州德
         * id : 22
         * updateTime : 1580717542000
         * userId : 28
         * startValidDate : 0
         */

        public static ChangeQuickRedirect changeQuickRedirect;
        private int available;
        private int certificationStatus;
        private long createTime;
        private Object remark;
        private long endValidDate;
        private Object checkUserId;
        private String identityAddress;
        private String identityName;
        private String licenceIssuingAuthority;
        private String identityCard;
        /**
         * id and userId are separate ints with different values in the sample, so neither can
         * stand in for the other.
         */
        private int id;
        private long updateTime;
        private int userId;
        /**
         * startValidDate and endValidDate are longs; nothing here checks that the start comes
         * before the end.
         */
        private long startValidDate;

        public int getAvailable() {
            return available;
        }

        public int getCertificationStatus() {
            return certificationStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Object getRemark() {
            return remark;
        }

        public long getEndValidDate() {
            return endValidDate;
        }

        public Object getCheckUserId() {
            return checkUserId;
        }

        public String getIdentityAddress() {
            return identityAddress;
        }

        public String getIdentityName() {
            return identityName;
        }

        public String getLicenceIssuingAuthority() {
            return licenceIssuingAuthority;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public int getId() {
            return id;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public long getStartValidDate() {
            return startValidDate;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public void setCertificationStatus(int certificationStatus) {
            this.certificationStatus = certificationStatus;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setEndValidDate(long endValidDate) {
            this.endValidDate = endValidDate;
        }

        public void setCheckUserId(Object checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setIdentityAddress(String identityAddress) {
            this.identityAddress = identityAddress;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public void setLicenceIssuingAuthority(String licenceIssuingAuthority) {
            this.licenceIssuingAuthority = licenceIssuingAuthority;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setStartValidDate(long startValidDate) {
            this.startValidDate = startValidDate;
        }
    }

    /**
     * Non-static inner class for one video entry. Accessor names differ from field names:
     * setId/getId use videoId, setImageUrl/getImageUrl use coverImgUrl, and
     * setVideoTime/getVideoTime use videoDuration. A mapper that binds by field name therefore
     * sees different keys from one that binds through accessors, so rename fields and accessors
     * with both in mind.
     */
    public class VideoListModel {

        public static ChangeQuickRedirect changeQuickRedirect;
        private long createTime;
        /**
         * Read back by getVideoTime(); neither accessor converts units.
         */
        private long videoDuration;
        private int videoId;
        private String coverImgUrl;
        private int refId;
        private String videoUrl;
        private String videoName;
        private int userId;
        /**
         * Raw int, with no mapping to a meaning in this class; it reads 0 when unset.
         */
        private int videoType;

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        /**
         * The property name id maps onto the videoId field, so code that goes through the
         * accessors never sees the name videoId.
         */
        public void setId(int videoId) {
            this.videoId = videoId;
        }

        public int getId() {
            return videoId;
        }

        public void setImageUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getImageUrl() {
            return coverImgUrl;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public int getRefId() {
            return refId;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setVideoTime(long videoDuration) {
            this.videoDuration = videoDuration;
        }

        public long getVideoTime() {
            return videoDuration;
        }
    }
}
