/*
 * Carries encPin4Back and a certParams map on top of the accessToken inherited from RequestBase.
 */
package cn.org.bjca.signet.helper.protocol;

import java.util.Map;

/**
 * A request to the signing server, sent as JSON.
 */
public class ActiveUserRequest extends RequestBase {
    private String encPin4Back;

    public String getEncPin4Back() {
        return encPin4Back;
    }

    public void setEncPin4Back(String encPin4Back) {
        this.encPin4Back = encPin4Back;
    }

    /**
     * The getter returns the very map the setter was given, not a copy, so changes made through
     * either reference are seen by both.
     */
    private Map<String,String> certParams;

    public Map<String,String> getCertParams() {
        return certParams;
    }

    public void setCertParams(Map<String,String> certParams) {
        this.certParams = certParams;
    }
}
