/*
 * Carries business trip statistics: a per-user list (trip count, fund sum, department, job,
 * avatar), one aggregate statistics object, and a PageBean for paging. All members are plain
 * getters and setters except the aggregate's fund-sum getter, which first defers to a Robust patch
 * if one is installed and otherwise substitutes "0" for missing or blank input. Counts and sums
 * are held as Strings, so any arithmetic needs parsing by the caller. None of these classes
 * implement Serializable.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.wisdomsite.PageBean;

import java.util.List;

public class businessTripStatisticsModel extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set; callers iterating it need a null check, since nothing here supplies an empty
     * list.
     */
    private List<BusinessTripStatisticsUserVOListBean> businessTripStatisticsUserVOList;
    private BusinessTripStatisticsUserVOListStatisticsBean businessTripStatisticsUserVOListStatistics;
    private PageBean page;

    public List<BusinessTripStatisticsUserVOListBean> getBusinessTripStatisticsUserVOList() {
        return businessTripStatisticsUserVOList;
    }

    public BusinessTripStatisticsUserVOListStatisticsBean getBusinessTripStatisticsUserVOListStatistics() {
        return businessTripStatisticsUserVOListStatistics;
    }

    public PageBean getPage() {
        return page;
    }

    public void setBusinessTripStatisticsUserVOList(List<BusinessTripStatisticsUserVOListBean> businessTripStatisticsUserVOList) {
        this.businessTripStatisticsUserVOList = businessTripStatisticsUserVOList;
    }

    public void setBusinessTripStatisticsUserVOListStatistics(BusinessTripStatisticsUserVOListStatisticsBean businessTripStatisticsUserVOListStatistics) {
        this.businessTripStatisticsUserVOListStatistics = businessTripStatisticsUserVOListStatistics;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class BusinessTripStatisticsUserVOListBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Count and fund sum are raw Strings with no parsing or default, unlike the aggregate's
         * getBusinessTripFundSum, so a missing value comes back here as null rather than "0".
         */
        private String businessTripCount;
        /**
         * Department id is a String while userId is an int, so compare ids with equals and not
         * with ==.
         */
        private String companyDepartmentId;
        private String userName;
        private String avatarImgUrl;
        private String businessTripFundSum;
        private String companyDepartmentName;
        private String companyJobName;
        /**
         * Defaults to 0 when absent, so 0 cannot be told apart from a missing id.
         */
        private int userId;

        public String getBusinessTripCount() {
            return businessTripCount;
        }

        public String getCompanyDepartmentId() {
            return companyDepartmentId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatarImgUrl() {
            return avatarImgUrl;
        }

        public String getBusinessTripFundSum() {
            return businessTripFundSum;
        }

        public String getCompanyDepartmentName() {
            return companyDepartmentName;
        }

        public String getCompanyJobName() {
            return companyJobName;
        }

        public int getUserId() {
            return userId;
        }

        public void setBusinessTripCount(String businessTripCount) {
            this.businessTripCount = businessTripCount;
        }

        public void setCompanyDepartmentId(String companyDepartmentId) {
            this.companyDepartmentId = companyDepartmentId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setAvatarImgUrl(String avatarImgUrl) {
            this.avatarImgUrl = avatarImgUrl;
        }

        public void setBusinessTripFundSum(String businessTripFundSum) {
            this.businessTripFundSum = businessTripFundSum;
        }

        public void setCompanyDepartmentName(String companyDepartmentName) {
            this.companyDepartmentName = companyDepartmentName;
        }

        public void setCompanyJobName(String companyJobName) {
            this.companyJobName = companyJobName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    public static class BusinessTripStatisticsUserVOListStatisticsBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Typed Object, like month below, so callers get no compile-time type and must check with
         * instanceof or cast before using the value.
         */
        private Object businessTripAccompanyUserCount;
        /**
         * Returned exactly as stored, so unlike the fund sum these can still be null or blank.
         */
        private String businessTripCount;
        private Object month;
        private String businessTripUserCount;
        private String businessTripFundSum;

        public Object getBusinessTripAccompanyUserCount() {
            return businessTripAccompanyUserCount;
        }

        public String getBusinessTripCount() {
            return businessTripCount;
        }

        public Object getMonth() {
            return month;
        }

        public String getBusinessTripUserCount() {
            return businessTripUserCount;
        }

        /**
         * Worked cases: null gives "0"; "   " trims to empty and gives "0"; " 350.00 " is not
         * empty after trimming but is returned untrimmed as " 350.00 ", since trim is used only
         * for the test.
         */
        public String getBusinessTripFundSum() {

            // The same arguments go to both calls; when a patch covers this getter its result
            // replaces the fallback below, including the "0" substitution.
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2186,
                    null, String.class)){
                return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2186,
                        null, String.class);

            }


            // blank or missing sums are shown as "0"
            return businessTripFundSum != null && !businessTripFundSum.trim().isEmpty()?businessTripFundSum:"0";
        }

        public void setBusinessTripAccompanyUserCount(Object businessTripAccompanyUserCount) {
            this.businessTripAccompanyUserCount = businessTripAccompanyUserCount;
        }

        public void setBusinessTripCount(String businessTripCount) {
            this.businessTripCount = businessTripCount;
        }

        public void setMonth(Object month) {
            this.month = month;
        }

        public void setBusinessTripUserCount(String businessTripUserCount) {
            this.businessTripUserCount = businessTripUserCount;
        }

        /**
         * Stores the raw value; the "0" substitution happens only on read, so the field itself may
         * still hold null or blank text.
         */
        public void setBusinessTripFundSum(String businessTripFundSum) {
            this.businessTripFundSum = businessTripFundSum;
        }
    }
}
