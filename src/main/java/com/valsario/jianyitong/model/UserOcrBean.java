/*
 * Carries identity-document details for a user in one nested DataBean, held in the data field next
 * to whatever BaseResultModel declares. DataBean is a plain holder with one getter and setter per
 * field and no logic; dates are long values, document images are java.io.File objects and
 * checkUserId is an untyped Object. Unlike UserInfoResult.User it does not implement Serializable.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

public class UserOcrBean extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData is called; readers must check it before reaching into the DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it carries no reference to the enclosing UserOcrBean; it does not
     * implement Serializable, so it cannot go through Java serialization as it stands.
     */
    public static class DataBean {

        /**
         * Written with the full package name, it names the same ChangeQuickRedirect type the file
         * imports.
         */
        public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

        private int userId;
        private String identityName;
        /**
         * Numeric code whose meanings are not defined here; it defaults to 0 when unset.
         */
        private int sex;
        private String nation;
        /**
         * birthday, startValidDate, endValidDate, createTime and updateTime are plain longs with
         * no unit or time zone stated in this class, and all read 0 when never set, so 0 cannot be
         * told apart from an absent value.
         */
        private long birthday;
        private String identityAddress;
        private long startValidDate;
        private long endValidDate;
        private String identityCard;
        private String licenceIssuingAuthority;
        private long createTime;
        private long updateTime;
        /**
         * A java.io.File only names a path; the image bytes are not held in this bean, and the
         * getters return the same File object that was stored.
         */
        private File frontIdentityCardImg;
        private File backIdentityCardImg;
        private int available;
        /**
         * Independent of certificationStatus in UserInfoResult.User; no code here interprets it.
         */
        private int certificationStatus;
        private File handIdentityCardImg;
        private String remark;
        /**
         * id and userId are separate ints; nothing ties one to the other.
         */
        private int id;
        /**
         * Typed as Object, so getCheckUserId returns whatever was stored, possibly null, and any
         * caller must check its runtime type before casting.
         */
        private Object checkUserId;

        public int getAvailable() {
            return available;
        }

        public File getBackIdentityCardImg() {
            return backIdentityCardImg;
        }

        public long getBirthday() {
            return birthday;
        }

        public int getCertificationStatus() {
            return certificationStatus;
        }

        public Object getCheckUserId() {
            return checkUserId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getEndValidDate() {
            return endValidDate;
        }

        public File getFrontIdentityCardImg() {
            return frontIdentityCardImg;
        }

        public File getHandIdentityCardImg() {
            return handIdentityCardImg;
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

        public String getLicenceIssuingAuthority() {
            return licenceIssuingAuthority;
        }

        public String getNation() {
            return nation;
        }

        public String getRemark() {
            return remark;
        }

        public int getSex() {
            return sex;
        }

        public long getStartValidDate() {
            return startValidDate;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public void setBackIdentityCardImg(File backIdentityCardImg) {
            this.backIdentityCardImg = backIdentityCardImg;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public void setCertificationStatus(int certificationStatus) {
            this.certificationStatus = certificationStatus;
        }

        public void setCheckUserId(Object checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEndValidDate(long endValidDate) {
            this.endValidDate = endValidDate;
        }

        public void setFrontIdentityCardImg(File frontIdentityCardImg) {
            this.frontIdentityCardImg = frontIdentityCardImg;
        }

        public void setHandIdentityCardImg(File handIdentityCardImg) {
            this.handIdentityCardImg = handIdentityCardImg;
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

        public void setLicenceIssuingAuthority(String licenceIssuingAuthority) {
            this.licenceIssuingAuthority = licenceIssuingAuthority;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStartValidDate(long startValidDate) {
            this.startValidDate = startValidDate;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
