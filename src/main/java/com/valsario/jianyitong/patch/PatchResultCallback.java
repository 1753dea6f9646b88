/*
 * Receives what PatchExecutor reports while it fetches and applies the hot-fix patches, and writes
 * each report to the log under the "robust" tag.
 */
package com.valsario.jianyitong.patch;

import android.util.Log;

import com.meituan.robust.Patch;
import com.meituan.robust.RobustCallBack;

import java.util.List;

public class PatchResultCallback implements RobustCallBack {

    @Override
    public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {
        Log.i("robust", "onPatchListFetched result: " + result + " isNet: " + isNet + " patches: " + (patches == null ? 0 : patches.size()));
    }

    @Override
    public void onPatchApplied(boolean result, Patch patch) {
        Log.i("robust", "onPatchApplied result: " + result + " patch: " + patch.getName());
    }

    @Override
    public void logNotify(String log, String where) {
        Log.i("robust", "logNotify log: " + log + " where: " + where);
    }

    @Override
    public void exceptionNotify(Throwable throwable, String where) {
        Log.e("robust", "exceptionNotify where: " + where, throwable);
    }
}
