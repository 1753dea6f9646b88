/*
 * Carries four independent string properties, rsaSignAlg, rsaTBSCertReq, rsaServerSign and
 * rsaPubKey, through plain getters and setters. None is checked or derived: each stays null until
 * set, and each getter hands back exactly the value its setter stored.
 */
package cn.org.bjca.signet.helper.params;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class RSAP10ParamBean {
    private String rsaSignAlg;

    public String getRsaSignAlg() {
        return rsaSignAlg;
    }

    public void setRsaSignAlg(String rsaSignAlg) {
        this.rsaSignAlg = rsaSignAlg;
    }

    private String rsaTBSCertReq;

    public String getRsaTBSCertReq() {
        return rsaTBSCertReq;
    }

    public void setRsaTBSCertReq(String rsaTBSCertReq) {
        this.rsaTBSCertReq = rsaTBSCertReq;
    }

    private String rsaServerSign;

    public String getRsaServerSign() {
        return rsaServerSign;
    }

    public void setRsaServerSign(String rsaServerSign) {
        this.rsaServerSign = rsaServerSign;
    }

    private String rsaPubKey;

    public String getRsaPubKey() {
        return rsaPubKey;
    }

    public void setRsaPubKey(String rsaPubKey) {
        this.rsaPubKey = rsaPubKey;
    }
}
