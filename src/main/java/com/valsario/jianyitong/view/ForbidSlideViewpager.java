/*
 * A ViewPager whose swipe paging can be switched off at runtime while programmatic page changes
 * still work. When scrollEnabled is false, both the intercept and touch handlers return false
 * without calling the superclass. The pager then never steals gestures from its children and never
 * consumes a drag itself. setScanScroll flips the flag, which starts as true.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ForbidSlideViewpager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true by both constructors, so paging by swipe is on unless setScanScroll(false) is
     * called.
     */
    private boolean scrollEnabled;

    public ForbidSlideViewpager(Context context) {
        super(context);
        this.scrollEnabled = true;
    }

    public ForbidSlideViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollEnabled = true;
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 20507, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 20507, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (this.scrollEnabled && super.onInterceptTouchEvent(ev)) {
            return true;
        }
        return false;
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.View
    public boolean onTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 20508, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 20508, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (this.scrollEnabled && super.onTouchEvent(ev)) {
            return true;
        }
        return false;
    }

    public void setScanScroll(boolean isEnabled) {
        this.scrollEnabled = isEnabled;
    }
}
