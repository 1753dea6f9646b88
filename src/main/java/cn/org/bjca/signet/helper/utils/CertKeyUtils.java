package cn.org.bjca.signet.helper.utils;

import android.content.Context;

import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import cn.org.bjca.signet.api.CardHelper;

/**
 * Local keys of offline signing: makes a key pair under a name (kept by CardHelper under the PIN)
 * with its PKCS#10 certificate request, and signs text with such a key.
 */
public final class CertKeyUtils {

    private CertKeyUtils() {
    }

    /**
     * subject is written "C=..;CN=..;UID=..".
     */
    private static String genP10(Context context, String subject, String keyName, String pin, String algorithm)
            throws Exception {
        CardHelper cardHelper = new CardHelper(context);
        String publicKey = cardHelper.generateKey(keyName, "", pin);
        CertificationRequestInfo info = new CertificationRequestInfo(new X500Name(subject.replace(';', ',')),
                SubjectPublicKeyInfo.getInstance(StringUtils.base64Decode(publicKey)), null);
        String tbs = StringUtils.base64Encode(info.getEncoded());
        return cardHelper.buildP10(algorithm, tbs, cardHelper.sign(keyName, pin, algorithm, tbs));
    }

    public static String genRsaP10(Context context, String subject, String keyLength, String keyName, String pin)
            throws Exception {
        return genP10(context, subject, keyName, pin, "sha256");
    }

    public static String genSm2P10(Context context, String subject, String keyLength, String keyName, String pin)
            throws Exception {
        return genP10(context, subject, keyName, pin, "sm2");
    }

    /**
     * Signs text (UTF-8) with signKey's key, unlocked by pin; hashPolicy names the RSA hash.
     */
    public static String sign(Context context, String text, String algoPolicy, String hashPolicy, String pin,
                              String signKey) throws Exception {
        return new CardHelper(context).sign(signKey, pin, signKey.contains("SM2") ? "sm2" : hashPolicy,
                StringUtils.base64Encode(text.getBytes("utf-8")));
    }
}
