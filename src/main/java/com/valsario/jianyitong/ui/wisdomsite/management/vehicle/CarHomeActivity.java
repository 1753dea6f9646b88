/*
 * Shows one project's vehicle entries and exits for today: it reads projectId from the launching
 * Intent, requests a paged list from vehicleRecognitionTodayUrl, and fills the in/out counters,
 * the StatisticsView segments, the RecyclerView and the empty view from the reply. Pull-to-refresh
 * and load-more change pageParams.pageIndex and request again, and a requestType of 0 (first load
 * or reload), 1 (refresh) or 2 (next page) decides whether the list is rebuilt or appended.
 * pageParams and carAdapter are the state shared between these steps. Each private step is reached
 * through a static dispatch method, which hands the call to PatchProxy when it reports a patch for
 * that method id and otherwise runs the local body.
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.CommListBean;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.model.wisdomsite.TodayCarBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.adapter.CarManageAdapter;
import com.valsario.jianyitong.ui.wisdomsite.management.warning.WarningHomeActivity;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.TitleViewFormSearch;
import com.valsario.jianyitong.view.ValueHolder;

import java.util.ArrayList;
import java.util.List;

public class CarHomeActivity extends BaseFragmentActivity {
    /**
     * Holds projectId, pageIndex and pageSize, which are sent as query parameters on every list
     * request; created in loadInitialData, so listeners and click handlers that read it only work after
     * onCreate has finished.
     */
    private CommListBean pageParams;
    /**
     * Null until the first successful response; replaced on request types 0 and 1 and appended to
     * on type 2.
     */
    private CarManageAdapter carAdapter;

    @BindView(R.id.titleView)
    TitleViewFormSearch titleText;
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
    @BindView(R.id.list_title)
    TextView listTitle;
    @BindView(R.id.enter_record)
    TextView enter_record;
    @BindView(R.id.list_size)
    TextView listSize;
    @BindView(R.id.recycelView)
    RecyclerView recycelView;

    @BindView(R.id.show_message)
    TextView showMessage;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.btnReload)
    Button btnReload;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_home);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.wisdom_site_back));
        // Binding must follow setContentView so the annotated views exist, and must come before
        // initTitle and initRefresh, which use them.
        ButterKnife.bind(this);
        initTitle();
        initRefresh();
        loadInitialData();
    }

    /**
     * 初始化顶部标题
     */
    private void initTitle() {
        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setTitleTextColor(getResources().getColor(R.color.white));
        titleText.setTitleWithRight2(R.drawable.white_page_return, R.drawable.ic_whit_alarm, "车辆管理", " ",
                new TitleViewFormSearch.TitleClickListener() {
                    @Override
                    public void clickLeft(View v) {
                        finish();
                    }

                    @Override
                    public void clickRight1(View v) {

                    }


                    @Override
                    public void clickRight2(View v) {
                        // The alarm icon on the right opens the warning screen for the same
                        // project.
                        startActivity(new Intent(CarHomeActivity.this, WarningHomeActivity.class).putExtra("projectId", pageParams.projectId));
                    }
                });
        titleText.setTitleTextColor(Color.parseColor("#ffffff"));
        titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        // With text size 0 the single-space label set above shows no text.
        titleText.getRight2View().setTextSize(0);
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so the list is rebuilt by showCarList
                // (type 1) rather than appended.
                pageParams.pageIndex = 1;
                dispatchLoadCarList(CarHomeActivity.this, 1, Boolean.FALSE);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request, so the request asks for the next page
                // and type 2 appends its rows to the adapter.
                pageParams.pageIndex++;
                dispatchLoadCarList(CarHomeActivity.this, 2, Boolean.FALSE);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void loadInitialData() {
        pageParams = new CommListBean();
        // Defaults to 0 when the Intent carries no projectId.
        pageParams.projectId = getIntent().getIntExtra("projectId", 0);
        // Draws the placeholder segment before any data arrives.
        showEmptyStatistics();
        // Request type 0 rebuilds the list; the dialog argument passed on is loadErrorView here,
        // Boolean.FALSE for refresh and load-more, and Boolean.TRUE for reload.
        loadCarList(0, loadErrorView);
    }


    private void loadCarList(int requestType, final Object dialog) {
        // tag(this) marks the request with this activity.
        GetRequest<TodayCarBean> request = OkGo.<TodayCarBean>get(ApiEndpoints.vehicleRecognitionTodayUrl)
                .tag(this);

        request.params("projectId", pageParams.projectId);
        request.params("pageIndex", pageParams.pageIndex);
        request.params("pageSize", pageParams.pageSize);

        request.execute(new CustomJsonCallBack<TodayCarBean>(CarHomeActivity.this, dialog) {
            @Override
            public void onDataReceived(TodayCarBean bean) {
                handleResponse(bean);
            }

            @Override
            public void showError(String msg, String code) {
                // On failure the user sees the message, and the list and counters keep their
                // previous contents.
                showPromptToast(msg);
                smartRefreshLayout.finishRefresh();
                if (requestType == 2) {
                    pageParams.pageIndex--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }


            @Override
            public void onReloadClick(View view) {
                // Reload repeats the request as type 0, so a successful reply rebuilds the list
                // from scratch.
                dispatchLoadCarList(CarHomeActivity.this, 0, Boolean.TRUE);
            }

            /**
             * 处理响应数据
             *
             * @param bean 今日车辆响应数据
             */
            private void handleResponse(TodayCarBean bean) {
                // A reply without a data list leaves counters, statistics and list as they were;
                // only the refresh and load-more spinners are finished.
                if (bean.getData() == null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                CarHomeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dispatchUpdateStatistics(CarHomeActivity.this, bean);
                    }
                });
                tvComeOn.setText("出场（" + bean.getOut() + "）辆");
                tvCourse.setText("进场（" + bean.getIn() + "）辆");
                // requestType captured from the enclosing call decides replace versus append.
                dispatchShowCarList(CarHomeActivity.this, requestType, bean.getData());
                // Runs after the list update so the empty check sees the new item count.
                dispatchUpdateEmptyView(CarHomeActivity.this);
                dispatchUpdateRefreshState(CarHomeActivity.this, requestType, bean.getPage());
            }
        });
    }


    private void showCarList(int type, List<TodayCarBean.DataList> data) {
        // Types 0 and 1 build a new adapter over data, so previous rows are discarded; any other
        // type appends to the existing adapter.
        if (type == 0 || type == 1) {
            recycelView.setLayoutManager(new LinearLayoutManager(this));
            recycelView.setNestedScrollingEnabled(false);
            carAdapter = new CarManageAdapter(this, pageParams.projectId,data);
            recycelView.setAdapter(carAdapter);
        } else {
            // Append is skipped when nothing was loaded yet or the page has no list.
            if (data != null && carAdapter != null) {
                carAdapter.addData(data);
            }
        }
    }

    /**
     * 显示空统计图
     */
    private void showEmptyStatistics() {
        List<ValueHolder> list = new ArrayList<>();
        // The color field carries a color int; ratio is the segment's percentage.
        ValueHolder emptyHolder = new ValueHolder();
        emptyHolder.color = Color.parseColor("#805D606A");
        // A single segment at 100 fills the whole chart with one neutral color.
        emptyHolder.ratio = 100;
        list.add(emptyHolder);
        statisticsView.setList(list);
    }

    private void updateRefreshState(int type, PageBean pageBean) {
        // Type 0 matches no branch, so only the shared steps below run for a first load or reload.
        if (type == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (type == 2 && pageBean.isIfLastPage()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (type == 2) {
            smartRefreshLayout.finishLoadMore();
        }
        // True when the server reports at most one page; for example pageTotal 1 gives true and
        // pageTotal 3 gives false, and this flag is passed to setNoMoreData.
        boolean noMoreData = pageBean.getPageTotal() <= 1;
        listSize.setText("共计（" + pageBean.getRecordTotal() + "）条");
        smartRefreshLayout.setNoMoreData(noMoreData);
    }

    private void updateStatistics(TodayCarBean bean) {
        // Both counts zero would make progressTotal 0 and the ratios NaN, so the placeholder is
        // shown instead.
        if (bean.getIn() == 0 && bean.getOut() == 0) {
            showEmptyStatistics();
            return;
        }
        List<ValueHolder> list = new ArrayList<>();
        // The float total makes the divisions below floating point; for example in 3 and out 1
        // give a total of 4.0, an out ratio of 25 and an in ratio of 75.
        float progressTotal = bean.getIn() + bean.getOut();
        ValueHolder exitHolder = new ValueHolder();
        exitHolder.color = Color.parseColor("#5DC573");
        // The first segment is exits, the second entries, and the two ratios always sum to 100.
        exitHolder.ratio = bean.getOut() / progressTotal * 100;
        list.add(exitHolder);
        ValueHolder entryHolder = new ValueHolder();
        entryHolder.color = Color.parseColor("#8A68FF");
        entryHolder.ratio = bean.getIn() / progressTotal * 100;
        list.add(entryHolder);
        statisticsView.setList(list);
    }

    private void updateEmptyView() {
        // The error view is always hidden once a reply has been handled.
        loadErrorView.setVisibility(View.GONE);
        // With no adapter or an adapter with zero rows, the empty layout is shown.
        if (carAdapter == null || carAdapter.getItemCount() == 0) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
    }


    public static void dispatchLoadCarList(CarHomeActivity activity, int requestType, Object dialog) {
        // The array and class list describe the call for PatchProxy; the method id identifies
        // which method a patch replaces, and the else branch is the normal path.
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestType), dialog}, null, changeQuickRedirect, true, 18872, new Class[]{CarHomeActivity.class, int.class, Object.class}, void.class)) {
            com.meituan.robust.PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(requestType), dialog}, null, changeQuickRedirect, true, 18872, new Class[]{CarHomeActivity.class, int.class, Object.class}, void.class);
        }else {
            activity.loadCarList(requestType, dialog);
        }
    }

    public static void dispatchUpdateStatistics(CarHomeActivity activity, TodayCarBean bean) {
        if (PatchProxy.isSupport(new Object[]{activity, bean}, null, changeQuickRedirect, true, 18873, new Class[]{CarHomeActivity.class, TodayCarBean.class}, void.class)) {
            com.meituan.robust.PatchProxy.accessDispatchVoid(new Object[]{activity, bean}, null, changeQuickRedirect, true, 18873, new Class[]{CarHomeActivity.class, TodayCarBean.class}, void.class);
        }else {
            activity.updateStatistics(bean);
        }
    }

    public static void dispatchShowCarList(CarHomeActivity activity, int type, List data) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(type), data}, null, changeQuickRedirect, true, 18874, new Class[]{CarHomeActivity.class, int.class, List.class}, void.class)) {
            com.meituan.robust.PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(type), data}, null, changeQuickRedirect, true, 18874, new Class[]{CarHomeActivity.class, int.class, List.class}, void.class);
        }else {
            activity.showCarList(type, data);
        }
    }

    public static void dispatchUpdateEmptyView(CarHomeActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 18875, new Class[]{CarHomeActivity.class}, void.class)) {
            com.meituan.robust.PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 18875, new Class[]{CarHomeActivity.class}, void.class);
        }else {
            activity.updateEmptyView();
        }
    }

    public static void dispatchUpdateRefreshState(CarHomeActivity activity, int type, PageBean pageBean) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(type), pageBean}, null, changeQuickRedirect, true, 18876, new Class[]{CarHomeActivity.class, int.class, PageBean.class}, void.class)) {
            com.meituan.robust.PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(type), pageBean}, null, changeQuickRedirect, true, 18876, new Class[]{CarHomeActivity.class, int.class, PageBean.class}, void.class);
        }else {
            activity.updateRefreshState(type, pageBean);
        }
    }

    @OnClick({R.id.enter_record})
    public void onViewClicked(View view) {
        // Unlike the static dispatchers, this instance method returns early when the call was
        // handed to a patch.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18863, new Class[]{View.class}, void.class)) {
            com.meituan.robust.PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18863, new Class[]{View.class}, void.class);
            return;
        }
        if (view.getId() == R.id.enter_record) {
            // Passes the same projectId on to the record screen.
            startActivity(new Intent(this, CarRecordActivity.class).putExtra("projectId", pageParams.projectId));
        }
    }
    /**
     * Returns the activity's own pageParams instance, so changes made through it affect later
     * requests.
     */
    public static CommListBean getPageParams(CarHomeActivity activity) {
         return activity.pageParams;
    }
    /**
     * Shared by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

}
