/*
 * Connects the activity's view fields to the views in its layout and releases them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id under the given source view, checks the view's type and assigns it to the matching
 * field. unbind reverses this and may be called only once for each binding.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class GroupRecordWorkProjectStatisticsActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    private GroupRecordWorkProjectStatisticsActivity target;

    @UiThread
    public GroupRecordWorkProjectStatisticsActivity_ViewBinding(GroupRecordWorkProjectStatisticsActivity target) {
        // Must run after setContentView, because the ids are looked up in the decor view that
        // holds the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupRecordWorkProjectStatisticsActivity_ViewBinding(GroupRecordWorkProjectStatisticsActivity target,
                                                                View source) {
        this.target = target;

        // Each lookup passes its field's name, so that when a required view is missing or has the
        // wrong type, the failure names the field involved.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleViewFormSearch.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", android.widget.TextView.class);
        target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", android.widget.TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", android.widget.TextView.class);
        target.mMyDateSelectView = Utils.findRequiredViewAsType(source, R.id.mMyDateSelectView, "field 'mMyDateSelectView'", com.valsario.jianyitong.view.MyDateSelectView.class);
        target.mMultiplePartPieChart = Utils.findRequiredViewAsType(source, R.id.mMultiplePartPieChart, "field 'mMultiplePartPieChart'", com.valsario.jianyitong.view.CustomMultiplePartPieChart.class);
        target.tvKey1 = Utils.findRequiredViewAsType(source, R.id.tvKey1, "field 'tvKey1'", android.widget.TextView.class);
        target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", android.widget.TextView.class);
        target.tvKey2 = Utils.findRequiredViewAsType(source, R.id.tvKey2, "field 'tvKey2'", android.widget.TextView.class);
        target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvValue2'", android.widget.TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupRecordWorkProjectStatisticsActivity target = this.target;
        // A second call throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so this binding no longer holds the activity.
        this.target = null;

        // Every bound field is nulled, so any view access after unbind sees null.
        target.mTitleView = null;
        target.tvGroupName = null;
        target.tvUnitName = null;
        target.tvProjectName = null;
        target.mMyDateSelectView = null;
        target.mMultiplePartPieChart = null;
        target.tvKey1 = null;
        target.tvValue1 = null;
        target.tvKey2 = null;
        target.tvValue2 = null;
        target.mRecyclerView = null;
    }
}
