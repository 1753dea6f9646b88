/*
 * Shows, as a full-width sheet at the bottom of the screen, the paged salary payment records of
 * one labour department within a project, plus the total amount paid. onCreate binds the views,
 * sizes the window, installs the pull-to-refresh and load-more listeners, and then makes the first
 * request. Every load goes through requestPayrollRecords: the first load, a refresh, loading more,
 * and the date filter from ScreenSalaryDialog. It sends the shared pageIndex and an optional date
 * range. On success it settles the refresh layout, then rebuilds or extends the adapter, then
 * updates the total and count labels. Callers must set pageIndex before calling, because the
 * request reads that field and only steps it back when a load-more fails.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.QueryLaborDepSalaryModel;
import com.valsario.jianyitong.model.wisdomsite.QueryLaborSalaryModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.wisdomsite.management.adapter.PayrollRecordsAdapter;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.ScreenSalaryDialog;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;

import java.util.List;

public class PayrollRecordsDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_exit)
    ImageView tvExit;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.list_title)
    TextView listTitle;
    @BindView(R.id.list_size)
    TextView listSize;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.recycelView)
    RecyclerView recycelView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.n_scroll_view)
    NestedScrollView nScrollView;
    @BindView(R.id.tvLaborName)
    TextView tvLaborName;
    @BindView(R.id.tvTotalSalary)
    TextView tvTotalSalary;

    /**
     * The host activity; it is handed on to the adapter and to the filter dialog.
     */
    private Activity activity;
    /**
     * Replaced on the first load and on refresh, and reused when more data is appended; it is null
     * until the first successful response arrives.
     */
    private PayrollRecordsAdapter adapter;

    private int projectId;
    /**
     * Gives the department name for the header, the department and company ids for each request,
     * and is passed on to the adapter.
     */
    private QueryLaborSalaryModel.DataBean laborData;
    /**
     * Created on the first filter tap and then reused, so later taps reopen the same dialog.
     */
    private ScreenSalaryDialog screenDialog;
    /**
     * The date range last chosen in the filter dialog; null until a filter is applied.
     */
    private String filterBeginDate;
    private String filterEndDate;

    /**
     * Load-type codes that go through requestPayrollRecords into RefreshHelper and
     * updateRecordList; updateRecordList rebuilds the list for 0 and 1 and appends for any other
     * value.
     */
    public final int refreshType = 1;
    public final int loadMoreType = 2;
    public final int initType = 0;
    public final int filterType = 3;

    /**
     * The 1-based page number sent with every request; the refresh and load-more listeners and the
     * filter callback all change it before they request.
     */
    private int pageIndex = 1;


    /**
     * Only stores the inputs; the views do not exist until onCreate runs.
     */
    public PayrollRecordsDialog(@NonNull Activity activity, QueryLaborSalaryModel.DataBean laborData, int projectId) {
        super(activity, R.style.sheet_dialog);
        this.activity = activity;
        this.laborData = laborData;
        this.projectId = projectId;
    }

    /**
     * For a first load or a refresh it builds a new layout manager and a new adapter from the
     * page. For any other type it appends to the adapter that already exists, so a first load or
     * refresh must have succeeded before that. The empty view then follows the adapter's total
     * count: a first page of 0 rows shows it, while an empty extra page after 20 rows keeps it
     * hidden.
     */
    private void updateRecordList(int type, List<QueryLaborDepSalaryModel.DataBean> data) {
        if (type == refreshType || type == initType || adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            recycelView.setLayoutManager(manager);

            adapter = new PayrollRecordsAdapter(activity, data, laborData);
            recycelView.setAdapter(adapter);
            // Turning off nested scrolling leaves the scrolling to the enclosing NestedScrollView,
            // so the list does not scroll on its own inside it.
            recycelView.setNestedScrollingEnabled(false);
        } else {
            adapter.addData(data);
        }

        if (adapter.getItemCount() > 0) {
            loadEmptyLayout.setVisibility(View.GONE);
        } else {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payroll_records);
        // Binding has to come after setContentView, because ButterKnife looks up the ids inside
        // the content that was just set.
        ButterKnife.bind(this);

        Window window = getWindow(); //得到dialog的窗体
        // Bottom gravity together with the full width and wrap-content height set below makes the
        // dialog appear as a bottom sheet.
        window.setGravity(Gravity.BOTTOM); //设置在低端

        WindowManager.LayoutParams wl = window.getAttributes(); //得到窗体的属性
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT; //设置窗体高度
        window.setAttributes(wl);

        tvExit.setOnClickListener(this);
        tvScreen.setOnClickListener(this);

        String laborName = laborData.getProjectDeptName() + "合计发放";
        tvLaborName.setText(laborName);

        // The listeners are installed before the first request, so a refresh during the first load
        // is already handled.
        initRefreshListeners();
        // The first load shows the loading indicator, sends no date range, and asks for page 1
        // because pageIndex starts at 1.
        requestPayrollRecords(initType, true, null, null);
    }

    private void initRefreshListeners() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 matters because the refresh type makes updateRecordList
                // replace the whole list.
                pageIndex = 1;
                requestPayrollRecords(refreshType, false, filterBeginDate, filterEndDate);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number goes up before the request because requestPayrollRecords reads
                // the field rather than a parameter.
                pageIndex++;
                requestPayrollRecords(loadMoreType, false, filterBeginDate, filterEndDate);
            }
        });
    }

    /**
     * The date range is sent only when both bounds are non-empty, and each is sent as epoch
     * milliseconds from CommonUtils.parseDate. Each request asks for 20 rows of page pageIndex.
     * type is final because the callback uses it.
     */
    private void requestPayrollRecords(final int type, final boolean showLoading, String beginDate, String endDate) {

        HttpParams httpParams = new HttpParams();
        if (!CommonUtils.isEmptyString(beginDate) && !CommonUtils.isEmptyString(endDate)) {
            httpParams.put("start", CommonUtils.parseDate(beginDate).getTime());
            httpParams.put("end", CommonUtils.parseDate(endDate).getTime());
        }

        // Tagging the request with the dialog's context lets OkGo cancel it later by that tag.
        OkGo.<QueryLaborDepSalaryModel>get(ApiEndpoints.salaryRecordDeptListUrl)
                .tag(getContext())
                .params("projectId", projectId)
                .params("projectDeptId", laborData.getProjectDepartmentId())
                .params("companyId", laborData.getCompanyId())
                .params("pageIndex", pageIndex)
                .params("pageSize", 20)
                .params(httpParams)
                .execute(new CustomJsonCallBack<QueryLaborDepSalaryModel>(getContext(), showLoading) {
                    @Override
                    public void showError(String msg, String code) {
                        RefreshHelper.finishFailed(smartRefreshLayout, type);
                        if (type == loadMoreType) {
                            pageIndex--;
                        }
                        // Only the message is shown, as a toast; the list and labels keep their
                        // old contents.
                        CommonUtils.showErrorToast(PayrollRecordsDialog.this.getContext(), msg);
                    }

                    @Override
                    public void onDataReceived(QueryLaborDepSalaryModel data) {
                        onSalaryLoaded(data);
                    }

                    // The order matters: the load state is settled first, then the list changes,
                    // and only then can the count label read the adapter. For example, after a
                    // first page and one load-more of 20 rows each, the label shows 40. The total
                    // comes from the response's count, formatted to two decimals.
                    public void onSalaryLoaded(QueryLaborDepSalaryModel queryLaborSalaryModel) {
                        RefreshHelper.finishLoadingByPage(smartRefreshLayout, queryLaborSalaryModel.getPage(), type);
                        updateRecordList(type, queryLaborSalaryModel.getData());
                        tvTotalSalary.setText(CommonUtils.formatTwoDecimalsStr(queryLaborSalaryModel.getCount()) + "元");
                        listSize.setText("共计（" + adapter.getItemCount() + "）条");
                    }

                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exit:
                dismiss();
                break;
            case R.id.tv_screen:
                // The filter dialog and its listener are created only on the first tap.
                if (screenDialog == null)
                    screenDialog = new ScreenSalaryDialog(activity, new ScreenSalaryDialog.DateRangeListener() {
                        @Override
                        public void onDateRangeSelected(String beginDate, String endDate) {
                            // a filtered result replaces the list, so it starts from the first page
                            filterBeginDate = beginDate;
                            filterEndDate = endDate;
                            pageIndex = 1;
                            // A filtered load uses the first-load type, so the list is rebuilt
                            // with the loading indicator shown.
                            requestPayrollRecords(initType, true, beginDate, endDate);
                        }
                    });

                screenDialog.show();
                break;
        }
    }

}
