package cn.org.bjca.signet.api;

import android.content.Context;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cn.org.bjca.mssp.clientalg.util.SymKeyUtil;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.bean.DeviceInfo;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;

/**
 * The SDK's key store on this device: named values (certificates, user list, random PINs) and the
 * user's private keys, each kept encrypted under its PIN. It makes the keys, signs the server's
 * certificate request with them and assembles the PKCS#10 request.
 */
public final class CardHelper {

    private static final Provider provider = new BouncyCastleProvider();

    private final Context context;

    public CardHelper(Context context) {
        this.context = context;
    }

    /**
     * The value stored under key among the SDK's settings (SignetPrefs, where its tasks keep the
     * user's id, token and name), or "" when there is none.
     */
    public String get(String key) {
        return SignetPrefs.getString(context, key);
    }

    public void put(String key, String value) {
        SignetPrefs.putString(context, key, value);
    }

    public DeviceInfo getDeviceInfo() {
        return AndroidUtils.getDeviceInfo(context);
    }

    /**
     * A fresh random SM2 key-agreement parameter (Base64).
     */
    public String getSm2Param() {
        return StringUtils.base64Encode(SymKeyUtil.GenRandomKey(32));
    }

    private static Cipher pinCipher(int mode, String pin, byte[] iv) throws Exception {
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(String.valueOf(pin).getBytes("UTF-8")), 16);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    private static boolean isSm2(String keyName) {
        return keyName.contains("SM2");
    }

    /**
     * Makes a key pair for keyName (RSA or SM2 by the name), keeps its private key encrypted under
     * pin, and returns the public key (Base64) that the server certifies.
     */
    public String generateKey(String keyName, String otp, String pin) {
        try {
            return newKey(keyName, pin);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String newKey(String keyName, String pin) throws Exception {
        KeyPair keyPair;
        if (isSm2(keyName)) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", provider);
            generator.initialize(new ECGenParameterSpec("sm2p256v1"));
            keyPair = generator.generateKeyPair();
        } else {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", provider);
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        }
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        byte[] encrypted = pinCipher(Cipher.ENCRYPT_MODE, pin, iv).doFinal(keyPair.getPrivate().getEncoded());
        put(keyName, StringUtils.base64Encode(iv) + "#" + StringUtils.base64Encode(encrypted));
        return StringUtils.base64Encode(keyPair.getPublic().getEncoded());
    }

    private PrivateKey privateKey(String keyName, String pin) throws Exception {
        String[] stored = get(keyName).split("#");
        byte[] encoded = pinCipher(Cipher.DECRYPT_MODE, pin, StringUtils.base64Decode(stored[0]))
                .doFinal(StringUtils.base64Decode(stored[1]));
        return KeyFactory.getInstance(isSm2(keyName) ? "EC" : "RSA", provider)
                .generatePrivate(new PKCS8EncodedKeySpec(encoded));
    }

    private static String signatureAlgorithm(String algorithm) {
        if (algorithm.equalsIgnoreCase("sm2")) {
            return "SM3withSM2";
        }
        return algorithm.contains("256") ? "SHA256withRSA" : "SHA1withRSA";
    }

    private static ASN1ObjectIdentifier signatureOid(String algorithm) {
        if (algorithm.equalsIgnoreCase("sm2")) {
            return new ASN1ObjectIdentifier("1.2.156.10197.1.501");
        }
        return new ASN1ObjectIdentifier(algorithm.contains("256") ? "1.2.840.113549.1.1.11" : "1.2.840.113549.1.1.5");
    }

    /**
     * Signs the server's to-be-signed certificate request (Base64) with keyName's key, unlocked by
     * pin, and returns the signature (Base64).
     */
    public String signCertReq(String keyName, String pin, String algorithm, String dataType, String tbsCertReq,
                              String serverSign, String serverPubKey) {
        try {
            return sign(keyName, pin, algorithm, tbsCertReq);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs data (Base64) with keyName's key, unlocked by pin; returns the signature (Base64).
     */
    public String sign(String keyName, String pin, String algorithm, String data) throws Exception {
        Signature signature = Signature.getInstance(signatureAlgorithm(algorithm), provider);
        signature.initSign(privateKey(keyName, pin));
        signature.update(StringUtils.base64Decode(data));
        return StringUtils.base64Encode(signature.sign());
    }

    /**
     * The PKCS#10 request (Base64) made of the to-be-signed part, the algorithm and the signature.
     */
    public String buildP10(String algorithm, String tbsCertReq, String signature) {
        CertificationRequest request = new CertificationRequest(
                CertificationRequestInfo.getInstance(StringUtils.base64Decode(tbsCertReq)),
                new AlgorithmIdentifier(signatureOid(algorithm)),
                new DERBitString(StringUtils.base64Decode(signature)));
        try {
            return StringUtils.base64Encode(request.getEncoded());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
