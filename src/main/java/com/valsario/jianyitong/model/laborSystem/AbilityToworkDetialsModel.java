/*
 * Holds one parsed result that describes a worker's profile: a single label and competence record,
 * a list of project experience entries, and two lists of attachment records, all on top of the
 * inherited BaseResultModel fields. Every getter returns the stored reference itself, so a caller
 * that edits a returned list changes the model's own list. All four nested types are non-static
 * inner classes, so each instance is tied to an enclosing AbilityToworkDetialsModel and can only
 * be built through one. Nothing here validates or computes values: an unset int reads as 0 and an
 * unset object or list reads as null.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * Declares Serializable without a serialVersionUID, so the runtime derives one from the class
 * shape. Adding, removing or retyping a field changes that id, and copies serialized before the
 * change will no longer deserialize.
 */
public class AbilityToworkDetialsModel extends BaseResultModel implements Serializable {
    /**
     * Static, so it belongs to the class rather than to any instance, and Java serialization skips
     * it. None of the accessors here touch it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single record rather than a list; it stays null until set, so callers must check it before
     * reading its fields.
     */
    private UserLabelCompetenceBean userLabelCompetence;
    private List<ProjectExperienceList> projectExperienceList;
    /**
     * constructionList and lifePhotoList use two distinct element types with identical fields, so
     * an entry cannot be moved from one list to the other without copying it field by field.
     */
    private List<ConstructionListBean> constructionList;
    private List<LifePhotoListBean> lifePhotoList;

    public UserLabelCompetenceBean getUserLabelCompetence() {
        return userLabelCompetence;
    }

    public List<ProjectExperienceList> getProjectExperienceList() {
        return projectExperienceList;
    }

    public List<ConstructionListBean> getConstructionList() {
        return constructionList;
    }

    public List<LifePhotoListBean> getLifePhotoList() {
        return lifePhotoList;
    }

    public void setUserLabelCompetence(UserLabelCompetenceBean userLabelCompetence) {
        this.userLabelCompetence = userLabelCompetence;
    }

    public void setProjectExperienceList(List<ProjectExperienceList> projectExperienceList) {
        this.projectExperienceList = projectExperienceList;
    }

    public void setConstructionList(List<ConstructionListBean> constructionList) {
        this.constructionList = constructionList;
    }

    public void setLifePhotoList(List<LifePhotoListBean> lifePhotoList) {
        this.lifePhotoList = lifePhotoList;
    }

    /**
     * Non-static inner class: creating one needs an enclosing instance, for example model.new
     * UserLabelCompetenceBean(), and serializing it also writes that enclosing model.
     */
    public class UserLabelCompetenceBean implements Serializable{
        private int age;
        /**
         * bmi is kept as text while userHeight and userWeight are ints; nothing here derives one
         * from the others, so each is exactly what was set.
         */
        private String bmi;
        /**
         * Stored exactly as given, with no length or format check.
         */
        private String idcard;
        private String integrativeCompetence;
        private String managementSkill;
        private String scoreCompetence;
        private String userEducation;
        private int userHeight;
        /**
         * userId is an int here but a String in ProjectExperienceList, so comparing the two needs
         * a conversion, for example String.valueOf(userId).equals(entry.getUserId()).
         */
        private int userId;
        private int userWeight;
        private int workTypeId;
        private String workTypeName;
        /**
         * workYear is text, not a number, so any arithmetic on it needs parsing first, and a parse
         * of null or non-digit text will fail.
         */
        private String workYear;

        public int getAge() {
            return age;
        }

        public String getBmi() {
            return bmi;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getIntegrativeCompetence() {
            return integrativeCompetence;
        }

        public String getManagementSkill() {
            return managementSkill;
        }

        public String getScoreCompetence() {
            return scoreCompetence;
        }

        public String getUserEducation() {
            return userEducation;
        }

        public int getUserHeight() {
            return userHeight;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserWeight() {
            return userWeight;
        }

        public int getWorkTypeId() {
            return workTypeId;
        }

        /**
         * This accessor pair is spelled getWorkTypename/setWorkTypename while the field is
         * workTypeName, so tools that map bean properties by method name see a property called
         * workTypename; renaming either side means updating both.
         */
        public String getWorkTypename() {
            return workTypeName;
        }

        public String getWorkYear() {
            return workYear;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setIntegrativeCompetence(String integrativeCompetence) {
            this.integrativeCompetence = integrativeCompetence;
        }

        public void setManagementSkill(String managementSkill) {
            this.managementSkill = managementSkill;
        }

        public void setScoreCompetence(String scoreCompetence) {
            this.scoreCompetence = scoreCompetence;
        }

        public void setUserEducation(String userEducation) {
            this.userEducation = userEducation;
        }

        public void setUserHeight(int userHeight) {
            this.userHeight = userHeight;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserWeight(int userWeight) {
            this.userWeight = userWeight;
        }

        public void setWorkTypeId(int workTypeId) {
            this.workTypeId = workTypeId;
        }

        public void setWorkTypename(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        public void setWorkYear(String workYear) {
            this.workYear = workYear;
        }
    }

    /**
     * Inner class holding one project entry. Start and end times are plain strings, and no
     * ordering between them is checked.
     */
    public class ProjectExperienceList implements Serializable {

        private String projectEndTime;
        private String projectName;
        private String projectStartTime;
        private String userId;
        private String workTypeName;

        public String getProjectEndTime() {
            return projectEndTime;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectStartTime() {
            return projectStartTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setProjectEndTime(String projectEndTime) {
            this.projectEndTime = projectEndTime;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectStartTime(String projectStartTime) {
            this.projectStartTime = projectStartTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }
    }

    /**
     * Each element describes one stored attachment: an id, a name, two URL strings, a creation
     * time and the refId/refType pair, all kept as given.
     */
    public class ConstructionListBean implements Serializable {
        private int attachmentId;
        private String attachmentName;
        private String attachmentUrl;
        private String createTime;
        private String displayUrl;
        /**
         * fileSize and ifGreaterThan30MB are typed Object, so a caller must test the runtime type,
         * for example with instanceof, before using the value. Both stay null if never set.
         */
        private Object fileSize;
        private Object ifGreaterThan30MB;
        private int refId;
        private int refType;

        public int getAttachmentId() {
            return attachmentId;
        }

        public String getAttachmentName() {
            return attachmentName;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public Object getFileSize() {
            return fileSize;
        }

        public Object getIfGreaterThan30MB() {
            return ifGreaterThan30MB;
        }

        public int getRefId() {
            return refId;
        }

        public int getRefType() {
            return refType;
        }

        public void setAttachmentId(int attachmentId) {
            this.attachmentId = attachmentId;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public void setFileSize(Object fileSize) {
            this.fileSize = fileSize;
        }

        public void setIfGreaterThan30MB(Object ifGreaterThan30MB) {
            this.ifGreaterThan30MB = ifGreaterThan30MB;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }
    }

    /**
     * Same fields and types as ConstructionListBean, including the Object-typed fileSize and
     * ifGreaterThan30MB, but a separate type, so code written for one does not accept the other.
     */
    public class LifePhotoListBean implements Serializable {
        private int attachmentId;
        private String attachmentName;
        private String attachmentUrl;
        private String createTime;
        private String displayUrl;
        private Object fileSize;
        private Object ifGreaterThan30MB;
        private int refId;
        private int refType;

        public int getAttachmentId() {
            return attachmentId;
        }

        public String getAttachmentName() {
            return attachmentName;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public Object getFileSize() {
            return fileSize;
        }

        public Object getIfGreaterThan30MB() {
            return ifGreaterThan30MB;
        }

        public int getRefId() {
            return refId;
        }

        public int getRefType() {
            return refType;
        }

        public void setAttachmentId(int attachmentId) {
            this.attachmentId = attachmentId;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public void setFileSize(Object fileSize) {
            this.fileSize = fileSize;
        }

        public void setIfGreaterThan30MB(Object ifGreaterThan30MB) {
            this.ifGreaterThan30MB = ifGreaterThan30MB;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }
    }
}
