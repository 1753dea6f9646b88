// Stands for an unidentified library under the obfuscated name f.a.a.a, called once by
// MainApplication.initCpuArch with the application; nothing in the code tells what it did, so this
// stand-in does nothing.
package f.a.a;

import android.content.Context;

public class a {
    public static void b(Context context) {
    }
}
