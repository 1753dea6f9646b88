/*
 * Attaches a user's identity to Bugly crash reports. The user id becomes the report's user id, and
 * a userKey entry records it together with the numeric id, the API host and a fixed isDebug:false.
 */
package com.valsario.jianyitong.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.bugly.crashreport.CrashReport;
import com.valsario.jianyitong.api.ApiUrls;

public class BuglyUserInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将一些自定义信息设置到crash上报的用户数据中
     */
    public static void setUserInfo(Context context, String user_id, int id) {
        if (PatchProxy.isSupport(new Object[]{context, user_id, new Integer(id)}, null, changeQuickRedirect, true, 19753, new Class[]{Context.class, String.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, user_id, new Integer(id)}, null, changeQuickRedirect, true, 19753, new Class[]{Context.class, String.class, int.class}, void.class);
            return;
        }

        CrashReport.setUserId(String.valueOf(user_id));
        // For user_id u1 and id 7, the stored value is u1   id:7    url: followed by
        // ApiUrls.hostUrl and then    isDebug:false.
        CrashReport.putUserData(context, "userKey", user_id + "   id:" + id + "    url:" + ApiUrls.hostUrl + "    isDebug:false");
    }

}
