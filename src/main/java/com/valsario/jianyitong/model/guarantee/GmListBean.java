/*
 * Models a paged list of deposit records: the top level holds one DataBean, which pairs a PageBean
 * describing the current page with the DepositListBean rows for that page. Every class is a plain
 * holder whose fields mirror the sample keys in its comment, so nothing is computed, checked or
 * defaulted here beyond Java's own defaults of null, 0 and false. A caller reads getData, then
 * getPage to see whether more pages exist and getDepositList for the rows, and must handle a null
 * at each step.
 */
package com.valsario.jianyitong.model.guarantee;

import java.util.List;

public class GmListBean {

    /**
     * Null until set, so getData().getPage() throws NullPointerException on a bean that never
     * received data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageBean page;
        /**
         * Holds only the rows of the current page; the count across all pages is recordTotal in
         * PageBean, not this list's size.
         */
        private List<DepositListBean> depositList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Returns the stored reference, so it may be null, and edits made through it change this
         * bean.
         */
        public List<DepositListBean> getDepositList() {
            return depositList;
        }

        public void setDepositList(List<DepositListBean> depositList) {
            this.depositList = depositList;
        }


        public static class DepositListBean {//保证金列表
            /**
             * userId : 7
             * companyId : 95
             * avatarImgUrl : string
             * userName : string
             * depositId : 1
             * closingTime : 0
             * createTime : 1566602346000
             * depositStatus : 6

             * depositName : string
             * payFund : 3200.00
             * payAccount :
             * payBank :
             * payAccountNum :
             * repayFund : 0
             * payRemark : string
             * payDate : 100
             * payMethod : 转账
             * payMethodUrl : staticFile/bank.png
             * deductFund : z
             * deductRemark : zz
             * repayAccount : zzz
             * repayBank : zzzZZ
             * repayAccountNum : zzzz
             * repayDate : 0
             * repayRemark : zzzzz
             * receiveFund : 0
             */

            private String userId;
            /**
             * userId and companyId are Strings although the sample holds numbers such as 7 and 95,
             * so compare them as text or parse them first; depositId below stays an int.
             */
            private String companyId;
            private String avatarImgUrl;
            private String userName;
            private int depositId;
            /**
             * closingTime and createTime are long because values like the sample's 13-digit
             * createTime exceed the int maximum of 2147483647; the sample closingTime of 0 shows
             * that a zero value can arrive.
             */
            private long closingTime;
            private long createTime;
            /**
             * Kept as the raw int from the record, for example 6 in the sample; this class maps it
             * to nothing.
             */
            private int depositStatus;
            private String depositName;
            /**
             * Money amounts such as payFund, repayFund, deductFund and receiveFund are Strings.
             * This keeps text like 3200.00 with its two decimals, but callers must parse it before
             * any arithmetic, and the sample's deductFund of z shows the text need not be numeric.
             */
            private String payFund;
            /**
             * The pay account fields are empty strings in the sample, so callers should treat an
             * empty value, not only null, as absent.
             */
            private String payAccount;
            private String payBank;
            private String payAccountNum;
            private String repayFund;
            private String payRemark;
            /**
             * payDate and repayDate are Strings, unlike the long time fields above, and the sample
             * holds 100 and 0 here.
             */
            private String payDate;
            private String payMethod;
            /**
             * The sample holds a relative path here rather than a full URL.
             */
            private String payMethodUrl;
            private String deductFund;
            private String deductRemark;
            /**
             * The repay fields mirror the pay fields above one for one, each a String kept as
             * received.
             */
            private String repayAccount;
            private String repayBank;
            private String repayAccountNum;
            private String repayDate;
            private String repayRemark;
            private String receiveFund;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getAvatarImgUrl() {
                return avatarImgUrl;
            }

            public void setAvatarImgUrl(String avatarImgUrl) {
                this.avatarImgUrl = avatarImgUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getDepositId() {
                return depositId;
            }

            public void setDepositId(int depositId) {
                this.depositId = depositId;
            }

            /**
             * Returns 0 when the record carried no value, since that is the default of a long
             * field.
             */
            public long getClosingTime() {
                return closingTime;
            }

            public void setClosingTime(long closingTime) {
                this.closingTime = closingTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            /**
             * Returns 0 if never set, which callers cannot tell apart from a status sent as 0.
             */
            public int getDepositStatus() {
                return depositStatus;
            }

            public void setDepositStatus(int depositStatus) {
                this.depositStatus = depositStatus;
            }

            public String getDepositName() {
                return depositName;
            }

            public void setDepositName(String depositName) {
                this.depositName = depositName;
            }

            /**
             * Returns the amount as stored text; for the sample it is 3200.00, which
             * Double.parseDouble would turn into 3200.0.
             */
            public String getPayFund() {
                return payFund;
            }

            public void setPayFund(String payFund) {
                this.payFund = payFund;
            }

            public String getPayAccount() {
                return payAccount;
            }

            public void setPayAccount(String payAccount) {
                this.payAccount = payAccount;
            }

            public String getPayBank() {
                return payBank;
            }

            public void setPayBank(String payBank) {
                this.payBank = payBank;
            }

            public String getPayAccountNum() {
                return payAccountNum;
            }

            public void setPayAccountNum(String payAccountNum) {
                this.payAccountNum = payAccountNum;
            }

            public String getRepayFund() {
                return repayFund;
            }

            public void setRepayFund(String repayFund) {
                this.repayFund = repayFund;
            }

            public String getPayRemark() {
                return payRemark;
            }

            public void setPayRemark(String payRemark) {
                this.payRemark = payRemark;
            }

            public String getPayDate() {
                return payDate;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }

            public String getPayMethod() {
                return payMethod;
            }

            public void setPayMethod(String payMethod) {
                this.payMethod = payMethod;
            }

            public String getPayMethodUrl() {
                return payMethodUrl;
            }

            public void setPayMethodUrl(String payMethodUrl) {
                this.payMethodUrl = payMethodUrl;
            }

            /**
             * May return non-numeric text, as the sample's z shows, so parsing it can throw
             * NumberFormatException.
             */
            public String getDeductFund() {
                return deductFund;
            }

            public void setDeductFund(String deductFund) {
                this.deductFund = deductFund;
            }

            public String getDeductRemark() {
                return deductRemark;
            }

            public void setDeductRemark(String deductRemark) {
                this.deductRemark = deductRemark;
            }

            public String getRepayAccount() {
                return repayAccount;
            }

            public void setRepayAccount(String repayAccount) {
                this.repayAccount = repayAccount;
            }

            public String getRepayBank() {
                return repayBank;
            }

            public void setRepayBank(String repayBank) {
                this.repayBank = repayBank;
            }

            public String getRepayAccountNum() {
                return repayAccountNum;
            }

            public void setRepayAccountNum(String repayAccountNum) {
                this.repayAccountNum = repayAccountNum;
            }

            public String getRepayDate() {
                return repayDate;
            }

            public void setRepayDate(String repayDate) {
                this.repayDate = repayDate;
            }

            public String getRepayRemark() {
                return repayRemark;
            }

            public void setRepayRemark(String repayRemark) {
                this.repayRemark = repayRemark;
            }

            public String getReceiveFund() {
                return receiveFund;
            }

            public void setReceiveFund(String receiveFund) {
                this.receiveFund = receiveFund;
            }
        }

        /**
         * Describes one page of results as reported, not computed: the sample has pageIndex 1,
         * pageSize 1, recordTotal 1 and pageTotal 1, so that single page is both first and last.
         */
        public static class PageBean {
            /**
             * pageIndex : 1
             * pageSize : 1
             * recordTotal : 1
             * pageTotal : 1
             * ifFirstPage : true
             * ifLastPage : true
             */

            private int pageIndex;
            /**
             * Values are taken as given; nothing here checks that pageIndex lies between 1 and
             * pageTotal, or that the totals agree with each other.
             */
            private int pageSize;
            private int recordTotal;
            private int pageTotal;
            /**
             * Both flags default to false when absent, so a missing ifLastPage reads as if more
             * pages follow.
             */
            private boolean ifFirstPage;
            private boolean ifLastPage;

            public int getPageIndex() {
                return pageIndex;
            }

            public void setPageIndex(int pageIndex) {
                this.pageIndex = pageIndex;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getRecordTotal() {
                return recordTotal;
            }

            public void setRecordTotal(int recordTotal) {
                this.recordTotal = recordTotal;
            }

            public int getPageTotal() {
                return pageTotal;
            }

            public void setPageTotal(int pageTotal) {
                this.pageTotal = pageTotal;
            }

            /**
             * Uses the is prefix for a boolean property, giving isIfFirstPage rather than
             * getIfFirstPage.
             */
            public boolean isIfFirstPage() {
                return ifFirstPage;
            }

            public void setIfFirstPage(boolean ifFirstPage) {
                this.ifFirstPage = ifFirstPage;
            }

            public boolean isIfLastPage() {
                return ifLastPage;
            }

            public void setIfLastPage(boolean ifLastPage) {
                this.ifLastPage = ifLastPage;
            }
        }
    }
}
