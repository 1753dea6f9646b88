/*
 * Offers chainable visibility and text setters for Android views through one shared instance. Each
 * setter changes the given views and returns the singleton, so calls can be joined, as in
 * show(a).hide(b).setText(t, s).
 */
package com.valsario.jianyitong.util;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewHelper {
    private static ViewHelper instance;

    /**
     * Each method first asks PatchProxy whether changeQuickRedirect holds a replacement and, if
     * so, returns its result without running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewHelper() {
    }

    /**
     * synchronized, so concurrent first calls create only one ViewHelper; since the constructor is
     * private, the instance returned by the setters is this same object.
     */
    public synchronized static ViewHelper getInstance() {
        if (instance == null) {
            instance = new ViewHelper();
        }
        return instance;
    }

    /**
     * 隐藏控件
     */
    public ViewHelper hide(View... views) {
        if (PatchProxy.isSupport(new Object[]{views}, this, changeQuickRedirect, false, 20253, new Class[]{View[].class}, ViewHelper.class)) {
            return (ViewHelper) PatchProxy.accessDispatch(new Object[]{views}, this, changeQuickRedirect, false, 20253, new Class[]{View[].class}, ViewHelper.class);
        }

        // GONE removes the views from layout, so their neighbours move into the freed space; an
        // empty argument list changes nothing, and a null element throws.
        for (View v : views) {
            v.setVisibility(View.GONE);
        }

        return instance;

    }

    /**
     * 隐藏控件
     */
    public ViewHelper makeInvisible(View... views) {
        if (PatchProxy.isSupport(new Object[]{views}, this, changeQuickRedirect, false, 20254, new Class[]{View[].class}, ViewHelper.class)) {
            return (ViewHelper) PatchProxy.accessDispatch(new Object[]{views}, this, changeQuickRedirect, false, 20254, new Class[]{View[].class}, ViewHelper.class);
        }

        for (View v : views) {
            // INVISIBLE hides the views but, unlike hide, keeps their layout space.
            v.setVisibility(View.INVISIBLE);
        }

        return instance;
    }

    public ViewHelper setText(TextView textView, String text) {
        if (PatchProxy.isSupport(new Object[]{textView, text}, this, changeQuickRedirect, false, 20256, new Class[]{TextView.class, String.class}, ViewHelper.class)) {
            return (ViewHelper) PatchProxy.accessDispatch(new Object[]{textView, text}, this, changeQuickRedirect, false, 20256, new Class[]{TextView.class, String.class}, ViewHelper.class);
        }

        // textView must not be null; the text is passed to TextView.setText unchanged.
        textView.setText(text);
        return instance;
    }

    public ViewHelper setTextAndShow(TextView textView, String text) {
        if (PatchProxy.isSupport(new Object[]{textView, text}, this, changeQuickRedirect, false, 20255, new Class[]{TextView.class, String.class}, ViewHelper.class)) {
            return (ViewHelper) PatchProxy.accessDispatch(new Object[]{textView, text}, this, changeQuickRedirect, false, 20255, new Class[]{TextView.class, String.class}, ViewHelper.class);
        }

        // Works like setText but also makes the view VISIBLE, even if it was GONE or INVISIBLE
        // before.
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        return instance;
    }

    /**
     * 显示控件
     */
    public ViewHelper show(View... views) {
        if (PatchProxy.isSupport(new Object[]{views}, this, changeQuickRedirect, false, 20252, new Class[]{View[].class}, ViewHelper.class)) {
            return (ViewHelper) PatchProxy.accessDispatch(new Object[]{views}, this, changeQuickRedirect, false, 20252, new Class[]{View[].class}, ViewHelper.class);
        }

        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }

        return instance;

    }
}
