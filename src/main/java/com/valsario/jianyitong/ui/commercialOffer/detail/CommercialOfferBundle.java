/*
 * Serializable holder for one group of offer data: a count, a selected flag, the detail items and
 * the other-expense items. Plain getters and setters store and return the given list references
 * directly, so the caller and this object share the same lists.
 */
package com.valsario.jianyitong.ui.commercialOffer.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.commercialOffer.CommercialOfferModel.BusinessOfferDetailCustomListBean;
import com.valsario.jianyitong.model.commercialOffer.CommercialOfferModel.BusinessOfferOtherExpensesListBean;

import java.io.Serializable;
import java.util.List;

public class CommercialOfferBundle implements Serializable {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Stored independently; nothing here ties it to the size of either list.
    */
   private int count;
   private List<BusinessOfferDetailCustomListBean> detailList;
   private List<BusinessOfferOtherExpensesListBean> otherExpensesList;
   /**
    * Defaults to false until setSelected is called.
    */
   private boolean selected;

   /**
    * Returns null until setOtherExpensesList has been called.
    */
   public List<BusinessOfferOtherExpensesListBean> getOtherExpensesList() {
      return this.otherExpensesList;
   }

   /**
    * Returns null until setDetailList has been called.
    */
   public List<BusinessOfferDetailCustomListBean> getDetailList() {
      return this.detailList;
   }

   public int getCount() {
      return this.count;
   }

   public boolean isSelected() {
      return this.selected;
   }

   public void setOtherExpensesList(List<BusinessOfferOtherExpensesListBean> otherExpensesList) {
      this.otherExpensesList = otherExpensesList;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public void setDetailList(List<BusinessOfferDetailCustomListBean> detailList) {
      this.detailList = detailList;
   }

   public void setCount(int count) {
      this.count = count;
   }
}
