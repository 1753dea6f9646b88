/*
 * Base Android Service with no binding. It offers typed access to the MainApplication and
 * null-tolerant toast helpers, and cancels its OkGo requests when destroyed. Each method begins
 * with a Robust PatchProxy guard that routes the call to an installed patch instead of running the
 * body.
 */
package com.valsario.jianyitong.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;

public class AppService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means callers of bindService get no interface to this service.
        return null;
    }

    public MainApplication getMainApplication() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2817, null, MainApplication.class)) {
            return (MainApplication) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2817, null, MainApplication.class);
        }
        // The cast requires the application object to be a MainApplication; any other class throws
        // ClassCastException here.
        return (MainApplication) getApplication();
    }

    public void showLongToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2816, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2816, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A null message is silently skipped instead of being passed to Toast.
        if (null != msg) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
    }

    public void showShortToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2815, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2815, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (null != msg) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2818, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2818, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Cancels every OkGo request tagged with this service instance, so requests started with
        // this tag do not call back after destruction.
        OkGo.getInstance().cancelTag(this);
    }
}
