/*
 * Binds the views of the WaitWarehouseDialog layout to the dialog's fields and releases them
 * again. The constructor searches one root view for each id and stores the view, cast to its
 * declared type, in the matching dialog field. unbind later sets those same fields to null and
 * drops the dialog reference. A binding instance is used in that order, construct then unbind, and
 * only once: a second unbind throws.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;

public class WaitWarehouseDialog_ViewBinding implements Unbinder {
    /**
     * Robust patch hook field. It is declared here but no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The dialog whose fields were filled in. It is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private WaitWarehouseDialog target;

    /**
     * This form searches the dialog window's decor view. Every id below must already exist under
     * it, so the dialog's content view has to be set before this runs.
     */
    @UiThread
    public WaitWarehouseDialog_ViewBinding(WaitWarehouseDialog waitWarehouseDialog) {
        this(waitWarehouseDialog, waitWarehouseDialog.getWindow().getDecorView());
    }

    @UiThread
    public WaitWarehouseDialog_ViewBinding(WaitWarehouseDialog waitWarehouseDialog, View view) {
        this.target = waitWarehouseDialog;
        // Field names, odd spellings and capitals included, must match the dialog's declarations
        // exactly. Renaming a field there needs the same change here and in unbind.
        waitWarehouseDialog.canclTv = Utils.findRequiredViewAsType(view, R.id.cancl_tv, "field 'canclTv'", TextView.class);
        waitWarehouseDialog.submitTv = Utils.findRequiredViewAsType(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        waitWarehouseDialog.layoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        waitWarehouseDialog.SpecificationsTv = Utils.findRequiredViewAsType(view, R.id.Specifications_tv, "field 'SpecificationsTv'", TextView.class);
        waitWarehouseDialog.modelTv = Utils.findRequiredViewAsType(view, R.id.model_tv, "field 'modelTv'", TextView.class);
        waitWarehouseDialog.ManufacturerTv = Utils.findRequiredViewAsType(view, R.id.Manufacturer_tv, "field 'ManufacturerTv'", TextView.class);
        waitWarehouseDialog.UnitPriceTv = Utils.findRequiredViewAsType(view, R.id.UnitPrice_tv, "field 'UnitPriceTv'", TextView.class);
        waitWarehouseDialog.InboundQuantityAcceptanceResults = Utils.findRequiredViewAsType(view, R.id.InboundQuantity_Acceptance_Results, "field 'InboundQuantityAcceptanceResults'", TextView.class);
        waitWarehouseDialog.StorageQuantityTv = Utils.findRequiredViewAsType(view, R.id.StorageQuantity_tv, "field 'StorageQuantityTv'", TextView.class);
        waitWarehouseDialog.TotalPriceTv = Utils.findRequiredViewAsType(view, R.id.Total_price_tv, "field 'TotalPriceTv'", TextView.class);
        waitWarehouseDialog.WarehouseTipsTv = Utils.findRequiredViewAsType(view, R.id.Warehouse_tips_tv, "field 'WarehouseTipsTv'", TextView.class);
        waitWarehouseDialog.WarehouseInTv = Utils.findRequiredViewAsType(view, R.id.WarehouseIn_tv, "field 'WarehouseInTv'", TextView.class);
        waitWarehouseDialog.detailsLayout = Utils.findRequiredViewAsType(view, R.id.details_layout, "field 'detailsLayout'", LinearLayout.class);
        waitWarehouseDialog.produceTv = Utils.findRequiredViewAsType(view, R.id.produce_tv, "field 'produceTv'", TextView.class);
        waitWarehouseDialog.tipsUnit = Utils.findRequiredViewAsType(view, R.id.tips_unit, "field 'tipsUnit'", TextView.class);
        waitWarehouseDialog.nuitTvRight = Utils.findRequiredViewAsType(view, R.id.nuit_tv_right, "field 'nuitTvRight'", TextView.class);
        waitWarehouseDialog.unitNumber = Utils.findRequiredViewAsType(view, R.id.unit_number, "field 'unitNumber'", TextView.class);
        waitWarehouseDialog.AcceptanceQuantityAndAcceptanceResultLayout = Utils.findRequiredViewAsType(view, R.id.Acceptance_quantity_and_acceptance_result_layout, "field 'AcceptanceQuantityAndAcceptanceResultLayout'", LinearLayout.class);
        waitWarehouseDialog.unitNumberTv = Utils.findRequiredViewAsType(view, R.id.unit_number_tv, "field 'unitNumberTv'", TextView.class);
        waitWarehouseDialog.acceptanceResultsTv = Utils.findRequiredViewAsType(view, R.id.acceptance_results_tv, "field 'acceptanceResultsTv'", TextView.class);
        waitWarehouseDialog.materialComment = Utils.findRequiredViewAsType(view, R.id.materialComment, "field 'materialComment'", TextView.class);
        waitWarehouseDialog.recyclerItem = Utils.findRequiredViewAsType(view, R.id.recycler_item, "field 'recyclerItem'", RecyclerView.class);
        waitWarehouseDialog.nestedscrollView = Utils.findRequiredViewAsType(view, R.id.nestedscroll_view, "field 'nestedscrollView'", NestedScrollView.class);
        // The layout must hold the custom EditTextDecimalAddUnit at this id. A plain EditText
        // there would fail the type check and throw during binding.
        waitWarehouseDialog.storagequantityEdi = Utils.findRequiredViewAsType(view, R.id.storagequantity_edi, "field 'storagequantityEdi'", EditTextDecimalAddUnit.class);
    }

    /**
     * Sets every field assigned by the constructor back to null so the dialog no longer holds its
     * views. Any field added to the constructor needs a matching line here.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        WaitWarehouseDialog waitWarehouseDialog = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (waitWarehouseDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields marks this binding as spent for any later call.
        this.target = null;
        waitWarehouseDialog.canclTv = null;
        waitWarehouseDialog.submitTv = null;
        waitWarehouseDialog.layoutTitle = null;
        waitWarehouseDialog.SpecificationsTv = null;
        waitWarehouseDialog.modelTv = null;
        waitWarehouseDialog.ManufacturerTv = null;
        waitWarehouseDialog.UnitPriceTv = null;
        waitWarehouseDialog.InboundQuantityAcceptanceResults = null;
        waitWarehouseDialog.StorageQuantityTv = null;
        waitWarehouseDialog.TotalPriceTv = null;
        waitWarehouseDialog.WarehouseTipsTv = null;
        waitWarehouseDialog.WarehouseInTv = null;
        waitWarehouseDialog.detailsLayout = null;
        waitWarehouseDialog.produceTv = null;
        waitWarehouseDialog.tipsUnit = null;
        waitWarehouseDialog.nuitTvRight = null;
        waitWarehouseDialog.unitNumber = null;
        waitWarehouseDialog.AcceptanceQuantityAndAcceptanceResultLayout = null;
        waitWarehouseDialog.unitNumberTv = null;
        waitWarehouseDialog.acceptanceResultsTv = null;
        waitWarehouseDialog.materialComment = null;
        waitWarehouseDialog.recyclerItem = null;
        waitWarehouseDialog.nestedscrollView = null;
        waitWarehouseDialog.storagequantityEdi = null;
    }
}
