/*
 * Shows the company-side list of contract changes for one contract stage and opens the detail,
 * edit, add and delete flows from it. Permissions are read once when the presenter is built. Every
 * request goes through loadPage, which builds parameters from the shared filter fields (date
 * range, contract type, keyword) and the ScrollTracker's page state. The response goes to
 * renderList, which creates the adapter, appends rows or replaces them. The filter dialog is built
 * lazily by FilterObserver, whose confirm listener writes the chosen filter back through the
 * static accessors and asks for a fresh list. Callers move the tracker with resetPage, nextPage or
 * prepareReload before calling loadPage, because the request reads its page index and size from
 * the tracker.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.contract.RefreshContract;
import com.valsario.jianyitong.dialog.DeleteDialog;
import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.model.contract.ContractStage;
import com.valsario.jianyitong.model.contract.company.ChangeCompanyContract;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.contract.change.AddChangeDetialActivity;
import com.valsario.jianyitong.ui.contract.change.ContractChangeDetialActivity;
import com.valsario.jianyitong.ui.contract.claimant.SelectContractAndProjectActivity;
import com.valsario.jianyitong.ui.contract.filter.ContractFilterProvider;
import com.valsario.jianyitong.ui.contract.filter.ContractRequests;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.auth.ScrollTracker;
import com.valsario.jianyitong.util.auth.ScrollTrackers;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChangeListCompanyPresenter implements RefreshContract.RefreshPresenter {
    /**
     * Hot-patch hook: when PatchProxy.isSupport reports a patch for a method, the call is
     * forwarded through accessDispatch or accessDispatchVoid and that method's own body after else
     * is skipped. Every method below begins with this check, and so do the anonymous callbacks,
     * which have their own hook fields.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RefreshContract.RefreshView view;
    private Context context;
    private ScrollTracker pageHelper;
    private Adapter adapter;
    private ContractStage stage;
    private FilterStatusAndTimeDialog filterDialog;
    /**
     * Checked filter entries. They are set from the fetched data when the dialog is built and on
     * each confirm, and they are given back to the dialog whenever initData reopens it.
     */
    private List<FilterStatusBean.FilterChild> filterChildren;
    /**
     * Set by onResume so that the next initData fetches the filter options again and
     * rebuilds the dialog, instead of showing the old one again.
     */
    private boolean filterPending;
    /**
     * Both are read once in start(). canEdit shows the add button and each row's edit button.
     * canDelete decides whether long-press delete is wired up when the adapter is first created.
     */
    private boolean canEdit, canDelete;
    /**
     * Kept in a field because the delete callbacks run later, and they report success or failure
     * on the same dialog instance that was shown.
     */
    private DeleteDialog deleteDialog;

    /**
     * start() runs at once, so the view must already return its RecyclerView here. No request is
     * sent until onCreate, reload or another load call.
     */
    public ChangeListCompanyPresenter(RefreshContract.RefreshView view, Context context, ContractStage stage) {
        this.view = view;
        this.context = context;
        this.stage = stage;
        start();
    }

    private void start() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,5818,null,void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,5818,null,void.class);

        }else{
        // 判断"编辑"的权限是否存在
        canEdit = PermissionManager.checkPermission("company.contract.change.edit");
        // 判断"删除"的权限是否存在
        canDelete = PermissionManager.checkPermission("company.contract.change.delete");

        view.setTitle(stage.getName());
        // The fourth argument ties the add-change button to the edit permission, so users without
        // edit rights do not see it.
        view.showStatus("", false, "添加变更", canEdit);
        // The tracker must exist before any loadPage, since every request reads its page index and
        // page size from it.
        pageHelper = ScrollTrackers.createDefault();
        pageHelper.setRecyclerView(view.getRecyclerView());
        }
    }

    /**
     * Takes the rows parsed from one response. The first call, whatever the page code, creates the
     * adapter with those rows and attaches all listeners. Later calls append the rows for code 2
     * (next page) and replace the data for the other codes (0 initial, 1 first page, 3 search or
     * filter). Example: an initial load followed by a scroll gives codes 0 then 2, so the adapter
     * is created and then extended; a later search sends code 3 and replaces the rows.
     */
    private void renderList(int page, List<ChangeCompanyContract.ContractChangeListBean> data, boolean changeFilter) {
        if(PatchProxy.isSupport(new Object[]{page, data,changeFilter},this,changeQuickRedirect,false,5820,new Class[]{int.class,List.class,boolean.class},void.class)){
             PatchProxy.accessDispatchVoid(new Object[]{page, data,changeFilter},this,changeQuickRedirect,false,5820,new Class[]{int.class,List.class,boolean.class},void.class);

        }else{
        if (adapter == null) {
            RecyclerView rvList = view.getRecyclerView();
            // Listeners are attached only on this first pass. Later pages reuse the same adapter
            // and listeners.
            adapter = new Adapter(data);
            rvList.setLayoutManager(new LinearLayoutManager(context));
            rvList.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(PatchProxy.isSupport(new Object[]{adapter, view,position},this,changeQuickRedirect,false,5835,new Class[]{BaseQuickAdapter.class,View.class,int.class},void.class)){
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view,position},this,changeQuickRedirect,false,5835,new Class[]{BaseQuickAdapter.class,View.class,int.class},void.class);

                    }else{
                    // The row is looked up at tap time, so the position refers to the adapter's
                    // current data after any append or replace.
                    ChangeCompanyContract.ContractChangeListBean item = (ChangeCompanyContract.ContractChangeListBean) ChangeListCompanyPresenter.this.adapter.getItem(position);
                    Intent intent = new Intent(context, ContractChangeDetialActivity.class);
                    intent.putExtra("projectId", item.getProjectId());
                    intent.putExtra("contractId", item.getContractId());
                    intent.putExtra("change_id", item.getChangeId());
                    // page_type 2 is also sent by the edit flow below.
                    intent.putExtra("page_type", 2);
                    context.startActivity(intent);
                    }

                }
            });
            // Without delete permission no long-click listener is set, so long presses do nothing
            // here.
            if (canDelete) {
                adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        if(PatchProxy.isSupport(new Object[]{adapter, view,position},this,changeQuickRedirect,false,5836,new Class[]{BaseQuickAdapter.class,View.class,int.class},boolean.class)){
                            return  (boolean)PatchProxy.accessDispatch(new Object[]{adapter, view,position},this,changeQuickRedirect,false,5836,new Class[]{BaseQuickAdapter.class,View.class,int.class},boolean.class);

                        }else{
                        final ChangeCompanyContract.ContractChangeListBean pressedItem = (ChangeCompanyContract.ContractChangeListBean) ChangeListCompanyPresenter.this.adapter.getItem(position);
                        // Each long press builds a new dialog and stores it in the field, so the
                        // callbacks below address the dialog that is being shown.
                        deleteDialog = new DeleteDialog(context, new DeleteDialog.DeleteCallback() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onConfirm() {
                                if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,5837,null,void.class)){
                                     PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,5837,null,void.class);

                                }else{
                                // The row is the one read when the dialog opened, not read
                                // again by position when the user confirms.
                                ChangeCompanyContract.ContractChangeListBean item = pressedItem;

                                // The consumer given here forwards its argument to onError, which
                                // marks the dialog as failed. The observer below casts its result
                                // to BaseResultModel and reports success.
                                ContractRequests.newInstance().deleteChange(item.getChangeId()).doOnError(new Consumer() {

                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public void onError(Throwable throwable) throws Exception {
                                        if(PatchProxy.isSupport(new Object[]{throwable},this,changeQuickRedirect,false,5840,new Class[]{Throwable.class},void.class)){
                                             PatchProxy.accessDispatchVoid(new Object[]{throwable},this,changeQuickRedirect,false,5840,new Class[]{Throwable.class},void.class);

                                        }else{
                                        deleteDialog.showDeleteFailed();
                                        }
                                    }

                                    @Override
                                    public void accept(Object error) throws Throwable {
                                        if(PatchProxy.isSupport(new Object[]{error},this,changeQuickRedirect,false,5841,new Class[]{Object.class},void.class)){
                                             PatchProxy.accessDispatchVoid(new Object[]{error},this,changeQuickRedirect,false,5841,new Class[]{Object.class},void.class);

                                        }else{
                                        // Casts the argument to Throwable and hands it to onError.
                                        onError((Throwable) error);
                                        }
                                    }
                                }).subscribe(new BaseLoadingObserver(context, true) {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public void onSuccess(BaseResultModel baseResultModel) {
                                        if(PatchProxy.isSupport(new Object[]{baseResultModel},this,changeQuickRedirect,false,5838,new Class[]{BaseResultModel.class},void.class)){
                                             PatchProxy.accessDispatchVoid(new Object[]{baseResultModel},this,changeQuickRedirect,false,5838,new Class[]{BaseResultModel.class},void.class);

                                        }else{
                                        // After a successful delete the whole list is reloaded
                                        // from the first page instead of removing the row locally,
                                        // so paging starts over.
                                        deleteDialog.showSuccess();
                                        resetAndLoad(ChangeListCompanyPresenter.this);
                                        }
                                    }

                                    @Override
                                    public void onNext(Object result) {
                                        if(PatchProxy.isSupport(new Object[]{result},this,changeQuickRedirect,false,5839,new Class[]{Object.class},void.class)){
                                             PatchProxy.accessDispatchVoid(new Object[]{result},this,changeQuickRedirect,false,5839,new Class[]{Object.class},void.class);

                                        }else{
                                        onSuccess((BaseResultModel) result);
                                        }
                                    }
                                });
                                }
                            }
                        });
                        deleteDialog.show();
                        // Returning true marks the long press as handled.
                        return true;
                        }
                    }
                });
            }
            // Fires for child views registered with addOnClickListener in bindItem. Only the edit
            // button is registered, so this always opens the edit screen for the tapped row.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if(PatchProxy.isSupport(new Object[]{adapter, view,position},this,changeQuickRedirect,false,5842,new Class[]{BaseQuickAdapter.class,View.class,int.class},void.class)){
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view,position},this,changeQuickRedirect,false,5842,new Class[]{BaseQuickAdapter.class,View.class,int.class},void.class);

                    }else{
                    Intent intent = new Intent(context, AddChangeDetialActivity.class);
                    intent.putExtra("contract_type", 2);
                    intent.putExtra("is_editext", true);
                    // The change, project and contract ids are all read from the same row of
                    // getData() at the tapped position.
                    intent.putExtra("changeId", ((ChangeCompanyContract.ContractChangeListBean) ChangeListCompanyPresenter.this.adapter.getData().get(position)).getChangeId());
                    intent.putExtra("projectId", ((ChangeCompanyContract.ContractChangeListBean) ChangeListCompanyPresenter.this.adapter.getData().get(position)).getProjectId());
                    intent.putExtra("contractId", ((ChangeCompanyContract.ContractChangeListBean) ChangeListCompanyPresenter.this.adapter.getData().get(position)).getContractId());
                    intent.putExtra("page_type", 2);
                    context.startActivity(intent);
                    }
                }
            });
        } else if (page == 2) {
            // Page code 2 comes only from onLoadMore, so its rows extend the list.
            adapter.addData(data);
        } else {
            // Codes 0, 1 and 3 (initial load, first page, search or filter) replace whatever rows
            // are shown.
            adapter.setNewData(data);
        }

        // changeFilter is true only for loadFirstPage, which called saveScrollPosition; restoreScrollPosition is
        // the matching end of that pair.
        if (changeFilter) {
            pageHelper.restoreScrollPosition();
        }

        // The empty view is visible only when the adapter holds no rows after this update, for
        // example when a search returns an empty list.
        view.getEmptyView().setVisibility(adapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Binds each change row to the adapter_contract_change_list layout. convert receives untyped
     * items and casts them to ContractChangeListBean before calling bindItem, so the adapter must
     * hold only that type.
     */
    private class Adapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Adapter(@Nullable List<ChangeCompanyContract.ContractChangeListBean> data) {
            super(R.layout.adapter_contract_change_list, data);
        }

        protected void bindItem(BaseViewHolder helper, ChangeCompanyContract.ContractChangeListBean item) {
            if(PatchProxy.isSupport(new Object[]{helper, item},this, changeQuickRedirect,false,5843,new Class[]{BaseViewHolder.class, ChangeCompanyContract.ContractChangeListBean.class},void.class)){
                PatchProxy.accessDispatchVoid(new Object[]{helper, item},this, changeQuickRedirect,false,5843,new Class[]{BaseViewHolder.class, ChangeCompanyContract.ContractChangeListBean.class},void.class);

            }else{
            // The project-name and change-type rows are hidden for this list. The edit button's
            // visibility follows canEdit.
            helper.setGone(R.id.lly_project_name, false)
                    .setGone(R.id.lly_change_type, false)
                    .setGone(R.id.tv_edit, canEdit);
            // Registers the edit button so that its taps reach the item-child listener set in
            // renderList.
            helper.addOnClickListener(R.id.tv_edit);
            helper.setText(R.id.tv_contract_number, item.getContractCode())
                    .setText(R.id.tv_contract_date, "变更日期：" + item.getChangeTime())
                    .setText(R.id.tv_contract_name, item.getContractName())
                    .setText(R.id.tv_contract_type, item.getContractClassifyName())
                    .setText(R.id.tv_change_description, item.getChangeReason());
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if(PatchProxy.isSupport(new Object[]{helper, item},this, changeQuickRedirect,false,5844,new Class[]{BaseViewHolder.class, Object.class},void.class)){
                PatchProxy.accessDispatchVoid(new Object[]{helper, item},this, changeQuickRedirect,false,5844,new Class[]{BaseViewHolder.class, Object.class},void.class);

            }else{
            bindItem(helper, (ChangeCompanyContract.ContractChangeListBean) item);
            }
        }
    }

    /**
     * Used by reload and after a delete. It rewinds the tracker and passes change=true, so
     * renderList ends the reload with finishReload. Page code 1 makes renderList replace the rows.
     */
    private void loadFirstPage() {
        if(PatchProxy.isSupport(new Object[]{},this, changeQuickRedirect,false,5821,null,void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{},this, changeQuickRedirect,false,5821,null,void.class);
        }else{
        // saveScrollPosition is paired with the restoreScrollPosition that renderList calls when change is true.
        pageHelper.saveScrollPosition();
        pageHelper.applyMultiplier();
        loadPage(1, false, true);
        }
    }

    /**
     * Returns the id of the first checked child whose parentId equals the given value, or 0 when
     * none matches; 0 makes loadPage leave out the contract-type parameter. Example: for the
     * children [{parentId -1, id 7}, {parentId 3, id 9}] and parentId -1, the result is 7. An
     * empty list gives 0.
     */
    private int findChildId(List<FilterStatusBean.FilterChild> filter, int parentId) {
        if(PatchProxy.isSupport(new Object[]{filter, parentId},this,changeQuickRedirect,false,5813,new Class[]{List.class,int.class},int.class)){
            return (int)PatchProxy.accessDispatch(new Object[]{filter, parentId},this,changeQuickRedirect,false,5813,new Class[]{List.class,int.class},int.class);

        }else{
        for (FilterStatusBean.FilterChild child : filter) {
            if (child.getParentId() == parentId) {
                return child.getId();
            }
        }
        return 0;
        }
    }

    /**
     * Filter state shared with FilterObserver and its confirm listener. isAllTime true means no
     * date parameters are sent. startTime and endTime start at construction time and only take
     * effect once a confirm sets isAllTime to false.
     */
    private boolean isAllTime = true;
    private long startTime = new Date().getTime();
    private long endTime = new Date().getTime();
    /**
     * 0 means no contract-type filter. initData also passes this value to the filter source.
     */
    private int contractClassifyId = 0;

    /**
     * An empty keyword sends no contractContext parameter. The keyword stays set for later paging
     * and filter requests.
     */
    private String keyword = "";

    /**
     * The first call, or the first call after onResume, fetches the contract-type filter
     * options and lets FilterObserver build and show the dialog. Otherwise the existing dialog is
     * shown again with the saved time range and checked entries.
     */
    @Override
    public void initData() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,5811,null,void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,5811,null,void.class);

        }else{
        if (filterDialog == null || filterPending) {
            // The flag is cleared before the fetch, so one onResume asks for exactly one
            // rebuild.
            filterPending = false;
            // FilterObserver is given -1, and findChildId matches that parent id when the filter
            // is confirmed.
            ContractFilterProvider.create()
                    .getCompanyTypeFilter(context, -1, "合同类型", contractClassifyId)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .map(new Function() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Wraps the single filter group in a one-element list, which is the shape
                        // FilterObserver.showFilterDialog expects.
                        public List<FilterStatusBean> toList(FilterStatusBean filterStatusBean) throws Exception {
                            if (PatchProxy.isSupport(new Object[]{filterStatusBean}, this, changeQuickRedirect, false, 5829, new Class[]{FilterStatusBean.class}, List.class)) {
                                return (List<FilterStatusBean>) PatchProxy.accessDispatch(new Object[]{filterStatusBean}, this, changeQuickRedirect, false, 5829, new Class[]{FilterStatusBean.class}, List.class);

                            } else {

                                List<FilterStatusBean> filterLis = new ArrayList<>();
                                filterLis.add(filterStatusBean);
                                return filterLis;
                            }
                        }

                        @Override
                        public Object apply(Object filter) throws Throwable {
                            if (PatchProxy.isSupport(new Object[]{filter}, this, changeQuickRedirect, false, 5830, new Class[]{Object.class}, Object.class)) {
                                return PatchProxy.accessDispatch(new Object[]{filter}, this, changeQuickRedirect, false, 5830, new Class[]{Object.class}, Object.class);

                            } else {

                                return toList((FilterStatusBean) filter);
                            }
                        }
                    })
                    .subscribe(new ChangeListCompanyPresenter$FilterObserver(this, context, true, -1));
        } else {
            // Restores the last confirmed time range and checked entries before showing, so the
            // dialog matches the filter the list is using.
            filterDialog.restoreState(isAllTime, startTime, endTime);
            filterDialog.setCheckedChildren(filterChildren);
            filterDialog.show();
        }
        }
    }

    /**
     * Initial load with page code 0. The callback is tagged with the view's error view, and the
     * page index and size come from the tracker as created in start().
     */
    @Override
    public void onCreate() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,5812,null,void.class)){
             PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,5812,null,void.class);

        }else{
        loadPage(0, view.getErrorView(), false);
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * page is a code for renderList (0 initial, 1 first page, 2 next page, 3 search or filter),
     * not the server page; the server page comes from pageHelper. tag is handed to
     * CustomJsonCallBack, and change asks renderList to finish a reload. Example: isAllTime false,
     * contractClassifyId 7 and an empty keyword send startDate, endDate, contractClassifyId,
     * pageIndex and pageSize.
     */
    private void loadPage(int page, Object tag, boolean change) {
        if(PatchProxy.isSupport(new Object[]{page, tag,change},this,changeQuickRedirect,false,5819,new Class[]{int.class,Object.class,boolean.class},void.class)){
             PatchProxy.accessDispatchVoid(new Object[]{page, tag,change},this,changeQuickRedirect,false,5819,new Class[]{int.class,Object.class,boolean.class},void.class);

        }else{
        HttpParams params = new HttpParams();
        if (!isAllTime) {
            // Dates are sent only for a bounded range. They are formatted from the stored
            // millisecond times.
            params.put("startDate", CommonUtils.formatDateIso(startTime));
            params.put("endDate", CommonUtils.formatDateIso(endTime));
        }
        if (contractClassifyId != 0) {
            params.put("contractClassifyId", contractClassifyId);
        }
        if (!CommonUtils.isEmptyString(keyword)) {
            params.put("contractContext", keyword);
        }
        // The request is tagged with the context. The page index and size are read from the
        // tracker at send time, so callers must move the tracker first.
        OkGo.<ChangeCompanyContract>post(ApiUrls.queryCompanyContractChangeUrl).tag(context)
                .params("pageIndex", pageHelper.getMultiplier())
                .params("pageSize", pageHelper.getCurrentValue())
                .params(params)
                .execute(new CustomJsonCallBack<ChangeCompanyContract>(context, tag) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(ChangeCompanyContract data) {
                        if(PatchProxy.isSupport(new Object[]{data},this,changeQuickRedirect,false,5834,new Class[]{Object.class},void.class)){
                            PatchProxy.accessDispatchVoid(new Object[]{data},this,changeQuickRedirect,false,5834,new Class[]{Object.class},void.class);

                        }else{
                        handleContract(data);
                        }
                    }

                    public void handleContract(ChangeCompanyContract data) {
                        if(PatchProxy.isSupport(new Object[]{data},this,changeQuickRedirect,false,5832,new Class[]{ChangeCompanyContract.class},void.class)){
                             PatchProxy.accessDispatchVoid(new Object[]{data},this,changeQuickRedirect,false,5832,new Class[]{ChangeCompanyContract.class},void.class);

                        }else{
                        // Hands the server's page info and the page code to RefreshHelper to end
                        // the refresh or load-more state before the rows are rendered.
                        RefreshHelper.finishLoadingByPage(view.getRefreshLayout(), data.getPage(), page);
                        // Goes through the static renderPage to reach renderList, keeping the
                        // original page code and change flag.
                        renderPage(ChangeListCompanyPresenter.this, page, data.getData(), change);
                        }
                    }

                    @Override
                    public void showError(String msg, String code) {
                        if(PatchProxy.isSupport(new Object[]{msg, code},this,changeQuickRedirect,false,5833,new Class[]{String.class,String.class},void.class)){
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code},this,changeQuickRedirect,false,5833,new Class[]{String.class,String.class},void.class);

                        }else{
                        // The toast is built from msg.
                        CommonUtils.showErrorToast(context, msg);
                        RefreshHelper.finishFailed(view.getRefreshLayout(), page, pageHelper);
                        }
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if(PatchProxy.isSupport(new Object[]{view},this,changeQuickRedirect,false,5831,new Class[]{View.class},void.class)){
                             PatchProxy.accessDispatchVoid(new Object[]{view},this,changeQuickRedirect,false,5831,new Class[]{View.class},void.class);

                        }else{
                        // After the base handling, the same request is sent again with the
                        // captured page code, tag and change flag.
                        super.onReloadClick(view);
                        requestPage(ChangeListCompanyPresenter.this, page, tag, change);
                        }
                    }
                });
        }
    }

    /**
     * Advances the tracker, then requests code 2 so that renderList appends the rows.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if(PatchProxy.isSupport(new Object[]{refreshLayout},this,changeQuickRedirect,false,5816,new Class[]{RefreshLayout.class},void.class)){
             PatchProxy.accessDispatchVoid(new Object[]{refreshLayout},this,changeQuickRedirect,false,5816,new Class[]{RefreshLayout.class},void.class);

        }else{
        pageHelper.advance();
        loadPage(2, false, false);
        }
    }

    /**
     * Rewinds the tracker's page and requests code 1 with change false. The list is replaced
     * without the prepareReload/finishReload pair that loadFirstPage uses.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if(PatchProxy.isSupport(new Object[]{refreshLayout},this,changeQuickRedirect,false,5815,new Class[]{RefreshLayout.class},void.class)){
             PatchProxy.accessDispatchVoid(new Object[]{refreshLayout},this,changeQuickRedirect,false,5815,new Class[]{RefreshLayout.class},void.class);

        }else{
        pageHelper.clearState();
        loadPage(1, false, false);
        }
    }

    /**
     * Only marks the filter as stale; the options are fetched again on the next initData.
     */
    @Override
    public void onResume() {
        filterPending = true;
    }

    /**
     * Stores the keyword for this and all later requests, rewinds the page and replaces the list
     * with code 3.
     */
    @Override
    public void search(String keyword) {
        if(PatchProxy.isSupport(new Object[]{keyword},this,changeQuickRedirect,false,5814,new Class[]{String.class},void.class)){
             PatchProxy.accessDispatchVoid(new Object[]{keyword},this,changeQuickRedirect,false,5814,new Class[]{String.class},void.class);

        }else{
        this.keyword = keyword;
        pageHelper.clearState();
        loadPage(3, false, false);
        }
    }

    @Override
    public void onPause() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,5817,null,void.class)){
             PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,5817,null,void.class);

        }else{
        loadFirstPage();
        }
    }

    /**
     * Adding starts from selecting a contract and project, with page_type 3 and contract_type 2.
     */
    @Override
    public void loadData() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,5810,null,void.class)){
             PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,5810,null,void.class);

        }else{
        Intent intent = new Intent(context, SelectContractAndProjectActivity.class);
        intent.putExtra("page_type", 3);
        intent.putExtra("contract_type", 2);
        context.startActivity(intent);
        }
    }

    // Static accessors used by the filter observer and its dialog listener.

    public static Adapter getAdapter(ChangeListCompanyPresenter presenter) {
        return presenter.adapter;
    }

    public static DeleteDialog getDeleteDialog(ChangeListCompanyPresenter presenter) {
        return presenter.deleteDialog;
    }

    /**
     * Each setter stores the value and returns it.
     */
    public static DeleteDialog setDeleteDialog(ChangeListCompanyPresenter presenter, DeleteDialog deleteDialog) {
        presenter.deleteDialog = deleteDialog;
        return deleteDialog;
    }

    /**
     * Called from the delete-success callback. It goes through loadFirstPage so that the reload
     * pairs prepareReload with finishReload.
     */
    public static void resetAndLoad(ChangeListCompanyPresenter presenter) {
        if(PatchProxy.isSupport(new Object[]{presenter},null,changeQuickRedirect,true,5825,new Class[]{ChangeListCompanyPresenter.class},void.class)){
             PatchProxy.accessDispatchVoid(new Object[]{presenter},null,changeQuickRedirect,true,5825,new Class[]{ChangeListCompanyPresenter.class},void.class);

        }else{
        presenter.loadFirstPage();
        }
    }

    public static boolean getCanEdit(ChangeListCompanyPresenter presenter) {
        return presenter.canEdit;
    }

    public static List getFilterChildren(ChangeListCompanyPresenter presenter) {
        return presenter.filterChildren;
    }

    public static List setFilterChildren(ChangeListCompanyPresenter presenter, List filterChildren) {
        presenter.filterChildren = filterChildren;
        return filterChildren;
    }

    public static boolean isAllTime(ChangeListCompanyPresenter presenter) {
        return presenter.isAllTime;
    }

    public static boolean setAllTime(ChangeListCompanyPresenter presenter, boolean isAllTime) {
        presenter.isAllTime = isAllTime;
        return isAllTime;
    }

    public static long getStartTime(ChangeListCompanyPresenter presenter) {
        return presenter.startTime;
    }

    public static long setStartTime(ChangeListCompanyPresenter presenter, long startTime) {
        presenter.startTime = startTime;
        return startTime;
    }

    public static long getEndTime(ChangeListCompanyPresenter presenter) {
        return presenter.endTime;
    }

    public static long setEndTime(ChangeListCompanyPresenter presenter, long endTime) {
        presenter.endTime = endTime;
        return endTime;
    }

    public static int setContractClassifyId(ChangeListCompanyPresenter presenter, int contractClassifyId) {
        presenter.contractClassifyId = contractClassifyId;
        return contractClassifyId;
    }

    /**
     * Bridge to findChildId, used when the filter is confirmed. filter holds the checked
     * children and parentId is the parent id to match.
     */
    public static int resolveChildId(ChangeListCompanyPresenter presenter, List filter, int parentId) {
         if(PatchProxy.isSupport(new Object[]{presenter, filter,parentId},null,changeQuickRedirect,true,5822,new Class[]{ChangeListCompanyPresenter.class,List.class,int.class},int.class)){
            return  (int)PatchProxy.accessDispatch(new Object[]{presenter, filter,parentId},null,changeQuickRedirect,true,5822,new Class[]{ChangeListCompanyPresenter.class,List.class,int.class},int.class);

         }else{
            return presenter.findChildId(filter,  parentId);
         }
    }

    public static ScrollTracker getPageHelper(ChangeListCompanyPresenter presenter) {
        return presenter.pageHelper;
    }

    /**
     * Used by the error-reload callback and by the filter confirm listener. The caller must set
     * the tracker's page before calling.
     */
    public static void requestPage(ChangeListCompanyPresenter presenter, int page, Object tag, boolean change) {
        if(PatchProxy.isSupport(new Object[]{presenter, page, tag,change},null,changeQuickRedirect,true,5823,new Class[]{ChangeListCompanyPresenter.class,int.class,Object.class,boolean.class},void.class)){
             PatchProxy.accessDispatchVoid(new Object[]{presenter, page, tag,change},null,changeQuickRedirect,true,5823,new Class[]{ChangeListCompanyPresenter.class,int.class,Object.class,boolean.class},void.class);

        }else{
        presenter.loadPage(page, tag, change);
        }
    }

    public static FilterStatusAndTimeDialog getFilterDialog(ChangeListCompanyPresenter presenter) {
        return presenter.filterDialog;
    }

    public static FilterStatusAndTimeDialog setFilterDialog(ChangeListCompanyPresenter presenter, FilterStatusAndTimeDialog filterDialog) {
        presenter.filterDialog = filterDialog;
        return filterDialog;
    }

    public static Context getContext(ChangeListCompanyPresenter presenter) {
        return presenter.context;
    }

    public static RefreshContract.RefreshView getView(ChangeListCompanyPresenter presenter) {
        return presenter.view;
    }

    /**
     * Bridge from the request callback to renderList. page is the page code and changeFilter the
     * change flag.
     */
    public static void renderPage(ChangeListCompanyPresenter presenter, int page, List data, boolean changeFilter) {
      if(PatchProxy.isSupport(new Object[]{presenter, page, data,changeFilter},null,changeQuickRedirect,true,5824,new Class[]{ChangeListCompanyPresenter.class,int.class,List.class,boolean.class},void.class)){
        PatchProxy.accessDispatchVoid(new Object[]{presenter, page, data,changeFilter},null,changeQuickRedirect,true,5824,new Class[]{ChangeListCompanyPresenter.class,int.class,List.class,boolean.class},void.class);

      }else{
        presenter.renderList(page, data, changeFilter);
      }
    }
}
