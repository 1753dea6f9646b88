/*
 * Holds an app's policy as the server sends it: whether a live face check is needed on the phone,
 * which action that check asks for, and a list of CertPolicy entries.
 */
package cn.org.bjca.signet.helper.bean;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class AppPolicy {
    private boolean mobileLiveCheck;

    public boolean isMobileLiveCheck() {
        return mobileLiveCheck;
    }

    public void setMobileLiveCheck(boolean mobileLiveCheck) {
        this.mobileLiveCheck = mobileLiveCheck;
    }

    private String liveCheckAction;

    public String getLiveCheckAction() {
        return liveCheckAction;
    }

    public void setLiveCheckAction(String liveCheckAction) {
        this.liveCheckAction = liveCheckAction;
    }

    /**
     * Stays null until it is set, for example when the reply leaves it out.
     */
    private java.util.List<CertPolicy> certPolicys;

    public java.util.List<CertPolicy> getCertPolicys() {
        return certPolicys;
    }

    public void setCertPolicys(java.util.List<CertPolicy> certPolicys) {
        this.certPolicys = certPolicys;
    }
}
