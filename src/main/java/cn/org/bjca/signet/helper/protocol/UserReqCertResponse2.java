package cn.org.bjca.signet.helper.protocol;

/**
 * A reply of the signing server, read from JSON.
 */
public class UserReqCertResponse2 extends MSSPResponseBase {
    private java.util.Map<String, String> certs;

    public java.util.Map<String, String> getCerts() {
        return certs;
    }

    public void setCerts(java.util.Map<String, String> certs) {
        this.certs = certs;
    }
}
