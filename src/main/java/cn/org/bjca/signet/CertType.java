package cn.org.bjca.signet;

/**
 * The certificates a user holds on this device, named as their store keys begin.
 */
public enum CertType {
    RSA_SIGN_CERT,
    RSA_LOGIN_CERT,
    SM2_SIGN_CERT,
    SM2_LOGIN_CERT
}
