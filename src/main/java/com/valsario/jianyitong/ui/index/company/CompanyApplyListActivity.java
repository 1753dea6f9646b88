/*
 * Shows a paged list of requests to join the company and lets the user approve or reject each one.
 * Loading goes through loadApplyList, which posts pageIndex with a page size of 20. Its callback
 * hands the reply to handleListResult and then completeRefresh, along with a mode value: 0 for the
 * first, reload or broadcast-driven load, 1 for a pull from the top and 2 for loading the next
 * page. pageIndex, totalPages and the adapter are shared by these calls, and the static helpers at
 * the end let the receiver and the anonymous callbacks reach the private members. Approving passes
 * the item to another screen, while rejecting posts to the server, removes the row and broadcasts
 * an intent.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.ApplyEnterpriseListAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.ApplyJoinEnterpriseList;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;
import java.util.Objects;

/**
 * 入企申请
 */
public class CompanyApplyListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Read by every PatchProxy guard in this class; the shown code never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound by ButterKnife.bind in onCreate, as are the views below; they are null until that
     * call, so nothing may touch them earlier.
     */
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.applyListRecyclerView)
    RecyclerView applyListRecyclerView;
    /**
     * Also handed to CustomJsonCallBack as the holder for the first load and for reloads.
     */
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    /**
     * Made visible when a page-1 reply has no rows.
     */
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.show_message)
    TextView showMessage;

    /**
     * One-based page number sent with every list request; resetPageIndex sets it back to 1 and
     * nextPage raises it before a load-more.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last page-1 reply that carried page info; it stays 1 until then, which
     * completeRefresh treats as a single-page list.
     */
    private int totalPages = 1;
    /**
     * Set once in onCreate and passed to the adapter only when the adapter is first created, so
     * later changes would not reach it.
     */
    private boolean canOperate;
    /**
     * Created by the first non-empty page-1 reply; while it is null, appendData drops incoming
     * pages.
     */
    private ApplyEnterpriseListAdapter adapter;
    private ApplyReceiver receiver;


    /**
     * Only the title's left icon is handled, since initViews passes this activity to the title
     * view as its listener; tapping it closes the screen.
     */
    @Override
    public void onClick(View v) {
        // When PatchProxy reports a patch for this call, the patched code runs with the same
        // arguments and the body below is skipped; the same guard opens nearly every method in
        // this class.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6208, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6208, new Class[]{View.class}, Void.TYPE);
            return;
        }

        if(v.getId() == R.id.left_view){
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6203, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6203, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_apply_list);
        ButterKnife.bind(this);

        // Must run before initViews, because initViews starts the first load, and the reply to
        // that load creates the adapter with canOperate.
        initPermission();

        initViews();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6218, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6218, null, Void.TYPE);
            return;
        }

        // receiver stays null if the registration in initViews never ran; Android throws
        // IllegalArgumentException when unregistering a receiver that was never registered.
        if(receiver != null) unregisterReceiver(receiver);
        super.onDestroy();
    }


    private void initPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6205, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6205, null, Void.TYPE);
            return;
        }

        // The permission is checked once per screen; rows created later still get the value read
        // here.
        canOperate = PermissionManager.checkPermission("company.user.apply.operation");
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6204, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6204, null, Void.TYPE);
            return;
        }

        mTitleView.setTitleWithLeftIcon("入企申请", R.drawable.ic_back, this);

        // The receiver and the refresh listeners are set up before the first request goes out.
        registerApplyReceiver();

        setupRefreshListeners();

        // The first load uses mode 0 with loadErrorView as holder; pageIndex is still 1 here.
        loadApplyList(loadErrorView, 0);
    }


    /**
     * Listens for the action com.jyt.companyApplyListBroadcastReceiver for the life of the
     * activity, keeping the reference so onDestroy can unregister it.
     */
    private void registerApplyReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6207, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6207, null, Void.TYPE);
            return;
        }

        receiver = new ApplyReceiver();
        IntentFilter intentFilter = new IntentFilter("com.jyt.companyApplyListBroadcastReceiver");
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Reloads the list from page 1 whenever the registered action arrives, passing true as the
     * holder and mode 0.
     */
    class ApplyReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 6234, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 6234, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }

            // Resetting first makes the reply take the page-1 path in handleListResult, so the
            // rows are replaced, not appended.
            resetPage(CompanyApplyListActivity.this);
            loadPage(CompanyApplyListActivity.this, true, 0);
        }
    }

    /**
     * 拒绝入企申请
     */
    private void sendRejectRequest(final ApplyJoinEnterpriseList.DataBean item, final int position) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 6217, new Class[]{ApplyJoinEnterpriseList.DataBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 6217, new Class[]{ApplyJoinEnterpriseList.DataBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Posts the rejection with ifRatify false, naming the request by its id and department
        // name; the callback gets true as its second argument.
        OkGo.<BaseResultModel>post(ApiUrls.organizationJoinHandleUrl)
                .tag(this)
                .params("userJoinCompanyId", item.getId())
                .params("departmentName", item.getDepartmentName())
                .params("ifRatify", false)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 6232, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 6232, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }

                        // A failure only shows the server message as a warning toast; the row
                        // stays in the list.
                        CompanyApplyListActivity.this.showWarningToast(msg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6233, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6233, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        onRejectResult(data);
                    }

                    public void onRejectResult(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6231, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6231, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }

                        // Only a result code of 1 counts as success; any other code changes
                        // nothing on screen. The row is looked up by the request id, since the
                        // list may have changed since the reject button was tapped.
                        if (1 == data.code) {
                            List<?> rows = adapter.getData();
                            for (int i = 0; i < rows.size(); i++) {
                                if (Objects.equals(((ApplyJoinEnterpriseList.DataBean) rows.get(i)).getId(), item.getId())) {
                                    adapter.remove(i);
                                    break;
                                }
                            }

                            // Tells any receiver of this action, through the refresh_apply_count
                            // extra, that the request count has changed.
                            Intent intent = new Intent("enterprisePersonnel.BroadcastReceiver");
                            intent.putExtra("refresh_apply_count", true);
                            sendBroadcast(intent);
                        }
                    }
                });
    }

    /**
     * Requests page pageIndex with 20 rows. loadModeHolder is only forwarded to
     * CustomJsonCallBack: it is loadErrorView for the first load and reloads, true for broadcast
     * reloads and false for the pull gestures. mode is kept so completeRefresh can use it when
     * data arrives.
     */
    private void loadApplyList(final Object loadModeHolder, final int mode) {
        if (PatchProxy.isSupport(new Object[]{loadModeHolder, new Integer(mode)}, this, changeQuickRedirect, false, 6215, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadModeHolder, new Integer(mode)}, this, changeQuickRedirect, false, 6215, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        OkGo.<ApplyJoinEnterpriseList>post(ApiUrls.organizationApplyListUrl)
                .tag(this)
                .params("pageIndex", pageIndex)
                .params("pageSize", 20)
                .execute(new CustomJsonCallBack<ApplyJoinEnterpriseList>(this, loadModeHolder) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 6228, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 6228, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }

                        // This override toasts, ends a pending pull and steps a failed
                        // load-more back; it does not call finishRefreshOrLoad.
                        CompanyApplyListActivity.this.showWarningToast(msg);
                        if (mode == 1) {
                            smartRefreshLayout.finishRefresh(false);
                        } else if (mode == 2) {
                            pageIndex--;
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6226, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6226, new Class[]{View.class}, Void.TYPE);
                            return;
                        }

                        // Requests whatever page pageIndex holds at that moment, with
                        // loadErrorView as holder and mode 0; pageIndex is not reset here.
                        super.onReloadClick(v);
                        loadPage(CompanyApplyListActivity.this, loadErrorView, 0);
                    }

                    @Override
                    public void onDataReceived(ApplyJoinEnterpriseList dataModel) {
                        if (PatchProxy.isSupport(new Object[]{dataModel}, this, changeQuickRedirect, false, 6229, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{dataModel}, this, changeQuickRedirect, false, 6229, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        onListReceived(dataModel);
                    }

                    public void onListReceived(ApplyJoinEnterpriseList applyListModel) {
                        if (PatchProxy.isSupport(new Object[]{applyListModel}, this, changeQuickRedirect, false, 6227, new Class[]{ApplyJoinEnterpriseList.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{applyListModel}, this, changeQuickRedirect, false, 6227, new Class[]{ApplyJoinEnterpriseList.class}, Void.TYPE);
                            return;
                        }

                        // The reply is handled before completeRefresh because completeRefresh
                        // reads the totalPages value that a page-1 reply may have just set.
                        applyListResult(CompanyApplyListActivity.this, applyListModel);

                        finishRefreshOrLoad(CompanyApplyListActivity.this, mode);
                    }
                });
    }

    private void setupRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6206, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6206, null, Void.TYPE);
            return;
        }

        // The onRefresh callback of this listener starts a pull from the top: pageIndex goes back to 1 and
        // the load runs with false as holder and mode 1.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6224, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6224, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }

                resetPage(CompanyApplyListActivity.this);

                loadPage(CompanyApplyListActivity.this, false, 1);
            }
        });

        // The onLoadMore callback loads more: nextPage raises pageIndex first, so the request asks for the
        // following page, whose rows handleListResult appends under mode 2.
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6225, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6225, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }

                nextPage(CompanyApplyListActivity.this);

                loadPage(CompanyApplyListActivity.this, false, 2);
            }
        });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6216, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6216, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // The adapter argument can be cast to ApplyEnterpriseListAdapter because that is the only
        // adapter setupAdapter registers this listener on.
        final ApplyJoinEnterpriseList.DataBean item = ((ApplyEnterpriseListAdapter) adapter).getItem(position);

        switch (view.getId()) {
            // Approval is not sent from this screen: the item and a title go to
            // AddEnterprisePersonnelActivity as extras, and this list reloads only when the action
            // from registerApplyReceiver is broadcast.
            case R.id.apply_agree:
                Intent intent = new Intent(CompanyApplyListActivity.this, AddEnterprisePersonnelActivity.class);
                intent.putExtra("title", "入企申请");
                intent.putExtra("serializable_data", item);
                startActivity(intent);
                break;
            // Rejecting asks for confirmation first; only the confirm button sends the request,
            // and cancel does nothing.
            case R.id.apply_reject:
                CustomA3Dialog dialog = new CustomA3Dialog(CompanyApplyListActivity.this);
                dialog.setContent("是否确认拒绝该申请？", new CustomA3Dialog.ButtonClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onConfirmClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6230, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6230, new Class[]{View.class}, Void.TYPE);
                            return;
                        }

                        // Goes through the static rejectApply to reach the private
                        // sendRejectRequest, passing the final item and position captured above.
                        rejectApply(CompanyApplyListActivity.this, item, position);
                    }

                    @Override
                    public void onCancelClick(View v) {}
                });
                dialog.show();
                break;
        }
    }

    /**
     * The first call builds the adapter with canOperate, sets this activity as its child-click
     * listener and attaches a vertical LinearLayoutManager. Later calls hand the adapter the new
     * rows with setNewData, so a page-1 reload replaces the contents and the list is told so.
     */
    private void setupAdapter(List<ApplyJoinEnterpriseList.DataBean> dataList) {
        if (PatchProxy.isSupport(new Object[]{dataList}, this, changeQuickRedirect, false, 6209, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dataList}, this, changeQuickRedirect, false, 6209, new Class[]{List.class}, Void.TYPE);
            return;
        }

        if (adapter == null) {
            adapter = new ApplyEnterpriseListAdapter(dataList, canOperate);
            adapter.setOnItemChildClickListener(this);
            applyListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            applyListRecyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(dataList);
        }
    }

    private void showList(List<ApplyJoinEnterpriseList.DataBean> dataList) {
        if (PatchProxy.isSupport(new Object[]{dataList}, this, changeQuickRedirect, false, 6212, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dataList}, this, changeQuickRedirect, false, 6212, new Class[]{List.class}, Void.TYPE);
            return;
        }

        // A non-empty page hides both the error and empty views. An empty page 1 hides the error
        // view, clears any rows the adapter holds and shows the empty layout.
        if (dataList.size() != 0) {
            setupAdapter(dataList);
            loadErrorView.setVisibility(View.GONE);
            loadEmptyLayout.setVisibility(View.GONE);
        } else {
            if (adapter != null) adapter.setNewData(dataList);
            loadErrorView.setVisibility(View.GONE);
            loadEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void appendData(List<ApplyJoinEnterpriseList.DataBean> dataList) {
        if (PatchProxy.isSupport(new Object[]{dataList}, this, changeQuickRedirect, false, 6211, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dataList}, this, changeQuickRedirect, false, 6211, new Class[]{List.class}, Void.TYPE);
            return;
        }

        // If page 1 came back empty, no adapter exists yet and the rows of later pages are
        // dropped.
        if (adapter == null) return;
        adapter.addData(dataList);
    }

    private void resetPageIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6210, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6210, null, Void.TYPE);
            return;
        }

        pageIndex = 1;

        // setNoMoreData(false) is called only when the last known page count is above 1; with a single page,
        // only the index is reset.
        if (totalPages > 1) smartRefreshLayout.setNoMoreData(false);
    }

    /**
     * pageIndex picks the path. On page 1, totalPages is taken from getPage() when present and
     * showList replaces the rows. On any later page the rows are appended. Example: a first reply
     * with pageTotal 3 sets totalPages to 3, and the load-mores for pages 2 and 3 each append
     * their rows.
     */
    private void handleListResult(ApplyJoinEnterpriseList applyList) {
        if (PatchProxy.isSupport(new Object[]{applyList}, this, changeQuickRedirect, false, 6213, new Class[]{ApplyJoinEnterpriseList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{applyList}, this, changeQuickRedirect, false, 6213, new Class[]{ApplyJoinEnterpriseList.class}, Void.TYPE);
            return;
        }

        if (pageIndex == 1) {
            if(applyList.getPage() != null) totalPages = applyList.getPage().getPageTotal();
            if (totalPages > 1) smartRefreshLayout.setNoMoreData(false);
            showList(applyList.getData());
        } else {
            appendData(applyList.getData());
        }
    }

    /**
     * Mode 1 always ends with finishRefresh. Otherwise a one-page list calls setNoMoreData(true), whatever the mode. With
     * more pages only mode 2 acts: finishLoadMoreWithNoMoreData at or past the last page, finishLoadMore before it. Example with
     * totalPages 3: loading page 2 calls finishLoadMore, loading page 3 calls finishLoadMoreWithNoMoreData, and a mode 0 reload calls none
     * of them.
     */
    private void completeRefresh(int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 6214, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 6214, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        if (mode == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            if (totalPages == 1) {
                smartRefreshLayout.setNoMoreData(true);
            } else {
                if (mode == 2 && pageIndex >= totalPages) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (mode == 2) {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        }
    }

    /**
     * Static pass-through that lets the receiver and the listeners reset the private page index;
     * like the helpers below, its patch guard passes a null target because the method is static.
     */
    public static void resetPage(CompanyApplyListActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 6219, new Class[]{CompanyApplyListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 6219, new Class[]{CompanyApplyListActivity.class}, Void.TYPE);
            return;
        }

        activity.resetPageIndex();
    }

    /**
     * object is passed on as loadModeHolder unchanged; it may be a view or a Boolean.
     */
    public static void loadPage(CompanyApplyListActivity activity, Object object, int mode) {
        if (PatchProxy.isSupport(new Object[]{activity, object, new Integer(mode)}, null, changeQuickRedirect, true, 6220, new Class[]{CompanyApplyListActivity.class, Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, object, new Integer(mode)}, null, changeQuickRedirect, true, 6220, new Class[]{CompanyApplyListActivity.class, Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        activity.loadApplyList(object, mode);
    }

    /**
     * Post-increment: returns the old index and leaves pageIndex one higher, and callers ignore
     * the return value. This helper has no patch guard, and nothing here caps pageIndex at
     * totalPages.
     */
    public static int nextPage(CompanyApplyListActivity activity) {
        return activity.pageIndex++;
    }

    /**
     * Lets the list callback reach the private handleListResult.
     */
    public static void applyListResult(CompanyApplyListActivity activity, ApplyJoinEnterpriseList applyListModel) {
        if (PatchProxy.isSupport(new Object[]{activity, applyListModel}, null, changeQuickRedirect, true, 6221, new Class[]{CompanyApplyListActivity.class, ApplyJoinEnterpriseList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, applyListModel}, null, changeQuickRedirect, true, 6221, new Class[]{CompanyApplyListActivity.class, ApplyJoinEnterpriseList.class}, Void.TYPE);
            return;
        }

        activity.handleListResult(applyListModel);
    }

    /**
     * Lets the list callback reach the private completeRefresh with the mode captured by
     * loadApplyList.
     */
    public static void finishRefreshOrLoad(CompanyApplyListActivity activity, int mode) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(mode)}, null, changeQuickRedirect, true, 6222, new Class[]{CompanyApplyListActivity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(mode)}, null, changeQuickRedirect, true, 6222, new Class[]{CompanyApplyListActivity.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        activity.completeRefresh(mode);
    }

    /**
     * Lets the confirm-dialog listener reach the private sendRejectRequest.
     */
    public static void rejectApply(CompanyApplyListActivity activity, ApplyJoinEnterpriseList.DataBean item, int position) {
        if (PatchProxy.isSupport(new Object[]{activity, item, new Integer(position)}, null, changeQuickRedirect, true, 6223, new Class[]{CompanyApplyListActivity.class, ApplyJoinEnterpriseList.DataBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, item, new Integer(position)}, null, changeQuickRedirect, true, 6223, new Class[]{CompanyApplyListActivity.class, ApplyJoinEnterpriseList.DataBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        activity.sendRejectRequest(item, position);
    }

    /**
     * Returns the adapter field as it is, which is null before the first non-empty page-1 reply.
     */
    public static ApplyEnterpriseListAdapter getAdapter(CompanyApplyListActivity activity) {
        return activity.adapter;
    }

}
