/*
 * A ViewPager whose swipe paging can be switched off at run time with setNoScroll. While the flag
 * is set, both touch hooks return false without calling the parent, so the pager neither takes
 * gestures from its pages nor drags itself. setCurrentItem and scrollTo still go straight to
 * ViewPager. Each overridden method first asks PatchProxy whether a replacement is registered for
 * it; if so, it returns that dispatch's result instead of running its body.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoScrollViewPager extends ViewPager {
    /**
     * Defaults to false, so a new pager swipes like a plain ViewPager until setNoScroll(true) is
     * called.
     */
    private boolean noScroll;
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The PatchProxy pair checks changeQuickRedirect with this method's own id and argument
        // types. When isSupport is true, the body below is skipped entirely.
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 20794, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 20794, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (this.noScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 20795, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 20795, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (this.noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public void scrollTo(int x, int y) {
        if (PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 20793, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 20793, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.scrollTo(x, y);
    }

    /**
     * This method is not guarded by noScroll, so code can still change pages, smoothly or not,
     * while swiping is disabled.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (PatchProxy.isSupport(new Object[]{new Integer(item), new Boolean(smoothScroll)}, this, changeQuickRedirect, false, 20796, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(item), new Boolean(smoothScroll)}, this, changeQuickRedirect, false, 20796, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    public void setCurrentItem(int item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, 20797, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, 20797, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        super.setCurrentItem(item);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
