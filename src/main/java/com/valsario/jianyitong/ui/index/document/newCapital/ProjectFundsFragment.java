/*
 * Shows one project's paged list of fund payment records and lets users with the right permission
 * add a new funding batch. The host activity supplies the project id and name, so it must be
 * attached before any view setup or request runs. Every list load goes through loadPayments. A
 * state code tells it whether to replace the list or append to it, and the callback then updates
 * the shared list, the paging fields and the empty view. Adding a batch is two requests: first
 * fetch the current maximum, then show a dialog whose choice is posted, and on success the first
 * page is reloaded.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.ProjectPaymentAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.AddBatchDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.MaxApplyBean;
import com.valsario.jianyitong.model.PaymentInventoryListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.SelectionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener and as the OnRefreshLoadMoreListener listener handed to the refresh layout, so the
 * callbacks onLoadMore and onRefresh below are invoked on this instance.
 */
public class ProjectFundsFragment extends BaseFragmentV4 implements View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Static field that every PatchProxy.isSupport check reads; when a check succeeds, the call is
     * forwarded through PatchProxy.accessDispatch and the method body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private LinearLayout emptyLayout;
    private View loadErrorView;
    private ImageView addQualityButton;//添加资金录入版块

    /**
     * Owned by the fragment and built up across pages; the same instance is passed to the adapter
     * after every load.
     */
    private List<PaymentInventoryListBean.DataBean.ProjectPaymentListBean> projectPaymentList = new ArrayList<>();
    private ProjectPaymentAdapter adapter;

    /**
     * Set in onAttach and read by every request for the project id, so it must be set before views
     * or requests are created.
     */
    private NewCapitalActivity activity;
    /**
     * Updated only from a successful response that carries page info; while true, the load-more
     * callback makes no request.
     */
    private boolean isLastPage;
    /**
     * Number of the last page that loaded successfully; a failed request leaves it unchanged, so
     * the next load-more asks for the same page again.
     */
    private int pageIndex = 1;

    /**
     * Kept so that a successful submit can dismiss the dialog that started it.
     */
    private AddBatchDialog addBatchDialog;

    /**
     * Empty, so nothing is deferred until the fragment becomes visible; the first load happens in
     * onResume instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 10771, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 10771, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // The host must be a NewCapitalActivity, or this cast throws ClassCastException.
        activity = (NewCapitalActivity) context;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10777, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10777, null, Void.TYPE);
            return;
        }
        super.onResume();
        // Uses state 0, so the result replaces the list the same way a refresh does, and
        // page 1 is requested so paging restarts from the first page.
        loadPayments(0, 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10773, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10773, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.project_funds_fragment, null);
        // Order matters: initViews assigns the fields that initListeners and initAdapter read, and
        // initAdapter also needs the activity set in onAttach.
        initViews(view);
        initListeners();
        initAdapter();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10772, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10772, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    public void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10774, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10774, new Class[]{View.class}, Void.TYPE);
            return;
        }
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshView);
        listView = (ListView) view.findViewById(R.id.listView);
        emptyLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        loadErrorView = view.findViewById(R.id.loadErrorView);
        addQualityButton = (ImageView) view.findViewById(R.id.addQuality);
        // The add button is shown only when this permission key passes; without it the button is
        // removed from the layout (GONE), not merely hidden.
        if (PermissionManager.checkPermission("project.finance.payment.operation")) {
            addQualityButton.setVisibility(View.VISIBLE);
        } else {
            addQualityButton.setVisibility(View.GONE);
        }
    }

    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10775, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10775, null, Void.TYPE);
            return;
        }
        // The same listener serves every clickable view; onClick switches on the view id.
        addQualityButton.setOnClickListener(this);
        // register this fragment as the refresh / load-more listener
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void initAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10776, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10776, null, Void.TYPE);
            return;
        }
        // The adapter receives the project name and id once, at creation, and starts empty until
        // the first load calls updateData.
        adapter = new ProjectPaymentAdapter(getActivity(), activity.getProjectName(), activity.getProjectId());
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10778, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10778, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the add button is handled; clicks from any other id do nothing.
        switch (v.getId()) {
            case R.id.addQuality:
                requestMaxApply();
                break;
        }
    }

    public void requestMaxApply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10781, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10781, null, Void.TYPE);
            return;
        }
        // The project id goes both into the URL and into the form parameters.
        PostRequest request = (PostRequest) OkGo.post(ApiUrls.getFundMaxApplyUrl(activity.getProjectId()))
                .params("projectId", activity.getProjectId());
        // The response is cast to MaxApplyBean, so the callback must be set up to parse that type.
        request.execute(new CustomJsonCallBack<MaxApplyBean>(getActivity()) {
            @Override
            public void onDataReceived(MaxApplyBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10793, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10793, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleMaxApply(data);
            }

            @Override
            public void showError(String message, String codeState) {
                if (PatchProxy.isSupport(new Object[]{message, codeState}, this, changeQuickRedirect, false, 10792, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, codeState}, this, changeQuickRedirect, false, 10792, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showShortToast(message);
            }
        });
    }

    /**
     * A null bean shows no dialog and gives no message.
     */
    private void handleMaxApply(MaxApplyBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 10791, new Class[]{MaxApplyBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 10791, new Class[]{MaxApplyBean.class}, Void.TYPE);
            return;
        }
        if (bean != null) {
            // The dialog gets 0 and the server's maxApply plus one; for example, a maxApply of 3
            // passes 4. The value the user picks in the dialog is forwarded unchanged to
            // submitApplyFund.
            addBatchDialog = new AddBatchDialog(getActivity(), 0, bean.getMaxApply() + 1, new SelectionCallback() {
                @Override
                public void onSelected(int maxApply) {
                    if (PatchProxy.isSupport(new Object[]{maxApply}, this, changeQuickRedirect, false, 10794, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{maxApply}, this, changeQuickRedirect, false, 10794, new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    submitApplyFund(maxApply);
                }
            });
            addBatchDialog.show();
        }
    }

    public void submitApplyFund(int applyFundNum) {
        if (PatchProxy.isSupport(new Object[]{applyFundNum}, this, changeQuickRedirect, false, 10780, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{applyFundNum}, this, changeQuickRedirect, false, 10780, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Tagged with this fragment so the OkGo request can be found or cancelled by tag;
        // projectId and the chosen applyFundNum are sent as form parameters.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getApplyForFundUrl(activity.getProjectId())).tag(this))
                .params("projectId", activity.getProjectId()))
                .params("applyFundNum", applyFundNum);
        request.execute(new CustomJsonCallBack<BaseResultModel>(getActivity()) {
            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10790, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10790, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleSubmitResult(data);
            }

            @Override
            public void showError(String message, String codeState) {
                if (PatchProxy.isSupport(new Object[]{message, codeState}, this, changeQuickRedirect, false, 10789, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, codeState}, this, changeQuickRedirect, false, 10789, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // On failure the dialog stays open and the list is not reloaded; only the server
                // message is shown.
                showShortToast(message);
            }
        });
    }

    /**
     * The result body is not examined; reaching this method is treated as success.
     */
    private void handleSubmitResult(BaseResultModel dataBean) {
        if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, 10788, new Class[]{BaseResultModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dataBean}, this, changeQuickRedirect, false, 10788, new Class[]{BaseResultModel.class}, Void.TYPE);
            return;
        }
        // Reloads from page 1 with state 1, so the list is cleared and refilled and the new record
        // can appear.
        loadPayments(1, 1);
        // Null when the submit did not start from the dialog, so it is checked before dismiss.
        if (addBatchDialog != null) {
            addBatchDialog.dismiss();
        }
        showShortToast("添加成功");
    }

    // load more
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 10782, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 10782, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // When the last page is already known, no request is sent; the layout is still told to
        // finish through finishLoadMore(), as after a normal load.
        if (isLastPage) {
            showShortToast("没有更多数据了");
            refreshLayout.finishLoadMore();
            return;
        }
        // Asks for the page after the last one that succeeded; for example, with pageIndex 2 it
        // requests page 3 and appends it.
        loadPayments(2, pageIndex + 1);
    }

    // pull to refresh
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 10783, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 10783, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Always restarts at page 1 and replaces the list, whatever page was loaded before.
        loadPayments(1, 1);
    }

    /**
     * State 0 comes from onResume and is handled like a refresh; pageIndex here is the requested
     * page and shadows the field of the same name.
     */
    public void loadPayments(int getInventoryState, int pageIndex) {//1刷新，2加载更多
        if (PatchProxy.isSupport(new Object[]{new Integer(getInventoryState), new Integer(pageIndex)}, this, changeQuickRedirect, false, 10779, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(getInventoryState), new Integer(pageIndex)}, this, changeQuickRedirect, false, 10779, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        CustomJsonCallBack callBack;
        // Pages are fixed at 10 records, and the request is tagged with this fragment like the
        // submit request.
        PostRequest stringGetRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getPaymentInventoryListUrl(activity.getProjectId())).tag(this))
                .params("projectId", activity.getProjectId()))
                .params("pageSize", 10))
                .params("pageIndex", pageIndex);
        // Only state 0 passes loadErrorView to the callback; refreshes and load-more pass false
        // instead.
        callBack = new CustomJsonCallBack<PaymentInventoryListBean>(getActivity(), (getInventoryState == 0) ? loadErrorView : false) {
            @Override
            public void onDataReceived(PaymentInventoryListBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10787, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10787, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handlePayments(data);
            }

            public void handlePayments(PaymentInventoryListBean baseCommonListModel) {
                if (PatchProxy.isSupport(new Object[]{baseCommonListModel}, this, changeQuickRedirect, false, 10784, new Class[]{PaymentInventoryListBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{baseCommonListModel}, this, changeQuickRedirect, false, 10784, new Class[]{PaymentInventoryListBean.class}, Void.TYPE);
                    return;
                }
                // Only state 2 appends. A missing model, data or list on load-more leaves the
                // current rows as they are.
                if (getInventoryState == 2) {
                    if (baseCommonListModel != null && baseCommonListModel.getData() != null && baseCommonListModel.getData().getProjectPaymentList() != null) {
                        projectPaymentList.addAll(baseCommonListModel.getData().getProjectPaymentList());
                    }
                } else {
                    // States 0 and 1 clear first, so a missing list in the response leaves the
                    // list empty and the empty layout is shown.
                    projectPaymentList.clear();
                    if (baseCommonListModel != null && baseCommonListModel.getData() != null && baseCommonListModel.getData().getProjectPaymentList() != null) {
                        projectPaymentList.addAll(baseCommonListModel.getData().getProjectPaymentList());
                    }
                }
                // Checks the accumulated list, not just this page, so an empty later page does not
                // show the empty view.
                if (projectPaymentList.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
                // Without page info, isLastPage keeps its previous value.
                if (baseCommonListModel.getPage() != null) {
                    ProjectFundsFragment.this.isLastPage = baseCommonListModel.getPage().isIfLastPage();
                }
                // Records the page just loaded, for example 1 after a refresh or 3 after loading
                // page 3, so the next load-more asks for the page after it.
                ProjectFundsFragment.this.pageIndex = pageIndex;
                // Passes the shared list again, so the adapter always shows every page loaded so
                // far.
                adapter.updateData(projectPaymentList);
                // Both layout calls run after every successful load, whichever action started it.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void showError(String message, String codeState) {
                if (PatchProxy.isSupport(new Object[]{message, codeState}, this, changeQuickRedirect, false, 10786, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, codeState}, this, changeQuickRedirect, false, 10786, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // A failure changes neither the list nor the paging fields, so the same request
                // can be made again.
                showShortToast(message);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10785, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10785, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                super.onReloadClick(view);
                // Retries with the same state and page number captured by this callback, so a
                // failed load-more retries that same page and appends it.
                loadPayments(getInventoryState, pageIndex);
            }
        };

        // Runs asynchronously; the fields are changed only inside the callback, after the response
        // arrives.
        stringGetRequest.execute(callBack);
    }
}
