/*
 * Holds a parsed "other information" record for a project. The root OtherInfo wraps a single
 * DataBean. The DataBean pairs one InformationBean, which holds licence, planning, record, quality
 * and security registration details, with a list of key/value ProjectCustom rows. Every type is a
 * plain bean with getters and setters and no checks. Each setter overwrites its field and each
 * getter returns it unchanged. Each class also carries a Robust ChangeQuickRedirect hook, but no
 * method in this file consults it, so patches never reroute these accessors.
 */
package com.valsario.jianyitong.model.info;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class OtherInfo {
    /**
     * Robust hot-patch hook for this class. It is null by default, and no method in OtherInfo
     * reads it, so it has no effect on the accessors below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData is called, so callers that walk getData().getInformation() must check
     * each level for null first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload container. Both members are independent and may be null on their own, and nothing
     * here ties the projectId inside information to the projectId values in the custom rows.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private InformationBean information;
        /**
         * Holds OtherInfo.ProjectCustom, the top-level nested class further down, not the
         * same-named class inside ProjectBaseInfo.DataBean, so lists from the two models cannot be
         * assigned to each other. The setter stores the given list reference as is.
         */
        private List<ProjectCustom> projectCustom;

        public InformationBean getInformation() {
            return information;
        }

        public void setInformation(InformationBean information) {
            this.information = information;
        }

        public List<ProjectCustom> getProjectCustom() {
            return projectCustom;
        }

        public void setProjectCustom(List<ProjectCustom> projectCustom) {
            this.projectCustom = projectCustom;
        }

        /**
         * Registration details grouped as code, date and issuing organization triples (licence,
         * planview, record, quality, security), plus a site designation, planning permit and
         * building permit code. Codes and organizations are Strings that read null when unset.
         * Dates are longs that read 0 when unset.
         */
        public static class InformationBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String licenceCode;
            /**
             * A primitive long, so an unset date and a stored 0 look the same. Code that formats
             * this value must decide what 0 means.
             */
            private long licenceDate;
            private String licenceOrganization;
            private String planviewCode;
            private String siteDesignationMemorandumCode;
            private String planningPermitCode;
            private String buildingPermitCode;
            private String recordCode;
            private long recordDate;
            private String recordOrganization;
            private String planviewOrganization;
            private long planviewDate;

            /**
             * Primitive int defaulting to 0, so a record that never received a project id reports
             * 0, not null.
             */
            private int projectId;
            //质量监督接口编号
            private String qualityCode;
            //质量监督注册时间
            private long qualityDate;
            //质量监督注册机关
            private String qualityOrganization;
            //安全监督接口编号
            private String securityCode;
            //安全监督注册时间
            private long securityDate;
            //安全监督注册机关
            private String securityOrganization;

            public String getLicenceCode() {
                return licenceCode;
            }

            public void setLicenceCode(String licenceCode) {
                this.licenceCode = licenceCode;
            }

            public long getLicenceDate() {
                return licenceDate;
            }

            public void setLicenceDate(long licenceDate) {
                this.licenceDate = licenceDate;
            }

            public String getLicenceOrganization() {
                return licenceOrganization;
            }

            public void setLicenceOrganization(String licenceOrganization) {
                this.licenceOrganization = licenceOrganization;
            }

            public String getPlanviewCode() {
                return planviewCode;
            }

            public void setPlanviewCode(String planviewCode) {
                this.planviewCode = planviewCode;
            }

            public String getSiteDesignationMemorandumCode() {
                return siteDesignationMemorandumCode;
            }

            public void setSiteDesignationMemorandumCode(String siteDesignationMemorandumCode) {
                this.siteDesignationMemorandumCode = siteDesignationMemorandumCode;
            }

            public String getPlanningPermitCode() {
                return planningPermitCode;
            }

            public void setPlanningPermitCode(String planningPermitCode) {
                this.planningPermitCode = planningPermitCode;
            }

            public String getBuildingPermitCode() {
                return buildingPermitCode;
            }

            public void setBuildingPermitCode(String buildingPermitCode) {
                this.buildingPermitCode = buildingPermitCode;
            }

            public String getRecordCode() {
                return recordCode;
            }

            public void setRecordCode(String recordCode) {
                this.recordCode = recordCode;
            }

            public long getRecordDate() {
                return recordDate;
            }

            public void setRecordDate(long recordDate) {
                this.recordDate = recordDate;
            }

            public String getRecordOrganization() {
                return recordOrganization;
            }

            public void setRecordOrganization(String recordOrganization) {
                this.recordOrganization = recordOrganization;
            }

            public String getPlanviewOrganization() {
                return planviewOrganization;
            }

            public void setPlanviewOrganization(String planviewOrganization) {
                this.planviewOrganization = planviewOrganization;
            }

            public long getPlanviewDate() {
                return planviewDate;
            }

            public void setPlanviewDate(long planviewDate) {
                this.planviewDate = planviewDate;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public String getQualityCode() {
                return qualityCode;
            }

            public void setQualityCode(String qualityCode) {
                this.qualityCode = qualityCode;
            }

            public long getQualityDate() {
                return qualityDate;
            }

            public void setQualityDate(long qualityDate) {
                this.qualityDate = qualityDate;
            }

            public String getQualityOrganization() {
                return qualityOrganization;
            }

            public void setQualityOrganization(String qualityOrganization) {
                this.qualityOrganization = qualityOrganization;
            }

            public String getSecurityCode() {
                return securityCode;
            }

            public void setSecurityCode(String securityCode) {
                this.securityCode = securityCode;
            }

            public long getSecurityDate() {
                return securityDate;
            }

            public void setSecurityDate(long securityDate) {
                this.securityDate = securityDate;
            }

            public String getSecurityOrganization() {
                return securityOrganization;
            }

            public void setSecurityOrganization(String securityOrganization) {
                this.securityOrganization = securityOrganization;
            }
        }
    }

    /**
     * One custom key/value entry attached to a project. It is declared directly in OtherInfo, not
     * inside DataBean, yet DataBean's list refers to it. Its numeric fields are primitives that
     * read 0 when unset, and its key and value read null.
     */
    public static class ProjectCustom {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Raw integer role code, kept as is. No method in this file turns it into a label.
         */
        private int projectCompanyRoleType;
        private int projectCustomId;
        private String projectCustomKey;
        private String projectCustomValue;
        private int projectId;

        public int getProjectCompanyRoleType() {
            return projectCompanyRoleType;
        }

        public void setProjectCompanyRoleType(int projectCompanyRoleType) {
            this.projectCompanyRoleType = projectCompanyRoleType;
        }

        public int getProjectCustomId() {
            return projectCustomId;
        }

        public void setProjectCustomId(int projectCustomId) {
            this.projectCustomId = projectCustomId;
        }

        public String getProjectCustomKey() {
            return projectCustomKey;
        }

        public void setProjectCustomKey(String projectCustomKey) {
            this.projectCustomKey = projectCustomKey;
        }

        public String getProjectCustomValue() {
            return projectCustomValue;
        }

        public void setProjectCustomValue(String projectCustomValue) {
            this.projectCustomValue = projectCustomValue;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }
    }
}
