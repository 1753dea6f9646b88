package cn.org.bjca.signet.helper.protocol;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class RequestBase {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
