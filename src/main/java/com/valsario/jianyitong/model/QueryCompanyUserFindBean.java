/*
 * Holds a user certificate lookup result: the BaseResultModel fields plus a UserCertificateBean
 * with the user's account, VIP and status data and a list of CertificateListBean entries. The
 * levels nest as result, then user, then certificate list. Each level's toString pulls in the next
 * one's through string concatenation, so printing the result prints the whole tree. Every toString
 * first asks PatchProxy whether a patched version exists and returns that instead if so. All three
 * classes are Serializable, so the tree serializes as long as the list implementation does too.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class QueryCompanyUserFindBean extends BaseResultModel implements Serializable{
    /**
     * Public static redirect slot passed to PatchProxy by toString.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set. toString then prints userCertificate=null rather than failing, because
     * concatenation turns a null reference into the text null.
     */
    private UserCertificateBean userCertificate;

    public UserCertificateBean getUserCertificate() {
        return userCertificate;
    }

    public void setUserCertificate(UserCertificateBean userCertificate) {
        this.userCertificate = userCertificate;
    }

    @Override
    public String toString() {
        // The redirected result is cast to String, matching the String.class return type handed to
        // both calls.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2123, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2123, null, String.class);
        }
        return "QueryCompanyUserFindBean{" +
                "userCertificate=" + userCertificate +
                '}';
    }

    /**
     * User record with its certificates. Setters store values unchanged, with no range check on
     * ints such as vipLevel, userStatus or sex.
     */
    public static class UserCertificateBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        private int userId;
        private String userName;
        private String mobile;
        private String email;
        private int vipLevel;
        /**
         * Kept as text, while createTime is a long. Neither value is parsed or converted in this
         * class.
         */
        private String vipExpireDate;
        private int userStatus;
        /**
         * A raw long with no unit conversion here.
         */
        private long createTime;
        private int sex;
        /**
         * The list reference is shared with the caller, not copied. It is null until set, and its
         * elements print through their own toString.
         */
        private List<CertificateListBean> certificateList;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public String getVipExpireDate() {
            return vipExpireDate;
        }

        public void setVipExpireDate(String vipExpireDate) {
            this.vipExpireDate = vipExpireDate;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public List<CertificateListBean> getCertificateList() {
            return certificateList;
        }

        public void setCertificateList(List<CertificateListBean> certificateList) {
            this.certificateList = certificateList;
        }

        /**
         * Includes the certificate list through List.toString, which brackets the entries and
         * calls each CertificateListBean.toString, giving for example
         * certificateList=[CertificateListBean{certificateType='A', ...}]. A null list prints as
         * null and an empty one as [].
         */
        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2124, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2124, null, String.class);
            }
            return "UserCertificateBean{" +
                    "userId=" + userId +
                    ", userName='" + userName + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", email='" + email + '\'' +
                    ", vipLevel=" + vipLevel +
                    ", vipExpireDate='" + vipExpireDate + '\'' +
                    ", userStatus=" + userStatus +
                    ", createTime=" + createTime +
                    ", certificateList=" + certificateList +
                    '}';
        }

        /**
         * One certificate entry: type, name, level, job, code and a term end value, each stored
         * unchanged by its setter.
         */
        public static class CertificateListBean implements Serializable{
            public static ChangeQuickRedirect changeQuickRedirect;

            private String certificateType;
            private String certificateName;
            private String levelName;
            private String jobName;
            private String certificateCode;
            /**
             * A long that toString prints as a bare number; no date conversion happens here.
             */
            private long termEndDate;

            public String getCertificateType() {
                return certificateType;
            }

            public void setCertificateType(String certificateType) {
                this.certificateType = certificateType;
            }

            public String getCertificateName() {
                return certificateName;
            }

            public void setCertificateName(String certificateName) {
                this.certificateName = certificateName;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public String getCertificateCode() {
                return certificateCode;
            }

            public void setCertificateCode(String certificateCode) {
                this.certificateCode = certificateCode;
            }

            public long getTermEndDate() {
                return termEndDate;
            }

            public void setTermEndDate(long termEndDate) {
                this.termEndDate = termEndDate;
            }

            /**
             * Fields print in declaration order with strings in single quotes. A new entry prints
             * certificateType='null' through certificateCode='null', followed by termEndDate=0.
             */
            @Override
            public String toString() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2125, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2125, null, String.class);
                }
                return "CertificateListBean{" +
                        "certificateType='" + certificateType + '\'' +
                        ", certificateName='" + certificateName + '\'' +
                        ", levelName='" + levelName + '\'' +
                        ", jobName='" + jobName + '\'' +
                        ", certificateCode='" + certificateCode + '\'' +
                        ", termEndDate=" + termEndDate +
                        '}';
            }
        }
    }
}
