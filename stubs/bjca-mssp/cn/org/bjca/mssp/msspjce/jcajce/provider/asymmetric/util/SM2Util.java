// Stand-in for the BJCA MSSP client crypto library (a vendor library; not served by any registry):
// the SM3 digest that an SM2 signature signs (GM/T 0003): SM3(Z || message), where Z is the SM3 of the
// signer's id (the standard's default "1234567812345678"), the curve sm2p256v1 and the public key.
package cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.math.ec.ECPoint;

import java.nio.charset.StandardCharsets;

public final class SM2Util {
    private static final X9ECParameters sm2Curve = GMNamedCurves.getByName("sm2p256v1");
    private static final byte[] defaultUserId = "1234567812345678".getBytes(StandardCharsets.US_ASCII);

    private SM2Util() {
    }

    public static byte[] SM3ForSignature(byte[] message, ECPoint publicKey) {
        SM3Digest digest = new SM3Digest();
        int userIdBits = defaultUserId.length * 8;
        digest.update((byte) (userIdBits >> 8));
        digest.update((byte) userIdBits);
        digest.update(defaultUserId, 0, defaultUserId.length);
        ECPoint generator = sm2Curve.getG().normalize();
        ECPoint key = publicKey.normalize();
        update(digest, sm2Curve.getCurve().getA().getEncoded());
        update(digest, sm2Curve.getCurve().getB().getEncoded());
        update(digest, generator.getAffineXCoord().getEncoded());
        update(digest, generator.getAffineYCoord().getEncoded());
        update(digest, key.getAffineXCoord().getEncoded());
        update(digest, key.getAffineYCoord().getEncoded());
        byte[] z = new byte[digest.getDigestSize()];
        digest.doFinal(z, 0);
        update(digest, z);
        update(digest, message);
        byte[] result = new byte[digest.getDigestSize()];
        digest.doFinal(result, 0);
        return result;
    }

    private static void update(SM3Digest digest, byte[] bytes) {
        digest.update(bytes, 0, bytes.length);
    }
}
