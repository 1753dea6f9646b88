/*
 * Carries a response with fund-status totals and paging details. fundStatusStatistics splits into
 * a pending summary and an allocated summary with the same three fields. page holds a
 * BasePageBean. All amounts are kept as the String values supplied; nothing here parses or sums
 * them.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class EngineeringProjectStatistics extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FundStatusStatisticsBean fundStatusStatistics;
    private BasePageBean page;

    public FundStatusStatisticsBean getFundStatusStatistics() {
        return fundStatusStatistics;
    }

    public void setFundStatusStatistics(FundStatusStatisticsBean fundStatusStatistics) {
        this.fundStatusStatistics = fundStatusStatistics;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * Both summaries start null until set, so callers check each one before reading its money
     * fields.
     */
    public static class FundStatusStatisticsBean{
        public static ChangeQuickRedirect changeQuickRedirect;

        private PendingFundingBean pendingFunding;
        private AllocatedBean allocated;

        public PendingFundingBean getPendingFunding() {
            return pendingFunding;
        }

        public void setPendingFunding(PendingFundingBean pendingFunding) {
            this.pendingFunding = pendingFunding;
        }

        public AllocatedBean getAllocated() {
            return allocated;
        }

        public void setAllocated(AllocatedBean allocated) {
            this.allocated = allocated;
        }

        /**
         * Same fields as AllocatedBean but a separate type, so an object of one cannot be assigned
         * to the other. A change to one shape needs the same change in the other.
         */
        public static class PendingFundingBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * moneyNum and money are both text and come back exactly as set; turning them into
             * numbers is left to the caller.
             */
            private String moneyNum;
            private String money;
            /**
             * An int, so it reads 0 when not supplied, and 0 cannot be told apart from a missing
             * value.
             */
            private int projectType;

            public String getMoneyNum() {
                return moneyNum;
            }

            public void setMoneyNum(String moneyNum) {
                this.moneyNum = moneyNum;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getProjectType() {
                return projectType;
            }

            public void setProjectType(int projectType) {
                this.projectType = projectType;
            }
        }

        public static class AllocatedBean{
            public static ChangeQuickRedirect changeQuickRedirect;

            private String moneyNum;
            private String money;
            private int projectType;

            public String getMoneyNum() {
                return moneyNum;
            }

            public void setMoneyNum(String moneyNum) {
                this.moneyNum = moneyNum;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getProjectType() {
                return projectType;
            }

            public void setProjectType(int projectType) {
                this.projectType = projectType;
            }
        }
    }
}
