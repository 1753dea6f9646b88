/*
 * Shows one project's contract change records as a paged list and applies keyword, contract-type,
 * change-type and date filters to it. Every load goes through requestList, which builds the filter
 * parameters from this presenter's fields and pairs a change-type request with the page request.
 * renderList then creates the adapter and its click, long-click and edit handlers on the first
 * call, and on later calls it only replaces or appends rows. The filter fields are shared with the
 * nested subscriber and dialog handler, which write the chosen values back before loading again.
 * Paging state lives in a ScrollTracker, which is cleared before each fresh query and advanced
 * before each appended page.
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
import com.valsario.jianyitong.contract.RefreshContract;
import com.valsario.jianyitong.dialog.DeleteDialog;
import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.model.contract.ContractChange;
import com.valsario.jianyitong.model.contract.ContractStage;
import com.valsario.jianyitong.model.contract.project.ChangeProject;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.network.ModelResponseTransformer;
import com.valsario.jianyitong.network.RequestWrapper;
import com.valsario.jianyitong.network.ResponseSupplier;
import com.valsario.jianyitong.ui.contract.change.AddChangeDetialActivity;
import com.valsario.jianyitong.ui.contract.change.ContractChangeDetialActivity;
import com.valsario.jianyitong.ui.contract.claimant.SelectContractAndProjectActivity;
import com.valsario.jianyitong.ui.contract.filter.ContractFilterProvider;
import com.valsario.jianyitong.ui.contract.filter.ContractRequests;
import com.valsario.jianyitong.ui.contract.filter.CheckedFilterCollector;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.auth.ScrollTracker;
import com.valsario.jianyitong.util.auth.ScrollTrackers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Response;

/**
 * 单项目合同事项变更列表Presenter
 */
public class ChangeListProjectPresenter implements RefreshContract.RefreshPresenter {
    private Context context;
    private RefreshContract.RefreshView view;
    private Adapter adapter;
    /**
     * Change-type names used to label rows; it stays null until the first list response has been
     * combined.
     */
    private ContractChange contractChange;

    private ScrollTracker pager;
    private DeleteDialog deleteDialog;
    /**
     * Both flags are read once in start() and never change afterwards, so edit buttons and delete
     * handlers follow the permissions held at construction.
     */
    private boolean editable, deletable;
    private ContractStage contractStage;
    private int projectId;

    /**
     * start() runs here, so the view must already be able to supply its RecyclerView and accept
     * title and status calls when the presenter is built.
     */
    public ChangeListProjectPresenter(RefreshContract.RefreshView view, Context context, ContractStage contractStage, int projectId) {
        this.view = view;
        this.context = context;
        this.contractStage = contractStage;
        this.projectId = projectId;
        start();
    }

    private void start() {
        editable = PermissionManager.checkPermission("project.contract.change.edit");
        deletable = PermissionManager.checkPermission("project.contract.change.delete");
        view.setTitle(contractStage.getName());
        // The add-change action is shown only when the edit permission was granted.
        view.showStatus("", false, "添加变更", editable);
        pager = ScrollTrackers.createDefault();
        // The tracker is bound to the list before any request, because requestList reads its page
        // index and size and renderList may restore its scroll position.
        pager.setRecyclerView(view.getRecyclerView());
    }

    private class Adapter extends BaseQuickAdapter<ChangeProject.ContractChangeListBean, BaseViewHolder> {

        public Adapter(@Nullable List<ChangeProject.ContractChangeListBean> data) {
            super(R.layout.adapter_contract_change_list, data);
        }

        /**
         * Returns null while change types are not loaded yet and an empty string when no type
         * matches. For example, if type 2 is absent from the loaded types, the row shows an empty
         * change-type label.
         */
        private String getChangeTypeText(int type) {
            if (contractChange != null) {
                for (ContractChange.ChangeTypeBean changeTypeBean : contractChange.getChangeType()) {
                    if (changeTypeBean.getType() == type) {
                        return changeTypeBean.getValue();
                    }
                }
                return "";
            } else {
                return null;
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ChangeProject.ContractChangeListBean item) {
            // The project-name row is always hidden because every row belongs to the same project;
            // the edit button appears only with the edit permission.
            helper.setGone(R.id.lly_project_name, false).setGone(R.id.tv_edit, editable);
            // Registers the edit button so that taps on it reach the item-child listener set in
            // renderList.
            helper.addOnClickListener(R.id.tv_edit);
            helper.setText(R.id.tv_contract_number, item.getContractCode())
                    .setText(R.id.tv_contract_date, "变更日期：" + item.getChangeTime())
                    .setText(R.id.tv_contract_name, item.getContractName())
                    .setText(R.id.tv_contract_type, item.getContractClassifyName())
                    .setText(R.id.tv_change_type, getChangeTypeText(item.getChangeType()))
                    .setText(R.id.tv_change_description, item.getChangeReason());
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves the pager forward before requesting, and mode 2 makes renderList append the new
        // rows instead of replacing them.
        pager.advance();
        requestList(2, false, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging so that mode 1 loads from the first page again and replaces the whole
        // list.
        pager.clearState();
        requestList(1, false, false);
    }

    @Override
    public void onResume() {
        // Only marks the filter data as stale. The next initData call then fetches the filter
        // groups again instead of reopening the old dialog.
        filterPending = true;
    }

    /**
     * Starts empty, so no contractContext parameter is sent until a non-empty keyword is searched.
     */
    private String keyword = "";

    @Override
    public void search(String keyword) {
        // The keyword is kept for every later request, including load-more and reload, until
        // another search replaces it.
        this.keyword = keyword;
        pager.clearState();
        requestList(3, false, false);
    }

    @Override
    public void onPause() {
        // Reloads with target set, so the list is refreshed and the saved scroll position is
        // restored after rendering.
        reload();
    }

    @Override
    public void loadData() {
        // Opens the selection screen for this project; the extras are passed on exactly as listed.
        Intent intent = new Intent(context, SelectContractAndProjectActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("page_type", 3);
        intent.putExtra("contract_type", 3);//传合同类型
        context.startActivity(intent);
    }

    @Override
    public void onCreate() {
        // The initial load hands the view's error view to the observer, while all other loads pass
        // a boolean flag.
        requestList(0, view.getErrorView(), false);
    }

    /**
     * Zero means that filter is off; requestList then leaves out contractClassifyId or changeType
     * entirely.
     */
    private int classifyId = 0, changeTypeId = 0;
    private boolean noDateRange = true;
    /**
     * Both dates start at construction time but are sent only after a confirmed filter has turned
     * noDateRange off.
     */
    private long startDate = new Date().getTime(), endDate = new Date().getTime();

    // 用于进行筛选时候的选中项回显,与接口无关
    private List<FilterStatusBean.FilterChild> filterChildren;

    private FilterStatusAndTimeDialog filterDialog;
    private boolean filterPending;

    @Override
    public void initData() {
        // A built dialog is reused with the last confirmed dates and checks unless onResume marked
        // it stale; the first call always fetches because the dialog is still null.
        if (filterDialog != null && !filterPending) {
            filterDialog.restoreState(noDateRange, startDate, endDate);
            filterDialog.setCheckedChildren(filterChildren);
            filterDialog.show();
            return;
        }
        // The flag is cleared before fetching, so dialogs opened later reuse this result until the
        // next onResume.
        filterPending = false;
        // The current classifyId and changeTypeId go to the providers so the fetched groups can
        // reflect the current choice. The ids -1 and -2 tag the two groups and are passed again to
        // the subscriber so it can match the selections back.
        Observable.zip(
                ContractFilterProvider.create().getProjectTypeFilter(context, -1, "合同类型", classifyId),
                ContractFilterProvider.create().getChangeTypeFilter(context, -2, "变更类型", changeTypeId),
                new BiFunction<FilterStatusBean, FilterStatusBean, List<FilterStatusBean>>() {
                    // Puts the contract-type group first and the change-type group second, in the
                    // order the dialog lists them.
                    @Override
                    public List<FilterStatusBean> apply(FilterStatusBean filterStatusBean1, FilterStatusBean filterStatusBean2) throws Exception {
                        List<FilterStatusBean> filterStatuses = new ArrayList<>();
                        filterStatuses.add(filterStatusBean1);
                        filterStatuses.add(filterStatusBean2);
                        return filterStatuses;
                    }
                }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ChangeFilterSubscriber(this, context, true, -1, -2));
    }

    /**
     * Static, so it reaches presenter state only through the explicit presenter reference.
     */
    private static class ChangeFilterSubscriber extends BaseLoadingObserver<List<FilterStatusBean>> {
        final ChangeListProjectPresenter presenter;
        final int classifyFilterId;
        final int changeTypeFilterId;

        public ChangeFilterSubscriber(ChangeListProjectPresenter presenter, Context context, boolean dialog,
                                      int classifyFilterId, int changeTypeFilterId) {
            super(context, dialog);
            this.presenter = presenter;
            this.classifyFilterId = classifyFilterId;
            this.changeTypeFilterId = changeTypeFilterId;
        }

        @Override
        public void onNext(List<FilterStatusBean> filterStatuses) {
            // Each fetch replaces the dialog and rebuilds the checked children from the fetched
            // groups, and only then applies the saved date range.
            presenter.filterDialog = new FilterStatusAndTimeDialog(presenter.context, filterStatuses, new FilterConfirmHandler(this));
            presenter.filterChildren = CheckedFilterCollector.create().getCheckedChildren(filterStatuses);
            presenter.filterDialog.restoreState(presenter.noDateRange, presenter.startDate, presenter.endDate);
            presenter.filterDialog.setCheckedChildren(presenter.filterChildren);
            presenter.filterDialog.show();
        }

        private static class FilterConfirmHandler implements FilterStatusAndTimeDialog.FilterConfirmListener {
            final ChangeFilterSubscriber subscriber;

            FilterConfirmHandler(ChangeFilterSubscriber subscriber) {
                this.subscriber = subscriber;
            }

            @Override
            public void onConfirm(List<FilterStatusBean.FilterChild> children, boolean noDateRange, long startDate, long endDate) {
                // All choices are written back before the request, because requestList reads them
                // straight from the presenter fields.
                subscriber.presenter.filterChildren = children;
                subscriber.presenter.noDateRange = noDateRange;
                subscriber.presenter.startDate = startDate;
                subscriber.presenter.endDate = endDate;
                // A group with nothing checked gives 0, which turns that filter off. For example,
                // children with parentId -1 and id 5 only give classifyId 5 and changeTypeId 0.
                subscriber.presenter.classifyId = subscriber.presenter.findChildId(children, subscriber.classifyFilterId);
                subscriber.presenter.changeTypeId = subscriber.presenter.findChildId(children, subscriber.changeTypeFilterId);
                // Paging restarts so the filtered results begin at the first page; mode 3 replaces
                // the current rows.
                subscriber.presenter.pager.clearState();
                subscriber.presenter.requestList(3, true, false);
            }
        }
    }

    /**
     * Returns the id of the first child under the given group and 0 when there is none; only one
     * selection per group is used.
     */
    private int findChildId(List<FilterStatusBean.FilterChild> children, int parentId) {
        for (FilterStatusBean.FilterChild child : children) {
            if (child.getParentId() == parentId) {
                return child.getId();
            }
        }
        return 0;
    }

    // mode 为 2 时追加数据, 其余情况替换列表数据
    private void renderList(int mode, List<ChangeProject.ContractChangeListBean> data, boolean target) {
        // The adapter and all its listeners are created only on the first render, whatever the
        // mode, so changes to the handlers must go here.
        if (adapter == null) {
            RecyclerView recyclerView = view.getRecyclerView();
            adapter = new Adapter(data);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //列表点击事件
                    ChangeProject.ContractChangeListBean domain = ChangeListProjectPresenter.this.adapter.getItem(position);
                    //事项变更详情界面
                    Intent intent = new Intent(context, ContractChangeDetialActivity.class);
                    // Details open with the item's own project and contract ids, read by position
                    // from the adapter data.
                    intent.putExtra("projectId", ChangeListProjectPresenter.this.adapter.getData().get(position).getProjectId());
                    intent.putExtra("contractId", ChangeListProjectPresenter.this.adapter.getData().get(position).getContractId());
                    intent.putExtra("change_id", ChangeListProjectPresenter.this.adapter.getData().get(position).getChangeId());
                    intent.putExtra("page_type", 1);
                    context.startActivity(intent);
                }
            });
            // Long-press delete exists only when delete permission was held at the first render;
            // without it, long presses do nothing.
            if (deletable) {
                adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        final ChangeProject.ContractChangeListBean contractChangeBean = ChangeListProjectPresenter.this.adapter.getItem(position);
                        // A new dialog is built on every long press, and the callbacks below
                        // always refer to the latest one.
                        deleteDialog = new DeleteDialog(context, new DeleteDialog.DeleteCallback() {
                            @Override
                            public void onConfirm() {
                                //长按删除一项变更事宜
                                // Sends the request for the item's change and project ids. On a
                                // throwable the dialog shows the failure, and on success it shows
                                // success and reloads the list at the saved scroll position.
                                ContractRequests.newInstance()
                                        .deleteChangeRecord(contractChangeBean.getChangeId(), contractChangeBean.getProjectId()).doOnError(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        deleteDialog.showDeleteFailed();
                                    }
                                }).subscribe(new BaseLoadingObserver<BaseResultModel>(context, true) {
                                    @Override
                                    public void onNext(BaseResultModel baseResultModel) {
                                        deleteDialog.showSuccess();
                                        reload();
                                    }
                                });
                            }
                        });
                        deleteDialog.show();
                        return true;
                    }
                });
            }
            // Handles the edit button registered in convert. It uses this presenter's projectId
            // and the item's change and contract ids.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // 关于编辑按钮的点击事件
                    Intent intent = new Intent(context, AddChangeDetialActivity.class);
                    intent.putExtra("contract_type", 3);
                    intent.putExtra("is_editext", true);
                    intent.putExtra("changeId", ChangeListProjectPresenter.this.adapter.getData().get(position).getChangeId());
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("contractId", ChangeListProjectPresenter.this.adapter.getData().get(position).getContractId());
                    intent.putExtra("page_type", 1);
                    context.startActivity(intent);
                }
            });
        } else {
            // Load-more results are appended; initial, refresh, search and filter results replace
            // the list.
            if (mode == 2) {
                adapter.addData(data);
            } else {
                adapter.setNewData(data);
            }
        }
        // Only reload passes target as true, so scroll restoration happens only after a delete or
        // an onPause reload.
        if (target) {
            pager.restoreScrollPosition();
        }
        // Visibility is based on the adapter's item count after the update, so appending an empty
        // page to existing rows keeps the empty view hidden.
        view.getEmptyView().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void reload() {
        // Pager state is adjusted and the scroll position saved before the mode-1 request, so
        // renderList can restore the position afterwards.
        pager.applyMultiplier();
        pager.saveScrollPosition();
        requestList(1, false, true);
    }

    private void requestList(final int mode, final Object loadStateView, final boolean target) {
        HttpParams params = new HttpParams();
        // Dates are formatted and sent only when a range was confirmed in the filter dialog.
        if (!noDateRange) {
            params.put("startDate", CommonUtils.formatDateIso(startDate));
            params.put("endDate", CommonUtils.formatDateIso(endDate));
        }
        if (classifyId != 0) {
            params.put("contractClassifyId", classifyId);
        }
        if (changeTypeId != 0) {
            params.put("changeType", changeTypeId);
        }
        if (!CommonUtils.isEmptyString(keyword)) {
            params.put("contractContext", keyword);
        }
        // The change-type list is requested along with every page so that row labels can be
        // resolved.
        Observable.zip(RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                return OkGo.<String>post(ApiUrls.changeTypeUrl).execute();
            }
        }).compose(new ModelResponseTransformer<ContractChange>(ContractChange.class)), RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                // The page index and page size come from the pager at the moment the request is
                // built, so any pager change must happen before requestList is called.
                return OkGo.<String>post(ApiUrls.buildProjectUrl(ApiUrls.contractChangeListUrl, String.valueOf(projectId))).tag(context)
                        .params("pageIndex", pager.getMultiplier())
                        .params("pageSize", pager.getCurrentValue())
                        .params(params).execute();
            }
        }).compose(new ModelResponseTransformer<ChangeProject>(ChangeProject.class)), new BiFunction<ContractChange, ChangeProject, ChangeProject>() {
            // Stores the change types on the presenter and passes only the page result on to the
            // observer, so rows rendered from it can be labelled.
            @Override
            public ChangeProject apply(ContractChange contractChange1, ChangeProject changeProject) throws Exception {
                contractChange = contractChange1;
                return changeProject;
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseLoadingObserver<ChangeProject>(context, loadStateView) {
            @Override
            protected void onReload() {
                super.onReload();
                requestList(mode, loadStateView, target);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                RefreshHelper.finishFailed(view.getRefreshLayout(), mode, pager);
            }

            @Override
            public void onNext(ChangeProject projectProcessModel) {
                // The refresh layout is finished using the page info and mode before the rows are
                // rendered.
                RefreshHelper.finishLoadingByPage(view.getRefreshLayout(), projectProcessModel.getPage(), mode);
                renderList(mode, projectProcessModel.getContractChangeList(), target);
            }
        });
    }
}
