/*
 * Shows a paged list of issued materials for one batch and lets the user expand each row for
 * details. start() builds the adapter over a shared list and then loads the first page.
 * Pull-to-refresh and load-more change pageIndex and call requestMaterials with a mode: 0 for the
 * first load, 1 for refresh, 2 for load more. The response callback fills or extends the list,
 * updates the refresh layout through handlePage and writes a total-count label back to the view.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage.presenter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.contract.FrameContract;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.IssueMaterialsDetialBean;
import com.valsario.jianyitong.model.WarehouseAllListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

// 发出材料Presenter
public class SendOutMaterialsPresenter implements FrameContract.FramePresenter {
    private Context context;
    private FrameContract.FrameView view;
    /**
     * This list is handed to the adapter when it is built, and later rows are changed through
     * adapter.getData().
     */
    private ArrayList<WarehouseAllListBean.Warehousinglist> materialList = new ArrayList<>();
    private SendOutMaterialsAdapter adapter;
    /**
     * A 1-based page number sent with every request: onRefresh sets it back to 1, and onLoadMore
     * raises it before requesting.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    public SendOutMaterialsPresenter(FrameContract.FrameView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {
        // The adapter must exist before the request goes out, because the response callback writes
        // into adapter.getData().
        initRecyclerView();
        requestMaterials(0, true);
    }

    // 初始化列表控件
    private void initRecyclerView() {
        adapter = new SendOutMaterialsAdapter(materialList);
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        view.getRecyclerView().setAdapter(adapter);
    }

    // 请求列表数据
    private void requestMaterials(final int refreshMode, final Object showLoading) {
        // The URL is built from the search text, and the materialBatchId parameter is taken from
        // view.getSortType(); tag(this) marks every request from this presenter with the same tag.
        PostRequest request = OkGo.post(MaterialWarehouseApi.exitBatchDetailsUrl(view.getSearchText()))
                .tag(this);
        request.params("materialBatchId", view.getSortType());
        request.params("pageSize", pageSize);
        request.params("pageIndex", pageIndex);
        // showLoading is passed to the callback as given: start() passes true, and refresh and
        // load-more pass false.
        request.execute(new CustomJsonCallBack<IssueMaterialsDetialBean>(context, showLoading) {
            @Override
            public void onDataReceived(IssueMaterialsDetialBean detialBean) {
                List<WarehouseAllListBean.Warehousinglist> materialsData = detialBean.getDetailsOfExitBatchMap().getDetailsMaterialsEnterVOList();
                // Modes 0 and 1 replace the rows and mode 2 appends them; for example, with 15
                // rows shown, a second page of 15 makes 30.
                if(refreshMode == 0 || refreshMode == 1){
                    adapter.getData().clear();
                }
                adapter.getData().addAll(materialsData);
                adapter.notifyDataSetChanged();

                // 记录页数信息
                BasePageBean page = detialBean.getPage();
                handlePage(page, refreshMode);

                // The label uses the server's record total rather than the row count, so a total
                // of 42 gives "共发料42项材料" even while only 15 rows are loaded.
                view.setSortType("共发料" + detialBean.getPage().getRecordTotal() + "项材料");
            }

            @Override
            public void showError(String msg, String errorCode) {
                CommonUtils.showErrorToast(context, msg);
                if (refreshMode == 1) {
                    view.getRefreshLayout().finishRefresh(false);
                } else if (refreshMode == 2) {
                    pageIndex--;
                    view.getRefreshLayout().finishLoadMore(false);
                }
            }
        });
    }

    // 请求成功后处理页数信息
    private void handlePage(BasePageBean page, int refreshMode) {
        // Mode 1 calls finishRefresh(); mode 2 calls finishLoadMoreWithNoMoreData() on the last page and finishLoadMore() otherwise; mode 0 calls none
        // of these.
        if (refreshMode == 1) {
            view.getRefreshLayout().finishRefresh();
        } else if (refreshMode == 2 && page.isIfLastPage()) {
            view.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else if (refreshMode == 2){
            view.getRefreshLayout().finishLoadMore();
        }

        // The flag is true only when there is at most one page, so a pageTotal of 3 passes false
        // to setNoMoreData().
        boolean enableLoadMore = page.getPageTotal() <= 1;
        view.getRefreshLayout().setNoMoreData(enableLoadMore);
    }

    /**
     * 发出材料列表adapter
     */
    private class SendOutMaterialsAdapter extends BaseQuickAdapter {

        public SendOutMaterialsAdapter(@Nullable List<WarehouseAllListBean.Warehousinglist> data) {
            super(R.layout.send_out_materials_item, data);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.N)
        protected void convert(BaseViewHolder helper, Object item) {
            // The adapter is raw, so every item must be a Warehousinglist, or this cast throws
            // ClassCastException.
            bindItem(helper, (WarehouseAllListBean.Warehousinglist) item);
        }

        // 绑定子项
        @RequiresApi(api = Build.VERSION_CODES.N)
        protected void bindItem(final BaseViewHolder helper, final WarehouseAllListBean.Warehousinglist bean) {
            helper.setText(R.id.MaterialName_tv, bean.getMaterialName());                       // 材料名称
            helper.setText(R.id.Specifications_tv, bean.getMaterialSpecification());            //  规格
            helper.setText(R.id.model_tv,bean.getMaterialModel());                              //  型号
            helper.setText(R.id.Manufacturer_tv, bean.getSupplierName());                       // 厂家
            // The unit price is formatted by CommonUtils and given the yuan suffix.
            helper.setText(R.id.UnitPrice_tv, CommonUtils.formatTwoDecimalsStr(bean.getMaterialUnitPrice()) + "元");                           // 单价
            helper.setText(R.id.unit_tv, bean.getWarehouseName());                                                                             // 仓库
            helper.setText(R.id.StorageQuantity_tv, bean.getCreateTime());                                                                         // 入库日期
            helper.setText(R.id.WarehouseIn_tv, bean.getExitConstructionSite());
            // The issued quantity and the unit name are joined with no separator, as in "12吨".
            helper.setText(R.id.QuantityissuedNumber, bean.getExitEntryNumber()+bean.getUnitName());                                                  // 发料数量
            // The amount is recomputed from the quantity and unit price strings on each bind.
            helper.setText(R.id.money_tv, "" + multiplyPrice(bean.getExitEntryNumber(), bean.getMaterialUnitPrice()));       //  金额

            // 点击展开或收起详情
            ((LinearLayout) helper.getView(R.id.details_layout)).setVisibility(View.GONE);
            ((ImageView) helper.getView(R.id.up_down_image)).setBackgroundResource(R.drawable.go_there_right);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取消息体的布局
                    final LinearLayout details_layout =  (LinearLayout)helper.getView(R.id.details_layout);
                    //获取箭头图标
                    final ImageView up_down_image = (ImageView) helper.getView(R.id.up_down_image);

                    //根据当前的可见状态判断是收回还是展开
                    if (details_layout.getVisibility()==View.VISIBLE){
                        details_layout.setVisibility(View.GONE);
                        up_down_image.setBackgroundResource(R.drawable.go_there_right);
                    }else {
                        details_layout.setVisibility(View.VISIBLE);
                        up_down_image.setBackgroundResource(R.drawable.go_there_down);
                    }

                }
            });
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always starts again from the first page and replaces the list.
        pageIndex = 1;
        requestMaterials(1, false);
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request, so the first load-more asks for page 2.
        pageIndex++;
        requestMaterials(2, false);
    }

    // 返回相乘的结果
    public String multiplyPrice(String number, String price) {
        String result;
        // Empty strings and the bare forms "." and "0." give "0" without reaching BigDecimal. Any
        // other text that is not a number makes new BigDecimal throw NumberFormatException.
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(price)
                || number.equals("0.") || price.equals("0.")
                || number.equals(".") || price.equals(".")) {
            result = "0";
        } else {
            // The product is rounded half-up to two decimals and printed without exponent
            // notation; for example, "2.5" × "3.333" = 8.3325, which gives "8.33".
            result = new BigDecimal(number).multiply(
                    new BigDecimal(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        return result;
    }

}
