/*
 * Carries a quality statistics result as two lists, one of rows for a histogram and one of rows
 * for a pie chart, on top of whatever BaseResultModel supplies. Both row types hold the same
 * quality type id, name, counts, result type and project limit. They differ only in the percent,
 * which is a whole number for the histogram and a float for the pie. Each toString first asks
 * Robust's PatchProxy for a patched version and falls back to building the text from the fields.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/** 工程质量的统计
 * 包含工程质量的统计 返回类型
 */
public class CountProjectQuality extends BaseResultModel {
    /**
     * Only the outer class uses this field. Each nested class declares its own, so a patch for a
     * nested toString is checked against that class's field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Either list may be null when nothing has been set. The getters hand back the stored list
     * itself, so changes made through it are seen by this object.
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
        // If PatchProxy reports a replacement registered for this method, its result is returned
        // and the field text below is never built.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1972, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1972, null, String.class);
        } else {
            // Concatenation calls each list's toString, which in turn calls each row's toString,
            // so the output nests the HistogramDataBean and PieChartDataBean text. A null list
            // prints as null.
            return "CountProjectQuality{" +
                    "histogramData=" + histogramData +
                    ", pieChartData=" + pieChartData +
                    '}';
        }
    }

    /**
     * One histogram row. Its percent is an int, so a row cannot hold 33.3, and a value copied from
     * a PieChartDataBean needs a cast that drops the fraction: 33.3f becomes 33.
     */
    public static class HistogramDataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int qualityResultType;
        private int qualityResultTypeCount;
        private int qualityTypeId;
        private String qualityTypeName;
        private int qualityTypeCount;
        private int qualityTypePercent;
        private int projectIdLimit;

        public int getProjectIdLimit() {
            return projectIdLimit;
        }

        public int getQualityResultType() {
            return qualityResultType;
        }

        public int getQualityResultTypeCount() {
            return qualityResultTypeCount;
        }

        public int getQualityTypeCount() {
            return qualityTypeCount;
        }

        public int getQualityTypeId() {
            return qualityTypeId;
        }

        public String getQualityTypeName() {
            return qualityTypeName;
        }

        public int getQualityTypePercent() {
            return qualityTypePercent;
        }

        public void setProjectIdLimit(int projectIdLimit) {
            this.projectIdLimit = projectIdLimit;
        }

        public void setQualityResultType(int qualityResultType) {
            this.qualityResultType = qualityResultType;
        }

        public void setQualityResultTypeCount(int qualityResultTypeCount) {
            this.qualityResultTypeCount = qualityResultTypeCount;
        }

        public void setQualityTypeCount(int qualityTypeCount) {
            this.qualityTypeCount = qualityTypeCount;
        }

        public void setQualityTypeId(int qualityTypeId) {
            this.qualityTypeId = qualityTypeId;
        }

        public void setQualityTypeName(String qualityTypeName) {
            this.qualityTypeName = qualityTypeName;
        }

        public void setQualityTypePercent(int qualityTypePercent) {
            this.qualityTypePercent = qualityTypePercent;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1973, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1973, null, String.class);
            } else {
                // The name is wrapped in single quotes, so a null name prints as 'null' in quotes.
                // Number fields print bare, for example qualityTypeCount=5.
                return "HistogramDataBean{" +
                        "qualityResultType=" + qualityResultType +
                        ", qualityResultTypeCount=" + qualityResultTypeCount +
                        ", qualityTypeId=" + qualityTypeId +
                        ", qualityTypeName='" + qualityTypeName + '\'' +
                        ", qualityTypeCount=" + qualityTypeCount +
                        ", qualityTypePercent=" + qualityTypePercent +
                        ", projectIdLimit=" + projectIdLimit +
                        '}';
            }
        }
    }

    /**
     * One pie chart row with the same fields as HistogramDataBean, except that the percent is a
     * float, so fractional shares such as 12.5 survive.
     */
    public static class PieChartDataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int qualityResultType;
        private int qualityResultTypeCount;
        private int qualityTypeId;
        private String qualityTypeName;
        private int qualityTypeCount;
        private float qualityTypePercent;
        private int projectIdLimit;

        public int getProjectIdLimit() {
            return projectIdLimit;
        }

        public int getQualityResultType() {
            return qualityResultType;
        }

        public int getQualityResultTypeCount() {
            return qualityResultTypeCount;
        }

        public int getQualityTypeCount() {
            return qualityTypeCount;
        }

        public int getQualityTypeId() {
            return qualityTypeId;
        }

        public String getQualityTypeName() {
            return qualityTypeName;
        }

        public float getQualityTypePercent() {
            return qualityTypePercent;
        }

        public void setProjectIdLimit(int projectIdLimit) {
            this.projectIdLimit = projectIdLimit;
        }

        public void setQualityResultType(int qualityResultType) {
            this.qualityResultType = qualityResultType;
        }

        public void setQualityResultTypeCount(int qualityResultTypeCount) {
            this.qualityResultTypeCount = qualityResultTypeCount;
        }

        public void setQualityTypeCount(int qualityTypeCount) {
            this.qualityTypeCount = qualityTypeCount;
        }

        public void setQualityTypeId(int qualityTypeId) {
            this.qualityTypeId = qualityTypeId;
        }

        public void setQualityTypeName(String qualityTypeName) {
            this.qualityTypeName = qualityTypeName;
        }

        public void setQualityTypePercent(float qualityTypePercent) {
            this.qualityTypePercent = qualityTypePercent;
        }

        @Override
        public String toString() {
            // This is the same patch check as above, made against this class's own
            // changeQuickRedirect.
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1974, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1974, null, String.class);
            } else {
                // The percent prints in float form, so a whole value of 40 appears as 40.0, unlike
                // the histogram text.
                return "PieChartDataBean{" +
                        "qualityResultType=" + qualityResultType +
                        ", qualityResultTypeCount=" + qualityResultTypeCount +
                        ", qualityTypeId=" + qualityTypeId +
                        ", qualityTypeName='" + qualityTypeName + '\'' +
                        ", qualityTypeCount=" + qualityTypeCount +
                        ", qualityTypePercent=" + qualityTypePercent +
                        ", projectIdLimit=" + projectIdLimit +
                        '}';
            }
        }
    }
}
