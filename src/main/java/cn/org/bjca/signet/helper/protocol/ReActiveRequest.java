/*
 * Carries appId, a DeviceInfo and msspID with the inherited accessToken; UserAutoLoginRequest
 * holds exactly the same three properties.
 */
package cn.org.bjca.signet.helper.protocol;

import cn.org.bjca.signet.helper.bean.DeviceInfo;

/**
 * A request to the signing server, sent as JSON.
 */
public class ReActiveRequest extends RequestBase {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    private DeviceInfo deviceInfo;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Shares its name with the msspID returned in ActiveDeviceResponse, RegWithAuthCodeResponse
     * and SelfRegResponse.
     */
    private String msspID;

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }
}
