/*
 * Reply with msspID and authCode strings beside the inherited errCode and errMsg; each is null
 * when not filled in.
 */
package cn.org.bjca.signet.helper.protocol;

/**
 * A reply of the signing server, read from JSON.
 */
public class SelfRegResponse extends MSSPResponseBase {
    private String msspID;

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

    private String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
