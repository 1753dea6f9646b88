package cn.org.bjca.signet.helper.protocol;

/**
 * A request to the signing server, sent as JSON.
 */
public class GetAppConfigRequest extends RequestBase {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
