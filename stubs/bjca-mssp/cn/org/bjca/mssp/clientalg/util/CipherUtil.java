// Stand-in for the BJCA MSSP client crypto library (a vendor library; not served by any registry):
// message digests by name ("SHA1", "SHA256", "SM3", ...), computed by BouncyCastle.
package cn.org.bjca.mssp.clientalg.util;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Locale;

public final class CipherUtil {
    private static final Provider bouncyCastle = new BouncyCastleProvider();

    private CipherUtil() {
    }

    public static byte[] hash(String algorithm, byte[] data) {
        String name = algorithm.toUpperCase(Locale.ROOT);
        if (name.matches("SHA\\d+")) {
            name = "SHA-" + name.substring(3);
        }
        try {
            return MessageDigest.getInstance(name, bouncyCastle).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("unknown hash algorithm " + algorithm, e);
        }
    }
}
