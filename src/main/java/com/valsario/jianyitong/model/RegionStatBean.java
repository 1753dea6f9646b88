/*
 * Holds per-region statistics as a result model: a list of DataBean entries, each pairing a
 * region's id and name with a project count and several project fields. Its only logic is
 * DataBean.toString. That method first asks PatchProxy whether a replacement is installed and
 * otherwise builds a readable string from the fields.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RegionStatBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until set; the setter stores the given list reference itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without a RegionStatBean instance.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int projectCount;
        private String regionName;
        /**
         * These project fields are typed as Object, so they can hold any value, including null,
         * and are printed through their own toString.
         */
        private Object projectFundAmount;
        private Object projectId;
        private Object projectType;
        private int regionId;
        private Object projectName;

        public int getProjectCount() {
            return projectCount;
        }

        public void setProjectCount(int projectCount) {
            this.projectCount = projectCount;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public Object getProjectFundAmount() {
            return projectFundAmount;
        }

        public void setProjectFundAmount(Object projectFundAmount) {
            this.projectFundAmount = projectFundAmount;
        }

        public Object getProjectId() {
            return projectId;
        }

        public void setProjectId(Object projectId) {
            this.projectId = projectId;
        }

        public Object getProjectType() {
            return projectType;
        }

        public void setProjectType(Object projectType) {
            this.projectType = projectType;
        }

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public Object getProjectName() {
            return projectName;
        }

        public void setProjectName(Object projectName) {
            this.projectName = projectName;
        }

        @Override
        public String toString() {
            // When PatchProxy.isSupport reports support for this method, the string comes from
            // accessDispatch and the concatenation below never runs; both calls are given the same
            // arguments and must stay in step.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2136, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2136, null,
                        String.class);
            }
            // Fields are printed in a different order from their declaration; a null regionName
            // prints as the text null inside the quotes.
            return "DataBean{" +
                    "regionName='" + regionName + '\'' +
                    ", regionId=" + regionId +
                    ", projectCount=" + projectCount +
                    ", projectType=" + projectType +
                    ", projectId=" + projectId +
                    ", projectName=" + projectName +
                    ", projectFundAmount=" + projectFundAmount +
                    '}';
        }
    }
}
