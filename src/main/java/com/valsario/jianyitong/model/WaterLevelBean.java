/*
 * Carries water-level data in four lists. One list holds real-time readings per gauge, and three
 * hold time-series groups named for today, the current month and the current year. The three
 * series lists share the TodayWaterLevelDataList type, and each group holds point readings and
 * averaged readings as WaterLevelDataVOList rows. Real-time rows use numeric and boolean fields,
 * while series rows keep the same readings mostly as String or Object, so code comparing them must
 * convert. The outer list fields are package-private, so code in this package can reach them
 * without the accessors.
 */
package com.valsario.jianyitong.model;

import java.util.ArrayList;

public class WaterLevelBean extends BaseResultModel {


    /**
     * Each WaterLevelRealTimeDataList instance is one row. The outer field of the same name holds
     * the list of them, and as an inner class each row needs an enclosing WaterLevelBean to be
     * created.
     */
    public class WaterLevelRealTimeDataList {

        private int waterLevelId;
        private String waterLevelName;
        private String electricPercentage;
        /**
         * waterLevelValue and rssi are doubles here but Strings in WaterLevelDataVOList. A series
         * value must be parsed to land here, for example "3.25" becomes 3.25.
         */
        private double waterLevelValue;
        /**
         * The threshold is a String while the value is a double, so a comparison parses the
         * threshold first. A reading of 3.2 against "3.0" gives 3.2 > 3.0, and Double.parseDouble
         * on a null threshold throws NullPointerException.
         */
        private String waterLevelValueThreshold;
        /**
         * ifOnline is a primitive boolean, so a row whose flag was never set reads as false. Its
         * getter follows the is-prefix form, isIfOnline.
         */
        private boolean ifOnline;
        private double rssi;
        private String signalStrengthGrade;
        /**
         * deviceUniqueCode is typed Object, so callers must check its runtime type before casting.
         */
        private Object deviceUniqueCode;
        private String deviceTime;

        public int getWaterLevelId() {
            return waterLevelId;
        }

        public void setWaterLevelId(int waterLevelId) {
            this.waterLevelId = waterLevelId;
        }

        public String getWaterLevelName() {
            return waterLevelName;
        }

        public void setWaterLevelName(String waterLevelName) {
            this.waterLevelName = waterLevelName;
        }

        public String getElectricPercentage() {
            return electricPercentage;
        }

        public void setElectricPercentage(String electricPercentage) {
            this.electricPercentage = electricPercentage;
        }

        public double getWaterLevelValue() {
            return waterLevelValue;
        }

        public void setWaterLevelValue(double waterLevelValue) {
            this.waterLevelValue = waterLevelValue;
        }

        public String getWaterLevelValueThreshold() {
            return waterLevelValueThreshold;
        }

        public void setWaterLevelValueThreshold(String waterLevelValueThreshold) {
            this.waterLevelValueThreshold = waterLevelValueThreshold;
        }

        public boolean isIfOnline() {
            return ifOnline;
        }

        public void setIfOnline(boolean ifOnline) {
            this.ifOnline = ifOnline;
        }

        public double getRssi() {
            return rssi;
        }

        public void setRssi(double rssi) {
            this.rssi = rssi;
        }

        public String getSignalStrengthGrade() {
            return signalStrengthGrade;
        }

        public void setSignalStrengthGrade(String signalStrengthGrade) {
            this.signalStrengthGrade = signalStrengthGrade;
        }

        public Object getDeviceUniqueCode() {
            return deviceUniqueCode;
        }

        public void setDeviceUniqueCode(Object deviceUniqueCode) {
            this.deviceUniqueCode = deviceUniqueCode;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }
    }

    public class TodayWaterLevelDataList {
        /**
         * isContorl is the only field given an initializer, an explicit false that matches the
         * default. Its accessors are isContorl and setContorl, so a bean-property name derived
         * from them is contorl.
         */
        private boolean isContorl = false;
        private int waterLevelId;
        private String timer;
        /**
         * timetype and indexShowLinchart are raw ints that default to 0, and this class gives them
         * no mapping.
         */
        private int timetype;
        private String waterLevelName;
        private int indexShowLinchart;
        /**
         * Both lists hold WaterLevelDataVOList rows, one under the plain name and one under the
         * Avg name. The getters return the stored lists themselves, so caller edits change this
         * group.
         */
        private ArrayList<WaterLevelDataVOList> waterLevelDataVOList;
        private ArrayList<WaterLevelDataVOList> waterLevelDataAvgVOList;

        public int getWaterLevelId() {
            return waterLevelId;
        }

        public void setWaterLevelId(int waterLevelId) {
            this.waterLevelId = waterLevelId;
        }

        public String getTimer() {
            return timer;
        }

        public void setTimer(String timer) {
            this.timer = timer;
        }

        public int getTimetype() {
            return timetype;
        }

        public void setTimetype(int timetype) {
            this.timetype = timetype;
        }

        public int getIndexShowLinchart() {
            return indexShowLinchart;
        }

        public void setIndexShowLinchart(int indexShowLinchart) {
            this.indexShowLinchart = indexShowLinchart;
        }

        public String getWaterLevelName() {
            return waterLevelName;
        }

        public void setWaterLevelName(String waterLevelName) {
            this.waterLevelName = waterLevelName;
        }

        public boolean isContorl() {
            return isContorl;
        }

        public void setContorl(boolean contorl) {
            isContorl = contorl;
        }

        public ArrayList<WaterLevelDataVOList> getWaterLevelDataVOList() {
            return waterLevelDataVOList;
        }

        public void setWaterLevelDataVOList(ArrayList<WaterLevelDataVOList> waterLevelDataVOList) {
            this.waterLevelDataVOList = waterLevelDataVOList;
        }

        public ArrayList<WaterLevelDataVOList> getWaterLevelDataAvgVOList() {
            return waterLevelDataAvgVOList;
        }

        public void setWaterLevelDataAvgVOList(ArrayList<WaterLevelDataVOList> waterLevelDataAvgVOList) {
            this.waterLevelDataAvgVOList = waterLevelDataAvgVOList;
        }
    }

    /**
     * This row type holds the same kinds of readings as WaterLevelRealTimeDataList, but as Strings
     * or Objects. No numeric check happens on set.
     */
    public class WaterLevelDataVOList {

        private int waterLevelId;
        private String waterLevelName;
        private String electricPercentage;
        private String waterLevelValue;
        private String waterLevelValueThreshold;
        private String rssi;
        /**
         * ifOnline here is an Object and may hold a Boolean, another type or null. Test it before
         * casting rather than treating it like the primitive boolean in the real-time row.
         */
        private Object ifOnline;
        private Object deviceUniqueCode;
        private String deviceTime;
        private Object signalStrengthGrade;

        public int getWaterLevelId() {
            return waterLevelId;
        }

        public void setWaterLevelId(int waterLevelId) {
            this.waterLevelId = waterLevelId;
        }

        public String getWaterLevelName() {
            return waterLevelName;
        }

        public void setWaterLevelName(String waterLevelName) {
            this.waterLevelName = waterLevelName;
        }

        public String getElectricPercentage() {
            return electricPercentage;
        }

        public void setElectricPercentage(String electricPercentage) {
            this.electricPercentage = electricPercentage;
        }

        public String getWaterLevelValue() {
            return waterLevelValue;
        }

        public void setWaterLevelValue(String waterLevelValue) {
            this.waterLevelValue = waterLevelValue;
        }

        public String getWaterLevelValueThreshold() {
            return waterLevelValueThreshold;
        }

        public void setWaterLevelValueThreshold(String waterLevelValueThreshold) {
            this.waterLevelValueThreshold = waterLevelValueThreshold;
        }

        public String getRssi() {
            return rssi;
        }

        public void setRssi(String rssi) {
            this.rssi = rssi;
        }

        public Object getIfOnline() {
            return ifOnline;
        }

        public void setIfOnline(Object ifOnline) {
            this.ifOnline = ifOnline;
        }

        public Object getDeviceUniqueCode() {
            return deviceUniqueCode;
        }

        public void setDeviceUniqueCode(Object deviceUniqueCode) {
            this.deviceUniqueCode = deviceUniqueCode;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public Object getSignalStrengthGrade() {
            return signalStrengthGrade;
        }

        public void setSignalStrengthGrade(Object signalStrengthGrade) {
            this.signalStrengthGrade = signalStrengthGrade;
        }
    }
    /**
     * The field WaterLevelRealTimeDataList shares its name with the nested class. Java keeps type
     * names and variable names apart, so the bare name in the getter and setter resolves to this
     * field.
     */
    ArrayList<WaterLevelRealTimeDataList> WaterLevelRealTimeDataList;
    /**
     * The month and year lists use the same element type as the today list. Each group therefore
     * exposes the same fields, whichever of the three lists holds it.
     */
    ArrayList<TodayWaterLevelDataList> currentMonthWaterLevelAvgDataList;
    ArrayList<TodayWaterLevelDataList> currentYearWaterLevelAvgDataList;
    ArrayList<TodayWaterLevelDataList> todayWaterLevelDataList;

    public ArrayList<TodayWaterLevelDataList> getCurrentMonthWaterLevelAvgDataList() {
        return currentMonthWaterLevelAvgDataList;
    }

    public void setCurrentMonthWaterLevelAvgDataList(ArrayList<TodayWaterLevelDataList> currentMonthWaterLevelAvgDataList) {
        this.currentMonthWaterLevelAvgDataList = currentMonthWaterLevelAvgDataList;
    }

    public ArrayList<TodayWaterLevelDataList> getCurrentYearWaterLevelAvgDataList() {
        return currentYearWaterLevelAvgDataList;
    }

    public void setCurrentYearWaterLevelAvgDataList(ArrayList<TodayWaterLevelDataList> currentYearWaterLevelAvgDataList) {
        this.currentYearWaterLevelAvgDataList = currentYearWaterLevelAvgDataList;
    }

    public ArrayList<TodayWaterLevelDataList> getTodayWaterLevelDataList() {
        return todayWaterLevelDataList;
    }

    public void setTodayWaterLevelDataList(ArrayList<TodayWaterLevelDataList> todayWaterLevelDataList) {
        this.todayWaterLevelDataList = todayWaterLevelDataList;
    }

    public ArrayList<WaterLevelRealTimeDataList> getWaterLevelRealTimeDataList() {
        return WaterLevelRealTimeDataList;
    }

    /**
     * The setter assigns without this because the parameter's lowercase first letter differs from
     * the field name. It stores the caller's list itself.
     */
    public void setWaterLevelRealTimeDataList(ArrayList<WaterLevelRealTimeDataList> waterLevelRealTimeDataList) {
        WaterLevelRealTimeDataList = waterLevelRealTimeDataList;
    }
}
