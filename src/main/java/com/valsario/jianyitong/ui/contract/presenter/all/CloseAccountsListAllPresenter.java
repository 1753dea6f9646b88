/*
 * Backs the paged list of contract settlements across all of the company's projects (the
 * settlement tab of the contract list in its all-projects scope). It is the all-projects twin of
 * CloseAccountsListAllPresenter and CloseAccountsListProjectPresenter: it posts the current
 * filters to the project settlement list URL, binds the rows (with their project names) into the
 * view's RecyclerView, and opens the details screen for a tapped row as a project contract. A
 * ScrollTracker supplies the page index and size; the filter dialog offers the project contract
 * types and is kept with the chosen time range, classify id and checked children.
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
import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.model.contract.ContractStage;
import com.valsario.jianyitong.model.contract.project.CloseAccountsListProject;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.ui.contract.closeAccounts.CloseAccountsDetailsActivity;
import com.valsario.jianyitong.ui.contract.filter.CheckedFilterCollector;
import com.valsario.jianyitong.ui.contract.filter.ContractFilterProvider;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.auth.ScrollTracker;
import com.valsario.jianyitong.util.auth.ScrollTrackers;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CloseAccountsListAllPresenter implements RefreshContract.RefreshPresenter{
    private RefreshContract.RefreshView refreshView;

    private Context context;

    private ContractStage contractStage;

    private Adapter adapter;

    private ScrollTracker scrollTracker;

    /**
     * Zero means no contract type filter: loadPage omits contractClassifyId, and findChildId
     * returns zero when nothing matches.
     */
    private int classifyId = 0;

    private boolean allTime = true;

    /**
     * The time range starts at the moment of construction but is sent only once allTime is false.
     */
    private long startTime = new Date().getTime();

    private long endTime = new Date().getTime();

    private String searchKeyword = "";

    /**
     * Set by onResume so the next initData fetches the filter data again instead of reopening the
     * cached dialog.
     */
    private boolean fromResume;

    private FilterStatusAndTimeDialog filterDialog;

    /**
     * Children checked in the dialog, kept so a reopened dialog shows the same selection.
     */
    private List<FilterStatusBean.FilterChild> checkedChildren;

    public CloseAccountsListAllPresenter(RefreshContract.RefreshView refreshView, Context context, ContractStage contractStage) {
        this.refreshView = refreshView;
        this.context = context;
        this.contractStage = contractStage;
        start();
    }

    /**
     * The tracker must be attached to the view's RecyclerView here, before any loadPage call reads
     * its values or restores a scroll position.
     */
    private void start() {
        refreshView.setTitle(contractStage.getName());
        refreshView.showStatus("", false, "", false);
        scrollTracker = ScrollTrackers.createDefault();
        scrollTracker.setRecyclerView(refreshView.getRecyclerView());
    }

    @Override
    public void onCreate() {
        // The first load passes the error view as the callback status, while refresh, load more
        // and search pass Boolean.FALSE.
        loadPage(0, refreshView.getErrorView(), false);
    }

    @Override
    public void initData() {
        // Reuses the cached dialog with the stored state unless the screen has resumed since, in
        // which case fromResume is cleared and the filter data is fetched again.
        if(filterDialog != null && !fromResume){
            filterDialog.restoreState(allTime, startTime, endTime);
            filterDialog.setCheckedChildren(checkedChildren);
            filterDialog.show();
        } else {
            fromResume = false;
            // The -1 given here is the same parent id later given to FilterLoadSubscriber, and
            // findChildId uses it to pick the type child.
            ContractFilterProvider.create()
                    .getProjectTypeFilter(context, -1, "合同类型", classifyId)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .map(new Function<FilterStatusBean, List<FilterStatusBean>>() {
                        @Override
                        public List<FilterStatusBean> apply(FilterStatusBean filterStatusBean) throws Throwable {
                            // Wraps the single filter bean into a one-element list, the shape that
                            // showFilterDialog expects.
                            List<FilterStatusBean> list = new ArrayList<>();
                            list.add(filterStatusBean);
                            return list;
                        }
                    })
                    .subscribe(new FilterLoadSubscriber(this, context, true, -1));
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The tracker is advanced before the request because loadPage reads the page index and
        // size from it while building the parameters.
        scrollTracker.advance();
        loadPage(2, Boolean.FALSE, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the tracker before the request sends the parameters of a fresh first page;
        // search and filter confirm do the same.
        scrollTracker.clearState();
        loadPage(1, Boolean.FALSE, false);
    }

    @Override
    public void onResume() {
        fromResume = true;
    }

    @Override
    public void search(String keyword) {
        // An empty keyword drops contractContext from the request, so searching with "" lists
        // everything again.
        searchKeyword = keyword;
        scrollTracker.clearState();
        loadPage(3, Boolean.FALSE, false);
    }

    @Override
    public void onPause() {
        refreshOnPause();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The multiplier is applied and the scroll position saved before reloading with mode 1, and
     * bindList restores the position after the data arrives.
     */
    private void refreshOnPause() {
        scrollTracker.applyMultiplier();
        scrollTracker.saveScrollPosition();
        loadPage(1, Boolean.FALSE, true);
    }

    /**
     * refreshing: 0 first load, 1 refresh, 2 load more, 3 search or filter
     * */
    private void loadPage(int refreshing, Object status, boolean restoreScrollPosition) {
        // Only filters that are set become parameters: dates when allTime is false, the classify
        // id when it is non-zero, the keyword when it is not empty.
        HttpParams customParams = new HttpParams();
        if(!allTime) {
            customParams.put("startDate", CommonUtils.formatDateIso(startTime));
            customParams.put("endDate", CommonUtils.formatDateIso(endTime));
        }
        if(classifyId != 0) customParams.put("contractClassifyId", classifyId);
        if(!CommonUtils.isEmptyString(searchKeyword)) customParams.put("contractContext", searchKeyword);
        // The request is tagged with the context, so requests can be grouped by screen.
        OkGo.<CloseAccountsListProject>post(ApiUrls.projectContractSettlementListUrl)
                .tag(context)
                .params("pageIndex", scrollTracker.getMultiplier())
                .params("pageSize", scrollTracker.getCurrentValue())
                .params(customParams)
                .execute(new CustomJsonCallBack<CloseAccountsListProject>(context, status) {
                    @Override
                    public void showError(String msg, String code) {
                        CommonUtils.showErrorToast(context, msg);
                        RefreshHelper.finishFailed(refreshView.getRefreshLayout(), refreshing, scrollTracker);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        // Retries with the same mode, status and restore flag that the failed call
                        // captured.
                        loadPage(refreshing, status, restoreScrollPosition);
                    }

                    @Override
                    public void onDataReceived(CloseAccountsListProject model) {
                        handleResult(model);
                    }

                    public void handleResult(CloseAccountsListProject model) {
                        // The page info and the mode are passed on together so RefreshHelper can
                        // finish the refresh or load-more state that matches the request.
                        RefreshHelper.finishLoadingByPage(refreshView.getRefreshLayout(), model.getPage(), refreshing);
                        bindList(refreshing, model.getContractSettlementList(), restoreScrollPosition);
                    }

                });
    }

    /**
     * The first response creates the adapter with its data whatever the mode; later responses
     * append for mode 2 and replace the list for all other modes.
     */
    private void bindList(int refreshing, List<CloseAccountsListProject.ContractSettlementListBean> data, boolean restoreScrollPosition) {
        if(adapter == null) {
            RecyclerView recyclerView = refreshView.getRecyclerView();
            adapter = new Adapter(data);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the row from the presenter's adapter field, which is the same instance
                    // as the adapter passed to the listener.
                    CloseAccountsListProject.ContractSettlementListBean bean = (CloseAccountsListProject.ContractSettlementListBean) CloseAccountsListAllPresenter.this.adapter.getItem(position);
                    Intent intent = new Intent(context, CloseAccountsDetailsActivity.class);
                    intent.putExtra("id", bean.getContractId());
                    intent.putExtra("projectId", bean.getProjectId());
                    // The details screen receives the contract id and project id, with
                    // contract_type 1, as each row is a project contract.
                    intent.putExtra("contract_type", 1);
                    context.startActivity(intent);
                }
            });
        } else {
            if(refreshing == 2) adapter.addData(data);
            else adapter.setNewData(data);
        }
        if(restoreScrollPosition) scrollTracker.restoreScrollPosition();
        // Checked after every bind, so an empty first page or an empty replacement shows the empty
        // view, and any rows hide it.
        refreshView.getEmptyView().setVisibility(adapter.getItemCount() == 0? View.VISIBLE : View.GONE);
    }


    private static class Adapter extends BaseQuickAdapter {

        public Adapter(@Nullable List<CloseAccountsListProject.ContractSettlementListBean> data) {
            super(R.layout.adapter_contract_close_accounts_list, data);
        }

        /**
         * An empty progress shows "0%"; any other value goes through CommonUtils.toLongString and
         * gets a "%" suffix.
         */
        private String formatProgress(String progress) {
            return CommonUtils.isEmptyString(progress)? "0%" : CommonUtils.toLongString(progress) + "%";
        }

        protected void bindItem(BaseViewHolder Item, CloseAccountsListProject.ContractSettlementListBean entity) {
            // Rows come from many projects, so each shows its project name.
            Item.setGone(R.id.lly_project_name, true);
            Item.setText(R.id.tv_contract_number, entity.getContractCode())
                    .setText(R.id.tv_project_name, entity.getProjectName())
                    .setText(R.id.tv_contract_date, "签订日期：" + entity.getSignDate())
                    .setText(R.id.tv_contract_name, entity.getContractName())
                    .setText(R.id.tv_contract_type, entity.getContractClassifyName())
                    .setText(R.id.tv_contract_funds, CommonUtils.formatGroupedAmountOpt(entity.getContractAmount()))
                    .setText(R.id.tv_total_funds, CommonUtils.formatGroupedAmountOpt(entity.getTotalSettleAmount()))
                    .setText(R.id.tv_progress, formatProgress(entity.getTotalContractSchedule()));
        }

        @Override
        protected void convert(BaseViewHolder holder, Object entityObj) {
            // The raw adapter hands rows over as Object, so each one is cast to the settlement
            // bean before binding.
            CloseAccountsListProject.ContractSettlementListBean item = (CloseAccountsListProject.ContractSettlementListBean) entityObj;
            bindItem(holder, item);
        }
    }

    /**
     * Receives the fetched filter list, builds and shows the dialog, and keeps the parent id that
     * onConfirm uses to read the chosen type.
     */
    private static class FilterLoadSubscriber extends BaseLoadingObserver {
        final CloseAccountsListAllPresenter presenter;
        final int parentId;

        FilterLoadSubscriber(CloseAccountsListAllPresenter presenter, Context context, boolean autoToast, int parentId) {
            super(context, autoToast);
            this.presenter = presenter;
            this.parentId = parentId;
        }

        private static class FilterResultListener implements FilterStatusAndTimeDialog.FilterConfirmListener {
            final FilterLoadSubscriber subscriber;

            FilterResultListener(FilterLoadSubscriber subscriber) {
                this.subscriber = subscriber;
            }

            @Override
            public void onConfirm(List<FilterStatusBean.FilterChild> result, boolean allTime, long start, long end) {
                subscriber.presenter.checkedChildren = result;
                subscriber.presenter.allTime = allTime;
                subscriber.presenter.startTime = start;
                subscriber.presenter.endTime = end;
                // For example, with checked children {parentId -1, id 7} and {parentId 3, id 9}
                // and parent id -1, classifyId becomes 7; with no child under -1 it becomes 0.
                subscriber.presenter.classifyId = subscriber.presenter.findChildId(result, subscriber.parentId);
                subscriber.presenter.scrollTracker.clearState();
                subscriber.presenter.loadPage(3, Boolean.TRUE, false);
            }
        }

        public void showFilterDialog(List<FilterStatusBean> data) {
            // The dialog is stored on the presenter so initData can later reopen it without
            // fetching again.
            presenter.filterDialog = new FilterStatusAndTimeDialog(presenter.context, data, new FilterResultListener(this));
            // Seeds the selection from the checked state of the fetched data, which makes the
            // first opening match that data.
            presenter.checkedChildren = CheckedFilterCollector.create().getCheckedChildren(data);
            presenter.filterDialog.restoreState(presenter.allTime, presenter.startTime, presenter.endTime);
            presenter.filterDialog.setCheckedChildren(presenter.checkedChildren);
            presenter.filterDialog.show();
        }

        @Override
        public void onNext(Object filters) {
            showFilterDialog((List<FilterStatusBean>) filters);
        }
    }

    /**
     * Returns the id of the first child whose parent id matches, or 0 when the list has no such
     * child.
     */
    private int findChildId(List<FilterStatusBean.FilterChild> children, int parentId) {
        for(FilterStatusBean.FilterChild child: children) {
            if(child.getParentId() == parentId) return child.getId();
        }
        return 0;
    }
}
