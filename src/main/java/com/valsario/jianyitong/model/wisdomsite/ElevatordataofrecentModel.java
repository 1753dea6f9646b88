/*
 * Holds recent elevator activity. The result's data object wraps one list of entries, each a
 * device time with a daily lifting count and an overload count, all kept as text. Both nested
 * classes are non-static inner classes, so code creating them needs an ElevatordataofrecentModel
 * instance. There is no logic beyond getters and setters.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.ArrayList;

public class ElevatordataofrecentModel extends BaseResultModel {

    private ElevatordataofrecentDataBean data;

    public ElevatordataofrecentDataBean getData() {
        return data;
    }

    public void setData(ElevatordataofrecentDataBean data) {
        this.data = data;
    }

    public class ElevatordataofrecentDataBean {
        /**
         * Stored and returned by reference, not copied, and null rather than empty until set.
         */
        private ArrayList<ElevatorDataOfRecentBean> elevatorDataOfRecent;

        public ArrayList<ElevatorDataOfRecentBean> getElevatorDataOfRecent() {
            return elevatorDataOfRecent;
        }

        public void setElevatorDataOfRecent(ArrayList<ElevatorDataOfRecentBean> elevatorDataOfRecent) {
            this.elevatorDataOfRecent = elevatorDataOfRecent;
        }


    }

    public class ElevatorDataOfRecentBean {
        private String deviceTime;
        private String liftingNumOfDay;
        private String overLoadNum;

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public String getLiftingNumOfDay() {
            return liftingNumOfDay;
        }

        public void setLiftingNumOfDay(String liftingNumOfDay) {
            this.liftingNumOfDay = liftingNumOfDay;
        }

        public String getOverLoadNum() {
            return overLoadNum;
        }

        public void setOverLoadNum(String overLoadNum) {
            this.overLoadNum = overLoadNum;
        }
    }
}
