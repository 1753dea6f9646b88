package cn.org.bjca.signet.helper.protocol;

/**
 * A reply of the signing server, read from JSON.
 */
public class ReqAppPolicyResponse extends MSSPResponseBase {
    private String appPolicy;

    public String getAppPolicy() {
        return appPolicy;
    }

    public void setAppPolicy(String appPolicy) {
        this.appPolicy = appPolicy;
    }
}
