/*
 * Holds a project's funding total, its yearly total and a list of funding entries, each with an
 * amount, date, remark, user and voucher list. Both the outer class and the entry class implement
 * Serializable, so an instance can go through Java serialization. Because the entry class is an
 * inner class, serializing an entry also writes its enclosing bean. getList and setList are
 * aliases for the projectFundUserVos accessors and read or replace the same field.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class FundsManagementBean implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * A double here, while FundsManLineChartBean keeps moneySum as a String, so values need
     * conversion before they are compared.
     */
    private double moneySum;
    private double yearMoney;
    private List<ProjectFundUserVos> projectFundUserVos;

    public void setMoneySum(double moneySum) {
        this.moneySum = moneySum;
    }

    public void setYearMoney(double yearMoney) {
        this.yearMoney = yearMoney;
    }

    public void setProjectFundUserVos(List<ProjectFundUserVos> projectFundUserVos) {
        this.projectFundUserVos = projectFundUserVos;
    }

    public List<ProjectFundUserVos> getProjectFundUserVos() {
        return projectFundUserVos;
    }

    public double getMoneySum() {
        return moneySum;
    }

    public double getYearMoney() {
        return yearMoney;
    }

    /**
     * Reads the same field as getProjectFundUserVos. A list replaced through either setter is seen
     * by both getters.
     */
    public List<ProjectFundUserVos> getList(){
        return projectFundUserVos;
    }

    public void setList(List<ProjectFundUserVos> projectFundUserVos) {
        this.projectFundUserVos = projectFundUserVos;
    }

    /**
     * Non-static inner class, so each entry holds a reference to its outer FundsManagementBean.
     * That is why the outer class must also be Serializable for entries to serialize.
     */
    public class ProjectFundUserVos implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        private String avatarUrl;
        private double money;
        /**
         * Primitive long, so an unset date reads as 0 rather than null.
         */
        private long occurDate;
        private int projectFundId;
        private String remark;
        private String userName;
        /**
         * Java serialization writes this list along with the entry, so its elements must be
         * serializable or the write fails with NotSerializableException.
         */
        private List<Pic> voucherUrl;

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setOccurDate(long occurDate) {
            this.occurDate = occurDate;
        }

        public void setProjectFundId(int projectFundId) {
            this.projectFundId = projectFundId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVoucherUrl(List<Pic> voucherUrl) {
            this.voucherUrl = voucherUrl;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public double getMoney() {
            return money;
        }

        public Long getOccurDate() {
            // Robust hot-patch dispatch: a loaded patch may replace this getter
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2024, null, Long.class)) {
                return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2024, null, Long.class);
            }
            // The unpatched path autoboxes the primitive field, so it never returns null here.
            return occurDate;
        }

        public int getProjectFundId() {
            return projectFundId;
        }

        public String getRemark() {
            return remark;
        }

        public String getUserName() {
            return userName;
        }

        public List<Pic> getVoucherUrl() {
            return voucherUrl;
        }

    }
}
