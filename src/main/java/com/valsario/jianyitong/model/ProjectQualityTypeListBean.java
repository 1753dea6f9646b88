/*
 * Carries the list of quality types: the outer bean wraps a list of ProjectQualityTypeBean, and
 * each entry holds an id, a name and a projectIdLimit value. The nested bean can only be built
 * through its three-argument constructor, while the outer one keeps the implicit no-argument
 * constructor. Both toString methods defer to an installed Robust patch before building their own
 * text.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProjectQualityTypeListBean extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set. No empty default is supplied, so readers must allow for null.
     */
    private List<ProjectQualityTypeBean> projectQualityTypeList;

    public List<ProjectQualityTypeBean> getProjectQualityTypeList() {
        return projectQualityTypeList;
    }

    public void setProjectQualityTypeList(List<ProjectQualityTypeBean> projectQualityTypeList) {
        this.projectQualityTypeList = projectQualityTypeList;
    }


    @Override
    public String toString() {
        // Both calls use the same arguments and method number so that the check and the dispatch
        // refer to this one method.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2110, null, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2110, null, String.class);
        }

        return "ProjectQualityTypeListBean{" +
                "projectQualityTypeList=" + projectQualityTypeList +
                '}';
    }

    public static class ProjectQualityTypeBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private int qualityTypeId;
        private String qualityTypeName;
        private int projectIdLimit;

        /**
         * This is the only constructor, so every instance starts with all three values supplied.
         * Declaring it removes the implicit no-argument constructor, so new
         * ProjectQualityTypeBean() does not compile.
         */
        public ProjectQualityTypeBean(int qualityTypeId, String qualityTypeName,
                                      int projectIdLimit) {
            super();
            this.qualityTypeId = qualityTypeId;
            this.qualityTypeName = qualityTypeName;
            this.projectIdLimit = projectIdLimit;
        }

        public int getProjectIdLimit() {
            return projectIdLimit;
        }

        public int getQualityTypeId() {
            return qualityTypeId;
        }

        public String getQualityTypeName() {
            return qualityTypeName;
        }

        public void setProjectIdLimit(int projectIdLimit) {
            this.projectIdLimit = projectIdLimit;
        }

        public void setQualityTypeId(int qualityTypeId) {
            this.qualityTypeId = qualityTypeId;
        }

        public void setQualityTypeName(String qualityTypeName) {
            this.qualityTypeName = qualityTypeName;
        }


        @Override
        public String toString() {
            // Uses a method number distinct from the outer toString, so patches for the two are
            // told apart.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2111, null, String.class)){
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2111, null, String.class);
            }

            // A null name prints as qualityTypeName='null'. The two ints print bare, and an id
            // that was never given a different value shows as its constructor argument.
            return "ProjectQualityTypeBean{" +
                    "qualityTypeId=" + qualityTypeId +
                    ", qualityTypeName='" + qualityTypeName + '\'' +
                    ", projectIdLimit=" + projectIdLimit +
                    '}';
        }
    }

}
