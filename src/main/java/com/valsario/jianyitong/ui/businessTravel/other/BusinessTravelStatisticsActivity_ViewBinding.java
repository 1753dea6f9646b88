/*
 * Links BusinessTravelStatisticsActivity's fields to eighteen views in its layout and releases
 * them again. Each assignment passes Utils.findRequiredViewAsType the view id, a description quoting the field name,
 * and the class the field expects. Those classes include a TitleViewFormSearch, text views,
 * layouts, a RecyclerView, a Button and a SmartRefreshLayout. unbind detaches the binder first and
 * then nulls every field, so afterwards the activity holds no view references from this binder. No
 * click listeners are attached here; btnReload is only stored as a field, so any reaction to it
 * must be wired in the activity itself.
 */
package com.valsario.jianyitong.ui.businessTravel.other;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class BusinessTravelStatisticsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BusinessTravelStatisticsActivity target;

    @UiThread
    public BusinessTravelStatisticsActivity_ViewBinding(BusinessTravelStatisticsActivity activity) {
        // The decor view is the lookup root, so this form only suits a call made after the
        // activity has set its content view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BusinessTravelStatisticsActivity_ViewBinding(BusinessTravelStatisticsActivity target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleViewFormSearch.class);
        target.businessNumberTv = Utils.findRequiredViewAsType(source, R.id.business_number_tv, "field 'businessNumberTv'", TextView.class);
        target.businessNumberLayout = Utils.findRequiredViewAsType(source, R.id.business_number_layout, "field 'businessNumberLayout'", LinearLayout.class);
        target.costEstimateTv = Utils.findRequiredViewAsType(source, R.id.cost_estimate_tv, "field 'costEstimateTv'", TextView.class);
        target.costEstimateLayout = Utils.findRequiredViewAsType(source, R.id.cost_estimate_layout, "field 'costEstimateLayout'", LinearLayout.class);
        // This field keeps its underscore spelling, matching the id, while its neighbours use
        // camel case. A rename in the activity must be repeated here and in unbind.
        target.cost_estimate_list = Utils.findRequiredViewAsType(source, R.id.cost_estimate_list, "field 'cost_estimate_list'", RecyclerView.class);
        target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.smartRefreshLayoutView = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout_view, "field 'smartRefreshLayoutView'", SmartRefreshLayout.class);
        target.businessTripUserCountTv = Utils.findRequiredViewAsType(source, R.id.businessTripUserCount_tv, "field 'businessTripUserCountTv'", TextView.class);
        target.businessTripCountTv = Utils.findRequiredViewAsType(source, R.id.businessTripCount_tv, "field 'businessTripCountTv'", TextView.class);
        target.businessTripFundSumTv = Utils.findRequiredViewAsType(source, R.id.businessTripFundSum_tv, "field 'businessTripFundSumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessTravelStatisticsActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException, so the owner
        // must call it once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes the check above catch later calls. The
        // local copy still reaches the activity for the rest of the method.
        this.target = null;
        target.titleView = null;
        target.businessNumberTv = null;
        target.businessNumberLayout = null;
        target.costEstimateTv = null;
        target.costEstimateLayout = null;
        target.cost_estimate_list = null;
        target.loadEmptyText = null;
        target.loadEmptyLayout = null;
        target.showMessage = null;
        target.imgErrorImg = null;
        target.tvErrorHint = null;
        target.btnReload = null;
        target.reloadLayout = null;
        target.loadErrorView = null;
        target.smartRefreshLayoutView = null;
        target.businessTripUserCountTv = null;
        target.businessTripCountTv = null;
        target.businessTripFundSumTv = null;
    }
}
