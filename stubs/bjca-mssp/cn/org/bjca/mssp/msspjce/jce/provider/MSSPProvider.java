// Stand-in for the BJCA MSSP client crypto library (a vendor library; not served by any registry):
// the JCA provider "MSSP" (SM4 ciphers, X.509 certificates with SM2 keys, ...), serving BouncyCastle's
// algorithms under that name.
package cn.org.bjca.mssp.msspjce.jce.provider;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.Provider;
import java.util.Map;

public final class MSSPProvider extends Provider {
    public MSSPProvider() {
        super("MSSP", 1.0, "BouncyCastle's algorithms under the name MSSP");
        for (Map.Entry<Object, Object> entry : new BouncyCastleProvider().entrySet()) {
            if (!String.valueOf(entry.getKey()).startsWith("Provider.")) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }
}
