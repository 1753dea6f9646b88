/*
 * Holds one page of environmental-monitoring devices and each device's configuration: ids, project
 * and supplier, location, availability and online flags, which sensors it has, and the alarm
 * threshold for each measure. The outer class pairs a BasePageBean with a list of
 * EnvironmentMonitoringListBean, and each bean is a plain holder with no checks. Fields whose
 * sample value is null are typed Object, while fields the sample fills have concrete types, so
 * callers must test and cast the Object fields themselves. Each class carries a static Robust
 * ChangeQuickRedirect field.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Paged device-list response; adds the page and the list to whatever BaseResultModel defines.
 */
public class EnvironmentalDeviceListModel extends BaseResultModel {

    /**
     * page : {"currentPage":1,"pageSize":10,"total":1}
     * environmentMonitoringList : [{"environmentMonitoringId":1,"deviceUniqueCode":"002","projectId":1,"environmentMonitoringName":"环境监测仪器","supplierId":1,"longtitude":null,"latitude":null,"ifAvailable":false,"ifOnline":false,"ifSensorRain":null,"ifSensorPm25":null,"ifSensorPm10":null,"ifSensorTempature":null,"ifSensorHumidity":null,"ifSensorWindDirection":null,"ifSensorWindSpeed":null,"ifSensorNoise":null,"ifSensorTsp":null,"ifSensorPressure":null,"humidityThreshold":null,"pm25Threshold":null,"pm10Threshold":null,"noiseThreshold":90,"tspThreshold":null,"rainThreshold":null,"pressureThreshold":null,"tempatureThreshold":null,"windSpeedThreshold":null}]
     */

    private BasePageBean page;
    /**
     * Devices on this page. In the sample, the page reports total 1 and pageSize 10, and the list
     * holds one device.
     */
    private List<EnvironmentMonitoringListBean> environmentMonitoringList;
    /**
     * Static Robust hook shared by all instances; it holds none of the response data.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setPage is called.
     */
    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * Returns the stored list itself; no copy is made here or in the setter.
     */
    public List<EnvironmentMonitoringListBean> getEnvironmentMonitoringList() {
        return environmentMonitoringList;
    }

    public void setEnvironmentMonitoringList(List<EnvironmentMonitoringListBean> environmentMonitoringList) {
        this.environmentMonitoringList = environmentMonitoringList;
    }

    /**
     * Configuration of one device. Unlike the device beans in EnvironmentCompany, it holds no
     * readings, only identity, location, flags and thresholds.
     */
    public static class EnvironmentMonitoringListBean {
        /**
         * environmentMonitoringId : 1
         * deviceUniqueCode : 002
         * projectId : 1
         * environmentMonitoringName : 环境监测仪器
         * supplierId : 1
         * longtitude : null
         * latitude : null
         * ifAvailable : false
         * ifOnline : false
         * ifSensorRain : null
         * ifSensorPm25 : null
         * ifSensorPm10 : null
         * ifSensorTempature : null
         * ifSensorHumidity : null
         * ifSensorWindDirection : null
         * ifSensorWindSpeed : null
         * ifSensorNoise : null
         * ifSensorTsp : null
         * ifSensorPressure : null
         * humidityThreshold : null
         * pm25Threshold : null
         * pm10Threshold : null
         * noiseThreshold : 90
         * tspThreshold : null
         * rainThreshold : null
         * pressureThreshold : null
         * tempatureThreshold : null
         * windSpeedThreshold : null
         */

        private int environmentMonitoringId;
        /**
         * Kept as a String, so a code such as the sample's 002 keeps its leading zeros, which an
         * int would drop.
         */
        private String deviceUniqueCode;
        /**
         * An int, so an unset project reads as 0.
         */
        private int projectId;
        private String environmentMonitoringName;
        private int supplierId;
        /**
         * Not in the sample payload. It stays null unless set, while supplierId reads 0 when
         * unset.
         */
        private String supplierName;
        /**
         * Typed Object and null in the sample. Whatever is stored comes back uncast, so callers
         * must check for null and for the actual type before using it as a coordinate; the same
         * holds for latitude.
         */
        private Object longtitude;
        private Object latitude;
        /**
         * Both flags are plain booleans that default to false. The sample sends false for each, so
         * an absent value can't be told from a sent false.
         */
        private boolean ifAvailable;
        private boolean ifOnline;
        /**
         * The ten ifSensor flags are Object rather than boolean, so they can hold null, which
         * every one does in the sample. Callers must handle null as its own case and cast non-null
         * values.
         */
        private Object ifSensorRain;
        private Object ifSensorPm25;
        private Object ifSensorPm10;
        private Object ifSensorTempature;
        private Object ifSensorHumidity;
        private Object ifSensorWindDirection;
        private Object ifSensorWindSpeed;
        private Object ifSensorNoise;
        private Object ifSensorTsp;
        private Object ifSensorPressure;
        /**
         * Thresholds other than noise are Object and null in the sample, so each needs a null
         * check and a cast before it can be compared with a reading.
         */
        private Object humidityThreshold;
        private Object pm25Threshold;
        private Object pm10Threshold;
        /**
         * The only threshold with a concrete type, int, matching the sample's 90. Unlike the
         * Object thresholds, it reads as 0 when unset, so a 0 can't be told from no threshold.
         */
        private int noiseThreshold;
        private Object tspThreshold;
        private Object rainThreshold;
        private Object pressureThreshold;
        private Object tempatureThreshold;
        private Object windSpeedThreshold;
        /**
         * Not in the sample; held as a raw String with no parsing.
         */
        private String createTime;
        public static ChangeQuickRedirect changeQuickRedirect;

        public int getEnvironmentMonitoringId() {
            return environmentMonitoringId;
        }

        public void setEnvironmentMonitoringId(int environmentMonitoringId) {
            this.environmentMonitoringId = environmentMonitoringId;
        }

        public String getDeviceUniqueCode() {
            return deviceUniqueCode;
        }

        public void setDeviceUniqueCode(String deviceUniqueCode) {
            this.deviceUniqueCode = deviceUniqueCode;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getEnvironmentMonitoringName() {
            return environmentMonitoringName;
        }

        public void setEnvironmentMonitoringName(String environmentMonitoringName) {
            this.environmentMonitoringName = environmentMonitoringName;
        }

        public int getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(int supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        /**
         * Returns the stored Object unchanged; the caller decides how to interpret it.
         */
        public Object getLongtitude() {
            return longtitude;
        }

        public void setLongtitude(Object longtitude) {
            this.longtitude = longtitude;
        }

        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public boolean isIfAvailable() {
            return ifAvailable;
        }

        public void setIfAvailable(boolean ifAvailable) {
            this.ifAvailable = ifAvailable;
        }

        public boolean isIfOnline() {
            return ifOnline;
        }

        public void setIfOnline(boolean ifOnline) {
            this.ifOnline = ifOnline;
        }

        public Object getIfSensorRain() {
            return ifSensorRain;
        }

        public void setIfSensorRain(Object ifSensorRain) {
            this.ifSensorRain = ifSensorRain;
        }

        public Object getIfSensorPm25() {
            return ifSensorPm25;
        }

        public void setIfSensorPm25(Object ifSensorPm25) {
            this.ifSensorPm25 = ifSensorPm25;
        }

        public Object getIfSensorPm10() {
            return ifSensorPm10;
        }

        public void setIfSensorPm10(Object ifSensorPm10) {
            this.ifSensorPm10 = ifSensorPm10;
        }

        public Object getIfSensorTempature() {
            return ifSensorTempature;
        }

        public void setIfSensorTempature(Object ifSensorTempature) {
            this.ifSensorTempature = ifSensorTempature;
        }

        public Object getIfSensorHumidity() {
            return ifSensorHumidity;
        }

        public void setIfSensorHumidity(Object ifSensorHumidity) {
            this.ifSensorHumidity = ifSensorHumidity;
        }

        public Object getIfSensorWindDirection() {
            return ifSensorWindDirection;
        }

        public void setIfSensorWindDirection(Object ifSensorWindDirection) {
            this.ifSensorWindDirection = ifSensorWindDirection;
        }

        public Object getIfSensorWindSpeed() {
            return ifSensorWindSpeed;
        }

        public void setIfSensorWindSpeed(Object ifSensorWindSpeed) {
            this.ifSensorWindSpeed = ifSensorWindSpeed;
        }

        public Object getIfSensorNoise() {
            return ifSensorNoise;
        }

        public void setIfSensorNoise(Object ifSensorNoise) {
            this.ifSensorNoise = ifSensorNoise;
        }

        public Object getIfSensorTsp() {
            return ifSensorTsp;
        }

        public void setIfSensorTsp(Object ifSensorTsp) {
            this.ifSensorTsp = ifSensorTsp;
        }

        public Object getIfSensorPressure() {
            return ifSensorPressure;
        }

        public void setIfSensorPressure(Object ifSensorPressure) {
            this.ifSensorPressure = ifSensorPressure;
        }

        public Object getHumidityThreshold() {
            return humidityThreshold;
        }

        public void setHumidityThreshold(Object humidityThreshold) {
            this.humidityThreshold = humidityThreshold;
        }

        public Object getPm25Threshold() {
            return pm25Threshold;
        }

        public void setPm25Threshold(Object pm25Threshold) {
            this.pm25Threshold = pm25Threshold;
        }

        public Object getPm10Threshold() {
            return pm10Threshold;
        }

        public void setPm10Threshold(Object pm10Threshold) {
            this.pm10Threshold = pm10Threshold;
        }

        /**
         * Returns an int, so comparing it with a double reading widens it, for example 90 becomes
         * 90.0.
         */
        public int getNoiseThreshold() {
            return noiseThreshold;
        }

        public void setNoiseThreshold(int noiseThreshold) {
            this.noiseThreshold = noiseThreshold;
        }

        public Object getTspThreshold() {
            return tspThreshold;
        }

        public void setTspThreshold(Object tspThreshold) {
            this.tspThreshold = tspThreshold;
        }

        public Object getRainThreshold() {
            return rainThreshold;
        }

        public void setRainThreshold(Object rainThreshold) {
            this.rainThreshold = rainThreshold;
        }

        public Object getPressureThreshold() {
            return pressureThreshold;
        }

        public void setPressureThreshold(Object pressureThreshold) {
            this.pressureThreshold = pressureThreshold;
        }

        public Object getTempatureThreshold() {
            return tempatureThreshold;
        }

        public void setTempatureThreshold(Object tempatureThreshold) {
            this.tempatureThreshold = tempatureThreshold;
        }

        public Object getWindSpeedThreshold() {
            return windSpeedThreshold;
        }

        public void setWindSpeedThreshold(Object windSpeedThreshold) {
            this.windSpeedThreshold = windSpeedThreshold;
        }

        /**
         * Returns the raw string; any date parsing is up to the caller.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
