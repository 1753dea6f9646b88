/*
 * Holds a list of per-region rows, each with a region id and name, project, quality and security
 * counts, and a sum.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class Chart extends BaseResultModel {

    /**
     * Package-private, so code in the same package can read or replace it without the setter.
     */
    List<ChartDatas> data;

    public List<ChartDatas> getData() {
        return data;
    }

    public void setData(List<ChartDatas> data) {
        this.data = data;
    }

    /**
     * Not static, so each ChartDatas needs an enclosing Chart instance and is created as chart.new
     * ChartDatas().
     */
    public class ChartDatas {

        /**
         * These fields have package access, so code in the same package can set them directly
         * without the setters.
         */
        int projectCount;
        int qualityCount;
        int regionId;
        String regionName;
        int securityCount;
        /**
         * Stored as given; setting the other counts never recomputes it, so it can disagree with
         * them.
         */
        int sum;

        public int getProjectCount() {
            return projectCount;
        }

        public int getQualityCount() {
            return qualityCount;
        }

        public int getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public int getSecurityCount() {
            return securityCount;
        }

        public int getSum() {
            return sum;
        }

        public void setProjectCount(int projectCount) {
            this.projectCount = projectCount;
        }

        public void setQualityCount(int qualityCount) {
            this.qualityCount = qualityCount;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setSecurityCount(int securityCount) {
            this.securityCount = securityCount;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }
}
