/*
 * Drives a company-level contract archive list. The constructor checks edit and delete
 * permissions, sets the title and header actions, and attaches a scroll tracker. After that,
 * refresh, load-more, search and filter confirmation all funnel into loadPage. loadPage builds
 * POST parameters from the shared filter fields and the tracker's paging values, and each response
 * reaches updateList, which creates the adapter once and afterwards replaces or appends rows. The
 * filter fields stay package-visible because FilterLoadSubscriber and ArchivesFilterConfirmHandler
 * read and write them directly.
 */
package com.valsario.jianyitong.ui.contract.presenter.company;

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
import com.valsario.jianyitong.dialog.DeleteDialog;
import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.model.contract.ContractBean;
import com.valsario.jianyitong.model.contract.ContractStage;
import com.valsario.jianyitong.model.contract.project.ArchivesProject;
import com.valsario.jianyitong.contract.RefreshContract;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.ui.contract.archives.ArchivesCreateContractActivity;
import com.valsario.jianyitong.ui.contract.archives.ClassificationManagerActivity;
import com.valsario.jianyitong.ui.contract.archives.ContractClassificationDetialActivity;
import com.valsario.jianyitong.ui.contract.filter.ContractFilterProvider;
import com.valsario.jianyitong.ui.contract.filter.ContractRequests;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.auth.ScrollTracker;
import com.valsario.jianyitong.util.auth.ScrollTrackers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function3;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ArchivesListCompanyPresenter implements RefreshContract.RefreshPresenter {
    Context context;
    private RefreshContract.RefreshView refreshView;
    private Adapter adapter;
    /**
     * These hold the selected filter child ids. A value of 0 means nothing is chosen in that
     * group, and loadPage then leaves the matching parameter out of the request.
     */
    int classifyId = 0;
    int statusId = 0;
    int warningId = 0;
    /**
     * While this is true no date range is sent. startTime and endTime start at construction time
     * and only matter once a filter confirm clears the flag.
     */
    boolean allTime = true;
    long startTime = new Date().getTime();
    long endTime = new Date().getTime();
    private String searchKeyword = "";
    FilterStatusAndTimeDialog filterDialog;
    private DeleteDialog deleteDialog;
    private ContractStage stage;
    /**
     * Holds the checked children from the last load or confirm, which are fed back into a reused
     * dialog so it reopens with the same ticks.
     */
    List<FilterStatusBean.FilterChild> filterStatuses;
    /**
     * Set by onResume, this forces initData to refetch the filter options instead of reusing the
     * existing dialog.
     */
    private boolean needsReload;
    /**
     * Supplies pageIndex and pageSize and saves and restores the scroll position. It is created in
     * start, so it is set before any load runs.
     */
    ScrollTracker scrollTracker;
    private boolean canEdit;
    private boolean canDelete;

    public ArchivesListCompanyPresenter(RefreshContract.RefreshView refreshView, Context context, ContractStage stage) {
        this.refreshView = refreshView;
        this.context = context;
        this.stage = stage;
        // start has to run here because it sets the permission flags and scrollTracker that every
        // later call reads.
        start();
    }

    /**
     * Returns the id of the first checked child under parentId, or 0 when that group has none
     * checked. For example, children {parent -1, id 5} and {parent -3, id 2} give 5 for -1, 0 for
     * -2 and 2 for -3.
     */
    int findChildId(List<FilterStatusBean.FilterChild> children, int parentId) {
        for (FilterStatusBean.FilterChild child : children) {
            if (child.getParentId() == parentId) {
                return child.getId();
            }
        }
        return 0;
    }

    /**
     * Type 2 appends the page and any other type replaces the rows. The adapter and its listeners
     * are built only on the first response, which uses dataList directly as the starting rows
     * whatever the type.
     */
    private void updateList(int type, List<ContractBean> dataList, boolean needStartAnchor) {
        if (adapter == null) {
            RecyclerView recyclerView = refreshView.getRecyclerView();
            adapter = new Adapter(dataList);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, ContractClassificationDetialActivity.class);
                    intent.putExtra("page_type", 2);
                    // This reads the outer adapter field through the qualified name because the
                    // callback parameter shadows it.
                    intent.putExtra("contractId", ArchivesListCompanyPresenter.this.adapter.getData().get(position).getContractId());
                    context.startActivity(intent);
                }
            });
            // Long-press delete is wired only when the delete permission was granted, and the flag
            // is read once, when the adapter is made.
            if (canDelete) {
                adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        final ContractBean item = ArchivesListCompanyPresenter.this.adapter.getItem(position);
                        deleteDialog = new DeleteDialog(context, new DeleteDialog.DeleteCallback() {
                            @Override
                            public void onConfirm() {
                                ContractRequests.newInstance().deleteContract(item.getContractId())
                                        .doOnError(new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // On failure the dialog switches to its failed state
                                                // and the list is left as it is.
                                                deleteDialog.showDeleteFailed();
                                            }
                                        })
                                        .subscribe(new BaseLoadingObserver<BaseResultModel>(context, true) {
                                            @Override
                                            public void onNext(BaseResultModel baseResultModel) {
                                                deleteDialog.showSuccess();
                                                // After success the first page is reloaded with the
                                                // current scroll position kept.
                                                reloadFirstPage();
                                            }
                                        });
                            }
                        });
                        deleteDialog.show();
                        return true;
                    }
                });
            }
            // Child clicks come only from tv_edit, which bindContract registers. They open the
            // editor in edit mode for that row's contract.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, ArchivesCreateContractActivity.class);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("contractId", ArchivesListCompanyPresenter.this.adapter.getData().get(position).getContractId());
                    intent.putExtra("page_type", 2);
                    context.startActivity(intent);
                }
            });
        } else {
            if (type == 2) {
                adapter.addData(dataList);
            } else {
                adapter.setNewData(dataList);
            }
        }
        // Only reloadFirstPage asks for this, so refresh, search and load-more never jump back to
        // a saved position.
        if (needStartAnchor) {
            scrollTracker.restoreScrollPosition();
        }
        // This runs after every update, appends included, so the empty view always follows the
        // current row count.
        refreshView.getEmptyView().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The scroll position is saved before a type-1 load with needStartAnchor set, so updateList
     * can put the list back where it was once the new rows arrive.
     */
    private void reloadFirstPage() {
        scrollTracker.applyMultiplier();
        scrollTracker.saveScrollPosition();
        loadPage(1, Boolean.FALSE, true);
    }

    /**
     * type reaches the callbacks unchanged: 0 is the first load, 1 refresh, 2 load more and 3
     * search or filter, and only 2 appends. container goes to CustomJsonCallBack. onCreate passes
     * the error view and every other caller passes a Boolean.
     */
    void loadPage(final int type, Object container, final boolean needStartAnchor) {
        HttpParams httpParams = new HttpParams();
        // The date range is sent only after a filter confirm has turned allTime off.
        if (!allTime) {
            httpParams.put("startDate", CommonUtils.formatDateIso(startTime));
            httpParams.put("endDate", CommonUtils.formatDateIso(endTime));
        }
        if (classifyId != 0) {
            httpParams.put("contractClassifyId", classifyId);
        }
        if (statusId != 0) {
            httpParams.put("contractStatus", statusId);
        }
        if (warningId != 0) {
            httpParams.put("warningStatus", warningId);
        }
        if (!CommonUtils.isEmptyString(searchKeyword)) {
            httpParams.put("contractContext", searchKeyword);
        }
        // Paging values are read from the scroll tracker, so callers must reset or advance it
        // before calling here. Each request is tagged with the context.
        OkGo.<ArchivesProject>post(ApiUrls.companyContractFileListUrl)
                .tag(context)
                .params("pageIndex", scrollTracker.getMultiplier())
                .params("pageSize", scrollTracker.getCurrentValue())
                .params(httpParams)
                .execute(new CustomJsonCallBack<ArchivesProject>(context, container) {

                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        // Retries with the same type, container and anchor flag.
                        loadPage(type, container, needStartAnchor);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        CommonUtils.showWarningToast(context, msg);
                        RefreshHelper.finishFailed(refreshView.getRefreshLayout(), type, scrollTracker);
                    }

                    @Override
                    public void onDataReceived(ArchivesProject data) {
                        // The refresh or load-more indicator is finished from the returned page
                        // info and type before the rows are applied.
                        RefreshHelper.finishLoadingByPage(refreshView.getRefreshLayout(), data.getPage(), type);
                        ArchivesListCompanyPresenter.this.updateList(type, data.getContractList(), needStartAnchor);
                    }
                });
    }

    @Override
    public void initData() {
        // The existing dialog is reused with the saved time range and ticks unless no dialog has
        // been built yet or onResume has flagged a reload.
        if (filterDialog != null && !needsReload) {
            filterDialog.restoreState(allTime, startTime, endTime);
            filterDialog.setCheckedChildren(filterStatuses);
            filterDialog.show();
        } else {
            // The flag is cleared up front, so later calls reuse the dialog this load builds until
            // onResume sets the flag again.
            needsReload = false;

            // -1, -2 and -3 are the parent ids of the three filter groups
            Observable.zip(ContractFilterProvider.create().getCompanyTypeFilter(context, -1, "合同类型", classifyId),
                    ContractFilterProvider.create().getContractStatusFilter(context, -2, "合同状态", statusId),
                    ContractFilterProvider.create().getWarningTypeFilter(context, -3, "预警状态", warningId),
                    new Function3<FilterStatusBean, FilterStatusBean, FilterStatusBean, List<FilterStatusBean>>() {
                        // The combiner keeps the order type, status, warning, matching the parent
                        // ids -1, -2 and -3 handed to FilterLoadSubscriber.
                        @Override
                        public List<FilterStatusBean> apply(FilterStatusBean filterStatusBean, FilterStatusBean filterStatusBean2, FilterStatusBean filterStatusBean3) throws Exception {
                            List<FilterStatusBean> filters = new ArrayList<>();
                            filters.add(filterStatusBean);
                            filters.add(filterStatusBean2);
                            filters.add(filterStatusBean3);
                            return filters;
                        }
                    })
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new FilterLoadSubscriber(this, context, true,
                            -1, -2, -3));
        }
    }

    @Override
    public void search(String keyword) {
        // The keyword is stored so later refreshes and pages keep sending it. An empty keyword
        // drops the parameter.
        searchKeyword = keyword;
        // Tracker state is cleared so the search starts from fresh paging values and its rows
        // replace the list.
        scrollTracker.clearState();
        loadPage(3, Boolean.FALSE, false);
    }

    @Override
    public void onCreate() {
        // This first load is the only one that passes the error view as the container.
        loadPage(0, refreshView.getErrorView(), false);
    }

    @Override
    public void loadData() {
        // Opens the create-contract screen with projectId -1 and page_type 2, the same page_type
        // that the row actions send.
        Intent intent = new Intent(context, ArchivesCreateContractActivity.class);
        intent.putExtra("projectId", -1);
        intent.putExtra("page_type", 2);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Opens the classification manager with the same projectId -1 and page_type 2 extras.
        Intent intent = new Intent(context, ClassificationManagerActivity.class);
        intent.putExtra("projectId", -1);
        intent.putExtra("page_type", 2);
        context.startActivity(intent);
    }

    private void start() {
        // Both permission flags are fixed here for the presenter's lifetime. canEdit also decides
        // whether the create action and each row's edit button are shown.
        canEdit = PermissionManager.checkPermission("company.contract.edit");
        canDelete = PermissionManager.checkPermission("company.contract.delete");
        refreshView.setTitle(stage.getName());
        refreshView.showStatus("分类管理",
                true,
                "创建合同",
                canEdit);
        // The tracker is bound to the list's RecyclerView so it can save and restore the scroll
        // position.
        scrollTracker = ScrollTrackers.createDefault();
        scrollTracker.setRecyclerView(refreshView.getRecyclerView());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The tracker is advanced first so the request asks for the next page, and type 2 makes
        // updateList append the rows.
        scrollTracker.advance();
        loadPage(2, Boolean.FALSE, false);
    }

    @Override
    public void onResume() {
        // This only raises the flag, and the filter options are refetched the next time initData
        // runs.
        needsReload = true;
    }

    @Override
    public void onPause() {
        // Reloads page one while keeping the current scroll position.
        reloadFirstPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Tracker state is reset so the reload starts from fresh paging values and replaces the
        // rows.
        scrollTracker.clearState();
        loadPage(1, Boolean.FALSE, false);
    }

    private class Adapter extends BaseQuickAdapter<ContractBean, BaseViewHolder> {

        public Adapter(@Nullable List<ContractBean> data) {
            super(R.layout.adapter_contract_archives_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ContractBean item) {
            bindContract(helper, item);
        }

        protected void bindContract(BaseViewHolder helper, ContractBean item) {
            // The project name row is always hidden in this list. The edit button follows canEdit
            // and is registered as the only child-click source.
            helper.setGone(R.id.lly_project_name, false)
                    .setGone(R.id.tv_edit, canEdit);
            helper.addOnClickListener(R.id.tv_edit);
            // The amount goes through formatGroupedAmountOpt, and the sign date gets a fixed label
            // in front of it.
            helper.setText(R.id.tv_contract_number, item.getContractCode())
                    .setText(R.id.tv_contract_date, "签订日期：" + item.getRetSignDate())
                    .setText(R.id.tv_status, item.getContractStatusText())
                    .setText(R.id.tv_contract_name, item.getContractName())
                    .setText(R.id.tv_contract_type, item.getContractClassifyName())
                    .setText(R.id.tv_party_A, item.getFirstParty())
                    .setText(R.id.tv_party_B, item.getSecondParty())
                    .setText(R.id.tv_contract_funds, CommonUtils.formatGroupedAmountOpt(item.getContractAmount()))
                    .setText(R.id.tv_warning_text, item.getContractWarningTypeName());
        }
    }
}
