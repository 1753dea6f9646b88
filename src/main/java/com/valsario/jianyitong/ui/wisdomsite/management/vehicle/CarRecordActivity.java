/*
 * Shows a project's vehicle entry and exit records. On creation it reads projectId from the
 * intent, draws a neutral statistics ring and requests the first page. Every request reads the
 * shared listParams filter (project, page, time range, plate). Each response fans out through the
 * static dispatch methods to the ring, the in and out counts, the list, the empty view and the
 * paging state. A loadType of 0 (first load), 1 (refresh or new filter) or 2 (next page) decides
 * whether the list is rebuilt or appended to, and a filter change always restarts at page 1.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.vehicle;

import android.content.Intent;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.CarRecordBean;
import com.valsario.jianyitong.model.wisdomsite.CommListBean;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.adapter.CarRecordAdapter;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.CarRecordDialog;
import com.valsario.jianyitong.ui.wisdomsite.management.warning.WarningHomeActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.TitleViewFormSearch;
import com.valsario.jianyitong.view.ValueHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆进出记录
 */
public class CarRecordActivity extends BaseFragmentActivity {
    /**
     * Read by PatchProxy in every static dispatch method; when it reports support for a call, the
     * arguments are forwarded there and the activity body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.titleText)
    TitleViewFormSearch titleText;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.statisticsView)
    StatisticsView statisticsView;
    @BindView(R.id.list_title)
    TextView listTitle;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.recycelView)
    RecyclerView recycelView;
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
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.n_scroll_view)
    NestedScrollView nScrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_come_on)
    TextView tvComeOn;
    @BindView(R.id.ll_come_on)
    LinearLayout llComeOn;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    /**
     * Shared query state: written by loadInitialData, the two paging listeners and the filter
     * dialog, and read in full by every fetchRecords call.
     */
    private CommListBean listParams;
    /**
     * Null until the first successful response; replaced on load types 0 and 1, appended to on
     * type 2.
     */
    private CarRecordAdapter adapter;
    /**
     * Created on the first filter tap and kept, so later taps reopen the same dialog instance.
     */
    private CarRecordDialog screenDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.wisdom_site_back));
        setContentView(R.layout.activity_car_record);
        // Views must be bound before the setup methods below touch titleText, smartRefreshLayout
        // and statisticsView.
        ButterKnife.bind(this);
        setupTitle();
        setupRefresh();
        loadInitialData();
    }

    private void  loadInitialData() {
        listParams=new CommListBean();
        // Falls back to 0 when the launching intent carries no projectId.
        listParams.projectId=getIntent().getIntExtra("projectId",0);
       // Shows one full gray segment until the first response replaces it.
       resetStatistics();
       // The first load passes the error view as the second argument; every later fetch passes a
       // boolean there instead.
       fetchRecords(0,loadErrorView);
    }

    /**
     * Builds a GET from every field of listParams and handles the reply inline; loadType is
     * captured by the callback for list and page handling, and errorLayout goes unchanged to
     * CustomJsonCallBack.
     */
    private  void fetchRecords(int loadType,Object errorLayout){
        GetRequest<CarRecordBean> request = OkGo.<CarRecordBean>get(ApiEndpoints.vehicleRecognitionHistoryUrl).tag(this);
        request.params("projectId",listParams.projectId);
        request.params("pageIndex",listParams.pageIndex);
        request.params("pageSize",listParams.pageSize);
        request.params("start",listParams.start);
        request.params("end",listParams.end);
        request.params("vehicleNumber",listParams.vehicleNumber);
        request.execute(new CustomJsonCallBack<CarRecordBean>(this, errorLayout) {
            @Override
            public void showError(String message, String errorCode) {
             // Toasts the server message and calls finishRefresh on the refresh layout; the list,
             // counts and ring keep their previous content.
             showPromptToast(message);
             smartRefreshLayout.finishRefresh();
             if (loadType == 2) {
                 listParams.pageIndex -= 1;
                 smartRefreshLayout.finishLoadMore(false);
             }
            }

            @Override
            public void onReloadClick(View view) {
            // Retries as a first load (type 0) using whatever listParams currently hold.
            dispatchFetch(CarRecordActivity.this,0,true);
            }

            @Override
            public void onDataReceived(CarRecordBean data) {
              // Order matters: the list is updated before dispatchEmptyView because the empty
              // check reads the adapter's item count. For example, a refresh returning no rows
              // installs an empty adapter, so the empty layout is shown.
              dispatchStatistics(CarRecordActivity.this,data);
              // tvComeOn carries the out count and tvCourse the in count.
              tvComeOn.setText("出场（"+data.getOut()+"）辆");
              tvCourse.setText("进场（"+data.getIn()+"）辆");
              dispatchList(CarRecordActivity.this,loadType,data.getData());
              dispatchEmptyView(CarRecordActivity.this);
              dispatchPage(CarRecordActivity.this,loadType,data.getPage());
            }
        });

    }

    private void setupRefresh() {
        // The first listener restarts at page 1 as type 1; the second advances pageIndex before
        // requesting as type 2, so pageIndex already names the wanted page when fetchRecords reads
        // it.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                listParams.pageIndex = 1;
                dispatchFetch(CarRecordActivity.this,1,false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            listParams.pageIndex += 1;
            dispatchFetch(CarRecordActivity.this,2,false);
            }
        });
    }

    private void updateList(int loadType, List<CarRecordBean.DataList> data) {
        // Types 0 and 1 discard earlier rows by installing a fresh adapter and layout manager; any
        // other type appends to the existing adapter.
        if (loadType == 0 || loadType == 1) {
            recycelView.setLayoutManager(new LinearLayoutManager(this));
            recycelView.setNestedScrollingEnabled(false);
            adapter = new CarRecordAdapter(this,listParams.projectId, data);
            recycelView.setAdapter(adapter);

        } else {
            // A null page or a missing adapter, when no full load has succeeded yet, drops the
            // appended rows.
            if (data != null && adapter != null) {
                adapter.addData(data);
            }
        }

    }

    private void resetStatistics() {
        List<ValueHolder> list = new ArrayList<>();
        ValueHolder endValue = new ValueHolder();
        endValue.color = Color.parseColor("#805D606A");
        // A single segment at ratio 100 fills the ring in a neutral gray.
        endValue.ratio = 100;
        list.add(endValue);

        statisticsView.setList(list);

    }

    private void updateStatistics(CarRecordBean data) {
        // Both counts being zero would make total 0 and both ratios NaN, so the neutral ring is
        // drawn instead.
        if (data.getIn()==0&&data.getOut()==0){
            resetStatistics();
        }else {
            // total is a float, so the divisions below are not integer divisions. Example: in 30
            // and out 10 give total 40, endValue 10 / 40 * 100 = 25 and outValue 75.
            float total = data.getIn() + data.getOut();
            List<ValueHolder> list = new ArrayList<>();
            ValueHolder endValue = new ValueHolder();
            // Despite the names, endValue holds the out share in green and outValue holds the in
            // share in purple.
            endValue.color = Color.parseColor("#5DC573");
            endValue.ratio = data.getOut() / total * 100;
            list.add(endValue);
            ValueHolder outValue = new ValueHolder();
            outValue.color = Color.parseColor("#8A68FF");
            outValue.ratio = data.getIn() / total * 100;
            list.add(outValue);
            statisticsView.setList(list);
        }

    }

    private void updatePageState(int loadType, PageBean page) {
        // Type 0 makes none of these calls; type 1 calls finishRefresh, and type 2 calls
        // finishLoadMoreWithNoMoreData on the last page and finishLoadMore otherwise.
        if (loadType == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (loadType == 2 && page.isIfLastPage()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (loadType == 2) {
            smartRefreshLayout.finishLoadMore();
        }
        // Recomputed on every response whatever the load type: a total of 0 or 1 pages gives true,
        // more gives false.
        boolean noMoreData = page.getPageTotal() <= 1;
        smartRefreshLayout.setNoMoreData(noMoreData);

    }

    private void refreshEmptyView() {
        // The error view is always hidden once data arrives.
        loadErrorView.setVisibility(View.GONE);
        // Empty when no adapter exists yet or the adapter holds no rows.
        if (adapter == null || adapter.getItemCount() == 0) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 标题
     */
    private void setupTitle() {
        // 标题栏适配
        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setTitleTextColor(getResources().getColor(R.color.white));
        // Right icon 2 opens WarningHomeActivity for the same projectId; right icon 1 has no
        // action.
        titleText.setTitleWithRight2(R.drawable.white_page_return, R.drawable.ic_whit_alarm, "车辆管理", " ", new TitleViewFormSearch.TitleClickListener() {
            @Override
            public void clickLeft(View v) {
                finish();
            }

            @Override
            public void clickRight1(View v) {
            }

            @Override
            public void clickRight2(View v) {
                startActivity(new Intent(CarRecordActivity.this, WarningHomeActivity.class).putExtra("projectId",listParams.projectId));
            }
        });
        titleText.setTitleTextColor(Color.parseColor("#ffffff"));
        titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        titleText.getRight2View().setTextSize(0);
    }

    @OnClick(R.id.tv_screen)
    public void onViewClicked(View view) {
        // Checks the id even though only tv_screen is bound to this handler.
        if (view.getId()==R.id.tv_screen){
            if (screenDialog==null){
                screenDialog = new CarRecordDialog(CarRecordActivity.this, new CarRecordDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String start, String end, String vehicleNumber) {
                        // Dialog dates are converted by CommonUtils into millisecond strings
                        // before being stored as the filter.
                        listParams.start= CommonUtils.dateToMillisString(start) ;
                        listParams.end= CommonUtils.dateToMillisString(end) ;
                        listParams.vehicleNumber=vehicleNumber;
                        // Resetting to page 1 keeps the filtered query from continuing at a later
                        // page of the previous results.
                        listParams.pageIndex=1;
                        // Type 1 rebuilds the list from the new filter; true is passed as the
                        // error-layout argument.
                        dispatchFetch(CarRecordActivity.this,1,true);
                        screenDialog.dismiss();
                    }
                });
            }
            screenDialog.show();
        }
    }

    /**
     * Calls updateStatistics unless PatchProxy reports support for this call, in which case the
     * arguments are forwarded and the method returns early.
     */
    private static void dispatchStatistics(CarRecordActivity activity, CarRecordBean data) {
        if (PatchProxy.isSupport(new Object[]{activity, data}, null, changeQuickRedirect, true, 18900, new Class[]{CarRecordActivity.class, CarRecordBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, data}, null, changeQuickRedirect, true, 18900, new Class[]{CarRecordActivity.class, CarRecordBean.class}, Void.TYPE);
            return;
        }
        activity.updateStatistics(data);
    }

    /**
     * Same dispatch pattern, ending in refreshEmptyView.
     */
    private static void dispatchEmptyView(CarRecordActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 18902, new Class[]{CarRecordActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 18902, new Class[]{CarRecordActivity.class}, Void.TYPE);
            return;
        }
        activity.refreshEmptyView();
    }

    /**
     * Same dispatch pattern; loadType is boxed for the PatchProxy argument array and then passed
     * to updatePageState.
     */
    private static void dispatchPage(CarRecordActivity activity, int loadType, PageBean page) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(loadType), page}, null, changeQuickRedirect, true, 18903, new Class[]{CarRecordActivity.class, Integer.TYPE, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(loadType), page}, null, changeQuickRedirect, true, 18903, new Class[]{CarRecordActivity.class, Integer.TYPE, PageBean.class}, Void.TYPE);
            return;
        }
        activity.updatePageState(loadType, page);
    }

    /**
     * Same dispatch pattern; every refresh, paging, reload and filter request goes through here to
     * fetchRecords.
     */
    private static void dispatchFetch(CarRecordActivity activity, int loadType, Object errorLayout) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(loadType), errorLayout}, null, changeQuickRedirect, true, 18899, new Class[]{CarRecordActivity.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(loadType), errorLayout}, null, changeQuickRedirect, true, 18899, new Class[]{CarRecordActivity.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        activity.fetchRecords(loadType, errorLayout);
    }

    /**
     * Same dispatch pattern, ending in updateList with the response's row list.
     */
    private static void dispatchList(CarRecordActivity activity, int loadType, List<CarRecordBean.DataList> data) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(loadType), data}, null, changeQuickRedirect, true, 18901, new Class[]{CarRecordActivity.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(loadType), data}, null, changeQuickRedirect, true, 18901, new Class[]{CarRecordActivity.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        activity.updateList(loadType, data);
    }
}
