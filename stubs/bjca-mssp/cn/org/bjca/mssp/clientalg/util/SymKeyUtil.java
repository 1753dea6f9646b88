// Stand-in for the BJCA MSSP client crypto library (a vendor library; not served by any registry):
// random symmetric keys from SecureRandom. encPin encrypts a PIN for the signing server with that
// service's own key and scheme, which are not available, so it always fails.
package cn.org.bjca.mssp.clientalg.util;

import java.security.SecureRandom;

public final class SymKeyUtil {
    private static final SecureRandom random = new SecureRandom();

    private SymKeyUtil() {
    }

    public static byte[] GenRandomKey(int length) {
        byte[] key = new byte[length];
        random.nextBytes(key);
        return key;
    }

    public static String encPin(String pin) {
        throw new UnsupportedOperationException("the signing service's PIN encryption key is not available");
    }
}
