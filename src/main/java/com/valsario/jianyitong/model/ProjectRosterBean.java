/*
 * Describes a project roster: a privilegeType value plus a UsersBean that sorts people into five
 * separate lists named supervision, government, build, construction and design. Every list holds
 * the same Bean type, so a person record looks alike whatever group it sits in. Each Bean may
 * carry a ProjectDepartmentBean that describes its department. All classes are plain holders whose
 * setters store references unchanged. Only Bean overrides toString, and it checks for a Robust
 * patch first.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProjectRosterBean extends BaseResultModel {

    /**
     * Patch hook for this class. Nothing in this class consults it because toString is not
     * overridden here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored as given with no range check. An unset value reads 0, the same as a real 0.
     */
    private int privilegeType;
    /**
     * Null until set; nothing creates an empty UsersBean by default.
     */
    private UsersBean users;

    public int getPrivilegeType() {
        return privilegeType;
    }

    public UsersBean getUsers() {
        return users;
    }

    public void setPrivilegeType(int privilegeType) {
        this.privilegeType = privilegeType;
    }

    public void setUsers(UsersBean users) {
        this.users = users;
    }

    /**
     * The five groups are independent lists, and each may be null on its own. Nothing here stops
     * the same person from appearing in more than one group.
     */
    public static class UsersBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Each group is its own list reference, so a setter replaces only that group and leaves
         * the other four as they were.
         */
        private List<Bean> supervision;
        private List<Bean> government;
        private List<Bean> build;
        private List<Bean> construction;
        private List<Bean> design;

        public List<Bean> getBuild() {
            return build;
        }

        public List<Bean> getConstruction() {
            return construction;
        }

        public List<Bean> getDesign() {
            return design;
        }

        public List<Bean> getGovernment() {
            return government;
        }

        public List<Bean> getSupervision() {
            return supervision;
        }

        public void setBuild(List<Bean> build) {
            this.build = build;
        }

        public void setConstruction(List<Bean> construction) {
            this.construction = construction;
        }

        public void setDesign(List<Bean> design) {
            this.design = design;
        }

        public void setGovernment(List<Bean> government) {
            this.government = government;
        }

        public void setSupervision(List<Bean> supervision) {
            this.supervision = supervision;
        }

        /**
         * Person record shared by all five groups, with its own patch hook.
         */
        public static class Bean {

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * userId and type read 0 when unset, while the String fields read null.
             */
            private int userId;
            private String userName;
            private String mobile;
            private String avatarImgUrl;
            private int type;
            private String headLetter;
            /**
             * Department of this person; null when none was set.
             */
            private ProjectDepartmentBean projectDepartment;

            public String getAvatarImgUrl() {
                return avatarImgUrl;
            }

            public String getHeadLetter() {
                return headLetter;
            }

            public String getMobile() {
                return mobile;
            }

            public ProjectDepartmentBean getProjectDepartment() {
                return projectDepartment;
            }

            public int getType() {
                return type;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setAvatarImgUrl(String avatarImgUrl) {
                this.avatarImgUrl = avatarImgUrl;
            }

            public void setHeadLetter(String headLetter) {
                this.headLetter = headLetter;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setProjectDepartment(ProjectDepartmentBean projectDepartment) {
                this.projectDepartment = projectDepartment;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            @Override
            public String toString() {
                // Patch check with this method's own number; the same arguments go to both calls.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2112, null, String.class)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2112, null, String.class);
                }

                // The department is printed through its own toString. ProjectDepartmentBean does
                // not override that method, so it appears as Object's default class name and hash
                // code instead of its fields.
                return "Bean{" +
                        "userId=" + userId +
                        ", userName='" + userName + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", avatarImgUrl='" + avatarImgUrl + '\'' +
                        ", type=" + type +
                        ", headLetter='" + headLetter + '\'' +
                        ", projectDepartment=" + projectDepartment +
                        '}';
            }

            /**
             * Department record with ids for itself, its project, its parent department and its
             * company, plus a name and three flags.
             */
            public static class ProjectDepartmentBean {

                public static ChangeQuickRedirect changeQuickRedirect;

                private int projectDepartmentId;
                private int projectId;
                private String projectDepartmentName;
                /**
                 * Links to another department by id only. Nothing here resolves or checks that
                 * link, and an unset value reads 0.
                 */
                private int parentProjectDepartmentId;
                private int companyId;
                /**
                 * All three flags are false when never set.
                 */
                private boolean ifRoot;
                private boolean ifProjectDepartmentAvailable;
                private boolean ifJob;

                public int getCompanyId() {
                    return companyId;
                }

                /**
                 * This getter uses the get prefix while ifRoot and ifJob use is, so keep each
                 * accessor name exactly as written when editing.
                 */
                public boolean getIfProjectDepartmentAvailable() {
                    return ifProjectDepartmentAvailable;
                }

                public int getParentProjectDepartmentId() {
                    return parentProjectDepartmentId;
                }

                public int getProjectDepartmentId() {
                    return projectDepartmentId;
                }

                public String getProjectDepartmentName() {
                    return projectDepartmentName;
                }

                public int getProjectId() {
                    return projectId;
                }

                public boolean isIfJob() {
                    return ifJob;
                }

                public boolean isIfRoot() {
                    return ifRoot;
                }

                public void setCompanyId(int companyId) {
                    this.companyId = companyId;
                }

                public void setIfJob(boolean ifJob) {
                    this.ifJob = ifJob;
                }

                public void setIfProjectDepartmentAvailable(boolean ifProjectDepartmentAvailable) {
                    this.ifProjectDepartmentAvailable = ifProjectDepartmentAvailable;
                }

                public void setIfRoot(boolean ifRoot) {
                    this.ifRoot = ifRoot;
                }

                public void setParentProjectDepartmentId(int parentProjectDepartmentId) {
                    this.parentProjectDepartmentId = parentProjectDepartmentId;
                }

                public void setProjectDepartmentId(int projectDepartmentId) {
                    this.projectDepartmentId = projectDepartmentId;
                }

                public void setProjectDepartmentName(String projectDepartmentName) {
                    this.projectDepartmentName = projectDepartmentName;
                }

                public void setProjectId(int projectId) {
                    this.projectId = projectId;
                }
            }
        }
    }

}
