/*
 * Loads a project's contract settlement list page by page from the server, shows it in a
 * RecyclerView and opens a detail screen when a row is tapped. Refresh, load-more, search and
 * filter confirmation all go through requestPage. It builds the query from shared filter fields
 * (date range, classify id, keyword) and the scroll tracker's paging values, then hands the
 * response to showList. The constructor runs start() first because it creates the scroll tracker
 * that every other path uses. Pausing saves the scroll position and reloads, and that reload
 * restores the position.
 */
package com.valsario.jianyitong.ui.contract.presenter.singleProject;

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
import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.model.FilterStatusBean.FilterChild;
import com.valsario.jianyitong.model.contract.ContractStage;
import com.valsario.jianyitong.model.contract.project.CloseAccountsListProject;
import com.valsario.jianyitong.model.contract.project.CloseAccountsListProject.ContractSettlementListBean;
import com.valsario.jianyitong.contract.RefreshContract;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.contract.closeAccounts.CloseAccountsDetailsActivity;
import com.valsario.jianyitong.ui.contract.filter.CheckedFilterCollector;
import com.valsario.jianyitong.ui.contract.filter.ContractFilterProvider;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.auth.ScrollTracker;
import com.valsario.jianyitong.util.auth.ScrollTrackers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CloseAccountsListProjectPresenter implements RefreshContract.RefreshPresenter {
    // Request types passed to requestPage
    private static final int REQUEST = 0;
    /**
     * Refresh and search replace the adapter's data, load-more appends to it, and the first
     * response of any type creates the adapter.
     */
    private static final int REFRESH = 1;
    private static final int LOAD_MORE = 2;
    private static final int SEARCH = 3;

    // No contract classify filter selected
    private static final int DEFAULT_FILTER_ID = 0;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Paging state is reset so the reload starts again from the first page.
        scrollTracker.clearState();
        requestPage(REFRESH, false, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves the tracker to the next page before requesting it, so pageIndex in requestPage
        // points past the rows already shown.
        scrollTracker.advance();
        requestPage(LOAD_MORE, false, false);
    }

    private Context context;
    private ContractStage contractStage;
    private int projectId;

    private RefreshContract.RefreshView refreshView;

    private Adapter adapter;
    /**
     * Set by onResume and cleared by initData, so the first filter request after a resume rebuilds
     * the dialog instead of reusing the old one.
     */
    private boolean resumed;

    private FilterStatusAndTimeDialog filterDialog;
    private List<FilterChild> checkedChildren;
    private int classifyId = DEFAULT_FILTER_ID;
    /**
     * While true, requestPage sends no date range; both times default to the moment the presenter
     * is created.
     */
    private boolean allTime = true;
    private long startTime = new Date().getTime();
    private long endTime = new Date().getTime();
    private String searchKeyword = "";

    private void start() {
        refreshView.setTitle(contractStage.getName());
        refreshView.showStatus("", false, "", false);
        // Must run before any request, since requestPage reads its page index and size from this
        // tracker.
        scrollTracker = ScrollTrackers.createDefault();
        scrollTracker.setRecyclerView(refreshView.getRecyclerView());
    }

    @Override
    public void onCreate() {
        // The first load passes the error view to the callback, whereas later loads pass false.
        requestPage(REQUEST, refreshView.getErrorView(), false);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroy() {

    }

    public CloseAccountsListProjectPresenter(RefreshContract.RefreshView refreshView, Context context,
                                             ContractStage stage,int projectId) {
        this.refreshView = refreshView;
        this.context = context;
        contractStage = stage;
        this.projectId = projectId;
        start();
    }

    @Override
    public void initData() {
        // Reuses the existing dialog with the saved time range and checked items; otherwise it
        // fetches the type filter for the current classifyId and builds a new dialog in
        // FilterStatusCallback.
        if (filterDialog != null && !resumed) {
            filterDialog.restoreState(allTime, startTime, endTime);
            filterDialog.setCheckedChildren(checkedChildren);
            filterDialog.show();
        } else {
            resumed = false;

            ContractFilterProvider.create()
                    .getProjectTypeFilter(context,-1,"合同类型", classifyId)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .map(res -> {
                        // Wraps the single filter group in a list, because the dialog and
                        // CheckedFilterCollector work on lists of groups.
                        List<FilterStatusBean> list = new ArrayList<>();
                        list.add(res);
                        return list;
                    })
                    .subscribe(new FilterStatusCallback(this, context,true, -1));
        }
    }

    @Override
    public void search(String key) {
        // The keyword stays set for all later refreshes and pages until another search replaces
        // it; an empty keyword sends no contractContext parameter.
        searchKeyword = key;
        scrollTracker.clearState();
        requestPage(SEARCH, false, false);

    }

    @Override
    public void onPause() {
        // Reloads the list while also saving the scroll position, so the page returns to the same
        // row after the data is replaced.
        saveAndRefresh();
    }
    private ScrollTracker scrollTracker;

    public static class FilterStatusCallback extends BaseLoadingObserver {
         final CloseAccountsListProjectPresenter presenter;
         final int parentId;

        /**
         * The parentId given here (-1 from initData) selects which checked child becomes the
         * classify filter on confirm.
         */
        FilterStatusCallback(CloseAccountsListProjectPresenter presenter, Context context, boolean shouldShowDialog, int parentId) {
            super(context, shouldShowDialog);
            this.presenter = presenter;
            this.parentId = parentId;
        }

        public void onFilterLoaded(List<FilterStatusBean> list) {
            FilterConfirmHandler confirm = new FilterConfirmHandler(this);
            presenter.filterDialog =
                    new FilterStatusAndTimeDialog(presenter.context, list, confirm);
            // The initially checked items are stored on the presenter, so a later initData can
            // reopen the dialog with the same selection without a new fetch.
            presenter.checkedChildren = CheckedFilterCollector.create().getCheckedChildren(list);
            presenter
                    .filterDialog.restoreState(presenter.allTime, presenter.startTime, presenter.endTime);
            presenter.filterDialog.setCheckedChildren(presenter.checkedChildren);
            presenter.filterDialog.show();
        }

        @Override
        public void onNext(@NonNull Object filters) {
            onFilterLoaded((List<FilterStatusBean>) filters);
        }

        public static class FilterConfirmHandler implements FilterStatusAndTimeDialog.FilterConfirmListener {
            final FilterStatusCallback callback;

            FilterConfirmHandler(FilterStatusCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onConfirm(List<FilterChild> checked, boolean all, long start, long end) {
                // Copies the dialog's choices into the presenter's shared filter fields, which
                // every later request reads.
                CloseAccountsListProjectPresenter p = callback.presenter;
                p.checkedChildren = checked;
                p.allTime = all;
                p.startTime = start;
                p.endTime = end;
                p.classifyId = p.findChildId(checked, callback.parentId);
                // A new filter starts paging from the first page again.
                p.scrollTracker.clearState();
                p.requestPage(SEARCH, true, false);
            }
        }
    }
    /**
     * Returns the id of the first checked child whose parent matches; with parentId -1 and
     * children of parents -1 and 5, the -1 child's id is used. With no match or an empty list it
     * returns 0, and requestPage then drops contractClassifyId.
     */
    private int findChildId(List<FilterChild> children, int parentId) {
        for (FilterChild child : children) {
            if (child.getParentId() == parentId) {
                return child.getId();
            }
        }

        return DEFAULT_FILTER_ID;
    }
    private void showList(int type, List<ContractSettlementListBean> list, boolean withProjectName) {
        // The adapter and click listener are set up once, on the first response, whatever the
        // request type.
        if (adapter == null) {
            RecyclerView recyclerView = refreshView.getRecyclerView();
            adapter = new Adapter(list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            // Opens the detail screen with the tapped row's contract and project ids and a fixed
            // contract_type of 1.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                ContractSettlementListBean item = (ContractSettlementListBean) adapter.getItem(position);
                Intent intent=new Intent(context,CloseAccountsDetailsActivity.class);
                intent.putExtra("id",item.getContractId());
                intent.putExtra("projectId",item.getProjectId());
                intent.putExtra("contract_type",1);
                context.startActivity(intent);
            });
        } else if (type == LOAD_MORE) {
            adapter.addData(list);
        } else {
            adapter.setNewData(list);
        }
        // Only the reload from saveAndRefresh passes true, restoring the position saved just
        // before it.
        if (withProjectName) {
            scrollTracker.restoreScrollPosition();
        }
        // The empty view is based on the adapter's total count, so a load-more page with no rows
        // keeps the earlier rows visible.
        refreshView.getEmptyView().setVisibility(adapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
    }
    private static class Adapter extends BaseQuickAdapter {
        public Adapter(@Nullable List<ContractSettlementListBean> data) {
            super(R.layout.adapter_contract_close_accounts_list, data);
        }

        private String formatProgress(String progress) {
            // An empty progress value shows as 0%; any other value is passed through
            // CommonUtils.toLongString and followed by a percent sign.
            return CommonUtils.isEmptyString(progress) ? "0%" : (CommonUtils.toLongString(progress) + "%");
        }

        protected void bindContract(BaseViewHolder helper, ContractSettlementListBean item) {
            // Settlement rows hide the project name block, since the list already belongs to one
            // project.
            helper.setGone(R.id.lly_project_name, false);
            helper.setText(R.id.tv_contract_number, item.getContractCode())
                    .setText(R.id.tv_contract_date, "签订日期："+item.getSignDate())
                    .setText(R.id.tv_contract_name, item.getContractName())
                    .setText(R.id.tv_contract_type, item.getContractClassifyName())
                    .setText(R.id.tv_contract_funds, CommonUtils.formatGroupedAmountOpt(item.getContractAmount()))
                    .setText(R.id.tv_total_funds, CommonUtils.formatGroupedAmountOpt(item.getTotalSettleAmount()))
                    .setText(R.id.tv_progress, formatProgress(item.getTotalContractSchedule()));
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindContract(helper, (ContractSettlementListBean)item);
        }
    }
    private void requestPage(int type, Object se, boolean withProjectName) {
        HttpParams params = new HttpParams();
        // Optional filters are added only when set, so the default state (all time, no classify,
        // no keyword) sends just the paging parameters.
        if (!allTime) {
            params.put("startDate", CommonUtils.formatDateIso(startTime));
            params.put("endDate", CommonUtils.formatDateIso(endTime));
        }

        if (classifyId != DEFAULT_FILTER_ID) {
            params.put("contractClassifyId", classifyId);
        }

        if (!CommonUtils.isEmptyString(searchKeyword)) {
            params.put("contractContext", searchKeyword);
        }
        // The request is tagged with the context, and the project id is built into the URL rather
        // than sent as a parameter.
        OkGo.<CloseAccountsListProject>post(ApiUrls.buildProjectUrl(ApiUrls.contractSettlementListUrl,String.valueOf(projectId)))
                .tag(context)
                .params("pageIndex", scrollTracker.getMultiplier())
                .params("pageSize", scrollTracker.getCurrentValue())
                .params(params)
                .execute(new CustomJsonCallBack<CloseAccountsListProject>(context,se) {
                    @Override
                    public void showError(String msg, String code) {
                        CommonUtils.showErrorToast(context,msg);
                        RefreshHelper.finishFailed(refreshView.getRefreshLayout(), type, scrollTracker);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        // Retrying repeats the same request type and flags, with the tracker's
                        // paging values as they are now.
                        requestPage(type,se,withProjectName);
                    }

                    @Override
                    public void onDataReceived(CloseAccountsListProject data) {
                        handleProject(data);
                    }
                    public void handleProject(CloseAccountsListProject project) {
                        // Finishes the refresh or load-more animation from the page info in the
                        // response before the rows are shown.
                        RefreshHelper.finishLoadingByPage(refreshView.getRefreshLayout(), project.getPage(), type);
                        showList(type, project.getContractSettlementList(), withProjectName);
                    }
                });
    }
    private void saveAndRefresh() {
        // Applies the tracker's multiplier before saving the scroll position, so the reload reads
        // the paging values that saveScrollPosition keeps.
        scrollTracker.applyMultiplier();
        scrollTracker.saveScrollPosition();
        requestPage(REFRESH, false, true);
    }

    @Override
    public void onResume() {
        resumed = true;
    }
}
