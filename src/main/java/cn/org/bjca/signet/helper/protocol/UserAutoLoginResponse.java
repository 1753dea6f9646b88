/*
 * Reply with accessToken, userName and signImage strings beside errCode and errMsg.
 */
package cn.org.bjca.signet.helper.protocol;

/**
 * A reply of the signing server, read from JSON.
 */
public class UserAutoLoginResponse extends MSSPResponseBase {
    /**
     * Shares its name with RequestBase's accessToken, the field every request here inherits.
     */
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * An image held as a string; nothing here decodes it.
     */
    private String signImage;

    public String getSignImage() {
        return signImage;
    }

    public void setSignImage(String signImage) {
        this.signImage = signImage;
    }
}
