/*
 * Describes a company's role context as a tree of plain beans. The tree holds the role type,
 * company id and status, a set of IfCompanyBean flags, one ProjectBean record, the project
 * department, and a ProjectMessageBean that wraps project summary data with today's and tomorrow's
 * weather. Every type is only getters and setters over private fields, with no logic and no
 * checks. Nested beans stay null until set, so a caller walking
 * getProjectMessage().getData().getWeatherInfo().getTomorrow() must test each step for null.
 * Numeric fields keep Java's defaults, except companyRoleType.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CompanyRoleTypeBean extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at -1 instead of the int default 0. An instance whose role type was never set
     * therefore reads -1, which callers can tell apart from a real value of 0. setCompanyRoleType
     * overwrites it with no range check.
     */
    private int companyRoleType = -1;
    private int companyId;
    private int companyStatus;
    /**
     * Unlike the int companyStatus above, this status is a plain true/false flag that defaults to
     * false.
     */
    private boolean constructionStatus;
    /**
     * Stays null until setIfCompany is called. Once it is set, any flag inside that was never
     * assigned reads false.
     */
    private IfCompanyBean ifCompany;
    /**
     * The project record and projectMessage each carry their own projectId, projectName and
     * projectType. Nothing here keeps the two copies in step, so they can disagree if set from
     * different sources.
     */
    private ProjectBean project;
    /**
     * The department id defaults to 0 and its name to null when unset. The two values are stored
     * independently.
     */
    private int projectDepartmentId;
    private String projectDepartmentName;
    private ProjectMessageBean projectMessage;

    public int getCompanyId() {
        return companyId;
    }

    public int getCompanyRoleType() {
        return companyRoleType;
    }

    public int getCompanyStatus() {
        return companyStatus;
    }

    public IfCompanyBean getIfCompany() {
        return ifCompany;
    }

    public ProjectBean getProject() {
        return project;
    }

    public int getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public String getProjectDepartmentName() {
        return projectDepartmentName;
    }

    public ProjectMessageBean getProjectMessage() {
        return projectMessage;
    }

    public boolean isConstructionStatus() {
        return constructionStatus;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    /**
     * Replaces the -1 default with whatever is passed, including negative values.
     */
    public void setCompanyRoleType(int companyRoleType) {
        this.companyRoleType = companyRoleType;
    }

    public void setCompanyStatus(int companyStatus) {
        this.companyStatus = companyStatus;
    }

    public void setConstructionStatus(boolean constructionStatus) {
        this.constructionStatus = constructionStatus;
    }

    public void setIfCompany(IfCompanyBean ifCompany) {
        this.ifCompany = ifCompany;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    public void setProjectDepartmentId(int projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    public void setProjectDepartmentName(String projectDepartmentName) {
        this.projectDepartmentName = projectDepartmentName;
    }

    public void setProjectMessage(ProjectMessageBean projectMessage) {
        this.projectMessage = projectMessage;
    }

    /**
     * Only a wrapper around one DataBean. getData returns null until setData has run, so there is
     * one extra level to null-check before any project summary value can be read.
     */
    public static class ProjectMessageBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Project summary values. duration and nowDuration are ints, while dayPercent is a String
         * kept exactly as received; nothing here computes a percentage from the two durations.
         */
        public static class DataBean {

            public static ChangeQuickRedirect changeQuickRedirect;

            private int projectId;
            private String projectName;
            private int duration;
            /**
             * buildArea and contractFund are doubles and default to 0.0, unlike ProjectBean, where
             * totalFund is held as a String.
             */
            private double buildArea;
            private double contractFund;
            private String dayPercent;
            private int nowDuration;
            private WeatherInfoBean weatherInfo;
            /**
             * The estimated begin and end dates are longs and read 0 when unset, so a 0 here means
             * no value was ever stored.
             */
            private long estimateBeginDate;
            private long estimateEndDate;
            /**
             * projectType is set independently of ProjectBean.projectType. Its accessors sit after
             * the others but behave the same way.
             */
            private int projectType;

            public double getBuildArea() {
                return buildArea;
            }

            public double getContractFund() {
                return contractFund;
            }

            public String getDayPercent() {
                return dayPercent;
            }

            public int getDuration() {
                return duration;
            }

            public long getEstimateBeginDate() {
                return estimateBeginDate;
            }

            public long getEstimateEndDate() {
                return estimateEndDate;
            }

            public int getNowDuration() {
                return nowDuration;
            }

            public int getProjectId() {
                return projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public WeatherInfoBean getWeatherInfo() {
                return weatherInfo;
            }

            public void setBuildArea(double buildArea) {
                this.buildArea = buildArea;
            }

            public void setContractFund(double contractFund) {
                this.contractFund = contractFund;
            }

            public void setDayPercent(String dayPercent) {
                this.dayPercent = dayPercent;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setEstimateBeginDate(long estimateBeginDate) {
                this.estimateBeginDate = estimateBeginDate;
            }

            public void setEstimateEndDate(long estimateEndDate) {
                this.estimateEndDate = estimateEndDate;
            }

            public void setNowDuration(int nowDuration) {
                this.nowDuration = nowDuration;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setWeatherInfo(WeatherInfoBean weatherInfo) {
                this.weatherInfo = weatherInfo;
            }

            public int getProjectType() {
                return projectType;
            }

            public void setProjectType(int projectType) {
                this.projectType = projectType;
            }

            /**
             * Current weather, with every field stored as a String exactly as received. Values
             * that look numeric, such as temp, pm25 and aqi, must be parsed by the caller before
             * any arithmetic.
             */
            public static class WeatherInfoBean {

                public static ChangeQuickRedirect changeQuickRedirect;

                private String temp;
                private String weather;
                private String wind;
                private String pm25;
                private String status;
                private String aqi;
                private String city;
                private String weatherimg;
                /**
                 * Next-day forecast. It stays null until setTomorrow is called, independently of
                 * the other weather fields.
                 */
                private TomorrowBean tomorrow;

                public String getAqi() {
                    return aqi;
                }

                public String getCity() {
                    return city;
                }

                public String getPm25() {
                    return pm25;
                }

                public String getStatus() {
                    return status;
                }

                public String getTemp() {
                    return temp;
                }

                public TomorrowBean getTomorrow() {
                    return tomorrow;
                }

                public String getWeather() {
                    return weather;
                }

                public String getWeatherimg() {
                    return weatherimg;
                }

                public String getWind() {
                    return wind;
                }

                public void setAqi(String aqi) {
                    this.aqi = aqi;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setPm25(String pm25) {
                    this.pm25 = pm25;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setTemp(String temp) {
                    this.temp = temp;
                }

                public void setTomorrow(TomorrowBean tomorrow) {
                    this.tomorrow = tomorrow;
                }

                public void setWeather(String weather) {
                    this.weather = weather;
                }

                public void setWeatherimg(String weatherimg) {
                    this.weatherimg = weatherimg;
                }

                public void setWind(String wind) {
                    this.wind = wind;
                }

                /**
                 * A subset of the WeatherInfoBean fields (temp, weather, weatherimg and wind) for
                 * the next day. It is a separate class with no relation to WeatherInfoBean, so one
                 * cannot stand in for the other.
                 */
                public static class TomorrowBean {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    private String temp;
                    private String weather;
                    private String weatherimg;
                    private String wind;

                    public String getTemp() {
                        return temp;
                    }

                    public String getWeather() {
                        return weather;
                    }

                    public String getWeatherimg() {
                        return weatherimg;
                    }

                    public String getWind() {
                        return wind;
                    }

                    public void setTemp(String temp) {
                        this.temp = temp;
                    }

                    public void setWeather(String weather) {
                        this.weather = weather;
                    }

                    public void setWeatherimg(String weatherimg) {
                        this.weatherimg = weatherimg;
                    }

                    public void setWind(String wind) {
                        this.wind = wind;
                    }
                }
            }
        }
    }

    /**
     * A full project record holding amounts, dates, region and classification values. Each field
     * is stored and returned unchanged, and nothing derives one field from another: projectStatus,
     * projectType and structureType are raw ints, and the region name, full name and id are set
     * independently.
     */
    public static class ProjectBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String addressDetail;
        private String approvalCode;
        /**
         * beginDate and endDate are typed Object, unlike realBeginDate and realEndDate, which are
         * longs. Their getters return whatever was stored, so callers must check the runtime type,
         * and null, before casting.
         */
        private Object beginDate;
        private double buildArea;
        private double buildFund;
        private String buildMode;
        private String buildScale;
        private int createCompanyId;
        private int createCompanyRoleType;
        /**
         * createTime, realBeginDate and realEndDate are longs that read 0 when unset.
         */
        private long createTime;
        private int createUserId;
        private Object endDate;
        private boolean ifWisdom;
        private String projectCode;
        private String projectDescription;
        /**
         * projectFund, buildFund and buildArea are doubles, but totalFund is a String. Comparing
         * or summing the amounts therefore requires parsing totalFund first, and a null totalFund
         * has to be handled separately.
         */
        private double projectFund;
        private int projectId;
        private String projectName;
        /**
         * Stored as the given double with no range enforced, so values outside any expected scale
         * pass through unchanged.
         */
        private double projectProcess;
        private String projectPurpose;
        /**
         * A raw int with no mapping here; its meaning lies with whatever code reads it.
         */
        private int projectStatus;
        private int projectType;
        private long realBeginDate;
        private long realEndDate;
        private String regionFullName;
        private int regionId;
        private String regionName;
        private int structureType;
        private String totalFund;

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getApprovalCode() {
            return approvalCode;
        }

        public Object getBeginDate() {
            return beginDate;
        }

        public double getBuildArea() {
            return buildArea;
        }

        public double getBuildFund() {
            return buildFund;
        }

        public String getBuildMode() {
            return buildMode;
        }

        public String getBuildScale() {
            return buildScale;
        }

        public int getCreateCompanyId() {
            return createCompanyId;
        }

        public int getCreateCompanyRoleType() {
            return createCompanyRoleType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public Object getEndDate() {
            return endDate;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getProjectDescription() {
            return projectDescription;
        }

        public double getProjectFund() {
            return projectFund;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public double getProjectProcess() {
            return projectProcess;
        }

        public String getProjectPurpose() {
            return projectPurpose;
        }

        public int getProjectStatus() {
            return projectStatus;
        }

        public int getProjectType() {
            return projectType;
        }

        public long getRealBeginDate() {
            return realBeginDate;
        }

        public long getRealEndDate() {
            return realEndDate;
        }

        public String getRegionFullName() {
            return regionFullName;
        }

        public int getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public int getStructureType() {
            return structureType;
        }

        public String getTotalFund() {
            return totalFund;
        }

        public boolean isIfWisdom() {
            return ifWisdom;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setApprovalCode(String approvalCode) {
            this.approvalCode = approvalCode;
        }

        /**
         * Accepts any object, matching the Object type of the field, so a later getBeginDate
         * caller cannot assume one particular type.
         */
        public void setBeginDate(Object beginDate) {
            this.beginDate = beginDate;
        }

        public void setBuildArea(double buildArea) {
            this.buildArea = buildArea;
        }

        public void setBuildFund(double buildFund) {
            this.buildFund = buildFund;
        }

        public void setBuildMode(String buildMode) {
            this.buildMode = buildMode;
        }

        public void setBuildScale(String buildScale) {
            this.buildScale = buildScale;
        }

        public void setCreateCompanyId(int createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public void setCreateCompanyRoleType(int createCompanyRoleType) {
            this.createCompanyRoleType = createCompanyRoleType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public void setIfWisdom(boolean ifWisdom) {
            this.ifWisdom = ifWisdom;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public void setProjectDescription(String projectDescription) {
            this.projectDescription = projectDescription;
        }

        public void setProjectFund(double projectFund) {
            this.projectFund = projectFund;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectProcess(double projectProcess) {
            this.projectProcess = projectProcess;
        }

        public void setProjectPurpose(String projectPurpose) {
            this.projectPurpose = projectPurpose;
        }

        public void setProjectStatus(int projectStatus) {
            this.projectStatus = projectStatus;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setRealBeginDate(long realBeginDate) {
            this.realBeginDate = realBeginDate;
        }

        public void setRealEndDate(long realEndDate) {
            this.realEndDate = realEndDate;
        }

        public void setRegionFullName(String regionFullName) {
            this.regionFullName = regionFullName;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setStructureType(int structureType) {
            this.structureType = structureType;
        }

        public void setTotalFund(String totalFund) {
            this.totalFund = totalFund;
        }
    }

    /**
     * Five independent booleans, all false by default. Nothing here prevents several from being
     * true at once or requires any of them to be true.
     */
    public static class IfCompanyBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private boolean build;
        private boolean construction;
        private boolean design;
        private boolean government;
        private boolean supervision;

        public boolean isBuild() {
            return build;
        }

        public boolean isConstruction() {
            return construction;
        }

        public boolean isDesign() {
            return design;
        }

        public boolean isGovernment() {
            return government;
        }

        public boolean isSupervision() {
            return supervision;
        }

        public void setBuild(boolean build) {
            this.build = build;
        }

        public void setConstruction(boolean construction) {
            this.construction = construction;
        }

        public void setDesign(boolean design) {
            this.design = design;
        }

        public void setGovernment(boolean government) {
            this.government = government;
        }

        public void setSupervision(boolean supervision) {
            this.supervision = supervision;
        }
    }
}
