// Stand-in for RxPermissions 0.12, RxJava 3 build (not served by any registry): the headless fragment
// that sends a permission request to Android and hands the answer to the waiting emitter.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<ObservableEmitter<Boolean>> pendingRequests = new SparseArray<>();
    private int nextRequestCode = 42;

    void requestPermissions(String[] permissions, ObservableEmitter<Boolean> emitter) {
        int requestCode = nextRequestCode++ & 0xff;
        pendingRequests.put(requestCode, emitter);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ObservableEmitter<Boolean> emitter = pendingRequests.get(requestCode);
        if (emitter == null) {
            return;
        }
        pendingRequests.remove(requestCode);
        // An empty answer means the request was cancelled: nothing was granted.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
