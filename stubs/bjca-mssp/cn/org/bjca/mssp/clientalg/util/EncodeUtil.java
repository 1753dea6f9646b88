// Stand-in for the BJCA MSSP client crypto library (a vendor library; not served by any registry):
// conversions between unsigned big-endian byte arrays and BigInteger.
package cn.org.bjca.mssp.clientalg.util;

import java.math.BigInteger;

public final class EncodeUtil {
    private EncodeUtil() {
    }

    public static BigInteger byteArray2BigInteger(byte[] bytes) {
        return new BigInteger(1, bytes);
    }

    /** The magnitude without a sign byte. */
    public static byte[] bigInteger2ByteArray(BigInteger value) {
        return bigInteger2ByteArray(value, (value.bitLength() + 7) / 8);
    }

    /** The magnitude, left-padded with zeros (or cut to its low bytes) to length bytes. */
    public static byte[] bigInteger2ByteArray(BigInteger value, int length) {
        byte[] signed = value.toByteArray();
        byte[] result = new byte[length];
        int copied = Math.min(length, signed.length);
        System.arraycopy(signed, signed.length - copied, result, length - copied, copied);
        return result;
    }
}
