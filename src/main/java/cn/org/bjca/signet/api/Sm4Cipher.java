/*
 * Encrypts and decrypts byte arrays with SM4 in CBC mode with PKCS5 padding, using the provider
 * registered in the static block. One 16-byte key sits in a static field that every instance
 * shares. encrypt and decrypt derive that key on first use from the device info's getImei() value
 * and a base64 random seed. The seed is read from SignetPrefs, or created and saved there when
 * none is stored. Calling deriveKey directly replaces the key for all instances. Both methods
 * return null when the cipher step throws, because the exception is only logged.
 */
package cn.org.bjca.signet.api;

import android.content.Context;

import cn.org.bjca.mssp.clientalg.util.CipherUtil;
import cn.org.bjca.mssp.clientalg.util.SymKeyUtil;
import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.utils.StringUtils;

import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Sm4Cipher {
    /**
     * Joins the identifier and the seed before hashing. Changing it changes every derived key, so
     * data encrypted before the change would no longer decrypt.
     */
    private static String separator = "#";
    /**
     * Byte count passed to GenRandomKey: the seed is 32 random bytes, stored base64-encoded.
     */
    private static int keyLength = 32;
    private Context context;

    private static byte[] key;  // 128Bit
    /**
     * Fixed 16-byte IV, matching SM4's 16-byte block. encrypt and decrypt must use the same value
     * for a round trip to succeed.
     */
    private static byte[] iv = new byte[]{15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0};

    private static final String algorithm = "SM4";  // 加密算法，国密SM4
    private static final String transformation = "SM4/CBC/PKCS5Padding";    // 算法/模式/补码方式

    static {
        // Registers the provider once at class load, so that getInstance(transformation, "MSSP")
        // can find it in both methods.
        Security.addProvider(new MSSPProvider());
    }

    public Sm4Cipher(Context context) {
        this.context = context;
    }

    public static String generateSeed(){
        return StringUtils.base64Encode(SymKeyUtil.GenRandomKey(keyLength));
    }

    /**
     * Builds "identifier#seed", hashes it with SHA-1 (20 bytes) and keeps the first 16 bytes as
     * the 128-bit key. For example, identifier "123" and seed "abc" hash the string "123#abc".
     * getBytes uses the platform default charset.
     */
    public static void deriveKey(String imei, String randomSeed){
        StringBuilder sbKey = new StringBuilder();
        sbKey.append(imei).append(separator).append(randomSeed);
        byte[] midValue = CipherUtil.hash("SHA1", sbKey.toString().getBytes());
        key = new byte[16];
        System.arraycopy(midValue, 0, key, 0, 16);
    }

    public final byte[] encrypt(byte[] plaintext) {
        Cipher cipher = null;

        byte[] encrypted = null;

        // Derives the shared key on first use. The seed persists in prefs, so the same identifier
        // and seed give the same key after a restart. A new seed is generated and saved only when
        // none is stored.
        if(key == null){
            CardHelper cardHelper = new CardHelper(context);
            String randomSeed = SignetPrefs.getString(context,"KEY_SEED_RANDOM");
            if(StringUtils.isEmpty(randomSeed)){
                randomSeed = generateSeed();
                SignetPrefs.putString(context,"KEY_SEED_RANDOM",randomSeed);
            }
            deriveKey(cardHelper.getDeviceInfo().getImei(), randomSeed);
        }

        try {
            cipher = Cipher.getInstance(transformation, "MSSP");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Any failure, including a cipher that could not be created, is caught and logged
            // here, and encrypted is left null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, algorithm), new IvParameterSpec(iv));
            encrypted = cipher.doFinal(plaintext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encrypted;

    }

    public final byte[] decrypt(byte[] ciphertext) {
        Cipher cipher = null;

        byte[] decrypted = null;

        // Same derivation as encrypt, so decrypt also works when it is the first call made.
        if(key == null){
            CardHelper cardHelper = new CardHelper(context);
            String randomSeed = SignetPrefs.getString(context,"KEY_SEED_RANDOM");
            if(StringUtils.isEmpty(randomSeed)){
                randomSeed = generateSeed();
                SignetPrefs.putString(context,"KEY_SEED_RANDOM",randomSeed);
            }
            deriveKey(cardHelper.getDeviceInfo().getImei(), randomSeed);
        }

        try {
            cipher = Cipher.getInstance(transformation, "MSSP");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The ciphertext must come from encrypt with the same key. A wrong key or corrupted
            // data normally fails the padding check, which is caught, and null is returned.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, algorithm), new IvParameterSpec(iv));
            decrypted = cipher.doFinal(ciphertext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decrypted;
    }

}
