/*
 * Root fragment base in which onCreate caches the host activity, onViewCreated binds ButterKnife
 * fields to the new view and then calls the abstract initialize, and onDestroy releases that
 * binding. The four toast helpers all pass the cached activity and a toast duration to
 * CommonUtils, so they depend on onCreate having run first. Each method starts with the same
 * PatchProxy check on changeQuickRedirect, and delegates and returns when that check applies.
 */
package com.valsario.jianyitong.administration.mybase;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.util.CommonUtils;

/**
 * description: 平台方Fragment基类
 */

public abstract class BasesFragment extends Fragment {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 当前绑定的activity
	 */
	private Context activity;
	// fragment的类名
	protected final String className = getClass().getCanonicalName();
	/**
	 * Set in onViewCreated and used in onDestroy; if the view is created again, the newer binding
	 * replaces the older one.
	 */
	private Unbinder unbinder;
	
	/**
	 * 初始化监听和动画等相关setting
	 */
	protected abstract void initialize(@Nullable Bundle savedInstanceState);
	
	/**
	 * 警告提示
	 *
	 * @param content
	 */
	public void showWarningToast(String content) {
		if (PatchProxy
				.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 1296,
						new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{content}, this, changeQuickRedirect, false,
					1296, new Class[]{String.class}, Void.TYPE);
			return;
		}
		// The three showToastWithIcon helpers differ only in the last int they pass: 2 here, 0 in
		// showInfoToast and 1 in showErrorToast.
		CommonUtils.showToastWithIcon(activity, content, Toast.LENGTH_SHORT, 2);
	}
	
	/**
	 * 显示提示信息
	 *
	 * @param content
	 */
	public void showLongToast(String content) {
		if (PatchProxy
				.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 1293,
						new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{content}, this, changeQuickRedirect, false,
					1293, new Class[]{String.class}, Void.TYPE);
			return;
		}
		// The only helper that goes through CommonUtils.showToast, which takes no trailing int.
		CommonUtils.showToast(activity, content, Toast.LENGTH_LONG);
	}
	
	/**
	 * 消息提示框
	 *
	 * @param content
	 */
	public void showInfoToast(String content) {
		if (PatchProxy
				.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 1294,
						new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{content}, this, changeQuickRedirect, false,
					1294, new Class[]{String.class}, Void.TYPE);
			return;
		}
		
		CommonUtils.showToastWithIcon(activity, content, Toast.LENGTH_SHORT, 0);
	}
	
	/**
	 * 错误提示
	 *
	 * @param content
	 */
	public void showErrorToast(String content) {
		if (PatchProxy
				.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 1295,
						new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{content}, this, changeQuickRedirect, false,
					1295, new Class[]{String.class}, Void.TYPE);
			return;
		}
		
		CommonUtils.showToastWithIcon(activity, content, Toast.LENGTH_SHORT, 1);
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		if (PatchProxy
				.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1292,
						new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy
					.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect,
							false, 1292, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);
		// Stored once here and kept after detach; before onCreate the field is still null when a
		// helper reads it.
		activity = getActivity();
	}
	
	@Override
	public void onDestroy() {
		if (PatchProxy
				.isSupport(new Object[0], this, changeQuickRedirect, false, 1298, null,
						Void.TYPE)) {
			PatchProxy
					.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1298,
							null, Void.TYPE);
			return;
		}
		super.onDestroy();
		// Unbinding happens in onDestroy rather than onDestroyView, so the bindings last for the
		// fragment's whole life, matching the cached view that AdminBaseFragment reuses.
		unbinder.unbind();
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		if (PatchProxy
				.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false,
						1297, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this,
					changeQuickRedirect, false, 1297, new Class[]{View.class, Bundle.class},
					Void.TYPE);
			return;
		}
		super.onViewCreated(view, savedInstanceState);
		// Binding comes before initialize so that the fields a subclass touches during initialize
		// already refer to views inside view.
		unbinder = ButterKnife.bind(this, view);
		initialize(savedInstanceState);
	}
}
