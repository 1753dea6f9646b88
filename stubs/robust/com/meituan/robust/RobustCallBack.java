// Stand-in for Robust's hot-fix runtime (not served by any registry): what PatchExecutor reports.
package com.meituan.robust;

import java.util.List;

public interface RobustCallBack {
    void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches);

    void onPatchApplied(boolean result, Patch patch);

    void logNotify(String log, String where);

    void exceptionNotify(Throwable throwable, String where);
}
