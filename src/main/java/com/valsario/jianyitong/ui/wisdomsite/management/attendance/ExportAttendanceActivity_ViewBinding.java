/*
 * Wires the export-attendance screen's views to its activity. The constructor finds the title bar,
 * four text fields and the submit button by id and stores each one in the activity's fields. It
 * also attaches click listeners to five of these views, and all of them call the activity's single
 * onViewClicked handler. The clickable views are kept in fields here so that unbind, which runs
 * after binding and at most once, can detach their listeners and drop every reference to the
 * activity and its views.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ExportAttendanceActivity_ViewBinding implements Unbinder{
	// Robust hot-patch redirect
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The bound activity; it is non-null from construction until unbind, and unbind uses it as the
	 * marker that the bindings are still live.
	 */
	private ExportAttendanceActivity activity;

	/**
	 * Kept so unbind can remove the listener from each of these five views, because unbind nulls
	 * the activity's own view fields before it reaches the listeners.
	 */
	private View startTimeView;
	private View endTimeView;
	private View laborUnitView;
	private View teamView;
	private View submitAddView;


	@UiThread
	public ExportAttendanceActivity_ViewBinding(ExportAttendanceActivity target) {
		// Uses the window's decor view as the lookup root, so this must run after the activity's
		// content view is set, or the required lookups below fail.
		this(target,target.getWindow().getDecorView());
	}

	@UiThread
	public ExportAttendanceActivity_ViewBinding(ExportAttendanceActivity target,View source) {
		this.activity =target;

		target.viewTitle= Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", TitleView.class);
		// findRequiredView throws if the id is absent; the description string only feeds that
		// error message and names both the field and the click method that depend on this view.
		View view  = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
		target.tvStartTime= Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
		startTimeView = view;
		// DebouncingOnClickListener ignores further clicks until the current one has been handled,
		// then passes the view to onViewClicked so the activity can tell the five sources apart by
		// id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
			@Override
			public void doClick(View p0) {
				// When PatchProxy reports a patch for this method, the patched body runs and the
				// forwarding below is skipped; otherwise the click goes straight to the activity.
				if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 18210, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 18210, new Class[]{View.class}, Void.TYPE);
					return;
				}
				target.onViewClicked(p0);
			}
		});
		view  = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
		target.tvEndTime= Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
		endTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
			@Override
			public void doClick(View p0) {
				if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 18211, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 18211, new Class[]{View.class}, Void.TYPE);
					return;
				}
				target.onViewClicked(p0);
			}
		});
		view  = Utils.findRequiredView(source, R.id.tv_labor_unit, "field 'tvLaborUnit' and method 'onViewClicked'");
		target.tvLaborUnit= Utils.castView(view, R.id.tv_labor_unit, "field 'tvLaborUnit'", TextView.class);
		laborUnitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
			@Override
			public void doClick(View p0) {
				if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 18212, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 18212, new Class[]{View.class}, Void.TYPE);
					return;
				}
				target.onViewClicked(p0);
			}
		});
		view  = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
		target.tvTeam= Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
		teamView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
			@Override
			public void doClick(View p0) {
				if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 18213, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 18213, new Class[]{View.class}, Void.TYPE);
					return;
				}
				target.onViewClicked(p0);
			}
		});
		view  = Utils.findRequiredView(source, R.id.btn_submit_add, "field 'btnSubmitAdd' and method 'onViewClicked'");
		target.btnSubmitAdd= Utils.castView(view, R.id.btn_submit_add, "field 'btnSubmitAdd'", Button.class);
		submitAddView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
			@Override
			public void doClick(View p0) {
				if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 18214, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 18214, new Class[]{View.class}, Void.TYPE);
					return;
				}
				target.onViewClicked(p0);
			}
		});
	}
	@Override
	@CallSuper
	public void unbind() {
		if (PatchProxy.isSupport(new Object[0], this, ExportAttendanceActivity_ViewBinding.changeQuickRedirect, false, 18209, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, ExportAttendanceActivity_ViewBinding.changeQuickRedirect, false, 18209, null, Void.TYPE);
			return;
		}

		ExportAttendanceActivity target = this.activity;
		// A second unbind fails here, because the first call sets activity to null before clearing
		// anything else.
		if(target == null){
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.activity = null;
		target.viewTitle = null;
		target.tvStartTime = null;
		target.tvEndTime = null;
		target.tvLaborUnit = null;
		target.tvTeam = null;
		target.btnSubmitAdd = null;

		// Listeners are removed before the view fields are cleared, since these fields are this
		// class's only references to the clickable views; afterwards the views no longer hold the
		// anonymous listeners that capture the activity.
		startTimeView.setOnClickListener(null);
		startTimeView = null;
		endTimeView.setOnClickListener(null);
		endTimeView = null;
		laborUnitView.setOnClickListener(null);
		laborUnitView = null;
		teamView.setOnClickListener(null);
		teamView = null;
		submitAddView.setOnClickListener(null);
		submitAddView = null;
	}
}
