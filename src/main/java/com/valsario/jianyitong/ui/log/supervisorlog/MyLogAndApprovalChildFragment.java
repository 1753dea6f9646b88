/*
 * Shows one paged list of supervision statistics, as either log items or approval items, and keeps
 * it in step with server pages, pull-to-refresh, load-more and a broadcast refresh. After
 * onCreateView binds the views, onActivityCreated installs the refresh listeners, registers the
 * receiver and calls loadInitialData, which builds params from tabMode and listType and requests
 * the first page. Every load goes through loadPage, whose callback hands the result to
 * showListData, then updateRefreshState, then updateEmptyView. The shared params object carries
 * the paging and filter state that each trigger edits before calling loadPage. onDestroyView
 * cancels requests tagged with the fragment and unregisters the receiver.
 */
package com.valsario.jianyitong.ui.log.supervisorlog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.MyApprovalAdapter;
import com.valsario.jianyitong.adapter.MyLogAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.StatisticDataBean;
import com.valsario.jianyitong.model.StatisticParameterBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

import java.util.List;

public class MyLogAndApprovalChildFragment extends BaseFragmentV4 {
  /**
   * Checked at the top of each method through PatchProxy; when it reports support, the call is
   * dispatched through it and the method body below is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Stores both values straight on the new instance; initParams reads tabMode and listType, and
   * loadPage reads listType again on every request.
   */
  public static MyLogAndApprovalChildFragment newInstance(int tab, int type) {
    MyLogAndApprovalChildFragment fragment = new MyLogAndApprovalChildFragment();
    fragment.tabMode = tab;
    fragment.listType = type;
    Bundle args = new Bundle();
    args.putInt("tab", tab);
    args.putInt("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Broadcasting this action makes the receiver from registerRefreshReceiver reload from page 1
   * with progress shown.
   */
  public static final String REFRESH_ACTION = "com.valsario.jianyitong.ui.log.supervisorlog.listitem";
  /**
   * List kinds passed as listType: pending maps to projectStatus 30 and done to 70 in initParams,
   * while approval switches loadPage to the favorites URL and drops projectStatus from the
   * request.
   */
  public static final int TYPE_PROJECT_PENDING = 17;
  public static final int TYPE_PROJECT_DONE = 34;
  public static final int TYPE_APPROVAL = 35;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.pullToRefresh)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.load_empty_layout)
  FrameLayout loadEmptyLayout;
  @BindView(R.id.loadErrorView)
  FrameLayout loadErrorView;
  /**
   * 19 selects checkOrLog 1 and 20 selects checkOrLog 2 in initParams; any other value leaves
   * checkOrLog unset by initParams.
   */
  private int tabMode;
  /**
   * Only the adapter that matches params.checkOrLog is ever created; the other stays null, which
   * updateEmptyView counts as empty.
   */
  private MyLogAdapter logAdapter;
  private MyApprovalAdapter approvalAdapter;
  private int listType;
  /**
   * Created fresh in loadInitialData; holds the paging and filter values that searchByCondition,
   * the refresh listeners and the receiver edit before calling loadPage, so it must exist before
   * any of them runs.
   */
  private StatisticParameterBean params;
  private BroadcastReceiver refreshReceiver;
  Unbinder unbinder;
  /**
   * Picks the refresh layout call from how the page was loaded: reloadType 1 calls finishRefresh(), reloadType
   * 2 calls finishLoadMoreWithNoMoreData() on the last page and finishLoadMore() otherwise, and type 0 calls neither. setNoMoreData() then gets
   * whether there is at most one page; for example, pageTotal 1 gives true and pageTotal 3 gives
   * false.
   */
  private void updateRefreshState(BasePageBean pageInfo, int reloadType) {
    if (PatchProxy.isSupport(new Object[]{pageInfo,reloadType}, this, changeQuickRedirect, false, 14480, new Class[]{BasePageBean.class,int.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{pageInfo,reloadType}, this, changeQuickRedirect, false, 14480, new Class[]{BasePageBean.class,int.class}, Void.TYPE);
      return;
    }
    if (reloadType == 1) {
      smartRefreshLayout.finishRefresh();
    }else if (reloadType == 2 && pageInfo.isIfLastPage()) {
      smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }else if (reloadType == 2){
      smartRefreshLayout.finishLoadMore();
    }
    smartRefreshLayout.setNoMoreData(pageInfo.getPageTotal()<= 1);
  }
  /**
   * Always hides the error view, then shows the empty layout when the current mode's adapter is
   * null or has no rows; checkOrLog 1 reads logAdapter and any other value reads approvalAdapter.
   */
  private void updateEmptyView(){
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14479, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14479, null, Void.TYPE);
      return;
    }
    loadErrorView.setVisibility(View.GONE);
    RecyclerView.Adapter adapter = params.checkOrLog == 1 ?logAdapter:approvalAdapter;
    if (adapter == null || adapter.getItemCount() == 0) {
      loadEmptyLayout.setVisibility(View.VISIBLE);
      return;
    }
    loadEmptyLayout.setVisibility(View.GONE);
  }

  /**
   * 加载页面
   */
  private void loadPage(int loadType, Object showProgress){
    if (PatchProxy.isSupport(new Object[]{loadType,showProgress}, this, changeQuickRedirect, false, 14478, new Class[]{int.class,Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{loadType,showProgress}, this, changeQuickRedirect, false, 14478, new Class[]{int.class,Object.class}, Void.TYPE);
      return;
    }

    // loadType is 0 for a first or forced reload, 1 for pull-to-refresh and 2 for load-more; the
    // callback passes it on so that showListData can replace or append and updateRefreshState can
    // pick its call.
    String url = ApiUrls.supervisionStatisticUrl;
    if (listType == TYPE_APPROVAL) {
      url = ApiUrls.supervisionFavoritesUrl;
    }

    // Tagging with the fragment lets onDestroyView cancel every request still in flight through
    // OkGo.cancelTag.
    PostRequest<StatisticDataBean> request = OkGo.<StatisticDataBean>post(url).tag(this);
    request.params("checkOrLog", params.checkOrLog);
    // projectStatus is sent only for project lists; initParams never sets it for approval lists.
    if (listType != TYPE_APPROVAL) {
      request.params("projectStatus", params.projectStatus);
    }
    // A condition of 0 is left out of the request, so searchByCondition(0) queries with no
    // condition filter.
    if (params.condition != 0) {
      request.params("condition", params.condition);
    }
    request.params("logStatus", params.logStatus);
    // Every reload path resets pageIndex to 1 before calling here; load-more increments it first,
    // so page 3 follows pages 1 and 2.
    request.params("pageIndex", params.pageIndex);
    request.params("pageSize", params.pageSize);
    // The callback is built with the fragment's context and showProgress, and its overrides route
    // results, retries and errors back into the fragment.
    request.execute(new CustomJsonCallBack<StatisticDataBean>(getContext(), showProgress) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onDataReceived(StatisticDataBean jsonBean) {
        if (PatchProxy.isSupport(new Object[]{jsonBean}, this, changeQuickRedirect, false, 14491, new Class[]{Object.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{jsonBean}, this, changeQuickRedirect, false, 14491, new Class[]{Object.class}, Void.TYPE);
          return;
        }
        handleStatisticData(jsonBean);
      }

      @Override
      public void onReloadClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14490, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14490, new Class[]{View.class}, Void.TYPE);
          return;
        }
        // Retries as a full load of type 0 with progress shown, using params as they stand.
        loadPage(0, true);
      }

      @Override
      public void showError(String detailMsg, String code) {
        if (PatchProxy.isSupport(new Object[]{detailMsg,code}, this, changeQuickRedirect, false, 14489, new Class[]{String.class,String.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{detailMsg,code}, this, changeQuickRedirect, false, 14489, new Class[]{String.class,String.class}, Void.TYPE);
          return;
        }
        // The failure message is shown centred and finishRefresh() is called on the refresh layout, whichever
        // loadType started the request.
        MyLogAndApprovalChildFragment.this.showToastCenter(detailMsg);
        smartRefreshLayout.finishRefresh();
        if (loadType == 2) {
          params.pageIndex--;
          smartRefreshLayout.finishLoadMore(false);
        }
      }

      public void handleStatisticData(StatisticDataBean jsonBean) {
        if (PatchProxy.isSupport(new Object[]{jsonBean}, this, changeQuickRedirect, false, 14488, new Class[]{StatisticDataBean.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{jsonBean}, this, changeQuickRedirect, false, 14488, new Class[]{StatisticDataBean.class}, Void.TYPE);
          return;
        }
        // The list is applied first so that updateEmptyView counts the new adapter contents; the
        // page info then drives the refresh layout state.
        showListData(loadType, jsonBean.getData());
        updateRefreshState(jsonBean.getPage(), loadType);
        updateEmptyView();
      }
    });
  }

  /**
   * For types 0 and 1 a new layout manager and adapter replace the old list with this page; for
   * type 2 the page is appended to the existing adapter of the current mode. A checkOrLog other
   * than 1 or 2 leaves the list unchanged.
   */
  private void showListData(int type, List<StatisticDataBean.Data> list) {
    if (PatchProxy.isSupport(new Object[]{type,list}, this, changeQuickRedirect, false, 14477, new Class[]{int.class,List.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{type,list}, this, changeQuickRedirect, false, 14477, new Class[]{int.class,List.class}, Void.TYPE);
      return;
    }

    switch (params.checkOrLog) {
      case 1:
        if (type == 0 || type == 1) {
          mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
          logAdapter = new MyLogAdapter(getContext(), list);
          mRecyclerView.setAdapter(logAdapter);
        } else {
          logAdapter.addData(list);
        }
        break;

      case 2:
        if (type == 0 || type == 1) {
          mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
          approvalAdapter = new MyApprovalAdapter(getContext(), list);
          mRecyclerView.setAdapter(approvalAdapter);
        } else {
          approvalAdapter.addData(list);
        }
        break;
    }
  }

  /**
   * Applies a filter from the host, restarts at page 1 and reloads with progress; condition 0
   * removes the filter because loadPage leaves it out.
   */
  public void searchByCondition(int condition){
    if (PatchProxy.isSupport(new Object[]{condition}, this, changeQuickRedirect, false, 14475, new Class[]{int.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{condition}, this, changeQuickRedirect, false, 14475, new Class[]{int.class}, Void.TYPE);
      return;
    }
    params.condition = condition;
    params.pageIndex = 1;
    loadPage(0, true);
  }
  /**
   * Maps tabMode 19 to checkOrLog 1 and 20 to checkOrLog 2, and within either sets projectStatus
   * 30 for pending lists and 70 for done lists; an approval listType leaves projectStatus
   * untouched. It has no PatchProxy check, unlike the other methods.
   */
  private void initParams() {

    if (tabMode == 19) {
      params.checkOrLog = 1;
      switch (listType) {
        case TYPE_PROJECT_PENDING:
          params.projectStatus = 30;
          break;
        case TYPE_PROJECT_DONE:
          params.projectStatus = 70;
          break;
      }
    }else if (tabMode == 20) {
      params.checkOrLog = 2;
      switch (listType) {
        case TYPE_PROJECT_PENDING:
          params.projectStatus = 30;
          break;
        case TYPE_PROJECT_DONE:
          params.projectStatus = 70;
          break;
      }
    }
  }

  /**
   * Kept empty; loading starts from onActivityCreated through loadInitialData.
   */
  @Override
  protected void lazyLoad() {
  }

  /**
   * Pull-to-refresh resets to page 1 and loads with type 1; load-more advances pageIndex and loads
   * with type 2 so that the result is appended. Neither shows the progress indicator.
   */
  private void initRefreshListeners(){
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14474, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14474, null, Void.TYPE);
      return;
    }
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14485, new Class[]{RefreshLayout.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14485, new Class[]{RefreshLayout.class}, Void.TYPE);
          return;
        }
        params.pageIndex = 1;
        loadPage(1, false);
      }
    });
    smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14486, new Class[]{RefreshLayout.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14486, new Class[]{RefreshLayout.class}, Void.TYPE);
          return;
        }
        params.pageIndex++;
        loadPage(2, false);
      }
    });
  }

  /**
   * The receiver is registered on the host activity and unregistered in onDestroyView, so each
   * registration here is paired with exactly one unregister call there.
   */
  private void registerRefreshReceiver(){
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14476, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14476, null, Void.TYPE);
      return;
    }
    refreshReceiver = new BroadcastReceiver() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context,intent}, this, changeQuickRedirect, false, 14487, new Class[]{Context.class,Intent.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{context,intent}, this, changeQuickRedirect, false, 14487, new Class[]{Context.class,Intent.class}, Void.TYPE);
          return;
        }
        params.pageIndex = 1;
        loadPage(0, true);
      }
    };
    getActivity().registerReceiver(refreshReceiver, new IntentFilter(REFRESH_ACTION));

  }
  /**
   * Rebuilds params from scratch, so any earlier condition or page position is dropped, then
   * requests the first page with loadErrorView as the progress argument.
   */
  public void loadInitialData() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14473, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14473, null, Void.TYPE);
    } else {
      params = new StatisticParameterBean();
      initParams();
      loadPage(0, loadErrorView);
    }
  }
  /**
   * Runs after onCreateView has bound the views; the listeners and receiver are installed before
   * loadInitialData creates params, and they read params only when they fire later.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14471, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14471, new Class[]{Bundle.class}, Void.TYPE);
      return;
    }
    super.onActivityCreated(savedInstanceState);
    if (getArguments() != null) {
      tabMode = getArguments().getInt("tab", tabMode);
      listType = getArguments().getInt("type", listType);
    }
    initRefreshListeners();
    registerRefreshReceiver();
    loadInitialData();

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{inflater,container,savedInstanceState}, this, changeQuickRedirect, false, 14470, new Class[]{LayoutInflater.class,ViewGroup.class,Bundle.class}, View.class)) {
      return (View) PatchProxy.accessDispatch(new Object[]{inflater,container,savedInstanceState}, this, changeQuickRedirect, false, 14470, new Class[]{LayoutInflater.class,ViewGroup.class,Bundle.class}, View.class);
    }
    // Inflated without a parent; the Unbinder returned by ButterKnife is kept so that
    // onDestroyView can release the bound views.
    View view = inflater.inflate(R.layout.logconstr_item_list, null);
    unbinder = ButterKnife.bind(this,view);

    return view;
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14472, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14472, null, Void.TYPE);
    } else {
      // Pending requests are cancelled before the bindings are released, so no callback reaches
      // views afterwards; the receiver is unregistered before the superclass call.
      OkGo.getInstance().cancelTag(this);
      getActivity().unregisterReceiver(refreshReceiver);
      this.unbinder.unbind();
      super.onDestroyView();
    }
  }


}
