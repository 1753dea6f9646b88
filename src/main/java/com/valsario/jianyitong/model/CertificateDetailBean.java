/*
 * Wraps one DataBean that groups five parts side by side: a list of approval results, a single
 * borrow record, lists of company and person credentials, and a list of status log entries. None
 * of these classes validates, copies or derives anything, so every field stays null, zero or 0L
 * until its setter runs. Lists pass in and out by reference, so the list given to a setter and the
 * list a getter returns are the same object the bean keeps. Every nested class is static, so each
 * can be built without an enclosing instance.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class CertificateDetailBean extends BaseResultModel {

    /**
     * Null until setData runs, so getData().getX() chains must guard against that.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the five parts side by side with nothing linking them, so a borrow record and its
     * credential lists are never checked against each other.
     */
    public static class DataBean {

        /**
         * Each list field is null rather than empty when it was never set, so loops over
         * getApproveResultList() or the other list getters need a null check.
         */
        private List<ApproveResultBean> approveResultList;
        /**
         * The only single object in DataBean; the other four parts are lists.
         */
        private BorrowRecordBean borrowRecord;
        private List<CompanyCredentialsBean> companyCredentials;
        private List<LogStatusBean> logStatus;
        private List<PersonCredentialsBean> personCredentials;

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this bean.
         */
        public List<ApproveResultBean> getApproveResultList() {
            return approveResultList;
        }

        /**
         * Null when no record was set; unlike the list getters, it returns a single object.
         */
        public BorrowRecordBean getBorrowRecord() {
            return borrowRecord;
        }

        public List<CompanyCredentialsBean> getCompanyCredentials() {
            return companyCredentials;
        }

        /**
         * Returns the stored log list by reference, in whatever order it was given, since nothing
         * here sorts it.
         */
        public List<LogStatusBean> getLogStatus() {
            return logStatus;
        }

        public List<PersonCredentialsBean> getPersonCredentials() {
            return personCredentials;
        }

        /**
         * Keeps the caller's list without copying it, so later changes to that list show through
         * the getter.
         */
        public void setApproveResultList(List<ApproveResultBean> approveResultList) {
            this.approveResultList = approveResultList;
        }

        public void setBorrowRecord(BorrowRecordBean borrowRecord) {
            this.borrowRecord = borrowRecord;
        }

        public void setCompanyCredentials(List<CompanyCredentialsBean> companyCredentials) {
            this.companyCredentials = companyCredentials;
        }

        public void setLogStatus(List<LogStatusBean> logStatus) {
            this.logStatus = logStatus;
        }

        public void setPersonCredentials(List<PersonCredentialsBean> personCredentials) {
            this.personCredentials = personCredentials;
        }

        /**
         * One approval entry: reason text, an int status, a long time, the approver's id and name,
         * and node data beside its id.
         */
        public static class ApproveResultBean {

            private String approveReason;
            private int approveStatus;
            /**
             * A long, so values beyond the int range fit; the bean applies no unit or conversion.
             */
            private long approveTime;
            private int approveUserId;
            /**
             * Typed Object, so it can hold any value; callers must check its runtime type before
             * casting what getNode returns.
             */
            private Object node;
            private int nodeId;
            private int resultId;
            private String userName;

            public String getApproveReason() {
                return approveReason;
            }

            public int getApproveStatus() {
                return approveStatus;
            }

            public long getApproveTime() {
                return approveTime;
            }

            public int getApproveUserId() {
                return approveUserId;
            }

            /**
             * Returns whatever object was stored, null by default, with no conversion.
             */
            public Object getNode() {
                return node;
            }

            public int getNodeId() {
                return nodeId;
            }

            public int getResultId() {
                return resultId;
            }

            public String getUserName() {
                return userName;
            }

            public void setApproveReason(String approveReason) {
                this.approveReason = approveReason;
            }

            public void setApproveStatus(int approveStatus) {
                this.approveStatus = approveStatus;
            }

            public void setApproveTime(long approveTime) {
                this.approveTime = approveTime;
            }

            public void setApproveUserId(int approveUserId) {
                this.approveUserId = approveUserId;
            }

            public void setNode(Object node) {
                this.node = node;
            }

            public void setNodeId(int nodeId) {
                this.nodeId = nodeId;
            }

            public void setResultId(int resultId) {
                this.resultId = resultId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * A single borrow record with ids and names for a user, a company and a department, an int
         * status, an int available value and three long times.
         */
        public static class BorrowRecordBean {

            /**
             * applicationDate, createTime and updateTime are longs kept as given, and are 0L when
             * never set.
             */
            private long applicationDate;
            /**
             * An int, not a boolean, so any integer can be stored; the bean rejects no value.
             */
            private int available;
            private int borrowStatus;
            private int companyId;
            private String companyName;
            /**
             * createTime and updateTime are set independently; nothing keeps updateTime at or
             * after createTime.
             */
            private long createTime;
            private int deptId;
            private String deptName;
            /**
             * The record's own id, separate from the userId, companyId and deptId fields that sit
             * beside the name fields.
             */
            private int id;
            private long updateTime;
            private int userId;
            private String userName;

            public long getApplicationDate() {
                return applicationDate;
            }

            public int getAvailable() {
                return available;
            }

            public int getBorrowStatus() {
                return borrowStatus;
            }

            public int getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getDeptId() {
                return deptId;
            }

            public String getDeptName() {
                return deptName;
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

            public String getUserName() {
                return userName;
            }

            public void setApplicationDate(long applicationDate) {
                this.applicationDate = applicationDate;
            }

            public void setAvailable(int available) {
                this.available = available;
            }

            public void setBorrowStatus(int borrowStatus) {
                this.borrowStatus = borrowStatus;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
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

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * One company credential entry. CertificateDetailGlobal has the same eleven fields with
         * the same names and types, so its Builder can be filled field by field from an instance
         * of this class.
         */
        public static class CompanyCredentialsBean {

            private int credentialForm;
            /**
             * A single String, whereas PersonCredentialsBean holds a List<String> credentialTypes
             * in the same place.
             */
            private String cridentialType;
            private long endTime;
            private int ifReturn;
            /**
             * A list of strings that is null when unset; an empty list and a missing one are
             * different states for callers.
             */
            private List<String> pics;
            private String place;
            /**
             * A plain int; CertificateDetailGlobal.getPurposeAndRemark maps 1, 2 and 3 to labels
             * and treats every other value, including the default 0, as the fallback.
             */
            private int purpose;
            private String remark;
            /**
             * Sits beside ifReturn, but the two are not tied, so a return time can be set whatever
             * value ifReturn holds.
             */
            private long returnTime;
            /**
             * startTime and endTime are stored as given; the bean does not require startTime to
             * come before endTime.
             */
            private long startTime;
            private String userName;

            public int getCredentialForm() {
                return credentialForm;
            }

            public String getCridentialType() {
                return cridentialType;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getIfReturn() {
                return ifReturn;
            }

            public List<String> getPics() {
                return pics;
            }

            public String getPlace() {
                return place;
            }

            public int getPurpose() {
                return purpose;
            }

            public String getRemark() {
                return remark;
            }

            public long getReturnTime() {
                return returnTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setCredentialForm(int credentialForm) {
                this.credentialForm = credentialForm;
            }

            public void setCridentialType(String cridentialType) {
                this.cridentialType = cridentialType;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setIfReturn(int ifReturn) {
                this.ifReturn = ifReturn;
            }

            public void setPics(List<String> pics) {
                this.pics = pics;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public void setPurpose(int purpose) {
                this.purpose = purpose;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setReturnTime(long returnTime) {
                this.returnTime = returnTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * One status log entry recording a change from statusBefore to statusAfter, with a node
         * name, two reason texts, a user and a long creation time.
         */
        public static class LogStatusBean {

            /**
             * Has the same name as a field in ApproveResultBean, but each class stores its own
             * value and nothing copies one into the other.
             */
            private String approveReason;
            private long createTime;
            private String nodeName;
            /**
             * operationReason and approveReason are separate texts, and either may be null.
             */
            private String operationReason;
            /**
             * statusAfter and statusBefore are separate ints; nothing checks that they differ or
             * that they follow any order.
             */
            private int statusAfter;
            private int statusBefore;
            private int userId;
            private String userName;

            public String getApproveReason() {
                return approveReason;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getNodeName() {
                return nodeName;
            }

            public String getOperationReason() {
                return operationReason;
            }

            public int getStatusAfter() {
                return statusAfter;
            }

            public int getStatusBefore() {
                return statusBefore;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setApproveReason(String approveReason) {
                this.approveReason = approveReason;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setNodeName(String nodeName) {
                this.nodeName = nodeName;
            }

            public void setOperationReason(String operationReason) {
                this.operationReason = operationReason;
            }

            public void setStatusAfter(int statusAfter) {
                this.statusAfter = statusAfter;
            }

            public void setStatusBefore(int statusBefore) {
                this.statusBefore = statusBefore;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * Matches CompanyCredentialsBean field for field, except that the credential type is a
         * list, so one person entry can carry several types.
         */
        public static class PersonCredentialsBean {

            private int credentialForm;
            /**
             * May be null or empty, so code that reads the first element must check for null and
             * size first.
             */
            private List<String> credentialTypes;
            private long endTime;
            /**
             * An int, as in CompanyCredentialsBean; the bean accepts any integer.
             */
            private int ifReturn;
            private List<String> pics;
            private String place;
            private int purpose;
            private String remark;
            private long returnTime;
            private long startTime;
            private String userName;

            public int getCredentialForm() {
                return credentialForm;
            }

            /**
             * Returns the stored list, not a copy, so callers share it with the bean.
             */
            public List<String> getCredentialTypes() {
                return credentialTypes;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getIfReturn() {
                return ifReturn;
            }

            public List<String> getPics() {
                return pics;
            }

            public String getPlace() {
                return place;
            }

            public int getPurpose() {
                return purpose;
            }

            public String getRemark() {
                return remark;
            }

            public long getReturnTime() {
                return returnTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setCredentialForm(int credentialForm) {
                this.credentialForm = credentialForm;
            }

            public void setCredentialTypes(List<String> credentialTypes) {
                this.credentialTypes = credentialTypes;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setIfReturn(int ifReturn) {
                this.ifReturn = ifReturn;
            }

            public void setPics(List<String> pics) {
                this.pics = pics;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public void setPurpose(int purpose) {
                this.purpose = purpose;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setReturnTime(long returnTime) {
                this.returnTime = returnTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
