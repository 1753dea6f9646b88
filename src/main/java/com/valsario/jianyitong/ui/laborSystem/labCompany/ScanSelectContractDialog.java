/*
 * Shows a bottom sheet that lists labor contracts, highlights one as checked, and passes the
 * tapped contract to a listener before closing itself. The constructor marks the preselected
 * contract in the caller's list, and onCreate then inflates the layout, binds views, sizes the
 * window and builds the adapter over that same list. A tap clears every check flag, sets the
 * tapped one and redraws. After 200 ms the listener gets the item and the dialog dismisses. The
 * bean objects are shared with the caller, so their check flags stay changed after the dialog
 * closes.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.valsario.jianyitong.adapter.click.OnItemClickListener;
import com.valsario.jianyitong.model.laborSystem.QueryContractList;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class ScanSelectContractDialog extends Dialog {
      /**
       * Each method first asks PatchProxy whether a redirect is installed for it; if one is, the
       * call goes through PatchProxy.accessDispatchVoid and the body below is skipped.
       */
      public static ChangeQuickRedirect changeQuickRedirect;
      private ScanSelectContractDialog.ContractAdapter contractAdapter;
   @BindView(R.id.load_empty_layout)
   FrameLayout loadEmptyLayout;
   @BindView(R.id.load_empty_text)
   TextView loadEmptyText;
      private Context context;
      private Handler handler;
   @BindView(R.id.mFrameLayout)
   FrameLayout mFrameLayout;
   @BindView(R.id.mRecyclerView)
   RecyclerView mRecyclerView;
      private OnItemClickListener<QueryContractList.LaborContractListBean> selectListener;
   @BindView(R.id.rootView)
   LinearLayout rootView;

      /**
       * The caller's list is kept as given, and its beans' check flags are changed in place.
       */
      private List<QueryContractList.LaborContractListBean> contracts;
      /**
       * The contract whose id matches this one starts checked; if no id matches, nothing is
       * checked unless the list has exactly one item.
       */
      private int selectedContractId;

      /**
       * The constructor runs before any view exists, so it only changes the data and leaves all
       * view work to onCreate.
       */
      public ScanSelectContractDialog(@NonNull Context context, List<QueryContractList.LaborContractListBean> contracts, int selectContractId) {
      super(context,R.style.sheet_dialog);
      this.handler = new Handler();
      this.context = context;
      this.contracts = contracts;
      this.selectedContractId = selectContractId;
      this.markSelectedContract();
   }

      @Override
      protected void onCreate(Bundle savedInstanceState) {
      if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13033, new Class[]{Bundle.class}, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13033, new Class[]{Bundle.class}, Void.TYPE);
         return;
      }
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_scan_select_contract_dialog);
      // ButterKnife.bind must follow setContentView, because the bound fields are looked up in the
      // inflated layout; setupWindow and setupAdapter read them.
      ButterKnife.bind(this);
      this.setupWindow();
      this.setupAdapter(this.contracts);
   }

      private void setupWindow() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13034, null, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13034, null, Void.TYPE);
         return;
      }
      // With gravity BOTTOM, width MATCH_PARENT and height WRAP_CONTENT the
      // dialog spans the screen width along the bottom edge.
      this.getWindow().setGravity(Gravity.BOTTOM);
      final WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
      layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
      layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
      this.getWindow().setAttributes(layoutParams);
      // The content height is only known after the first layout pass, so the cap is applied from a
      // one-shot global layout listener.
      rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         public static ChangeQuickRedirect changeQuickRedirect;
         @Override
         public void onGlobalLayout() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13039, null, Void.TYPE)) {
               PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13039, null, Void.TYPE);
               return;
            }
            // For example, on a 1920 px screen with content laid out at 1200 px, the window height
            // drops from wrap-content to 960 px and the list scrolls inside it.
            if (rootView.getHeight() > CommonUtils.getScreenHeight(context) / 2) {
               // 如果超过屏幕一半
               layoutParams.height = CommonUtils.getScreenHeight(context) / 2;
               Objects.requireNonNull(getWindow()).setAttributes(layoutParams);
            }
            // Removing the listener keeps the check to one run, so later layouts do not reset the
            // height.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         }
      });
      this.getWindow().setAttributes(layoutParams);
   }

      /**
       * Every contract whose id equals selectedContractId is checked, so duplicate ids give
       * several checked rows; other flags are left as they are.
       */
      private void markSelectedContract() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13037, null, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13037, null, Void.TYPE);
         return;
      }
      Iterator iterator = this.contracts.iterator();

      while(iterator.hasNext()) {
         QueryContractList.LaborContractListBean contract = (QueryContractList.LaborContractListBean)iterator.next();
         if (contract.getContractId() == this.selectedContractId) {
            contract.setCheck(true);
         }
      }

   }

      /**
       * Exactly one row is checked after this: every flag in the adapter's data is cleared, then
       * the item at position is set. The position must be a valid index into that data.
       */
      private void checkItem(int position) {
      if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 13036, new Class[]{Integer.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 13036, new Class[]{Integer.TYPE}, Void.TYPE);
         return;
      }
      Iterator iterator = this.contractAdapter.getData().iterator();

      while(iterator.hasNext()) {
         QueryContractList.LaborContractListBean data = (QueryContractList.LaborContractListBean)iterator.next();
         data.setCheck(false);
      }
      ((QueryContractList.LaborContractListBean) this.contractAdapter.getItem(position)).setCheck(true);

      this.contractAdapter.notifyDataSetChanged();
   }

      private void setupAdapter(List<QueryContractList.LaborContractListBean> items) {
      if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 13035, new Class[]{List.class}, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 13035, new Class[]{List.class}, Void.TYPE);
         return;
      }
      if (items != null) {
         // A lone contract is checked by default, even when its id does not match
         // selectedContractId.
         if (items.size() == 1) {
            items.get(0).setCheck(true);
         }
      }
      // The first call creates the adapter, layout manager and click handling. Later calls only
      // swap the data and keep the same listener.
      if (this.contractAdapter == null) {
         this.contractAdapter = new ScanSelectContractDialog.ContractAdapter(items);
         this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
         this.mRecyclerView.setAdapter(this.contractAdapter);
         this.contractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
               if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 13040, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                  PatchProxy.accessDispatchVoid(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 13040, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                  return;
               }
                  checkItem(position);
                  contractAdapter.notifyDataSetChanged();
                  // The 200 ms delay lets the new highlight show before the dialog closes. The
                  // runnable reads the item at position again when it runs.
                  handler.removeCallbacksAndMessages(null);
                  handler.postDelayed(new Runnable() {
                     public static ChangeQuickRedirect changeQuickRedirect;
                     @Override
                     public void run() {
                  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13041, null, Void.TYPE)) {
                     PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13041, null, Void.TYPE);
                     return;
                  }
                  // selectListener must be set through setSelectListener before a tap, because it
                  // is called here without a null check.
                  selectListener.onItemClick(view,(QueryContractList.LaborContractListBean) contractAdapter.getItem(position),position);
                           dismiss();
                        }
                     }, 200);
            }
         });
      } else {
         this.contractAdapter.setNewData(items);
      }

      // When the adapter holds no data, the empty-state layout shows instead of the list.
      this.loadEmptyLayout.setVisibility(this.contractAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
   }

      public void setSelectListener(OnItemClickListener<QueryContractList.LaborContractListBean> selectListener) {
      this.selectListener = selectListener;
   }

      @Override
      protected void onStop() {
      super.onStop();
      handler.removeCallbacksAndMessages(null);
   }

      /**
       * Built on the raw BaseQuickAdapter type, so getItem returns Object and callers cast it to
       * LaborContractListBean.
       */
      private static class ContractAdapter extends BaseQuickAdapter {
         public static ChangeQuickRedirect changeQuickRedirect;
         public ContractAdapter(@Nullable List<QueryContractList.LaborContractListBean> data) {
         super(R.layout.item_single_center_text, data);
      }

         protected void convertContract(BaseViewHolder helper, QueryContractList.LaborContractListBean item) {
         if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 13042, new Class[]{BaseViewHolder.class, QueryContractList.LaborContractListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 13042, new Class[]{BaseViewHolder.class, QueryContractList.LaborContractListBean.class}, Void.TYPE);
            return;
         }
         TextView tv = helper.getView(R.id.name);
         tv.setText(item.getContractName());
         // The selected state drives the row's checked look, through whatever selector the item
         // layout defines.
         tv.setSelected(item.isCheck());
         // A one-line name is centred and a wrapped name is start-aligned. getLineCount can be
         // zero before the TextView is laid out, which gives CENTER.
         tv.setGravity(tv.getLineCount() > 1? Gravity.START:Gravity.CENTER);
      }

         @Override
         protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 13043, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
               PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 13043, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
               return;
            }
            convertContract(helper, (QueryContractList.LaborContractListBean) item);
         }
      }
}
