/*
 * Drives a paged list of contract changes. It fetches the change type names and one page of change
 * records together, shows them in a BaseQuickAdapter, and lets the user open, edit or delete a
 * record or start a new one. The page argument to requestList only decides how results land: 2
 * appends, and every other value replaces the list. The page index and size sent to the server
 * come from the ScrollTracker instead. Filter choices live in package-visible fields that
 * FilterStatusCallback and FilterConfirmHandler read and write. start runs from the constructor
 * before any request, because requestList reads scrollTracker.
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
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.network.ModelResponseTransformer;
import com.valsario.jianyitong.network.RequestWrapper;
import com.valsario.jianyitong.network.ResponseSupplier;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.model.contract.ContractChange;
import com.valsario.jianyitong.model.contract.ContractStage;
import com.valsario.jianyitong.model.contract.project.ChangeProject;
import com.valsario.jianyitong.ui.contract.change.AddChangeDetialActivity;
import com.valsario.jianyitong.ui.contract.change.ContractChangeDetialActivity;
import com.valsario.jianyitong.ui.contract.claimant.SelectContractAndProjectActivity;
import com.valsario.jianyitong.ui.contract.filter.ContractFilterProvider;
import com.valsario.jianyitong.ui.contract.filter.ContractRequests;
import com.valsario.jianyitong.util.CommonUtils;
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

public class ChangeListAllPresenter implements RefreshContract.RefreshPresenter {

    private RefreshContract.RefreshView refreshView;
    Context context;

    private ContractStage stage;
    private Adapter adapter;

    /**
     * Change type names from the latest list request. It is set inside the combining callback and
     * read by Adapter.getChangeTypeName, so it stays null until the first list response arrives.
     */
    private ContractChange contractChange;

    /**
     * Set by onResume and cleared in initData's rebuild branch, so the first initData after a
     * resume refetches the filter groups instead of reshowing the old dialog.
     */
    private boolean fromResume;
    private DeleteDialog deleteDialog;

    /**
     * Zero means no filter for contract classify and for change type, because requestList only
     * sends a parameter when its value is non-zero.
     */
    int contractClassifyId = 0;
    int changeType = 0;
    /**
     * While allTime is true the start and end times are not sent. Both default to the moment of
     * construction until the filter dialog supplies values.
     */
    boolean allTime = true;
    long startTime = new Date().getTime();
    long endTime = new Date().getTime();

    FilterStatusAndTimeDialog filterDialog;
    /**
     * The currently checked filter children, kept so that a reshown dialog can restore its
     * selection.
     */
    List<FilterStatusBean.FilterChild> checkedChildren;
    private String searchKeyword = "";

    ScrollTracker scrollTracker;

    public ChangeListAllPresenter(RefreshContract.RefreshView refreshView, Context context, ContractStage stage) {
        this.refreshView = refreshView;
        this.context = context;
        this.stage = stage;
        start();
    }

    /**
     * Returns the id of the first checked child under the given parent, or 0 if there is none. For
     * example, children (parent -1, id 5) and (parent -2, id 3) give 5 for -1, 3 for -2 and 0 for
     * any other parent, which requestList treats as no filter.
     */
    int findChildId(List<FilterStatusBean.FilterChild> children, int parentId) {
        for (FilterStatusBean.FilterChild child : children) {
            if (child.getParentId() == parentId) {
                return child.getId();
            }
        }
        return 0;
    }

    private void updateList(int page, List<ChangeProject.ContractChangeListBean> list, boolean restoreScroll) {
        // The adapter and its listeners are created once, on the first response, and that first
        // list is shown whatever the page. Later calls only change the data.
        if (adapter == null) {
            RecyclerView recyclerView = refreshView.getRecyclerView();
            adapter = new Adapter(list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    {
                        // An item click opens the detail screen for this record, with page_type 3
                        // like the other screens this presenter starts.
                        ChangeProject.ContractChangeListBean listBean = ChangeListAllPresenter.this.adapter.getItem(position);
                        Intent intent = new Intent(ChangeListAllPresenter.this.context, ContractChangeDetialActivity.class);
                        intent.putExtra("projectId", listBean.getProjectId());
                        intent.putExtra("contractId", listBean.getContractId());
                        intent.putExtra("change_id", listBean.getChangeId());
                        intent.putExtra("page_type", 3);
                        context.startActivity(intent);
                    }
                }
            });
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    final ChangeProject.ContractChangeListBean listBean = ChangeListAllPresenter.this.adapter.getItem(position);
                    // A new dialog is built on each long press, for the item read now.
                    deleteDialog = new DeleteDialog(context, new DeleteDialog.DeleteCallback() {
                        @Override
                        public void onConfirm() {
                            // The request carries the item's change id and project id. On error
                            // the dialog shows a failure; on success it shows success and the
                            // first page is reloaded, keeping the scroll position.
                            ContractRequests.newInstance().deleteChangeRecord(listBean.getChangeId(), listBean.getProjectId())
                                    .doOnError(new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            deleteDialog.showDeleteFailed();
                                        }
                                    }).subscribe(new BaseLoadingObserver(context, true) {
                                public void onSuccess(BaseResultModel baseResultModel) {
                                    deleteDialog.showSuccess();
                                    reloadFirstPage();
                                }

                                @Override
                                public void onNext(Object result) {
                                    onSuccess((BaseResultModel) result);
                                }
                            });
                        }
                    });
                    deleteDialog.show();
                    return true;
                }
            });
            // Child clicks come only from tv_edit, which convert registers, and they open the
            // add-change screen in edit mode for the clicked record.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    Intent intent = new Intent(context, AddChangeDetialActivity.class);
                    intent.putExtra("contract_type", 1);
                    intent.putExtra("is_editext", true);
                    intent.putExtra("changeId", ChangeListAllPresenter.this.adapter.getData().get(position).getChangeId());
                    intent.putExtra("contractId", ChangeListAllPresenter.this.adapter.getData().get(position).getContractId());
                    intent.putExtra("projectId", ChangeListAllPresenter.this.adapter.getData().get(position).getProjectId());
                    intent.putExtra("page_type", 3);
                    context.startActivity(intent);

                }
            });
        } else {
            // page 2 appends the loaded items, any other page replaces the list
            if (page == 2) {
                adapter.addData(list);
            } else {
                adapter.setNewData(list);
            }
        }

        // Restoring runs after the data has changed, pairing with the saveScrollPosition that
        // reloadFirstPage does before its request.
        if (restoreScroll) {
            scrollTracker.restoreScrollPosition();
        }
        // The empty view follows the adapter's total count, so an empty appended page leaves the
        // earlier items showing and hides the empty view.
        refreshView.getEmptyView().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Saves the scroll position, then reloads as page 1 with restoreScroll set, so the refreshed
     * list returns to the saved place. It is used after a delete and from onPause.
     */
    private void reloadFirstPage() {
        scrollTracker.applyMultiplier();
        scrollTracker.saveScrollPosition();
        requestList(1, false, true);
    }

    /**
     * Builds the filter parameters from the current fields and sends both the change type request
     * and the list request. The combining callback stores the change types in contractChange, so
     * the observer receives only the list result.
     */
    void requestList(final int page, final Object loadingView, final boolean restoreScroll) {
        HttpParams params = new HttpParams();
        if (!allTime) {
            params.put("startDate", CommonUtils.formatDateIso(startTime));
            params.put("endDate", CommonUtils.formatDateIso(endTime));
        }
        if (contractClassifyId != 0) {
            params.put("contractClassifyId", contractClassifyId);
        }
        if (changeType != 0) {
            params.put("changeType", changeType);
        }
        if (!CommonUtils.isEmptyString(searchKeyword)) {
            params.put("contractContext", searchKeyword);
        }
        // The change type names are fetched on every list request, so contractChange is refreshed
        // together with the rows.
        Observable<ContractChange> changeObservable = RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                return OkGo.<String>post(ApiUrls.changeTypeUrl).execute();
            }
        }).compose(new ModelResponseTransformer<>(ContractChange.class));

        Observable<ChangeProject> projectObservable = RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                // pageIndex and pageSize come from scrollTracker, not from page. The request is
                // tagged with the context.
                return OkGo.<String>post(ApiUrls.companyContractChangeListUrl)
                        .tag(ChangeListAllPresenter.this.context)
                        .params("pageIndex", scrollTracker.getMultiplier())
                        .params("pageSize", scrollTracker.getCurrentValue())
                        .params(params)
                        .execute();
            }
        }).compose(new ModelResponseTransformer<>(ChangeProject.class));

        Observable.zip(changeObservable, projectObservable, new BiFunction() {
            @Override
            public Object apply(Object first, Object second) throws Throwable {
                return apply((ContractChange) first, (ChangeProject) second);
            }

            // Stores the change types as a side effect and passes the list result through
            // unchanged.
            public ChangeProject apply(ContractChange contractChange1, ChangeProject changeProject) throws Exception {
                contractChange = contractChange1;
                return changeProject;
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseLoadingObserver(context, loadingView) {
            @Override
            protected void onReload() {
                super.onReload();
                requestList(page, loadingView, restoreScroll);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                RefreshHelper.finishFailed(refreshView.getRefreshLayout(), page, scrollTracker);
            }

            public void onSuccess(ChangeProject changeProject) {
                // The refresh layout is finished from the server's page data and the requested
                // page before the rows are applied.
                RefreshHelper.finishLoadingByPage(refreshView.getRefreshLayout(), changeProject.getPage(), page);
                updateList(page, changeProject.getContractChangeList(), restoreScroll);
            }

            @Override
            public void onNext(Object project) {
                onSuccess((ChangeProject) project);
            }
        });
    }

    @Override
    public void initData() {


        // If a dialog already exists and no resume has happened since, it is reshown with the
        // saved time range and selection. Otherwise both filter groups are fetched again and a new
        // dialog is built.
        if (filterDialog != null && !fromResume) {
            filterDialog.restoreState(allTime, startTime, endTime);
            filterDialog.setCheckedChildren(checkedChildren);
            filterDialog.show();
        } else {
            fromResume = false;
            // The parent ids -1 and -2 given here are the same ones passed to
            // FilterStatusCallback, which later uses them to tell classify choices from change
            // type choices.
            Observable<FilterStatusBean> classifyFilter = ContractFilterProvider.create().getProjectTypeFilter(context, -1, "合同类型", contractClassifyId);
            Observable<FilterStatusBean> typeFilter = ContractFilterProvider.create().getChangeTypeFilter(context, -2, "变更类型", changeType);
            Observable.zip(classifyFilter, typeFilter, new BiFunction() {
                @Override
                public Object apply(Object first, Object second) throws Throwable {
                    return apply((FilterStatusBean) first, (FilterStatusBean) second);
                }

                public List<FilterStatusBean> apply(FilterStatusBean statusBean, FilterStatusBean typeBean) throws Exception {
                    List<FilterStatusBean> list = new ArrayList<>();
                    list.add(statusBean);
                    list.add(typeBean);
                    return list;
                }
            }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FilterStatusCallback(this, context, true, -1, -2));
        }

    }

    @Override
    public void loadData() {
        // Opens the contract and project selection screen to start a new change, with page_type 3
        // and contract_type 1.
        Intent intent = new Intent(context, SelectContractAndProjectActivity.class);
        intent.putExtra("page_type", 3);
        intent.putExtra("contract_type", 1);
        context.startActivity(intent);
    }

    private void start() {
        refreshView.setTitle(stage.getName());
        refreshView.showStatus("", false, "添加变更", true);
        // The tracker is created and bound to the recycler view here, before any request, because
        // requestList and the refresh handlers all read it.
        scrollTracker = ScrollTrackers.createDefault();
        scrollTracker.setRecyclerView(refreshView.getRecyclerView());
    }

    @Override
    public void onCreate() {
        // The initial load uses page 0, which replaces the list, and hands the error view to the
        // loading observer.
        requestList(0, refreshView.getErrorView(), false);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the tracker before requesting page 2, which appends the returned rows.
        scrollTracker.advance();
        requestList(2, false, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the tracker state and requests page 1, which replaces the list.
        scrollTracker.clearState();
        requestList(1, false, false);
    }

    @Override
    public void onResume() {
        fromResume = true;
    }

    @Override
    public void search(String searchKeyword) {
        // A new keyword resets the tracker and replaces the list through page 3. An empty keyword
        // leaves out the contractContext parameter.
        this.searchKeyword = searchKeyword;
        scrollTracker.clearState();
        requestList(3, false, false);
    }

    @Override
    public void onPause() {
        // Every pause reloads the first page, saving the scroll position first and restoring it
        // once the rows arrive.
        reloadFirstPage();
    }


    private class Adapter extends BaseQuickAdapter<ChangeProject.ContractChangeListBean, BaseViewHolder> {

        public Adapter(@Nullable List<ChangeProject.ContractChangeListBean> data) {
            super(R.layout.adapter_contract_change_list, data);
        }

        /**
         * Looks up the display name for a change type in contractChange. It returns null before
         * any change types are loaded, and an empty string if no type matches.
         */
        private String getChangeTypeName(int type) {
            if (contractChange != null) {
                for (ContractChange.ChangeTypeBean changeType : contractChange.getChangeType()) {
                    if (changeType.getType() == type) {
                        return changeType.getValue();
                    }
                }
                return "";
            }
            return null;
        }

        @Override
        protected void convert(BaseViewHolder helper, ChangeProject.ContractChangeListBean item) {
            ChangeProject.ContractChangeListBean listBean = item;
            // Registers tv_edit so that its clicks reach the child click listener set in
            // updateList.
            helper.addOnClickListener(R.id.tv_edit);
            helper.setText(R.id.tv_contract_number, "")
                    .setText(R.id.tv_project_name, listBean.getProjectName())
                    .setText(R.id.tv_contract_date, "变更日期：" + listBean.getChangeTime())
                    .setText(R.id.tv_contract_name, listBean.getContractName())
                    .setText(R.id.tv_contract_type, listBean.getContractClassifyName())
                    .setText(R.id.tv_change_type, getChangeTypeName(listBean.getChangeType()))
                    .setText(R.id.tv_change_description, listBean.getChangeReason());
        }
    }

}
