/*
 * Combines a fund-status summary, paging details and a per-project breakdown in one response. data
 * holds the pending and allocated summaries. statisticsOfEngineeringFundsVOList holds one
 * StatisticsOfEngineeringFundsVOListBean per project, with allocated, to-be-allocated and waiting
 * amounts. page holds a BasePageBean. All money values stay as strings; nothing here computes
 * totals or checks that the per-project rows add up to the summaries.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class EngineeringStatusStatistics extends BaseResultModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This DataBean has its own nested PendingFundingBean and AllocatedBean types. They are
     * distinct from the same-named classes in EngineeringProjectStatistics, so objects of one
     * cannot be passed where the other is expected.
     */
    private DataBean data;
    private BasePageBean page;
    /**
     * Null until set. The list is independent of data, and no code here keeps the two consistent.
     */
    private List<StatisticsOfEngineeringFundsVOListBean> statisticsOfEngineeringFundsVOList;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public List<StatisticsOfEngineeringFundsVOListBean> getStatisticsOfEngineeringFundsVOList() {
        return statisticsOfEngineeringFundsVOList;
    }

    public void setStatisticsOfEngineeringFundsVOList(List<StatisticsOfEngineeringFundsVOListBean> statisticsOfEngineeringFundsVOList) {
        this.statisticsOfEngineeringFundsVOList = statisticsOfEngineeringFundsVOList;
    }

    /**
     * Both summaries start null, so read getPendingFunding and getAllocated only after a null
     * check.
     */
    public static class DataBean {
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
         * Mirrors AllocatedBean field for field; keep the two shapes in step when either changes.
         */
        public static class PendingFundingBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * moneyNum and money are both text and are returned exactly as set.
             */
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

        public static class AllocatedBean {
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

    /**
     * One project's row. projectId and projectType read 0 when not supplied. The four amount
     * fields are separate strings with no link enforced between them; for example, amountAllocated
     * and amountAllocatedNum are set independently.
     */
    public static class StatisticsOfEngineeringFundsVOListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int projectId;
        private int projectType;
        private String projectName;
        private String amountAllocated;
        private String amountToBeAllocated;
        /**
         * A String like the other amounts. Convert it before any arithmetic, and expect a failure
         * for non-numeric text at that point, not here.
         */
        private String waitPayment;
        private String amountAllocatedNum;

        public String getAmountToBeAllocated() {
            return amountToBeAllocated;
        }

        public void setAmountToBeAllocated(String amountToBeAllocated) {
            this.amountToBeAllocated = amountToBeAllocated;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getProjectType() {
            return projectType;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getAmountAllocated() {
            return amountAllocated;
        }

        public void setAmountAllocated(String amountAllocated) {
            this.amountAllocated = amountAllocated;
        }

        public String getWaitPayment() {
            return waitPayment;
        }

        public void setWaitPayment(String waitPayment) {
            this.waitPayment = waitPayment;
        }

        public String getAmountAllocatedNum() {
            return amountAllocatedNum;
        }

        public void setAmountAllocatedNum(String amountAllocatedNum) {
            this.amountAllocatedNum = amountAllocatedNum;
        }
    }
}
