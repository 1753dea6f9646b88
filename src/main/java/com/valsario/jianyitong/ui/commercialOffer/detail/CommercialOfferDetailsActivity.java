/*
 * Shows one offer checklist, passed in the launching intent under "Data", together with a device
 * name passed under "devicesName". onCreate sets the layout, binds views, reads both extras,
 * copies the checklist's detail items into detailList, then builds the title bar and the content.
 * The detail items are shown in a RecyclerView through the inner adapter. Each other-expense entry
 * is inflated as a row and added to a LinearLayout, and the total system cost is shown with two
 * decimals. Every method first hands control to an installed Robust patch if there is one, and
 * then skips its own body.
 */
package com.valsario.jianyitong.ui.commercialOffer.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.commercialOffer.CommercialOfferModel.BusinessOfferChecklistCustomListBean;
import com.valsario.jianyitong.model.commercialOffer.CommercialOfferModel.BusinessOfferDetailCustomListBean;
import com.valsario.jianyitong.model.commercialOffer.CommercialOfferModel.BusinessOfferOtherExpensesListBean;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommercialOfferDetailsActivity extends BaseFragmentActivity {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Backing list for the adapter. It is filled once in onCreate, before initContent creates the
    * adapter that shows it.
    */
   private ArrayList<BusinessOfferDetailCustomListBean> detailList = new ArrayList<>();
   private String deviceName;
   /**
    * Set from the intent in onCreate. onCreate and initContent both dereference it without a null
    * check.
    */
   private BusinessOfferChecklistCustomListBean checklist;
   @BindView(R.id.ll_addview_layout)
  LinearLayout llAddviewLayout;
   @BindView(R.id.rv_commercial_details)
  RecyclerView rvCommercialDetails;
   @BindView(R.id.tv_device_name)
  TextView tvDeviceName;
   @BindView(R.id.tv_equipmentName)
  TextView tvEquipmentName;
   @BindView(R.id.tv_totalSystemCost)
  TextView tvTotalSystemCost;
   @BindView(R.id.view_title)
  TitleView viewTitle;

   /**
    * Needs the bound views, checklist and detailList to be ready, so onCreate calls it last.
    */
   private void initContent() {
      // If a patch for this method is installed, PatchProxy runs that patch instead and the
      // original body is skipped.
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4581, null, void.class)) {
         PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4581, null, void.class);
         return;
      }

      this.rvCommercialDetails.setLayoutManager(new LinearLayoutManager(this));
      CommercialOfferDetailsActivity.CommercialOfferDetailsAdapter adapter = new CommercialOfferDetailsActivity.CommercialOfferDetailsAdapter(this.detailList);
      this.rvCommercialDetails.setAdapter(adapter);
      this.rvCommercialDetails.setNestedScrollingEnabled(false);
      Iterator<BusinessOfferOtherExpensesListBean> iterator = this.checklist.getBusinessOfferOtherExpensesList().iterator();

      while(iterator.hasNext()) {
         BusinessOfferOtherExpensesListBean expense = iterator.next();
         // The row is inflated with no parent, so the root layout params from the XML are not
         // applied; addView then gives it the container's default params.
         View itemView = LayoutInflater.from(this).inflate(R.layout.item_commercial_addview, null);
         TextView nameView = (TextView)itemView.findViewById(R.id.tv_otherExpensesName);
         TextView priceView = (TextView)itemView.findViewById(R.id.tv_otherExpensesPrice);
         nameView.setText(expense.getOtherExpensesName());
         // When the price is empty, no price text is set on the row. When it is not empty, it must
         // parse as a double or parseDouble throws. For example, "12.5" is parsed to 12.5, passed
         // to CommonUtils.format2Decimals, and then the unit character is appended.
         if (!TextUtils.isEmpty(expense.getOtherExpensesPrice())) {
            priceView.setText(CommonUtils.format2Decimals(Double.parseDouble(expense.getOtherExpensesPrice())) + "元");
         }

         // Rows are only ever appended, so calling initContent a second time would add every
         // expense row again.
         this.llAddviewLayout.addView(itemView);
      }

      this.tvDeviceName.setText(this.deviceName);
      // The total cost is parsed the same way as the expense prices, but no unit suffix is added;
      // an empty value leaves the field unset.
      if (!TextUtils.isEmpty(this.checklist.getTotalSystemCost())) {
         this.tvTotalSystemCost.setText(CommonUtils.format2Decimals(Double.parseDouble(this.checklist.getTotalSystemCost())));
      }

   }

   /**
    * Bound to the title bar's left icon; it simply closes this screen.
    */
   private void onBackClicked(View view) {
      if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4583, new Class[]{View.class}, void.class)) {
         PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4583, new Class[]{View.class}, void.class);
         return;
      }

      this.finish();
   }

   public void initTitleBar() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4582, null, void.class)) {
         PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4582, null, void.class);
         return;
      }

      // The back icon's click handler forwards to onBackClicked.
      this.viewTitle.setTitleWithLeftIcon("清单详情", R.drawable.ic_back_blank, view -> this.onBackClicked(view));
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4580, new Class[]{Bundle.class}, void.class)) {
         PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4580, new Class[]{Bundle.class}, void.class);
         return;
      }

      // Order matters here. The layout must be set before ButterKnife.bind, and the views must be
      // bound before initTitleBar and initContent use them.
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.commercial_offer_details_activity);
      ButterKnife.bind(this);
      // If the "Data" extra is missing, this is null and the addAll below throws.
      this.checklist = (BusinessOfferChecklistCustomListBean)this.getIntent().getSerializableExtra("Data");
      this.deviceName = this.getIntent().getStringExtra("devicesName");
      // Detail items are copied into the list that the adapter will hold.
      this.detailList.addAll(this.checklist.getBusinessOfferDetailCustomList());
      this.initTitleBar();
      this.initContent();
   }

   /**
    * A raw BaseQuickAdapter, so each row item arrives as Object and convert casts it.
    */
   public class CommercialOfferDetailsAdapter extends BaseQuickAdapter {
      public static ChangeQuickRedirect changeQuickRedirect;

      public CommercialOfferDetailsAdapter(@Nullable List<BusinessOfferDetailCustomListBean> list) {
         // Each row uses item_commercial_offer_details; the list given here is the data the
         // adapter shows.
         super(R.layout.item_commercial_offer_details, list);
      }

      /**
       * Fills one row from one detail bean. The equipment name is cleared when it is empty. The
       * guide and quoted prices get the unit suffix, but the subtotal does not.
       */
      protected void bindDetailItem(BaseViewHolder holder, BusinessOfferDetailCustomListBean bean) {
         if (PatchProxy.isSupport(new Object[]{holder, bean}, this, changeQuickRedirect, false, 4584, new Class[]{BaseViewHolder.class, BusinessOfferDetailCustomListBean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, bean}, this, changeQuickRedirect, false, 4584, new Class[]{BaseViewHolder.class, BusinessOfferDetailCustomListBean.class}, void.class);
            return;
         }

         holder.setText(R.id.tv_equipmentSpecification, bean.getEquipmentSpecification());
         if (!TextUtils.isEmpty(bean.getEquipmentName())) {
            holder.setText(R.id.tv_equipmentName, bean.getEquipmentName());
         } else {
            holder.setText(R.id.tv_equipmentName, "");
         }

         // The amount and the unit are joined with no separator; for example, "3" and "pcs" give
         // "3pcs".
         holder.setText(R.id.id_businessAmount, bean.getBusinessAmount() + bean.getEquipmentUnit());
         holder.setText(R.id.tv_equipmentGuidePrice, CommonUtils.format2Decimals(bean.getEquipmentGuidePrice()) + "元");
         holder.setText(R.id.tv_businessQuotedPrice, CommonUtils.format2Decimals(bean.getBusinessQuotedPrice()) + "元");
         holder.setText(R.id.tv_businessSubtotalPrice, CommonUtils.format2Decimals(bean.getBusinessSubtotalPrice()));
      }

      /**
       * Called by the adapter for each visible row. An item that is not a
       * BusinessOfferDetailCustomListBean throws ClassCastException here.
       */
      @Override
      protected void convert(BaseViewHolder holder, Object item) {
         if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 4585, new Class[]{BaseViewHolder.class, Object.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 4585, new Class[]{BaseViewHolder.class, Object.class}, void.class);
            return;
         }

         this.bindDetailItem(holder, (BusinessOfferDetailCustomListBean)item);
      }
   }
}
