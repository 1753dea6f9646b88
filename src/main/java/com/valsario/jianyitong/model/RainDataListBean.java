/*
 * Holds rain readings grouped three ways: today's readings, current-month averages and
 * current-year averages. Each group is a list of RainDataList series. Each series carries an id,
 * name, time label and type, plus two ArrayLists of point entries that share the RainDataAvgVOList
 * shape. Every point value, including the threshold, is kept as a String, so callers parse before
 * doing any arithmetic.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class RainDataListBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * All three lists are stored and returned as given. They stay null until set, and none is
     * derived from another.
     */
    private List<RainDataList> currentMonthRainAvgDataList;
    private List<RainDataList> currentYearRainAvgDataList;
    private List<RainDataList> todayRainDataList;

    public List<RainDataList> getCurrentMonthRainAvgDataList() {
        return currentMonthRainAvgDataList;
    }

    public List<RainDataList> getCurrentYearRainAvgDataList() {
        return currentYearRainAvgDataList;
    }

    public List<RainDataList> getTodayRainDataList() {
        return todayRainDataList;
    }

    public void setCurrentMonthRainAvgDataList(List<RainDataList> currentMonthRainAvgDataList) {
        this.currentMonthRainAvgDataList = currentMonthRainAvgDataList;
    }

    public void setCurrentYearRainAvgDataList(List<RainDataList> currentYearRainAvgDataList) {
        this.currentYearRainAvgDataList = currentYearRainAvgDataList;
    }

    public void setTodayRainDataList(List<RainDataList> todayRainDataList) {
        this.todayRainDataList = todayRainDataList;
    }

    /**
     * Inner (non-static) class, so every instance is bound to an enclosing RainDataListBean and
     * must be created as outer.new RainDataList().
     */
    public class RainDataList {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String rainId;
        private String rainName;
        private String timer;
        /**
         * Plain int code with no constants or checks here. It reads 0 when unset.
         */
        private int timetype;
        /**
         * Both point lists use the same element type, so averaged and raw entries are
         * interchangeable in code. Which fields are filled in each depends on the caller.
         */
        private ArrayList<RainDataAvgVOList> rainDataAvgVOList;
        private ArrayList<RainDataAvgVOList> rainDataVOList;
        /**
         * Explicitly false, the same as the default. It changes only through setContorl.
         */
        private boolean isContorl = false;
        /**
         * Defaults to 0 and is only stored and returned here.
         */
        private int indexShowLinchart;

        public int getIndexShowLinchart() {
            return indexShowLinchart;
        }

        public ArrayList<RainDataAvgVOList> getRainDataAvgVOList() {
            return rainDataAvgVOList;
        }

        public ArrayList<RainDataAvgVOList> getRainDataVOList() {
            return rainDataVOList;
        }

        public String getRainId() {
            return rainId;
        }

        public String getRainName() {
            return rainName;
        }

        public String getTimer() {
            return timer;
        }

        public int getTimetype() {
            return timetype;
        }

        public boolean isContorl() {
            return isContorl;
        }

        public void setContorl(boolean contorl) {
            isContorl = contorl;
        }

        public void setIndexShowLinchart(int indexShowLinchart) {
            this.indexShowLinchart = indexShowLinchart;
        }

        public void setRainDataAvgVOList(ArrayList<RainDataAvgVOList> rainDataAvgVOList) {
            this.rainDataAvgVOList = rainDataAvgVOList;
        }

        public void setRainDataVOList(ArrayList<RainDataAvgVOList> rainDataVOList) {
            this.rainDataVOList = rainDataVOList;
        }

        public void setRainId(String rainId) {
            this.rainId = rainId;
        }

        public void setRainName(String rainName) {
            this.rainName = rainName;
        }

        public void setTimer(String timer) {
            this.timer = timer;
        }

        public void setTimetype(int timetype) {
            this.timetype = timetype;
        }
    }

    /**
     * Also an inner class, tied to an enclosing RainDataListBean instance like RainDataList.
     */
    public class RainDataAvgVOList {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String deviceTime;
        /**
         * Numeric values are held as Strings, so any comparison with rainValueThreshold needs
         * parsing first. Nothing here checks their format or null.
         */
        private String rainAvgValue;
        private String rainId;
        private String rainName;
        private String rainValue;
        private String rainValueThreshold;

        public String getDeviceTime() {
            return deviceTime;
        }

        public String getRainAvgValue() {
            return rainAvgValue;
        }

        public String getRainId() {
            return rainId;
        }

        public String getRainName() {
            return rainName;
        }

        public String getRainValue() {
            return rainValue;
        }

        public String getRainValueThreshold() {
            return rainValueThreshold;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public void setRainAvgValue(String rainAvgValue) {
            this.rainAvgValue = rainAvgValue;
        }

        public void setRainId(String rainId) {
            this.rainId = rainId;
        }

        public void setRainName(String rainName) {
            this.rainName = rainName;
        }

        public void setRainValue(String rainValue) {
            this.rainValue = rainValue;
        }

        public void setRainValueThreshold(String rainValueThreshold) {
            this.rainValueThreshold = rainValueThreshold;
        }
    }
}
