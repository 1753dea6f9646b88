/*
 * Carries a version and a p10Map with the inherited accessToken.
 */
package cn.org.bjca.signet.helper.protocol;

import java.util.Map;

/**
 * A request to the signing server, sent as JSON.
 */
public class UserReqCertRequest2 extends RequestBase {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * A raw Map, so the compiler checks neither key nor value types, unlike the Map<String,String>
     * in ReqOffliceCertRequest.
     */
    private Map p10Map;

    public Map getP10Map() {
        return p10Map;
    }

    public void setP10Map(Map p10Map) {
        this.p10Map = p10Map;
    }
}
