/*
 * Returns the application Context of the MainApplication instance, so callers without their own
 * Context can reach resources and services; the call relies on MainApplication.getInstance()
 * returning a non-null instance.
 */
package com.valsario.jianyitong.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;

public class AppContextProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Context getAppContext() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19741, null, Context.class)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19741, null, Context.class);
        }

        return MainApplication.getInstance().getApplicationContext();
    }

}
