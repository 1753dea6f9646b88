/*
 * The stored form of one offline signature. Besides the hash, algorithm policy, signature and time
 * that OfflineSignDataInfos holds, it keeps the signing certificate and the hash policy.
 */
package cn.org.bjca.signet.helper.bean;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class OfflineSignStoreBean {
    private String signCert;

    public String getSignCert() {
        return signCert;
    }

    public void setSignCert(String signCert) {
        this.signCert = signCert;
    }

    private String hash;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    private String hashPolicy;

    public String getHashPolicy() {
        return hashPolicy;
    }

    public void setHashPolicy(String hashPolicy) {
        this.hashPolicy = hashPolicy;
    }

    private String algoPolicy;

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    /**
     * Spelled signatrue here, unlike signature in OfflineSignDataInfos; any mapping between the
     * two must use these exact names.
     */
    private String signatrue;

    public String getSignatrue() {
        return signatrue;
    }

    public void setSignatrue(String signatrue) {
        this.signatrue = signatrue;
    }

    /**
     * A primitive long, so an unset date reads 0.
     */
    private long signDate;

    public long getSignDate() {
        return signDate;
    }

    public void setSignDate(long signDate) {
        this.signDate = signDate;
    }
}
