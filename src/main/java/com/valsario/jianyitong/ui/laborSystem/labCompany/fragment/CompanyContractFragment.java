/*
 * Shows a paged list of labor contracts for the current user's company, filtered by the
 * contractType given to the constructor. onActivityCreated sets up a ScrollTracker, registers a
 * receiver for contract status changes, wires pull-to-refresh and load-more, and sends the first
 * request. Every request goes through requestContractPage, and its callback passes the response to
 * setContracts. setContracts builds the adapter on the first data and later appends or replaces
 * rows by request type; the adapter styles each row's status badge, and item clicks open an
 * approve or view screen chosen by contractType. onDestroyView unregisters the receiver and nulls
 * the context, which pending callbacks check before touching views.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.model.laborSystem.CompanyContractModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.laborSystem.labCompany.ContractApproveActivity;
import com.valsario.jianyitong.ui.laborSystem.labCompany.ContractViewActivity;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.ReceiverUtil;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.auth.ScrollTracker;
import com.valsario.jianyitong.util.auth.ScrollTrackers;

import java.util.List;

public class CompanyContractFragment extends BaseFragmentV4 {
  public static ChangeQuickRedirect changeQuickRedirect;

  @BindView(R.id.mSmartRefreshLayout)
  SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.load_empty_layout)
  FrameLayout loadEmptyLayout;
  @BindView(R.id.loadErrorView)
  FrameLayout loadErrorView;

  private ContractAdapter adapter;
  /**
   * Sent as the contractStatus filter; it also picks the row styling in ContractAdapter and the
   * screen opened on item click. Values 1 to 4 are handled, and any other value still renders rows
   * but makes clicks do nothing.
   */
  public int contractType;
  private Unbinder unbinder;
  private Activity activity;
  /**
   * Captured in onActivityCreated and nulled in onDestroyView; a null context is the signal that
   * the view is gone.
   */
  private Context context;
  /**
   * Supplies the pageSize and pageIndex parameters of every request and saves or restores the
   * list's scroll position around reloads.
   */
  private ScrollTracker pageController;
  /**
   * Kept so onDestroyView can unregister it through the same activity.
   */
  private BroadcastReceiver statusReceiver;

  public CompanyContractFragment(int contractType) {
    this.contractType = contractType;
  }

  public CompanyContractFragment() {
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("contractType", contractType);
  }

  /**
   * Does nothing; the first load is sent from onActivityCreated.
   */
  @Override
  protected void lazyLoad() {

  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13088, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
      return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13088, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
    }
    // Inflated without a parent, so the layout_ attributes of the layout's root are not resolved
    // against the container.
    View view = inflater.inflate(R.layout.fragment_list_layout, null);
    // The unbinder is released in onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13089, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13089, new Class[]{Bundle.class}, Void.TYPE);
      return;
    }
    super.onActivityCreated(savedInstanceState);
    if (savedInstanceState != null) {
      contractType = savedInstanceState.getInt("contractType", contractType);
    }

    this.context = getContext();
    pageController = ScrollTrackers.createDefault();
    // The tracker must hold the recycler view before any request, because reload saves its scroll
    // position and setContracts restores it.
    pageController.setRecyclerView(mRecyclerView);

    activity = getActivity();
    // Any broadcast with this action triggers reload, which requests fresh rows and then brings
    // back the current scroll position.
    statusReceiver = ReceiverUtil.registerReceiver("labor_contract_status_change", activity, new ReceiverUtil.ReceiverCallback() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 13096, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 13096, new Class[]{Context.class, Intent.class}, Void.TYPE);
          return;
        }
        reload();
      }
    });

    initRefreshListeners();
    // The first load uses request type 0 with the error frame as loading view; since 0 is not 2,
    // setContracts treats it like a refresh.
    requestContractPage(0, loadErrorView, false);
  }

  public void reload() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13094, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13094, null, Void.TYPE);
      return;
    }
    // The receiver can fire after onDestroyView has unbound the views; mRecyclerView is null then,
    // and the reload is skipped.
    if (mRecyclerView != null) {
      // The tracker is updated and the scroll position saved before the request is built, and
      // invoked=true later makes setContracts restore that position.
      pageController.applyMultiplier();
      pageController.saveScrollPosition();
      // Passes Boolean.FALSE as the loading-view argument, unlike the first load, which passes the
      // error frame.
      requestContractPage(1, Boolean.FALSE, true);
    }
  }

  public void setContracts(int request_type, List<CompanyContractModel.LaborRecruitBean> list, boolean invoked) {
    if (PatchProxy.isSupport(new Object[]{request_type, list, invoked}, this, changeQuickRedirect, false, 13091, new Class[]{Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{request_type, list, invoked}, this, changeQuickRedirect, false, 13091, new Class[]{Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE);
      return;
    }
    // The first response, whatever its request type, creates the layout manager, the adapter
    // seeded with that list, and the click listener; later responses reuse the adapter.
    if (adapter == null) {
      mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      adapter = new ContractAdapter(list,getContext());
      mRecyclerView.setAdapter(adapter);
      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 13097, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 13097, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
          }
          // Reads the item from the fragment's adapter field, because the listener's own parameter
          // is also named adapter.
          CompanyContractModel.LaborRecruitBean laborRecruitBean = CompanyContractFragment.this.adapter.getItem(position);
          int currentUserId = ShareData.getUser().getUserId();
          // Types 1 and 4 open ContractApproveActivity with only the contract id, and type 3 opens
          // ContractViewActivity as type 1 with the PDF url.
          if (contractType == 1) {
            Intent intent = new Intent(getFragmentContext(CompanyContractFragment.this), ContractApproveActivity.class);
            intent.putExtra("contractId", laborRecruitBean.getContractId());
            startActivity(intent);
          } else if (contractType == 2) {
            Intent intent = new Intent(getFragmentContext(CompanyContractFragment.this), ContractViewActivity.class);
            // For type 2 the checks run in order. Status 4 gives type 4 with attachment and
            // contract id. Status 3 with the current user as quotation user gives type 3 with the
            // attachment id, and anything else gives type 1. For example, status 3 for another
            // user ends at type 1.
            if (laborRecruitBean.getContractStatus() == 4) {
              intent.putExtra("type", 4);
              intent.putExtra("file_id", laborRecruitBean.getAttachmentId());
              intent.putExtra("contractId", laborRecruitBean.getContractId());
            } else if (currentUserId == laborRecruitBean.getQuotationUserId() && laborRecruitBean.getContractStatus() == 3) {
              intent.putExtra("type", 3);
              intent.putExtra("file_id",laborRecruitBean.getAttachmentId());
            } else {
              intent.putExtra("type", 1);
            }
            // The PDF url is added in every type 2 branch.
            intent.putExtra("file_path", laborRecruitBean.getContractPdfUrl());
            startActivity(intent);
          } else if (contractType == 3) {
            Intent intent = new Intent(getFragmentContext(CompanyContractFragment.this), ContractViewActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("file_path", laborRecruitBean.getContractPdfUrl());
            startActivity(intent);
          } else if (contractType == 4) {
            Intent intent = new Intent(getFragmentContext(CompanyContractFragment.this), ContractApproveActivity.class);
            intent.putExtra("contractId", laborRecruitBean.getContractId());
            startActivity(intent);
          }
        }
      });
    } else {
      // Only request type 2 (load more) appends; types 0 and 1 replace the rows, so a refresh
      // drops pages loaded earlier.
      if (request_type == 2) {
        adapter.addData(list);
      } else {
        adapter.setNewData(list);
      }
    }

    // Only reload passes true, so only a broadcast-triggered reload restores the saved scroll
    // position.
    if (invoked) {
      pageController.restoreScrollPosition();
    }
    // Checked after the data change, so an empty first page or an empty refresh shows the empty
    // frame, while an empty load-more leaves it hidden when earlier rows remain.
    loadEmptyLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
  }

  private void initRefreshListeners() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13092, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13092, null, Void.TYPE);
      return;
    }
    mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 13098, new Class[]{RefreshLayout.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 13098, new Class[]{RefreshLayout.class}, Void.TYPE);
          return;
        }
        // Refresh clears the tracker state before the request reads its values, then replaces the
        // rows with request type 1.
        pageController.clearState();
        requestContractPage(1, Boolean.FALSE, false);
      }
    });

    mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 13099, new Class[]{RefreshLayout.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 13099, new Class[]{RefreshLayout.class}, Void.TYPE);
          return;
        }
        // The tracker advances before the request is built, so requestContractPage reads the
        // advanced values, and type 2 makes setContracts append.
        pageController.advance();
        requestContractPage(2, Boolean.FALSE, false);
      }
    });
  }

  private void requestContractPage(int request_type, Object loadingView, boolean invoked) {
    if (PatchProxy.isSupport(new Object[]{request_type, loadingView, invoked}, this, changeQuickRedirect, false, 13093, new Class[]{Integer.TYPE, Object.class, Boolean.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{request_type, loadingView, invoked}, this, changeQuickRedirect, false, 13093, new Class[]{Integer.TYPE, Object.class, Boolean.TYPE}, Void.TYPE);
      return;
    }
    // Tagged with the fragment so OkGo can cancel it by that tag; the tracker values are read
    // here, at build time.
    OkGo.<CompanyContractModel>post(ContractorApi.contractListUrl)
        .tag(this).params("contractStatus", contractType)
        .params("pageSize", pageController.getCurrentValue())
        .params("pageIndex", pageController.getMultiplier())
        .params("companyId", ShareData.getUser().getCompanyId())
        .execute(new CustomJsonCallBack<CompanyContractModel>(context, loadingView) {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void showError(String msg, String errorCode) {
            if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 13102, new Class[]{String.class, String.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 13102, new Class[]{String.class, String.class}, Void.TYPE);
              return;
            }
            // Errors show a centered toast and end the pull; rows are left as they were.
            CompanyContractFragment.this.showToastCenter(msg);
            RefreshHelper.finishFailed(mSmartRefreshLayout, request_type, pageController);
          }

          @Override
          public void onReloadClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13100, new Class[]{View.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13100, new Class[]{View.class}, Void.TYPE);
              return;
            }
            // The retry repeats the request with the original type, loading view and invoked flag,
            // so a retried reload still restores scroll position.
            super.onReloadClick(view);
            requestContractPage(request_type, loadingView, invoked);
          }

          @Override
          public void onDataReceived(CompanyContractModel object) {
            if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 13103, new Class[]{Object.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 13103, new Class[]{Object.class}, Void.TYPE);
              return;
            }
            handleModel(object);
          }

          public void handleModel(CompanyContractModel model) {
            if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 13101, new Class[]{CompanyContractModel.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 13101, new Class[]{CompanyContractModel.class}, Void.TYPE);
              return;
            }
            // the view has been destroyed in the meantime
            if (getFragmentContext(CompanyContractFragment.this) == null) {
              return;
            }

            // The refresh layout's loading state is ended from the page info and request type
            // before the rows change.
            RefreshHelper.finishLoadingByPage(mSmartRefreshLayout, model.getPage(), request_type);
            setContracts(request_type, model.getLaborRecruitListVOList(), invoked);
          }
        });
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13090, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13090, null, Void.TYPE);
      return;
    }
    // Uses the activity captured in onActivityCreated, so unregistering must happen before that
    // field is nulled below.
    activity.unregisterReceiver(statusReceiver);
    // Nulling context makes pending request callbacks return early; nulling adapter makes the next
    // created view build a fresh adapter on its first response.
    adapter = null;
    context = null;
    activity = null;
    // Unbinding nulls the bound views, which reload checks through mRecyclerView.
    unbinder.unbind();
    super.onDestroyView();
  }

  /**
   * An inner, non-static class because convert reads the fragment's contractType.
   */
  private class ContractAdapter extends BaseQuickAdapter<CompanyContractModel.LaborRecruitBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int normalTextColor;
    private int greenTextColor;
    private int warningTextColor;
    private int warningBackground;
    private int normalBackground;
    private int greenBackground;

    public ContractAdapter(@Nullable List<CompanyContractModel.LaborRecruitBean> data, Context context) {
      super(R.layout.item_labor_contract, data);

      // Colors are resolved once from the context; the backgrounds are drawable resource ids
      // applied later with setBackgroundRes.
      this.normalTextColor = ContextCompat.getColor(context, R.color.black_9);
      this.normalBackground = R.drawable.stroke_blank;
      this.greenTextColor = ContextCompat.getColor(context, R.color.green_14);
      this.greenBackground = R.drawable.stroke_green_corner;
      this.warningTextColor = ContextCompat.getColor(context, R.color.approve_status_warning);
      this.warningBackground = R.drawable.stroke_red;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyContractModel.LaborRecruitBean item) {
      if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 13104, new Class[]{BaseViewHolder.class, CompanyContractModel.LaborRecruitBean.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 13104, new Class[]{BaseViewHolder.class, CompanyContractModel.LaborRecruitBean.class}, Void.TYPE);
        return;
      }
      int statusTextColor;
      int statusBackground;
      // The starting label is the one that contractType 3 and approve status 7 keep.
      String statusContent = "已签署";
      // Type 2 always uses normal colors, and contract status 4 picks the first of its two labels,
      // any other status the second.
      if (contractType == 2) {
        statusTextColor = normalTextColor;
        statusBackground = normalBackground;
        if (item.getContractStatus() == 4) {
          statusContent = "待盖章";
        } else {
          statusContent = "待签署";
        }
      } else if (contractType == 3) {
        statusTextColor = greenTextColor;
        statusBackground = greenBackground;
      } else {
        // For types 1, 4 and any other value, the approve status picks the badge: 1 normal, 2
        // green, 3 warning, 7 green with the starting label, anything else normal with an empty
        // label.
        switch (item.getApproveStatus()) {
          case 1:
            statusTextColor = normalTextColor;
            statusBackground = normalBackground;
            statusContent = "审批中";
            break;

          case 2:
            statusTextColor = greenTextColor;
            statusBackground = greenBackground;
            statusContent = "审批通过";
            break;

          case 3:
            statusTextColor = warningTextColor;
            statusBackground = warningBackground;
            statusContent = "审批驳回";
            break;

          case 7:
            statusTextColor = greenTextColor;
            statusBackground = greenBackground;
            break;
          default:
            statusTextColor = normalTextColor;
            statusBackground = normalBackground;
            statusContent = "";
        }
      }
      // A price type or recruit type of 1 picks the first label of its pair; any other value picks
      // the second.
      helper.setText(R.id.contractName, item.getContractName())
          .setText(R.id.timeWorker, item.getPriceType() == 1 ? "点工" : "包工")
          .setText(R.id.casualWorker, item.getRecruitType() == 1 ? "散工" : "班组")
          .setText(R.id.contractStatus, statusContent)
          .setTextColor(R.id.contractStatus, statusTextColor)
          .setBackgroundRes(R.id.contractStatus, statusBackground);
    }
  }

  /**
   * Returns the context field, which is null before onActivityCreated and after onDestroyView;
   * click and response handling use it as the liveness check.
   */
  public static Context getFragmentContext(CompanyContractFragment fragment) {
    return fragment.context;
  }

  public static ContractAdapter getAdapter(CompanyContractFragment fragment) {
    return fragment.adapter;
  }

  public static ScrollTracker getPageController(CompanyContractFragment fragment) {
    return fragment.pageController;
  }

  /**
   * Forwards to the private requestContractPage with the same arguments.
   */
  public static void requestContracts(CompanyContractFragment fragment, int request_type, Object loadingView, boolean invoked) {
    if (PatchProxy.isSupport(new Object[]{fragment, Integer.valueOf(request_type), loadingView, Boolean.valueOf(invoked)}, null, changeQuickRedirect, true, 13095, new Class[]{CompanyContractFragment.class, Integer.TYPE, Object.class, Boolean.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{fragment, Integer.valueOf(request_type), loadingView, Boolean.valueOf(invoked)}, null, changeQuickRedirect, true, 13095, new Class[]{CompanyContractFragment.class, Integer.TYPE, Object.class, Boolean.TYPE}, Void.TYPE);
      return;
    }
    fragment.requestContractPage(request_type, loadingView, invoked);
  }
}
