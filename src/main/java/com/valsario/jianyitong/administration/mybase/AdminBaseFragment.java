/*
 * Base fragment that inflates its layout from getLayoutId only once and returns that same view
 * whenever the framework recreates the view, taking it out of its old parent in onDestroyView so
 * it can be added again. BasesFragment calls initialize after the view is bound. Here initialize
 * runs the empty hooks initData, initView and initListener in that order, so subclasses override
 * just the steps they need. The attached flag follows onAttach and onDetach. Each overridden
 * method first asks PatchProxy whether changeQuickRedirect takes the call; if it does, the method
 * delegates and skips its own body.
 */
package com.valsario.jianyitong.administration.mybase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AdminBaseFragment extends BasesFragment {
	/**
	 * Static, so one value is consulted by the PatchProxy checks of every instance of this class
	 * and its subclasses.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 标示是否已关联Activity
	 */
	protected boolean attached;
	/**
	 * Cached root view that survives onDestroyView, so state held by its child views carries over
	 * to the next onCreateView.
	 */
	private View contentView;
	
	@Override
	public void initialize(@Nullable Bundle savedInstanceState) {
		if (PatchProxy
				.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1290,
						new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect,
					false, 1290, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		initData(savedInstanceState);
		initView(savedInstanceState);
		initListener();
	}
	
	protected void initData(Bundle savedInstanceState) {
	}
	
	protected void initView(Bundle bundle) {
	}
	
	protected void initListener() {
	}
	
	@Override
	public void onAttach(Activity activity) {
		if (PatchProxy
				.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 1287,
						new Class[]{Activity.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false,
					1287, new Class[]{Activity.class}, Void.TYPE);
			return;
		}
		super.onAttach(activity);
		// Both onAttach overloads set the flag, so it is true whichever one the framework calls,
		// and setting it twice does no harm.
		attached = true;
	}
	
	@LayoutRes
	protected abstract int getLayoutId();
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		if (PatchProxy
				.isSupport(new Object[]{inflater, container, savedInstanceState}, this,
						changeQuickRedirect, false, 1286,
						new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
						View.class)) {
			return (View) PatchProxy
					.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this,
							changeQuickRedirect, false, 1286,
							new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
							View.class);
		} else {
			if (contentView == null) {
				// attachToRoot is false because the framework adds the returned view to container
				// itself; later calls skip inflation and return the cached view.
				contentView = inflater.inflate(getLayoutId(), container, false);
			}
			return contentView;
		}
	}
	
	/**
	 * 由于是引用了一开始初始化的布局，所以会出现这个布局已经有parent的错误。
	 * 所以我们应该在onDestroyView的时候，讲view从parent中移除。
	 */
	@Override
	public void onDestroyView() {
		if (PatchProxy
				.isSupport(new Object[0], this, changeQuickRedirect, false, 1291, null,
						Void.TYPE)) {
			PatchProxy
					.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1291,
							null, Void.TYPE);
			return;
		}
		super.onDestroyView();
		if (null != contentView && contentView.getParent() instanceof ViewGroup) {
			((ViewGroup) contentView.getParent()).removeView(contentView);
		}
	}
	
	@Override
	public void onDetach() {
		if (PatchProxy
				.isSupport(new Object[0], this, changeQuickRedirect, false, 1289, null,
						Void.TYPE)) {
			PatchProxy
					.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1289,
							null, Void.TYPE);
			return;
		}
		super.onDetach();
		// Cleared here so subclasses can check attached before using the host.
		attached = false;
	}
	
	@Override
	public void onAttach(Context context) {
		if (PatchProxy
				.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1288,
						new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false,
					1288, new Class[]{Context.class}, Void.TYPE);
			return;
		}
		super.onAttach(context);
		attached = true;
	}

}
