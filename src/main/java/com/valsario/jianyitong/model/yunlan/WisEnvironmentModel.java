/*
 * Holds a result built from several parts: one current station reading with doubles, particulate
 * day values and averages, integer alarm totals, a list of stations, and five series of timed
 * entries for PM2.5, PM10, noise, air temperature and daily alarm counts. WisEnvironmentModel
 * keeps one reference to each part. Every nested static class is a flat holder whose getters and
 * setters return or store values unchanged, with no validation, copying or derived values. No call
 * order is needed: an unset reference reads back as null and an unset primitive as zero or false.
 */
package com.valsario.jianyitong.model.yunlan;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * Adds nine reference fields on top of BaseResultModel, and the class creates none of them itself.
 * Each getter therefore returns null until its setter has run; for example, getPm25().size()
 * throws NullPointerException if setPm25 was never called.
 */
public class WisEnvironmentModel extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The snapshot for a single station, whose readings are doubles, unlike the float values used
     * by the Pm10Bean, Pm25Bean and NoiseListBean series.
     */
    private OneEnvironmentalMonitoringDateBean oneEnvironmentalMonitoringDate;

    /**
     * Mixes float day values with averages typed Object, so not every field in it can be read as a
     * number without a type check.
     */
    private Pm10AndPm25AvgBean pm10AndPm25Avg;

    /**
     * Totals are int here, while each daysAlarmCount entry uses the separate
     * EquipmentAlarmCountBeanX with float counts. The same count printed from each gives "3" and
     * "3.0" respectively.
     */
    private EquipmentAlarmCountBean equipmentAlarmCount;

    /**
     * The station list sits one level down, so reaching it takes
     * getAllEnvironmentMonitoring().getH(), with a null check at both steps.
     */
    private AllEnvironmentMonitoringBean allEnvironmentMonitoring;

    /**
     * Each element has a String time and four measurement slots, and only the slot that matches
     * the list (pm25Data here) is numeric. Entries keep the order of the list that was set,
     * because nothing here sorts them or parses the time strings.
     */
    private List<Pm25Bean> pm25;

    private List<Pm10Bean> pm10;

    /**
     * Each element's numeric value is noiseData, a float; the other three slots are Object.
     */
    private List<NoiseListBean>noiseList;

    /**
     * Each element pairs a time with float alarm counts, unlike the int totals in
     * equipmentAlarmCount.
     */
    private List<DaysAlarmCountBean>daysAlarmCount;

    /**
     * Each element's numeric value is temperatureData, a double rather than the float used by the
     * other series.
     */
    private List<AirTemperatureListBean>airTemperatureList;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * what every later getter call sees.
     */
    public List<AirTemperatureListBean> getAirTemperatureList() {
        return airTemperatureList;
    }

    public AllEnvironmentMonitoringBean getAllEnvironmentMonitoring() {
        return allEnvironmentMonitoring;
    }

    public List<DaysAlarmCountBean> getDaysAlarmCount() {
        return daysAlarmCount;
    }

    public EquipmentAlarmCountBean getEquipmentAlarmCount() {
        return equipmentAlarmCount;
    }

    public List<NoiseListBean> getNoiseList() {
        return noiseList;
    }

    public OneEnvironmentalMonitoringDateBean getOneEnvironmentalMonitoringDate() {
        return oneEnvironmentalMonitoringDate;
    }

    public List<Pm10Bean> getPm10() {
        return pm10;
    }

    public Pm10AndPm25AvgBean getPm10AndPm25Avg() {
        return pm10AndPm25Avg;
    }

    public List<Pm25Bean> getPm25() {
        return pm25;
    }

    /**
     * Keeps the reference it is given: passing null clears the field, and later edits to the
     * caller's list show through this model.
     */
    public void setAirTemperatureList(List<AirTemperatureListBean> airTemperatureList) {
        this.airTemperatureList = airTemperatureList;
    }

    public void setAllEnvironmentMonitoring(AllEnvironmentMonitoringBean allEnvironmentMonitoring) {
        this.allEnvironmentMonitoring = allEnvironmentMonitoring;
    }

    public void setDaysAlarmCount(List<DaysAlarmCountBean> daysAlarmCount) {
        this.daysAlarmCount = daysAlarmCount;
    }

    public void setEquipmentAlarmCount(EquipmentAlarmCountBean equipmentAlarmCount) {
        this.equipmentAlarmCount = equipmentAlarmCount;
    }

    public void setNoiseList(List<NoiseListBean> noiseList) {
        this.noiseList = noiseList;
    }

    public void setOneEnvironmentalMonitoringDate(OneEnvironmentalMonitoringDateBean oneEnvironmentalMonitoringDate) {
        this.oneEnvironmentalMonitoringDate = oneEnvironmentalMonitoringDate;
    }

    public void setPm10(List<Pm10Bean> pm10) {
        this.pm10 = pm10;
    }

    public void setPm10AndPm25Avg(Pm10AndPm25AvgBean pm10AndPm25Avg) {
        this.pm10AndPm25Avg = pm10AndPm25Avg;
    }

    public void setPm25(List<Pm25Bean> pm25) {
        this.pm25 = pm25;
    }

    /**
     * Only temperatureData is a primitive here, so an entry whose temperature was never set reads
     * 0.0, the same as a real reading of zero.
     */
    public static class AirTemperatureListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * An Object slot accepts any value. Reading it as a number needs an instanceof check or a
         * cast, and a cast to the wrong type throws ClassCastException.
         */
        private Object noiseData;

        private Object pm10Data;

        private Object pm25Data;

        private double temperatureData;

        /**
         * Stored exactly as given. A plain String comparison orders text rather than time, so
         * "9:00" sorts after "10:00" unless every entry pads its fields to the same width.
         */
        private String time;

        public Object getNoiseData() {
            return noiseData;
        }

        public Object getPm10Data() {
            return pm10Data;
        }

        public Object getPm25Data() {
            return pm25Data;
        }

        public double getTemperatureData() {
            return temperatureData;
        }

        public String getTime() {
            return time;
        }

        public void setNoiseData(Object noiseData) {
            this.noiseData = noiseData;
        }

        public void setPm10Data(Object pm10Data) {
            this.pm10Data = pm10Data;
        }

        public void setPm25Data(Object pm25Data) {
            this.pm25Data = pm25Data;
        }

        public void setTemperatureData(double temperatureData) {
            this.temperatureData = temperatureData;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Pairs one time string with a nested set of per-day counts. getEquipmentAlarmCount() returns
     * null until setEquipmentAlarmCount runs.
     */
    public static class DaysAlarmCountBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private EquipmentAlarmCountBeanX equipmentAlarmCount;

        private String time;

        public EquipmentAlarmCountBeanX getEquipmentAlarmCount() {
            return equipmentAlarmCount;
        }

        public String getTime() {
            return time;
        }

        public void setEquipmentAlarmCount(EquipmentAlarmCountBeanX equipmentAlarmCount) {
            this.equipmentAlarmCount = equipmentAlarmCount;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * A float-typed counterpart of the outer EquipmentAlarmCountBean with the same three count
         * names. Converting a count to int with a cast truncates, so 2.9f becomes 2.
         */
        public static class EquipmentAlarmCountBeanX {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * A float holds whole numbers exactly only up to 16777216; one more, 16777217, is
             * stored as 16777216.
             */
            private float noiseCount;

            private float pm10Count;

            private float pm25Count;

            public float getNoiseCount() {
                return noiseCount;
            }

            public float getPm10Count() {
                return pm10Count;
            }

            public float getPm25Count() {
                return pm25Count;
            }

            public void setNoiseCount(float noiseCount) {
                this.noiseCount = noiseCount;
            }

            public void setPm10Count(float pm10Count) {
                this.pm10Count = pm10Count;
            }

            public void setPm25Count(float pm25Count) {
                this.pm25Count = pm25Count;
            }
        }
    }

    /**
     * One point of the PM10 series, whose value is pm10Data and whose other slots are Object.
     */
    public static class Pm10Bean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Object noiseData;

        /**
         * When widened to double, a float keeps its binary rounding: 0.1f becomes
         * 0.10000000149011612, so compare floats with a tolerance rather than with ==.
         */
        private float pm10Data;

        private Object pm25Data;

        private Object temperatureData;

        private String time;

        public Object getNoiseData() {
            return noiseData;
        }

        public float getPm10Data() {
            return pm10Data;
        }

        public Object getPm25Data() {
            return pm25Data;
        }

        public Object getTemperatureData() {
            return temperatureData;
        }

        public String getTime() {
            return time;
        }

        public void setNoiseData(Object noiseData) {
            this.noiseData = noiseData;
        }

        public void setPm10Data(float pm10Data) {
            this.pm10Data = pm10Data;
        }

        public void setPm25Data(Object pm25Data) {
            this.pm25Data = pm25Data;
        }

        public void setTemperatureData(Object temperatureData) {
            this.temperatureData = temperatureData;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * One point of the PM2.5 series, built the same way as Pm10Bean except that pm25Data is the
     * float slot.
     */
    public static class Pm25Bean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Object noiseData;

        private Object pm10Data;

        /**
         * Defaults to 0.0f when unset, so a missing value cannot be told from a measured zero.
         */
        private float pm25Data;

        private Object temperatureData;

        private String time;

        public Object getNoiseData() {
            return noiseData;
        }

        public Object getPm10Data() {
            return pm10Data;
        }

        public float getPm25Data() {
            return pm25Data;
        }

        public Object getTemperatureData() {
            return temperatureData;
        }

        public String getTime() {
            return time;
        }

        public void setNoiseData(Object noiseData) {
            this.noiseData = noiseData;
        }

        public void setPm10Data(Object pm10Data) {
            this.pm10Data = pm10Data;
        }

        public void setPm25Data(float pm25Data) {
            this.pm25Data = pm25Data;
        }

        public void setTemperatureData(Object temperatureData) {
            this.temperatureData = temperatureData;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * One point of the noise series, built the same way as Pm10Bean except that noiseData is the
     * float slot.
     */
    public static class NoiseListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Holds float precision only, about seven significant digits, less than the double noise
         * field in OneEnvironmentalMonitoringDateBean.
         */
        private float noiseData;

        private Object pm10Data;

        private Object pm25Data;

        private Object temperatureData;

        private String time;

        public float getNoiseData() {
            return noiseData;
        }

        public Object getPm10Data() {
            return pm10Data;
        }

        public Object getPm25Data() {
            return pm25Data;
        }

        public Object getTemperatureData() {
            return temperatureData;
        }

        public String getTime() {
            return time;
        }

        public void setNoiseData(float noiseData) {
            this.noiseData = noiseData;
        }

        public void setPm10Data(Object pm10Data) {
            this.pm10Data = pm10Data;
        }

        public void setPm25Data(Object pm25Data) {
            this.pm25Data = pm25Data;
        }

        public void setTemperatureData(Object temperatureData) {
            this.temperatureData = temperatureData;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Readings for one station held as primitives, so every unset field reads back as 0, 0.0 or
     * false, never as null; only the name can be null.
     */
    public static class OneEnvironmentalMonitoringDateBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private double airTemperature;

        /**
         * An int id that defaults to 0 when unset. It has the same type as the id in HBean, so the
         * two can be compared with ==.
         */
        private int environmentMonitoringId;

        private String environmentMonitoringName;

        private double humidity;

        /**
         * Defaults to false, so an instance whose flag was never set reads as not online.
         */
        private boolean ifOnline;

        private double noise;

        private double pm10;

        private double pm25;

        private double windSpeed;

        public double getAirTemperature() {
            return airTemperature;
        }

        public int getEnvironmentMonitoringId() {
            return environmentMonitoringId;
        }

        public String getEnvironmentMonitoringName() {
            return environmentMonitoringName;
        }

        public double getHumidity() {
            return humidity;
        }

        public double getNoise() {
            return noise;
        }

        public double getPm10() {
            return pm10;
        }

        public double getPm25() {
            return pm25;
        }

        public double getWindSpeed() {
            return windSpeed;
        }

        /**
         * The getter follows the is-prefix form for a boolean, so the accessor pair is isIfOnline
         * and setIfOnline.
         */
        public boolean isIfOnline() {
            return ifOnline;
        }

        public void setAirTemperature(double airTemperature) {
            this.airTemperature = airTemperature;
        }

        public void setEnvironmentMonitoringId(int environmentMonitoringId) {
            this.environmentMonitoringId = environmentMonitoringId;
        }

        public void setEnvironmentMonitoringName(String environmentMonitoringName) {
            this.environmentMonitoringName = environmentMonitoringName;
        }

        public void setHumidity(double humidity) {
            this.humidity = humidity;
        }

        public void setIfOnline(boolean ifOnline) {
            this.ifOnline = ifOnline;
        }

        public void setNoise(double noise) {
            this.noise = noise;
        }

        public void setPm10(double pm10) {
            this.pm10 = pm10;
        }

        public void setPm25(double pm25) {
            this.pm25 = pm25;
        }

        public void setWindSpeed(double windSpeed) {
            this.windSpeed = windSpeed;
        }
    }

    /**
     * Integer totals for three measurement kinds. Each defaults to 0, so an unset count and a real
     * zero look the same.
     */
    public static class EquipmentAlarmCountBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int noiseCount;

        private int pm10Count;

        private int pm25Count;

        public int getNoiseCount() {
            return noiseCount;
        }

        public int getPm10Count() {
            return pm10Count;
        }

        public int getPm25Count() {
            return pm25Count;
        }

        public void setNoiseCount(int noiseCount) {
            this.noiseCount = noiseCount;
        }

        public void setPm10Count(int pm10Count) {
            this.pm10Count = pm10Count;
        }

        public void setPm25Count(int pm25Count) {
            this.pm25Count = pm25Count;
        }
    }

    /**
     * The two day values are floats, while the four averages are Object and may hold any type or
     * null.
     */
    public static class Pm10AndPm25AvgBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private float dayPm10;

        /**
         * The day value and the day average differ in type: getDayPm10() always returns a float,
         * but this field needs a type check before use as a number.
         */
        private Object dayPm10Avg;

        private float dayPm25;

        private Object dayPm25Avg;

        private Object monthPm10Avg;

        private Object monthPm25Avg;

        public float getDayPm10() {
            return dayPm10;
        }

        public Object getDayPm10Avg() {
            return dayPm10Avg;
        }

        public float getDayPm25() {
            return dayPm25;
        }

        public Object getDayPm25Avg() {
            return dayPm25Avg;
        }

        public Object getMonthPm10Avg() {
            return monthPm10Avg;
        }

        public Object getMonthPm25Avg() {
            return monthPm25Avg;
        }

        public void setDayPm10(float dayPm10) {
            this.dayPm10 = dayPm10;
        }

        public void setDayPm10Avg(Object dayPm10Avg) {
            this.dayPm10Avg = dayPm10Avg;
        }

        public void setDayPm25(float dayPm25) {
            this.dayPm25 = dayPm25;
        }

        public void setDayPm25Avg(Object dayPm25Avg) {
            this.dayPm25Avg = dayPm25Avg;
        }

        public void setMonthPm10Avg(Object monthPm10Avg) {
            this.monthPm10Avg = monthPm10Avg;
        }

        public void setMonthPm25Avg(Object monthPm25Avg) {
            this.monthPm25Avg = monthPm25Avg;
        }
    }

    /**
     * A wrapper with a single list field, so a caller unwraps it once before iterating the
     * stations.
     */
    public static class AllEnvironmentMonitoringBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A list of HBean entries. getH returns this same reference and setH replaces it, both
         * without copying.
         */
        private List<HBean> H;

        public List<HBean> getH() {
            return H;
        }

        public void setH(List<HBean> list) {
            H = list;
        }

        /**
         * A station record in which only the id (int) and name (String) are typed. The other 27
         * fields are Object, so each must be type-checked before it is used as a number, flag or
         * text.
         */
        public static class HBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private Object createTime;

            private Object deviceUniqueCode;

            /**
             * Defaults to 0 when unset, like the id in OneEnvironmentalMonitoringDateBean.
             */
            private int environmentMonitoringId;

            private String environmentMonitoringName;

            private Object humidityThreshold;

            private Object ifAvailable;

            /**
             * Typed Object here but boolean in OneEnvironmentalMonitoringDateBean. Casting this
             * value to Boolean and unboxing it throws NullPointerException when the field is null.
             */
            private Object ifOnline;

            /**
             * The ifSensor flags are all Object, so a test such as
             * Boolean.TRUE.equals(getIfSensorNoise()) reads null and any non-Boolean value as
             * false without throwing.
             */
            private Object ifSensorHumidity;

            private Object ifSensorNoise;

            private Object ifSensorPm10;

            private Object ifSensorPm25;

            private Object ifSensorPressure;

            private Object ifSensorRain;

            private Object ifSensorTempature;

            private Object ifSensorTsp;

            private Object ifSensorWindDirection;

            private Object ifSensorWindSpeed;

            /**
             * Coordinates are Object, so their numeric form depends on the runtime type stored,
             * such as Double or String.
             */
            private Object latitude;

            private Object longtitude;

            /**
             * Each threshold is Object and is returned exactly as stored. Comparing a reading
             * against it needs a numeric conversion first.
             */
            private Object noiseThreshold;

            private Object pm10Threshold;

            private Object pm25Threshold;

            private Object pressureThreshold;

            private Object projectId;

            private Object rainThreshold;

            private Object supplierId;

            private Object tempatureThreshold;

            private Object tspThreshold;

            private Object windSpeedThreshold;

            /**
             * Every getter in HBean returns its field unchanged, including null for any field
             * never set.
             */
            public Object getCreateTime() {
                return createTime;
            }

            public Object getDeviceUniqueCode() {
                return deviceUniqueCode;
            }

            public int getEnvironmentMonitoringId() {
                return environmentMonitoringId;
            }

            public String getEnvironmentMonitoringName() {
                return environmentMonitoringName;
            }

            public Object getHumidityThreshold() {
                return humidityThreshold;
            }

            public Object getIfAvailable() {
                return ifAvailable;
            }

            public Object getIfOnline() {
                return ifOnline;
            }

            public Object getIfSensorHumidity() {
                return ifSensorHumidity;
            }

            public Object getIfSensorNoise() {
                return ifSensorNoise;
            }

            public Object getIfSensorPm10() {
                return ifSensorPm10;
            }

            public Object getIfSensorPm25() {
                return ifSensorPm25;
            }

            public Object getIfSensorPressure() {
                return ifSensorPressure;
            }

            public Object getIfSensorRain() {
                return ifSensorRain;
            }

            public Object getIfSensorTempature() {
                return ifSensorTempature;
            }

            public Object getIfSensorTsp() {
                return ifSensorTsp;
            }

            public Object getIfSensorWindDirection() {
                return ifSensorWindDirection;
            }

            public Object getIfSensorWindSpeed() {
                return ifSensorWindSpeed;
            }

            public Object getLatitude() {
                return latitude;
            }

            public Object getLongtitude() {
                return longtitude;
            }

            public Object getNoiseThreshold() {
                return noiseThreshold;
            }

            public Object getPm10Threshold() {
                return pm10Threshold;
            }

            public Object getPm25Threshold() {
                return pm25Threshold;
            }

            public Object getPressureThreshold() {
                return pressureThreshold;
            }

            public Object getProjectId() {
                return projectId;
            }

            public Object getRainThreshold() {
                return rainThreshold;
            }

            public Object getSupplierId() {
                return supplierId;
            }

            public Object getTempatureThreshold() {
                return tempatureThreshold;
            }

            public Object getTspThreshold() {
                return tspThreshold;
            }

            public Object getWindSpeedThreshold() {
                return windSpeedThreshold;
            }

            /**
             * Every setter in HBean stores the argument as given, without checking its type or
             * range.
             */
            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setDeviceUniqueCode(Object deviceUniqueCode) {
                this.deviceUniqueCode = deviceUniqueCode;
            }

            public void setEnvironmentMonitoringId(int environmentMonitoringId) {
                this.environmentMonitoringId = environmentMonitoringId;
            }

            public void setEnvironmentMonitoringName(String environmentMonitoringName) {
                this.environmentMonitoringName = environmentMonitoringName;
            }

            public void setHumidityThreshold(Object humidityThreshold) {
                this.humidityThreshold = humidityThreshold;
            }

            public void setIfAvailable(Object ifAvailable) {
                this.ifAvailable = ifAvailable;
            }

            public void setIfOnline(Object ifOnline) {
                this.ifOnline = ifOnline;
            }

            public void setIfSensorHumidity(Object ifSensorHumidity) {
                this.ifSensorHumidity = ifSensorHumidity;
            }

            public void setIfSensorNoise(Object ifSensorNoise) {
                this.ifSensorNoise = ifSensorNoise;
            }

            public void setIfSensorPm10(Object ifSensorPm10) {
                this.ifSensorPm10 = ifSensorPm10;
            }

            public void setIfSensorPm25(Object ifSensorPm25) {
                this.ifSensorPm25 = ifSensorPm25;
            }

            public void setIfSensorPressure(Object ifSensorPressure) {
                this.ifSensorPressure = ifSensorPressure;
            }

            public void setIfSensorRain(Object ifSensorRain) {
                this.ifSensorRain = ifSensorRain;
            }

            public void setIfSensorTempature(Object ifSensorTempature) {
                this.ifSensorTempature = ifSensorTempature;
            }

            public void setIfSensorTsp(Object ifSensorTsp) {
                this.ifSensorTsp = ifSensorTsp;
            }

            public void setIfSensorWindDirection(Object ifSensorWindDirection) {
                this.ifSensorWindDirection = ifSensorWindDirection;
            }

            public void setIfSensorWindSpeed(Object ifSensorWindSpeed) {
                this.ifSensorWindSpeed = ifSensorWindSpeed;
            }

            public void setLatitude(Object latitude) {
                this.latitude = latitude;
            }

            public void setLongtitude(Object longtitude) {
                this.longtitude = longtitude;
            }

            public void setNoiseThreshold(Object noiseThreshold) {
                this.noiseThreshold = noiseThreshold;
            }

            public void setPm10Threshold(Object pm10Threshold) {
                this.pm10Threshold = pm10Threshold;
            }

            public void setPm25Threshold(Object pm25Threshold) {
                this.pm25Threshold = pm25Threshold;
            }

            public void setPressureThreshold(Object pressureThreshold) {
                this.pressureThreshold = pressureThreshold;
            }

            public void setProjectId(Object projectId) {
                this.projectId = projectId;
            }

            public void setRainThreshold(Object rainThreshold) {
                this.rainThreshold = rainThreshold;
            }

            public void setSupplierId(Object supplierId) {
                this.supplierId = supplierId;
            }

            public void setTempatureThreshold(Object tempatureThreshold) {
                this.tempatureThreshold = tempatureThreshold;
            }

            public void setTspThreshold(Object tspThreshold) {
                this.tspThreshold = tspThreshold;
            }

            /**
             * Accepts any Object, so a String and a Number are both stored without complaint.
             */
            public void setWindSpeedThreshold(Object windSpeedThreshold) {
                this.windSpeedThreshold = windSpeedThreshold;
            }
        }
    }
}
