/*
 * Converts dp, sp and px amounts to whole pixels using the display metrics of the context's
 * resources; each method first offers the call to PatchProxy, which returns a patched result
 * instead when a redirect is installed in changeQuickRedirect.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.util.TypedValue;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用于dp与px 转换
 */
public class DensityUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int dpToPx(Context context, float dpValue) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dpValue)}, (Object) null, changeQuickRedirect, true, 20147, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dpValue)}, (Object) null, changeQuickRedirect, true, 20147, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        }
        // The float result is truncated, so at density 1.5 a
        // value of 3 gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(sp)}, (Object) null, changeQuickRedirect, true, 20149, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(sp)}, (Object) null, changeQuickRedirect, true, 20149, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        }
        // sp also applies the user's font scale, then truncates like dpToPx.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int pxToPx(Context context, float pxValue) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(pxValue)}, (Object) null, changeQuickRedirect, true, 20148, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(pxValue)}, (Object) null, changeQuickRedirect, true, 20148, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        }
        // Unit 0 is raw px, so the value passes through unchanged apart from truncation: 12.7
        // returns 12.
        return (int) TypedValue.applyDimension(0, pxValue, context.getResources().getDisplayMetrics());
    }

    public static int dp2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }
}
