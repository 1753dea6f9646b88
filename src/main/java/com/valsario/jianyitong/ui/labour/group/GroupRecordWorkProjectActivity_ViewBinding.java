/*
 * Binds the activity's view fields and the tvSelect click handler for ButterKnife. The constructor
 * finds each required view under the given root, assigns it to the activity and attaches a
 * debounced listener that forwards tvSelect clicks to onViewClicked. unbind clears those fields
 * and the listener, and a binding can be unbound only once.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.MyDateSelectView;
import com.valsario.jianyitong.view.TitleView;

public class GroupRecordWorkProjectActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

    private GroupRecordWorkProjectActivity activity;
    /**
     * Kept so unbind can detach the listener that was set on tvSelect.
     */
    private View selectView;

    @UiThread
    public GroupRecordWorkProjectActivity_ViewBinding(GroupRecordWorkProjectActivity activity) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public GroupRecordWorkProjectActivity_ViewBinding(GroupRecordWorkProjectActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        activity.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        activity.mMyDateSelectView = Utils.findRequiredViewAsType(source, R.id.mMyDateSelectView, "field 'mMyDateSelectView'", MyDateSelectView.class);
        activity.mMultiplePartPieChart = Utils.findRequiredViewAsType(source, R.id.mMultiplePartPieChart, "field 'mMultiplePartPieChart'", CustomMultiplePartPieChart.class);
        activity.tvKey1 = Utils.findRequiredViewAsType(source, R.id.tvKey1, "field 'tvKey1'", TextView.class);
        activity.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", TextView.class);
        activity.tvKey2 = Utils.findRequiredViewAsType(source, R.id.tvKey2, "field 'tvKey2'", TextView.class);
        activity.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvValue2'", TextView.class);
        activity.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tvProjectNum, "field 'tvProjectNum'", TextView.class);
        View view;
        // tvSelect is looked up once and serves as both the bound field and the click target, so
        // the error text names both.
        view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onViewClicked'");
        activity.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
        selectView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, then calls
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13870, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13870, new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onViewClicked(v);
                }
            }
        });
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13869, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13869, null, Void.TYPE);
            return;
        }
        GroupRecordWorkProjectActivity activity = this.activity;
        if (activity == null) {
            // A second unbind finds activity already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the guard above trips on any later call.
        this.activity = null;

        activity.mTitleView = null;
        activity.mMyDateSelectView = null;
        activity.mMultiplePartPieChart = null;
        activity.tvKey1 = null;
        activity.tvValue1 = null;
        activity.tvKey2 = null;
        activity.tvValue2 = null;
        activity.tvProjectNum = null;
        activity.tvSelect = null;
        activity.recyclerView = null;

        // Removes the listener so the view no longer holds the anonymous class, which keeps a
        // reference to the activity.
        selectView.setOnClickListener(null);
        selectView = null;

    }
}
