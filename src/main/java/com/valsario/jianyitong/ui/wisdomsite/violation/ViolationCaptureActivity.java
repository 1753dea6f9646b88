/*
 * Shows a paged list of violation snapshots for one project, loaded from a POST endpoint and
 * driven by a pull-to-refresh layout. onCreate reads the project id, binds the views, starts the
 * first load, then sets up the adapter and listeners. Pull-to-refresh, load-more and a returning
 * search screen all call loadViolationList, which sends the shared filter fields and the current
 * pageIndex. The callback's pageType decides whether the list is replaced or appended, then
 * refreshEmptyView and updateRefreshState adjust the placeholder and the refresh layout.
 */
package com.valsario.jianyitong.ui.wisdomsite.violation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.model.wisdomsite.ViolationCaptureModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.adapter.VioationCaptureAdapter;
import com.valsario.jianyitong.util.StatusBarUtil;

import java.util.ArrayList;

/**
 * 违章抓拍
 *
 */
public class ViolationCaptureActivity extends BaseFragmentActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout; //智能刷新控件
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;  //错误显示

    @BindView(R.id.recycelView_car_list)
    RecyclerView recycelView_car_list; //违章列表的RecycleView
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout; //空页面时的占位布局
    @BindView(R.id.imageButton_clos)
    ImageButton imageButton_clos; //关闭按钮
    @BindView(R.id.imageButton2)
    TextView imageButton2;  //查询按钮

    private int projectId;  //接受所在项目的id

    private VioationCaptureAdapter adapter; //这是适配器

    private int pageSize = 10;  //这是请求每页返回的条目
    private int pageIndex = 1;  //这是当前页，默认是第一页

    private String startTime = ""; //这是请求的开始时间
    private String endTime = ""; //这是结束时间
    private String monitoringPoints = ""; //这是监控点，作为cameraIds提交
    private String violationType = ""; //这是违章类型

    private ArrayList<ViolationCaptureModel.ViolationSnapshotList> violationList = new ArrayList<>(); //这是违章抓怕数据的列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.wisdom_site_back));

        // A missing extra leaves projectId at -1, and that value is still sent as the projectId
        // parameter of every request.
        projectId=getIntent().getIntExtra("projectId",-1);
        setContentView(R.layout.activity_violation_capture);
        ButterKnife.bind(this);
        // pageType 0 marks the first load, which clears the list like a refresh but matches none
        // of the branches in updateRefreshState; only this call passes the error view as the
        // callback tag, while every later load passes false.
        loadViolationList(0,loadErrorView);
        initRecyclerView();
        initListeners();

    }

    /**
     * 页面跳转返回的结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回搜索的的数据
        if(requestCode==83&&resultCode==RESULT_OK&&data!=null){
            // getStringExtra returns null for an absent key, so a filter the search screen leaves
            // out becomes null here instead of the empty string it started as.
            startTime=data.getStringExtra("startTime");
            endTime=data.getStringExtra("endTime");
            monitoringPoints=data.getStringExtra("monitoring_points");
            violationType=data.getStringExtra("violation");
            // The filters changed, so paging restarts at page 1 and pageType 1 replaces the
            // current list.
            pageIndex=1;
            loadViolationList(1, false);
        }
    }

    /**
     * 请求违章数据
     * @param pageType
     * @param tag
     */
    private void loadViolationList(int pageType, Object tag){
        PostRequest request = (PostRequest) OkGo.post(ApiEndpoints.violationSnapshotListUrl).tag(this);
        request.params("projectId", projectId);
        // pageIndex is read when the request is built, so the increment made by onLoadMore just
        // before this call is the value sent.
        request.params("pageIndex", pageIndex);
        request.params("pageSize", pageSize);
        request.params("startTime", startTime);
        request.params("endTime", endTime);
        request.params("cameraIds", monitoringPoints);
        request.params("violationType", violationType);
        request.execute(new CustomJsonCallBack<ViolationCaptureModel>(this,tag) {
            @Override
            public void showError(String message, String errorCode) {
                ViolationCaptureActivity.this.showPromptToast(message);
            }

            @Override
            public void onDataReceived(ViolationCaptureModel data) {
                handleViolationModel(data);
            }

            public void handleViolationModel(ViolationCaptureModel model) {
                // pageType 0 (first load) and 1 (refresh or search) replace the list, while 2
                // (load more) appends the new page to the items already shown.
                if (pageType == 1 || pageType == 0) {
                    adapter.getData().clear();
                }
                adapter.getData().addAll(model.getViolationSnapshotList());
                adapter.notifyDataSetChanged();

                refreshEmptyView();
                // model.getPage() must not be null, because updateRefreshState reads it for every
                // pageType.
                updateRefreshState(pageType, model.getPage());
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(){
        adapter = new VioationCaptureAdapter(violationList);
        recycelView_car_list.setLayoutManager(new LinearLayoutManager(this));
        recycelView_car_list.setNestedScrollingEnabled(false);
        recycelView_car_list.setAdapter(adapter);
    }

    /**
     * 初始化监听器
     */
    private void initListeners(){

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always restarts paging, e.g. after two load-mores pageIndex goes from 3
                // back to 1 and the list is replaced with that page.
                pageIndex = 1;
                loadViolationList(1, false);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The index is advanced before the request, e.g. 1 becomes 2 for the second page,
                // and pageType 2 appends the result.
                pageIndex++;
                loadViolationList(2, false);
            }
        });

        imageButton_clos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imageButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current filters and project id travel to the search screen; its reply comes
                // back in onActivityResult under request code 83.
                Intent intent = new Intent(ViolationCaptureActivity.this, SearchViolationActivity.class);
                intent.putExtra("projectId",projectId);
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                intent.putExtra("violationType",violationType);
                intent.putExtra("monitoring_points",monitoringPoints);
                startActivityForResult(intent, 83);
            }
        });
    }

    /**
     * 更新加载的摸样
     * @param pageType
     * @param page
     */
    private void updateRefreshState(int pageType, PageBean page) {
        // Branches on pageType: 1 always calls finishRefresh; 2 calls finishLoadMoreWithNoMoreData
        // when the page is flagged as last and finishLoadMore otherwise; 0 calls neither.
        if (pageType == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (pageType == 2 && page.isIfLastPage()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (pageType == 2) {
            smartRefreshLayout.finishLoadMore();
        }
        // Runs for every pageType and passes true when the total page count is 0 or 1, e.g.
        // pageTotal 1 gives true and pageTotal 3 gives false.
        smartRefreshLayout.setNoMoreData(page.getPageTotal() <= 1);
    }

    /**
     * 更新空页面样式
     */
    private void refreshEmptyView() {
        // Reached only after data arrives, so the error view is always hidden here; the empty
        // layout shows when the adapter has no items.
        loadErrorView.setVisibility(View.GONE);
        if (adapter == null || adapter.getItemCount() == 0) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }

    }
}
