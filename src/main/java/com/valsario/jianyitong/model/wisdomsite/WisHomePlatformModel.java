package com.valsario.jianyitong.model.wisdomsite;

public class WisHomePlatformModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class AlarmDataOfRecentVOListBean {
        }

        public static class AlarmPlatformVOListBean {

            public static class ProjectPicDataBean {
            }
        }

        public static class EquipmentAlarmCountBean {
        }

        public static class PlatformElevatorDataVOBean {
        }

        public static class PlatformTowerCraneDataVOBean {
        }

        public static class PlatformVehicleRecognitionDataVOBean {
        }
    }
}
