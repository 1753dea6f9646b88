/*
 * Holds one page of rain history: a name, a page block and a list of entries. Each entry keeps
 * rainValue, deviceTime, rssi and electricPercentage as strings, so any numeric use needs parsing
 * that copes with null or non-numeric text. There are no setters, so unfilled fields read null.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BasePageBean;

import java.util.List;

public class RainHistoryMode {

    private String rainName;
    private BasePageBean page;
    private List<RainHistoryDataListBean> rainHistoryDataList;

    public String getRainName() {
        return rainName;
    }

    public BasePageBean getPage() {
        return page;
    }

    public List<RainHistoryDataListBean> getRainHistoryDataList() {
        return rainHistoryDataList;
    }

    public static class RainHistoryDataListBean {

        private String rainValue;
        private String deviceTime;
        private String rssi;
        private String electricPercentage;

        public String getRainValue() {
            return rainValue;
        }

        public String getRssi() {
            return rssi;
        }

        public String getElectricPercentage() {
            return electricPercentage;
        }

        public String getDeviceTime() {
            return deviceTime;
        }
    }
}
