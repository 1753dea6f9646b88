// Stand-in for Robust's hot-fix runtime (not served by any registry). Loading a patch's classes into the
// running app is a hot-patch service that is not rebuilt: this thread fetches, verifies and checks the
// patches through the app's PatchManipulate as Robust does, then reports each as not applied.
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public class PatchExecutor extends Thread {
    private final Context context;
    private final PatchManipulate manipulate;
    private final RobustCallBack callBack;

    public PatchExecutor(Context context, PatchManipulate manipulate, RobustCallBack callBack) {
        this.context = context.getApplicationContext();
        this.manipulate = manipulate;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        try {
            List<Patch> patches = manipulate.fetchPatchList(context);
            callBack.onPatchListFetched(patches != null, true, patches);
            if (patches == null) return;
            for (Patch patch : patches) {
                boolean ready = manipulate.verifyPatch(context, patch) && manipulate.ensurePatchExist(patch);
                callBack.logNotify(ready ? "patch loading is not available" : "patch not verified", "PatchExecutor");
                callBack.onPatchApplied(false, patch);
            }
        } catch (Throwable t) {
            callBack.exceptionNotify(t, "PatchExecutor");
        }
    }
}
