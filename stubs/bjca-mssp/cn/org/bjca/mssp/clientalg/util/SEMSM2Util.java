// Stand-in for the BJCA MSSP client crypto library (a vendor library; not served by any registry):
// SM2 (GM/T 0003, curve sm2p256v1) public-key points and verification of a signature over a
// precomputed SM3 digest, with BouncyCastle's curve arithmetic. The signature is DER SEQUENCE {r, s}
// or, when 64 bytes long, r and s side by side.
package cn.org.bjca.mssp.clientalg.util;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.util.Arrays;

public final class SEMSM2Util {
    private static final X9ECParameters sm2Curve = GMNamedCurves.getByName("sm2p256v1");

    private SEMSM2Util() {
    }

    public static ECPoint getPoint(PublicKey publicKey) {
        java.security.spec.ECPoint w = ((ECPublicKey) publicKey).getW();
        return sm2Curve.getCurve().createPoint(w.getAffineX(), w.getAffineY());
    }

    public static boolean verify(PublicKey publicKey, byte[] signature, byte[] digest) {
        BigInteger r;
        BigInteger s;
        if (signature.length == 64) {
            r = new BigInteger(1, Arrays.copyOfRange(signature, 0, 32));
            s = new BigInteger(1, Arrays.copyOfRange(signature, 32, 64));
        } else {
            ASN1Sequence sequence = ASN1Sequence.getInstance(signature);
            r = ASN1Integer.getInstance(sequence.getObjectAt(0)).getPositiveValue();
            s = ASN1Integer.getInstance(sequence.getObjectAt(1)).getPositiveValue();
        }
        BigInteger n = sm2Curve.getN();
        if (r.signum() <= 0 || r.compareTo(n) >= 0 || s.signum() <= 0 || s.compareTo(n) >= 0) {
            return false;
        }
        BigInteger t = r.add(s).mod(n);
        if (t.signum() == 0) {
            return false;
        }
        ECPoint point = ECAlgorithms.sumOfTwoMultiplies(sm2Curve.getG(), s, getPoint(publicKey), t).normalize();
        if (point.isInfinity()) {
            return false;
        }
        BigInteger expected = new BigInteger(1, digest).add(point.getAffineXCoord().toBigInteger()).mod(n);
        return expected.equals(r);
    }
}
