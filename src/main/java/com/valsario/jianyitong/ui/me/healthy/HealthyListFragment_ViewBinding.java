/*
 * Binds HealthyListFragment's view fields to its layout and routes clicks on five of those views
 * to the fragment. The constructor looks up the header, scroll, refresh, list, chart and empty or
 * error views. For the header back icon, date text, state selector, right-hand layout and the
 * "look healthy" text, it also attaches a debouncing click listener that calls
 * target.onViewClicked with the clicked view. It keeps those five views in its own fields so that
 * unbind() can detach their listeners after nulling every fragment field. There is only a
 * two-argument constructor, so the caller passes the fragment's inflated root view.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.valsario.jianyitong.view.ObservableAlphaScrollView;

public class HealthyListFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind(), which makes a second unbind() throw.
     */
    private HealthyListFragment target;
    /**
     * Patch hook for the unbind() method of this class; each anonymous listener below has its own
     * separate hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Retained only so unbind() can remove the click listener from this view; the fragment field
     * of the same view is nulled separately.
     */
    private View ivHeaderLeftView;
    private View tvDatetimeView;
    private View layoutStateView;
    private View layoutRightView;
    private View tvLookHealthyView;
    /**
     * The target parameter is final because the anonymous listeners capture it; each listener
     * therefore holds the fragment alive until unbind() detaches it.
     */
    @UiThread
    public HealthyListFragment_ViewBinding(final HealthyListFragment target, View source) {
        this.target = target;

        target.mHeaderContent = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'mHeaderContent'", LinearLayout.class);
        target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.mObservableScrollView, "field 'mObservableScrollView'", ObservableAlphaScrollView.class);
        target.mLlScHead = Utils.findRequiredViewAsType(source, R.id.mLlScHead, "field 'mLlScHead'", RelativeLayout.class);
        // One local variable is reused for each clickable view, so each must be saved into its own
        // field before the next lookup overwrites it.
        View view;
        // Looked up by id with the label naming both the field and the click method, so a missing
        // view reports both uses.
        view = Utils.findRequiredView(source, R.id.iv_header_left, "field 'ivHeaderLeft' and method 'onViewClicked'");
        target.ivHeaderLeft = Utils.castView(view, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        // Keeping the view here, not only in the fragment's field, lets unbind() reach it after
        // the fragment field has been nulled.
        ivHeaderLeftView = view;
        // DebouncingOnClickListener calls doClick for the first click and ignores further clicks
        // that arrive before it is re-enabled, so quick double taps do not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clickedView) {
                // If a patch is installed for this listener, the patch handles the click instead
                // of the fragment.
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 16116, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 16116, new Class[]{View.class}, Void.TYPE);
                } else {
                    // All five listeners call the same onViewClicked, so the fragment must tell
                    // the source apart by the clicked view or its id.
                    target.onViewClicked(clickedView);
                }
            }
        });
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
        target.tvHeaderText = Utils.findRequiredViewAsType(source, R.id.tv_header_text, "field 'tvHeaderText'", TextView.class);
        target.rlayoutTitle = Utils.findRequiredViewAsType(source, R.id.rlayout_title, "field 'rlayoutTitle'", RelativeLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The date text gets the same debounced routing to onViewClicked as the header back icon.
        view = Utils.findRequiredView(source, R.id.tv_datetime, "field 'tvDatetime' and method 'onViewClicked'");
        target.tvDatetime = Utils.castView(view, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
        tvDatetimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 16117, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 16117, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        // The state selector layout is bound and routed to onViewClicked in the same way.
        view = Utils.findRequiredView(source, R.id.layout_state, "field 'layoutState' and method 'onViewClicked'");
        target.layoutState = Utils.castView(view, R.id.layout_state, "field 'layoutState'", LinearLayout.class);
        layoutStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 16118, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 16118, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        target.tvSelectState = Utils.findRequiredViewAsType(source, R.id.tv_select_state, "field 'tvSelectState'", TextView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_abnormal, "field 'tvAbnormal'", TextView.class);
        // The right-hand layout is the fourth clickable view and is saved in layoutRightView for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.layout_right, "field 'layoutRight' and method 'onViewClicked'");
        target.layoutRight = Utils.castView(view, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        layoutRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 16119, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 16119, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        target.tvNotReport = Utils.findRequiredViewAsType(source, R.id.tv_not_report, "field 'tvNotReport'", LinearLayout.class);
        target.llayoutChart = Utils.findRequiredViewAsType(source, R.id.llayout_chart, "field 'llayoutChart'", LinearLayout.class);
        target.layoutNotList = Utils.findRequiredViewAsType(source, R.id.layout_not_list, "field 'layoutNotList'", LinearLayout.class);
        target.tvChartEmpty = Utils.findRequiredViewAsType(source, R.id.tvChartEmpty, "field 'tvChartEmpty'", TextView.class);
        // The last clickable view; from here on every click view and field has been set, which
        // unbind() relies on when it detaches all five listeners without null checks.
        view = Utils.findRequiredView(source, R.id.tv_look_healthy, "field 'tvLookHealthy' and method 'onViewClicked'");
        target.tvLookHealthy = Utils.castView(view, R.id.tv_look_healthy, "field 'tvLookHealthy'", TextView.class);
        tvLookHealthyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 16120, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 16120, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patch, if installed, replaces the whole unbind sequence below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16115, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16115, null, Void.TYPE);
        } else {
            HealthyListFragment target = this.target;
            // Guards against a second unbind(): target is already null at that point, so it throws
            // instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            // Nulling these fields lets the fragment release its view hierarchy once its view is
            // destroyed.
            target.mHeaderContent = null;
            target.mObservableScrollView = null;
            target.mLlScHead = null;
            target.ivHeaderLeft = null;
            target.tvHeaderTitle = null;
            target.ivHeaderImg = null;
            target.tvHeaderText = null;
            target.rlayoutTitle = null;
            target.smartRefreshLayout = null;
            target.recyclerView = null;
            target.tvDatetime = null;
            target.layoutState = null;
            target.tvSelectState = null;
            target.lineChart = null;
            target.loadErrorView = null;
            target.loadEmptyLayout = null;
            target.tvSum = null;
            target.tvAbnormal = null;
            target.layoutRight = null;
            target.tvNotReport = null;
            target.llayoutChart = null;
            target.layoutNotList = null;
            target.tvChartEmpty = null;
            target.tvLookHealthy = null;

            // Removing each listener drops the listener's captured reference to the fragment; the
            // saved view is then nulled as well.
            ivHeaderLeftView.setOnClickListener(null);
            ivHeaderLeftView = null;
            tvDatetimeView.setOnClickListener(null);
            tvDatetimeView = null;
            layoutStateView.setOnClickListener(null);
            layoutStateView = null;
            layoutRightView.setOnClickListener(null);
            layoutRightView = null;
            tvLookHealthyView.setOnClickListener(null);
            tvLookHealthyView = null;
        }
    }
}
