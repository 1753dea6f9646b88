/*
 * Shows a user's health-report history: a temperature line chart above a paged, filterable list of
 * reports, inside a scroll view whose header changes color on scroll. At startup, initData sets
 * the full date range and loads the chart, and the chart response then requests the first list
 * page, so the list always loads after the chart. The list request reads the shared fields
 * startDate, endDate, healthState and pageIndex. The date dialog, status dialog, pull gestures and
 * add-report result each set these fields before requesting again. imageCount and the adapter's
 * item count together decide whether the chart and list sections or the not-reported view are
 * shown.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.HealthyListAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.HealthDetailBean;
import com.valsario.jianyitong.model.HealthDetailsBean;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.wisdomsite.environmental.EnvironmentChartHelper;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.MyCustomRefreshHeader;
import com.valsario.jianyitong.view.ObservableAlphaScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 健康上报列表
 */

public class HealthyListFragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener, OptionDialog.ConfirmListener {

    public static final String CLASS_NAME = "com.valsario.jianyitong.ui.me.healthy.HealthyListFragment";

    // 列表加载类型：首次加载、下拉刷新、上拉加载更多
    private static final int LOAD_PAGE_FIRST = 0;
    private static final int LOAD_PAGE_REFRESH = 1;
    private static final int LOAD_PAGE_LOAD_MORE = 2;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_header_text)
    TextView tvHeaderText;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.ll_header_content)
    LinearLayout mHeaderContent;
    @BindView(R.id.mLlScHead)
    RelativeLayout mLlScHead;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView unbinds it, after which
     * the bound view fields are null.
     */
    Unbinder unbinder;

    /**
     * Stays null until the first list response arrives; after that it is rebuilt on every
     * first-page or refresh load and appended to on load-more.
     */
    private HealthyListAdapter healthyListAdapter;

    @BindView(R.id.rlayout_title)
    RelativeLayout rlayoutTitle;
    @BindView(R.id.mObservableScrollView)
    ObservableAlphaScrollView mObservableScrollView;
    @BindView(R.id.tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.tv_select_state)
    TextView tvSelectState;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.layout_state)
    LinearLayout layoutState;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_abnormal)
    TextView tvAbnormal;
    @BindView(R.id.llayout_chart)
    LinearLayout llayoutChart;
    @BindView(R.id.layout_not_list)
    LinearLayout layoutNotList;
    @BindView(R.id.tv_not_report)
    LinearLayout tvNotReport;
    @BindView(R.id.tv_look_healthy)
    TextView tvLookHealthy;
    @BindView(R.id.tvChartEmpty)
    TextView tvChartEmpty;

    /**
     * Formats the default end of the filter range; requestHealthList expects startDate and endDate
     * in this same pattern because it appends a clock time before parsing.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private StandardBottomDialog2 statusSelectDialog;
    private OptionDialog dateOptionDialog;

    private String startDate;
    private String endDate;
    /**
     * Captured once in initData, and the date-filter reset reuses it, so a reset restores the day
     * the screen opened rather than the current day.
     */
    private Date currentDate;
    private int statusBarHeight;

    /**
     * Assigned once, after the header is first laid out; see onGlobalLayout for how it is derived.
     */
    private int alphaThreshold;
    /**
     * Sent as the state param: 0 for 正常, 1 for 异常, and 2, the default, for 全部, as mapped in
     * showStateDialog.
     */
    private int healthState = 2;
    /**
     * Holds the 1-based page that requestHealthList sends. Every reload from the top resets it to
     * 1 first, and load-more increments it before requesting.
     */
    private int pageIndex = 1;
    /**
     * Number of chart points in the last details response; showListData treats the screen as
     * having content when this is above zero, even if the list is empty.
     */
    private int imageCount = 0;

    /**
     * Created on the first drawChart call and reused afterward, so later responses only replace
     * its data.
     */
    private EnvironmentChartHelper chartHelper;


    /**
     * Left empty; loading starts from onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarMode(getActivity(), false);
        // Inflated without a parent, so the root view's layout params are not resolved against
        // container.
        View rootView = inflater.inflate(R.layout.activity_healthy_list, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both steps touch views bound in onCreateView, so they run here, after binding.
        initHeader();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when opening AddHealthyInfoActivity from layout_right. On
        // success, the chart reloads with fromInit true, so the list is then re-requested from
        // page 1.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            pageIndex = 1;
            loadChartData(true);
        }
    }

    private void initHeader() {

        // The cast requires rlayoutTitle's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlayoutTitle.getLayoutParams();
        layoutParams.topMargin = this.getStatusBarHeight();
        rlayoutTitle.setLayoutParams(layoutParams);

        mLlScHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取视图初始化完成的回调
                mLlScHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 标题栏高度
                int headContentHeight = mHeaderContent.getMeasuredHeight();
                int scHeadHeight = mLlScHead.getMeasuredHeight();

                // The scroll header's height minus the title bar's height minus 200 px; for
                // example, 700 and 120 give 380.
                alphaThreshold = scHeadHeight - headContentHeight - 200;

                // Starts the scroll view at the top so the header begins in its transparent state.
                mObservableScrollView.scrollTo(0, 0);

                mObservableScrollView.setOnAlphaScrollChangeListener(new ObservableAlphaScrollView.OnScrollYChangeListener() {
                    @Override
                    public void onScrollYChanged(int scrollY) {
                        // There are only two states, with no gradual fade. At the top, the bar is
                        // fully transparent with white text and icons; any positive scroll makes
                        // it opaque light gray with dark text and icons.
                        if (scrollY <= 0) {
                            mHeaderContent.setBackgroundColor(Color.argb(0, 242, 242, 242));
                            tvHeaderTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
                            ivHeaderLeft.setImageResource(R.drawable.ic_white_back);
                            ivHeaderImg.setImageResource(R.drawable.healthy_reported_icon_white);
                            tvHeaderText.setTextColor(getActivity().getResources().getColor(R.color.white));
                        } else {
                            mHeaderContent.setBackgroundColor(Color.argb(255, 242, 242, 242));
                            tvHeaderTitle.setTextColor(getActivity().getResources().getColor(R.color.black_1));
                            ivHeaderLeft.setImageResource(R.drawable.ic_back);
                            ivHeaderImg.setImageResource(R.drawable.healthy_reported_icon_blank);
                            tvHeaderText.setTextColor(getActivity().getResources().getColor(R.color.black_1));
                        }

                    }

                });
            }
        });

    }

    /**
     * Returns the statusBarHeight field, which nothing in this class assigns, so initHeader sets a
     * top margin of 0.
     */
    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            statusBarHeight = 0;
        }
        return statusBarHeight;
    }

    private void initData() {
        currentDate = new Date(System.currentTimeMillis());
        // Start of the unfiltered range; onConfirm restores this same value when the filter is
        // reset.
        startDate = "1790-01-01";
        endDate = dateFormat.format(currentDate);

        MyCustomRefreshHeader refreshHeader = new MyCustomRefreshHeader(getContext());
        refreshHeader.hide();
        smartRefreshLayout.setRefreshHeader(refreshHeader);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // fromInit true makes the chart response also request the first list page.
        loadChartData(true);
    }

    /**
     * Loads chart data only; it sends no pageIndex or filter. fromInit decides whether the
     * response goes on to request the first list page, which pull-to-refresh skips because it
     * requests the list itself.
     */
    private void loadChartData(boolean fromInit) {
        OkGo.<HealthDetailsBean>post(ApiUrls.HEALTH_DETAILS_URL).tag(this)
                .tag(this).execute(new CustomJsonCallBack<HealthDetailsBean>(getActivity(), true) {
                    @Override
                    public void showError(String msg, String code) {
                        showToastCenter(msg);
                    }

                    @Override
                    public void onDataReceived(HealthDetailsBean data) {
                        handleHealthDetails(data);
                    }

                    private void handleHealthDetails(HealthDetailsBean data) {
                        // The response may arrive after onDestroyView has unbound the views, which
                        // nulls the bound fields; this check then skips all view work.
                        if (recyclerView == null) return;

                        // getImge() must be non-null here. Its size feeds both the empty-chart
                        // label and showListData's visibility choice.
                        imageCount = data.getImge().size();
                        drawChart(data.getImge());

                        tvChartEmpty.setVisibility(imageCount > 0 ? View.GONE : View.VISIBLE);
                        if (fromInit) {
                            // The initial list request passes loadErrorView as the loading tag,
                            // whereas refresh and reload pass true and load-more passes false.
                            requestHealthList(LOAD_PAGE_FIRST, loadErrorView);
                        }
                    }
                });
    }

    private void drawChart(List<HealthDetailsBean.Imge> list) {
        int lineColor = getResources().getColor(R.color.blue_11);

        List<EnvironmentChartHelper.DataPoint> items = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                HealthDetailsBean.Imge bean = list.get(i);
                try {
                    // Drops the first five characters of the report time to form the x label; a
                    // time shorter than that throws, and the catch skips the point.
                    EnvironmentChartHelper.DataPoint dataPoint = new EnvironmentChartHelper.DataPoint(bean.getHealth_report_time()
                            .substring(5), bean.getHealth_temperature());
                    items.add(dataPoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (chartHelper == null) {
            // Configured only on the first call; later calls keep these settings and only reset
            // the minimum value and the data.
            chartHelper = new EnvironmentChartHelper(getActivity(), lineColor, 0, 0,
                    items, null, null, "℃", lineChart);
            chartHelper.setVisibleXCount(6, false);
            chartHelper.setCustomMarkerLayout(1);
            chartHelper.setLineColor(R.color.black_trans_43);
            chartHelper.setXAxisTextColor(getResources().getColor(R.color.black_trans_43));
            chartHelper.setXLabelRotation(335f);
            chartHelper.setExtraOffsets(25, 30);
            // The axis minimum is recomputed from each data set; see getMinChartValue.
            chartHelper.setMinValue(getMinChartValue(items));
            chartHelper.setValueOffset(2);
            chartHelper.initChartData();
        } else {
            chartHelper.setMinValue(getMinChartValue(items));
            chartHelper.setSeriesData(items, null, null, null, null, null, null);
        }
    }

    /**
     * Returns the smallest point value truncated toward zero: 36.8, 37.2 and 36.5 give 36. A null
     * or empty list gives 0.
     */
    private int getMinChartValue(List<EnvironmentChartHelper.DataPoint> items) {
        float min = 0.0F;
        if (items != null && items.size() > 0) {
            min = items.get(0).getValue();
            for (EnvironmentChartHelper.DataPoint point : items) {
                min = Math.min(min, point.getValue());
            }
        }
        return (int) min;

    }

    /**
     * dataPage decides how showListData and updateRefreshState treat the result; loadingTag is
     * passed to CustomJsonCallBack unchanged.
     */
    private void requestHealthList(final int dataPage, Object loadingTag) {
        PostRequest<HealthDetailBean> request = OkGo.<HealthDetailBean>post(ApiUrls.userHealthListUrl).tag(this);
        try {
            // Covers whole days, from 00:00 on startDate to 23:59 on endDate, sent as millisecond
            // strings. A parse failure skips any time param not yet added, yet the request is
            // still sent with state and paging.
            request.params("startTime", CommonUtils.dateTimeToMillisString(startDate + " 00:00"));
            request.params("endTime", CommonUtils.dateTimeToMillisString(endDate + " 23:59"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        request.params("state", healthState);
        request.params("pageIndex", pageIndex);
        // Each request asks for 20 records.
        request.params("pageSize", 20);

        request.execute(new CustomJsonCallBack<HealthDetailBean>(getActivity(), loadingTag) {
            @Override
            public void showError(String msg, String code) {
                if (smartRefreshLayout == null) return;
                showToastCenter(msg);
                if (dataPage == LOAD_PAGE_LOAD_MORE) --pageIndex;
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onReloadClick(View v) {
                // Reloading from the error view restarts at page 1 with loading tag true.
                pageIndex = 1;
                requestHealthList(LOAD_PAGE_FIRST, true);
            }

            @Override
            public void onDataReceived(HealthDetailBean data) {
                handleHealthDetail(data);
            }

            private void handleHealthDetail(HealthDetailBean data) {
                if (recyclerView == null) return;
                // The counts shown depend on the filter. State 0 shows only the total, state 1
                // shows the page's record total as the abnormal count, and any other state shows
                // the total plus the separate abnormal field.
                if (healthState == 0) {
                    tvSum.setVisibility(View.VISIBLE);
                    tvSum.setText("共：" + data.getPage().getRecordTotal() + "条记录");
                    tvAbnormal.setVisibility(View.GONE);
                } else if (healthState == 1) {
                    tvSum.setVisibility(View.GONE);
                    tvAbnormal.setVisibility(View.VISIBLE);
                    tvAbnormal.setText("异常：" + data.getPage().getRecordTotal() + "条");
                } else {
                    tvSum.setVisibility(View.VISIBLE);
                    tvAbnormal.setVisibility(View.VISIBLE);
                    tvSum.setText("共：" + data.getPage().getRecordTotal() + "条记录");
                    tvAbnormal.setText("异常：" + data.getAbnormal() + "条");
                }

                // Order matters: showListData creates or fills the adapter, and updateEmptyView
                // then counts its items.
                showListData(dataPage, data.getBox());
                updateEmptyView();
                updateRefreshState(dataPage, data.getPage());
            }
        });
    }

    private void updateRefreshState(int dataPage, PageBean data) {
        // Only refresh and load-more end a gesture here; a first load has no gesture to finish.
        if (dataPage == LOAD_PAGE_REFRESH) {
            smartRefreshLayout.finishRefresh();
        } else if (dataPage == LOAD_PAGE_LOAD_MORE) {
            if (data.isIfLastPage()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // Computed from the page total whatever dataPage is: a pageTotal of 0 or 1 gives true, and
        // 3 gives false.
        boolean noMorePages = data.getPageTotal() <= 1;
        smartRefreshLayout.setNoMoreData(noMorePages);
    }

    private void showListData(int dataPage, List<HealthDetailBean.Box> data) {
        // First and refresh loads replace the adapter entirely, dropping earlier pages and setting
        // the click listener again. Load-more appends to the existing adapter and does nothing if
        // the data or the adapter is null.
        if (dataPage == LOAD_PAGE_FIRST || dataPage == LOAD_PAGE_REFRESH) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setNestedScrollingEnabled(false);
            healthyListAdapter = new HealthyListAdapter(data);
            recyclerView.setAdapter(healthyListAdapter);
            healthyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HealthDetailBean.Box bean = healthyListAdapter.getItem(position);
                    // An item without an attachment URL opens nothing and shows an error dialog
                    // instead.
                    if (bean != null && bean.getAttchmentUrl() != null) {
                        Intent intent = new Intent(getContext(), PdfSigntureActivity.class);
                        intent.putExtra("scan_type", 0);
                        intent.putExtra("title", "上报信息详情");
                        intent.putExtra("file_path", bean.getAttchmentUrl());
                        startActivity(intent);
                    } else {
                        showToastCenter("未获取到健康信息详情");
                    }
                }
            });
        } else {
            if (data == null) return;
            if (healthyListAdapter == null) return;
            healthyListAdapter.addData(data);
        }

        // List items or chart points keep the report sections visible; the not-reported view shows
        // only when both are empty. The chart is set to INVISIBLE, so it keeps its layout space.
        if ((healthyListAdapter != null && healthyListAdapter.getItemCount() > 0) || imageCount > 0) {
            tvNotReport.setVisibility(View.GONE);
            tvLookHealthy.setVisibility(View.VISIBLE);
            llayoutChart.setVisibility(View.VISIBLE);
            layoutNotList.setVisibility(View.VISIBLE);
        } else {
            tvNotReport.setVisibility(View.VISIBLE);
            tvLookHealthy.setVisibility(View.GONE);
            llayoutChart.setVisibility(View.INVISIBLE);
            layoutNotList.setVisibility(View.GONE);
        }

    }

    private void updateEmptyView() {
        // The error view is hidden whenever data arrives; the empty layout reflects only the list,
        // not the chart.
        loadErrorView.setVisibility(View.GONE);
        if (healthyListAdapter == null || healthyListAdapter.getItemCount() == 0) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down reloads the chart without chaining (fromInit false) and requests page 1
        // itself, so the two requests run side by side.
        pageIndex = 1;
        loadChartData(false);
        requestHealthList(LOAD_PAGE_REFRESH, true);
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request, so each load-more asks for the page after the last one
        // requested.
        ++pageIndex;
        requestHealthList(LOAD_PAGE_LOAD_MORE, false);
    }

    @Override
    public void onConfirm(boolean resetDateRange, String startDate, String endDate) {
        // A reset restores the unfiltered range and the button's default label.
        if (resetDateRange) {
            this.startDate = "1790-01-01";
            this.endDate = dateFormat.format(currentDate);
            this.tvDatetime.setText("筛选");
        } else {
            this.startDate = startDate;
            this.endDate = endDate;
            // Shows the chosen range on two lines, start above end.
            this.tvDatetime.setText(startDate + "\n" + endDate);
        }
        this.pageIndex = 1;
        // A date change reloads only the list from page 1; the chart is not requested again.
        requestHealthList(LOAD_PAGE_FIRST, true);
    }

    @OnClick({R.id.tv_datetime, R.id.layout_state, R.id.tv_look_healthy, R.id.iv_header_left, R.id.layout_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_datetime:
                // The dialog is created once and reused for later clicks.
                if (dateOptionDialog == null) {
                    dateOptionDialog = new OptionDialog(getActivity(), this);
                }
                dateOptionDialog.show();
                break;
            case R.id.layout_state:
                if (statusSelectDialog == null) {
                    // The status dialog is built once, with the label's current text as its
                    // preselected item.
                    showStateDialog(tvSelectState.getText().toString());
                }
                statusSelectDialog.show();
                break;
            case R.id.tv_look_healthy:
                startActivity(new Intent(getActivity(), HealthyReportActivity.class));
                break;
            case R.id.iv_header_left:
                getActivity().finish();
                break;
            case R.id.layout_right:
                // onActivityResult matches request code 100 to reload after a report is added.
                startActivityForResult(new Intent(getActivity(), AddHealthyInfoActivity.class), 100);
                break;
            default:
                break;
        }

    }

    private void showStateDialog(String selectState) {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("正常");
        list.add("异常");
        statusSelectDialog = new StandardBottomDialog2(getActivity(), "选择健康状态", list, selectState,
                new StandardBottomDialog2.OnBottomButtonListener() {
                    @Override
                    public void onResult(boolean type, boolean result, String checkedItem) {
                        // The label changes only when result is true, but the mapping and reload
                        // below run on every callback using checkedItem. An unrecognized item
                        // leaves healthState unchanged.
                        if (result) {
                            tvSelectState.setText(checkedItem);
                        }
                        if (checkedItem.equals("正常")) {
                            healthState = 0;
                        } else if (checkedItem.equals("异常")) {
                            healthState = 1;
                        } else if (checkedItem.equals("全部")) {
                            healthState = 2;
                        }
                        // A status change restarts the list at page 1 with loading tag true; the
                        // chart is not reloaded.
                        pageIndex = 1;
                        requestHealthList(LOAD_PAGE_FIRST, true);
                    }
                });
    }
}
