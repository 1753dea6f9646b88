/*
 * A ViewPager that can be locked so that swipes neither start nor continue a page drag. Both touch
 * hooks check locked before delegating to ViewPager. setLocked and toggleLocked change the flag
 * and isLocked reads it, and it starts unlocked. Interception also absorbs an
 * IllegalArgumentException thrown by the superclass, so the failing event is simply not
 * intercepted.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HackyViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * False after construction, so the pager behaves like a normal ViewPager until locked.
     */
    private boolean locked;

    public HackyViewPager(Context context) {
        super(context);
        this.locked = false;
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.locked = false;
    }

    public boolean isLocked() {
        return this.locked;
    }

    /**
     * Each call inverts the current state: unlocked becomes locked, and locked becomes unlocked.
     */
    public void toggleLocked() {
        this.locked = !this.locked;
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 20517, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 20517, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (!this.locked) {
            // An IllegalArgumentException from ViewPager's intercept logic is logged and treated
            // as "don't intercept". Children keep the gesture and the exception does not escape
            // the touch dispatch.
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.View
    public boolean onTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 20518, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 20518, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (this.locked || !super.onTouchEvent(ev)) {
            return false;
        } else {
            return true;
        }
    }

    public void setLocked(boolean isLocked) {
        this.locked = isLocked;
    }
}
