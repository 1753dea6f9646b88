/*
 * Carries a signDataJobID and a p10Map of string pairs with the inherited accessToken.
 */
package cn.org.bjca.signet.helper.protocol;

import java.util.Map;

/**
 * A request to the signing server, sent as JSON.
 */
public class ReqOffliceCertRequest extends RequestBase {
    private String signDataJobID;

    public String getSignDataJobID() {
        return signDataJobID;
    }

    public void setSignDataJobID(String signDataJobID) {
        this.signDataJobID = signDataJobID;
    }

    /**
     * Stored and returned as the same map object, not a copy.
     */
    private Map<String,String> p10Map;

    public Map<String,String> getP10Map() {
        return p10Map;
    }

    public void setP10Map(Map<String,String> p10Map) {
        this.p10Map = p10Map;
    }
}
