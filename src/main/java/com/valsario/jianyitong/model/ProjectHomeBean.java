/*
 * Holds one project's home-screen data as a three-level chain of plain holders: ProjectHomeBean
 * wraps a ProjectRootHomeBean, which carries the project figures and a WeatherInfo, which in turn
 * carries the current readings and a TomorrowBean. Nothing is computed or validated, so each
 * getter returns exactly what the matching setter or a field-populating deserializer last stored,
 * and unset references stay null. The nested types are inner (non-static) classes, so constructing
 * one with new needs an instance of the type that encloses it. Each level has its own static
 * changeQuickRedirect hook field, and no method here reads any of them.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class ProjectHomeBean {
    /**
     * Static hook slot for the Robust hot-patch runtime; no method in this class consults it, so
     * it stays unused unless outside code assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public as well as reachable through getData and setData, so it can be read or replaced
     * directly; null until assigned.
     */
    public ProjectRootHomeBean data;

    public ProjectRootHomeBean getData() {
        return data;
    }

    public void setData(ProjectRootHomeBean data) {
        this.data = data;
    }

    /**
     * Inner class, so creating one with new requires an existing ProjectHomeBean, as in outer.new
     * ProjectRootHomeBean().
     */
    public class ProjectRootHomeBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stored as text rather than a number, so any arithmetic on the area needs parsing by the
         * caller.
         */
        private String buildArea;
        private double contractFund;
        private double dayPercent;
        private int duration;
        /**
         * Both estimate dates are raw long values with no unit handling here; they read 0 when
         * never set, and nothing checks that the begin value is below the end value.
         */
        private long estimateBeginDate;
        private long estimateEndDate;
        /**
         * nowDuration and duration are independent ints, and no code here keeps nowDuration within
         * duration.
         */
        private int nowDuration;
        private int projectId;
        private String projectName;
        private int projectType;
        /**
         * Null until set, so a chain such as getWeatherInfo().getTomorrow() must guard both levels
         * against null.
         */
        private WeatherInfo weatherInfo;

        public String getBuildArea() {
            return buildArea;
        }

        public double getContractFund() {
            return contractFund;
        }

        public double getDayPercent() {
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

        public int getProjectType() {
            return projectType;
        }

        public WeatherInfo getWeatherInfo() {
            return weatherInfo;
        }

        public void setBuildArea(String buildArea) {
            this.buildArea = buildArea;
        }

        public void setContractFund(double contractFund) {
            this.contractFund = contractFund;
        }

        public void setDayPercent(double dayPercent) {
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

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setWeatherInfo(WeatherInfo weatherInfo) {
            this.weatherInfo = weatherInfo;
        }

        /**
         * Every reading is kept as a String, so values such as temp, aqi or pm25 come back in
         * whatever text form was stored, with no parsing or range check.
         */
        public class WeatherInfo {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String aqi;
            private String city;
            private String pm25;
            private String status;
            private String temp;
            /**
             * Next-day values nested one level deeper; null when absent.
             */
            private TomorrowBean tomorrow;
            private String weather;
            private String weatherimg;
            private String wind;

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
             * Same display fields as the enclosing WeatherInfo minus the air-quality ones; as an
             * inner class it needs a WeatherInfo instance to be constructed with new.
             */
            public class TomorrowBean {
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
