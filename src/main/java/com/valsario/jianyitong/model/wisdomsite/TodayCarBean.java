package com.valsario.jianyitong.model.wisdomsite;

import java.util.List;

import com.valsario.jianyitong.model.BasePageBean;

import com.valsario.jianyitong.model.BaseResultModel;

public class TodayCarBean extends BaseResultModel {

    private List<DataList> data;
    private String out;
    private String in;
    private BasePageBean page;

    public List<DataList> getData() {
        return data;
    }

    public String getOut() {
        return out;
    }

    public String getIn() {
        return in;
    }

    public BasePageBean getPage() {
        return page;
    }

    public static class DataList {

        private long deviceTime;
        private String recognitionDirection;
        private String recognitionVehicleImgUrl;
        private String recognitionVehicleNumberImgUrl;
        private int vehicleId;
        private String vehicleNumber;

        public long getDeviceTime() {
            return deviceTime;
        }

        public String getRecognitionDirection() {
            return recognitionDirection;
        }

        public String getRecognitionVehicleImgUrl() {
            return recognitionVehicleImgUrl;
        }

        public String getRecognitionVehicleNumberImgUrl() {
            return recognitionVehicleNumberImgUrl;
        }

        public int getVehicleId() {
            return vehicleId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }
    }
}
