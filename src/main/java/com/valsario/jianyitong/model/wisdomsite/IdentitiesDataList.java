/*
 * Holds one page of personnel records together with the department and job entries that go with
 * them. The fields are plain and mutable, with getters and setters and no logic of their own. The
 * outer object pairs a Data payload with a PageBean. Data carries a flat department list, the
 * person records, and job lists grouped under Integer keys, and each person record reaches its
 * project areas through a list of ProjectAreaBean. Data, JobsChild, IdentitiesData and
 * ProjectAreaBean are non-static inner classes, so code that builds them directly needs an
 * enclosing instance, for example dataList.new Data() and then data.new JobsChild(). Every setter
 * stores the reference it is given, without checking or copying it.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 人员基础信息
 */
public class IdentitiesDataList {
    /**
     * Static, so it is one value for the whole class and not part of any record's data; every
     * class in this file declares the same field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set, so a caller reading getData().getIdentities() has to check both levels for
     * null.
     */
    private Data data;
    /**
     * Null until setPage is called; nothing here ties its contents to the size of the identities
     * list.
     */
    private PageBean page;


    public Data getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setPage(PageBean bean) {
        this.page = bean;
    }

    /**
     * The payload for one page: departments, person records and grouped job entries, each held as
     * an independent reference that starts null.
     */
    public class Data {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Departments are typed as JobsChild, the same class used inside the jobs map, so
         * department and job entries share one set of fields.
         */
        private List<JobsChild> depts;
        private List<IdentitiesData> identities;
        /**
         * Map.get with an absent key returns null, not an empty list. An int argument boxes to
         * Integer and can match a key, but a long argument boxes to Long and never equals any key.
         * For example, jobs.get(child.getProjectDepartmentId()) can find an entry, while
         * jobs.get(child.getCompanyId()) always returns null.
         */
        private Map<Integer, List<JobsChild>> jobs;

        public List<JobsChild> getDepts() {
            return depts;
        }

        public List<IdentitiesData> getIdentities() {
            return identities;
        }

        /**
         * Returns the stored map itself, so any change a caller makes to it is seen through this
         * object as well.
         */
        public Map<Integer, List<JobsChild>> getJobs() {
            return jobs;
        }


        public void setDepts(List<JobsChild> depts) {
            this.depts = depts;
        }

        public void setIdentities(List<IdentitiesData> identities) {
            this.identities = identities;
        }

        public void setJobs(Map<Integer, List<JobsChild>> jobs) {
            this.jobs = jobs;
        }


        /**
         * One department or job entry. Its ids mix widths: companyId and projectId are long, while
         * the two department ids are int.
         */
        public class JobsChild {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * A long here but an int in IdentitiesData. A == comparison widens the int and works
             * (7L == 7 is true), but comparing boxed values fails:
             * Long.valueOf(7).equals(Integer.valueOf(7)) is false.
             */
            private long companyId;
            private boolean ifJob;
            private boolean ifProjectDepartmentAvailable;
            private boolean ifRoot;
            /**
             * An int that defaults to 0 when never set, so an entry with no parent looks the same
             * as one whose parent id is 0.
             */
            private int parentProjectDepartmentId;
            private int projectDepartmentId;
            private String projectDepartmentName;
            private long projectId;


            public long getCompanyId() {
                return companyId;
            }

            public int getParentProjectDepartmentId() {
                return parentProjectDepartmentId;
            }

            public int getProjectDepartmentId() {
                return projectDepartmentId;
            }

            public String getProjectDepartmentName() {
                return projectDepartmentName;
            }

            public long getProjectId() {
                return projectId;
            }

            /**
             * Boolean getters use the is prefix, so JavaBeans-style tools see the property as
             * ifJob and not isIfJob; the same holds for the other two flags.
             */
            public boolean isIfJob() {
                return ifJob;
            }

            public boolean isIfProjectDepartmentAvailable() {
                return ifProjectDepartmentAvailable;
            }

            public boolean isIfRoot() {
                return ifRoot;
            }

            public void setCompanyId(long companyId) {
                this.companyId = companyId;
            }

            public void setIfJob(boolean ifJob) {
                this.ifJob = ifJob;
            }

            public void setIfProjectDepartmentAvailable(boolean ifProjectDepartmentAvailable) {
                this.ifProjectDepartmentAvailable = ifProjectDepartmentAvailable;
            }

            public void setIfRoot(boolean ifRoot) {
                this.ifRoot = ifRoot;
            }

            public void setParentProjectDepartmentId(int parentProjectDepartmentId) {
                this.parentProjectDepartmentId = parentProjectDepartmentId;
            }

            public void setProjectDepartmentId(int projectDepartmentId) {
                this.projectDepartmentId = projectDepartmentId;
            }

            public void setProjectDepartmentName(String projectDepartmentName) {
                this.projectDepartmentName = projectDepartmentName;
            }

            public void setProjectId(long projectId) {
                this.projectId = projectId;
            }

        }

        /**
         * One person's full record: identity card details, contact data, company, project,
         * department, job and attendance settings, plus the project areas the person is linked to.
         */
        public class IdentitiesData implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Primitive ints default to 0, so an unset attendance rule id reads as 0.
             */
            private int attendanceRuleId;
            /**
             * Like certificationStatus, ifAttendanceRequired and sex, this is an int code with no
             * constants defined here. An unset value reads as 0, which can't be told apart from a
             * real 0.
             */
            private int available;
            /**
             * Dates and times in this class are raw strings. Nothing here parses or checks them,
             * so comparing two of them compares text, not time.
             */
            private String birthday;
            private int certificationStatus;
            private int checkUserId;
            private String collectImg;
            /**
             * An int here while JobsChild.companyId is a long, so cross-matching the two must go
             * through widening as noted on that field.
             */
            private int companyId;
            private String companyName;
            private String createTime;
            private String endValidDate;
            private String headImg;
            private int id;
            private String identityAddress;
            private String identityCard;
            private String identityName;
            private int ifAttendanceRequired;
            private String job;
            private String licenceIssuingAuthority;
            private String mobile;
            private String nation;
            /**
             * Starts null; a person with no areas may hold null or an empty list, and callers must
             * handle both.
             */
            private List<ProjectAreaBean> projectAreaList;
            private int projectDepartmentId;
            private String projectDepartmentName;
            private String projectName;
            private int projectRefUserId;
            private String remark;
            private int sex;
            private String startValidDate;
            private String updateTime;
            private int userId;


            public int getAttendanceRuleId() {
                return attendanceRuleId;
            }

            public int getAvailable() {
                return available;
            }

            public String getBirthday() {
                return birthday;
            }

            public int getCertificationStatus() {
                return certificationStatus;
            }

            public int getCheckUserId() {
                return checkUserId;
            }

            public String getCollectImg() {
                return collectImg;
            }

            public int getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEndValidDate() {
                return endValidDate;
            }

            public String getHeadImg() {
                return headImg;
            }

            public int getId() {
                return id;
            }

            public String getIdentityAddress() {
                return identityAddress;
            }

            public String getIdentityCard() {
                return identityCard;
            }

            public String getIdentityName() {
                return identityName;
            }

            public int getIfAttendanceRequired() {
                return ifAttendanceRequired;
            }

            public String getJob() {
                return job;
            }

            public String getLicenceIssuingAuthority() {
                return licenceIssuingAuthority;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNation() {
                return nation;
            }

            /**
             * Returns the stored list itself, so edits made by the caller change this record.
             */
            public List<ProjectAreaBean> getProjectAreaList() {
                return projectAreaList;
            }

            public int getProjectDepartmentId() {
                return projectDepartmentId;
            }

            public String getProjectDepartmentName() {
                return projectDepartmentName;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getProjectRefUserId() {
                return projectRefUserId;
            }

            public String getRemark() {
                return remark;
            }

            public int getSex() {
                return sex;
            }

            public String getStartValidDate() {
                return startValidDate;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setAttendanceRuleId(int attendanceRuleId) {
                this.attendanceRuleId = attendanceRuleId;
            }

            public void setAvailable(int available) {
                this.available = available;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCertificationStatus(int certificationStatus) {
                this.certificationStatus = certificationStatus;
            }

            public void setCheckUserId(int checkUserId) {
                this.checkUserId = checkUserId;
            }

            public void setCollectImg(String collectImg) {
                this.collectImg = collectImg;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEndValidDate(String endValidDate) {
                this.endValidDate = endValidDate;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIdentityAddress(String identityAddress) {
                this.identityAddress = identityAddress;
            }

            public void setIdentityCard(String identityCard) {
                this.identityCard = identityCard;
            }

            public void setIdentityName(String identityName) {
                this.identityName = identityName;
            }

            public void setIfAttendanceRequired(int ifAttendanceRequired) {
                this.ifAttendanceRequired = ifAttendanceRequired;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public void setLicenceIssuingAuthority(String licenceIssuingAuthority) {
                this.licenceIssuingAuthority = licenceIssuingAuthority;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public void setProjectAreaList(List<ProjectAreaBean> projectAreaList) {
                this.projectAreaList = projectAreaList;
            }

            public void setProjectDepartmentId(int projectDepartmentId) {
                this.projectDepartmentId = projectDepartmentId;
            }

            public void setProjectDepartmentName(String projectDepartmentName) {
                this.projectDepartmentName = projectDepartmentName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setProjectRefUserId(int projectRefUserId) {
                this.projectRefUserId = projectRefUserId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStartValidDate(String startValidDate) {
                this.startValidDate = startValidDate;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * One project area linked to a person. Only the id and name have fixed types; the other
         * fields are declared Object and hold whatever value was stored.
         */
        public class ProjectAreaBean implements Serializable {
            // 项目区域
            public static ChangeQuickRedirect changeQuickRedirect;
            private Object createTime;
            /**
             * The only typed id in this class; it defaults to 0 when unset.
             */
            private int projectAreaId;
            private String projectAreaName;
            private Object projectAreaUniqueCode;
            /**
             * Declared Object, while JobsChild.projectId is a long. Reading it as a number needs
             * an instanceof Number check followed by longValue(), and a null here has no long
             * equivalent.
             */
            private Object projectId;
            private Object supplierId;

            public Object getCreateTime() {
                return createTime;
            }

            public int getProjectAreaId() {
                return projectAreaId;
            }

            public String getProjectAreaName() {
                return projectAreaName;
            }

            public Object getProjectAreaUniqueCode() {
                return projectAreaUniqueCode;
            }

            public Object getProjectId() {
                return projectId;
            }

            public Object getSupplierId() {
                return supplierId;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setProjectAreaId(int projectAreaId) {
                this.projectAreaId = projectAreaId;
            }

            public void setProjectAreaName(String projectAreaName) {
                this.projectAreaName = projectAreaName;
            }

            public void setProjectAreaUniqueCode(Object projectAreaUniqueCode) {
                this.projectAreaUniqueCode = projectAreaUniqueCode;
            }

            public void setProjectId(Object projectId) {
                this.projectId = projectId;
            }

            public void setSupplierId(Object supplierId) {
                this.supplierId = supplierId;
            }
        }
    }
}
