/*
 * Binds the views of the funds-management layout to fields of a FundsManagementActivity and sends
 * clicks on two of them back to it. The constructor looks up every view under a root view, stores
 * each one on the activity, and attaches debouncing click listeners to the date view and the year
 * view. unbind reverses this by clearing the fields and detaching those listeners. Create the
 * binding once, after the layout is inflated, and call unbind exactly once, because a second call
 * throws.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class FundsManagementActivity_ViewBinding implements Unbinder {
    /**
     * Static hook that PatchProxy checks at the start of unbind. When PatchProxy reports that it
     * supports the call, the body of unbind does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private FundsManagementActivity target;
    /**
     * Holds the tv_datetime view so unbind can still remove its listener after the activity's
     * tvDatetime field has been set to null.
     */
    private View datetimeView;
    private View selectYearView;

    @UiThread
    public FundsManagementActivity_ViewBinding(FundsManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FundsManagementActivity_ViewBinding(final FundsManagementActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TitleViewFormSearch.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvContractAmount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tvContractAmount'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvTotalDegree = Utils.findRequiredViewAsType(source, R.id.tv_total_degree, "field 'tvTotalDegree'", TextView.class);
        target.switchoverTotal = Utils.findRequiredViewAsType(source, R.id.switchover_total, "field 'switchoverTotal'", RadioGroup.class);
        target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
        // The view is looked up once and used two ways: it is cast and stored in the field, and it
        // is also kept so its listener can be removed later.
        View view = Utils.findRequiredView(source, R.id.tv_datetime, "field 'tvDatetime' and method 'onViewClicked'");
        target.tvDatetime = Utils.castView(view, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
        datetimeView = view;
        // The listener captures the constructor's final target rather than this.target. It would
        // keep calling the activity after unbind unless it is removed, which is why unbind clears
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If PatchProxy handles this method, the click goes through accessDispatchVoid
                // with the same argument, and target.onViewClicked is skipped.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10716, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10716, new Class[]{View.class}, void.class);
                    return;
                }

                // Both click sources call the same onViewClicked, so the activity has to tell them
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        // selectYear is wired the same way as tv_datetime: a single lookup, a stored field, a
        // retained view and a debounced listener.
        View view2 = Utils.findRequiredView(source, R.id.selectYear, "field 'selectYear' and method 'onViewClicked'");
        target.selectYear = Utils.castView(view2, R.id.selectYear, "field 'selectYear'", TextView.class);
        selectYearView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10717, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10717, new Class[]{View.class}, void.class);
                    return;
                }

                target.onViewClicked(v);
            }
        });
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        target.totalExpenditure = Utils.findRequiredViewAsType(source, R.id.total_expenditure, "field 'totalExpenditure'", RadioButton.class);
        target.totalGathering = Utils.findRequiredViewAsType(source, R.id.total_gathering, "field 'totalGathering'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // PatchProxy can take over unbind completely. In that case none of the clearing below
        // happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10715, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10715, null, void.class);
            return;
        }

        FundsManagementActivity target = this.target;
        // Clearing target before touching anything else makes a second unbind fail here, before it
        // can act on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any activity code that still uses these fields sees null.
        target.mTitle = null;
        target.tvProjectName = null;
        target.tvContractAmount = null;
        target.tvTotalMoney = null;
        target.tvTotalDegree = null;
        target.switchoverTotal = null;
        target.tvSurplus = null;
        target.tvDatetime = null;
        target.tvIncome = null;
        target.tvExpenditure = null;
        target.mRecyclerView = null;
        target.smartRefreshLayout = null;
        target.loadEmptyLayout = null;
        target.showMessage = null;
        target.imgErrorImg = null;
        target.tvErrorHint = null;
        target.btnReload = null;
        target.reloadLayout = null;
        target.loadErrorView = null;
        target.selectYear = null;
        target.lineChart = null;
        target.totalExpenditure = null;
        target.totalGathering = null;

        // Listeners are removed last. The constructor always sets both views, so on a first unbind
        // neither one is null.
        datetimeView.setOnClickListener(null);
        datetimeView = null;
        selectYearView.setOnClickListener(null);
        selectYearView = null;
    }
}
