/*
 * Loads, pages and shows the contracts of one project that match the search box text, and returns
 * the chosen contract to the calling activity as its result. Every load goes through
 * requestContracts, which posts the text, the current pageIndex and a page size of 20 to the
 * project's contract list URL. The callback finishes the refresh layout and hands the list to
 * renderContracts. A mode value travels with each request: 0 and 1 rebuild the adapter from page
 * one, 2 appends the next page. pageIndex is shared state that loadFirstPage resets to 1 and
 * loadNextPage increments before it requests.
 */
package com.valsario.jianyitong.ui.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.contract.ImageListContract;
import com.valsario.jianyitong.model.contract.SearchProjectContractModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;

import java.util.List;

/**
 * @Describe 搜索工程下合同列表呈现器
 */
public class SearchProjectContractPresenter implements ImageListContract.ImageListPresenter {
  
  /**
   * Static redirect hook shared by all instances; the PatchProxy checks in each method consult it
   * before the normal body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Supplies the input edit, recycler view, refresh layout and empty view; the search text is read
   * from it at request time, never stored here.
   */
  private ImageListContract.ImageListView view;

  private Activity activity;

  /**
   * Stays null until the first response arrives, and is replaced by a new adapter on every mode 0
   * or 1 response.
   */
  private ContractListAdapter adapter;

  //当前页码
  private int pageIndex = 1;

  // Bumped by every first-page load so responses to earlier searches can be told apart.
  private int requestGeneration;

  /**
   * Fixed for the presenter's lifetime and used only to build the request URL.
   */
  private String projectId;

  public SearchProjectContractPresenter(ImageListContract.ImageListView view, Activity activity, String projectId) {
    this.view = view;
    this.activity = activity;
    this.projectId = projectId;
    // The first request starts during construction, so the view must already return a working
    // input edit at this point.
    loadFirstPage(0);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5063, new Class[]{RefreshLayout.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5063, new Class[]{RefreshLayout.class}, Void.TYPE);
      return;
    }
    // Scrolling to the end asks for the page after the last one requested.
    loadNextPage();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5062, new Class[]{RefreshLayout.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5062, new Class[]{RefreshLayout.class}, Void.TYPE);
      return;
    }
    // Mode 1 marks a pull-to-refresh for RefreshHelper; renderContracts treats it like a first
    // load and rebuilds the list.
    loadFirstPage(1);
  }

  @Override
  public void onSearch(String key) {
    if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 5061, new Class[]{String.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{key}, this, changeQuickRedirect, false, 5061, new Class[]{String.class}, Void.TYPE);
      return;
    }
    // The key argument is not sent; the request reads the search box text instead. Old rows are
    // cleared first so they do not stay on screen while the new search is pending.
    clearAdapter();
    loadFirstPage(0);
  }

  private void clearAdapter() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5064, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5064, null, Void.TYPE);
      return;
    }
    // The adapter is null before the first response, so clearing is a no-op then.
    if (adapter != null && adapter.getData() != null) {
      adapter.getData().clear();
      // The backing list was changed in place, so the adapter has to be told to redraw.
      adapter.notifyDataSetChanged();
    }
  }

  // refreshByPage: 0 first load or new search, 1 pull-to-refresh, 2 next page
  private void loadFirstPage(int refreshByPage) {
    if (PatchProxy.isSupport(new Object[]{refreshByPage}, this, changeQuickRedirect, false, 5065, new Class[]{int.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{refreshByPage}, this, changeQuickRedirect, false, 5065, new Class[]{int.class}, Void.TYPE);
      return;
    }
    // Reset so a refresh or a new search always starts at page 1 and the next load-more asks for
    // page 2.
    pageIndex = 1;
    requestGeneration++;
    requestContracts(refreshByPage, view.getInputEdit().getText().toString());
  }

  private void loadNextPage() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5066, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5066, null, Void.TYPE);
      return;
    }
    // Advanced before the request: after a first load pageIndex is 1, the first load-more sends 2,
    // the next sends 3.
    pageIndex++;
    requestContracts(2, view.getInputEdit().getText().toString());
  }

  private void requestContracts(final int mode, String content) {
    if (PatchProxy.isSupport(new Object[]{mode, content}, this, changeQuickRedirect, false, 5067, new Class[]{int.class, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{mode, content}, this, changeQuickRedirect, false, 5067, new Class[]{int.class, String.class}, Void.TYPE);
      return;
    }
    // Tagging the request with this presenter lets OkGo find or cancel all of its pending requests
    // by that tag.
    final int generation = requestGeneration;
    PostRequest<SearchProjectContractModel> request = OkGo.<SearchProjectContractModel>post(ApiUrls.getProjectContractFileListUrl(projectId)).tag(this);
    request.params("contractContext", content);
    request.params("pageIndex", pageIndex);
    // The page size is fixed at 20; the response's page info, not this value, decides how
    // RefreshHelper ends the loading state.
    request.params("pageSize", 20);
    request.execute(new CustomJsonCallBack<SearchProjectContractModel>(activity) {

      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onDataReceived(SearchProjectContractModel data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5073, new Class[]{Object.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5073, new Class[]{Object.class}, Void.TYPE);
          return;
        }
        handleModel(data);
      }

      @Override
      public void showError(String content, String code) {
        if (PatchProxy.isSupport(new Object[]{content, code}, this, changeQuickRedirect, false, 5072, new Class[]{String.class, String.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{content, code}, this, changeQuickRedirect, false, 5072, new Class[]{String.class, String.class}, Void.TYPE);
          return;
        }
        // A failed request shows the error text and empties the list, whatever the mode.
        CommonUtils.showErrorToast(activity, content);
        view.getRefreshLayout().finishRefresh();
        view.getRefreshLayout().finishLoadMore();
        if (mode == 2 && generation == requestGeneration) {
          pageIndex--;
        }
        // Goes through the static helper to reach the outer presenter's private clearAdapter from
        // inside the anonymous callback.
        clearAdapterData(SearchProjectContractPresenter.this);
      }

      public void handleModel(SearchProjectContractModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 5071, new Class[]{SearchProjectContractModel.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 5071, new Class[]{SearchProjectContractModel.class}, Void.TYPE);
          return;
        }
        if (generation != requestGeneration) {
          view.getRefreshLayout().finishLoadMore();
          return;
        }
        // When the view returns no RecyclerView, the whole response is ignored and the refresh
        // layout is not finished either.
        if (view.getRecyclerView() != null) {
          // Passes the response's page info and the mode, so RefreshHelper can end the refresh or
          // load-more that started this request.
          RefreshHelper.finishLoadingByPage(view.getRefreshLayout(), model.getPage(), mode);
          showContracts(SearchProjectContractPresenter.this, mode, model.getContractList());
        }
      }
    });
  }

  /**
   * Static bridge that lets the callback reach the private renderContracts.
   */
  public static void showContracts(SearchProjectContractPresenter presenter, int refreshByPage, List<SearchProjectContractModel.ContractListBean> contractList) {
    if (PatchProxy.isSupport(new Object[]{presenter, refreshByPage, contractList}, null, changeQuickRedirect, true, 5069, new Class[]{SearchProjectContractPresenter.class, int.class, List.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{presenter, refreshByPage, contractList}, null, changeQuickRedirect, true, 5069, new Class[]{SearchProjectContractPresenter.class, int.class, List.class}, Void.TYPE);
      return;
    }
    presenter.renderContracts(refreshByPage, contractList);
  }

  public static void clearAdapterData(SearchProjectContractPresenter presenter) {
    if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, 5070, new Class[]{SearchProjectContractPresenter.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{presenter}, null, changeQuickRedirect, true, 5070, new Class[]{SearchProjectContractPresenter.class}, Void.TYPE);
      return;
    }
    presenter.clearAdapter();
  }

  private void renderContracts(int refreshByPage, List<SearchProjectContractModel.ContractListBean> contractList) {
    if (PatchProxy.isSupport(new Object[]{refreshByPage, contractList}, this, changeQuickRedirect, false, 5068, new Class[]{int.class, List.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{refreshByPage, contractList}, this, changeQuickRedirect, false, 5068, new Class[]{int.class, List.class}, Void.TYPE);
      return;
    }
    // Modes 0 and 1 build a fresh adapter backed by this page's list; mode 2 appends. If page one
    // returns 20 rows and the next returns 7, the adapter holds 27.
    if (refreshByPage == 0 || refreshByPage == 1) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
      // A new layout manager is set with each new adapter, so the list scrolls back to the first
      // row.
      view.getRecyclerView().setLayoutManager(layoutManager);
      adapter = new ContractListAdapter(contractList);
      view.getRecyclerView().setAdapter(adapter);
      view.getRecyclerView().setNestedScrollingEnabled(false);
    } else {
      // Mode 2 relies on an adapter made by an earlier mode 0 or 1 response.
      adapter.addData(contractList);
    }
    // The empty view is shown only when the adapter holds no rows after this page, for example a
    // search with no matches.
    view.getEmptyView().setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
  }

  /**
   * Non-static inner class so a tap can finish the outer presenter's activity.
   */
  class ContractListAdapter extends BaseQuickAdapter<SearchProjectContractModel.ContractListBean, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ContractListAdapter(List<SearchProjectContractModel.ContractListBean> contractList) {
      // The given list becomes the adapter's data, which is why clearAdapter can empty it through
      // getData().
      super(R.layout.item_search_contract_list, contractList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchProjectContractModel.ContractListBean item) {
      if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5075, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5075, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        return;
      }
      bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, SearchProjectContractModel.ContractListBean item) {
      if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5074, new Class[]{BaseViewHolder.class, SearchProjectContractModel.ContractListBean.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5074, new Class[]{BaseViewHolder.class, SearchProjectContractModel.ContractListBean.class}, Void.TYPE);
        return;
      }
      helper.setText(R.id.tv_contractCode, item.getContractCode()).setText(R.id.tv_contractName, item.getContractName());
      // Each bind sets a fresh listener holding this row's item, so a recycled row opens the
      // contract it now shows.
      helper.itemView.setOnClickListener(v -> openContract(item, v));
    }

    private void openContract(SearchProjectContractModel.ContractListBean item, View v) {
      if (PatchProxy.isSupport(new Object[]{item, v}, this, changeQuickRedirect, false, 5076, new Class[]{SearchProjectContractModel.ContractListBean.class, View.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{item, v}, this, changeQuickRedirect, false, 5076, new Class[]{SearchProjectContractModel.ContractListBean.class, View.class}, Void.TYPE);
        return;
      }
      // The caller reads the picked contract back from these three extras.
      Intent intent = new Intent();
      intent.putExtra("ContractId", item.getContractId());
      intent.putExtra("ContractCode", item.getContractCode());
      intent.putExtra("ContractName", item.getContractName());
      // RESULT_OK is set before finish so the result reaches the activity that started this
      // screen.
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }

}
