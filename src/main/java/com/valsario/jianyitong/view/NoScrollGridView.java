/*
 * GridView that lays out all its rows at full height so it can be nested in a scrolling parent,
 * and that changes how it detaches on older platform levels. onMeasure always measures with
 * AT_MOST and the largest MeasureSpec size, ignoring the parent's height limit. Below API 24,
 * onDetachedFromWindow clears View's private mParent field by reflection before running the normal
 * detach.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public class NoScrollGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20791, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20791, null, Void.TYPE);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                // If the field is missing or cannot be set, the exception is only printed and
                // detaching goes on; when the set succeeds, the parent reference is already null
                // by the time super.onDetachedFromWindow runs.
                Field mParent = View.class.getDeclaredField("mParent");
                mParent.setAccessible(true);
                try {
                    mParent.set(this, null);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            super.onDetachedFromWindow();
        } else {
            super.onDetachedFromWindow();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20790, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20790, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Integer.MAX_VALUE >> 2 is the largest value the 30-bit size field holds, so AT_MOST
            // sets no practical limit and every row counts toward the height.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }
}
