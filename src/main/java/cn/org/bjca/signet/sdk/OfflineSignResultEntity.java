/*
 * Carries an offline signature result: five string fields on top of the status, message and ids
 * inherited from ResultEntity. Each accessor stores or returns its field as given, with no checks,
 * so unset fields read as null.
 */
package cn.org.bjca.signet.sdk;

/**
 * The result of an offline signature (1051): the hash, its policy, the signature, the signing
 * certificate and the signed text.
 */
public class OfflineSignResultEntity extends ResultEntity {

    /**
     * An instance also fits any method typed ResultEntity, but only offlineSignCallBack takes this
     * type directly.
     */
    private String hash;
    private String hashPolicy;
    private String signatrue;
    private String signCert;
    private String text;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getHashPolicy() {
        return hashPolicy;
    }

    public void setHashPolicy(String hashPolicy) {
        this.hashPolicy = hashPolicy;
    }

    public String getSignatrue() {
        return signatrue;
    }

    public void setSignatrue(String signatrue) {
        this.signatrue = signatrue;
    }

    public String getSignCert() {
        return signCert;
    }

    public void setSignCert(String signCert) {
        this.signCert = signCert;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
