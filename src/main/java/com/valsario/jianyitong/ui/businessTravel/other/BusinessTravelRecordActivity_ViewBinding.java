/*
 * Links the views in BusinessTravelRecordActivity's layout to the activity's fields, and later
 * releases them. The constructor passes each field's view id, a description naming the field, and
 * the expected class to Utils.findRequiredViewAsType, and stores the result in the activity. unbind reverses this by
 * nulling the same ten fields. The binder holds the activity in target from construction until
 * unbind, and unbind may run only once per instance.
 */
package com.valsario.jianyitong.ui.businessTravel.other;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class BusinessTravelRecordActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BusinessTravelRecordActivity target;

    @UiThread
    public BusinessTravelRecordActivity_ViewBinding(BusinessTravelRecordActivity activity) {
        // The window's decor view is the lookup root, so the activity's content view has to be set
        // before this constructor runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BusinessTravelRecordActivity_ViewBinding(BusinessTravelRecordActivity target, View source) {
        // target is stored before any field is filled. unbind later relies on it being non-null to
        // tell a live binding from a cleared one.
        this.target = target;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.btRecyclerView = Utils.findRequiredViewAsType(source, R.id.btRecyclerView, "field 'btRecyclerView'", RecyclerView.class);
        target.tvBusinessNumber = Utils.findRequiredViewAsType(source, R.id.tv_business_number, "field 'tvBusinessNumber'", TextView.class);
        target.tvBusinessMoney = Utils.findRequiredViewAsType(source, R.id.tv_business_money, "field 'tvBusinessMoney'", TextView.class);
        target.toApply = Utils.findRequiredViewAsType(source, R.id.toApply, "field 'toApply'", RelativeLayout.class);
        target.llyEmptyLayout = Utils.findRequiredViewAsType(source, R.id.lly_empty_layout, "field 'llyEmptyLayout'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.mTitleText, "field 'mTitleText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessTravelRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binder detaches before it clears the fields, so a repeated unbind fails at the check
        // above instead of running a second time.
        this.target = null;
        target.mTitleView = null;
        target.btRecyclerView = null;
        target.tvBusinessNumber = null;
        target.tvBusinessMoney = null;
        target.toApply = null;
        target.llyEmptyLayout = null;
        target.mSmartRefreshLayout = null;
        target.loadErrorView = null;
        target.loadEmptyLayout = null;
        target.mTitleText = null;
    }
}
