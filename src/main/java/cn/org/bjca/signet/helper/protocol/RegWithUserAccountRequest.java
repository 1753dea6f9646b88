/*
 * Carries authCode, appId, version, user details as a string map and a DeviceInfo, plus the
 * inherited accessToken.
 */
package cn.org.bjca.signet.helper.protocol;

import cn.org.bjca.signet.helper.bean.DeviceInfo;
import java.util.Map;

/**
 * A request to the signing server, sent as JSON.
 */
public class RegWithUserAccountRequest extends RequestBase {
    private String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Unlike the typed UserInfo and UserInfoBean other requests use, user details here are free
     * string pairs; the getter returns the same map the setter got, so later edits through the
     * caller's reference change what this request holds.
     */
    private Map<String,String> userInfo;

    public Map<String,String> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Map<String,String> userInfo) {
        this.userInfo = userInfo;
    }

    private DeviceInfo deviceInfo;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
