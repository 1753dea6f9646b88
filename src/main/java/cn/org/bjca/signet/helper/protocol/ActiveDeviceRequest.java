/*
 * Bundles the values one request of this kind carries: user and enterprise details, the appId, a
 * device description and userType, on top of the accessToken inherited from RequestBase. Every
 * property is a plain field with no checks or defaults, so any field never set stays null when the
 * request is sent.
 */
package cn.org.bjca.signet.helper.protocol;

import cn.org.bjca.signet.helper.bean.DeviceInfo;
import cn.org.bjca.signet.helper.bean.EnterpriseInfo;
import cn.org.bjca.signet.helper.bean.UserInfo;

/**
 * A request to the signing server, sent as JSON.
 */
public class ActiveDeviceRequest extends RequestBase {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    private EnterpriseInfo enterpriseInfo;

    public EnterpriseInfo getEnterpriseInfo() {
        return enterpriseInfo;
    }

    public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
        this.enterpriseInfo = enterpriseInfo;
    }

    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * A DeviceInfo of the kind AndroidUtils.getDeviceInfo builds from the ANDROID_ID setting,
     * Build.MODEL and Build.VERSION.RELEASE.
     */
    private DeviceInfo deviceInfo;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    private String userType;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
