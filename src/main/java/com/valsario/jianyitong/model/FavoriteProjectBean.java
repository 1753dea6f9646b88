/*
 * Holds a user's favorited projects as a list of ProjectsBean, each with id, name and description.
 * The list field is named companys, but its element type is ProjectsBean, and it starts empty.
 * Only the outer class overrides toString, deferring to a Robust patch when PatchProxy reports
 * one.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//我的收藏 --项目收藏
public class FavoriteProjectBean extends BaseResultModel implements Serializable {

    /**
     * Starts as an empty list, so getCompanys is non-null until null is set. The setter keeps the
     * caller's list as is.
     */
    private List<ProjectsBean> companys = new ArrayList<>();
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<ProjectsBean> getCompanys() {
        return companys;
    }

    public void setCompanys(List<ProjectsBean> companys) {
        this.companys = companys;
    }

    /**
     * Has no toString override, so inside the outer toString each element prints in the default
     * Object form: class name and hash code.
     */
    public static class ProjectsBean {

        private int projectId;
        private String projectName;
        private String projectDescription;
        public static ChangeQuickRedirect changeQuickRedirect;

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectDescription() {
            return projectDescription;
        }

        public void setProjectDescription(String projectDescription) {
            this.projectDescription = projectDescription;
        }
    }

    @Override
    public String toString() {
        // A patched result, when PatchProxy reports one, replaces the built string.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2011, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2011, null, String.class);
        }
        return "FavoriteProjectBean{" +
                "companys=" + companys +
                '}';
    }
}
