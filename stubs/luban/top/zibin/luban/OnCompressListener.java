// Stand-in for Luban 1.1.x (not served by any registry): what Luban.Builder.launch reports, on the
// main thread, for each file it compresses.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
