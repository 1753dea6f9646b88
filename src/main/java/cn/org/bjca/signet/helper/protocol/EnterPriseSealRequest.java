package cn.org.bjca.signet.helper.protocol;

/**
 * A request to the signing server, sent as JSON.
 */
public class EnterPriseSealRequest extends RequestBase {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
