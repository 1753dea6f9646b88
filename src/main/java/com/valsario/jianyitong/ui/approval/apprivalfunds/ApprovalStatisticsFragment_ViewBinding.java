/*
 * Fills ApprovalStatisticsFragment's ten view fields by id from a given root view and nulls them
 * on unbind. Only a constructor taking a view exists, so the caller must pass the fragment's
 * inflated layout; a window lookup would not find these views. Every lookup is required, and a
 * missing id or a view of another type stops binding with an IllegalStateException.
 */
package com.valsario.jianyitong.ui.approval.apprivalfunds;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;

public class ApprovalStatisticsFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment being filled; it becomes null on unbind, so the check there catches a second
     * call.
     */
    private ApprovalStatisticsFragment target;

    @UiThread
    public ApprovalStatisticsFragment_ViewBinding(ApprovalStatisticsFragment target, View view) {
        this.target = target;
        // The quoted text appears only in the error message for that field; the id and the class
        // argument decide which view is found and how it is checked.
        target.loadEmptyLayout = Utils.findRequiredViewAsType(view, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.customMultiplePartPieChart = Utils.findRequiredViewAsType(view, R.id.custom_multiplepart_piechart, "field 'customMultiplePartPieChart'", SmartMultiplePartPieChart.class);
        target.anYearBtn = Utils.findRequiredViewAsType(view, R.id.an_year_btn, "field 'anYearBtn'", Button.class);
        target.anMothBtn = Utils.findRequiredViewAsType(view, R.id.an_moth_btn, "field 'anMothBtn'", Button.class);
        target.classificationRecy = Utils.findRequiredViewAsType(view, R.id.classification_recy, "field 'classificationRecy'", RecyclerView.class);
        target.projectStatis = Utils.findRequiredViewAsType(view, R.id.project_statis, "field 'projectStatis'", RecyclerView.class);
        target.smartApprovalRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smart_approval_RefreshLayout, "field 'smartApprovalRefreshLayout'", SmartRefreshLayout.class);
        target.gmSearchEditText = Utils.findRequiredViewAsType(view, R.id.gmSearchEditText, "field 'gmSearchEditText'", EditText.class);
        target.loadEmptyText = Utils.findRequiredViewAsType(view, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        target.timeTvApproval = Utils.findRequiredViewAsType(view, R.id.time_tv_approval, "field 'timeTvApproval'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApprovalStatisticsFragment target = this.target;
        if (target == null) {
            // Reached when unbind runs twice on the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this the fragment's view fields are null, so any use of them after unbind raises
        // NullPointerException.
        target.loadEmptyLayout = null;
        target.customMultiplePartPieChart = null;
        target.anYearBtn = null;
        target.anMothBtn = null;
        target.classificationRecy = null;
        target.projectStatis = null;
        target.smartApprovalRefreshLayout = null;
        target.gmSearchEditText = null;
        target.loadEmptyText = null;
        target.timeTvApproval = null;
    }
}
