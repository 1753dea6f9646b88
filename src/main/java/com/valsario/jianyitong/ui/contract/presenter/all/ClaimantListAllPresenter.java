/*
 * Drives a paged list of contract claims in a RecyclerView. It builds POST requests from the
 * current filter fields and keyword, feeds the results into a nested adapter, and handles taps,
 * long-press deletes and the view's refresh callbacks. The constructor runs start(), which creates
 * the ScrollTracker, so pager exists before any loadPage call. Every load goes through loadPage,
 * whose callback hands the result to showClaimList: load type 2 appends a page and other types
 * replace the list. The filter state lives here and is written by ClaimantFilterStatusObserver and
 * FilterApplyListener through package-private accessors before they trigger a reload.
 */
package com.valsario.jianyitong.ui.contract.presenter.all;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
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
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.ui.contract.claimant.AddClaimInfoDetailsActivity;
import com.valsario.jianyitong.ui.contract.claimant.ClaimantDetailsActivity;
import com.valsario.jianyitong.ui.contract.claimant.SelectContractAndProjectActivity;
import com.valsario.jianyitong.ui.contract.filter.ContractFilterProvider;
import com.valsario.jianyitong.ui.contract.filter.ContractRequests;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.auth.ScrollTrackers;
import com.valsario.jianyitong.util.auth.ScrollTracker;
import com.valsario.jianyitong.util.CommonUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClaimantListAllPresenter implements RefreshContract.RefreshPresenter {


    /**
     * Binds each claim row to adapter_contract_claimant_list. Status codes 2 and 3 get their own
     * styling, and any other value falls back to gray.
     */
    private static class Adapter extends BaseQuickAdapter<ClaimantListProject.ContractClaimCustomListBean, BaseViewHolder> {
        public Adapter(@Nullable List<ClaimantListProject.ContractClaimCustomListBean> data) {
            super(R.layout.adapter_contract_claimant_list, data);
        }

        protected void fillItem(BaseViewHolder helper, ClaimantListProject.ContractClaimCustomListBean item) {

            // Registers the edit button so its taps reach the OnItemChildClickListener set in
            // showClaimList, which opens the edit screen instead of the details screen.
            helper.addOnClickListener(R.id.tv_edit);
            // The status code picks both the text colour and the border drawable, so the two
            // always agree for a row.
            helper.setText(R.id.tv_contract_number,"")
                    .setText(R.id.tv_contract_date, "索赔日期：" + item.getClaimDateStr())
                    .setText(R.id.tv_project_name, item.getProjectName())
                    .setText(R.id.tv_contract_name, item.getContractName())
                    .setText(R.id.tv_contract_type, item.getContractClassifyName())
                    .setText(R.id.tv_claimant_cause, item.getClaimReason())
                    .setText(R.id.tv_result, item.getClaimResult())
                    .setText(R.id.tv_status, item.getClaimStatusStr())
                    .setTextColor(R.id.tv_status, getStatusColor(item.getClaimStatus()))
                    .setBackgroundRes(R.id.tv_status,getStatusBackground(item.getClaimStatus()));

        }

        @Override
        protected void convert(BaseViewHolder helper, ClaimantListProject.ContractClaimCustomListBean item) {
            fillItem(helper, item);
        }

        /**
         * Maps the status code to a border drawable: 2 gives the red stroke, 3 the green stroke,
         * and anything else, such as 0 or 5, the gray stroke.
         */
        private @DrawableRes
        int getStatusBackground(int status) {
            int drawable;

            switch (status) {
                case 2:
                    drawable = R.drawable.stroke_red_radius2;
                    break;
                case 3:
                    drawable = R.drawable.stroke_green_radius2;
                    break;
                default:
                    drawable = R.drawable.stroke_gray_radius2;

            }
            return drawable;
        }

        /**
         * Resolves the colour through ContextCompat with the adapter's mContext, using the same
         * 2/3/other split as getStatusBackground. For example, status 2 shows warning-coloured
         * text inside a red border.
         */
        private @ColorInt
        int getStatusColor(int status) {
            int color;

            switch (status) {
                case 2:
                    color = ContextCompat.getColor(mContext, R.color.approve_status_warning);
                    break;
                case 3:
                    color =ContextCompat.getColor(mContext,R.color.green_14);
                    break;
                default:
                    color =ContextCompat.getColor(mContext, R.color.gray_105);

            }
            return color;
        }

    }

    private Context context;
    private RefreshContract.RefreshView view;
    private DeleteDialog deleteDialog;
    private Adapter adapter;
    /**
     * Created in start(). It supplies pageIndex and pageSize for every request, and it saves and
     * restores the scroll position around first-page reloads.
     */
    private ScrollTracker pager;
    private ContractStage contractStage;
    private FilterStatusAndTimeDialog filterDialog;
    /**
     * The checked filter options last collected or applied. They are fed back into the dialog so
     * it reopens with the same selection.
     */
    private List<FilterStatusBean.FilterChild> filterChildren;
    /**
     * Zero means no filter, because loadPage sends contractClassifyId and claimStatus only when
     * they are non-zero.
     */
    private int contractClassifyId = 0, claimStatus = 0;
    /**
     * Set by onResume. It forces initData to rebuild the filter dialog from fresh filter data
     * instead of reusing the old dialog.
     */
    private boolean filterDirty;
    /**
     * While this is true, no date range is sent, and startTime and endTime are kept only to
     * restore the dialog.
     */
    private boolean allTime = true;
    /**
     * Both times default to when the presenter was built. They only reach a request after allTime
     * is turned off.
     */
    private long startTime = new Date().getTime();
    private long endTime = new Date().getTime();
    private String contractKeyword = "";

    /**
     * start() runs last because it reads the view and contractStage assigned just above.
     */
    public ClaimantListAllPresenter(RefreshContract.RefreshView view, Context context, ContractStage contractStage) {
        this.view = view;
        this.context = context;
        this.contractStage = contractStage;
        start();

    }

    /**
     * The first call builds the adapter around list and wires all click listeners, ignoring
     * loadType. Later calls append when loadType is 2 and replace the data otherwise. When
     * resetPageIndex is true, the scroll position saved by reloadFirstPage is restored.
     */
    private void showClaimList(int loadType, List<ClaimantListProject.ContractClaimCustomListBean> list, boolean resetPageIndex) {
        if (adapter == null) {
            RecyclerView recyclerView = view.getRecyclerView();

            adapter = new Adapter(list);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the item through getAdapter() at click time, so position must still
                    // index the adapter's current data.
                    ClaimantListProject.ContractClaimCustomListBean item = getAdapter().getItem(position);
                    Intent intent = new Intent(context, ClaimantDetailsActivity.class);
                    intent.putExtra("id", item.getClaimId());
                    intent.putExtra("contractId", item.getContractId());
                    intent.putExtra("projectId", item.getProjectId());
                    intent.putExtra("contract_type", 1);
                    context.startActivity(intent);
                }
            });
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                    final ClaimantListProject.ContractClaimCustomListBean item = getAdapter().getItem(position);
                    // A new dialog is created for each long press and stored in deleteDialog. The
                    // request callbacks read it back through getDeleteDialog(), so they always act
                    // on the most recent one.
                    deleteDialog = new DeleteDialog(context, new DeleteDialog.DeleteCallback() {
                        @Override
                        public void onConfirm() {
                            // A failure puts the dialog into its failed state. A successful
                            // response shows success and then reloads the first page, so the
                            // deleted claim drops out of the list.
                            ContractRequests.newInstance()
                                    .deleteClaimRecord(item.getClaimId(),item.getProjectId())
                                    .doOnError(new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Throwable {
                                            onError(throwable);
                                        }

                                        public void onError(Throwable throwable) throws Exception {
                                            getDeleteDialog().showDeleteFailed();
                                        }
                                    })
                                    .subscribe(new BaseLoadingObserver<BaseResultModel>(context, true) {
                                        @Override
                                        public void onNext(BaseResultModel response) {
                                            onDeleteSuccess(response);
                                        }

                                        public void onDeleteSuccess(BaseResultModel response) {

                                            getDeleteDialog().showSuccess();
                                            refreshAfterDelete();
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
                    // Opens AddClaimInfoDetailsActivity with type 2, passing the tapped row's
                    // claim, contract and project ids.
                    ClaimantListProject.ContractClaimCustomListBean item = getAdapter().getItem(position);
                    context.startActivity(new Intent(context, AddClaimInfoDetailsActivity.class)
                            .putExtra("id", item.getClaimId())
                            .putExtra("contractId", item.getContractId())
                            .putExtra("projectId",item.getProjectId())
                            .putExtra("type", 2)
                            .putExtra("contract_type",1));
                }
            });
        } else {
            // load type 2 appends a page, any other type replaces the list
            if (loadType == 2) {
                adapter.addData(list);
            } else {
                adapter.setNewData(list);
            }
        }

        if (resetPageIndex) {
            pager.restoreScrollPosition();
        }

        // For example, replacing the data with an empty list leaves 0 items and shows the empty
        // view. Appending an empty page keeps the view hidden if earlier pages had items.
        view.getEmptyView().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

    }

    private void refreshAfterDelete() {
        reloadFirstPage();
    }

    /**
     * Saves the scroll position and prepares the tracker, then requests with scrollState true so
     * showClaimList restores that position once the first page replaces the list. It is used after
     * a delete and in onPause.
     */
    private void reloadFirstPage() {
        pager.saveScrollPosition();
        pager.applyMultiplier();
        loadPage(1, false, true);
    }

    /**
     * Builds the optional filter params, then posts them with pageIndex and pageSize taken from
     * pager. loadType, tag and scrollState are carried into the callback so the same request can
     * be replayed on reload.
     */
    private void loadPage(final int loadType, Object tag, final boolean scrollState) {
        HttpParams params = new HttpParams();

        // Dates are sent only for a custom range. For example, with allTime true neither startDate
        // nor endDate is sent.
        if (!allTime) {
            params.put("startDate", CommonUtils.formatDateIso(startTime));
            params.put("endDate", CommonUtils.formatDateIso(endTime));
        }
        if (contractClassifyId != 0) {
            params.put("contractClassifyId", contractClassifyId);
        }
        if (claimStatus != 0) {
            params.put("claimStatus", claimStatus);
        }

        // A keyword that CommonUtils.isEmptyString treats as empty is left out of the request.
        if (!CommonUtils.isEmptyString(contractKeyword)) {
            params.put("contractContext", contractKeyword);
        }

        OkGo.<ClaimantListProject>post(ApiUrls.projectContractClaimListUrl)
                .tag(context)
                .params("pageIndex", pager.getMultiplier())
                .params("pageSize", pager.getCurrentValue())
                .params(params)
                .execute(new CustomJsonCallBack<ClaimantListProject>(context, tag) {
                    @Override
                    public void onDataReceived(ClaimantListProject response) {
                        handleProjectData(response);
                    }

                    public void handleProjectData(ClaimantListProject response) {
                        // The refresh layout is finished from the response's page info and the
                        // load type before the list changes.
                        RefreshHelper.finishLoadingByPage(getView().getRefreshLayout(), response.getPage(), loadType);
                        showClaimList(loadType, response.getContractClaimCustomList(), scrollState);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        CommonUtils.showErrorToast(context, msg);
                        RefreshHelper.finishFailed(getView().getRefreshLayout(), loadType, pager);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        // Replays the identical request, keeping the original loadType, tag and
                        // scrollState.
                        loadPage(loadType, tag, scrollState);
                    }
                });
    }

    /**
     * Must run before any load, because loadPage and showClaimList both dereference pager.
     */
    private void start() {
        this.view.setTitle(contractStage.getName());
        this.view.showStatus("", false, "添加索赔", true);
        pager = ScrollTrackers.createDefault();
        this.pager.setRecyclerView(view.getRecyclerView());
    }


    @Override
    public void initData() {
        // The dialog is built from fresh filter data only on first use or after onResume has
        // marked it dirty. Otherwise the existing dialog is shown again.
        if (null == filterDialog || filterDirty) {
            filterDirty = false;
            // Fetches the contract type and status filters and combines them into a two-element
            // list, type first, which ClaimantFilterStatusObserver turns into the dialog. The values -1
            // and -2 are passed to the observer as the parent ids later used to pick out the
            // applied type and status.
            Observable.zip(
                    ContractFilterProvider.create()
                            .getProjectTypeFilter(context, -1,"合同类型",contractClassifyId),
                    ContractFilterProvider.create()
                            .getClaimantFilter(context, -2, "状态", claimStatus),
                    new BiFunction<FilterStatusBean, FilterStatusBean, List<FilterStatusBean>>() {
                        @Override
                        public List<FilterStatusBean> apply(FilterStatusBean first, FilterStatusBean second) throws Throwable {
                            return combineFilters(first, second);
                        }

                        public List<FilterStatusBean> combineFilters(FilterStatusBean first, FilterStatusBean filterStatusBean) throws Exception {
                            List<FilterStatusBean> list = new ArrayList<>();
                            list.add(first);
                            list.add(filterStatusBean);
                            return list;
                        }
                    }
            )
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ClaimantFilterStatusObserver(this, context, true, -1, -2));
        } else {
            // Restores the saved time range and checked options so the reused dialog matches the
            // filters currently in effect.
            filterDialog.restoreState(allTime, startTime, endTime);
            filterDialog.setCheckedChildren(filterChildren);
            filterDialog.show();


        }

    }

    @Override
    public void search(String keyword) {
        // The keyword is kept and applies to every later load, including page loads and reloads,
        // until search is called again. Type 3 replaces the list.
        contractKeyword = keyword;
        pager.clearState();
        loadPage(3, false, false);

    }

    @Override
    public void loadData() {
        // Opens the contract and project picker with type, page_type and contract_type all set to
        // 1, rather than loading list data.
        context.startActivity(
                new Intent(context, SelectContractAndProjectActivity.class)
                        .putExtra("type", 1)
                        .putExtra("page_type", 1)
                        .putExtra("contract_type",1));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the tracker, then loads with type 2, which appends the response to the current
        // list.
        pager.advance();
        loadPage(2, false, false);
    }

    @Override
    public void onCreate() {
        // The initial load passes the view's error view as the callback tag, unlike the other
        // loads.
        loadPage(0, view.getErrorView(), false);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the tracker state and loads with type 1, which replaces the list.
        pager.clearState();
        loadPage(1, false, false);
    }

    @Override
    public void onResume() {
        filterDirty = true;

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        // Every pause reloads the first page, saving the scroll position and restoring it when the
        // response arrives.
        reloadFirstPage();
    }

    /**
     * The package-private accessors below let ClaimantFilterStatusObserver and FilterApplyListener read
     * and write the filter state and trigger reloads.
     */
    FilterStatusAndTimeDialog getFilterDialog() {
        return filterDialog;
    }

    void setFilterDialog(FilterStatusAndTimeDialog filterDialog) {
        this.filterDialog = filterDialog;
    }

    List<FilterStatusBean.FilterChild> getFilterChildren() {
        return filterChildren;
    }

    void setFilterChildren(List<FilterStatusBean.FilterChild> filterChildren) {
        this.filterChildren = filterChildren;
    }

    boolean isAllTime() {
        return allTime;
    }

    void setAllTime(boolean allTime) {
        this.allTime = allTime;
    }

    long getStartTime() {
        return startTime;
    }

    void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    long getEndTime() {
        return endTime;
    }

    void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    void setContractClassifyId(int contractClassifyId) {
        this.contractClassifyId = contractClassifyId;
    }

    int resolveFilterId(List<FilterStatusBean.FilterChild> children, int parentId) {
        return findChildId(children, parentId);
    }

    /**
     * Returns the id of the first child whose parent id matches, or 0 when none matches, and 0
     * turns that filter off in loadPage. For example, children [(parent -1, id 5)] give 5 for -1
     * and 0 for -2. A null list throws NullPointerException.
     */
    private int findChildId(List<FilterStatusBean.FilterChild> children, int parentId) {
        for (FilterStatusBean.FilterChild child : children) {
            if (child.getParentId() == parentId) {
                return child.getId();
            }
        }
        return 0;
    }

    void setClaimStatus(int claimStatus) {
        this.claimStatus = claimStatus;
    }

    /**
     * Exposes the private loadPage so FilterApplyListener can reload after applying filters.
     */
    void retryLoadPage(int loadType, Object tag, boolean scrollState) {
        loadPage(loadType, tag, scrollState);
    }

    private Adapter getAdapter() {
        return adapter;
    }

    private DeleteDialog getDeleteDialog() {
        return deleteDialog;
    }

    ScrollTracker getPager() {
        return pager;
    }

    private RefreshContract.RefreshView getView() {
        return view;
    }

    Context getContext() {
        return context;
    }


}
