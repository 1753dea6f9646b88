/*
 * Carries the list of security types: the outer bean wraps a list of ProjectSecurityTypeBean, and
 * each entry holds an id, a name and a projectIdLimit value. It mirrors the quality type list, but
 * its element class keeps the implicit no-argument constructor and is filled through setters. Both
 * toString methods let an installed Robust patch handle the call before building their own text.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProjectSecurityType extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set; there is no empty default.
     */
    private List<ProjectSecurityTypeBean> projectSecurityType;

    public List<ProjectSecurityTypeBean> getProjectSecurityType() {
        return projectSecurityType;
    }

    public void setProjectSecurityType(List<ProjectSecurityTypeBean> projectSecurityType) {
        this.projectSecurityType = projectSecurityType;
    }


    @Override
    public String toString() {
        // Both calls share one method number so the check and the dispatch match.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2113, null, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2113, null, String.class);
        }

        return "ProjectSecurityType{" +
                "projectSecurityType=" + projectSecurityType +
                '}';
    }

    public static class ProjectSecurityTypeBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Ints read 0 and the name reads null until set.
         */
        private int securityTypeId;
        private String securityTypeName;
        private int projectIdLimit;

        public int getProjectIdLimit() {
            return projectIdLimit;
        }

        public int getSecurityTypeId() {
            return securityTypeId;
        }

        public String getSecurityTypeName() {
            return securityTypeName;
        }

        public void setProjectIdLimit(int projectIdLimit) {
            this.projectIdLimit = projectIdLimit;
        }

        public void setSecurityTypeId(int securityTypeId) {
            this.securityTypeId = securityTypeId;
        }

        public void setSecurityTypeName(String securityTypeName) {
            this.securityTypeName = securityTypeName;
        }

        @Override
        public String toString() {
            // Uses its own method number, separate from the outer class's toString.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2114, null, String.class)){
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2114, null, String.class);
            }

            // A null name prints as securityTypeName='null'; the ints print bare.
            return "ProjectSecurityTypeBean{" +
                    "securityTypeId=" + securityTypeId +
                    ", securityTypeName='" + securityTypeName + '\'' +
                    ", projectIdLimit=" + projectIdLimit +
                    '}';
        }
    }


}
