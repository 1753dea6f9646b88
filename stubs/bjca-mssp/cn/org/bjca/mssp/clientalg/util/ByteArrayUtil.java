// Stand-in for the BJCA MSSP client crypto library (a vendor library; not served by any registry):
// byte-array comparison.
package cn.org.bjca.mssp.clientalg.util;

import java.util.Arrays;

public final class ByteArrayUtil {
    private ByteArrayUtil() {
    }

    public static boolean equalValue(byte[] first, byte[] second) {
        return Arrays.equals(first, second);
    }
}
