/*
 * Shows a project's alarm list with a per-category breakdown chart. The intent supplies projectId
 * and alarmType, and initParams builds the shared CommListBean query and sends the first request.
 * Every later request (pull to refresh, load more, filter confirm, reload) edits that same bean
 * and goes through requestAlarms. Each response fills the four category counters and the
 * StatisticsView, replaces or appends the adapter list according to the request type, updates the
 * empty view and settles the paging state on smartRefreshLayout. ButterKnife.bind has to run after
 * setContentView and before initTitle and initParams, because both use the bound views.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.warning;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.AlarmListBean;
import com.valsario.jianyitong.model.wisdomsite.CommListBean;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.adapter.WarningManageAdapter;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.WarningManageDialog;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.TitleViewFormSearch;
import com.valsario.jianyitong.view.ValueHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 预警管理
 */
public class WarningHomeActivity extends BaseFragmentActivity {
    /**
     * Checked at the start of every method here through PatchProxy.isSupport: when it reports
     * support for the method's id, the call goes to PatchProxy.accessDispatchVoid and the method's
     * own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.statisticsView)
    StatisticsView statisticsView;
    @BindView(R.id.tv_come_on)
    TextView tvComeOn;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_anvironment)
    TextView tvAnvironment;
    @BindView(R.id.tv_floodSeason)
    TextView tvFloodSeason;
    @BindView(R.id.ll_come_on)
    LinearLayout llComeOn;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.list_title)
    TextView listTitle;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.recycelView)
    RecyclerView recycelView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.titleText)
    TitleViewFormSearch titleText;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;

    /**
     * The single query state shared by all requests; refresh, paging and the filter dialog change
     * its fields in place and then call requestAlarms, which reads them.
     */
    private CommListBean commListBean;
    private WarningManageAdapter warningAdapter;
    /**
     * Created lazily on the first tap of tv_screen and reused afterwards, so later taps show the
     * same dialog instance.
     */
    private WarningManageDialog warningDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18915, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18915, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.wisdom_site_back));
        setContentView(R.layout.activity_warning_home);

        // Must follow setContentView, since binding looks the views up in the inflated layout;
        // initTitle and initParams below would otherwise touch null fields.
        ButterKnife.bind(this);

        initTitle();
        initParams();
    }

    @OnClick({R.id.tv_screen})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18916, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18916, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view.getId() == R.id.tv_screen) {
            // The dialog gets commListBean.alarmType only when it is first built; later changes to
            // the bean are not passed back into an existing dialog.
            if(warningDialog == null){
                warningDialog = new WarningManageDialog(this,commListBean.alarmType, new WarningManageDialog.OnConfirmListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onConfirm(String start, String end,int alarmType) {
                        if (PatchProxy.isSupport(new Object[]{start, end, new Integer(alarmType)}, this, changeQuickRedirect, false, 18931, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{start, end, new Integer(alarmType)}, this, changeQuickRedirect, false, 18931, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // The dialog returns date strings, which are converted with
                        // CommonUtils.dateToMillisString before being stored as the query bounds.
                        commListBean.start = CommonUtils.dateToMillisString(start);
                        commListBean.end = CommonUtils.dateToMillisString(end);
                        commListBean.alarmType = alarmType;
                        // A new filter always starts again from page 1, and type 1 makes
                        // setAdapterData replace the list rather than append to it.
                        commListBean.pageIndex = 1;
                        requestAlarms(1, false);
                    }
                });
            }
            warningDialog.show();
        }
    }

    private void initParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18917, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18917, null, Void.TYPE);
            return;
        }
        commListBean = new CommListBean();
        // Both extras default to 0 when absent; an alarmType of 0 later keeps the alarmType
        // parameter out of the request.
        commListBean.alarmType = getIntent().getIntExtra("alarmType",0);
        commListBean.projectId = getIntent().getIntExtra("projectId",0);

        initRefresh();
        resetStatistics();
        // Type 0 is the first load; loadErrorView is handed to CustomJsonCallBack as its load
        // target, while the other callers pass Boolean.TRUE or Boolean.FALSE.
        requestAlarms(0, loadErrorView);
    }

    // type: 0 first load, 1 refresh, 2 load more
    private void requestAlarms(int type, Object loadTarget) {
        // type selects how the response is applied: 0 first load, 1 refresh, 2 load more.
        // loadTarget is passed unchanged to CustomJsonCallBack. The anonymous callback captures
        // type, so each response is handled with the type of the request that produced it.
        if (PatchProxy.isSupport(new Object[]{type, loadTarget}, this, changeQuickRedirect, false, 18920, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type, loadTarget}, this, changeQuickRedirect, false, 18920, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }

        Request getRequest = (GetRequest) OkGo.get(ApiEndpoints.alarmListUrl).tag(this);
        getRequest.params("projectId",commListBean.projectId);
        getRequest.params("start",commListBean.start);
        getRequest.params("end",commListBean.end);

        // alarmType 0 means no type filter, so the parameter is sent only for a non-zero type.
        if(commListBean.alarmType != 0){
            getRequest.params("alarmType",commListBean.alarmType);
        }
        // pageIndex and pageSize are read at send time, so callers must update pageIndex before
        // calling, as the refresh and load-more listeners do.
        getRequest.params("pageIndex",commListBean.pageIndex);
        getRequest.params("pageSize",commListBean.pageSize);

        getRequest.execute(new CustomJsonCallBack<AlarmListBean>(this,loadTarget) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(AlarmListBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18938, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18938, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleAlarmData(data);
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18937, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18937, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A reload repeats the request as a first load with Boolean.TRUE as the target;
                // pageIndex and the filter fields are left as they were.
                requestAlarms(0, Boolean.TRUE);
            }

            @Override
            public void showError(String errMsg, String code) {
                if (PatchProxy.isSupport(new Object[]{errMsg, code}, this, changeQuickRedirect, false, 18936, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errMsg, code}, this, changeQuickRedirect, false, 18936, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                WarningHomeActivity.this.showPromptToast(errMsg);
                // A failed load-more gives its page back and finishes the footer; any other request
                // type gets the same finishRefresh() call that finishPaging makes after a refresh.
                if (type == 2) {
                    commListBean.pageIndex -= 1;
                    smartRefreshLayout.finishLoadMore();
                } else {
                    smartRefreshLayout.finishRefresh();
                }
            }

            public void handleAlarmData(AlarmListBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18935, new Class[]{AlarmListBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18935, new Class[]{AlarmListBean.class}, Void.TYPE);
                    return;
                }

                // A response with no data list leaves the counters, chart, list and empty view
                // untouched, and only finishes the pending refresh or load-more.
                if(data.getData() == null){
                    RefreshHelper.finishLoading(smartRefreshLayout, type);
                    return;
                }
                showStatistics(data);
                tvComeOn.setText("塔机（" + data.getTowerCount() + "）次");
                tvCourse.setText("升降机（" + data.getElevatorCount() + "）次");
                tvAnvironment.setText("环境（" + data.getEnvironmentCount() + "）次");
                tvFloodSeason.setText("汛期（" + data.getFloodSeason() + ")次");
                // The order matters: the adapter must be set or extended before updateEmptyState
                // reads its item count.
                setAdapterData(type, data.getData());
                updateEmptyState();
                // Paging is settled from the page info of this response, so a load-more decides
                // whether more pages exist from what the server just returned.
                finishPaging(type, data.getPage());
            }
        });
    }

    private void setAdapterData(int type, List<AlarmListBean.DataList> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), list}, this, changeQuickRedirect, false, 18923, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), list}, this, changeQuickRedirect, false, 18923, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // Types 0 and 1 discard the current adapter and build a new one from this page only. Any
        // other type appends to the existing adapter, and only when both the list and the adapter
        // exist.
        switch (type) {
            case 0:
            case 1:
                // The layout manager is recreated on every first load or refresh, together with
                // the new adapter.
                recycelView.setLayoutManager(new LinearLayoutManager(this));
                recycelView.setNestedScrollingEnabled(false);
                warningAdapter = new WarningManageAdapter(this,list);
                recycelView.setAdapter(warningAdapter);
                break;
            default:
                if(list != null && warningAdapter != null){
                    warningAdapter.addData(list);
                }
                break;
        }
    }
    private void initRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18919, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18919, null, Void.TYPE);
            return;
        }
        // Pull to refresh: the listener registered through setOnRefreshListener resets to page 1 and requests with
        // type 1, which replaces the list.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 18933, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 18933, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                commListBean.pageIndex = 1;
                requestAlarms(1, Boolean.FALSE);
            }
        });
        // Load more: the listener registered through setOnLoadMoreListener advances pageIndex by
        // one before the request, so with pageIndex 2 the next call asks for page 3 and the result
        // is appended as type 2.
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 18934, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 18934, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                commListBean.pageIndex += 1;
                requestAlarms(2, Boolean.FALSE);
            }
        });
    }
    private void resetStatistics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18921, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18921, null, Void.TYPE);
            return;
        }
        // Builds a one-segment chart with ratio 100, which also stands in for the chart whenever
        // all four counts are zero.
        ValueHolder newValue;
        List<ValueHolder> alarmList = new ArrayList<ValueHolder>();
        newValue = new ValueHolder();
        newValue.color = Color.parseColor("#805D606A");
        newValue.ratio = 100.0F;
        alarmList.add(newValue);

        statisticsView.setList(alarmList);
    }
    private void finishPaging(int type, PageBean pageData) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), pageData}, this, changeQuickRedirect, false, 18925, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), pageData}, this, changeQuickRedirect, false, 18925, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE);
            return;
        }
        // Type 1 calls finishRefresh(). Type 2 calls finishLoadMoreWithNoMoreData() when the server
        // flags the last page and finishLoadMore() otherwise. Type 0 makes none of these calls.
        if (type == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (type == 2 && pageData.isIfLastPage()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (type == 2){
            smartRefreshLayout.finishLoadMore();
        }
        // setNoMoreData receives true when the server reports at most one page: a pageTotal of 0 or 1 gives
        // true, and a pageTotal of 3 gives false.
        smartRefreshLayout.setNoMoreData((pageData.getPageTotal() <= 1));
    }
    private void showStatistics(AlarmListBean alarmData) {
        if (PatchProxy.isSupport(new Object[]{alarmData}, this, changeQuickRedirect, false, 18922, new Class[]{AlarmListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{alarmData}, this, changeQuickRedirect, false, 18922, new Class[]{AlarmListBean.class}, Void.TYPE);
            return;
        }
        ValueHolder newValue;
        // With every count at zero the sum would be 0 and each ratio 0/0, so the single-segment
        // chart is shown instead.
        if (alarmData.getTowerCount()== 0 && alarmData.getElevatorCount() == 0 && alarmData.getEnvironmentCount() == 0 && alarmData.getFloodSeason() == 0) {
            resetStatistics();
            return;
        }
        // sum is a float, so each count divided by it is a float division; with an int sum a count
        // smaller than the total would divide to 0. For counts 3, 1, 0 and 4 the sum is 8, giving
        // ratios 37.5, 12.5, 0 and 50, which add up to 100.
        float sum =  alarmData.getTowerCount() + alarmData.getElevatorCount() + alarmData.getEnvironmentCount() + alarmData.getFloodSeason();
        float ratio;
        List<ValueHolder> alarmList = new ArrayList<ValueHolder>();
        // 塔机
        newValue = new ValueHolder();
        newValue.color = Color.parseColor("#EE4678");
        ratio = (alarmData.getTowerCount() / sum) * 100;
        newValue.ratio = ratio;
        alarmList.add(newValue);
        // 升降机
        newValue = new ValueHolder();
        newValue.color = Color.parseColor("#23CCD6");
        ratio = (alarmData.getElevatorCount() / sum) * 100;
        newValue.ratio = ratio;
        alarmList.add(newValue);
        // 环境
        newValue = new ValueHolder();
        newValue.color = Color.parseColor("#FECA57");
        ratio = (alarmData.getEnvironmentCount()/ sum) * 100;
        newValue.ratio = ratio;
        alarmList.add(newValue);
        // 汛期
        newValue = new ValueHolder();
        newValue.color = Color.parseColor("#4E63EF");
        ratio = (alarmData.getFloodSeason() / sum) * 100;
        newValue.ratio = ratio;
        alarmList.add(newValue);
        // Segments are added in a fixed order (tower crane, elevator, environment, flood season),
        // matching the order of the four text counters.
        statisticsView.setList(alarmList);
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18918, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18918, null, Void.TYPE);
            return;
        }
        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setTitleTextColor(getResources().getColor(R.color.white));
        // Only the left button has an action, closing the activity; the two right buttons do
        // nothing.
        titleText.setSimpleTitle(R.drawable.white_page_return, "预警管理", new TitleViewFormSearch.TitleClickListener()
        {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void clickLeft(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18932, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18932, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
            @Override
            public void clickRight1(View v) {
            }
            @Override
            public void clickRight2(View v) {
            }
        });
        // The title color is set again after setSimpleTitle, in the same white already applied
        // from resources above.
        titleText.setTitleTextColor(Color.parseColor("#ffffff"));
        titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        // The second right view gets the title background and a text size of 0, so no text shows
        // in it.
        titleText.getRight2View().setTextSize(0);

    }


    private void updateEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18924, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18924, null, Void.TYPE);
            return;
        }
        // The error view is hidden on every successful response, including a reload after a failed
        // first load.
        loadErrorView.setVisibility(View.GONE);
        // The empty layout shows when there is no adapter yet or the adapter holds no items, for
        // example when a first load or refresh returns an empty page.
        if (warningAdapter == null || warningAdapter.getItemCount() == 0) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
    }
}
