/*
 * Holds a user record returned in a response, in one of two slots, user and userVo, that share the
 * nested User type, on top of whatever BaseResultModel declares. User is a flat set of private
 * fields, each read and written only through its own getter and setter, with no checks or
 * conversion, so unset ints read 0, booleans false and references null. The one derived value is
 * isAuthentication, which turns the numeric certification status into a yes or no.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class UserInfoResult extends BaseResultModel{

    /**
     * Robust hotfix hook, static so it is shared by every instance and left out of any serialized
     * form; nothing in this class assigns it, so it stays null unless set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both slots hold the same User type and nothing here keeps them in step: setting one leaves
     * the other as it was, so a reader may find either, both or neither filled and must null-check
     * the one it uses.
     */
    private User user;
    private User userVo;

    public User getUser() {
        return user;
    }

    public User getUserVo() {
        return userVo;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserVo(User userVo) {
        this.userVo = userVo;
    }

    /**
     * Static nested, so a User holds no link to an outer UserInfoResult and can be built, stored
     * or serialized alone. Java serialization needs every non-transient instance field to be
     * serializable, so the lists put into regions and certificateLevelList must be serializable
     * list types. No serialVersionUID is declared, so the runtime computes one from the class
     * shape; adding, removing or retyping a field changes it and makes earlier serialized copies
     * unreadable.
     */
    public static class User implements Serializable{

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Numeric code consumed by isAuthentication: only 2 and 5 count as authenticated, so 5
         * gives true while 3, or the default 0 of a record whose status was never set, gives
         * false.
         */
        private int certificationStatus;
        /**
         * Kept apart from the int userState further down; no code links the two, so updating one
         * does not change the other.
         */
        private String userStatus;
        private String companyName;
        private String departmentId;
        private String jobName;
        private String mobile;
        private String email;
        private int favoriteNumber;
        private String description;
        private String realName;
        private String jobId;
        /**
         * Like isFavorite and isPraise, a flag held as a String rather than a boolean; the values
         * it takes are not defined in this class, so any test on it has to compare the text.
         */
        private String ifNotificationAvailable;
        private boolean ifFirstLogin;
        private String regionFullName;
        private int praiseNumber;
        /**
         * createTime and createtime, below, differ only in case and are separate fields with
         * separate accessors; writing through setCreateTime leaves getCreatetime unchanged, and
         * the reverse.
         */
        private String createTime;
        private String isFavorite;
        private String userName;
        /**
         * An int flag, unlike the boolean ifFirstLogin, so its allowed values are not fixed by
         * this type.
         */
        private int ifLeader;
        private String regionId;
        private String isPraise;
        private int userState;
        private int userId;
        private int companyId;
        private int vipLevel;
        private String password;
        private String createtime;
        private String token;
        private String avatarImgUrl;//大头像
        private String avatarImgUrlSmall;//缩略头像
        /**
         * Stored by reference: setRegions keeps the caller's list and getRegions hands back that
         * same object, so changes made through either side show up in the bean; this and
         * certificateLevelList read null until set.
         */
        private List<String> regions;
        private List<String> certificateLevelList;
        private String certificationRemark;
        private int  companyType;
        private String vipExpireDate;//会员过期时间
        /**
         * Boolean fields get is-prefixed getters (isIfAdministrationOfLSZ, isIfFirstLogin)
         * following the JavaBean convention, while their setters keep the set prefix.
         */
        private boolean ifAdministrationOfLSZ;


        // statuses 2 and 5 both count as authenticated
        public boolean isAuthentication(){ return certificationStatus==2 || certificationStatus==5;}

        public String getAvatarImgUrl() {
            return avatarImgUrl;
        }

        public String getAvatarImgUrlSmall() {
            return avatarImgUrlSmall;
        }

        public List<String> getCertificateLevelList() {
            return certificateLevelList;
        }

        public String getCertificationRemark() {
            return certificationRemark;
        }

        /**
         * Returns the raw code; use isAuthentication when only the authenticated yes or no is
         * needed, since it already folds 2 and 5 together.
         */
        public int getCertificationStatus() {
            return certificationStatus;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCompanyType() {
            return companyType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDescription() {
            return description;
        }

        public String getEmail() {
            return email;
        }

        public int getFavoriteNumber() {
            return favoriteNumber;
        }

        public int getIfLeader() {
            return ifLeader;
        }

        public String getIfNotificationAvailable() {
            return ifNotificationAvailable;
        }

        public String getIsFavorite() {
            return isFavorite;
        }

        public String getIsPraise() {
            return isPraise;
        }

        public String getJobId() {
            return jobId;
        }

        public String getJobName() {
            return jobName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
        }

        public int getPraiseNumber() {
            return praiseNumber;
        }

        public String getRealName() {
            return realName;
        }

        public String getRegionFullName() {
            return regionFullName;
        }

        public String getRegionId() {
            return regionId;
        }

        public List<String> getRegions() {
            return regions;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserState() {
            return userState;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public String getVipExpireDate() {
            return vipExpireDate;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public boolean isIfAdministrationOfLSZ() {
            return ifAdministrationOfLSZ;
        }

        public boolean isIfFirstLogin() {
            return ifFirstLogin;
        }

        public void setAvatarImgUrl(String avatarImgUrl) {
            this.avatarImgUrl = avatarImgUrl;
        }

        public void setAvatarImgUrlSmall(String avatarImgUrlSmall) {
            this.avatarImgUrlSmall = avatarImgUrlSmall;
        }

        public void setCertificateLevelList(List<String> certificateLevelList) {
            this.certificateLevelList = certificateLevelList;
        }

        public void setCertificationRemark(String certificationRemark) {
            this.certificationRemark = certificationRemark;
        }

        public void setCertificationStatus(int certificationStatus) {
            this.certificationStatus = certificationStatus;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFavoriteNumber(int favoriteNumber) {
            this.favoriteNumber = favoriteNumber;
        }

        public void setIfAdministrationOfLSZ(boolean ifAdministrationOfLSZ) {
            this.ifAdministrationOfLSZ = ifAdministrationOfLSZ;
        }

        public void setIfFirstLogin(boolean ifFirstLogin) {
            this.ifFirstLogin = ifFirstLogin;
        }

        public void setIfLeader(int ifLeader) {
            this.ifLeader = ifLeader;
        }

        public void setIfNotificationAvailable(String ifNotificationAvailable) {
            this.ifNotificationAvailable = ifNotificationAvailable;
        }

        public void setIsFavorite(String isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setIsPraise(String isPraise) {
            this.isPraise = isPraise;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPraiseNumber(int praiseNumber) {
            this.praiseNumber = praiseNumber;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRegionFullName(String regionFullName) {
            this.regionFullName = regionFullName;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRegions(List<String> regions) {
            this.regions = regions;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserState(int userState) {
            this.userState = userState;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public void setVipExpireDate(String vipExpireDate) {
            this.vipExpireDate = vipExpireDate;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }
    }
}
