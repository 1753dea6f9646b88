/*
 * Describes one certificate policy as plain string fields: how the certificate is generated, its
 * algorithm policy, sign type, key length, id and PIN policy.
 */
package cn.org.bjca.signet.helper.bean;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class CertPolicy {
    private String certGenType;

    public String getCertGenType() {
        return certGenType;
    }

    public void setCertGenType(String certGenType) {
        this.certGenType = certGenType;
    }

    /**
     * In SdkInitializer, "SM2" in any case selects the SM2 key and SM3withSM2; any other value
     * selects RSA.
     */
    private String algoPolicy;

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    private String signType;

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    /**
     * Kept as a string, so whoever reads it must parse it into a number.
     */
    private String keyLength;

    public String getKeyLength() {
        return keyLength;
    }

    public void setKeyLength(String keyLength) {
        this.keyLength = keyLength;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String usePINPolicy;

    public String getUsePINPolicy() {
        return usePINPolicy;
    }

    public void setUsePINPolicy(String usePINPolicy) {
        this.usePINPolicy = usePINPolicy;
    }
}
