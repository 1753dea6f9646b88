/*
 * Connects PersonAppropriationListActivity to its layout: the constructor finds seven views by id
 * and stores them in the activity's fields, and unbind clears those fields once. No listeners are
 * attached, so the binding keeps no views of its own.
 */
package com.valsario.jianyitong.ui.index.company.finance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.FilterTimeView;
import com.valsario.jianyitong.view.TitleView;

/**
 * FileName: PersonAppropriationListActivity_ViewBinding
 * description : 资金-我的拨款列表 ViewBinding
 */
public class PersonAppropriationListActivity_ViewBinding implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Null after unbind, which is how a repeated unbind is detected.
	 */
	private PersonAppropriationListActivity activity;

	/**
	 * Resolves ids across the whole window's decor view, so the content view must already be set.
	 */
	@UiThread
	public PersonAppropriationListActivity_ViewBinding(PersonAppropriationListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PersonAppropriationListActivity_ViewBinding(PersonAppropriationListActivity activity, View source) {
		this.activity = activity;
		this.activity.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
		this.activity.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
		this.activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
		this.activity.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
		this.activity.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
		this.activity.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
		this.activity.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", FilterTimeView.class);
	}

	/**
	 * Subclasses overriding this must call it; it throws IllegalStateException once the bindings
	 * are cleared.
	 */
	@CallSuper
	@Override
	public void unbind() {
		PersonAppropriationListActivity target = this.activity;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			// Cleared before the fields so that any later call fails the check above.
			this.activity = null;
			target.mTitleView = null;
			target.projectName = null;
			target.mRecyclerView = null;
			target.mSmartRefreshLayout = null;
			target.loadErrorView = null;
			target.loadEmptyLayout = null;
			target.filterLayout = null;
		}
	}
}
