// Stand-in for the BJCA MSSP client crypto library (a vendor library; not served by any registry):
// string checks.
package cn.org.bjca.mssp.clientalg.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
