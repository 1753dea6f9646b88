/*
 * Backs a contract list screen: it pages contracts from the server into a RecyclerView and opens
 * detail, edit, create and classification screens from taps and toolbar actions. Every fetch goes
 * through requestContracts, which builds its POST parameters from the shared filter fields
 * (classify id, status, warning status, time range, search key) and from the ScrollTracker paging
 * state, then passes the response to bindContracts. How the list is merged depends on the load
 * type: 2 appends, and any other type replaces. The filter fields are written by
 * FilterChangeListener through the static accessors. start() must run before any request because
 * it creates pageHelper, and the constructor calls it.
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
import com.lzy.okgo.request.PostRequest;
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
import com.valsario.jianyitong.model.contract.ContractBean;
import com.valsario.jianyitong.model.contract.ContractStage;
import com.valsario.jianyitong.model.contract.project.ArchivesProject;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.ui.contract.archives.ArchivesCreateContractActivity;
import com.valsario.jianyitong.ui.contract.archives.ClassificationManagerActivity;
import com.valsario.jianyitong.ui.contract.archives.ContractClassificationDetialActivity;
import com.valsario.jianyitong.ui.contract.filter.ContractFilterProvider;
import com.valsario.jianyitong.ui.contract.filter.ContractRequests;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.auth.ScrollTracker;
import com.valsario.jianyitong.util.auth.ScrollTrackers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function3;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ArchivesListAllPresenter implements RefreshContract.RefreshPresenter
{
    /**
     * Checked by every PatchProxy.isSupport guard in this class; when it reports a patch,
     * accessDispatch runs the patch in place of the body, and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Binds one ContractBean per row of adapter_contract_archives_list; the tv_edit child is wired
     * here so that its taps reach the presenter's child-click listener.
     */
    private static class Adapter extends BaseQuickAdapter
    {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Adapter(@Nullable List data)
        {
            super(R.layout.adapter_contract_archives_list, data);
        }

        /**
         * Fills every text view of the row from the bean; the date label is prefixed with a fixed
         * "signing date" caption.
         */
        protected void bindContractItem(BaseViewHolder helper, ContractBean item)
        {
            if (PatchProxy.isSupport(new Object[] { helper, item }, this, changeQuickRedirect, false, 5635, new Class[] { BaseViewHolder.class, ContractBean.class }, void.class))
            {
                PatchProxy.accessDispatchVoid(new Object[] { helper, item }, this, changeQuickRedirect, false, 5635, new Class[] { BaseViewHolder.class, ContractBean.class }, void.class);
                return;
            }
            // Without this registration, setOnItemChildClickListener in bindContracts would never
            // fire for the edit button.
            helper.addOnClickListener(R.id.tv_edit);

            helper.setText(R.id.tv_contract_number,"")
                    .setText(R.id.tv_contract_date,"签订日期："+item.getRetSignDate())
                    .setText(R.id.tv_project_name,item.getProjectName())
                    .setText(R.id.tv_status,item.getContractStatusText())
                    .setText(R.id.tv_contract_name,item.getContractName())
                    .setText(R.id.tv_contract_type,item.getContractClassifyName())
                    .setText(R.id.tv_party_A,item.getFirstParty())
                    .setText(R.id.tv_party_B,item.getSecondParty())
                  .setText(R.id.tv_contract_funds, CommonUtils.formatGroupedAmountOpt(item.getContractAmount()))
                    .setText(R.id.tv_warning_text,item.getContractWarningTypeName());
        }

        /**
         * Casts every item to ContractBean, so the adapter's data must only ever hold ContractBean
         * instances or binding throws ClassCastException.
         */
        @Override
        protected void convert(BaseViewHolder helper, Object item)
        {
            if (PatchProxy.isSupport(new Object[] { helper, item }, this, changeQuickRedirect, false, 5636, new Class[] { BaseViewHolder.class, Object.class }, void.class))
            {
                PatchProxy.accessDispatchVoid(new Object[] { helper, item }, this, changeQuickRedirect, false, 5636, new Class[] { BaseViewHolder.class, Object.class }, void.class);
                return ;
            }
            bindContractItem(helper, (ContractBean) item);
        }
    }

    /**
     * Supplies pageIndex and pageSize for every request and saves or restores the list's scroll
     * position; it is created in start(), so it is non-null once the constructor returns.
     */
    private ScrollTracker pageHelper;

    /**
     * The static accessors below let the anonymous callbacks here, and FilterStatusObserver and
     * FilterChangeListener, read and write this presenter's private state; each setter returns the
     * value it stored.
     */
    public static RefreshContract.RefreshView getView(ArchivesListAllPresenter archivesListAllPresenter) {
        return archivesListAllPresenter.view;
    }

    public static void bindContractsOf(ArchivesListAllPresenter archivesListAllPresenter, int loadType, List<ContractBean> contracts, boolean restoreScroll) {
        if (PatchProxy.isSupport(new Object[]{archivesListAllPresenter, new Integer(loadType), contracts, new Boolean(restoreScroll)}, null, changeQuickRedirect, true, 5616, new Class[]{ArchivesListAllPresenter.class, int.class, List.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{archivesListAllPresenter, new Integer(loadType), contracts, new Boolean(restoreScroll)}, null, changeQuickRedirect, true, 5616, new Class[]{ArchivesListAllPresenter.class, int.class, List.class, boolean.class}, void.class);
            return;
        }
        archivesListAllPresenter.bindContracts(loadType, contracts, restoreScroll);
    }

    public static Adapter getAdapter(ArchivesListAllPresenter archivesListAllPresenter) {
        return archivesListAllPresenter.adapter;
    }

    public static DeleteDialog getDeleteDialog(ArchivesListAllPresenter archivesListAllPresenter) {
        return archivesListAllPresenter.deleteDialog;
    }

    public static DeleteDialog setDeleteDialog(ArchivesListAllPresenter archivesListAllPresenter, DeleteDialog deleteDialog) {
        archivesListAllPresenter.deleteDialog = deleteDialog;
        return deleteDialog;
    }

    public static void reloadAllOf(ArchivesListAllPresenter archivesListAllPresenter) {
        if (PatchProxy.isSupport(new Object[]{archivesListAllPresenter}, null, changeQuickRedirect, true, 5617, new Class[]{ArchivesListAllPresenter.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{archivesListAllPresenter}, null, changeQuickRedirect, true, 5617, new Class[]{ArchivesListAllPresenter.class}, void.class);
            return;
        }
        archivesListAllPresenter.reloadFirstPage();
    }

    /**
     * Created lazily by the first bindContracts call, so it stays null until the first response
     * arrives.
     */
    private Adapter adapter;
    /**
     * A value of 0 for this field and the two below means no filter, and requestContracts then
     * omits the parameter.
     */
    private int contractClassifyId = 0;
    private int contractStatus = 0;
    private int warningStatus = 0;
    /**
     * Only sent when isAllTime is false; both this field and endTime start at the construction
     * time.
     */
    private long startTime;
    private long endTime;
    private Context context;
    private String searchKey = "";
    private FilterStatusAndTimeDialog filterDialog;
    /**
     * The checked children from the last confirmed dialog, kept so a reused dialog can be
     * re-checked.
     */
    private List<FilterStatusBean.FilterChild> filterChildren;
    private DeleteDialog deleteDialog;
    private ContractStage stage;
    /**
     * When true, the request carries no startDate or endDate.
     */
    private boolean isAllTime = true;
    /**
     * Set by onResume so that the next initData rebuilds the filter options instead of reusing the
     * cached dialog.
     */
    private boolean forceReload;
    private RefreshContract.RefreshView view;

    /**
     * Stores the view, context and stage and then calls start(), which needs the view to already
     * be assigned.
     */
    public ArchivesListAllPresenter(RefreshContract.RefreshView view, Context activity, ContractStage stage) {
        startTime = new Date().getTime();
        endTime = new Date().getTime();
        this.view = view;
        this.context = activity;
        this.stage = stage;
        start();
    }

    /**
     * Puts a fetched page into the list. On the first call it creates the adapter from this page
     * and wires the click, long-click and edit listeners, whatever the load type. Later calls
     * append for type 2 and replace the data otherwise. restoreScroll restores the saved scroll position
     * afterwards. The empty view is toggled last, from the final item count.
     */
    private void bindContracts(int loadType, List<ContractBean> newContracts, boolean restoreScroll) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType), newContracts, new Boolean(restoreScroll)}, this, changeQuickRedirect, false, 5612, new Class[]{int.class, List.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), newContracts, new Boolean(restoreScroll)}, this, changeQuickRedirect, false, 5612, new Class[]{int.class, List.class, boolean.class}, void.class);
            return;
        }
        BaseQuickAdapter adapter = this.adapter;
        if (adapter == null) {
            RecyclerView recyclerView = view.getRecyclerView();
            adapter = new Adapter(newContracts);
            this.adapter = (Adapter) adapter;
            // The layout manager is attached once, together with the adapter, because later pages
            // reuse the same RecyclerView setup.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            ((Adapter) adapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Opens the contract detail screen for the tapped row, passing page_type 3 with
                // the row's contractId and projectId.
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 5627, new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 5627, new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class);
                        return;
                    }
                    Intent intent = new Intent(ArchivesListAllPresenter.getContext(ArchivesListAllPresenter.this), ContractClassificationDetialActivity.class);
                    intent.putExtra("page_type", 3);
                    intent.putExtra("contractId", ((ContractBean) ArchivesListAllPresenter.getAdapter(ArchivesListAllPresenter.this).getData().get(position)).getContractId());
                    intent.putExtra("projectId", ((ContractBean) ArchivesListAllPresenter.getAdapter(ArchivesListAllPresenter.this).getData().get(position)).getProjectId());
                    ArchivesListAllPresenter.getContext(ArchivesListAllPresenter.this).startActivity(intent);
                }
            });
            ((Adapter) adapter).setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // A long press builds a new DeleteDialog and stores it in the presenter field, so
                // the confirm and result callbacks always address the dialog for the latest press.
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 5628, new Class[]{BaseQuickAdapter.class, View.class, int.class}, boolean.class)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 5628, new Class[]{BaseQuickAdapter.class, View.class, int.class}, boolean.class)).booleanValue();
                    }
                    final ContractBean contractBean = (ContractBean) ArchivesListAllPresenter.getAdapter(ArchivesListAllPresenter.this).getItem(position);
                    ArchivesListAllPresenter.setDeleteDialog(ArchivesListAllPresenter.this, new DeleteDialog(ArchivesListAllPresenter.getContext(ArchivesListAllPresenter.this), new DeleteDialog.DeleteCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Sends the request with the contract and project ids of the item read
                        // when the dialog was built; an error marks the
                        // dialog as failed, and a result shows success and reloads.
                        @Override
                        public void onConfirm() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5629, null, void.class)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5629, null, void.class);
                                return;
                            }
                            // Errors reach the Consumer callback passed to doOnError, and results reach the
                            // BaseLoadingObserver passed to subscribe.
                            ContractRequests.newInstance().deleteContractRecord(contractBean.getContractId(), contractBean.getProjectId()).doOnError(new Consumer() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void handleError(Throwable error) throws Exception {
                                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 5632, new Class[]{Throwable.class}, void.class)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{error}, this, changeQuickRedirect, false, 5632, new Class[]{Throwable.class}, void.class);
                                        return;
                                    }
                                    ArchivesListAllPresenter.getDeleteDialog(ArchivesListAllPresenter.this).showDeleteFailed();
                                }

                                @Override
                                public void accept(Object error) throws Throwable {
                                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 5633, new Class[]{Object.class}, void.class)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{error}, this, changeQuickRedirect, false, 5633, new Class[]{Object.class}, void.class);
                                        return;
                                    }
                                    // accept only unwraps the Throwable so that handleError can
                                    // report the failure on the dialog.
                                    handleError((Throwable) error);
                                }
                            }).subscribe(new BaseLoadingObserver(ArchivesListAllPresenter.getContext(ArchivesListAllPresenter.this), true) {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void onSuccess(BaseResultModel baseResultModel) {
                                    if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 5630, new Class[]{BaseResultModel.class}, void.class)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 5630, new Class[]{BaseResultModel.class}, void.class);
                                        return;
                                    }
                                    ArchivesListAllPresenter.getDeleteDialog(ArchivesListAllPresenter.this).showSuccess();
                                    // After a successful delete the list is reloaded from the
                                    // first page, with the scroll position saved and then
                                    // restored.
                                    ArchivesListAllPresenter.reloadAllOf(ArchivesListAllPresenter.this);
                                }

                                @Override
                                public void onNext(Object result) {
                                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 5631, new Class[]{Object.class}, void.class)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 5631, new Class[]{Object.class}, void.class);
                                        return;
                                    }
                                    onSuccess((BaseResultModel) result);
                                }
                            });
                        }
                    }));
                    ArchivesListAllPresenter.getDeleteDialog(ArchivesListAllPresenter.this).show();
                    // Returning true consumes the long press, so the ordinary item click does not
                    // also fire.
                    return true;
                }
            });
            ((Adapter) adapter).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Handles taps on tv_edit, the only child registered in bindContractItem, by
                // opening the create screen in edit mode for that row's contract.
                @Override
                public void onItemChildClick(BaseQuickAdapter bqa, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{bqa, view, new Integer(position)}, this, changeQuickRedirect, false, 5634, new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{bqa, view, new Integer(position)}, this, changeQuickRedirect, false, 5634, new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class);
                        return;
                    }
                    Intent intent = new Intent(ArchivesListAllPresenter.getContext(ArchivesListAllPresenter.this), ArchivesCreateContractActivity.class);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("contractId", ((ContractBean) ArchivesListAllPresenter.getAdapter(ArchivesListAllPresenter.this).getData().get(position)).getContractId());
                    intent.putExtra("page_type", 3);
                    ArchivesListAllPresenter.getContext(ArchivesListAllPresenter.this).startActivity(intent);
                }
            });
        } else if (loadType == 2) {
            // type 2 appends the next page, any other type replaces the list
            adapter.addData(newContracts);
        } else {
            adapter.setNewData(newContracts);
        }
        if (restoreScroll) {
            // Restores the position saved by reloadFirstPage, so a full reload does not jump the
            // list back to the top.
            this.pageHelper.restoreScrollPosition();
        }
        // The empty view shows only when the adapter holds no rows.
        view.getEmptyView().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the id of the first checked child whose parentId equals the group id i, or 0 when
     * none matches. For example, with children [(parentId -2, id 5)], i = -2 yields 5, while i =
     * -1 yields 0, which means that group is unfiltered.
     */
    private int findChildId(List<FilterStatusBean.FilterChild> list, int i) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, 5605, new Class[]{List.class, int.class}, int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, 5605, new Class[]{List.class, int.class}, int.class)).intValue();
        }
        for (FilterStatusBean.FilterChild filterChild : list) {
            if (filterChild.getParentId() == i) {
                return filterChild.getId();
            }
        }
        return 0;
    }

    /**
     * Used after a delete and from onPause. It updates the tracker's multiplier and saves the
     * scroll position before a type-1 request with restoreScroll true.
     */
    private void reloadFirstPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5613, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5613, null, void.class);
            return;
        }
        this.pageHelper.applyMultiplier();
        this.pageHelper.saveScrollPosition();
        requestContracts(1, false, true);
    }

    /**
     * loadType picks how bindContracts merges the page and also goes to RefreshHelper. param is
     * handed unchanged to CustomJsonCallBack and re-sent on reload. restoreScroll decides whether
     * the saved position is restored after binding.
     */
    private void requestContracts(int loadType, Object param, boolean restoreScroll) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType), param, new Boolean(restoreScroll)}, this, changeQuickRedirect, false, 5611, new Class[]{int.class, Object.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), param, new Boolean(restoreScroll)}, this, changeQuickRedirect, false, 5611, new Class[]{int.class, Object.class, boolean.class}, void.class);
            return;
        }
        // The optional filter parameters are collected here; the POST below adds pageIndex from
        // pageHelper.getMultiplier() and pageSize from getCurrentValue(), is tagged with the
        // context, and merges these params.
        HttpParams httpParams = new HttpParams();
        // Both dates are sent as a pair and are formatted by CommonUtils.formatDateIso.
        if (!isAllTime) {
            httpParams.put("startDate", CommonUtils.formatDateIso(startTime));
            httpParams.put("endDate", CommonUtils.formatDateIso(endTime));
        }
        if (contractClassifyId != 0) {
            httpParams.put("contractClassifyId", contractClassifyId);
        }
        if (contractStatus != 0) {
            httpParams.put("contractStatus", contractStatus);
        }
        if (warningStatus != 0) {
            httpParams.put("warningStatus", warningStatus);
        }
        // The key is sent only when it is non-empty by CommonUtils.isEmptyString.
        if (!CommonUtils.isEmptyString(searchKey)) {
            httpParams.put("contractContext", searchKey);
        }
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<ArchivesProject>post(ApiUrls.projectContractListUrl).tag(this.context)).params("pageIndex", this.pageHelper.getMultiplier())).params("pageSize", this.pageHelper.getCurrentValue())).params(httpParams)).execute(new CustomJsonCallBack<ArchivesProject>(this.context, param) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 5625, new Class[]{String.class, String.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 5625, new Class[]{String.class, String.class}, void.class);
                    return;
                }
                CommonUtils.showWarningToast(ArchivesListAllPresenter.getContext(ArchivesListAllPresenter.this), msg);
                RefreshHelper.finishFailed(ArchivesListAllPresenter.getView(ArchivesListAllPresenter.this).getRefreshLayout(), loadType, ArchivesListAllPresenter.getPageHelper(ArchivesListAllPresenter.this));
            }

            // Retries with exactly the original loadType, param and restoreScroll, so a retried
            // append still appends.
            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5623, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5623, new Class[]{View.class}, void.class);
                    return;
                }
                super.onReloadClick(view);
                ArchivesListAllPresenter.fetchContracts(ArchivesListAllPresenter.this, loadType, param, restoreScroll);
            }

            @Override
            public void onDataReceived(ArchivesProject data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5626, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5626, new Class[]{Object.class}, void.class);
                    return;
                }
                handleProject(data);
            }

            // The refresh layout is finished first, using the response's page info and the load
            // type, and then the contract list is bound.
            public void handleProject(ArchivesProject archivesProject) {
                if (PatchProxy.isSupport(new Object[]{archivesProject}, this, changeQuickRedirect, false, 5624, new Class[]{ArchivesProject.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{archivesProject}, this, changeQuickRedirect, false, 5624, new Class[]{ArchivesProject.class}, void.class);
                    return;
                }
                RefreshHelper.finishLoadingByPage(ArchivesListAllPresenter.getView(ArchivesListAllPresenter.this).getRefreshLayout(), archivesProject.getPage(), loadType);
                ArchivesListAllPresenter.bindContractsOf(ArchivesListAllPresenter.this, loadType, archivesProject.getContractList(), restoreScroll);
            }
        });
    }

    /**
     * Sets the title from the stage and shows two toolbar actions, "classification management" and
     * "create contract". It then creates the ScrollTracker and attaches it to the view's
     * RecyclerView, which every later request and bind relies on.
     */
    private void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5610, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5610, null, void.class);
            return;
        }
        this.view.setTitle(this.stage.getName());
        this.view.showStatus("分类管理", true, "创建合同", true);
        this.pageHelper = ScrollTrackers.createDefault();
        this.pageHelper.setRecyclerView(this.view.getRecyclerView());
    }

    public static Context getContext(ArchivesListAllPresenter archivesListAllPresenter) {
        return archivesListAllPresenter.context;
    }

    public static FilterStatusAndTimeDialog getFilterDialog(ArchivesListAllPresenter archivesListAllPresenter) {
        return archivesListAllPresenter.filterDialog;
    }

    public static FilterStatusAndTimeDialog setFilterDialog(ArchivesListAllPresenter archivesListAllPresenter, FilterStatusAndTimeDialog filterStatusAndTimeDialog) {
        archivesListAllPresenter.filterDialog = filterStatusAndTimeDialog;
        return filterStatusAndTimeDialog;
    }

    public static List<FilterStatusBean.FilterChild> getFilterChildren(ArchivesListAllPresenter archivesListAllPresenter) {
        return archivesListAllPresenter.filterChildren;
    }

    public static List<FilterStatusBean.FilterChild> setFilterChildren(ArchivesListAllPresenter archivesListAllPresenter, List<FilterStatusBean.FilterChild> list) {
        archivesListAllPresenter.filterChildren = list;
        return list;
    }

    public static boolean isAllTime(ArchivesListAllPresenter archivesListAllPresenter) {
        return archivesListAllPresenter.isAllTime;
    }

    public static boolean setAllTime(ArchivesListAllPresenter archivesListAllPresenter, boolean allTime) {
        archivesListAllPresenter.isAllTime = allTime;
        return allTime;
    }

    public static long getStartTime(ArchivesListAllPresenter archivesListAllPresenter) {
        return archivesListAllPresenter.startTime;
    }

    public static long setStartTime(ArchivesListAllPresenter archivesListAllPresenter, long startTime) {
        archivesListAllPresenter.startTime = startTime;
        return startTime;
    }

    public static long getEndTime(ArchivesListAllPresenter archivesListAllPresenter) {
        return archivesListAllPresenter.endTime;
    }

    public static long setEndTime(ArchivesListAllPresenter archivesListAllPresenter, long endTime) {
        archivesListAllPresenter.endTime = endTime;
        return endTime;
    }

    public static int setContractClassifyId(ArchivesListAllPresenter archivesListAllPresenter, int i) {
        archivesListAllPresenter.contractClassifyId = i;
        return i;
    }

    /**
     * Static bridge to findChildId for FilterChangeListener; it returns 0 when the group has no
     * checked child.
     */
    public static int resolveChildId(ArchivesListAllPresenter archivesListAllPresenter, List<FilterStatusBean.FilterChild> list, int i) {
        if (PatchProxy.isSupport(new Object[]{archivesListAllPresenter, list, new Integer(i)}, null, changeQuickRedirect, true, 5614, new Class[]{ArchivesListAllPresenter.class, List.class, int.class}, int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{archivesListAllPresenter, list, new Integer(i)}, null, changeQuickRedirect, true, 5614, new Class[]{ArchivesListAllPresenter.class, List.class, int.class}, int.class)).intValue();
        }
        return archivesListAllPresenter.findChildId(list, i);
    }

    public static int setContractStatus(ArchivesListAllPresenter archivesListAllPresenter, int i) {
        archivesListAllPresenter.contractStatus = i;
        return i;
    }

    public static int setWarningStatus(ArchivesListAllPresenter archivesListAllPresenter, int i) {
        archivesListAllPresenter.warningStatus = i;
        return i;
    }

    public static ScrollTracker getPageHelper(ArchivesListAllPresenter archivesListAllPresenter) {
        return archivesListAllPresenter.pageHelper;
    }

    /**
     * Static bridge to requestContracts, used by the retry callback and by FilterChangeListener.
     */
    public static void fetchContracts(ArchivesListAllPresenter archivesListAllPresenter, int loadType, Object param, boolean restoreScroll) {
        if (PatchProxy.isSupport(new Object[]{archivesListAllPresenter, new Integer(loadType), param, new Boolean(restoreScroll)}, null, changeQuickRedirect, true, 5615, new Class[]{ArchivesListAllPresenter.class, int.class, Object.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{archivesListAllPresenter, new Integer(loadType), param, new Boolean(restoreScroll)}, null, changeQuickRedirect, true, 5615, new Class[]{ArchivesListAllPresenter.class, int.class, Object.class, boolean.class}, void.class);
            return;
        }
        archivesListAllPresenter.requestContracts(loadType, param, restoreScroll);
    }

    /**
     * Shows the filter dialog. The first time, or after onResume, it loads the three option groups
     * and builds a fresh dialog through FilterStatusObserver. Otherwise it reuses the cached
     * dialog and restores the stored time range and checked children before showing it.
     */
    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5603, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5603, null, void.class);
            return;
        }
        if (this.filterDialog == null || this.forceReload) {
            this.forceReload = false;
            // The group ids -1, -2 and -3 given to the providers are the same parent ids that
            // FilterStatusObserver stores and that findChildId later matches. Each provider also
            // receives the currently selected value of its group.
            Observable.zip(ContractFilterProvider.create().getProjectTypeFilter(this.context, -1, "合同类型", this.contractClassifyId), ContractFilterProvider.create().getContractStatusFilter(this.context, -2, "合同状态", this.contractStatus), ContractFilterProvider.create().getWarningTypeFilter(this.context, -3, "预警状态", this.warningStatus), new Function3() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object apply(Object filterStatusBean, Object filterStatusBean2, Object filterStatusBean3) throws Throwable {
                    if (PatchProxy.isSupport(new Object[]{filterStatusBean, filterStatusBean2, filterStatusBean3}, this, changeQuickRedirect, false, 5622, new Class[]{Object.class, Object.class, Object.class}, Object.class)) {
                        return PatchProxy.accessDispatch(new Object[]{filterStatusBean, filterStatusBean2, filterStatusBean3}, this, changeQuickRedirect, false, 5622, new Class[]{Object.class, Object.class, Object.class}, Object.class);
                    }
                    return combineFilters((FilterStatusBean) filterStatusBean, (FilterStatusBean) filterStatusBean2, (FilterStatusBean) filterStatusBean3);
                }

                // Keeps the order classify, status, warning, which is the order the dialog
                // receives the groups in.
                public List<FilterStatusBean> combineFilters(FilterStatusBean filterStatusBean, FilterStatusBean filterStatusBean2, FilterStatusBean filterStatusBean3) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{filterStatusBean, filterStatusBean2, filterStatusBean3}, this, changeQuickRedirect, false, 5621, new Class[]{FilterStatusBean.class, FilterStatusBean.class, FilterStatusBean.class}, List.class)) {
                        return (List) PatchProxy.accessDispatch(new Object[]{filterStatusBean, filterStatusBean2, filterStatusBean3}, this, changeQuickRedirect, false, 5621, new Class[]{FilterStatusBean.class, FilterStatusBean.class, FilterStatusBean.class}, List.class);
                    }
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(filterStatusBean);
                    arrayList.add(filterStatusBean2);
                    arrayList.add(filterStatusBean3);
                    return arrayList;
                }
            }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FilterStatusObserver(this, this.context, true, -1, -2, -3));
        } else {
            // The dialog is reused, so its state is pushed back from the presenter fields before
            // it is shown.
            this.filterDialog.restoreState(this.isAllTime, this.startTime, this.endTime);
            this.filterDialog.setCheckedChildren(this.filterChildren);
            this.filterDialog.show();
        }
    }

    /**
     * Moves the tracker forward and issues a type-2 request, which bindContracts appends to the
     * current list.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5608, new Class[]{RefreshLayout.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5608, new Class[]{RefreshLayout.class}, void.class);
            return;
        }
        this.pageHelper.advance();
        requestContracts(2, false, false);
    }

    /**
     * Launches ClassificationManagerActivity with projectId -1 and page_type 3; it does not
     * release anything.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5601, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5601, null, void.class);
            return;
        }
        Intent intent = new Intent(this.context, ClassificationManagerActivity.class);
        intent.putExtra("projectId", -1);
        intent.putExtra("page_type", 3);
        this.context.startActivity(intent);
    }

    /**
     * Clears the tracker state and issues a type-1 request, which replaces the list data.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5607, new Class[]{RefreshLayout.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5607, new Class[]{RefreshLayout.class}, void.class);
            return;
        }
        this.pageHelper.clearState();
        requestContracts(1, false, false);
    }

    /**
     * Only raises the flag; the filter options are reloaded lazily on the next initData.
     */
    @Override
    public void onResume() {
        this.forceReload = true;
    }

    /**
     * Stores the key for this and later requests, resets paging, and issues a type-3 request that
     * replaces the list.
     */
    @Override
    public void search(String searchKey) {
        if (PatchProxy.isSupport(new Object[]{searchKey}, this, changeQuickRedirect, false, 5606, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{searchKey}, this, changeQuickRedirect, false, 5606, new Class[]{String.class}, void.class);
            return;
        }
        this.searchKey = searchKey;
        this.pageHelper.clearState();
        requestContracts(3, false, false);
    }

    /**
     * Reloads the first page with the scroll position saved and later restored.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5609, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5609, null, void.class);
            return;
        }
        reloadFirstPage();
    }

    /**
     * Opens the create-contract screen with projectId -1 and page_type 3.
     */
    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5602, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5602, null, void.class);
            return;
        }
        Intent intent = new Intent(this.context, ArchivesCreateContractActivity.class);
        intent.putExtra("page_type", 3);
        intent.putExtra("projectId", -1);
        this.context.startActivity(intent);
    }

    /**
     * Initial load of type 0. The view's error view goes only as the callback param, while the
     * searchKey field used for contractContext stays as it was.
     */
    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5604, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5604, null, void.class);
            return;
        }
        requestContracts(0, this.view.getErrorView(), false);
    }
}
