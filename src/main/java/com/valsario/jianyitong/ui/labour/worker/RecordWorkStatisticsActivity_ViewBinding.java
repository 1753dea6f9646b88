/*
 * Connects RecordWorkStatisticsActivity's fields to views found by id under a root view: the title
 * bar, the date selector, two key/value text pairs, the pie chart, the project count, the select
 * button and the list. Clicks on tvSelect are forwarded to the activity's onViewClicked. unbind()
 * reverses this by nulling every field and removing the click listener. It may run only once,
 * because target is nulled on the first call and a second call throws IllegalStateException.
 */
package com.valsario.jianyitong.ui.labour.worker;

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

public class RecordWorkStatisticsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecordWorkStatisticsActivity target;
    /**
     * Keeps a reference to the clickable view so that unbind() can detach its listener after the
     * activity's own tvSelect field has been nulled.
     */
    private View tvSelectView;

    @UiThread
    public RecordWorkStatisticsActivity_ViewBinding(RecordWorkStatisticsActivity recordWorkStatisticsActivity) {
        // This uses the window's decor view as the root, so ids anywhere in the activity's layout
        // are reachable.
        this(recordWorkStatisticsActivity, recordWorkStatisticsActivity.getWindow().getDecorView());
    }

    @UiThread
    public RecordWorkStatisticsActivity_ViewBinding(final RecordWorkStatisticsActivity recordWorkStatisticsActivity, View view) {
        this.target = recordWorkStatisticsActivity;
        recordWorkStatisticsActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        recordWorkStatisticsActivity.mMyDateSelectView = Utils.findRequiredViewAsType(view, R.id.mMyDateSelectView, "field 'mMyDateSelectView'", MyDateSelectView.class);
        recordWorkStatisticsActivity.tvKey1 = Utils.findRequiredViewAsType(view, R.id.tvKey1, "field 'tvKey1'", TextView.class);
        recordWorkStatisticsActivity.tvValue1 = Utils.findRequiredViewAsType(view, R.id.tvValue1, "field 'tvValue1'", TextView.class);
        recordWorkStatisticsActivity.tvKey2 = Utils.findRequiredViewAsType(view, R.id.tvKey2, "field 'tvKey2'", TextView.class);
        recordWorkStatisticsActivity.tvValue2 = Utils.findRequiredViewAsType(view, R.id.tvValue2, "field 'tvValue2'", TextView.class);
        recordWorkStatisticsActivity.mMultiplePartPieChart = Utils.findRequiredViewAsType(view, R.id.mMultiplePartPieChart, "field 'mMultiplePartPieChart'", CustomMultiplePartPieChart.class);
        recordWorkStatisticsActivity.tvProjectNum = Utils.findRequiredViewAsType(view, R.id.tvProjectNum, "field 'tvProjectNum'", TextView.class);
        // tvSelect is looked up once, and that same view object becomes both the typed tvSelect
        // field and the click source stored in tvSelectView.
        View e = Utils.findRequiredView(view, R.id.tvSelect, "field 'tvSelect' and method 'onViewClicked'");
        recordWorkStatisticsActivity.tvSelect = Utils.castView(e, R.id.tvSelect, "field 'tvSelect'", TextView.class);
        this.tvSelectView = e;
        // The anonymous listener captures the activity parameter, which is why it is final. The
        // view holds on to the activity through this listener until unbind() removes it.
        e.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14036, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14036, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The clicked view is passed through unchanged, so onViewClicked can tell which
                // view fired by checking its id.
                recordWorkStatisticsActivity.onViewClicked(view);
            }
        });
        recordWorkStatisticsActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unlike the other unbind methods shown here, this one also asks PatchProxy first and
        // skips the body when a redirect is installed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14035, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14035, null, Void.TYPE);
            return;
        }
        RecordWorkStatisticsActivity recordWorkStatisticsActivity = this.target;
        if (recordWorkStatisticsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind throws instead of clearing the
        // fields twice.
        this.target = null;
        recordWorkStatisticsActivity.mTitleView = null;
        recordWorkStatisticsActivity.mMyDateSelectView = null;
        recordWorkStatisticsActivity.tvKey1 = null;
        recordWorkStatisticsActivity.tvValue1 = null;
        recordWorkStatisticsActivity.tvKey2 = null;
        recordWorkStatisticsActivity.tvValue2 = null;
        recordWorkStatisticsActivity.mMultiplePartPieChart = null;
        recordWorkStatisticsActivity.tvProjectNum = null;
        recordWorkStatisticsActivity.tvSelect = null;
        recordWorkStatisticsActivity.recyclerView = null;
        // The listener is removed before the stored view is dropped, so the view stops referring
        // to the activity through it.
        this.tvSelectView.setOnClickListener(null);
        this.tvSelectView = null;
    }
}
