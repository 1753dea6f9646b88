/*
 * Binds the fragment's ten layout views by id into its fields when constructed with the inflated
 * root, and nulls them again in unbind. No click listeners are attached, so unbinding only clears
 * fields; calling unbind a second time throws IllegalStateException. The fragment gets this object
 * back from ButterKnife.bind in onCreateView.
 */
package com.valsario.jianyitong.ui.businessTravel.approval;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;

public class BusinessTravelApprovalFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes null after unbind, and that null is how a repeated unbind is detected.
     */
    private BusinessTravelApprovalFragment fragment;

    @UiThread
    public BusinessTravelApprovalFragment_ViewBinding(BusinessTravelApprovalFragment fragment, View source) {
        this.fragment = fragment;

        fragment.recyclerViewBusubess = Utils.findRequiredViewAsType(source, R.id.recyclerView_busubess, "field 'recyclerViewBusubess'", RecyclerView.class);
        fragment.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        fragment.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        fragment.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        fragment.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        fragment.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        fragment.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        fragment.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        fragment.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        fragment.smartRefreshLayoutBusubess = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_busubess, "field 'smartRefreshLayoutBusubess'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // this.fragment is cleared first, marking the binding as released before its view fields
        // are dropped.
        BusinessTravelApprovalFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.recyclerViewBusubess = null;
            fragment.loadEmptyText = null;
            fragment.loadEmptyLayout = null;
            fragment.showMessage = null;
            fragment.imgErrorImg = null;
            fragment.tvErrorHint = null;
            fragment.btnReload = null;
            fragment.reloadLayout = null;
            fragment.loadErrorView = null;
            fragment.smartRefreshLayoutBusubess = null;
        }
    }
}
