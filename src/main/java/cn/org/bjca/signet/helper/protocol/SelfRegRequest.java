/*
 * Carries appId and a SelfRegUserInfo beside the inherited accessToken; both are plain fields that
 * stay null until set.
 */
package cn.org.bjca.signet.helper.protocol;

import cn.org.bjca.signet.helper.bean.SelfRegUserInfo;

/**
 * A request to the signing server, sent as JSON.
 */
public class SelfRegRequest extends RequestBase {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    private SelfRegUserInfo userInfo;

    public SelfRegUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SelfRegUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
