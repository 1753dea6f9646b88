/*
 * Fragment that shows one type of payment approval as a paged list, fetched ten rows at a time
 * from the payment-approve list endpoint. The host sets approveType before the view is built, and
 * the host activity must implement ApproveListener. Resume, pull-to-refresh and load-more all go
 * through loadData, which on success replaces or extends dataList, hands it to the adapter, and
 * reports a count-bearing title to the host.
 */
package com.valsario.jianyitong.ui.myapproval;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.CapitalApproveItemAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.PaymentApproveListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

import java.util.ArrayList;
import java.util.List;

public class CapitalApproveItemFragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set through setApproveType before onCreateView, because initView passes it to the adapter and
   * every request sends it.
   */
  public int approveType;
  private SmartRefreshLayout refreshLayout;
  private TextView noDataView;
  private View loadErrorView;
  private RecyclerView recyclerView;
  private CapitalApproveItemAdapter adapter;
  /**
   * Page last loaded successfully; load-more asks for pageIndex + 1.
   */
  private int pageIndex = 1;
  /**
   * Copied from the server's page info on each success; while true, onLoadMore sends no request.
   */
  private boolean lastPage;
  private List<PaymentApproveListBean.DataBean> dataList = new ArrayList<>();
  private String title;
  private ApproveListener listener;

  public void initView(View view) {
    refreshLayout = view.findViewById(R.id.refreshView);
    recyclerView = view.findViewById(R.id.recycleView);
    loadErrorView = view.findViewById(R.id.loadErrorView);
    noDataView = view.findViewById(R.id.noData);
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(manager);
    // The adapter receives approveType only here, so a later setApproveType reaches requests but
    // not this adapter.
    adapter = new CapitalApproveItemAdapter(getActivity(), approveType);
    recyclerView.setAdapter(adapter);
    refreshLayout.setOnRefreshLoadMoreListener(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement ApproveListener, or this cast throws ClassCastException when the
    // fragment attaches.
    listener = (ApproveListener) context;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
    @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.capitalapprove_item_fragment, null);
    initView(view);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume reloads page 1 in first-load mode (display 0), which replaces the list
    // with that page.
    loadData(0, 1);
  }

  @Override
  protected void lazyLoad() {

  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  // display: 0 = first load (uses the error view), 1 = refresh, 2 = load more
  public void loadData(int display, int pageIndex) {
    OkGo.<PaymentApproveListBean>post(ApiUrls.paymentApproveListUrl).tag(this)
      .params("approveType", approveType)
      .params("pageSize", 10)
      .params("pageIndex", pageIndex)
      .execute(new CustomJsonCallBack<PaymentApproveListBean>(getActivity(), display == 0 ? loadErrorView : false) {
        @Override
        public void onDataReceived(PaymentApproveListBean bean) {
          // The field takes the requested page only after a success, so a failed load-more does
          // not skip a page.
          CapitalApproveItemFragment.this.pageIndex = pageIndex;
          lastPage = bean.getPage().isIfLastPage();
          if (bean == null || bean.getData().size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
          } else {
            noDataView.setVisibility(View.GONE);
          }
          // Load-more appends the new page; first load and refresh clear the list first, so it
          // holds only that page.
          if (display == 2) {
            dataList.addAll(bean.getData());
          } else {
            dataList.clear();
            dataList.addAll(bean.getData());
          }
          if (approveType == 1) {
            updateTitle(bean.getPage().getRecordTotal(), "待审批");
          } else if (approveType == 2) {
            updateTitle(bean.getPage().getRecordTotal(), "已审批");
          } else {
            updateTitle(bean.getPage().getRecordTotal(), "发起的审批");
          }
          // The type is remapped for the host: 3 reports 2, 2 reports 3, and anything else reports
          // 1.
          if (approveType == 3) {
            listener.onApproveStatusChanged(2, title);
          } else if (approveType == 2) {
            listener.onApproveStatusChanged(3, title);
          } else {
            listener.onApproveStatusChanged(1, title);
          }
          adapter.setItems(dataList);
          refreshLayout.finishLoadMore();
          refreshLayout.finishRefresh();
        }

        @Override
        public void showError(String msg, String code) {
          refreshLayout.finishLoadMore(false);
          refreshLayout.finishRefresh(false);
        }

        @Override
        public void onReloadClick(View v) {
          super.onReloadClick(v);
          // A retry repeats the same display mode and page number that failed.
          loadData(display, pageIndex);
        }
      });
  }

  public void setApproveType(int approveType) {
    this.approveType = approveType;
  }

  /**
   * With count 5 the title becomes the label, a space and "5"; with count 0 or below it is the
   * bare label.
   */
  public void updateTitle(int count, String title) {
    if (count > 0) {
      this.title = title + " " + count;
    } else {
      this.title = title;
    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // On the last page the toast is shown and no request is made.
    if (lastPage) {
      showShortToast("没有更多数据了");
      this.refreshLayout.finishLoadMore();
      return;
    }
    loadData(2, pageIndex + 1);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Refresh always restarts at page 1 in mode 1, so a success resets pageIndex to 1 and clears
    // the list.
    loadData(1, 1);
  }

  public interface ApproveListener {

    void onApproveStatusChanged(int approveType, String title);
  }
}
