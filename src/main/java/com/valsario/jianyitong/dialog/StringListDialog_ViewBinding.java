/*
 * Connects StringListDialog's annotated fields to the views with matching ids and sends clicks on
 * the exit and confirm views to its onViewClicked. The constructor does every lookup at once and
 * fails through Utils if an id is missing or has the wrong type. unbind reverses this: it nulls
 * the dialog's fields and removes the two click listeners whose views it kept.
 */
package com.valsario.jianyitong.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.wheelview.WheelView;

public class StringListDialog_ViewBinding implements Unbinder {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Set to null by unbind, which is how a second unbind is detected.
	 */
	private StringListDialog target;

	/**
	 * Kept only so unbind can remove the click listeners from these views.
	 */
	private View exitView;
	private View affirmView;

	@UiThread
	public StringListDialog_ViewBinding(StringListDialog target) {
		// Searches the window's decor view, so the dialog's content view must already be set when
		// this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public StringListDialog_ViewBinding(final StringListDialog target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.mtv_exit, "field 'mtvExit' and method 'onViewClicked'");
		target.mtvExit = Utils.castView(view, R.id.mtv_exit, "field 'mtvExit'", TextView.class);
		exitView = view;
		// ButterKnife's debouncing listener ignores taps that follow each other too quickly before
		// it forwards to onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,1817,new Class[]{View.class},Void.TYPE)){
					PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,1817,new Class[]{View.class},Void.TYPE);
					return;
				}
				target.onViewClicked(v);
			}
		});
		target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtv_Title, "field 'mtvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.mtv_affirm, "field 'mtvAffirm' and method 'onViewClicked'");
		target.mtvAffirm = Utils.castView(view, R.id.mtv_affirm, "field 'mtvAffirm'", TextView.class);
		affirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,1818,new Class[]{View.class},Void.TYPE)){
					PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,1818,new Class[]{View.class},Void.TYPE);
					return;
				}
				target.onViewClicked(v);
			}
		});
		target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
		target.mWheelView = Utils.findRequiredViewAsType(source, R.id.m_wheelView, "field 'mWheelView'", WheelView.class);
		target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,1816,null,Void.TYPE)){
			PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,1816,null,Void.TYPE);
			return;
		}
		StringListDialog target = this.target;
		// A second unbind throws instead of silently clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mtvExit = null;
		target.mtvTitle = null;
		target.mtvAffirm = null;
		target.layoutTitle = null;
		target.mWheelView = null;
		target.loadEmptyLayout = null;

		// Removing the listeners drops the anonymous classes, and with them their references to
		// the dialog.
		exitView.setOnClickListener(null);
		exitView = null;
		affirmView.setOnClickListener(null);
		affirmView = null;
	}
}
