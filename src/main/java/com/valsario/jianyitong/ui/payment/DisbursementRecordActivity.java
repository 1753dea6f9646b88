/*
 * Shows a paged list of either disbursement records or approval records for one project, choosing
 * the endpoint from the From_ui and page_type intent extras read in initIntentData. All requests
 * read and write the shared queryBean: the filter and time dialogs change its status, amounts and
 * dates, pull-to-refresh resets pageIndex to 1, and load-more increments it. Each load method
 * builds an OkGo request whose callback passes the returned list to setupPaymentAdapter or
 * setupFundsAdapter, then calls updateEmptyView and handlePageState. Every method first lets a
 * Robust hot patch registered in changeQuickRedirect take over, returning early when one is
 * supported.
 */
package com.valsario.jianyitong.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.funddetials.FundsDetialsAdapter;
import com.valsario.jianyitong.adapter.payment.DisbursementRecordAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.FilterDialog;
import com.valsario.jianyitong.model.FundingPersonDetailsBean;
import com.valsario.jianyitong.model.FundingPersonDetailsResult;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;

import java.util.Arrays;
import java.util.List;

/**
 * 拨付记录列表界面
 */
public class DisbursementRecordActivity extends BaseFragmentActivity implements OptionDialog.ConfirmListener {
    /**
     * Robust patch hook shared by every method of this class; while it holds no patch, each
     * PatchProxy.isSupport check fails and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so no method that touches them
     * may run before that call.
     */
    @BindView(R.id.layout_exit)
    RelativeLayout layoutExit;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_search_timedata)
    TextView tvSearchTimedata;
    @BindView(R.id.layout_is_hint)
    RelativeLayout layoutIsHint;
    @BindView(R.id.recycelView)
    RecyclerView recycelView;
    @BindView(R.id.tv_search_more)
    TextView tvSearchMore;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_time_data)
    TextView tvTimeData;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;

    /**
     * Single mutable query state for all four endpoints, created in initIntentData; the filter,
     * time dialog, refresh and load-more handlers mutate it in place before re-requesting, so the
     * next request always sees the latest filters and page.
     */
    private FundingPersonDetailsBean     queryBean; // 查询条件
    /**
     * Created lazily on first open and then reused, so its status list, which depends on From_ui,
     * is fixed at that first open.
     */
    private FilterDialog                 filterDialog;
    private OptionDialog                 timeDialog; // 选择时间对话框
    private DisbursementRecordAdapter    paymentAdapter; //拨付记录适配器
    private FundsDetialsAdapter          fundsAdapter; //资金详情适配器
    // 请求类型：下拉刷新、加载更多
    public static final int REQUEST_REFRESH   = 1;
    /**
     * Callers also pass 0 for a first load or a reload; setupPaymentAdapter and setupFundsAdapter
     * treat 0 like REQUEST_REFRESH and rebuild the adapter, while handlePageState skips the
     * refresh and load-more branches for 0.
     */
    public static final int REQUEST_LOAD_MORE = 2;
    // 页面类型
    private int pageType;

    /**
     * Order matters: setContentView must come before ButterKnife.bind, and binding must finish
     * before initRefresh and initIntentData use the bound views; the refresh listeners only
     * dereference queryBean when fired, so installing them before initIntentData creates it is
     * fine.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When a Robust patch supports this method, the patched body runs through
        // accessDispatchVoid and the original code is skipped by the return.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16507, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16507, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disbursement_record);
        ButterKnife.bind(this);
        initRefresh();
        initIntentData();
    }

    @OnClick({R.id.layout_exit, R.id.tv_search_timedata, R.id.tv_search_more})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16508, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 16508, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the three ids listed in the OnClick annotation reach this switch, so it needs no
        // default case.
        switch (view.getId()) {
            case R.id.layout_exit:
                finish();
                break;
            case R.id.tv_search_timedata:
                // 选择日期
                if (timeDialog == null) {
                    timeDialog = new OptionDialog(this, this);
                }
                timeDialog.show();
                break;
            case R.id.tv_search_more:
                // 打开更多筛选条件
                if (filterDialog == null) {
                    List<String> items;
                    // From_ui equal to 1 selects the disbursement flow with six statuses; any
                    // other value, including the default 0 when the extra is absent, selects the
                    // approval flow with four.
                    if (getIntent().getIntExtra("From_ui", 0) == 1) {
                        items = Arrays.asList("全部", "待审批", "待拨款", "待收款", "已收款", "已驳回");
                    } else {
                        items = Arrays.asList("全部", "待审批", "已通过", "已驳回");
                    }
                    filterDialog = new FilterDialog(this, true, false, true, items);
                    filterDialog.setOnConfirmListener(new FilterDialog.FilterConfirmListener() {

                        @Override
                        public void onConfirm(int type, String statusStr, String startTime, String amountA, String amountB) {
                            if (PatchProxy.isSupport(new Object[]{type, statusStr, startTime, amountA, amountB}, this,
                                    changeQuickRedirect, false, 16529, new Class[]{int.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{type, statusStr, startTime, amountA, amountB}, this,
                                        changeQuickRedirect, false, 16529, new Class[]{int.class, String.class, String.class, String.class, String.class}, Void.TYPE);
                                return;
                            }
                            // The label chosen in the dialog is mapped to the numeric status the
                            // server expects, using its position in the same list; for example
                            // "待收款" becomes 3 in the disbursement flow and "已通过" becomes 2 in the
                            // approval flow. A label that matches nothing leaves the previous
                            // status unchanged.
                            if (getIntent().getIntExtra("From_ui", 0) == 1) {
                                if (statusStr.equals("全部")) queryBean.status = 0;
                                else if (statusStr.equals("待审批")) queryBean.status = 1;
                                else if (statusStr.equals("待拨款")) queryBean.status = 2;
                                else if (statusStr.equals("待收款")) queryBean.status = 3;
                                else if (statusStr.equals("已收款")) queryBean.status = 4;
                                else if (statusStr.equals("已驳回")) queryBean.status = 5;
                            } else {
                                if (statusStr.equals("全部")) queryBean.status = 0;
                                else if (statusStr.equals("待审批")) queryBean.status = 1;
                                else if (statusStr.equals("已通过")) queryBean.status = 2;
                                else if (statusStr.equals("已驳回")) queryBean.status = 3;
                            }
                            // Empty amount strings are kept here; loadPaymentRecords then omits
                            // them from its request, while loadApproveRecords sends them as they
                            // are.
                            queryBean.amountA = amountA;
                            queryBean.amountB = amountB;
                            // Filtering starts the list again from the first page, so pageIndex
                            // must be reset before the request; without it the new filters would
                            // be applied to whatever page load-more had reached.
                            queryBean.pageIndex = 1; // 重置页码
                            // The disbursement flow reloads with REQUEST_REFRESH, so the adapter
                            // is rebuilt; the approval flow passes 0, which also rebuilds it.
                            if (getIntent().getIntExtra("From_ui", 0) == 1) {
                                loadPaymentRecords(REQUEST_REFRESH, true);
                            } else {
                                loadApproveRecords(0, loadErrorView);
                            }
                        }
                    });
                }
                filterDialog.show();
                break;
        }
    }

    /**
     * 个人拨付记录请求
     */
    private void loadPersonalPayments(int requestType, final Object Object) {
        if (PatchProxy.isSupport(new Object[]{requestType, Object}, this, changeQuickRedirect, false, 16512, new Class[]{int.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestType, Object}, this, changeQuickRedirect, false, 16512, new Class[]{int.class, Object.class}, Void.TYPE);
            return;
        }
        // POST whose URL is built from the project id; only month and the two paging fields are
        // sent, so the status, amount and time filters do not affect this list.
        PostRequest<FundingPersonDetailsResult> request = OkGo.<FundingPersonDetailsResult>post(
                ApiUrls.getFindListByMonthUrl(queryBean.projectId)).tag(this);
        request.params("month", queryBean.month);
        request.params("pageSize", queryBean.pageSize);
        request.params("pageIndex", queryBean.pageIndex);
        request.execute(new CustomJsonCallBack<FundingPersonDetailsResult>(this, Object) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 16533, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 16533, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Errors raise a toast with the msg and close any pending refresh or load-more
                // indicator; a failed load-more steps the page index back so it can be retried.
                handleLoadFailed(requestType);
                DisbursementRecordActivity.this.showPromptToast(msg);
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16534, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 16534, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Reloading passes 0, so on success the adapter is rebuilt rather than appended
                // to.
                loadPersonalPayments(0, true);
            }

            @Override
            public void onDataReceived(FundingPersonDetailsResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 16532, new Class[]{FundingPersonDetailsResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 16532, new Class[]{FundingPersonDetailsResult.class}, Void.TYPE);
                    return;
                }
                // This endpoint nests its list under getData().getProjectPaymentList(), unlike
                // loadPaymentRecords, which reads getProjectPaymentCustomList() directly from the
                // result.
                setupPaymentAdapter(requestType, result.getData().getProjectPaymentList());
                updateEmptyView(paymentAdapter);
                handlePageState(requestType, result.getPage());
            }
        });
    }

    /**
     * 拨付记录请求
     */
    private void loadPaymentRecords(int requestType, final Object Object) {
        if (PatchProxy.isSupport(new Object[]{requestType, Object}, this, changeQuickRedirect, false, 16515, new Class[]{int.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestType, Object}, this, changeQuickRedirect, false, 16515, new Class[]{int.class, Object.class}, Void.TYPE);
            return;
        }
        // Every optional filter is added only when set, so the server receives no empty value;
        // userId and the paging fields are always sent.
        PostRequest<FundingPersonDetailsResult> request = OkGo.<FundingPersonDetailsResult>post(
                ApiUrls.getFundingPersonDetailsUrl(queryBean.projectId)).tag(this);
        request.params("userId", queryBean.userId);
        if (!TextUtils.isEmpty(queryBean.startTime)) {
            // Dates are held as strings in the yyyy-MM-dd form chosen in the time dialog and sent
            // here as milliseconds converted by CommonUtils with that pattern.
            request.params("startTime", CommonUtils.dateToMillisWithPattern(queryBean.startTime, "yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(queryBean.endTime)) {
            request.params("endTime", CommonUtils.dateToMillisWithPattern(queryBean.endTime, "yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(queryBean.amountA)) {
            request.params("amountA", queryBean.amountA);
        }
        if (!TextUtils.isEmpty(queryBean.amountB)) {
            request.params("amountB", queryBean.amountB);
        }
        // Status 0 is the "全部" choice, meaning no status filter, so the parameter is left out
        // entirely.
        if (queryBean.status != 0) {
            request.params("status", queryBean.status);
        }
        if (!TextUtils.isEmpty(queryBean.userName)) {
            request.params("userName", queryBean.userName);
        }
        request.params("pageSize", queryBean.pageSize);
        request.params("pageIndex", queryBean.pageIndex);
        request.execute(new CustomJsonCallBack<FundingPersonDetailsResult>(this, Object) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 16545, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 16545, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                handleLoadFailed(requestType);
                DisbursementRecordActivity.this.showPromptToast(msg);
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16546, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 16546, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                loadPaymentRecords(0, true);
            }

            @Override
            public void onDataReceived(FundingPersonDetailsResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 16544, new Class[]{FundingPersonDetailsResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 16544, new Class[]{FundingPersonDetailsResult.class}, Void.TYPE);
                    return;
                }
                // Here handlePageState runs before updateEmptyView; both only touch the views, so
                // the order of the two calls does not change the result.
                setupPaymentAdapter(requestType, result.getProjectPaymentCustomList());
                handlePageState(requestType, result.getPage());
                updateEmptyView(paymentAdapter);
            }
        });
    }

    /**
     * Receives the time range from OptionDialog; clearTime wins over any strings passed with it.
     */
    @Override
    public void onConfirm(boolean clearTime, String startTime, String endTime) {
        if (PatchProxy.isSupport(new Object[]{clearTime, startTime, endTime}, this, changeQuickRedirect, false, 16509, new Class[]{boolean.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{clearTime, startTime, endTime}, this, changeQuickRedirect, false, 16509, new Class[]{boolean.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Clearing sets both bounds to null, so both request builders treat the range as unset;
        // otherwise the label reads start, "至", end, and the strings are stored as received.
        if (clearTime) {
            queryBean.startTime = null;
            queryBean.endTime = null;
            tvSearchTimedata.setText("所有时间");
        } else {
            queryBean.startTime = startTime;
            queryBean.endTime = endTime;
            tvSearchTimedata.setText(startTime + "至" + endTime);
        }
        // A new time range restarts paging at page 1 before the request, for the same reason as
        // the filter dialog.
        queryBean.pageIndex = 1;
        // As in the filter handler, only From_ui decides the endpoint here; pageType is not
        // consulted.
        if (getIntent().getIntExtra("From_ui", 0) == 1) {
            loadPaymentRecords(0, true);
        } else {
            loadApproveRecords(0, true);
        }
    }

    /**
     * Reads every launch parameter into a new queryBean, with defaults of 0 for projectId, userId
     * and page_type and null for a missing month, then runs the first load.
     */
    private void initIntentData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16510, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16510, null, Void.TYPE);
            return;
        }
        queryBean = new FundingPersonDetailsBean();
        queryBean.projectId = getIntent().getLongExtra("projectId", 0);
        queryBean.month = getIntent().getStringExtra("MONTH");
        queryBean.userId = getIntent().getIntExtra("userId", 0);
        tvProjectName.setText(getIntent().getStringExtra("projectName"));
        pageType = getIntent().getIntExtra("page_type", 0);
        // pageType 0 shows the month label and hides the hint layout; any other pageType does the
        // reverse.
        tvTimeData.setVisibility(pageType == 0 ? View.VISIBLE : View.GONE);
        layoutIsHint.setVisibility(pageType != 0 ? View.VISIBLE : View.GONE);
        tvTimeData.setText(queryBean.month);
        // The first load has four cases: From_ui 1 with pageType 0 loads personal payments and
        // with another pageType loads payment records; otherwise pageType 0 loads monthly approval
        // money records and another pageType loads approval records. Each passes 0 and
        // loadErrorView.
        if (getIntent().getIntExtra("From_ui", 0) == 1) {
            tvTitleName.setText(pageType == 0 ? "个人拨付记录" : "拨付记录");
            if (pageType == 0) {
                loadPersonalPayments(0, loadErrorView);
            } else {
                loadPaymentRecords(0, loadErrorView);
            }
        } else {
            tvTitleName.setText("审批记录");
            if (pageType == 0) {
                loadApproveMoneyRecords(0, loadErrorView);
            } else {
                loadApproveRecords(0, loadErrorView);
            }
        }
    }

    /**
     * 更新拨付记录
     */
    private void setupPaymentAdapter(int requestType, List<FundingPersonDetailsResult.ProjectPaymentCustomListBean> list) {
        if (PatchProxy.isSupport(new Object[]{requestType, list}, this, changeQuickRedirect, false, 16516, new Class[]{int.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestType, list}, this, changeQuickRedirect, false, 16516, new Class[]{int.class, List.class}, Void.TYPE);
            return;
        }
        // 加载更多时追加数据，其余情况重建适配器
        if (requestType != 0 && requestType != REQUEST_REFRESH) {
            if (list != null && paymentAdapter != null) paymentAdapter.addData(list);
            return;
        }
        // On a rebuild the layout manager is replaced as well, and the new adapter takes over
        // recycelView from whichever adapter was set before.
        recycelView.setLayoutManager(new LinearLayoutManager(this));
        recycelView.setNestedScrollingEnabled(false);
        // The adapter also receives the project id and the projectName extra, read again from the
        // intent on each rebuild.
        paymentAdapter = new DisbursementRecordAdapter(this, list, queryBean.projectId, getIntent().getStringExtra("projectName"));
        recycelView.setAdapter(paymentAdapter);
    }

    /**
     * 更新资金详情表
     */
    private void setupFundsAdapter(int requestType, List<FundingPersonDetailsResult.ProjectPaymentCustomListBean> list) {
        if (PatchProxy.isSupport(new Object[]{requestType, list}, this, changeQuickRedirect, false, 16517, new Class[]{int.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestType, list}, this, changeQuickRedirect, false, 16517, new Class[]{int.class, List.class}, Void.TYPE);
            return;
        }
        // 加载更多时追加数据，其余情况重建适配器
        if (requestType != 0 && requestType != REQUEST_REFRESH) {
            if (list != null && fundsAdapter != null) fundsAdapter.addData(list);
            return;
        }
        recycelView.setLayoutManager(new LinearLayoutManager(this));
        recycelView.setNestedScrollingEnabled(false);
        fundsAdapter = new FundsDetialsAdapter(this, list, queryBean.projectId, getIntent().getStringExtra("projectName"));
        recycelView.setAdapter(fundsAdapter);
    }

    /**
     * 开始申请拨款
     *
     * @param approveId 审批ID
     */
    public void startSponsorCashOut(int approveId) {
        if (PatchProxy.isSupport(new Object[]{approveId}, this, changeQuickRedirect, false, 16518, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{approveId}, this, changeQuickRedirect, false, 16518, new Class[]{int.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, SponsorCashOutActivity.class);
        intent.putExtra("approveId", approveId);
        startActivityForResult(intent, 111);
    }

    /** 初始化下拉刷新与加载更多 */
    private void initRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16511, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16511, null, Void.TYPE);
            return;
        }
        // Pull-to-refresh resets to page 1 and reloads through the same four-way choice on From_ui
        // and pageType used in initIntentData, tagging the call REQUEST_REFRESH.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 16530, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 16530, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                queryBean.pageIndex = 1;
                if (getIntent().getIntExtra("From_ui", 0) == 1) {
                    if (pageType == 0) {
                        loadPersonalPayments(REQUEST_REFRESH, false);
                    } else {
                        loadPaymentRecords(REQUEST_REFRESH, false);
                    }
                } else {
                    if (pageType == 0) {
                        loadApproveMoneyRecords(REQUEST_REFRESH, false);
                    } else {
                        loadApproveRecords(REQUEST_REFRESH, false);
                    }
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 16531, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 16531, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // The page index is advanced before the request, so page 2 asks for 3; the
                // matching load method then appends the returned items through its setup method.
                queryBean.pageIndex++;
                if (getIntent().getIntExtra("From_ui", 0) == 1) {
                    if (pageType == 0) {
                        loadPersonalPayments(REQUEST_LOAD_MORE, false);
                    } else {
                        loadPaymentRecords(REQUEST_LOAD_MORE, false);
                    }
                } else {
                    if (pageType == 0) {
                        loadApproveMoneyRecords(REQUEST_LOAD_MORE, false);
                    } else {
                        loadApproveRecords(REQUEST_LOAD_MORE, false);
                    }
                }
            }
        });
    }

    /**
     * 资金详情审批记录请求
     */
    private void loadApproveMoneyRecords(int requestType, final Object Object) {
        if (PatchProxy.isSupport(new Object[]{requestType, Object}, this, changeQuickRedirect, false, 16513, new Class[]{int.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestType, Object}, this, changeQuickRedirect, false, 16513, new Class[]{int.class, Object.class}, Void.TYPE);
            return;
        }
        GetRequest<FundingPersonDetailsResult> request = OkGo.<FundingPersonDetailsResult>get(
                ApiUrls.projectApproveOneMonthMoneyUserListUrl).tag(this);
        request.params("projectId", queryBean.projectId);
        request.params("month", queryBean.month);
        request.params("pageSize", queryBean.pageSize);
        request.params("pageIndex", queryBean.pageIndex);
        request.execute(new CustomJsonCallBack<FundingPersonDetailsResult>(this, Object) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 16537, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 16537, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                handleLoadFailed(requestType);
                DisbursementRecordActivity.this.showPromptToast(msg);
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16538, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 16538, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                loadApproveMoneyRecords(0, true);
            }

            @Override
            public void onDataReceived(FundingPersonDetailsResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 16536, new Class[]{FundingPersonDetailsResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 16536, new Class[]{FundingPersonDetailsResult.class}, Void.TYPE);
                    return;
                }
                // The list comes from getApproveDetailsList and is shown through the funds
                // adapter, the same as loadApproveRecords.
                setupFundsAdapter(requestType, result.getApproveDetailsList());
                updateEmptyView(fundsAdapter);
                handlePageState(requestType, result.getPage());
            }
        });
    }

    /**
     * 审批记录请求
     */
    private void loadApproveRecords(int requestType, final Object Object) {
        if (PatchProxy.isSupport(new Object[]{requestType, Object}, this, changeQuickRedirect, false, 16514, new Class[]{int.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestType, Object}, this, changeQuickRedirect, false, 16514, new Class[]{int.class, Object.class}, Void.TYPE);
            return;
        }
        GetRequest<FundingPersonDetailsResult> request = OkGo.<FundingPersonDetailsResult>get(
                ApiUrls.projectApproveOneUserListUrl).tag(this);
        request.params("projectId", queryBean.projectId);
        // As in loadPaymentRecords, status 0 means no status filter, so the parameter is omitted.
        if (queryBean.status != 0) {
            request.params("status", queryBean.status);
        }
        // Unlike loadPaymentRecords, the time bounds and amounts are always added, as raw strings
        // with no millisecond conversion, and the amounts go out as minMoney and maxMoney.
        request.params("startTime", queryBean.startTime);
        request.params("endTime", queryBean.endTime);
        request.params("minMoney", queryBean.amountA);
        request.params("maxMoney", queryBean.amountB);
        request.params("userId", queryBean.userId);
        request.params("pageSize", queryBean.pageSize);
        request.params("pageIndex", queryBean.pageIndex);
        request.execute(new CustomJsonCallBack<FundingPersonDetailsResult>(this, Object) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 16541, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 16541, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                handleLoadFailed(requestType);
                DisbursementRecordActivity.this.showPromptToast(msg);
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16542, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 16542, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                loadApproveRecords(0, true);
            }

            @Override
            public void onDataReceived(FundingPersonDetailsResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 16540, new Class[]{FundingPersonDetailsResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 16540, new Class[]{FundingPersonDetailsResult.class}, Void.TYPE);
                    return;
                }
                setupFundsAdapter(requestType, result.getApproveDetailsList());
                updateEmptyView(fundsAdapter);
                handlePageState(requestType, result.getPage());
            }
        });
    }

    /**
     * Ends the pending refresh or load-more after a failure; a failed load-more steps the page
     * index back so it can be retried.
     */
    private void handleLoadFailed(int requestType) {
        RefreshHelper.finishFailed(smartRefreshLayout, requestType);
        if (requestType == REQUEST_LOAD_MORE) {
            queryBean.pageIndex--;
        }
    }

    /**
     * 处理请求数据的分页
     */
    private void handlePageState(int requestType, PageBean pageBean) {
        if (PatchProxy.isSupport(new Object[]{requestType, pageBean}, this, changeQuickRedirect, false, 16520, new Class[]{int.class, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestType, pageBean}, this, changeQuickRedirect, false, 16520, new Class[]{int.class, PageBean.class}, Void.TYPE);
            return;
        }
        // REQUEST_REFRESH calls finishRefresh; REQUEST_LOAD_MORE calls finishLoadMoreWithNoMoreData when the page reports it is the last
        // one and finishLoadMore otherwise; type 0 matches none of these and only reaches the final call.
        if (requestType == REQUEST_REFRESH) {
            smartRefreshLayout.finishRefresh();
        } else if (requestType == REQUEST_LOAD_MORE && pageBean.isIfLastPage()){
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (requestType == REQUEST_LOAD_MORE){
            smartRefreshLayout.finishLoadMore();
        }
        // The flag is true when the server reports one page or fewer: a pageTotal of 1 gives
        // setNoMoreData(true), and a pageTotal of 3 gives setNoMoreData(false).
        smartRefreshLayout.setNoMoreData(pageBean.getPageTotal() > 1 ? false : true);
    }

    /**
     * 更新空布局的显示
     */
    private void updateEmptyView(RecyclerView.Adapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, 16519, new Class[]{RecyclerView.Adapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter}, this, changeQuickRedirect, false, 16519, new Class[]{RecyclerView.Adapter.class}, Void.TYPE);
            return;
        }
        // The error view is always hidden here, since reaching this point means a response
        // arrived; the empty layout then shows when the adapter is null or has no items, for
        // example an empty first page.
        loadErrorView.setVisibility(View.GONE);
        if (adapter == null || adapter.getItemCount() == 0) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
    }
   
}
