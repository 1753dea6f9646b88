/*
 * Connects the views of the inventory detail edit layout to a
 * CommercialOfferInventoryDetailEditActivity and releases them on unbind. It follows the same
 * pattern as the other bindings: the constructors look each view up by id and cast it to its type,
 * and unbind clears every field exactly once.
 */
package com.valsario.jianyitong.ui.commercialOffer.edit;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class CommercialOfferInventoryDetailEditActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommercialOfferInventoryDetailEditActivity target;
    
    @UiThread
    public CommercialOfferInventoryDetailEditActivity_ViewBinding(CommercialOfferInventoryDetailEditActivity activity) {
        // Uses the activity's window as the root, so the layout must already be inflated into it.
        this(activity, activity.getWindow().getDecorView());
    }
    
    @Override
    @CallSuper
    public void unbind() {
        CommercialOfferInventoryDetailEditActivity target = this.target;
        // Null means unbind already ran once for this binding, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleView = null;
            target.tvFunds = null;
            target.mRecyclerView = null;
            target.tvDeviceName = null;
            target.switch_checkall = null;
        }
    }
    
    @UiThread
    public CommercialOfferInventoryDetailEditActivity_ViewBinding(CommercialOfferInventoryDetailEditActivity target, View source) {
        this.target = target;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.tvFunds = Utils.findRequiredViewAsType(source, R.id.tv_funds, "field 'tvFunds'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tvDeviceName'", TextView.class);
        // The field switch_checkall is read from the id switch_checkall_btn; the names differ, so
        // a rename on either side must keep this pairing or the lookup throws.
        target.switch_checkall = Utils.findRequiredViewAsType(source, R.id.switch_checkall_btn, "field 'switch_checkall'", Switch.class);
    }
}
