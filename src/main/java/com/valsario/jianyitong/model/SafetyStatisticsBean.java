/*
 * Carries safety statistics for two charts as a result model. histogramData and pieChartData are
 * separate lists whose entries share the same six fields but are distinct types, so one cannot be
 * assigned to the other. Each class overrides toString behind a PatchProxy check. When no
 * replacement is installed, the outer toString prints both lists, which prints every entry through
 * its own toString, so each entry runs its own patch check.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SafetyStatisticsBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both lists stay null until set, and the setters keep the passed reference without copying.
     */
    private List<HistogramDataBean> histogramData;
    private List<PieChartDataBean> pieChartData;

    public List<HistogramDataBean> getHistogramData() {
        return histogramData;
    }

    public List<PieChartDataBean> getPieChartData() {
        return pieChartData;
    }

    public void setHistogramData(List<HistogramDataBean> histogramData) {
        this.histogramData = histogramData;
    }

    public void setPieChartData(List<PieChartDataBean> pieChartData) {
        this.pieChartData = pieChartData;
    }

    @Override
    public String toString() {
        // If PatchProxy.isSupport reports a replacement for this method, its result from
        // accessDispatch is returned and the fields are not read; the two calls carry identical
        // arguments.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2137, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2137, null,
                    String.class);
        }
        // Printing a list adds each element's toString between brackets, and a null list prints as
        // null.
        return "SafetyStatisticsBean{" +
                "histogramData=" + histogramData +
                ", pieChartData=" + pieChartData +
                '}';
    }

    /**
     * Static nested, so entries need no SafetyStatisticsBean instance; its fields mirror
     * PieChartDataBean exactly.
     */
    public static class HistogramDataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int securityResultType;
        private int securityResultTypeCount;
        private int securityTypeId;
        private String securityTypeName;
        private int securityTypeCount;
        /**
         * Stored as a float with no check, so no particular scale or range is enforced here; it
         * sits beside the raw counts rather than being computed from them.
         */
        private float securityTypePercent;

        public int getSecurityResultType() {
            return securityResultType;
        }

        public int getSecurityResultTypeCount() {
            return securityResultTypeCount;
        }

        public int getSecurityTypeId() {
            return securityTypeId;
        }

        public String getSecurityTypeName() {
            return securityTypeName;
        }

        public int getSecurityTypeCount() {
            return securityTypeCount;
        }

        public float getSecurityTypePercent() {
            return securityTypePercent;
        }

        public void setSecurityResultType(int securityResultType) {
            this.securityResultType = securityResultType;
        }

        public void setSecurityResultTypeCount(int securityResultTypeCount) {
            this.securityResultTypeCount = securityResultTypeCount;
        }

        public void setSecurityTypeId(int securityTypeId) {
            this.securityTypeId = securityTypeId;
        }

        public void setSecurityTypeName(String securityTypeName) {
            this.securityTypeName = securityTypeName;
        }

        public void setSecurityTypeCount(int securityTypeCount) {
            this.securityTypeCount = securityTypeCount;
        }

        public void setSecurityTypePercent(float securityTypePercent) {
            this.securityTypePercent = securityTypePercent;
        }

        @Override
        public String toString() {
            // Same patch check as the outer toString, with a distinct identifier; when it reports
            // no replacement, the field string below is built.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2138, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2138, null,
                        String.class);
            }
            // securityTypeName is the only field wrapped in quotes, so a null name shows as
            // 'null'.
            return "HistogramDataBean{" +
                    "securityResultType=" + securityResultType +
                    ", securityResultTypeCount=" + securityResultTypeCount +
                    ", securityTypeId=" + securityTypeId +
                    ", securityTypeName='" + securityTypeName + '\'' +
                    ", securityTypeCount=" + securityTypeCount +
                    ", securityTypePercent=" + securityTypePercent +
                    '}';
        }
    }

    /**
     * Kept as a separate type from HistogramDataBean even though the fields match, so code that
     * handles both must treat them separately or copy field by field.
     */
    public static class PieChartDataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int securityResultType;
        private int securityResultTypeCount;
        private int securityTypeId;
        private String securityTypeName;
        private int securityTypeCount;
        /**
         * As in the histogram entry, the percentage is stored as given; nothing ties it to
         * securityTypeCount.
         */
        private float securityTypePercent;

        public int getSecurityResultType() {
            return securityResultType;
        }

        public int getSecurityResultTypeCount() {
            return securityResultTypeCount;
        }

        public int getSecurityTypeId() {
            return securityTypeId;
        }

        public String getSecurityTypeName() {
            return securityTypeName;
        }

        public int getSecurityTypeCount() {
            return securityTypeCount;
        }

        public float getSecurityTypePercent() {
            return securityTypePercent;
        }

        public void setSecurityResultType(int securityResultType) {
            this.securityResultType = securityResultType;
        }

        public void setSecurityResultTypeCount(int securityResultTypeCount) {
            this.securityResultTypeCount = securityResultTypeCount;
        }

        public void setSecurityTypeId(int securityTypeId) {
            this.securityTypeId = securityTypeId;
        }

        public void setSecurityTypeName(String securityTypeName) {
            this.securityTypeName = securityTypeName;
        }

        public void setSecurityTypeCount(int securityTypeCount) {
            this.securityTypeCount = securityTypeCount;
        }

        public void setSecurityTypePercent(float securityTypePercent) {
            this.securityTypePercent = securityTypePercent;
        }

        @Override
        public String toString() {
            // Same patch check as the other toString methods, with its own identifier.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2139, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2139, null,
                        String.class);
            }
            return "PieChartDataBean{" +
                    "securityResultType=" + securityResultType +
                    ", securityResultTypeCount=" + securityResultTypeCount +
                    ", securityTypeId=" + securityTypeId +
                    ", securityTypeName='" + securityTypeName + '\'' +
                    ", securityTypeCount=" + securityTypeCount +
                    ", securityTypePercent=" + securityTypePercent +
                    '}';
        }
    }
}
