/*
 * Represents a paged staff listing: a result code, an error message, a PageBean, and a list of
 * UserListBean entries, each with its own list of certificate records. The outer class,
 * UserListBean and the certificate type each override toString. Each override first calls
 * PatchProxy.isSupport with its own constant id. When that returns true, it returns the String
 * from PatchProxy.accessDispatch with the same arguments; otherwise it builds its text from its
 * fields. Printing the outer object therefore nests the inner toString results.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class EnterprisePersonnelBean implements Serializable {
    /**
     * Passed to both PatchProxy calls in toString. It stays null unless other code assigns it, and
     * it is shared by every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private int code;
    private String errorMessage;
    private PageBean page;
    private List<UserListBean> userList;

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public PageBean getPage() {
        return page;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    @Override
    public String toString() {
        // When isSupport returns true, the method returns early with accessDispatch's result cast
        // to String, so the field-based text below is skipped entirely.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2004, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2004, null, String.class);
        }
        // Concatenation calls toString on page and userList. PageBean has no override, so it
        // prints the default Object form, while each UserListBean in the list prints through its
        // own override. Null fields appear as the text null.
        return "EnterprisePersonnelBean{" +
                "code=" + code +
                ", errorMessage='" + errorMessage + '\'' +
                ", page=" + page +
                ", userList=" + userList +
                '}';
    }

    /**
     * Same page fields as the other paged model, but declared Serializable. The flags and counters
     * are stored, never derived from each other, and default to false or 0.
     */
    public static class PageBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;


        private boolean ifFirstPage;
        private boolean ifLastPage;
        private int pageIndex;
        private int pageSize;
        private int pageTotal;
        private int recordTotal;

        public boolean isIfFirstPage() {
            return ifFirstPage;
        }

        public boolean isIfLastPage() {
            return ifLastPage;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public int getRecordTotal() {
            return recordTotal;
        }

        public void setIfFirstPage(boolean ifFirstPage) {
            this.ifFirstPage = ifFirstPage;
        }

        public void setIfLastPage(boolean ifLastPage) {
            this.ifLastPage = ifLastPage;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }
    }

    /**
     * One person with a sex code, an id, a name and a nested certificate list. sex and userId are
     * primitive ints and read 0 when unset.
     */
    public static class UserListBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;


        /**
         * A bare int. This class attaches no meaning to its values and accepts any number.
         */
        private int sex;
        private int userId;
        private String userName;
        /**
         * Null until set. The getter returns the stored list reference itself.
         */
        private List<ApiCompanyUserCertificateVOListBean> apiCompanyUserCertificateVOList;

        public List<ApiCompanyUserCertificateVOListBean> getApiCompanyUserCertificateVOList() {
            return apiCompanyUserCertificateVOList;
        }

        public int getSex() {
            return sex;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setApiCompanyUserCertificateVOList(List<ApiCompanyUserCertificateVOListBean> apiCompanyUserCertificateVOList) {
            this.apiCompanyUserCertificateVOList = apiCompanyUserCertificateVOList;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String toString() {
            // Passes 2005 rather than the outer class's 2004, so the two checks receive different
            // ids.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2005, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2005, null, String.class);
            }
            // Fields print in the order userId, userName, sex, then the certificate list, which
            // differs from the declaration order. Each certificate prints through its own
            // toString.
            return "UserListBean{" +
                    "userId=" + userId +
                    ", userName='" + userName + '\'' +
                    ", sex=" + sex +
                    ", apiCompanyUserCertificateVOList=" + apiCompanyUserCertificateVOList +
                    '}';
        }

        /**
         * A certificate record stored as plain fields. termEndDate is a long that reads 0 when
         * unset, levelId is an int, and the rest are Strings.
         */
        public static class ApiCompanyUserCertificateVOListBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String certificateCode;
            /**
             * certificateLevelName and levelName are set independently. Nothing keeps them
             * consistent with each other or with levelId.
             */
            private String certificateLevelName;
            private String certificateName;
            private int levelId;
            private String levelName;
            private String specialtyName;
            private long termEndDate;

            public String getCertificateCode() {
                return certificateCode;
            }

            public String getCertificateLevelName() {
                return certificateLevelName;
            }

            public String getCertificateName() {
                return certificateName;
            }

            public int getLevelId() {
                return levelId;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getSpecialtyName() {
                return specialtyName;
            }

            public long getTermEndDate() {
                return termEndDate;
            }

            public void setCertificateCode(String certificateCode) {
                this.certificateCode = certificateCode;
            }

            public void setCertificateLevelName(String certificateLevelName) {
                this.certificateLevelName = certificateLevelName;
            }

            public void setCertificateName(String certificateName) {
                this.certificateName = certificateName;
            }

            public void setLevelId(int levelId) {
                this.levelId = levelId;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setSpecialtyName(String specialtyName) {
                this.specialtyName = specialtyName;
            }

            public void setTermEndDate(long termEndDate) {
                this.termEndDate = termEndDate;
            }

            @Override
            public String toString() {
                // A third distinct constant, 2006. As above, a true result from isSupport returns
                // the dispatched String and skips the text below.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2006, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2006, null, String.class);
                }
                // String fields are wrapped in single quotes and the numeric levelId and
                // termEndDate are not, so a null string prints as 'null' inside quotes.
                return "ApiCompanyUserCertificateVOListBean{" +
                        "certificateName='" + certificateName + '\'' +
                        ", levelName='" + levelName + '\'' +
                        ", levelId=" + levelId +
                        ", certificateLevelName='" + certificateLevelName + '\'' +
                        ", specialtyName='" + specialtyName + '\'' +
                        ", certificateCode='" + certificateCode + '\'' +
                        ", termEndDate=" + termEndDate +
                        '}';
            }
        }
    }
}
