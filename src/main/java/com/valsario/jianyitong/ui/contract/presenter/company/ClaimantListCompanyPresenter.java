/*
 * Drives the company-side claim list screen: it loads pages of claims from the server, shows them
 * in a list and applies the contract-type, status, date and keyword filters chosen by the user.
 * Every load goes through requestClaimants, which builds the request from the filter fields and
 * the paging state in pageHelper, then hands the reply to showClaimants. showClaimants builds the
 * adapter on the first reply and only swaps or appends rows after that. The filter dialog is built
 * in FilterOptionsSubscriber, and FilterConfirmHandler writes the confirmed choices back through
 * the package-private setters. It then reloads, so these three types share the presenter's filter
 * fields.
 */
package com.valsario.jianyitong.ui.contract.presenter.company;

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
import com.valsario.jianyitong.model.contract.company.ClaimantListCompany;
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
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClaimantListCompanyPresenter implements RefreshContract.RefreshPresenter {
  /**
   * Screen contract the presenter drives; it supplies the recycler view, refresh layout, error
   * view and empty view.
   */
  private RefreshContract.RefreshView view;
  private Context context;
  private ContractStage stage;
  /**
   * Read once in start, so a permission change takes effect only when a new presenter is created.
   */
  private boolean canEdit, canDelete;

  // 逐页加载
  private ScrollTracker pageHelper;
  private FilterStatusAndTimeDialog filterDialog;
  private List<FilterStatusBean.FilterChild> filterChildren;
  private Adapter adapter;
  /**
   * Set by onResume so the next initData rebuilds the filter options from the server instead of
   * reopening the cached dialog.
   */
  private boolean filterStale;

  //筛选参数
  private int contractClassifyId = 0;//合同类型
  private int claimStatus = 0;//状态
  private boolean anyDate = true;//是否不限时间：true-全部,false-选择时间
  /**
   * Used only when anyDate is false; both default to the moment the presenter was created.
   */
  private long startTime = new Date().getTime(), endTime = new Date().getTime();
  private String keyword = "";

  private DeleteDialog deleteDialog;

  public ClaimantListCompanyPresenter(RefreshContract.RefreshView view, Context context, ContractStage stage) {
    this.view = view;
    this.context = context;
    this.stage = stage;
    // Runs during construction, so the view must already return its recycler view here.
    start();
  }

  private void start() {
    // The edit permission gates both the header action and each row's edit button; delete gates
    // the long-press handler.
    canEdit = PermissionManager.checkPermission("company.contract.claim.edit");
    canDelete = PermissionManager.checkPermission("company.contract.claim.delete");
    view.setTitle(stage.getName());
    view.showStatus("", false, "添加索赔", canEdit);
    pageHelper = ScrollTrackers.createDefault();
    pageHelper.setRecyclerView(view.getRecyclerView());
  }

  @Override public void initData() {
    // The first call, or the first after a resume, fetches both filter groups again and builds a
    // fresh dialog; otherwise the cached dialog is reused.
    if (filterDialog == null || filterStale) {
      // Cleared before the asynchronous load starts, so a second call while it is running also
      // takes the fetch branch.
      filterStale = false;
      // The -1 and -2 ids passed here must match the parent ids given to FilterOptionsSubscriber,
      // because findFilterChildId uses them to sort the checked children into type and status.
      Observable.zip(ContractFilterProvider.create().getCompanyTypeFilter(context, -1, "合同类型", contractClassifyId),
          ContractFilterProvider.create().getClaimantFilter(context, -2, "状态", claimStatus),
          new io.reactivex.rxjava3.functions.BiFunction<FilterStatusBean, FilterStatusBean, List<FilterStatusBean>>() {
            // Keeps a fixed order, type group first and status group second, which is the order
            // the dialog receives.
            @Override public List<FilterStatusBean> apply(FilterStatusBean filterClassify, FilterStatusBean projectInfo) throws Exception {
              List<FilterStatusBean> result = new ArrayList<>();
              result.add(filterClassify);
              result.add(projectInfo);
              return result;
            }
          })
          .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
          .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new FilterOptionsSubscriber(this, context, true, -1, -2));
    } else {
      // The dialog is shown again with the last confirmed date mode, range and checked children,
      // so reopening it does not lose what was selected.
      filterDialog.restoreState(anyDate, startTime, endTime);
      filterDialog.setCheckedChildren(filterChildren);
      filterDialog.show();
    }
  }

  /**
   * Load type 2 is the only type that showClaimants appends; every other type replaces the rows.
   */
  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    pageHelper.advance();
    requestClaimants(2, false, false);
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    pageHelper.clearState();
    requestClaimants(1, false, false);
  }

  @Override public void onResume() {
    filterStale = true;
  }

  /**
   * A search restarts paging and uses load type 3, the same type a filter confirmation uses.
   */
  @Override public void search(String keyword) {
    this.keyword = keyword;
    pageHelper.clearState();
    requestClaimants(3, false, false);
  }

  @Override public void onDestroy() {

  }

  @Override public void onPause() {
    reloadFromFirstPage();
  }

  /**
   * Extras type 1, page_type 1 and contract_type 2 are passed unchanged to the selection screen.
   */
  @Override public void loadData() {
    context.startActivity(
        new Intent(context, SelectContractAndProjectActivity.class).putExtra("type", 1).putExtra("page_type", 1).putExtra("contract_type", 2));
  }

  @Override public void onCreate() {
    // Load type 0 is the initial load, and it is the only call that passes the view's error view
    // to the callback.
    requestClaimants(0, view.getErrorView(), false);
  }

  /**
   * Returns the id of the first child whose parent id matches, or 0 if none does. For example,
   * with children {parent -1, id 5} and {parent -2, id 3}, parent -1 gives 5 and -2 gives 3. A
   * group with nothing checked gives 0, which clears that filter.
   */
  int findFilterChildId(List<FilterStatusBean.FilterChild> group, int parentId) {
    for (FilterStatusBean.FilterChild child : group) {
      if (child.getParentId() == parentId) return child.getId();
    }
    return 0;
  }

  /**
   * Load types: 0 initial, 1 refresh, 2 next page, 3 search or filter. When restore is true, the
   * saved scroll position is reapplied after the rows are shown.
   */
  void requestClaimants(final int loadType, final Object errorView, final boolean restore) {
    HttpParams params = new HttpParams();
    // The dates are sent only when a range was chosen; with anyDate true, startTime and endTime
    // are ignored.
    if (!anyDate) {
      params.put("startDate", CommonUtils.formatDateIso(startTime));
      params.put("endDate", CommonUtils.formatDateIso(endTime));
    }
    if (contractClassifyId != 0) params.put("contractClassifyId", contractClassifyId);//合同类型
    if (claimStatus != 0) params.put("claimStatus", claimStatus);//状态
    if (!CommonUtils.isEmptyString(keyword)) params.put("contractContext", keyword);

    // The request is tagged with the context, so it can be cancelled with everything else sent
    // under that tag.
    OkGo.<ClaimantListCompany>post(ApiUrls.contractClaimListCompanyUrl).tag(context)
        .params("pageIndex", pageHelper.getMultiplier())
        .params("pageSize", pageHelper.getCurrentValue())
        .params(params)
        .execute(new CustomJsonCallBack<ClaimantListCompany>(context, errorView) {
          @Override public void onDataReceived(ClaimantListCompany result) {
            handleResponse(result);
          }

          void handleResponse(ClaimantListCompany result) {
            // The refresh layout's loading state is finished from the reply's page info before the
            // rows change.
            RefreshHelper.finishLoadingByPage(ClaimantListCompanyPresenter.this.view.getRefreshLayout(), result.getPage(), loadType);
            showClaimants(loadType, result.getData(), restore);
          }

          @Override public void onReloadClick(View view) {
            super.onReloadClick(view);
            // Retrying repeats the request with the same load type, error view and restore flag.
            requestClaimants(loadType, errorView, restore);
          }

          @Override public void showError(String msg, String code) {
            CommonUtils.showErrorToast(ClaimantListCompanyPresenter.this.context, msg);
            RefreshHelper.finishFailed(ClaimantListCompanyPresenter.this.view.getRefreshLayout(), loadType, pageHelper);
          }
        });
  }

  /**
   * Keeps the scroll position, reloads as load type 1 and restores the position once the data
   * arrives. Both onPause and a successful delete use this.
   */
  private void reloadFromFirstPage() {
    pageHelper.applyMultiplier();
    pageHelper.saveScrollPosition();
    requestClaimants(1, false, true);
  }

  private void showClaimants(int loadType, List<ClaimantListCompany.ContractClaimCustomListBean> data, boolean restore) {
    // The adapter is created from the first reply's data, so the layout manager and all row
    // listeners are attached only once.
    if (adapter == null) {
      RecyclerView recyclerView = view.getRecyclerView();
      adapter = new Adapter(data);
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      recyclerView.setAdapter(adapter);
      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // The row is read from the presenter's adapter at click time, so it matches the rows
          // currently shown.
          ClaimantListCompany.ContractClaimCustomListBean entry = ClaimantListCompanyPresenter.this.adapter.getItem(position);
          Intent intent = new Intent(ClaimantListCompanyPresenter.this.context, ClaimantDetailsActivity.class);
          intent.putExtra("id", entry.getClaimId());
          intent.putExtra("contractId", entry.getContractId());
          intent.putExtra("projectId", entry.getProjectId());
          // contract_type 2 is sent with both the details and the edit screens.
          intent.putExtra("contract_type", 2);
          context.startActivity(intent);
        }
      });
      if (canDelete) {
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
          @Override public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            final ClaimantListCompany.ContractClaimCustomListBean entry = ClaimantListCompanyPresenter.this.adapter.getItem(position);
            // A new dialog replaces the previous one on each long press, and the callbacks below
            // refer to whichever dialog is current.
            deleteDialog = new DeleteDialog(ClaimantListCompanyPresenter.this.context, new DeleteDialog.DeleteCallback() {
              @Override public void onConfirm() {
                ContractRequests.newInstance().deleteClaim(entry.getClaimId()).doOnError(new Consumer<Throwable>() {
                  @Override public void accept(Throwable throwable) throws Exception {
                    // On failure the dialog shows its failure state and the list is not reloaded.
                    deleteDialog.showDeleteFailed();
                  }
                }).subscribe(new BaseLoadingObserver<BaseResultModel>(context, true) {
                  @Override public void onNext(BaseResultModel loadResult) {
                    deleteDialog.showSuccess();
                    // After a successful delete the list is reloaded from the first page, keeping
                    // the scroll position.
                    reloadFromFirstPage();
                  }
                });
              }
            });
            deleteDialog.show();
            // Returning true consumes the long press so no ordinary click follows it.
            return true;
          }
        });
      }
      // Child clicks come only from tv_edit, the view registered in convert, and open the edit
      // screen with type 2.
      adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
          ClaimantListCompany.ContractClaimCustomListBean entry = ClaimantListCompanyPresenter.this.adapter.getItem(position);
          context.startActivity(new Intent(context, AddClaimInfoDetailsActivity.class).putExtra("id", entry.getClaimId())
              .putExtra("contractId", entry.getContractId())
              .putExtra("projectId", entry.getProjectId())
              .putExtra("type", 2)
              .putExtra("contract_type", 2));
        }
      });
    } else {
      if (loadType == 2) {//加载更多
        adapter.addData(data);
      } else {
        adapter.setNewData(data);
      }
    }
    // The scroll position is restored after the rows are replaced, because restoring it first
    // would have no rows to scroll to.
    if (restore) {
      pageHelper.restoreScrollPosition();
    }
    // The empty view depends on the adapter's total count, so an empty later page does not show it
    // while earlier rows remain.
    view.getEmptyView().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
  }

  // 供筛选回调访问的状态
  Context getContext() {
    return context;
  }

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

  boolean isAnyDate() {
    return anyDate;
  }

  void setAnyDate(boolean anyDate) {
    this.anyDate = anyDate;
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

  void setClaimStatus(int claimStatus) {
    this.claimStatus = claimStatus;
  }

  ScrollTracker getPageHelper() {
    return pageHelper;
  }

  /**
   * Binds each claim row; as an inner class it reads canEdit from the presenter.
   */
  private class Adapter extends BaseQuickAdapter<ClaimantListCompany.ContractClaimCustomListBean, BaseViewHolder> {

    public Adapter(@Nullable List<ClaimantListCompany.ContractClaimCustomListBean> data) {
      super(R.layout.adapter_contract_claimant_list, data);
    }

    @Override protected void convert(BaseViewHolder helper, ClaimantListCompany.ContractClaimCustomListBean item) {
      // The project-name row is always hidden, and the edit button shows only with edit
      // permission.
      helper.setGone(R.id.lly_project_name, false).setGone(R.id.tv_edit, canEdit);
      // Registers tv_edit so its taps reach the child-click listener set in showClaimants.
      helper.addOnClickListener(R.id.tv_edit);
      helper.setText(R.id.tv_contract_number, item.getContractCode())
          .setText(R.id.tv_contract_date, "索赔日期：" + item.getClaimDateStr())
          .setText(R.id.tv_contract_name, item.getContractName())
          .setText(R.id.tv_contract_type, item.getContractClassifyName())
          .setText(R.id.tv_claimant_cause, item.getClaimReason())
          .setText(R.id.tv_result, item.getClaimResult())
          .setText(R.id.tv_status, item.getClaimStatusStr())
          .setTextColor(R.id.tv_status, getStatusColor(item.getClaimStatus()))
          .setBackgroundRes(R.id.tv_status, getStatusBackground(item.getClaimStatus()));
    }

    /**
     * Status 3 gives green and 2 gives the warning color. Status 1 and any unlisted value fall
     * through to gray.
     */
    private int getStatusColor(int status) {
      switch (status) {
        case 3:
          return ContextCompat.getColor(mContext, R.color.green_14);
        case 2:
          return ContextCompat.getColor(mContext, R.color.approve_status_warning);
        case 1:
        default:
          return ContextCompat.getColor(mContext, R.color.gray_105);
      }
    }

    /**
     * Uses the same status mapping as getStatusColor, so the text color and border always agree.
     */
    private int getStatusBackground(int status) {
      switch (status) {
        case 3:
          return R.drawable.stroke_green_radius2;
        case 2:
          return R.drawable.stroke_red_radius2;
        case 1:
        default:
          return R.drawable.stroke_gray_radius2;
      }
    }
  }
}
