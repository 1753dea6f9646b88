package cn.org.bjca.signet.helper.params;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class SM2P10ParamBean {
    private String sm2TBSCertReq;

    public String getSm2TBSCertReq() {
        return sm2TBSCertReq;
    }

    public void setSm2TBSCertReq(String sm2TBSCertReq) {
        this.sm2TBSCertReq = sm2TBSCertReq;
    }

    private String sm2ServerSign;

    public String getSm2ServerSign() {
        return sm2ServerSign;
    }

    public void setSm2ServerSign(String sm2ServerSign) {
        this.sm2ServerSign = sm2ServerSign;
    }

    private String sm2ServerPubKey;

    public String getSm2ServerPubKey() {
        return sm2ServerPubKey;
    }

    public void setSm2ServerPubKey(String sm2ServerPubKey) {
        this.sm2ServerPubKey = sm2ServerPubKey;
    }
}
