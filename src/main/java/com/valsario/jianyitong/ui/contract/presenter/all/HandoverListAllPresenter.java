/*
 * Drives a paged list of handover (交底) records for one contract stage. It builds each request from
 * the keyword, the date range and the contract type filter, posts it, and fills a RecyclerView
 * adapter that is created on the first response. Refresh, search and filter confirmation clear the
 * pager and replace the rows, while load more advances the pager and appends. onPause and a
 * successful delete reload the first page and restore the saved scroll position. initData opens
 * the filter dialog: FilterListSubscriber builds it from fetched options, and FilterChangeListener
 * writes the confirmed choices back through the static accessors and re-queries.
 */
package com.valsario.jianyitong.ui.contract.presenter.all;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.contract.RefreshContract;
import com.valsario.jianyitong.dialog.DeleteDialog;
import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.model.contract.ContractStage;
import com.valsario.jianyitong.model.contract.project.HandoverProject;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.ui.contract.claimant.SelectContractAndProjectActivity;
import com.valsario.jianyitong.ui.contract.filter.ContractFilterProvider;
import com.valsario.jianyitong.ui.contract.filter.ContractRequests;
import com.valsario.jianyitong.ui.contract.handover.ContractHandoverDetailActivity;
import com.valsario.jianyitong.ui.contract.handover.ContractHandoverEditActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.auth.ScrollTracker;
import com.valsario.jianyitong.util.auth.ScrollTrackers;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HandoverListAllPresenter implements RefreshContract.RefreshPresenter {
    private Context context;
    private RefreshContract.RefreshView view;
    private ScrollTracker pager;
    private Adapter adapter;
    private ContractStage stage;
    private DeleteDialog deleteDialog;
    /**
     * 0 means no contract type filter: requestPage then omits contractClassifyId, and the filter
     * fetch passes this value as the current selection.
     */
    private int contractClassifyId = 0;
    /**
     * While true the date range is not sent, so beginDate and endDate (both the construction time
     * by default) only matter once the dialog turns the date filter on.
     */
    private boolean dateFilterOff = true;
    private long beginDate = new Date().getTime();
    private long endDate = new Date().getTime();
    /**
     * Built by FilterListSubscriber and reused by initData until onResume sets filterNeedsReload.
     */
    private FilterStatusAndTimeDialog filterDialog;
    /**
     * The checked options from the last fetch or confirmation, fed back into the dialog whenever
     * it is shown again.
     */
    private List<FilterStatusBean.FilterChild> filterChildren;
    /**
     * Empty means requestPage sends no contractContext parameter.
     */
    private String keyword = "";

    public HandoverListAllPresenter(RefreshContract.RefreshView view, Context context, ContractStage stage) {
        this.view = view;
        this.context = context;
        this.stage = stage;
        start();
    }

    private void start() {
        view.setTitle(stage.getName());
        view.showStatus("", false, "添加交底", true);
        // The pager is bound to the list before any request because requestPage reads pageIndex
        // and pageSize from it.
        pager = ScrollTrackers.createDefault();
        pager.setRecyclerView(view.getRecyclerView());
    }

    @Override
    public void initData() {
        // Reuse the existing dialog with the saved date state and checked options, unless no
        // dialog has been built yet or onResume flagged a reload.
        if (filterDialog != null && !filterNeedsReload) {
            filterDialog.restoreState(dateFilterOff, beginDate, endDate);
            filterDialog.setCheckedChildren(filterChildren);
            filterDialog.show();
            return;
        }
        filterNeedsReload = false;
        // Otherwise fetch the contract type options with parent id -1 and the current type
        // preselected; FilterListSubscriber gets the same -1, which FilterChangeListener later
        // uses to pick the chosen type.
        ContractFilterProvider.create().getProjectTypeFilter(context, -1, "合同类型", contractClassifyId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Function<FilterStatusBean, List<FilterStatusBean>>() {
                    @Override
                    public List<FilterStatusBean> apply(FilterStatusBean filterStatusBean) throws Throwable {
                        // The subscriber takes a list, so the single option group is wrapped in a
                        // one-element list.
                        List<FilterStatusBean> list = new ArrayList<>();
                        list.add(filterStatusBean);
                        return list;
                    }
                }).subscribe(new FilterListSubscriber(this, context, true, -1));
    }

    /**
     * 重新加载第一页列表
     */
    private void reloadFirstPage() {
        // The pager is adjusted and its scroll position saved before requesting mode 1 with
        // isCleanCache true, so populateList restores that position after replacing the rows;
        // refresh and search clear the pager instead and do not restore.
        pager.applyMultiplier();
        pager.saveScrollPosition();
        requestPage(1, false, true);
    }

    /**
     * Binds one handover record per row, blanks the contract number and registers tv_edit as a
     * child click target, which populateList handles by opening the editor.
     */
    private static class Adapter extends BaseQuickAdapter<HandoverProject.ContractPresentationListBean, BaseViewHolder> {

        public Adapter(@Nullable List<HandoverProject.ContractPresentationListBean> data) {
            super(R.layout.adapter_contract_handover_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HandoverProject.ContractPresentationListBean item) {
            helper.setGone(R.id.lly_project_name, true);
            helper.addOnClickListener(R.id.tv_edit);
            helper.setText(R.id.tv_contract_number, "")
                    .setText(R.id.tv_contract_date, "交底日期：" + item.getPresentationDateStr())
                    .setText(R.id.tv_project_name, item.getProjectName())
                    .setText(R.id.tv_contract_name, item.getContractName())
                    .setText(R.id.tv_contract_type, item.getContractClassifyName())
                    .setText(R.id.tv_handover_people, item.getPresentationUserName())
                    .setText(R.id.tv_receiver_person, item.getReceiveUserName())
                    .setText(R.id.tv_handover_description, item.getPresentationContent());
        }
    }


    /**
     * 请求列表数据
     *
     * @param mode         请求方式
     */
    private void requestPage(int mode, Object errorView, boolean isCleanCache) {
        // Only active filters are added: the date pair when dateFilterOff is false, the type when
        // it is non-zero, the keyword when it is non-empty. For example, an empty keyword with
        // type 0 and dates off sends only pageIndex and pageSize.
        HttpParams httpParams = new HttpParams();
        if (!dateFilterOff) {
            httpParams.put("beginDateStr", CommonUtils.formatDateIso(beginDate));
            httpParams.put("endDateStr", CommonUtils.formatDateIso(endDate));
        }
        if (contractClassifyId != 0) {
            httpParams.put("contractClassifyId", contractClassifyId);
        }
        if (!CommonUtils.isEmptyString(keyword)) {
            httpParams.put("contractContext", keyword);
        }

        // pageIndex comes from the pager's getMultiplier and pageSize from getCurrentValue.
        // errorView goes to CustomJsonCallBack unchanged; the first load passes the view's error
        // view and other callers pass a boolean.
        OkGo.<HandoverProject>post(ApiUrls.contractPreListUrl).tag(context)
                .params("pageIndex", pager.getMultiplier())
                .params("pageSize", pager.getCurrentValue())
                .params(httpParams)
                .execute(new CustomJsonCallBack<HandoverProject>(context, errorView) {
                    @Override
                    public void onDataReceived(HandoverProject data) {
                        // mode goes to RefreshHelper together with the returned page info so it
                        // can finish the refresh layout's loading state before the rows are shown.
                        RefreshHelper.finishLoadingByPage(view.getRefreshLayout(), data.getPage(), mode);
                        showList(HandoverListAllPresenter.this, mode, data.getContractPresentationList(), isCleanCache);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        // A retry repeats the request with the same mode, error view and cache
                        // flag.
                        retryRequest(HandoverListAllPresenter.this, mode, errorView, isCleanCache);
                    }

                    @Override
                    public void showError(String toastInfo, String code) {
                        // A failure shows a warning toast and ends the pull, and the current rows
                        // are left as they are.
                        CommonUtils.showWarningToast(context, toastInfo);
                        RefreshHelper.finishFailed(view.getRefreshLayout(), mode, pager);
                    }
                });
    }

    /**
     * These static bridges let FilterListSubscriber and FilterChangeListener, which are separate
     * classes, reach this presenter's private fields and methods.
     */
    static void retryRequest(HandoverListAllPresenter p, int mode, Object errorView, boolean isCleanCache) {
        p.requestPage(mode, errorView, isCleanCache);
    }

    static ScrollTracker getPager(HandoverListAllPresenter p) {
        return p.pager;
    }

    static int resolveChildId(HandoverListAllPresenter p, List<FilterStatusBean.FilterChild> filterChildren, int parentId) {
        return p.findChildId(filterChildren, parentId);
    }

    /**
     * Returns the id of the first option whose parent id matches, or 0 if none matches, which
     * requestPage treats as no type filter. For example, [{parentId -1, id 7}] with parentId -1
     * gives 7, and an empty list gives 0.
     */
    private int findChildId(List<FilterStatusBean.FilterChild> list, int parentId) {
        int childId = 0;
        for (FilterStatusBean.FilterChild filterChild : list) {
            if (filterChild.getParentId() == parentId) {
                childId = filterChild.getId();
                break;
            }
        }
        return childId;
    }

    static void setContractClassifyId(HandoverListAllPresenter p, int id) {
        p.contractClassifyId = id;
    }

    private static void showList(HandoverListAllPresenter p, int mode, List<HandoverProject.ContractPresentationListBean> data, boolean isCleanCache) {
        p.populateList(mode, data, isCleanCache);
    }

    /**
     * 填充数据
     *
     * @param mode         请求方式
     * @param data         请求回来的数据
     */
    private void populateList(int mode, List<HandoverProject.ContractPresentationListBean> data, boolean isCleanCache) {
        // The first response creates the adapter with its data whatever the mode and wires the
        // listeners once. Later responses append for mode 2 (load more) and replace the rows for
        // every other mode.
        if (adapter == null) {
            RecyclerView recyclerView = view.getRecyclerView();
            adapter = new Adapter(data);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row is looked up from the adapter field at click time, so the position
                    // refers to the data currently shown.
                    HandoverProject.ContractPresentationListBean projectsBean = HandoverListAllPresenter.this.adapter.getItem(position);
                    Intent intent = new Intent(context, ContractHandoverDetailActivity.class);
                    intent.putExtra("projectId", projectsBean.getProjectId());
                    // The detail screen receives the presentation id under the stageName key.
                    intent.putExtra("stageName", projectsBean.getPresentationId());
                    intent.putExtra("contractId",projectsBean.getContractId());
                    context.startActivity(intent);
                }
            });
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    final HandoverProject.ContractPresentationListBean projectsBean = HandoverListAllPresenter.this.adapter.getItem(position);
                    // Each long press builds a new DeleteDialog and keeps it in the field, so the
                    // result callbacks below act on that same dialog.
                    deleteDialog = new DeleteDialog(context, new DeleteDialog.DeleteCallback() {
                        @Override
                        public void onConfirm() {
                            // Confirm sends the row's presentation and project ids through
                            // ContractRequests. The Throwable consumer shows the failed state, and
                            // a result shows success and reloads page 1.
                            ContractRequests.newInstance()
                                    .deletePresentationRecord(projectsBean.getPresentationId(), projectsBean.getProjectId())
                                    .doOnError(new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Throwable {
                                            deleteDialog.showDeleteFailed();
                                        }
                                    })
                                    .subscribe(new BaseLoadingObserver<BaseResultModel>(context, true) {
                                        @Override
                                        public void onNext(BaseResultModel data) {
                                            deleteDialog.showSuccess();
                                            refreshList(HandoverListAllPresenter.this);
                                        }
                                    });
                        }
                    });
                    deleteDialog.show();
                    // Returning true marks the long press as handled.
                    return true;
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // tv_edit is the only child target, so this always opens the editor for an
                    // existing record, with is_add false.
                    HandoverProject.ContractPresentationListBean item = HandoverListAllPresenter.this.adapter.getItem(position);
                    Intent intent = new Intent(context, ContractHandoverEditActivity.class);
                    intent.putExtra("projectId", item.getProjectId());
                    intent.putExtra("contractId",item.getContractId());
                    intent.putExtra("presentation_id",item.getPresentationId());
                    intent.putExtra("is_add",false);
                    context.startActivity(intent);
                }
            });
        } else {
            switch (mode) {
                case 2:
                    adapter.addData(data);
                    break;
                default:
                    adapter.setNewData(data);
                    break;
            }
        }
        // Only reloadFirstPage passes true, which pairs this restore with the position it saved.
        if (isCleanCache) {
            pager.restoreScrollPosition();
        }
        // The empty view follows the adapter's total item count, so an empty appended page keeps
        // the existing rows visible.
        view.getEmptyView().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

    }

    private static void refreshList(HandoverListAllPresenter p) {
        p.reloadFirstPage();
    }

    static List<FilterStatusBean.FilterChild> getFilterChildren(HandoverListAllPresenter p) {
        return p.filterChildren;
    }

    static boolean isDateFilterOff(HandoverListAllPresenter p) {
        return p.dateFilterOff;
    }

    static long getBeginDate(HandoverListAllPresenter p) {
        return p.beginDate;
    }

    static long getEndDate(HandoverListAllPresenter p) {
        return p.endDate;
    }

    static FilterStatusAndTimeDialog getFilterDialog(HandoverListAllPresenter p) {
        return p.filterDialog;
    }

    static void setFilterChildren(HandoverListAllPresenter p, List<FilterStatusBean.FilterChild> children) {
        p.filterChildren = children;
    }

    static void setFilterDialog(HandoverListAllPresenter p, FilterStatusAndTimeDialog dialog) {
        p.filterDialog = dialog;
    }

    static void setEndDate(HandoverListAllPresenter p, long date) {
        p.endDate = date;
    }

    static void setDateFilterOff(HandoverListAllPresenter p, boolean off) {
        p.dateFilterOff = off;
    }

    static void setBeginDate(HandoverListAllPresenter p, long date) {
        p.beginDate = date;
    }

    static Context getContext(HandoverListAllPresenter p) {
        return p.context;
    }

    private static RefreshContract.RefreshView getView(HandoverListAllPresenter p) {
        return p.view;
    }

    /**
     * Set by onResume so that the next initData refetches the filter options instead of reusing
     * the dialog.
     */
    private boolean filterNeedsReload;

    @Override
    public void onResume() {
        filterNeedsReload = true;
    }

    @Override
    public void loadData() {
        // The picker screen is opened with page_type 2 and contract_type 1, and no list request is
        // made here.
        Intent intent = new Intent(context, SelectContractAndProjectActivity.class);
        intent.putExtra("page_type", 2);
        intent.putExtra("contract_type", 1);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The pager advances before the request so that the following page is fetched, and mode 2
        // makes populateList append.
        pager.advance();
        requestPage(2, false, false);
    }

    @Override
    public void search(String content) {
        // The keyword is kept for later refreshes and pages until it is replaced; the pager is
        // cleared so results start from the first page, and mode 3 replaces the rows.
        this.keyword = content;
        pager.clearState();
        requestPage(3, false, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pager.clearState();
        requestPage(1, false, false);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onCreate() {
        // The first load uses mode 0, which populateList treats as a replace, and passes the
        // view's error view for reload handling.
        requestPage(0, getView(this).getErrorView(), false);
    }

    @Override
    public void onPause() {
        // Every pause reloads page 1 and restores the saved scroll position once the data arrives.
        reloadFirstPage();
    }

}
