/*
 * Binds the attendance list fragment's five views from the given root. Each id is looked up,
 * checked against the expected type and assigned straight into the fragment's package-visible
 * fields, so a missing or mistyped view fails at bind time. unbind clears them again and may run
 * only once.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class AttendanceListFragment_ViewBinding implements Unbinder{
	// Robust hot-patch redirect
	public static ChangeQuickRedirect changeQuickRedirect;
	private AttendanceListFragment fragment;

	@UiThread
	public AttendanceListFragment_ViewBinding(AttendanceListFragment target,View source) {
		this.fragment =target;

		// No listeners are attached here, so unbind has only fields to clear; the fragment wires
		// its own listeners in initViews.
		target.recycelView_lsit= Utils.findRequiredViewAsType(source, R.id.recycelView_lsit, "field 'recycelView_lsit'", RecyclerView.class);
		target.tv_screen= Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tv_screen'", TextView.class);
		target.searchEditText= Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ContainsEmojiEditText.class);
		target.clearSearchText= Utils.findRequiredViewAsType(source, R.id.clearSearchText, "field 'clearSearchText'", ImageView.class);
		target.load_empty_layout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'load_empty_layout'", FrameLayout.class);
	}
	@Override
	@CallSuper
	public void unbind() {
		AttendanceListFragment target = this.fragment;
		// The fragment reference works as the bound flag: it is nulled first, so a second unbind
		// throws instead of clearing again.
		if(target == null){
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.fragment = null;
		target.recycelView_lsit = null;
		target.tv_screen = null;
		target.searchEditText = null;
		target.clearSearchText = null;
		target.load_empty_layout = null;
	}
}
