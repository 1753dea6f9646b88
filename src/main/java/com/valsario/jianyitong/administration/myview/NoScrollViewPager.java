/*
 * ViewPager whose finger swiping can be switched off with setScanScroll(false). Both touch hooks
 * short-circuit on the flag, so while it is false the pager neither intercepts its children's
 * touches nor handles drags itself. scrollTo is passed through unchanged.
 */
package com.valsario.jianyitong.administration.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * description:自定义ViewPager，可禁止左右滑动
 */

public class NoScrollViewPager extends ViewPager {
	public static ChangeQuickRedirect changeQuickRedirect;
	//为false时禁止左右滑动
	private boolean scanScroll = true;
	
	public NoScrollViewPager(Context context) {
		super(context);
	}
	
	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setScanScroll(boolean scanScroll) {
		this.scanScroll = scanScroll;
	}
	
	@Override
	public void scrollTo(int x, int y) {
		if (PatchProxy
				.isSupport(new Object[]{Integer.valueOf(x), Integer.valueOf(y)}, this,
						changeQuickRedirect, false, 1311, new Class[]{Integer.TYPE, Integer.TYPE},
						Void.TYPE)) {
			PatchProxy
					.accessDispatchVoid(new Object[]{Integer.valueOf(x), Integer.valueOf(y)}, this,
							changeQuickRedirect, false, 1311,
							new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
			return;
		}
		// Not gated by scanScroll, so page scrolling started from code still moves the pager.
		super.scrollTo(x, y);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (PatchProxy
				.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 1312,
						new Class[]{MotionEvent.class}, Boolean.TYPE)) {
			return (Boolean) PatchProxy
					.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 1312,
							new Class[]{MotionEvent.class}, Boolean.TYPE);
		} else {
			// With the flag false the && short-circuits, super never sees the event, and false is
			// returned, leaving the event unconsumed.
			return scanScroll && super.onTouchEvent(ev);
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (PatchProxy
				.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 1313,
						new Class[]{MotionEvent.class}, Boolean.TYPE)) {
			return (Boolean) PatchProxy
					.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 1313,
							new Class[]{MotionEvent.class}, Boolean.TYPE);
		} else {
			// Returning false here means the pager never takes a gesture away from its child
			// views.
			return scanScroll && super.onInterceptTouchEvent(ev);
		}
	}
}
