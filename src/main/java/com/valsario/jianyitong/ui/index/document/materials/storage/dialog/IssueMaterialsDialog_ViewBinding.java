/*
 * Assigns the dialog's view fields from a root view by resource id, and can clear them again. The
 * one-argument constructor takes the dialog window's decor view as the root, so it needs the
 * content view to be set first. That is why IssueMaterialsDialog.onCreate calls ButterKnife.bind
 * after setContentView. Each field is filled through Utils.findRequiredViewAsType with its id, its field name and its
 * declared class. unbind nulls every field once and refuses a second call.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;

/**
 * Implements Unbinder so that the assignments made in the constructor can be undone through
 * unbind.
 */
public class IssueMaterialsDialog_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The dialog whose fields were filled; it becomes null after unbind, which is how a second
     * call is detected.
     */
    private IssueMaterialsDialog target;

    /**
     * Uses the decor view of the dialog's window as the root, so it only finds the views after
     * setContentView has run.
     */
    @UiThread
    public IssueMaterialsDialog_ViewBinding(IssueMaterialsDialog issueMaterialsDialog) {
        this(issueMaterialsDialog, issueMaterialsDialog.getWindow().getDecorView());
    }

    /**
     * Writes directly into the dialog's package-private fields, which is why this class sits in
     * the same package. Each string names the field being filled.
     */
    @UiThread
    public IssueMaterialsDialog_ViewBinding(IssueMaterialsDialog target2, View view) {
        this.target = target2;
        target2.canclTv = Utils.findRequiredViewAsType(view, R.id.cancl_tv, "field 'canclTv'", TextView.class);
        target2.submitTv = Utils.findRequiredViewAsType(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        target2.layoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target2.SpecificationsTv = Utils.findRequiredViewAsType(view, R.id.Specifications_tv, "field 'SpecificationsTv'", TextView.class);
        target2.modelTv = Utils.findRequiredViewAsType(view, R.id.model_tv, "field 'modelTv'", TextView.class);
        target2.ManufacturerTv = Utils.findRequiredViewAsType(view, R.id.Manufacturer_tv, "field 'ManufacturerTv'", TextView.class);
        target2.InboundQuantityAcceptanceResults = Utils.findRequiredViewAsType(view, R.id.InboundQuantity_Acceptance_Results, "field 'InboundQuantityAcceptanceResults'", TextView.class);
        target2.TotalPriceTv = Utils.findRequiredViewAsType(view, R.id.Total_price_tv, "field 'TotalPriceTv'", TextView.class);
        target2.WarehouseTipsTv = Utils.findRequiredViewAsType(view, R.id.Warehouse_tips_tv, "field 'WarehouseTipsTv'", TextView.class);
        target2.detailsLayout = Utils.findRequiredViewAsType(view, R.id.details_layout, "field 'detailsLayout'", LinearLayout.class);
        target2.MaterialNameTv = Utils.findRequiredViewAsType(view, R.id.MaterialName_tv, "field 'MaterialNameTv'", TextView.class);
        target2.produceTv = Utils.findRequiredViewAsType(view, R.id.produce_tv, "field 'produceTv'", TextView.class);
        target2.tipsUnit = Utils.findRequiredViewAsType(view, R.id.tips_unit, "field 'tipsUnit'", TextView.class);
        target2.unitNumber = Utils.findRequiredViewAsType(view, R.id.unit_number, "field 'unitNumber'", TextView.class);
        target2.AcceptanceQuantityAndAcceptanceResultLayout = Utils.findRequiredViewAsType(view, R.id.Acceptance_quantity_and_acceptance_result_layout, "field 'AcceptanceQuantityAndAcceptanceResultLayout'", LinearLayout.class);
        target2.unitPriceTv = Utils.findRequiredViewAsType(view, R.id.unit_price_tv, "field 'unitPriceTv'", TextView.class);
        target2.warehouseNumber = Utils.findRequiredViewAsType(view, R.id.warehouse_number, "field 'warehouseNumber'", TextView.class);
        target2.createTimeTv = Utils.findRequiredViewAsType(view, R.id.createTime_tv, "field 'createTimeTv'", TextView.class);
        target2.IssueAmount = Utils.findRequiredViewAsType(view, R.id.Issue_amount, "field 'IssueAmount'", TextView.class);
        target2.Constructionlocation = Utils.findRequiredViewAsType(view, R.id.Constructionlocation, "field 'Constructionlocation'", EditText.class);
        target2.quantityIssuedTv = Utils.findRequiredViewAsType(view, R.id.quantityIssued_tv, "field 'quantityIssuedTv'", EditTextDecimalAddUnit.class);
        target2.unitNameTv = Utils.findRequiredViewAsType(view, R.id.unit_name_tv, "field 'unitNameTv'", TextView.class);
    }

    /**
     * Clears target first and then nulls each view field, so the dialog no longer refers to the
     * views. A second call finds target null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        IssueMaterialsDialog target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.canclTv = null;
        target2.submitTv = null;
        target2.layoutTitle = null;
        target2.SpecificationsTv = null;
        target2.modelTv = null;
        target2.ManufacturerTv = null;
        target2.InboundQuantityAcceptanceResults = null;
        target2.TotalPriceTv = null;
        target2.WarehouseTipsTv = null;
        target2.detailsLayout = null;
        target2.MaterialNameTv = null;
        target2.produceTv = null;
        target2.tipsUnit = null;
        target2.unitNumber = null;
        target2.AcceptanceQuantityAndAcceptanceResultLayout = null;
        target2.unitPriceTv = null;
        target2.warehouseNumber = null;
        target2.createTimeTv = null;
        target2.IssueAmount = null;
        target2.Constructionlocation = null;
        target2.quantityIssuedTv = null;
        target2.unitNameTv = null;
    }
}
