/*
 * Shows a bottom-sheet dialog with one vehicle's entry and exit records for a project: a ring
 * chart of exit versus entry counts, two count labels and a paged list. onCreate binds the views,
 * wires pull-to-refresh and load-more, then starts the first fetch. Every fetch goes through
 * fetchList, whose callback fills the labels, rebuilds or extends the list, toggles the empty view
 * and sets paging state. The shared query object carries the ids and the current page index
 * between calls.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.CommListBean;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.model.wisdomsite.TodayCarBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.wisdomsite.management.adapter.CarDetailsAdapter;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.ValueHolder;

import java.util.ArrayList;
import java.util.List;

public class CarDetailsDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_exit)
    ImageView tvExit;
    @BindView(R.id.ll_come_on)
    LinearLayout llComeOn;
    @BindView(R.id.tv_come_on)
    TextView tvComeOn;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.statisticsView)
    StatisticsView statisticsView;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.list_title)
    TextView listTitle;
    @BindView(R.id.list_size)
    TextView listSize;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.recycelView)
    RecyclerView recycelView;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.btnReload)
    Button btnReload;

    /**
     * Holds the request parameters; its pageIndex is the only paging state, changed by the refresh
     * and load-more listeners before each fetch.
     */
    private CommListBean query;
    /**
     * Mode codes passed to fetchList and then to updateList and updatePageState; initMode and
     * refreshMode rebuild the list, while loadMoreMode appends.
     */
    public final int refreshMode = 1;
    public final int loadMoreMode = 2;
    public final int initMode = 0;

    /**
     * Null until the first successful fetch; load-more results are appended only once it exists.
     */
    private CarDetailsAdapter adapter;

    /**
     * The vehicle number is only shown in the header and never sent with the request.
     */
    public CarDetailsDialog(Activity activity, int projectId, int vehicleId, String vehicleNumber) {
        super(activity, R.style.sheet_dialog);
        query = new CommListBean();
        query.projectId = projectId;
        query.vehicleId = vehicleId;
        query.vehicleNumber = vehicleNumber;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_home_details);
        // Views must be bound before the window tweaks and listeners below, since every bound
        // field is null until then.
        ButterKnife.bind(this);
        // Stretches the dialog to the full screen width and pins it to the bottom edge.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        tvExit.setOnClickListener(this);
        setupRefresh();
        loadData();
    }

    private void setupRefresh() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, so the reply replaces the list instead of being
                // appended to it.
                query.pageIndex = 1;
                fetchList(refreshMode, false);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is advanced before the request, so load-more asks for the next page,
                // e.g. page 2 after the first load.
                query.pageIndex++;
                fetchList(loadMoreMode, false);
            }
        });
    }

    private void loadData() {
        // Draws a single grey ring at 100% so the chart is not blank while the first request runs.
        showEmptyStatistics();
        fetchList(initMode, loadErrorView);
    }

    /**
     * The anchor is handed unchanged to the callback: the first load passes the error view, while
     * refresh and load-more pass false.
     */
    private void fetchList(int mode, Object anchor) {
        // Requests are tagged with this dialog, so they can be grouped or cancelled by it.
        GetRequest<TodayCarBean> getRequest = OkGo.<TodayCarBean>get(ApiEndpoints.vehicleRecognitionDetailUrl)
                .tag(this);
        getRequest.params("projectId", query.projectId);
        getRequest.params("vehicleId", query.vehicleId);
        getRequest.params("pageIndex", query.pageIndex);
        getRequest.params("pageSize", query.pageSize);
        getRequest.execute(new CustomJsonCallBack<TodayCarBean>(getContext(), anchor) {

            @Override
            public void showError(String msg, String errorCode) {
                CommonUtils.showErrorToast(CarDetailsDialog.this.getContext(), msg);
                smartRefreshLayout.finishRefresh();
                if (mode == loadMoreMode) {
                    query.pageIndex--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onReloadClick(View v) {
                fetchList(initMode, true);
            }

            @Override
            public void onDataReceived(TodayCarBean response) {
                // A reply without list data changes nothing, including the labels, chart and
                // paging state.
                if (null == response.getData())
                    return;
                // The chart update runs 500 ms later on the thread that created the Handler, while
                // the labels and list update at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateStatistics(response);
                    }
                }, 500);
                tvPlateNumber.setText(query.vehicleNumber);
                // tvComeOn shows the exit count and tvCourse the entry count.
                tvComeOn.setText("出场（" + response.getOut() + "）次");
                tvCourse.setText("进场（" + response.getIn() + "）次");
                updateList(mode, response.getData());
                updateEmptyView();
                updatePageState(mode, response.getPage());
            }
        });
    }

    private void showEmptyStatistics() {
        List<ValueHolder> valueHolders = new ArrayList<>();
        ValueHolder valueHolder = new ValueHolder();
        valueHolder.color = Color.parseColor("#805D606A");
        valueHolder.ratio = 100;
        valueHolders.add(valueHolder);
        statisticsView.setList(valueHolders);
    }

    /**
     * Refresh and load-more each settle their own indicator; the first load skips this branch and
     * goes straight to the shared steps below.
     */
    private void updatePageState(int mode, PageBean page) {
        if (mode == refreshMode) {
            smartRefreshLayout.finishRefresh();
        } else if (mode == loadMoreMode) {
            if (page.isIfLastPage()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // Only one page of results in total, e.g. pageTotal 1, gives true here.
        boolean isNoMoreData = page.getPageTotal() <= 1;
        listSize.setText("共计（" + page.getRecordTotal() + "）条");
        smartRefreshLayout.setNoMoreData(isNoMoreData);
    }

    private void updateStatistics(TodayCarBean response) {
        // With both counts zero the ratios below would divide by zero, so the grey placeholder
        // ring is shown instead.
        if (response.getIn() == 0 && response.getOut() == 0) {
            showEmptyStatistics();
            return;
        }

        // Kept as a float so the divisions below give fractions; with 3 entries and 1 exit, count
        // is 4, so exit gets 25 and entry 75.
        float count = response.getIn() + response.getOut();
        List<ValueHolder> valueHolders = new ArrayList<>();
        // 出场
        ValueHolder exitHolder = new ValueHolder();
        exitHolder.color = Color.parseColor("#5DC573");  //设置颜色
        exitHolder.ratio = response.getOut() / count * 100;
        valueHolders.add(exitHolder);
        // 进场
        ValueHolder entryHolder = new ValueHolder();
        entryHolder.color = Color.parseColor("#8A68FF");  //设置颜色
        entryHolder.ratio = response.getIn() / count * 100;
        valueHolders.add(entryHolder);
        statisticsView.setList(valueHolders);
    }

    private void updateList(int mode, List<TodayCarBean.DataList> dataList) {
        // Both the first load and a refresh build a new adapter over the returned page, dropping
        // any rows already shown.
        if (mode == refreshMode || mode == initMode) {
            recycelView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Nested scrolling is turned off so the list moves with the surrounding layout.
            recycelView.setNestedScrollingEnabled(false);
            adapter = new CarDetailsAdapter(dataList);
            recycelView.setAdapter(adapter);
        } else {
            // Load-more appends only when the page holds data and an adapter was already built.
            if (null != dataList && null != adapter) {
                adapter.addData(dataList);
            }
        }
    }

    private void updateEmptyView() {
        // Any earlier error view is hidden once data has arrived.
        loadErrorView.setVisibility(View.GONE);
        // The empty layout shows when no adapter has been built or it holds no rows.
        if (null == adapter || adapter.getItemCount() == 0) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
    }
}
