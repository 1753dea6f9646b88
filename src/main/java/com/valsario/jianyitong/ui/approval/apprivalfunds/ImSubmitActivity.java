/*
 * Shows a paged list of fund approval requests the user started, fetched from the payment approval
 * list endpoint and opened one at a time in SponsorCashOutActivity. onCreate binds the views and
 * then calls initContent. initContent wires pull-to-refresh, item clicks, a status/keyword/amount
 * filter dialog and a time range dialog. Each of these ends in loadList. loadList posts the
 * current filter fields with a page number, and its callback merges the returned rows into
 * approvalList, which ApprovalAdapter draws. The page counter, the filter fields and the list are
 * shared activity state read by every reload, so a filter choice carries over to later refreshes,
 * load-more requests and the reload after returning from the detail screen.
 */
package com.valsario.jianyitong.ui.approval.apprivalfunds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.FilterDialog;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.SimpleCapitalApprovalResultModel;
import com.valsario.jianyitong.model.SimpleFileApprovalResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资金审批列表
 */
public class ImSubmitActivity extends BaseFragmentActivity
        implements OnRefreshLoadMoreListener, AdapterView.OnItemClickListener {
    /**
     * Every method and listener below starts with the same PatchProxy check. When isSupport
     * reports a replacement for this call, the call goes through accessDispatch or
     * accessDispatchVoid and the body is skipped; otherwise the body runs. Each anonymous and
     * inner class carries its own changeQuickRedirect field for the same check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Injected by ButterKnife.bind in onCreate, so these two views are null until that call has
     * run.
     */
    @BindView(R.id.btnOption_tv)
    TextView btnOptionTv;
    @BindView(R.id.checked_btn)
    TextView checked_btn;

    /**
     * Looked up by findViews from the imsubmit layout. They must be set before initContent or
     * loadList use them.
     */
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private View loadErrorView;
    private View emptyView;
    private TitleView titleView;

    /**
     * Created in initContent. It reads approvalList directly instead of keeping its own copy.
     */
    private ApprovalAdapter adapter;
    /**
     * Page metadata from the most recent successful response. It supplies the last-page flag and
     * the page total when the refresh layout finishes loading.
     */
    private SimpleFileApprovalResultModel.PageBean pageBean;
    /**
     * Filter values sent with every request. They stay in force across refresh and load-more until
     * a dialog changes them. startTime and endTime are null when the user picks all time.
     */
    private String startTime, endTime, likeStr, minMoney, maxMoney;
    /**
     * The filter dialog sets "" for 全部 and the codes 1, 3, 5, 6 or 4 for the other choices. It
     * stays null until the first confirm.
     */
    private String approveStatus; //  1.代表待审批 2.代表审批通过 3.代表审批驳回，
    private OptionDialog optionDialog;
    private FilterDialog searchDialog;
    /**
     * The rows shown by the adapter. The loadList callback clears or appends to this list, and the
     * adapter reads it for count, items, ids and views.
     */
    private List<SimpleCapitalApprovalResultModel.SimpleCapitalApproval> approvalList = new ArrayList<>();
    /**
     * Last page loaded successfully, starting at 1. Load-more requests pageIndex + 1.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3116, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3116, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout must be set before ButterKnife.bind and findViews look up views in it.
        // findViews must run before initContent, which uses refreshLayout and listView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imsubmit);
        ButterKnife.bind(this);
        findViews();
        initContent();
    }

    private void initContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3117, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3117, null, Void.TYPE);
            return;
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listView.setOnItemClickListener(this);
        adapter = new ApprovalAdapter(this);
        listView.setAdapter(adapter);
        // First load uses mode 0 at page 1, so a failure can show loadErrorView instead of only
        // ending a refresh gesture.
        loadList(0, 1);
        btnOptionTv.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3129, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3129, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The filter dialog is built once and reused, so the fields it shows keep the
                // user's last input between openings.
                if (searchDialog == null) {
                    searchDialog = new FilterDialog(ImSubmitActivity.this, true, true, true,
                            Arrays.asList("全部", "待审批", "已驳回", "待拨款", "待收款", "已收款"));
                }
                // The hint and confirm listener are set again on every click; each call replaces
                // the previous listener.
                searchDialog.setHint("搜索项目名关键字");
                searchDialog.setOnConfirmListener(new FilterDialog.FilterConfirmListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onConfirm(int position, String statusText, String searchText, String lowerBound, String upperBound) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(position), statusText, searchText, lowerBound, upperBound}, this, changeQuickRedirect, false, 3130, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), statusText, searchText, lowerBound, upperBound}, this, changeQuickRedirect, false, 3130, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Position 0 is 全部 and clears the status filter. Other choices map their
                        // label to a code; for example, picking 待拨款 sends approveStatus "5". A
                        // label that matches none of the branches leaves approveStatus at its
                        // previous value.
                        if (position == 0) {
                            approveStatus = "";
                        }
                        if ("待审批".equals(statusText)) {
                            approveStatus = "1";
                        }
                        else if ("已驳回".equals(statusText)) {
                            approveStatus = "3";
                        }
                        else if ("待拨款".equals(statusText)) {
                            approveStatus = "5";
                        }
                        else if ("待收款".equals(statusText)) {
                            approveStatus = "6";
                        } else if ("已收款".equals(statusText)) {
                            approveStatus = "4";
                        }
                        // The dialog's keyword and amount bounds are stored as-is. The list then
                        // restarts at page 1 in mode 1, so the old rows are replaced rather than
                        // appended.
                        likeStr = searchText;
                        minMoney = lowerBound;
                        maxMoney = upperBound;
                        loadList(1, 1);
                    }
                });
                searchDialog.show();
            }
        });
        checked_btn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3131, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3131, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The time dialog and its listener are created once on first click. Later clicks
                // only show the same instance.
                if (optionDialog == null) {
                    optionDialog = new OptionDialog(ImSubmitActivity.this, new OptionDialog.ConfirmListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onConfirm(boolean isAllTime, String startTime, String endTime) {
                            if (PatchProxy.isSupport(new Object[]{new Boolean(isAllTime), startTime, endTime}, this, changeQuickRedirect, false, 3132, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isAllTime), startTime, endTime}, this, changeQuickRedirect, false, 3132, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
                                return;
                            }
                            // All time clears both bounds to null and shows 所有时间 on the button. A
                            // range shows as start 至 end; for example, "2020-01-01至2020-01-31" for
                            // those two values.
                            if (isAllTime) {
                                ImSubmitActivity.this.startTime = null;
                                ImSubmitActivity.this.endTime = null;
                                checked_btn.setText("所有时间");
                            }
                            else {
                                // The parameters shadow the activity fields of the same name, so
                                // the qualified ImSubmitActivity.this form is needed to store
                                // them.
                                ImSubmitActivity.this.startTime = startTime;
                                ImSubmitActivity.this.endTime = endTime;
                                checked_btn.setText(startTime + "至" + endTime);
                            }
                            // Any time change reloads from page 1 in refresh mode with the other
                            // filters kept.
                            loadList(1, 1);
                        }
                    });
                }
                optionDialog.show();
            }
        });
    }


    private void findViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3118, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3118, null, Void.TYPE);
            return;
        }
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        listView = (ListView) findViewById(R.id.listView);
        loadErrorView = findViewById(R.id.loadErrorView);
        emptyView = findViewById(R.id.load_empty_layout);
        titleView = findViewById(R.id.title_view);
        // The title's left icon closes this screen.
        titleView.setTitleWithLeftIcon("我发起的", R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3133, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3133, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });
        btnOptionTv.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3134, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3134, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                showPersonSearch();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3120, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3120, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Pull-to-refresh always restarts at page 1 in mode 1, which clears the list before the
        // new rows are added.
        loadList(1, 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3119, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3119, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Asks for the page after the last successful one in mode 2, which appends. For example,
        // with pageIndex 3 this requests page 4. pageIndex only becomes 4 once that response
        // arrives, so a failed request is retried with page 4 on the next pull.
        loadList(2, pageIndex + 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3122, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3122, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code onItemClick uses when opening the detail screen. When that
        // screen returns RESULT_OK, the list reloads from page 1 in first-load mode so status
        // changes made there appear.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            loadList(0, 1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3121, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3121, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The id argument comes from ApprovalAdapter.getItemId, which is the row's approveId,
        // narrowed to int for the extra.
        Intent intent = new Intent(this, SponsorCashOutActivity.class);
        intent.putExtra("approveId", (int) id);
        startActivityForResult(intent, 111);
    }


    /**
     * 修改审批进度状态
     *
     * @param applyStatus 审批状态码
     * @param tv_status   文字状态显示控件
     * @return 状态文字
     */
    private String showStatus(int applyStatus, TextView tv_status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(applyStatus), tv_status}, this, changeQuickRedirect, false, 3124, new Class[]{Integer.TYPE, TextView.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(applyStatus), tv_status}, this, changeQuickRedirect, false, 3124, new Class[]{Integer.TYPE, TextView.class}, String.class);
        }

        // Codes 1 to 8 each set a label and a color on the row's status view and return the same
        // label. Waiting states (1, 4, 6) use approve_status_waite, rejection (3) uses
        // approve_status_warning, and the others use approve_status_success.
        switch (applyStatus) {
            case 1:
                tv_status.setText("待审批");
                tv_status.setTextColor(getResources().getColor(R.color.approve_status_waite));
                return "待审批";
            case 2:
                tv_status.setText("审批通过");
                tv_status.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "审批通过";
            case 3:
                tv_status.setText("审批驳回");
                tv_status.setTextColor(getResources().getColor(R.color.approve_status_warning));
                return "审批驳回";
            case 4:
                tv_status.setText("待签字");
                tv_status.setTextColor(getResources().getColor(R.color.approve_status_waite));
                return "待签字";
            case 5:
                tv_status.setText("已签字");
                tv_status.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "已签字";
            case 6:
                tv_status.setText("待盖章");
                tv_status.setTextColor(getResources().getColor(R.color.approve_status_waite));
                return "待盖章";
            case 7:
                tv_status.setText("已盖章");
                tv_status.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "已盖章";
            case 8:
                tv_status.setText("审批结束");
                tv_status.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "审批结束";
            // Any other code shows and returns the placeholder text in the warning color.
            default:
                tv_status.setText("-状态错误-");
                tv_status.setTextColor(getResources().getColor(R.color.approve_status_warning));
                return "-状态错误-";
        }
    }

    //查询人员
    private void showPersonSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3125, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3125, null, Void.TYPE);
            return;
        }
        // A new dialog is built on every call. Its confirm shows the raw chosen values in a
        // warning toast and does not touch the filter fields or reload the list.
        FilterDialog searchDialog = new FilterDialog(this, true, true, true,
                Arrays.asList("全部", "待审批", "已驳回", "待拨款", "待收款", "已收款"));
        searchDialog.setHint("搜索人员");
        searchDialog.setOnConfirmListener(new FilterDialog.FilterConfirmListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirm(int position, String statusText, String searchText, String lowerBound, String upperBound) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), statusText, searchText, lowerBound, upperBound}, this, changeQuickRedirect, false, 3139, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), statusText, searchText, lowerBound, upperBound}, this, changeQuickRedirect, false, 3139, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE);
                    return;
                }
                CommonUtils.showWarningToast(ImSubmitActivity.this,
                        position + " " + statusText + " " + searchText + " " + lowerBound + " " + upperBound);
            }
        });
        searchDialog.show();
    }

    /**
     * 刷新数据
     *
     * @param headerOrFooter 0.页面首次加载 1.头部刷新 2.底部加载更多
     */
    private void loadList(final int headerOrFooter, int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(headerOrFooter), new Integer(index)}, this, changeQuickRedirect, false, 3123, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(headerOrFooter), new Integer(index)}, this, changeQuickRedirect, false, 3123, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // In first-load mode the callback gets loadErrorView so a failure can be shown there.
        // Refresh and load-more pass false instead.
        CustomJsonCallBack<SimpleCapitalApprovalResultModel> callBack = new CustomJsonCallBack<SimpleCapitalApprovalResultModel>(this, headerOrFooter == 0 ? loadErrorView : false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(SimpleCapitalApprovalResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3138, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3138, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleModel(data);
            }

            public void handleModel(SimpleCapitalApprovalResultModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 3136, new Class[]{SimpleCapitalApprovalResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 3136, new Class[]{SimpleCapitalApprovalResultModel.class}, Void.TYPE);
                    return;
                }
                // RefreshHelper receives the mode, the last-page flag and the page total together
                // with the refresh layout to end its current loading state.
                pageBean = model.getPage();
                RefreshHelper.finishLoadingWithFlags(refreshLayout, headerOrFooter, pageBean.isIfLastPage(),
                        pageBean.getPageTotal());

                // Modes 0 and 1 replace the list. Mode 2 keeps the existing rows and appends the
                // new page after them.
                if (headerOrFooter == 0 || headerOrFooter == 1) {
                    approvalList.clear();
                }

                // pageIndex moves to the requested page only after a successful response, so
                // onLoadMore's next request stays one past the last page actually shown.
                pageIndex = index;
                approvalList.addAll(model.getData());
                adapter.notifyDataSetChanged();
                // The empty view depends on the merged list, not on the page. A load-more that
                // returns no rows keeps the empty view hidden while earlier rows remain.
                if (approvalList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                else if (emptyView.getVisibility() != View.GONE) {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void showError(String message, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 3137, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 3137, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                if (headerOrFooter == 1) {
                    refreshLayout.finishRefresh(false);
                }
                else if (headerOrFooter == 2) {
                    refreshLayout.finishLoadMore(false);
                }
                showSuccessToast(message);
            }

            @Override
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3135, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3135, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Retrying repeats the exact mode and page of the request that failed, with the
                // filter fields as they are at retry time.
                super.onReloadClick(v);
                loadList(headerOrFooter, index);
            }
        };


        // Every request asks for approveType 2 with 15 rows per page. The page number comes from
        // the caller, and the filters are read from the fields at the moment of the call.
        PostRequest request = OkGo.<SimpleCapitalApprovalResultModel>post(ApiUrls.paymentApproveListFinalUrl)
                .params("approveType", 2)
                .params("pageSize", 15)
                .params("pageIndex", index)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("likeStr", likeStr)
                .params("maxMoney", maxMoney)
                .params("minMoney", minMoney)
                .params("approveStatus", approveStatus);

        // The request runs asynchronously. The list, pageIndex and empty view change only later,
        // inside the callback.
        request.execute(callBack);

    }

    /**
     * 适配器
     */
    class ApprovalAdapter extends BaseAdapter {
        /**
         * Draws approvalList rows. It has no data of its own, so notifyDataSetChanged must follow
         * every change to approvalList.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;

        public ApprovalAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3140, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3140, null, Integer.TYPE)).intValue();
            }
            return approvalList.size();
        }

        @Override
        public Object getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3141, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3141, new Class[]{Integer.TYPE}, Object.class);
            }
            return approvalList.get(i);
        }

        @Override
        public long getItemId(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3142, new Class[]{Integer.TYPE}, Long.TYPE)) {
                return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3142, new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
            }
            // The item id is the approval's approveId, which onItemClick passes on to the detail
            // screen.
            return approvalList.get(i).getApproveId();
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, parent}, this, changeQuickRedirect, false, 3143, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, parent}, this, changeQuickRedirect, false, 3143, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ViewHolder holder;
            // A new row is inflated and its subviews are looked up once, then kept in a ViewHolder
            // stored as the view's tag. A recycled row reuses that holder and skips the lookups.
            if (view == null) {
                holder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.approvalfunds_item, null);
                holder.iconImage = view.findViewById(R.id.imageIcon_cirimg);
                holder.projectNameTv = view.findViewById(R.id.department_tv);
                holder.moneyTv = view.findViewById(R.id.money_tv);
                holder.statusTv = view.findViewById(R.id.state_tv);
                holder.timeTv = view.findViewById(R.id.time_tv);
                holder.batchTv = view.findViewById(R.id.batch_tv);
                view.setTag(holder);
            }
            else {
                holder = (ViewHolder) view.getTag();
            }
            SimpleCapitalApprovalResultModel.SimpleCapitalApproval approval = approvalList.get(i);
            holder.projectNameTv.setText(approval.getProjectName());
            // The time line joins the formatted creation time, five spaces and the organizer's
            // name.
            holder.timeTv.setText(FormatUtils.formatDateTimeMillis(approval.getApproveCreateTime()) +
                    "     " + approval.getOrganizeUserName());
            // The requested amount is formatted by FormatUtils.formatGroupedDecimal before
            // display.
            holder.moneyTv.setText(FormatUtils.formatGroupedDecimal(approval.getApplyFundAmount()));
            // Concatenating with an empty string turns the batch value into a String before it is
            // handed to setText.
            holder.batchTv.setText(approval.getBatch() + "");
            // showStatus writes the label and color straight into the row's status view; its
            // returned text is not used here.
            showStatus(approval.getApproveStatus(), holder.statusTv);
            // Project types 1 to 5 each choose an icon. Other values clear it.
            if (approval.getProjectType() == 1) {
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_apartment));
            }
            else if (approval.getProjectType() == 2) { // 市政
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_municipal));
            }
            else if (approval.getProjectType() == 3) { // 公路
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_highway));
            }
            else if (approval.getProjectType() == 4) { // 水利
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_water_conservation));
            }
            else if (approval.getProjectType() == 5) {
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_rest));
            }
            else {
                holder.iconImage.setImageDrawable(null);
            }
            return view;
        }
    }

    /**
     * Holds the subviews of one list row. getView fills it on inflation and reads it back from the
     * view's tag on reuse.
     */
    class ViewHolder {
        CircleImageView iconImage;
        TextView projectNameTv;
        TextView moneyTv;
        TextView statusTv;
        TextView timeTv;
        TextView titleTv;
        TextView departmentTv;
        TextView batchTv;
    }
}
