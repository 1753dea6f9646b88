/*
 * Groups a user's offline signatures for upload: the user's msspId, the signing certificate, an
 * access token and the list of OfflineSignDataInfos to send.
 */
package cn.org.bjca.signet.helper.bean;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class OfflineSignUploadBean {
    private String msspId;

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    private String signCert;

    public String getSignCert() {
        return signCert;
    }

    public void setSignCert(String signCert) {
        this.signCert = signCert;
    }

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * The entries carry no certificate of their own, so the single signCert above applies to all
     * of them. The list is null until it is set.
     */
    private java.util.List<OfflineSignDataInfos> signDataInfos;

    public java.util.List<OfflineSignDataInfos> getSignDataInfos() {
        return signDataInfos;
    }

    public void setSignDataInfos(java.util.List<OfflineSignDataInfos> signDataInfos) {
        this.signDataInfos = signDataInfos;
    }
}
