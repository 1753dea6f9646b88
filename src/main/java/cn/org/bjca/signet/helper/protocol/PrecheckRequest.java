/*
 * Carries userType, a UserInfoBean, appId, authCode, a DeviceInfo and version, plus the inherited
 * accessToken. Unlike ActiveDeviceRequest, which holds a UserInfo and an EnterpriseInfo, the user
 * details here are a UserInfoBean, so the two requests are filled from different types.
 */
package cn.org.bjca.signet.helper.protocol;

import cn.org.bjca.signet.helper.bean.DeviceInfo;
import cn.org.bjca.signet.helper.bean.UserInfoBean;

/**
 * A request to the signing server, sent as JSON.
 */
public class PrecheckRequest extends RequestBase {
    private String userType;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * A plain string; nothing here checks its form or that it is present.
     */
    private String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * A DeviceInfo as AndroidUtils.getDeviceInfo builds it: ANDROID_ID, Build.MODEL and
     * Build.VERSION.RELEASE.
     */
    private DeviceInfo deviceInfo;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
