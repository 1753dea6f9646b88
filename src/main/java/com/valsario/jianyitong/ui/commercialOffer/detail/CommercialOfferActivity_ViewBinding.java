/*
 * Binds fifteen views of a CommercialOfferActivity layout to that activity's fields by looking
 * each one up by resource id under one root view, and clears them all again in unbind. Create it
 * only after the activity's content view is set. Call unbind at most once: the second call throws.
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
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class CommercialOfferActivity_ViewBinding implements Unbinder {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Held only between construction and unbind; null means the bindings were already cleared,
    * which unbind checks.
    */
   private CommercialOfferActivity target;

   /**
    * Searches the window's decor view, so the layout must already be inflated; otherwise every
    * required lookup below fails.
    */
   @UiThread
   public CommercialOfferActivity_ViewBinding(CommercialOfferActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   /**
    * Every lookup is required: a missing id or a view of another type throws at once, and the
    * quoted field name appears in that exception's message. Each lookup writes one field of the
    * activity, so the order of the lookups does not matter.
    */
   @UiThread
   public CommercialOfferActivity_ViewBinding(CommercialOfferActivity target, View source) {
      this.target = target;
      target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleViewFormSearch.class);
      target.tvOtherOpen = Utils.findRequiredViewAsType(source, R.id.tv_other_open, "field 'tvOtherOpen'", TextView.class);
      target.tvSubmitAdoption = Utils.findRequiredViewAsType(source, R.id.tv_submit_adoption, "field 'tvSubmitAdoption'", TextView.class);
      target.recListView = Utils.findRequiredViewAsType(source, R.id.rec_list_view, "field 'recListView'", RecyclerView.class);
      target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customerName, "field 'tvCustomerName'", TextView.class);
      target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
      target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tvContactAddress'", TextView.class);
      target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contactName, "field 'tvContactName'", TextView.class);
      target.tvContactMobile = Utils.findRequiredViewAsType(source, R.id.tv_contactMobile, "field 'tvContactMobile'", TextView.class);
      target.tvExcludingTaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_excludingTaxPrice, "field 'tvExcludingTaxPrice'", TextView.class);
      target.tvTaxRate = Utils.findRequiredViewAsType(source, R.id.tv_tax_rate, "field 'tvTaxRate'", TextView.class);
      target.tvTaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_tax_Price, "field 'tvTaxPrice'", TextView.class);
      target.tvIncludingTaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_includingTaxPrice, "field 'tvIncludingTaxPrice'", TextView.class);
      target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
      target.llOtherlayout = Utils.findRequiredViewAsType(source, R.id.ll_otherlayout, "field 'llOtherlayout'", LinearLayout.class);
   }

   /**
    * Subclasses that override this must call super (CallSuper). Clearing the reference first makes
    * any later call reach the IllegalStateException. The fields are then set to null so the
    * activity stops pointing at the views.
    */
   @CallSuper
   @Override
  public void unbind() {
      CommercialOfferActivity target = this.target;
      // A repeated unbind is an error rather than a silent no-op.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mTitleView = null;
         target.tvOtherOpen = null;
         target.tvSubmitAdoption = null;
         target.recListView = null;
         target.tvCustomerName = null;
         target.tvProjectName = null;
         target.tvContactAddress = null;
         target.tvContactName = null;
         target.tvContactMobile = null;
         target.tvExcludingTaxPrice = null;
         target.tvTaxRate = null;
         target.tvTaxPrice = null;
         target.tvIncludingTaxPrice = null;
         target.tvRemark = null;
         target.llOtherlayout = null;
      }
   }
}
