/*
 * Shows a paged list of claim records for one project. It posts filter, search and paging
 * parameters to the claim list endpoint, fills a RecyclerView adapter, and opens the detail, edit
 * or add screens from the list. Filter choices come from a status-and-time dialog that
 * FilterStatusObserver builds and FilterStatusListener confirms. Both classes write the chosen
 * values back into this presenter's package-private fields and then reload. ScrollTracker supplies
 * pageIndex and pageSize and is cleared, advanced or saved before each load. Permission checks in
 * start() decide whether the edit button, the add entry and long-press delete are offered.
 */
package com.valsario.jianyitong.ui.contract.presenter.singleProject;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.valsario.jianyitong.model.contract.project.ClaimantListProject;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.contract.claimant.AddClaimInfoDetailsActivity;
import com.valsario.jianyitong.ui.contract.claimant.ClaimantDetailsActivity;
import com.valsario.jianyitong.ui.contract.claimant.SelectContractAndProjectActivity;
import com.valsario.jianyitong.ui.contract.filter.ContractFilterProvider;
import com.valsario.jianyitong.ui.contract.filter.ContractRequests;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.auth.ScrollTracker;
import com.valsario.jianyitong.util.auth.ScrollTrackers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClaimantListProjectPresenter implements RefreshContract.RefreshPresenter {
    private RefreshContract.RefreshView refreshView;
    Context context;
    private Adapter adapter;
    private ContractStage stage;
    private int projectId;
    FilterStatusAndTimeDialog filterDialog;
    /**
     * Selected contract type child id; 0 means no type filter, so loadPage leaves
     * contractClassifyId out of the request.
     */
    int contractClassifyId = 0;
    /**
     * Set by onResume and cleared when initData refetches the filter options; while false,
     * initData reopens the cached dialog instead of requesting the options again.
     */
    private boolean filterDirty;
    /**
     * Checked children from the filter dialog, handed back to it on reopening so earlier
     * selections stay ticked.
     */
    List<FilterStatusBean.FilterChild> filterChildren;
    /**
     * Selected claim status child id; 0 omits claimStatus from the request.
     */
    int claimStatus = 0;
    /**
     * While true the date range is not sent; startTime and endTime both start at the moment the
     * presenter is built and only matter once the dialog clears this flag.
     */
    boolean defaultDate = true;
    long startTime = new Date().getTime();
    long endTime = new Date().getTime();
    private boolean canEdit;
    private boolean canDelete;
    private String searchKeyword = "";
    private DeleteDialog deleteDialog;

    /**
     * Supplies pageIndex and pageSize for every request and keeps the scroll position across a
     * reset reload; FilterStatusListener also clears it before a filtered load.
     */
    ScrollTracker scrollTracker;

    public ClaimantListProjectPresenter(RefreshContract.RefreshView refreshView, Context context, ContractStage stage, int projectId) {
        this.refreshView = refreshView;
        this.context = context;
        this.stage = stage;
        this.projectId = projectId;
        // start() needs refreshView and its RecyclerView already available at construction,
        // because the tracker is attached to that view.
        start();
    }

    /**
     * 权限及状态
     */
    private void start() {
        // Both flags are read once. canEdit also controls the add entry shown below and the edit
        // button in each row; canDelete decides whether long-press delete is wired up when the
        // adapter is first created.
        canEdit = PermissionManager.checkPermission("project.contract.claim.edit");
        canDelete = PermissionManager.checkPermission("project.contract.claim.delete");
        refreshView.setTitle(stage.getName());
        refreshView.showStatus("", false, "添加索赔", canEdit);
        this.scrollTracker = ScrollTrackers.createDefault();
        scrollTracker.setRecyclerView(refreshView.getRecyclerView());
    }

    @Override
    public void onCreate() {
        // The first load passes the error view, not a Boolean, as the showLoading value for
        // CustomJsonCallBack.
        loadPage(0, refreshView.getErrorView(), false);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {
        //判断数据是否改变过
        filterDirty = true;
    }

    @Override
    public void onPause() {
        // Reloads the list whenever the screen pauses, keeping the saved scroll position so it can
        // be restored once the new data is bound.
        resetAndLoad();
    }

    private void resetAndLoad(){
        // The multiplier is applied and the position saved before the request is built, because
        // loadPage reads pageIndex and pageSize from the tracker; resetAndLoad=true later makes
        // updateList call restoreScrollPosition.
        scrollTracker.applyMultiplier();
        scrollTracker.saveScrollPosition();
        loadPage(1, false, true);
    }

    @Override
    public void initData() {
        //首先判断是否改变过数据，另外需要判断filterDialog是否为空
        if (filterDialog != null && !filterDirty) {
            filterDialog.restoreState(defaultDate, startTime, endTime);
            filterDialog.setCheckedChildren(filterChildren);
            filterDialog.show();
        } else {
            filterDirty = false;
            // Requests both option groups, tagging contract type with group id -1 and status with
            // -2, and passes the current contractClassifyId and claimStatus so those entries can
            // start checked. The same -1 and -2 go to FilterStatusObserver, which later uses them
            // to pick the chosen ids out of the confirmed children.
            Observable.zip(ContractFilterProvider.create().getProjectTypeFilter(context, -1, "合同类型", contractClassifyId),
                    ContractFilterProvider.create().getClaimantFilter(context, -2, "状态", claimStatus),
                    new BiFunction<FilterStatusBean, FilterStatusBean, List<FilterStatusBean>>() {
                        @Override
                        public List<FilterStatusBean> apply(FilterStatusBean contractTypeBean, FilterStatusBean paymentBean) throws Exception {
                            // The order is fixed: contract type first, status second.
                            List<FilterStatusBean> list = new ArrayList<>();
                            list.add(contractTypeBean);
                            list.add(paymentBean);
                            return list;
                        }
                    }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).
                    subscribe(new FilterStatusObserver(this, context, true, -1, -2));
        }
    }

    @Override
    public void loadData() {
        // Opens the selection screen for this project; contract_type 3 is the same value passed to
        // the claim details and edit screens below.
        context.startActivity(new Intent(context, SelectContractAndProjectActivity.class).
                putExtra("type", 1).putExtra("contract_type", 3).putExtra("page_type", 1).putExtra("projectId", projectId));
    }

    @Override
    public void search(String keyword) {
        // The keyword is kept for later loads, so refreshes and next pages stay filtered until
        // search is called again; an empty keyword drops contractContext from the request.
        this.searchKeyword = keyword;
        scrollTracker.clearState();
        loadPage(3, false, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh clears the tracker so paging starts over, and event 1 replaces the list.
        scrollTracker.clearState();
        loadPage(1, false, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The tracker is advanced before the request so pageIndex and pageSize move on; event 2
        // makes updateList append instead of replace.
        scrollTracker.advance();
        loadPage(2, false, false);
    }

    /**
     * showLoading is passed unchanged to CustomJsonCallBack and is either the error view or a
     * Boolean; resetAndLoad only decides whether updateList restores the saved scroll position.
     */
    void loadPage(int event, Object showLoading, boolean resetAndLoad) {
        String url = ApiUrls.contractClaimListUrl;
        HttpParams params = new HttpParams();
        // Optional filters are added only when set. For example, contractClassifyId 5 with
        // claimStatus 0 sends contractClassifyId=5 and no claimStatus.
        if (!defaultDate) {
            params.put("startDate", CommonUtils.formatDateIso(startTime));
            params.put("endDate", CommonUtils.formatDateIso(endTime));
        }
        if (contractClassifyId != 0) {
            params.put("contractClassifyId", contractClassifyId);
        }
        if (claimStatus != 0) {
            params.put("claimStatus", claimStatus);
        }
        if (!CommonUtils.isEmptyString(searchKeyword)) {
            params.put("contractContext", searchKeyword);
        }
        // The project id goes into the URL, while the paging values are read from the tracker at
        // the moment of the call.
        OkGo.<ClaimantListProject>post(ApiUrls.buildProjectUrl(url, String.valueOf(projectId))).
                tag(context).
                params("pageIndex", scrollTracker.getMultiplier())
                .params("pageSize", scrollTracker.getCurrentValue())
                .params(params).
                execute(new CustomJsonCallBack<ClaimantListProject>(context, showLoading) {

                    @Override
                    public void showError(String message, String code) {
                        CommonUtils.showErrorToast(context, message);
                        RefreshHelper.finishFailed(refreshView.getRefreshLayout(), event, scrollTracker);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        // A retry repeats the same event and flags, so a failed load-more still
                        // appends once it succeeds.
                        loadPage(event, showLoading, resetAndLoad);
                    }

                    @Override
                    public void onDataReceived(ClaimantListProject claimantListProject) {
                        // The page info and event are passed so the refresh layout's refresh or
                        // load-more state is ended for this event before the rows change.
                        RefreshHelper.finishLoadingByPage(refreshView.getRefreshLayout(), claimantListProject.getPage(), event);
                        updateList(event, claimantListProject.getContractClaimCustomList(), resetAndLoad);
                    }
                });
    }

    private void updateList(int event, List<ClaimantListProject.ContractClaimCustomListBean> list, boolean resetAndLoad) {
        // The first response of any event creates the adapter from its list and installs all
        // listeners once; later responses append for event 2 and replace the data otherwise.
        if (adapter == null) {
            RecyclerView recyclerView = refreshView.getRecyclerView();
            adapter = new Adapter(list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a row opens the claim details screen with that row's claim, contract
                    // and project ids.
                    ClaimantListProject.ContractClaimCustomListBean item = ClaimantListProjectPresenter.this.adapter.getItem(position);
                    Intent intent = new Intent(context, ClaimantDetailsActivity.class);
                    intent.putExtra("id", item.getClaimId());
                    intent.putExtra("contractId", item.getContractId());
                    intent.putExtra("projectId", item.getProjectId());
                    intent.putExtra("contract_type", 3);
                    context.startActivity(intent);
                }
            });
            // Long-press delete is registered only if canDelete was true when the adapter was
            // created.
            if (canDelete) {
                adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {

                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        final ClaimantListProject.ContractClaimCustomListBean item = ClaimantListProjectPresenter.this.adapter.getItem(position);
                        deleteDialog = new DeleteDialog(context, new DeleteDialog.DeleteCallback() {
                            @Override
                            public void onConfirm() {
                                ContractRequests.newInstance().deleteClaimRecord(item.getClaimId(), item.getProjectId()).
                                        doOnError(error -> {
                                            deleteDialog.showDeleteFailed();
                                        }).
                                        subscribe(new BaseLoadingObserver<BaseResultModel>(context, true) {

                                            @Override
                                            public void onNext(BaseResultModel baseResultModel) {
                                                deleteDialog.showSuccess();
                                                resetAndLoad();
                                            }
                                        });
                            }
                        });
                        deleteDialog.show();
                        return true;
                    }
                });
            }
            // Fires for the tv_edit child registered in convert and opens the edit screen with
            // type 2 for that row.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ClaimantListProject.ContractClaimCustomListBean item = ClaimantListProjectPresenter.this.adapter.getItem(position);
                    context.startActivity(new Intent(context, AddClaimInfoDetailsActivity.class).
                            putExtra("id", item.getClaimId()).
                            putExtra("contractId", item.getContractId()).
                            putExtra("projectId", item.getProjectId()).
                            putExtra("type", 2).
                            putExtra("contract_type", 3)
                    );

                }
            });

        } else if (event == 2) {
            adapter.addData(list);
        } else {
            adapter.setNewData(list);
        }
        // Restoring runs after the data is bound, so the saved position refers to rows that exist.
        if (resetAndLoad) scrollTracker.restoreScrollPosition();
        // Empty view visibility follows the adapter's total count, so an empty appended page still
        // leaves earlier rows showing.
        refreshView.getEmptyView().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private class Adapter extends BaseQuickAdapter<ClaimantListProject.ContractClaimCustomListBean, BaseViewHolder> {

        public Adapter(@Nullable List<ClaimantListProject.ContractClaimCustomListBean> data) {
            super(R.layout.adapter_contract_claimant_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClaimantListProject.ContractClaimCustomListBean item) {
            // The project name row is always hidden; the edit button shows only when canEdit is
            // true.
            helper.setGone(R.id.lly_project_name, false).setGone(R.id.tv_edit, canEdit);
            helper.addOnClickListener(R.id.tv_edit);
            helper.setText(R.id.tv_contract_number, item.getContractCode())
                    .setText(R.id.tv_contract_date, "索赔日期：" + item.getClaimDateStr())
                    .setText(R.id.tv_contract_name, item.getContractName())
                    .setText(R.id.tv_contract_type, item.getContractClassifyName())
                    .setText(R.id.tv_claimant_cause, item.getClaimReason())
                    .setText(R.id.tv_result, item.getClaimResult())
                    .setText(R.id.tv_status, item.getClaimStatusStr())
                    .setTextColor(R.id.tv_status, textColorFor(item.getClaimStatus()))
                    .setBackgroundRes(R.id.tv_status, backgroundFor(item.getClaimStatus()));
        }

        private int textColorFor(int status) {
            // Status 2 gets the warning colour and 3 gets green; every other value, including
            // unknown ones, falls back to gray.
            switch (status) {
                case 2: {
                    return ContextCompat.getColor(mContext, R.color.approve_status_warning);
                }
                case 3: {
                    return ContextCompat.getColor(mContext, R.color.green_14);
                }
                default: {
                    return ContextCompat.getColor(mContext, R.color.gray_105);
                }
            }
        }

        private int backgroundFor(int status) {
            // Uses the same status mapping as textColorFor, so the text colour and outline match.
            switch (status) {
                case 2: {
                    return R.drawable.stroke_red_radius2;
                }
                case 3: {
                    return R.drawable.stroke_green_radius2;
                }
                default: {
                    return R.drawable.stroke_gray_radius2;
                }
            }
        }
    }

    /**
     * Returns the id of the first child whose parent is parentId, or 0 if none. For example,
     * children [(parent -1, id 5), (parent -2, id 2)] give 5 for -1 and 2 for -2; a result of 0
     * turns the matching filter off in loadPage.
     */
    int findChildId(List<FilterStatusBean.FilterChild> children, int parentId) {
        for (FilterStatusBean.FilterChild child : children) {
            if (child.getParentId() == parentId) {
                return child.getId();
            }
        }
        return 0;
    }
}
