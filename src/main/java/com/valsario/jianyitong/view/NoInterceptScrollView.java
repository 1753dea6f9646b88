/*
 * ScrollView that never takes touch events away from its children and claims every touch sequence
 * it is given. Both overrides still call the ScrollView implementation, so its own handling runs,
 * but they replace its result with a fixed value.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoInterceptScrollView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoInterceptScrollView(Context context) {
        super(context);
    }

    public NoInterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoInterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 20788, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 20788, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (super.dispatchTouchEvent(ev)) {
            // Returns true whatever super returns, so the parent keeps sending the rest of the
            // gesture here even when nothing inside consumed ACTION_DOWN.
            return true;
        } else {
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 20789, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 20789, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (super.onInterceptTouchEvent(ev)) {
            // Always false, so move events go to the child under the finger instead of being taken
            // for scrolling.
            return false;
        } else {
            return false;
        }
    }
}
