/*
 * Connects an ImproveInfoDialog to eighteen views of its content. The constructor resolves each
 * resource id under a root view, casts the view to the declared class and stores it in a dialog
 * field, and unbind releases those references. The single-argument form roots the search at the
 * dialog window's decor view, so it can succeed only once the dialog's content has been set. The
 * bound views include two EditTextDecimalAddUnit inputs, two plain EditText inputs, a
 * RecyclerView, two layouts and a set of TextViews.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;

public class ImproveInfoDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind clears this field and checks it so that a second call is rejected.
   */
  private ImproveInfoDialog target;

  @UiThread
  public ImproveInfoDialog_ViewBinding(ImproveInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImproveInfoDialog_ViewBinding(ImproveInfoDialog target, View source) {
    this.target = target;

    target.canclTv = Utils.findRequiredViewAsType(source, R.id.cancl_tv, "field 'canclTv'", TextView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submitTv'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.SpecificationsTv = Utils.findRequiredViewAsType(source, R.id.Specifications_tv, "field 'SpecificationsTv'", TextView.class);
    target.modelTv = Utils.findRequiredViewAsType(source, R.id.model_tv, "field 'modelTv'", TextView.class);
    // The class argument decides the field's runtime type: ManufacturerTv is fetched as an
    // EditText, and a view of another class at Manufacturer_tv makes this call throw
    // IllegalStateException naming the field.
    target.ManufacturerTv = Utils.findRequiredViewAsType(source, R.id.Manufacturer_tv, "field 'ManufacturerTv'", EditText.class);
    // UnitPriceTv and quantityNumber are fetched as the custom EditTextDecimalAddUnit, so the
    // layout must use that class at UnitPrice_tv and quantity_number.
    target.UnitPriceTv = Utils.findRequiredViewAsType(source, R.id.UnitPrice_tv, "field 'UnitPriceTv'", EditTextDecimalAddUnit.class);
    target.InboundQuantityAcceptanceResults = Utils.findRequiredViewAsType(source, R.id.InboundQuantity_Acceptance_Results, "field 'InboundQuantityAcceptanceResults'", TextView.class);
    target.StorageQuantityTv = Utils.findRequiredViewAsType(source, R.id.StorageQuantity_tv, "field 'StorageQuantityTv'", TextView.class);
    target.TotalPriceTv = Utils.findRequiredViewAsType(source, R.id.Total_price_tv, "field 'TotalPriceTv'", TextView.class);
    target.WarehouseTipsTv = Utils.findRequiredViewAsType(source, R.id.Warehouse_tips_tv, "field 'WarehouseTipsTv'", TextView.class);
    target.WarehouseInTv = Utils.findRequiredViewAsType(source, R.id.WarehouseIn_tv, "field 'WarehouseInTv'", TextView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayout'", LinearLayout.class);
    target.produceTv = Utils.findRequiredViewAsType(source, R.id.produce_tv, "field 'produceTv'", TextView.class);
    target.tipsUnit = Utils.findRequiredViewAsType(source, R.id.tips_unit, "field 'tipsUnit'", TextView.class);
    target.quantityNumber = Utils.findRequiredViewAsType(source, R.id.quantity_number, "field 'quantityNumber'", EditTextDecimalAddUnit.class);
    target.mark_edt = Utils.findRequiredViewAsType(source, R.id.mark_edt, "field 'mark_edt'", EditText.class);
    target.recyclerItem = Utils.findRequiredViewAsType(source, R.id.recycler_item, "field 'recyclerItem'", RecyclerView.class);
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @CallSuper
  public void unbind() {
    ImproveInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eighteen fields the constructor set, in the same order.
    target.canclTv = null;
    target.submitTv = null;
    target.layoutTitle = null;
    target.SpecificationsTv = null;
    target.modelTv = null;
    target.ManufacturerTv = null;
    target.UnitPriceTv = null;
    target.InboundQuantityAcceptanceResults = null;
    target.StorageQuantityTv = null;
    target.TotalPriceTv = null;
    target.WarehouseTipsTv = null;
    target.WarehouseInTv = null;
    target.detailsLayout = null;
    target.produceTv = null;
    target.tipsUnit = null;
    target.quantityNumber = null;
    target.mark_edt = null;
    target.recyclerItem = null;
  }
}
