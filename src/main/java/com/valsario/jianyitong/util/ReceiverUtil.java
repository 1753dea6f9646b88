/*
 * Registers a BroadcastReceiver on an Activity for one action and forwards each matching broadcast
 * to a ReceiverCallback. A new receiver is built for every call and returned, because the caller
 * needs that instance for unregisterReceiver; nothing here unregisters it.
 */
package com.valsario.jianyitong.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @description:动态注册广播工具类
 */
public class ReceiverUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gets the Context and Intent passed to the receiver's onReceive, unchanged.
     */
    public interface ReceiverCallback {
        void onReceive(Context context, Intent intent);

    }

    public static BroadcastReceiver registerReceiver(String action, Activity activity, ReceiverCallback callback) {
        if (PatchProxy.isSupport(new Object[]{action, activity, callback}, null, changeQuickRedirect, true, 19658, new Class[]{String.class, Activity.class, ReceiverCallback.class}, BroadcastReceiver.class)) {
            return (BroadcastReceiver) PatchProxy.accessDispatch(new Object[]{action, activity, callback}, null, changeQuickRedirect, true, 19658, new Class[]{String.class, Activity.class, ReceiverCallback.class}, BroadcastReceiver.class);
        }
        // The anonymous receiver captures callback, so a null callback fails only when the first
        // broadcast arrives, not at registration.
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            // Registered without a Handler, so onReceive runs on the main thread.
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 19659, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 19659, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }

                callback.onReceive(context, intent);

            }
        };

        // The filter matches exactly the one action string; the receiver is bound to this Activity
        // and should be unregistered from it before the Activity is destroyed.
        activity.registerReceiver(broadcastReceiver, new IntentFilter(action));

        return broadcastReceiver;

    }


}
