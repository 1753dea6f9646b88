/*
 * Drives a paged list of contract handover (交底) records for one project and lets the user filter,
 * search, open, edit and delete them. start() runs from the constructor and sets up permissions,
 * the title and the pager. After that, every fetch goes through loadPage, which POSTs the current
 * filters with pager-supplied paging values and hands the rows to renderList. Filter state
 * (classifyId, date range, keyword, checked children) lives in fields that the filter dialog's
 * confirm listener overwrites before reloading. The pageType passed along decides whether rows are
 * appended (2) or replace the list, and adapter listeners open detail or edit screens or delete a
 * record and then call refresh().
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
import com.valsario.jianyitong.model.contract.project.HandoverProject;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.ui.contract.claimant.SelectContractAndProjectActivity;
import com.valsario.jianyitong.ui.contract.filter.CheckedFilterCollector;
import com.valsario.jianyitong.ui.contract.filter.ContractFilterProvider;
import com.valsario.jianyitong.ui.contract.filter.ContractRequests;
import com.valsario.jianyitong.ui.contract.handover.ContractHandoverDetailActivity;
import com.valsario.jianyitong.ui.contract.handover.ContractHandoverEditActivity;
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

//交底-项目列表
public class HandoverListProjectPresenter implements RefreshContract.RefreshPresenter {
    /**
     * Read by every PatchProxy.isSupport guard in this class. When a guard reports support, the
     * call is forwarded through PatchProxy and the method's own body is skipped, which is why each
     * method starts with the same two-step check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RefreshContract.RefreshView view;
    private Context context;

    /**
     * Only its name is used, as the screen title in start().
     */
    private ContractStage stage;

    /**
     * Contract classification filter. The value 0 means no filter, so loadPage leaves out
     * contractClassifyId. It is recomputed on each filter confirm from the checked child whose
     * parentId is -1.
     */
    private int classifyId = 0;
    /**
     * While true, loadPage sends no date range, and startDate/endDate are kept only so the dialog
     * can be restored with them.
     */
    private boolean noDateFilter = true;
    /**
     * Epoch milliseconds. Both this and endDate default to the moment the presenter is built,
     * until a filter confirm overwrites them.
     */
    private long startDate = new Date().getTime();
    private long endDate = new Date().getTime();
    /**
     * Search text. loadPage sends it as contractContext only when CommonUtils.isEmptyString says
     * it is not empty, so the initial "" adds no parameter.
     */
    private String keyword = "";


    /**
     * Null until the first filter fetch completes. Afterwards initData reuses it as long as
     * filterPending stays false.
     */
    private FilterStatusAndTimeDialog filterDialog;
    /**
     * onResume sets this, and initData clears it just before it fetches the filter data again.
     */
    private boolean filterPending; // 标记是否需要重新获取筛选数据
    /**
     * Checked filter children, fed back into the dialog on every show. They are first taken from
     * the fetched data and then replaced by each confirm.
     */
    private List<FilterStatusBean.FilterChild> filterChildren;
    /**
     * Created lazily by the first renderList call. Every later render appends to it or replaces
     * its data.
     */
    private Adapter adapter;
    /**
     * Supplies pageIndex and pageSize for every request and the saved scroll position. It must
     * exist before any loadPage call.
     */
    private ScrollTracker pager;

    /**
     * Both flags are read from PermissionManager once in start(). A permission that changes later
     * is not picked up by this presenter.
     */
    private boolean canEdit;
    private boolean canDelete;
    /**
     * Holds the dialog from the most recent long-press. The delete callbacks report through this
     * field, so they always talk to the latest dialog.
     */
    private DeleteDialog deleteDialog;
    /**
     * Used as the path segment of the list URL and passed as an extra to the add, detail and edit
     * screens.
     */
    private int projectId;

    public HandoverListProjectPresenter(RefreshContract.RefreshView refreshView, Context context,
                                        ContractStage stage, int projectId) {
        this.view = refreshView;
        this.context = context;
        this.stage = stage;
        this.projectId = projectId;
        // Runs last because start() reads view and stage, which are assigned above. It also
        // creates the pager that every later load depends on.
        start();
    }

    private void start() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6054, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 6054, null, Void.TYPE);
            return;
        }
        // Permission keys for editing and deleting handover records. canEdit also controls the add
        // button and each row's edit label.
        canEdit = PermissionManager.checkPermission("project.contract.presentation.edit");
        canDelete = PermissionManager.checkPermission("project.contract.presentation.delete");
        view.setTitle(stage.getName());
        // Passes the add-button label "添加交底" together with canEdit, so users without edit
        // permission are not offered adding.
        view.showStatus("", false, "添加交底", canEdit);

        // The pager is bound to the view's RecyclerView here, before any list data arrives, so
        // save/restore of the scroll position can work on it.
        pager = ScrollTrackers.createDefault();
        pager.setRecyclerView(view.getRecyclerView());
    }

    /**
     * Opens the filter dialog. It reuses the existing dialog unless filterPending is set or no
     * dialog has been built yet, in which case it fetches the filter options first.
     */
    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6047, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 6047, null, Void.TYPE);
            return;
        }
        // Reuse path: the dialog is put back to the stored date range and checked children before
        // showing, so it reflects the filters actually applied.
        if (filterDialog != null && !filterPending) {
            // 已有筛选数据且不需要刷新，直接显示
            filterDialog.restoreState(noDateFilter, startDate, endDate);
            filterDialog.setCheckedChildren(filterChildren);
            filterDialog.show();
        } else {
            // Cleared before the fetch, so the next initData reuses the new dialog unless onResume
            // sets the flag again.
            filterPending = false; // 重置标志位
            // Requests the "合同类型" filter tree under parent -1, passing the current classifyId. The
            // function below wraps each FilterStatusBean into a one-element list, and
            // FilterObserver (parentId -1) builds and shows a fresh dialog from that list.
            ContractFilterProvider.create()
                    .getChangeTypeFilter(context, -1, "合同类型", classifyId)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .map(new Function() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Wraps a single bean because showFilterDialog and the dialog constructor
                        // take a List of FilterStatusBean.
                        public List<FilterStatusBean> wrapInList(FilterStatusBean bean) throws Exception {
                            if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 6065, new Class[]{FilterStatusBean.class}, List.class)) {
                                return (List) PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, 6065, new Class[]{FilterStatusBean.class}, List.class);
                            }
                            List<FilterStatusBean> list = new ArrayList<>();
                            list.add(bean);
                            return list;
                        }

                        @Override
                        public Object apply(Object filter) throws Throwable {
                            if (PatchProxy.isSupport(new Object[]{filter}, this, changeQuickRedirect, false, 6066, new Class[]{Object.class}, Object.class)) {
                                return PatchProxy.accessDispatch(new Object[]{filter}, this, changeQuickRedirect, false, 6066, new Class[]{Object.class}, Object.class);
                            }
                            return wrapInList((FilterStatusBean) filter);
                        }
                    })
                    .subscribe(new FilterObserver(this, context, true, -1));
        }
    }

    /**
     * Starts SelectContractAndProjectActivity with this projectId to add a handover record. The
     * list itself is not reloaded here.
     */
    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6046, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 6046, null, Void.TYPE);
            return;
        }
        //交底
        Intent intent = new Intent(context, SelectContractAndProjectActivity.class);
        intent.putExtra("page_type", 2);
        intent.putExtra("contract_type", 3);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    /**
     * Advances the pager and requests with pageType 2, which renderList appends to the existing
     * rows.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6052, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6052, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        pager.advance();
        loadPage(2, Boolean.FALSE, false);
    }

    /**
     * Clears the pager state and requests with pageType 1, which renderList uses to replace the
     * existing rows.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6051, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6051, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        pager.clearState();
        loadPage(1, Boolean.FALSE, false);
    }

    /**
     * Only marks the filter data as stale. Nothing is fetched until initData next runs.
     */
    @Override
    public void onResume() {
        filterPending = true;
    }

    /**
     * Stores the keyword, which every later loadPage also sends, then clears the pager and loads
     * with pageType 3 so the results replace the current rows.
     */
    @Override
    public void search(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 6050, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key}, this, changeQuickRedirect, false, 6050, new Class[]{String.class}, Void.TYPE);
            return;
        }
        keyword = key;
        pager.clearState();
        loadPage(3, Boolean.FALSE, false);
    }

    /**
     * Delegates to refresh(), which saves the scroll position and reloads with pageType 1.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6053, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 6053, null, Void.TYPE);
            return;
        }
        refresh();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Initial load. It is the only caller that passes the view's real error view instead of a
     * Boolean, so a failure here is reported through that view.
     */
    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6048, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 6048, null, Void.TYPE);
            return;
        }
        loadPage(0, view.getErrorView(), false);
    }

    /**
     * Returns the id of the first child whose parentId matches, or 0 when none does. Example:
     * children [{id 7, parentId -1}, {id 9, parentId 4}] with parentId -1 gives 7. An empty list
     * gives 0, which turns the classification filter off.
     */
    private int findChildId(List<FilterStatusBean.FilterChild> filterChildren, int parentId) {
        if (PatchProxy.isSupport(new Object[]{filterChildren, new Integer(parentId)}, this, changeQuickRedirect, false, 6049, new Class[]{List.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{filterChildren, new Integer(parentId)}, this, changeQuickRedirect, false, 6049, new Class[]{List.class, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        for (FilterStatusBean.FilterChild child : filterChildren) {
            if (child.getParentId() == parentId) {
                return child.getId();
            }
        }
        return 0;
    }

    /**
     * Receives the fetched filter data, builds a new dialog from it and stores the dialog and its
     * checked children in the outer presenter's fields.
     */
    class FilterObserver extends BaseLoadingObserver {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Presenter whose context builds the dialog and which the confirm listener passes on to
         * findFilterId and reloadPage.
         */
        final HandoverListProjectPresenter presenter;
        /**
         * Parent id used to pick classifyId out of the checked children on confirm. initData
         * always passes -1.
         */
        final int parentId;

        FilterObserver(HandoverListProjectPresenter presenter, Context context, boolean noError, int parentId) {
            super(context, noError);
            this.presenter = presenter;
            this.parentId = parentId;
        }


        /**
         * A new dialog replaces any earlier one on every fetch. Its initial checked children come
         * from CheckedFilterCollector, not from the previously stored filterChildren.
         */
        public void showFilterDialog(List<FilterStatusBean> data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6062, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6062, new Class[]{List.class}, Void.TYPE);
                return;
            }
            filterDialog = new FilterStatusAndTimeDialog(presenter.context, data, new FilterConfirmListener(this));
            filterChildren = CheckedFilterCollector.create().getCheckedChildren(data);
            filterDialog.restoreState(noDateFilter, startDate, endDate);
            filterDialog.setCheckedChildren(filterChildren);
            filterDialog.show();
        }

        @Override
        public void onNext(Object data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6063, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6063, new Class[]{Object.class}, Void.TYPE);
                return;
            }
            showFilterDialog((List<FilterStatusBean>) data);
        }

        /**
         * Applies a confirmed filter selection to the presenter and reloads the list from a
         * cleared pager.
         */
        class FilterConfirmListener implements FilterStatusAndTimeDialog.FilterConfirmListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            final FilterObserver observer;

            FilterConfirmListener(FilterObserver observer) {
                this.observer = observer;
            }

            @Override
            public void onConfirm(List<FilterStatusBean.FilterChild> checkedChildren, boolean noDate, long startDate, long endDate) {
                if (PatchProxy.isSupport(new Object[]{checkedChildren, new Boolean(noDate), new Long(startDate), new Long(endDate)}, this, changeQuickRedirect, false, 6064, new Class[]{List.class, Boolean.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{checkedChildren, new Boolean(noDate), new Long(startDate), new Long(endDate)}, this, changeQuickRedirect, false, 6064, new Class[]{List.class, Boolean.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // The stored selection is what initData restores into the dialog next time it is
                // reused.
                filterChildren = checkedChildren;
                noDateFilter = noDate;
                // The qualified names are needed because the startDate and endDate parameters
                // shadow the presenter's fields.
                HandoverListProjectPresenter.this.startDate = startDate;
                HandoverListProjectPresenter.this.endDate = endDate;
                // Example: checked children [{id 12, parentId -1}] give classifyId 12. With no
                // child under -1, classifyId becomes 0 and contractClassifyId is dropped from
                // later requests.
                classifyId = findFilterId(presenter, checkedChildren, observer.parentId);
                pager.clearState();
                // pageType 3 makes renderList replace the rows. Boolean.TRUE is forwarded as the
                // error view to CustomJsonCallBack.
                reloadPage(presenter, 3, Boolean.TRUE, false);
            }
        }
    }

    /**
     * Shows one page of rows and then toggles the empty view. The first call builds the adapter
     * and all its listeners. Later calls append the rows when pageType is 2 and replace them
     * otherwise.
     */
    private void renderList(int pageType, List<HandoverProject.ContractPresentationListBean> contractList, boolean scrollTop) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageType), contractList, new Boolean(scrollTop)}, this, changeQuickRedirect, false, 6056, new Class[]{Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageType), contractList, new Boolean(scrollTop)}, this, changeQuickRedirect, false, 6056, new Class[]{Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // On this first call the list becomes the adapter's data whatever pageType is, so an
        // initial pageType 2 does not append.
        if (adapter == null) {
            RecyclerView recyclerView = view.getRecyclerView();
            adapter = new Adapter(contractList);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6071, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6071, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Reads the row from the presenter's adapter field, since the callback's
                    // adapter parameter hides it.
                    HandoverProject.ContractPresentationListBean entity = (HandoverProject.ContractPresentationListBean) HandoverListProjectPresenter.this.adapter.getItem(position);
                    Intent intent = new Intent(HandoverListProjectPresenter.this.context, ContractHandoverDetailActivity.class);
                    intent.putExtra("projectId", entity.getProjectId());
                    intent.putExtra("stageName", entity.getPresentationId());
                    intent.putExtra("contractId", entity.getContractId());
                    HandoverListProjectPresenter.this.context.startActivity(intent);
                }
            });
            // The long-press listener is only attached if canDelete was true in start(), and this
            // branch runs once, when the adapter is built.
            if (canDelete) {
                adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6072, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6072, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
                        }
                        final HandoverProject.ContractPresentationListBean entity = (HandoverProject.ContractPresentationListBean) HandoverListProjectPresenter.this.adapter.getItem(position);
                        // Each long-press creates a new dialog and stores it in deleteDialog,
                        // which the result callbacks below report to.
                        deleteDialog = new DeleteDialog(context, new DeleteDialog.DeleteCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            @Override
                            public void onConfirm() {
                                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6073, null, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 6073, null, Void.TYPE);
                                    return;
                                }
                                // Sends the record's presentation id and project id. The consumer
                                // below reports failures and the observer reports success.
                                ContractRequests.newInstance()
                                        .deletePresentationRecord(entity.getPresentationId(), entity.getProjectId())
                                        .doOnError(new Consumer() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            // Any error only switches the dialog to its failure
                                            // state. The list is not reloaded.
                                            public void handleError(Throwable throwable) throws Exception {
                                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 6076, new Class[]{Throwable.class}, Void.TYPE)) {
                                                    PatchProxy.accessDispatchVoid(new Object[]{throwable}, this, changeQuickRedirect, false, 6076, new Class[]{Throwable.class}, Void.TYPE);
                                                    return;
                                                }
                                                deleteDialog.showDeleteFailed();
                                            }

                                            @Override
                                            public void accept(Object error) throws Throwable {
                                                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 6077, new Class[]{Object.class}, Void.TYPE)) {
                                                    PatchProxy.accessDispatchVoid(new Object[]{error}, this, changeQuickRedirect, false, 6077, new Class[]{Object.class}, Void.TYPE);
                                                    return;
                                                }
                                                // The emitted object is cast to Throwable and handed
                                                // to handleError.
                                                handleError((Throwable) error);
                                            }
                                        })
                                        .subscribe(new BaseLoadingObserver(context, true) {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            // Marks the deletion as done and reloads the list via
                                            // refresh(), which saves the scroll position and
                                            // restores it after the reload.
                                            public void onSuccess(BaseResultModel model) {
                                                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 6074, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                                                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 6074, new Class[]{BaseResultModel.class}, Void.TYPE);
                                                    return;
                                                }
                                                deleteDialog.showSuccess();
                                                refreshPresenter(HandoverListProjectPresenter.this);
                                            }

                                            @Override
                                            public void onNext(Object result) {
                                                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 6075, new Class[]{Object.class}, Void.TYPE)) {
                                                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 6075, new Class[]{Object.class}, Void.TYPE);
                                                    return;
                                                }
                                                onSuccess((BaseResultModel) result);
                                            }
                                        });
                            }
                        });
                        deleteDialog.show();
                        // Returning true consumes the long-press, so the row's normal click does
                        // not also open the detail screen.
                        return true;
                    }
                });
            }
            // Receives taps on tv_edit, which bindItem registers as a child click view and shows
            // only when canEdit is true.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6078, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6078, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    HandoverProject.ContractPresentationListBean entity = (HandoverProject.ContractPresentationListBean) HandoverListProjectPresenter.this.adapter.getItem(position);
                    Intent intent = new Intent(HandoverListProjectPresenter.this.context, ContractHandoverEditActivity.class);
                    intent.putExtra("projectId",entity.getProjectId());
                    intent.putExtra("contractId", entity.getContractId());
                    intent.putExtra("presentation_id", entity.getPresentationId());
                    // is_add=false tells ContractHandoverEditActivity that it is editing an
                    // existing record, identified by the ids above.
                    intent.putExtra("is_add", false);
                    HandoverListProjectPresenter.this.context.startActivity(intent);
                }
            });
            // 为交底的编辑标签添加点击
        } else {
            // 2: 加载更多，追加数据
            if (pageType == 2) {
                adapter.addData(contractList);
            } else {
                adapter.setNewData(contractList);
            }
        }
        // Set only by refresh(). It restores the position that refresh saved before the request.
        if (scrollTop) {
            pager.restoreScrollPosition();
        }
        // Checks the adapter's total count after the update. An empty appended page leaves the
        // empty view hidden as long as earlier rows remain.
        view.getEmptyView().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads with pageType 1 after applyMultiplier and saveScrollPosition, so renderList can
     * restore the saved scroll position once rows arrive. onPause and a successful delete both use
     * it.
     */
    private void refresh() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6057, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 6057, null, Void.TYPE);
            return;
        }
        // Runs before the request because loadPage reads the pager's current value and multiplier
        // when it builds the paging parameters.
        pager.applyMultiplier();
        pager.saveScrollPosition();
        loadPage(1, Boolean.FALSE, true);
    }

    /**
     * Builds the POST for the project's handover list from the current filter fields and the
     * pager. pageType and scrollTop are passed on unchanged to renderList, and errorView goes to
     * CustomJsonCallBack and is reused by the reload button.
     */
    private void loadPage(int pageType, Object errorView, boolean scrollTop) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageType), errorView, new Boolean(scrollTop)}, this, changeQuickRedirect, false, 6055, new Class[]{Integer.TYPE, Object.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageType), errorView, new Boolean(scrollTop)}, this, changeQuickRedirect, false, 6055, new Class[]{Integer.TYPE, Object.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        // Both dates are formatted by CommonUtils.formatDateIso and are sent only when a date
        // filter is active.
        if (!noDateFilter) {
            params.put("startDateStr", CommonUtils.formatDateIso(startDate));
            params.put("endDateStr", CommonUtils.formatDateIso(endDate));
        }
        if (classifyId != 0) {
            params.put("contractClassifyId", classifyId);
        }
        if (!CommonUtils.isEmptyString(keyword)) {
            params.put("contractContext", keyword);
        }

        // pageIndex and pageSize come from the pager at the moment the call is made, not when the
        // response arrives. Tagging with the context groups the request under that context in
        // OkGo.
        OkGo.<HandoverProject>post(ApiUrls.buildProjectUrl(ApiUrls.contractPresentationListUrl, String.valueOf(projectId)))
                .tag(context)
                .params("pageIndex", pager.getMultiplier())
                .params("pageSize", pager.getCurrentValue())
                .params(params)
                .execute(new CustomJsonCallBack<HandoverProject>(context, errorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 6069, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 6069, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        CommonUtils.showWarningToast(HandoverListProjectPresenter.this.context, message);
                        RefreshHelper.finishFailed(HandoverListProjectPresenter.this.view.getRefreshLayout(), pageType, pager);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6067, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6067, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(view);
                        reloadPage(HandoverListProjectPresenter.this, pageType, errorView, scrollTop);
                    }

                    @Override
                    public void onDataReceived(HandoverProject data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6070, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6070, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleProject(data);
                    }


                    public void handleProject(HandoverProject handoverProject) {
                        if (PatchProxy.isSupport(new Object[]{handoverProject}, this, changeQuickRedirect, false, 6068, new Class[]{HandoverProject.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{handoverProject}, this, changeQuickRedirect, false, 6068, new Class[]{HandoverProject.class}, Void.TYPE);
                            return;
                        }
                        // First updates the refresh layout's loading state from the response's
                        // page info and pageType, then renders the rows.
                        RefreshHelper.finishLoadingByPage(HandoverListProjectPresenter.this.view.getRefreshLayout(), handoverProject.getPage(), pageType);
                        renderPage(HandoverListProjectPresenter.this, pageType, handoverProject.getContractPresentationList(), scrollTop);
                    }
                });
    }

    /**
     * Static forwarders used by the inner classes. Each one only calls the matching instance
     * method on the given presenter.
     */
    private static int findFilterId(HandoverListProjectPresenter presenter, List<FilterStatusBean.FilterChild> filterChildren, int parentId) {
        if (PatchProxy.isSupport(new Object[]{presenter, filterChildren, new Integer(parentId)}, null, changeQuickRedirect, true, 6058, new Class[]{HandoverListProjectPresenter.class, List.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{presenter, filterChildren, new Integer(parentId)}, null, changeQuickRedirect, true, 6058, new Class[]{HandoverListProjectPresenter.class, List.class, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        return presenter.findChildId(filterChildren, parentId);
    }

    private static void reloadPage(HandoverListProjectPresenter presenter, int pageType, Object errorView, boolean scrollTop) {
        if (PatchProxy.isSupport(new Object[]{presenter, new Integer(pageType), errorView, new Boolean(scrollTop)}, null, changeQuickRedirect, true, 6059, new Class[]{HandoverListProjectPresenter.class, Integer.TYPE, Object.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{presenter, new Integer(pageType), errorView, new Boolean(scrollTop)}, null, changeQuickRedirect, true, 6059, new Class[]{HandoverListProjectPresenter.class, Integer.TYPE, Object.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        presenter.loadPage(pageType, errorView, scrollTop);
    }

    private static void renderPage(HandoverListProjectPresenter presenter, int pageType, List<HandoverProject.ContractPresentationListBean> contractList, boolean scrollTop) {
        if (PatchProxy.isSupport(new Object[]{presenter, new Integer(pageType), contractList, new Boolean(scrollTop)}, null, changeQuickRedirect, true, 6060, new Class[]{HandoverListProjectPresenter.class, Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{presenter, new Integer(pageType), contractList, new Boolean(scrollTop)}, null, changeQuickRedirect, true, 6060, new Class[]{HandoverListProjectPresenter.class, Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        presenter.renderList(pageType, contractList, scrollTop);
    }

    private static void refreshPresenter(HandoverListProjectPresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, 6061, new Class[]{HandoverListProjectPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{presenter}, null, changeQuickRedirect, true, 6061, new Class[]{HandoverListProjectPresenter.class}, Void.TYPE);
            return;
        }
        presenter.refresh();
    }

    /**
     * Read by the adapter for every row, so it reflects the permission captured in start().
     */
    private static boolean isCanEdit(HandoverListProjectPresenter presenter) {
        return presenter.canEdit;
    }

    /**
     * Binds each handover record to adapter_contract_handover_list. BaseQuickAdapter calls convert
     * per row, and convert delegates to bindItem.
     */
    private class Adapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Adapter(@Nullable List<HandoverProject.ContractPresentationListBean> data) {
            super(R.layout.adapter_contract_handover_list, data);
        }

        /**
         * Fills one row: it hides the project-name block, shows the edit label only with edit
         * permission, and sets contract, date, classification, people and content texts.
         */
        protected void bindItem(BaseViewHolder holder, HandoverProject.ContractPresentationListBean item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 6079, new Class[]{BaseViewHolder.class, HandoverProject.ContractPresentationListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 6079, new Class[]{BaseViewHolder.class, HandoverProject.ContractPresentationListBean.class}, Void.TYPE);
                return;
            }
            // In BaseViewHolder, setGone(id, false) sets the view to GONE. Passing canEdit
            // therefore shows tv_edit only for users who may edit.
            BaseViewHolder triggerView = holder.setGone(R.id.lly_project_name, false)
                    .setGone(R.id.tv_edit, isCanEdit(HandoverListProjectPresenter.this));
            // Without this registration, taps on tv_edit would never reach the presenter's
            // OnItemChildClickListener.
            triggerView.addOnClickListener(R.id.tv_edit);
            BaseViewHolder bindContract = triggerView.setText(R.id.tv_contract_number, item.getContractCode());
            // The presentation date is formatted with dots by CommonUtils.formatDateDotted and
            // prefixed with the label "交底日期：".
            BaseViewHolder textTrigger = bindContract.setText(R.id.tv_contract_date, "交底日期：" + CommonUtils.formatDateDotted(item.getPresentationDate()))
                    .setText(R.id.tv_contract_name, item.getContractName());
            textTrigger.setText(R.id.tv_contract_type, item.getContractClassifyName());
            holder.setText(R.id.tv_handover_people, item.getPresentationUserName());
            holder.setText(R.id.tv_receiver_person, item.getReceiveUserName());
            holder.setText(R.id.tv_handover_description, item.getPresentationContent());
        }

        /**
         * The adapter is raw-typed, so each item arrives as Object and is cast back to the record
         * type before binding.
         */
        @Override
        protected void convert(BaseViewHolder viewHolder, Object item) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 6080, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 6080, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindItem(viewHolder, (HandoverProject.ContractPresentationListBean) item);
        }
    }
}
