/*
 * Reply values appPolicy, msspID and accessToken, read beside the errCode and errMsg inherited
 * from MSSPResponseBase; any not filled in stay null. RegWithAuthCodeResponse declares these same
 * three properties.
 */
package cn.org.bjca.signet.helper.protocol;

/**
 * A reply of the signing server, read from JSON.
 */
public class ActiveDeviceResponse extends MSSPResponseBase {
    private String appPolicy;

    public String getAppPolicy() {
        return appPolicy;
    }

    public void setAppPolicy(String appPolicy) {
        this.appPolicy = appPolicy;
    }

    private String msspID;

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
