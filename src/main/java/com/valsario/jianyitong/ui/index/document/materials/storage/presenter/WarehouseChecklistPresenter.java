/*
 * Loads one batch's warehouse-entry material records page by page and shows them in a RecyclerView
 * whose rows expand on tap. start builds the adapter and issues the first request, and the refresh
 * and load-more callbacks onRefresh and onLoadMore set pageIndex and call requestPage. Its success handler replaces
 * or appends rows, then updatePageState sets the refresh layout's paging state and the view gets
 * the total text. The adapter, dataList and pageIndex are shared by all of these, so start must
 * run before any request result arrives, since handleModel uses the adapter.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.WarehouseModel;
import com.valsario.jianyitong.contract.FrameContract;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WarehouseChecklistPresenter implements FrameContract.FramePresenter {

   /**
    * Supplies the search text, batch id, RecyclerView and refresh layout, and receives the error
    * title and total text.
    */
   private FrameContract.FrameView    view;
   private Context context;

   private WarehouseCheckAdapter adapter;
   /**
    * Backing list handed to the adapter when initRecyclerView creates it.
    */
   private ArrayList<WarehouseModel.DetailsMaterialsEnterVOListBean> dataList = new ArrayList<>();

   /**
    * Page numbers start at 1: m resets pageIndex to 1 and j increments it before requesting.
    */
   private int pageIndex = 1;
   private int pageSize  = 15;

   public WarehouseChecklistPresenter(FrameContract.FrameView view , Context context){
   this.view = view;
   this.context = context;
   }


    /**
     * 分页请求
     *
     * @param mode 0：首次加载，1：刷新，2：加载更多
     * @param flag 传给回调的参数
     */
    private void requestPage(int mode, Object flag) {
        // The URL is built from the view's search text, and the request is tagged with this
        // presenter.
        PostRequest<WarehouseModel> request = OkGo.<WarehouseModel>post(MaterialWarehouseApi.batchToBeSignedDetailsUrl(view.getSearchText()))
                .tag(this);

        // The batch id is read from view.getSortType().
        request.params("materialBatchId", view.getSortType());
        request.params("pageIndex", pageIndex);
        request.params("pageSize", pageSize);

        // flag goes to CustomJsonCallBack unchanged: true from start, FALSE from onLoadMore and onRefresh.
        request.execute(new CustomJsonCallBack<WarehouseModel>(context, flag) {
            @Override
            public void showError(String e, String code) {
                // On failure the message is shown, the loading state is finished, and the rows stay as they were.
                view.showTitle(e);
                if (mode == 1) {
                    view.getRefreshLayout().finishRefresh(false);
                } else if (mode == 2) {
                    pageIndex--;
                    view.getRefreshLayout().finishLoadMore(false);
                }
            }
            @Override
            public void onDataReceived(WarehouseModel model) {
                handleModel(model);
            }

            public void handleModel(WarehouseModel model) {
                // 处理原始数据模型

                List<WarehouseModel.DetailsMaterialsEnterVOListBean> list =  model.getBatchDetailsToBeSignedVO().getDetailsMaterialsEnterVOList();

               int currentMode = mode;
                // Modes 0 and 1 replace the rows and mode 2 appends them. With 15 rows shown and
                // 15 returned, a refresh leaves 15 rows and a load-more leaves 30.
                if (currentMode == 0 || currentMode == 1) {
                    adapter.getData().clear();
                }

                adapter.getData().addAll(list);
                adapter.notifyDataSetChanged();

                  // The header uses recordTotal, so 42 yields 共入库42项材料.
                  updatePageState(model.getPage(), mode);
                  view.setSortType("共入库" + model.getPage().getRecordTotal() + "项材料");

            }

        });
    }


    /**
     *
     * 根据最后一页状态改变列表分页状态
     */
    private void updatePageState(BasePageBean page, int mode) {
            // Only refresh (1) and load-more (2) change the layout's loading state here, and a
            // first load (0) goes straight to the final call.
            if (mode == 1) {
                view.getRefreshLayout().finishRefresh();
            } else if (mode == 2 && page.isIfLastPage()) {
                view.getRefreshLayout().finishLoadMoreWithNoMoreData();
            } else if (mode == 2) {
                view.getRefreshLayout().finishLoadMore();
            }
            // Passes true when pageTotal is 0 or 1; for example, a pageTotal of 3 passes false.
            view.getRefreshLayout().setNoMoreData( page.getPageTotal() <= 1);
    }


    /**
     * Binds each record to the warehouse_check_item layout.
     */
    private class WarehouseCheckAdapter extends BaseQuickAdapter<WarehouseModel.DetailsMaterialsEnterVOListBean,BaseViewHolder>{

        public WarehouseCheckAdapter(@Nullable List<WarehouseModel.DetailsMaterialsEnterVOListBean> data) {
            super(R.layout.warehouse_check_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WarehouseModel.DetailsMaterialsEnterVOListBean item) {
            bindItem(helper,item);
        }


        protected void bindItem(final BaseViewHolder holder, WarehouseModel.DetailsMaterialsEnterVOListBean item) {
            holder.setText(R.id.MaterialName_tv,item.getMaterialName()); //材料名称
            holder.setText(R.id.Specifications_tv,item.getMaterialSpecification());//规格
            holder.setText(R.id.model_tv,item.getMaterialModel());//型号
            holder.setText(R.id.Manufacturer_tv ,item.getSupplierName());//厂家
            // With an empty price the unit price text is cleared; otherwise it is formatted to two
            // decimals and followed by 元.
            if(!TextUtils.isEmpty(item.getMaterialUnitPrice())){
                holder.setText(R.id.UnitPrice_tv,CommonUtils.formatTwoDecimalsStr(item.getMaterialUnitPrice()) + " 元");//单价
            } else {
                holder.setText(R.id.UnitPrice_tv, "");
            }
            holder.setText(R.id.unit_tv,item.getUnitName());//单位
            holder.setText(R.id.StorageQuantity_tv,CommonUtils.format2Decimals(item.getExitEntryNumber()) + item.getUnitName());//入库数量
            holder.setText(R.id.WarehouseIn_tv,item.getWarehouseName());//仓库名称
            // The amount is quantity times unit price, computed by calculateAmount.
            holder.setText(R.id.Total_price_tv ,"金额:" + calculateAmount(String.valueOf(item.getExitEntryNumber()), item.getMaterialUnitPrice()) + "元"); //金额

            // The listener is set again on every bind, and whether a row is open is read from the
            // view's visibility, not stored on the item.
            ((LinearLayout) holder.getView(R.id.details_layout)).setVisibility(View.GONE);
            ((ImageView) holder.getView(R.id.up_down_image)).setBackgroundResource(R.drawable.go_there_right);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinearLayout detailsLayout = (LinearLayout) holder.getView(R.id.details_layout);
                    ImageView upDownImage = (ImageView) holder.getView(R.id.up_down_image);
                    if(detailsLayout.getVisibility() == View.VISIBLE){
                        detailsLayout.setVisibility(View.GONE);
                        upDownImage.setBackgroundResource(R.drawable.go_there_right);
                    }else{
                        detailsLayout.setVisibility(View.VISIBLE);
                        upDownImage.setBackgroundResource(R.drawable.go_there_down);
                    }
                }
            });

        }
    }

    /**
     *  更新分页数据
     */
    public static void updatePaging(WarehouseChecklistPresenter presenter,BasePageBean page,int mode){
        // These static helpers let code outside the class reach the private paging method, view
        // and adapter.
        presenter.updatePageState(page, mode);
    }
    public static FrameContract.FrameView getView(WarehouseChecklistPresenter presenter){
        return presenter.view;
    }
    public static WarehouseCheckAdapter getAdapter(WarehouseChecklistPresenter presenter){
        return presenter.adapter;
    }

    private void initRecyclerView(){
        // The adapter must exist before handleModel runs, which is why start calls this before
        // requestPage.
        adapter = new WarehouseCheckAdapter(dataList);
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        view.getRecyclerView().setAdapter(adapter);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) { //加载下一页数据
        // The page number is advanced before the request, so the call asks for the next page.
        pageIndex++;
        requestPage(2, Boolean.FALSE);
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) { // 重新加载第一页
        pageIndex = 1;
        requestPage(1, Boolean.FALSE);

    }

    @Override
    public void start() {
        initRecyclerView();

        requestPage(0, true);
    }


    /**
     * 计算金额
     */
    public String calculateAmount(String amount, String price) {
        // Returns "0" for an empty value or the exact strings "0." and ".", before any BigDecimal
        // is built.
        if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(price) && !amount.equals("0.") && !price.equals("0.") && !amount.equals(".") && !price.equals(".")) {
            BigDecimal ba = new BigDecimal(amount);
            BigDecimal bp = new BigDecimal(price);
            // For "3" × "12.345" the product 37.035 is rounded half-up to "37.04", and
            // toPlainString keeps the result out of exponent notation.
            return ba.multiply(bp).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } else {
            return "0";
        }
    }



}
