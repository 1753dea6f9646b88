/*
 * Holds per-result-type counts for quality checks and for security checks, each as a list of
 * entries inside a BaseResultModel response. QualityCountsBean and SecurityCountsBean mirror each
 * other field for field: a result type code, how many records fall under it, a whole-number
 * percentage, and several fields typed only as Object. Both lists are stored and returned as
 * given, with no totals or percentages worked out here.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class QualitySecurityCounts extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set; the two lists are independent, so their lengths and their ordering need not
     * match.
     */
    private List<QualityCountsBean> qualityCounts;
    private List<SecurityCountsBean> securityCounts;

    public List<QualityCountsBean> getQualityCounts() {
        return qualityCounts;
    }

    public void setQualityCounts(List<QualityCountsBean> qualityCounts) {
        this.qualityCounts = qualityCounts;
    }

    public List<SecurityCountsBean> getSecurityCounts() {
        return securityCounts;
    }

    public void setSecurityCounts(List<SecurityCountsBean> securityCounts) {
        this.securityCounts = securityCounts;
    }

    /**
     * One count entry for a single quality result type; primitive fields read as 0 when never set,
     * and Object fields as null.
     */
    public static class QualityCountsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int qualityResultType;
        private int qualityResultTypeCount;
        /**
         * Object-typed fields accept any value, including null, so readers must test the type with
         * instanceof before casting.
         */
        private Object qualityTypeCount;
        /**
         * Held as an int, so only whole percentages fit; nothing here derives it from
         * qualityResultTypeCount or from the other entries.
         */
        private int qualityTypePercent;
        private Object qualityTypeId;
        private Object qualityTypeName;
        private Object projectIdLimit;

        public int getQualityResultType() {
            return qualityResultType;
        }

        public void setQualityResultType(int qualityResultType) {
            this.qualityResultType = qualityResultType;
        }

        public int getQualityResultTypeCount() {
            return qualityResultTypeCount;
        }

        public void setQualityResultTypeCount(int qualityResultTypeCount) {
            this.qualityResultTypeCount = qualityResultTypeCount;
        }

        public Object getQualityTypeCount() {
            return qualityTypeCount;
        }

        public void setQualityTypeCount(Object qualityTypeCount) {
            this.qualityTypeCount = qualityTypeCount;
        }

        public int getQualityTypePercent() {
            return qualityTypePercent;
        }

        public void setQualityTypePercent(int qualityTypePercent) {
            this.qualityTypePercent = qualityTypePercent;
        }

        public Object getQualityTypeId() {
            return qualityTypeId;
        }

        public void setQualityTypeId(Object qualityTypeId) {
            this.qualityTypeId = qualityTypeId;
        }

        public Object getQualityTypeName() {
            return qualityTypeName;
        }

        public void setQualityTypeName(Object qualityTypeName) {
            this.qualityTypeName = qualityTypeName;
        }

        public Object getProjectIdLimit() {
            return projectIdLimit;
        }

        public void setProjectIdLimit(Object projectIdLimit) {
            this.projectIdLimit = projectIdLimit;
        }
    }

    /**
     * Same layout as QualityCountsBean with security in place of quality, so code reading both
     * lists can handle them in parallel.
     */
    public static class SecurityCountsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int securityResultType;
        private int securityResultTypeCount;
        /**
         * Object-typed like its quality counterpart: any value, including null, may be stored, so
         * callers must check the type before casting.
         */
        private Object securityTypeCount;
        private int securityTypePercent;
        private Object securityTypeId;
        private Object securityTypeName;
        /**
         * Same name and Object type as the field in QualityCountsBean, but the two are separate
         * fields that nothing keeps equal.
         */
        private Object projectIdLimit;

        public int getSecurityResultType() {
            return securityResultType;
        }

        public void setSecurityResultType(int securityResultType) {
            this.securityResultType = securityResultType;
        }

        public int getSecurityResultTypeCount() {
            return securityResultTypeCount;
        }

        public void setSecurityResultTypeCount(int securityResultTypeCount) {
            this.securityResultTypeCount = securityResultTypeCount;
        }

        public Object getSecurityTypeCount() {
            return securityTypeCount;
        }

        public void setSecurityTypeCount(Object securityTypeCount) {
            this.securityTypeCount = securityTypeCount;
        }

        public int getSecurityTypePercent() {
            return securityTypePercent;
        }

        public void setSecurityTypePercent(int securityTypePercent) {
            this.securityTypePercent = securityTypePercent;
        }

        public Object getSecurityTypeId() {
            return securityTypeId;
        }

        public void setSecurityTypeId(Object securityTypeId) {
            this.securityTypeId = securityTypeId;
        }

        public Object getSecurityTypeName() {
            return securityTypeName;
        }

        public void setSecurityTypeName(Object securityTypeName) {
            this.securityTypeName = securityTypeName;
        }

        public Object getProjectIdLimit() {
            return projectIdLimit;
        }

        public void setProjectIdLimit(Object projectIdLimit) {
            this.projectIdLimit = projectIdLimit;
        }
    }

}
