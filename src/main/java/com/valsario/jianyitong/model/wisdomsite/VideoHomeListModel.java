/*
 * Holds a list result of cameras: two lists of the same item type, data and
 * platformCameraDataList. Each item gives a camera's identity, project, online flag and stream
 * addresses. Items also carry two view-state flags, isplay and switchnetwork, that no other field
 * feeds. Every field is public, so it can be read and written directly as well as through the
 * accessors.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.ArrayList;

public class VideoHomeListModel extends BaseResultModel {

    /**
     * Both lists share one item type, so code that renders items can take either list; each stays
     * null until set.
     */
    public ArrayList<VideoHomeitemModel> data;
     public ArrayList<VideoHomeitemModel> platformCameraDataList;

    public ArrayList<VideoHomeitemModel> getData() {
        return data;
    }

    public void setData(ArrayList<VideoHomeitemModel> data) {
        this.data = data;
    }

    public ArrayList<VideoHomeitemModel> getPlatformCameraDataList() {
        return platformCameraDataList;
    }

    public void setPlatformCameraDataList(ArrayList<VideoHomeitemModel> platformCameraDataList) {
        this.platformCameraDataList = platformCameraDataList;
    }

    /**
     * Inner class, so a new item needs an enclosing VideoHomeListModel instance.
     */
    public class VideoHomeitemModel {

        public String cameraId;
        public String cameraName;
        public String cameraType;
        public String deviceUniqueCode;
        /**
         * ifControllable is a boolean while ifOnline below is a String, so the online state is
         * compared as text rather than tested directly.
         */
        public boolean ifControllable;
        public String ifOnline;
        public String projectId;
        public String projectName;
        public String streamUrl;
        public String localUrl;
        public String caremaUrl;
        /**
         * isplay defaults to false like any boolean field, and switchnetwork is set to false
         * explicitly. Neither flag is derived from the other fields; each keeps whatever value was
         * last written.
         */
        public boolean isplay;
        public boolean switchnetwork=false;
        /**
         * Getter for isplay, named isIsplay by the bean convention of prefixing "is" to a boolean
         * property.
         */
        public boolean isIsplay() {
            return isplay;
        }

        public void setIsplay(boolean isplay) {
            this.isplay = isplay;
        }

        public String getLocalUrl() {
            return localUrl;
        }

        public void setLocalUrl(String localUrl) {
            this.localUrl = localUrl;
        }

        public String getCaremaUrl() {
            return caremaUrl;
        }

        public void setCaremaUrl(String caremaUrl) {
            this.caremaUrl = caremaUrl;
        }

        public boolean isSwitchnetwork() {
            return switchnetwork;
        }

        public void setSwitchnetwork(boolean switchnetwork) {
            this.switchnetwork = switchnetwork;
        }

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

        public String getCameraType() {
            return cameraType;
        }

        public void setCameraType(String cameraType) {
            this.cameraType = cameraType;
        }

        public String getDeviceUniqueCode() {
            return deviceUniqueCode;
        }

        public void setDeviceUniqueCode(String deviceUniqueCode) {
            this.deviceUniqueCode = deviceUniqueCode;
        }

        public boolean isIfControllable() {
            return ifControllable;
        }

        public void setIfControllable(boolean ifControllable) {
            this.ifControllable = ifControllable;
        }

        public String getIfOnline() {
            return ifOnline;
        }

        public void setIfOnline(String ifOnline) {
            this.ifOnline = ifOnline;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getStreamUrl() {
            return streamUrl;
        }

        public void setStreamUrl(String streamUrl) {
            this.streamUrl = streamUrl;
        }
    }
}
