/*
 * Holds one page of vehicle recognition records, with counts of vehicles in and out, under
 * BaseResultModel. Its page is the wisdomsite PageBean, which adds nothing to BasePageBean. Each
 * DataList record gives a device time, a direction code, two image addresses, a vehicle id and a
 * vehicle number.
 */
package com.valsario.jianyitong.model.wisdomsite;

import java.util.List;


import com.valsario.jianyitong.model.BaseResultModel;

public class TodayCarBean extends BaseResultModel {

    private List<DataList> data;
    private int out;
    private int in;
    private PageBean page;

    public List<DataList> getData() {
        return data;
    }

    public int getOut() {
        return out;
    }

    public int getIn() {
        return in;
    }

    public PageBean getPage() {
        return page;
    }

    public static class DataList {

        private String deviceTime;
        /**
         * The direction is an int code; it reads 0 when never filled.
         */
        private int recognitionDirection;
        private String recognitionVehicleImgUrl;
        private String recognitionVehicleNumberImgUrl;
        private int vehicleId;
        private String vehicleNumber;

        public String getDeviceTime() {
            return deviceTime;
        }

        public int getRecognitionDirection() {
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
