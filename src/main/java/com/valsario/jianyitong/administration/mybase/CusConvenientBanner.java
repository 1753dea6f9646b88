/*
 * ConvenientBanner subclass that, during a gesture, stops an ancestor set through setParentView
 * from taking over the touch stream, so swipes inside a scrolling container reach the banner. The
 * same request is made at all three touch stages (dispatch, intercept and touch), and then the
 * event goes to the superclass unchanged. With no parentView it acts like a plain
 * ConvenientBanner.
 */
package com.valsario.jianyitong.administration.mybase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * description: 自定义ConvenientBanner,解决嵌套在ScrollView时滑动冲突
 */

public class CusConvenientBanner<T extends Object> extends ConvenientBanner {
	public static ChangeQuickRedirect changeQuickRedirect;
	//触摸时被禁止拦截事件的父布局
	private ViewGroup parentView;
	
	public CusConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CusConvenientBanner(Context context, boolean canLoop) {
		super(context, canLoop);
	}
	
	//设置具体解决事件拦截的parentView
	public void setParentView(ViewGroup parentView) {
		// Passing null switches the behaviour off again; the value is read on every touch event.
		this.parentView = parentView;
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (PatchProxy
				.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 1299,
						new Class[]{MotionEvent.class}, Boolean.TYPE)) {
			return (Boolean) PatchProxy
					.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 1299,
							new Class[]{MotionEvent.class}, Boolean.TYPE);
		} else {
			// getAction is compared as a whole, so every action except ACTION_UP, including move
			// and cancel, triggers the request. requestDisallowInterceptTouchEvent also passes up
			// to parentView's own ancestors, and the framework clears it when a new gesture
			// starts, so it must be asked for again in each gesture.
			if (parentView != null && ev.getAction() != MotionEvent.ACTION_UP) {
				parentView.requestDisallowInterceptTouchEvent(true);
			}
			return super.dispatchTouchEvent(ev);
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (PatchProxy
				.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 1301,
						new Class[]{MotionEvent.class}, Boolean.TYPE)) {
			return (Boolean) PatchProxy
					.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 1301,
							new Class[]{MotionEvent.class}, Boolean.TYPE);
		} else {
			if (parentView != null && ev.getAction() != MotionEvent.ACTION_UP) {
				parentView.requestDisallowInterceptTouchEvent(true);
			}
			return super.onInterceptTouchEvent(ev);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (PatchProxy
				.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 1300,
						new Class[]{MotionEvent.class}, Boolean.TYPE)) {
			return (Boolean) PatchProxy
					.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 1300,
							new Class[]{MotionEvent.class}, Boolean.TYPE);
		} else {
			if (parentView != null && ev.getAction() != MotionEvent.ACTION_UP) {
				parentView.requestDisallowInterceptTouchEvent(true);
			}
			return super.onTouchEvent(ev);
		}
	}
}
