/*
 * Static entry points that start JPush for the app and tie it to the logged-in user. init always
 * initializes JPush. It then stops push when there is no user, or resumes push and sets the user
 * id as the alias. resumeAndSetAlias and stopPushService can also be called on their own.
 */
package com.valsario.jianyitong.push.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.common.LoginInfo;

public class PushManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void init(Context context, LoginInfo loginInfo) {
        if (PatchProxy.isSupport(new Object[]{context, loginInfo}, null, changeQuickRedirect, true, 2746, new Class[]{Context.class, LoginInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, loginInfo}, null, changeQuickRedirect, true, 2746, new Class[]{Context.class, LoginInfo.class}, Void.TYPE);
            return;
        }
        // JPush is always handed the application context, never the caller's context.
        Context mContext = context.getApplicationContext();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(mContext);
        // A null LoginInfo and a LoginInfo without a user both count as no user, and both stop
        // push.
        if (loginInfo == null || loginInfo.getmUserInfo() == null) {
            JPushInterface.stopPush(mContext);
        } else {
            resumeAndSetAlias(mContext, loginInfo.getmUserInfo().getUserId());
        }
        // Runs in both branches, so the notification limit of 10 is set whether or not push was
        // stopped.
        JPushInterface.setLatestNotificationNumber(mContext, 10);
    }

    public static void resumeAndSetAlias(Context context, int alias) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(alias)}, null, changeQuickRedirect, true, 2748, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(alias)}, null, changeQuickRedirect, true, 2748, new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Context mContext = context.getApplicationContext();
        // The int user id is used twice: as the setAlias sequence and, as a decimal string, as the
        // alias. For example, id 42 gives sequence 42 and alias "42", and the receiver's retry
        // reuses both values.
        String userIdAlias = alias + "";
        JPushInterface.resumePush(mContext);
        JPushInterface.setAlias(mContext, alias, userIdAlias);
    }

    public static void stopPushService(Context context, int alias) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(alias)}, null, changeQuickRedirect, true, 2747, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(alias)}, null, changeQuickRedirect, true, 2747, new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        JPushInterface.stopPush(context.getApplicationContext());
    }

    public static void bindUser(Context context, LoginInfo loginInfo) {
        init(context, loginInfo);
    }
}
