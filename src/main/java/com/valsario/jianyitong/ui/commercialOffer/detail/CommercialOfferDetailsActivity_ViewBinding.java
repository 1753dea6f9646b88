/*
 * Binds six views of CommercialOfferDetailsActivity to its @BindView fields by looking each one up
 * by id under a root view, and sets them back to null on unbind. ButterKnife.bind(this) in the
 * activity's onCreate runs after setContentView, so the layout exists when these lookups happen.
 */
package com.valsario.jianyitong.ui.commercialOffer.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class CommercialOfferDetailsActivity_ViewBinding implements Unbinder {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Non-null until unbind; null marks bindings already cleared.
    */
   private CommercialOfferDetailsActivity target;

   @UiThread
   public CommercialOfferDetailsActivity_ViewBinding(CommercialOfferDetailsActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public CommercialOfferDetailsActivity_ViewBinding(CommercialOfferDetailsActivity target, View source) {
      this.target = target;
      target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", TitleView.class);
      target.rvCommercialDetails = Utils.findRequiredViewAsType(source, R.id.rv_commercial_details, "field 'rvCommercialDetails'", RecyclerView.class);
      target.tvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipmentName, "field 'tvEquipmentName'", TextView.class);
      target.llAddviewLayout = Utils.findRequiredViewAsType(source, R.id.ll_addview_layout, "field 'llAddviewLayout'", LinearLayout.class);
      target.tvTotalSystemCost = Utils.findRequiredViewAsType(source, R.id.tv_totalSystemCost, "field 'tvTotalSystemCost'", TextView.class);
      target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
   }

   /**
    * Clears its own reference first, so a repeated call throws instead of running again. Overrides
    * must call super.
    */
   @CallSuper
   @Override
  public void unbind() {
      CommercialOfferDetailsActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.viewTitle = null;
         target.rvCommercialDetails = null;
         target.tvEquipmentName = null;
         target.llAddviewLayout = null;
         target.tvTotalSystemCost = null;
         target.tvDeviceName = null;
      }
   }
}
