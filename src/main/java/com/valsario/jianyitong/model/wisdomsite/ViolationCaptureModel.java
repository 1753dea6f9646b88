/*
 * Holds a page of violation snapshots: a page descriptor plus a list of entries. Each entry
 * records the camera, the device time and the recognition alarm, with its image given as a URL or
 * as an inline value. Some fields are loosely typed, so readers must handle nulls and unknown
 * runtime types.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class ViolationCaptureModel extends BaseResultModel {

    public PageBean page;
    /**
     * Null until set, so callers check it before iterating.
     */
    public List<ViolationSnapshotList> violationSnapshotList;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ViolationSnapshotList> getViolationSnapshotList() {
        return violationSnapshotList;
    }

    public void setViolationSnapshotList(List<ViolationSnapshotList> violationSnapshotList) {
        this.violationSnapshotList = violationSnapshotList;
    }



    /**
     * Inner class, so building an entry directly needs an enclosing ViolationCaptureModel.
     */
    public class ViolationSnapshotList {

        public String cameraId;
        public String cameraName;
        public String deviceTime;
        /**
         * These three fields are Object, so any value fits. Cast only after an instanceof check;
         * for example, casting recognitionAlarmContent to String throws ClassCastException if it
         * holds anything else.
         */
        public Object deviceUniqueCode;
        public Object recognitionAlarmContent;
        public Object recognitionAlarmImgBase64;
        public String recognitionAlarmImgUrl;
        /**
         * A boxed Integer, so it can be null. Unboxing it into an int, as a switch does, throws
         * NullPointerException when it is unset.
         */
        public Integer recognitionAlarmType;

        public String getCameraId() {
            return cameraId;
        }

        public void setCameraId(String cameraId) {
            this.cameraId = cameraId;
        }

        public String getCameraName() {
            return cameraName;
        }

        public void setCameraName(String cameraName) {
            this.cameraName = cameraName;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public Object getDeviceUniqueCode() {
            return deviceUniqueCode;
        }

        public void setDeviceUniqueCode(Object deviceUniqueCode) {
            this.deviceUniqueCode = deviceUniqueCode;
        }

        public Object getRecognitionAlarmContent() {
            return recognitionAlarmContent;
        }

        public void setRecognitionAlarmContent(Object recognitionAlarmContent) {
            this.recognitionAlarmContent = recognitionAlarmContent;
        }

        public Object getRecognitionAlarmImgBase64() {
            return recognitionAlarmImgBase64;
        }

        public void setRecognitionAlarmImgBase64(Object recognitionAlarmImgBase64) {
            this.recognitionAlarmImgBase64 = recognitionAlarmImgBase64;
        }

        public String getRecognitionAlarmImgUrl() {
            return recognitionAlarmImgUrl;
        }

        public void setRecognitionAlarmImgUrl(String recognitionAlarmImgUrl) {
            this.recognitionAlarmImgUrl = recognitionAlarmImgUrl;
        }

        public Integer getRecognitionAlarmType() {
            return recognitionAlarmType;
        }

        public void setRecognitionAlarmType(Integer recognitionAlarmType) {
            this.recognitionAlarmType = recognitionAlarmType;
        }
    }
}
