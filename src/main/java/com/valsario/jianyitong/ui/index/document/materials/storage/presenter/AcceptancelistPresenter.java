/*
 * Loads acceptance records for materials one page at a time with a POST request and shows them in
 * the view's RecyclerView, where each row can be tapped open to show its details. start, onRefresh and onLoadMore
 * all call fetchRecords, each passing a mode code: 0 for the first load, 1 for a refresh and 2 for
 * load-more. On success, handleRecord passes the response to bindRecords, then to
 * refreshEmptyState, then to applyPageState. pageIndex and the adapter are shared between calls.
 * Modes 0 and 1 create the adapter, and mode 2 can only append once an adapter exists.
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
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.contract.FrameContract;
import com.valsario.jianyitong.model.index.AcceptanceRecord;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AcceptancelistPresenter implements FrameContract.FramePresenter {
    /**
     * Robust patch hook. Every method below first asks PatchProxy whether a patch replaces it; if
     * so, the patch runs and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ArrayList<AcceptanceRecord.BatchRecordListBean> batchRecords = new ArrayList<>();
    /**
     * Null until the first successful response. Modes 0 and 1 replace it with a new instance, and
     * load-more appends to the current one.
     */
    private AcceptancelistAdapter adapter;
    private FrameContract.FrameView view;
    private Context context;
    /**
     * Sent as the request's pageIndex parameter. It starts at 0, onRefresh sets it to 1 and onLoadMore adds one;
     * start and the reload click leave it unchanged.
     */
    private int pageIndex;

    public AcceptancelistPresenter(FrameContract.FrameView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Modes 0 and 1 rebuild the list: a new adapter over records replaces whatever was shown
     * before. Any other mode appends to the existing adapter, and the rows are dropped if the
     * records or the adapter are null.
     */
    private void bindRecords(int p, List<AcceptanceRecord.BatchRecordListBean> records) {
        if (PatchProxy.isSupport(new Object[]{p, records}, this, changeQuickRedirect, false, 10020, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{p, records}, this, changeQuickRedirect, false, 10020, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        if (p == 0 || p == 1) {
            view.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
            // Turns off nested scrolling for this RecyclerView before the new adapter is attached.
            view.getRecyclerView().setNestedScrollingEnabled(false);
            adapter = new AcceptancelistAdapter(records);
            view.getRecyclerView().setAdapter(adapter);
        } else {
            if (records != null && adapter != null)
                adapter.addData(records);
        }
    }

    /**
     * Sends one page request. page is only the mode code that is passed on to bindRecords and
     * applyPageState; the page actually requested comes from pageIndex. tag goes to
     * CustomJsonCallBack: the first load and the reload pass the right container, while refresh
     * and load-more pass Boolean.FALSE.
     */
    private void fetchRecords(final int page, Object tag) {
        if (PatchProxy.isSupport(new Object[]{page, tag}, this, changeQuickRedirect, false, 10019, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{page, tag}, this, changeQuickRedirect, false, 10019, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // The search text goes into the URL through acceptanceRecordUrl. tag(this) marks the
        // request with this presenter so OkGo can cancel it by that tag.
        PostRequest<AcceptanceRecord> request = OkGo.<AcceptanceRecord>post(MaterialWarehouseApi.acceptanceRecordUrl(view.getSearchText())).tag(this);
        // batchId is taken from the view's sort-type value. The empty boolean arrays leave OkGo's
        // replace flag at its default.
        request.params("batchId", view.getSortType());
        request.params("pageIndex", pageIndex);
        // Page size is fixed at 20 rows per request.
        request.params("pageSize", 20);
        request.execute(new CustomJsonCallBack<AcceptanceRecord>(context, tag) {

            public static ChangeQuickRedirect changeQuickRedirect;

            // A failure shows a toast and finishes a pending refresh or load-more; a failed
            // load-more also steps pageIndex back. The list and the empty state are left as they were.
            @Override
            public void showError(String responseMsg, String responseCode) {
                if (PatchProxy.isSupport(new Object[]{responseMsg, responseCode}, this, changeQuickRedirect, false, 10028, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{responseMsg, responseCode}, this, changeQuickRedirect, false, 10028, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                CommonUtils.showErrorToast(AcceptancelistPresenter.this.context, responseMsg);
                if (page == 1) {
                    AcceptancelistPresenter.this.view.getRefreshLayout().finishRefresh(false);
                } else if (page == 2) {
                    pageIndex--;
                    AcceptancelistPresenter.this.view.getRefreshLayout().finishLoadMore(false);
                }
            }

            @Override
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10029, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10029, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                super.onReloadClick(v);
                fetchRecords(0, AcceptancelistPresenter.this.view.getRightContainer());
            }

            @Override
            public void onDataReceived(AcceptanceRecord response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10030, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 10030, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleRecord(response);
            }

            // The order matters: rows are bound first so that refreshEmptyState reads the
            // adapter's new item count, and only then is the refresh layout updated from the page
            // info.
            public void handleRecord(AcceptanceRecord response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10027, new Class[]{AcceptanceRecord.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 10027, new Class[]{AcceptanceRecord.class}, Void.TYPE);
                    return;
                }
                // The count is the size of this response's list, not the adapter's total. After a
                // load-more that returns 7 rows, it reads 7 even though earlier rows are still
                // shown.
                AcceptancelistPresenter.this.view.setSortType("共验收" + response.getBatchRecordList().size() + "项材料");
                bindRecords(page, response.getBatchRecordList());
                refreshEmptyState();
                applyPageState(page, response.getPage());
            }
        });
    }

    /**
     * Mode 1 calls finishRefresh(). Mode 2 calls finishLoadMoreWithNoMoreData() when the page is flagged as the last one and finishLoadMore()
     * otherwise. Mode 0 calls neither. setNoMoreData() is then always called with pageTotal <= 1: for example,
     * pageTotal 1 gives true and pageTotal 4 gives false.
     */
    private void applyPageState(int p, PageBean pagebean) {
        if (PatchProxy.isSupport(new Object[]{p, pagebean}, this, changeQuickRedirect, false, 10022, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{p, pagebean}, this, changeQuickRedirect, false, 10022, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE);
            return;
        }
        if (p == 1) {
            view.getRefreshLayout().finishRefresh();
        } else if (p == 2 && pagebean.isIfLastPage()) {
            view.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else if (p == 2) {
            view.getRefreshLayout().finishLoadMore();
        }
        view.getRefreshLayout().setNoMoreData(pagebean.getPageTotal() <= 1);
    }

    /**
     * The right container is hidden after every successful load. The left container shows only
     * when there are no rows, meaning either no adapter exists yet or the adapter has 0 items.
     */
    private void refreshEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10021, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10021, null, Void.TYPE);
            return;
        }
        this.view.getRightContainer().setVisibility(View.GONE);
        if (this.adapter != null && this.adapter.getItemCount() != 0) {
            this.view.getLeftContainer().setVisibility(View.GONE);
        } else {
            this.view.getLeftContainer().setVisibility(View.VISIBLE);
        }
    }

    // Loads the next page
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10018, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10018, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // The page number goes up before the request is sent, so the request carries the new
        // value. showError sets it back if the request fails.
        pageIndex++;
        // Mode 2 appends the returned rows to the current adapter.
        fetchRecords(2, Boolean.FALSE);
    }

    // Reloads from the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10017, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10017, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // A refresh always restarts at page 1, and mode 1 rebuilds the adapter from scratch.
        pageIndex = 1;
        fetchRecords(1, Boolean.FALSE);
    }

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10016, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10016, null, Void.TYPE);
            return;
        }
        // First load: mode 0 with the right container as the callback tag. pageIndex is sent as it
        // stands, which is 0 on a new presenter.
        fetchRecords(0, this.view.getRightContainer());
    }

    /**
     * Rows use the acceptance_list_item layout. convert is the library's per-row callback and
     * hands straight to bindItem.
     */
    private class AcceptancelistAdapter extends BaseQuickAdapter<AcceptanceRecord.BatchRecordListBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AcceptancelistAdapter(@Nullable List<AcceptanceRecord.BatchRecordListBean> data) {
            super(R.layout.acceptance_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AcceptanceRecord.BatchRecordListBean man) {
            if (PatchProxy.isSupport(new Object[]{helper, man}, this, changeQuickRedirect, false, 10032, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, man}, this, changeQuickRedirect, false, 10032, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindItem(helper, man);
        }

        /**
         * Sets fixed caption texts on every bind, hides the total price view, and fills the name,
         * specification, model, supplier, unit price and comment from the record.
         */
        protected void bindItem(BaseViewHolder holder, AcceptanceRecord.BatchRecordListBean man) {
            if (PatchProxy.isSupport(new Object[]{holder, man}, this, changeQuickRedirect, false, 10031, new Class[]{BaseViewHolder.class, AcceptanceRecord.BatchRecordListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, man}, this, changeQuickRedirect, false, 10031, new Class[]{BaseViewHolder.class, AcceptanceRecord.BatchRecordListBean.class}, Void.TYPE);
                return;
            }
            //隐藏字段
            holder.getView(R.id.Total_price_tv).setVisibility(View.GONE);
            holder.setText(R.id.unit_number, "验收数量");
            holder.setText(R.id.InboundQuantity_Acceptance_Results, "验收结果");
            holder.setText(R.id.Warehouse_tips_tv, "备注信息");
            holder.setText(R.id.MaterialName_tv, man.getMaterialName());
            holder.setText(R.id.Specifications_tv, man.getMaterialSpecification());
            holder.setText(R.id.model_tv, man.getMaterialModel());
            holder.setText(R.id.Manufacturer_tv, man.getSupplierName());
            holder.setText(R.id.UnitPrice_tv, CommonUtils.formatTwoDecimalsStr(man.getMaterialUnitPrice()));
            // unit_tv shows the formatted material number when present, and is cleared otherwise.
            if (!TextUtils.isEmpty(man.getMaterialNumber())) {
                holder.setText(R.id.unit_tv, CommonUtils.formatTwoDecimalsStr(man.getMaterialNumber()));
            } else {
                holder.setText(R.id.unit_tv, "");
            }
            // Status codes 0 to 3 pick fixed labels: not accepted, accepting, passed and failed.
            // Any other value shows an empty string.
            holder.setText(R.id.StorageQuantity_tv, man.getAcceptanceStatus() == 0 ? "未验收" :
                    man.getAcceptanceStatus() == 1 ? "验收中" :
                            man.getAcceptanceStatus() == 2 ? "验收已通过" :
                                    man.getAcceptanceStatus() == 3 ? "不通过" : "");
            holder.setText(R.id.WarehouseIn_tv, man.getMaterialComment());
            // Tapping a row toggles its details section and swaps the arrow drawable to match. The
            // open state lives only in the view's visibility, not in the data item.
            ((LinearLayout) holder.getView(R.id.details_layout)).setVisibility(View.GONE);
            ((ImageView) holder.getView(R.id.up_down_image)).setBackgroundResource(R.drawable.go_there_right);
            holder.itemView.setOnClickListener(v -> {
                if (PatchProxy.isSupport(new Object[]{holder, v}, null, changeQuickRedirect, true, 10033, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{holder, v}, null, changeQuickRedirect, true, 10033, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE);
                    return;
                }
                LinearLayout linearLayout = holder.getView(R.id.details_layout);
                ImageView upDownImage = holder.getView(R.id.up_down_image);
                // Visible means the details are open: close them and point the arrow right.
                // Otherwise open them and point it down.
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    linearLayout.setVisibility(View.GONE);
                    upDownImage.setBackgroundResource(R.drawable.go_there_right);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    upDownImage.setBackgroundResource(R.drawable.go_there_down);
                }
            });
        }
    }

}
