package cn.org.bjca.signet.helper.protocol;

/**
 * A request to the signing server, sent as JSON.
 */
public class GetKeyStateRequest extends RequestBase {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
