/*
 * Holds a department-selection response as a tree: a list of root nodes, each pairing one
 * department record with a list of child nodes of the same type, nested to any depth. Code reading
 * it starts at getProjectDepartmentTrees and recurses through each node's own list. The department
 * records carry ids that link a child to its parent, plus a mutable checked flag and a clone that
 * gives a shallow copy. Only clone routes through the Robust patch check; every other member is a
 * plain accessor.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProjectSelectDepartmentBean extends BaseResultModel{

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Roots of the department tree; the field has no default, so it stays null until set.
     */
    private List<ProjectDepartmentTrees> projectDepartmentTrees;

    public List<ProjectDepartmentTrees> getProjectDepartmentTrees() {
        return projectDepartmentTrees;
    }

    public void setProjectDepartmentTrees(List<ProjectDepartmentTrees> projectDepartmentTrees) {
        this.projectDepartmentTrees = projectDepartmentTrees;
    }

    /**
     * Tree node: one department plus its children, which are nodes of this same type, so depth is
     * limited only by the data.
     */
    public static class ProjectDepartmentTrees {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ProjectDepartment projectDepartment;
        /**
         * Child nodes; a walker must treat null here as "no children", because nothing in this
         * class ever fills the field.
         */
        private List<ProjectDepartmentTrees> projectDepartmentTrees;

        public ProjectDepartment getProjectDepartment() {
            return projectDepartment;
        }

        public void setProjectDepartment(ProjectDepartment projectDepartment) {
            this.projectDepartment = projectDepartment;
        }

        public List<ProjectDepartmentTrees> getProjectDepartmentTrees() {return projectDepartmentTrees;
        }

        public void setProjectDepartmentTrees(List<ProjectDepartmentTrees> projectDepartmentTrees) {
            this.projectDepartmentTrees = projectDepartmentTrees;
        }

    }

    /**
     * Department record. It implements Cloneable so that the super.clone call in clone succeeds
     * instead of throwing CloneNotSupportedException.
     */
    public static class ProjectDepartment implements Cloneable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean ifJob;
        /**
         * Typed as Object, so whatever value the deserializer produced is kept as-is and callers
         * must check its runtime type before use.
         */
        private Object ifProjectDepartmentAvailable;
        private int projectDepartmentId;
        private String projectDepartmentName;
        private String parentProjectDepartmentId;
        private long projectId;
        private boolean ifRoot;
        private int companyId;
        /**
         * Unlike the other fields, this is a mutable flag that the setter can flip after loading.
         * A clone carries its own copy, so toggling it on the clone leaves the original unchanged.
         */
        private boolean checked;

        /**
         * When PatchProxy.isSupport reports a patch for this method, the call goes to
         * PatchProxy.accessDispatch and the body below is skipped. Both calls pass the same
         * arguments.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            // Robust hotfix dispatch
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2115, null, Object.class)) {
                return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2115, null,
                        Object.class);
            }
            // Object.clone makes a shallow copy. Primitives and String references are copied, but
            // the ifProjectDepartmentAvailable object is shared between the original and the copy.
            return super.clone();
        }

        public boolean isIfJob() {
            return ifJob;
        }

        public void setIfJob(boolean ifJob) {
            this.ifJob = ifJob;
        }

        public Object getIfProjectDepartmentAvailable() {
            return ifProjectDepartmentAvailable;
        }

        public void setIfProjectDepartmentAvailable(Object ifProjectDepartmentAvailable) {
            this.ifProjectDepartmentAvailable = ifProjectDepartmentAvailable;
        }

        public int getProjectDepartmentId() {
            return projectDepartmentId;
        }

        public void setProjectDepartmentId(int projectDepartmentId) {
            this.projectDepartmentId = projectDepartmentId;
        }

        public String getProjectDepartmentName() {
            return projectDepartmentName;
        }

        public void setProjectDepartmentName(String projectDepartmentName) {
            this.projectDepartmentName = projectDepartmentName;
        }

        public String getParentProjectDepartmentId() {
            return parentProjectDepartmentId;
        }

        public void setParentProjectDepartmentId(String parentProjectDepartmentId) {
            this.parentProjectDepartmentId = parentProjectDepartmentId;
        }

        public long getProjectId() {
            return projectId;
        }

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }

        public boolean isIfRoot() {
            return ifRoot;
        }

        public void setIfRoot(boolean ifRoot) {
            this.ifRoot = ifRoot;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
