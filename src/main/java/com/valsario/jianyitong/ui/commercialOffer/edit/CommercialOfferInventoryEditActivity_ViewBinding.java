/*
 * Connects the views of the inventory edit layout to a CommercialOfferInventoryEditActivity. The
 * two-argument constructor fills each field by resource id, with a cast to the field's type. The
 * one-argument form supplies the window decor view as the root. unbind nulls the same fields, and
 * a binding can be cleared only once.
 */
package com.valsario.jianyitong.ui.commercialOffer.edit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;
import com.valsario.jianyitong.view.TitleView;

public class CommercialOfferInventoryEditActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommercialOfferInventoryEditActivity target;
    
    @UiThread
    public CommercialOfferInventoryEditActivity_ViewBinding(CommercialOfferInventoryEditActivity activity) {
        // The whole window is searched, so the content view must be set before the binding is
        // made.
        this(activity, activity.getWindow().getDecorView());
    }
    
    @Override
    @CallSuper
    public void unbind() {
        CommercialOfferInventoryEditActivity target = this.target;
        if (target == null) {
            // A cleared binding keeps a null target, so any repeat unbind call ends up here.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is dropped first, so the null check above still guards against
            // later calls even though the fields are cleared through the local copy.
            this.target = null;
            target.mTitleView = null;
            target.mInventoryRecyclerView = null;
            target.tvNotIncludingPriceTax = null;
            target.tvTariffKey = null;
            target.editTariff = null;
            target.tvTariffPrice = null;
            target.tvIncludingPriceTax = null;
            target.editRemark = null;
        }
    }
    
    @UiThread
    public CommercialOfferInventoryEditActivity_ViewBinding(CommercialOfferInventoryEditActivity target, View source) {
        this.target = target;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.mInventoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.mInventoryRecyclerView, "field 'mInventoryRecyclerView'", RecyclerView.class);
        target.tvNotIncludingPriceTax = Utils.findRequiredViewAsType(source, R.id.tv_not_including_price_tax, "field 'tvNotIncludingPriceTax'", TextView.class);
        target.tvTariffKey = Utils.findRequiredViewAsType(source, R.id.tv_tariff_key, "field 'tvTariffKey'", TextView.class);
        // The view at edit_tariff must be an EditTextDecimalAddUnit or a subclass of it; any other
        // type makes the cast check throw during binding.
        target.editTariff = Utils.findRequiredViewAsType(source, R.id.edit_tariff, "field 'editTariff'", EditTextDecimalAddUnit.class);
        target.tvTariffPrice = Utils.findRequiredViewAsType(source, R.id.tv_tariff_price, "field 'tvTariffPrice'", TextView.class);
        target.tvIncludingPriceTax = Utils.findRequiredViewAsType(source, R.id.tv_including_price_tax, "field 'tvIncludingPriceTax'", TextView.class);
        // editRemark uses ContainsEmojiEditText, while editTariff uses a different view class, so
        // the two fields cannot swap their layout types.
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", ContainsEmojiEditText.class);
    }
}
