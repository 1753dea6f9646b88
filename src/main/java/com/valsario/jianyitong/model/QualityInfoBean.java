/*
 * Holds the detail of one quality inspection for a project, as part of a BaseResultModel response.
 * The response has two parts: a CheckVo object and a ManagerQualityVoBean, which names the people
 * involved and nests the ProjectQualityBean carrying the inspection's ids, dates, content and
 * result. Nothing is computed anywhere in these classes; every getter returns the stored value or
 * reference unchanged, and every object field is null until its setter runs.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class QualityInfoBean extends BaseResultModel {

    /**
     * Null until setCheckVo is called; toString leaves this field out and prints only
     * managerQualityVo.
     */
    private CheckVo checkVo;
    /**
     * Static hook handed to PatchProxy by toString; being static, it is shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public String toString() {
        // When PatchProxy.isSupport reports support for id 2121 on this hook, accessDispatch
        // supplies the text; otherwise the local string below is built.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2121, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2121, null, String.class);
        } else {
            // ManagerQualityVoBean overrides no toString, so this prints Object's default form, a
            // class name and hash code, rather than its field values, or null when unset.
            return "QualityInfoBean{" +
                    "managerQualityVo=" + managerQualityVo +
                    '}';
        }
    }

    public CheckVo getCheckVo() {
        return checkVo;
    }

    public void setCheckVo(CheckVo checkVo) {
        this.checkVo = checkVo;
    }

    /**
     * Declared after the methods that use it; field order has no effect in Java. Null until
     * setManagerQualityVo is called.
     */
    private ManagerQualityVoBean managerQualityVo;

    public ManagerQualityVoBean getManagerQualityVo() {
        return managerQualityVo;
    }

    public void setManagerQualityVo(ManagerQualityVoBean managerQualityVo) {
        this.managerQualityVo = managerQualityVo;
    }

    /**
     * The people and attachments around one inspection: several user names, the related users held
     * as one String, two String lists for message recipients and picture URLs, and the nested
     * ProjectQualityBean.
     */
    public static class ManagerQualityVoBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String projectDepartmentName;
        private String qualityUserName;
        private String organizeUserName;
        /**
         * A single String rather than a list, unlike sendMsgUsers; any separation into individual
         * users is left to the caller.
         */
        private String projectQualityRefUsers;
        private ProjectQualityBean projectQuality;
        private String createUserName;
        /**
         * Both lists are null until set and are handed out as the stored references, so changes
         * made through a getter alter this bean.
         */
        private List<String> sendMsgUsers;
        private List<String> picUrl;

        // The job name is carried in the projectDepartmentName field
        public String getJobName() {
            return projectDepartmentName;
        }

        /**
         * Writes projectDepartmentName; no accessor exists under that field's own name, so
         * getJobName and setJobName are its only way in and out.
         */
        public void setJobName(String projectDepartmentName) {
            this.projectDepartmentName = projectDepartmentName;
        }

        public String getQualityUserName() {
            return qualityUserName;
        }

        public void setQualityUserName(String qualityUserName) {
            this.qualityUserName = qualityUserName;
        }

        public String getOrganizeUserName() {
            return organizeUserName;
        }

        public void setOrganizeUserName(String organizeUserName) {
            this.organizeUserName = organizeUserName;
        }

        public String getProjectQualityRefUsers() {
            return projectQualityRefUsers;
        }

        public void setProjectQualityRefUsers(String projectQualityRefUsers) {
            this.projectQualityRefUsers = projectQualityRefUsers;
        }

        public ProjectQualityBean getProjectQuality() {
            return projectQuality;
        }

        public void setProjectQuality(ProjectQualityBean projectQuality) {
            this.projectQuality = projectQuality;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public List<String> getSendMsgUsers() {
            return sendMsgUsers;
        }

        public void setSendMsgUsers(List<String> sendMsgUsers) {
            this.sendMsgUsers = sendMsgUsers;
        }

        public List<String> getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(List<String> picUrl) {
            this.picUrl = picUrl;
        }

        /**
         * The inspection record itself: ids of the record, creator, project, inspector and
         * organizer, three timestamps, the content, a result type code with its result text, and a
         * type id with its name.
         */
        public static class ProjectQualityBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int qualityId;
            private int createUserId;
            private int projectId;
            private int qualityUserId;
            /**
             * organizeUserId is a long while qualityUserId and createUserId are ints, so the user
             * ids here are not held at one width and cannot be compared without widening.
             */
            private long organizeUserId;
            private long organizeDate;
            private String qualityContent;
            /**
             * Stored as an int code that no method in this class interprets; 0 when never set.
             */
            private int qualityResultType;
            private long qualityDate;
            private long createTime;
            private String qualityResultContent;
            private int qualityTypeId;
            private String qualityTypeName;
            /**
             * Held apart from ManagerQualityVoBean.qualityUserName; the two are set independently
             * and nothing keeps them equal.
             */
            private String qualityUserName;

            public int getQualityId() {
                return qualityId;
            }

            public void setQualityId(int qualityId) {
                this.qualityId = qualityId;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public int getQualityUserId() {
                return qualityUserId;
            }

            public void setQualityUserId(int qualityUserId) {
                this.qualityUserId = qualityUserId;
            }

            public long getOrganizeUserId() {
                return organizeUserId;
            }

            public void setOrganizeUserId(long organizeUserId) {
                this.organizeUserId = organizeUserId;
            }

            public long getOrganizeDate() {
                return organizeDate;
            }

            public void setOrganizeDate(long organizeDate) {
                this.organizeDate = organizeDate;
            }

            public String getQualityContent() {
                return qualityContent;
            }

            public void setQualityContent(String qualityContent) {
                this.qualityContent = qualityContent;
            }

            public int getQualityResultType() {
                return qualityResultType;
            }

            public void setQualityResultType(int qualityResultType) {
                this.qualityResultType = qualityResultType;
            }

            public long getQualityDate() {
                return qualityDate;
            }

            public void setQualityDate(long qualityDate) {
                this.qualityDate = qualityDate;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getQualityResultContent() {
                return qualityResultContent;
            }

            public void setQualityResultContent(String qualityResultContent) {
                this.qualityResultContent = qualityResultContent;
            }

            public int getQualityTypeId() {
                return qualityTypeId;
            }

            public void setQualityTypeId(int qualityTypeId) {
                this.qualityTypeId = qualityTypeId;
            }

            public String getQualityTypeName() {
                return qualityTypeName;
            }

            public void setQualityTypeName(String qualityTypeName) {
                this.qualityTypeName = qualityTypeName;
            }

            public String getQualityUserName() {
                return qualityUserName;
            }

            public void setQualityUserName(String qualityUserName) {
                this.qualityUserName = qualityUserName;
            }
        }
    }
}
