/*
 * Carries a list of person records on top of BaseResultModel, plus overrides of getCode and
 * setCode that read and write the inherited code field directly. Each DataBean holds identity,
 * certificate, project and department details for one person, and adds a select flag not found in
 * the other person record. Many fields are typed Object where the similar IdentitiesData record
 * uses int or String. Values therefore pass between the two only through a type check and a cast
 * or conversion.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class LaborUnitPersonModel extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set; callers must handle a null list separately from an empty one.
     */
    private List<DataBean> data;

    /**
     * Returns the inherited code field exactly as last stored, with no mapping; setCode below
     * writes the same field.
     */
    @Override
    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so a record can be created with new LaborUnitPersonModel.DataBean()
     * without an enclosing instance.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Like certificationStatus and sex, this is an int code with no constants defined here. An
         * unset value reads as 0, the same as a real 0.
         */
        private int available;
        private String birthday;
        private int certificationStatus;
        /**
         * Typed Object, so it holds whatever value was stored. getCheckUserId() returns Object
         * here but int in IdentitiesData, so copying across needs an instanceof Number check and
         * intValue(), and a null here has no int equivalent.
         */
        private Object checkUserId;
        private Object collectImg;
        private Object companyName;
        /**
         * Dates and times here are raw strings that nothing parses, so ordering them compares
         * text, not time.
         */
        private String createTime;
        private String endValidDate;
        private Object headImg;
        private int id;
        private String identityAddress;
        private String identityCard;
        private String identityName;
        /**
         * Object here, but a String in IdentitiesData, so using it as text needs a check or
         * String.valueOf. String.valueOf(null) gives the four letters null, not an empty value.
         */
        private Object job;
        private String licenceIssuingAuthority;
        private Object nation;
        /**
         * Object here, but an int in the department rows of LaborListModel, so matching by value
         * depends on the stored type. Objects.equals(Integer.valueOf(5), 5) is true, while
         * Objects.equals(Long.valueOf(5), 5) is false.
         */
        private Object projectDepartmentId;
        private String projectDepartmentName;
        private Object projectName;
        private Object projectRefUserId;
        private Object remark;
        /**
         * Defaults to false and changes only through setSelect. Nothing else in this class reads
         * it, so its meaning comes from the code that toggles it.
         */
        private boolean select;
        private int sex;
        private String startValidDate;
        private String updateTime;
        private int userId;

        public int getAvailable() {
            return available;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getCertificationStatus() {
            return certificationStatus;
        }

        public Object getCheckUserId() {
            return checkUserId;
        }

        public Object getCollectImg() {
            return collectImg;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndValidDate() {
            return endValidDate;
        }

        public Object getHeadImg() {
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

        public Object getJob() {
            return job;
        }

        public String getLicenceIssuingAuthority() {
            return licenceIssuingAuthority;
        }

        public Object getNation() {
            return nation;
        }

        public Object getProjectDepartmentId() {
            return projectDepartmentId;
        }

        public String getProjectDepartmentName() {
            return projectDepartmentName;
        }

        public Object getProjectName() {
            return projectName;
        }

        public Object getProjectRefUserId() {
            return projectRefUserId;
        }

        public Object getRemark() {
            return remark;
        }

        /**
         * Uses the is prefix, so JavaBeans-style tools see the property as select.
         */
        public boolean isSelect() {
            return select;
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

        public void setAvailable(int available) {
            this.available = available;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCertificationStatus(int certificationStatus) {
            this.certificationStatus = certificationStatus;
        }

        public void setCheckUserId(Object checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setCollectImg(Object collectImg) {
            this.collectImg = collectImg;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndValidDate(String endValidDate) {
            this.endValidDate = endValidDate;
        }

        public void setHeadImg(Object headImg) {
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

        public void setJob(Object job) {
            this.job = job;
        }

        public void setLicenceIssuingAuthority(String licenceIssuingAuthority) {
            this.licenceIssuingAuthority = licenceIssuingAuthority;
        }

        public void setNation(Object nation) {
            this.nation = nation;
        }

        public void setProjectDepartmentId(Object projectDepartmentId) {
            this.projectDepartmentId = projectDepartmentId;
        }

        public void setProjectDepartmentName(String projectDepartmentName) {
            this.projectDepartmentName = projectDepartmentName;
        }

        public void setProjectName(Object projectName) {
            this.projectName = projectName;
        }

        public void setProjectRefUserId(Object projectRefUserId) {
            this.projectRefUserId = projectRefUserId;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setSelect(boolean select) {
            this.select = select;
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
}
