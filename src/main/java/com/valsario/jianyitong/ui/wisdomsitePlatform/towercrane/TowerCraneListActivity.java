/*
 * Shows a paged list of tower crane monitoring records for the current user's company, optionally
 * narrowed to project ids picked on a search screen. onCreate binds the views, reads the projectId
 * extra, then sets up the title bar and the list. initView wires pull-to-refresh and load-more to
 * requestList, which posts the shared pageIndex and filter string and merges the response into
 * towerList. The adapter holds that same towerList instance, so each refill is shown with
 * notifyDataSetChanged, and updateRefreshState then settles the refresh widget according to which
 * gesture started the request.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.towercrane;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.valsario.jianyitong.adapter.wisdom.TowerListAdapter;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.wisdomsite.TowerListModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsitePlatform.alertmanage.SearchAlertActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.TitleViewFormSearch;
import com.valsario.jianyitong.view.ValueHolder;

import java.util.ArrayList;
import java.util.List;

public class TowerCraneListActivity extends BaseFragmentActivity {
    @BindView(R.id.titleText)
    TitleViewFormSearch titleText;
    @BindView(R.id.elecator_list)
    RecyclerView elecatorList;
    @BindView(R.id.towerCraneName)
    TextView towerCraneName;
    @BindView(R.id.employt_layout)
    RelativeLayout employtLayout;
    @BindView(R.id.smartrefreshlayout_view)
    SmartRefreshLayout smartrefreshlayoutView;
    @BindView(R.id.finsh_back)
    RelativeLayout finshBack;
    /**
     * Backing list shared by reference with towerAdapter: page 1 replaces its contents and later
     * pages append to it.
     */
    private ArrayList<TowerListModel.PlatformTowerCraneMonitoringDataListBean> towerList = new ArrayList<>();
    private List<ValueHolder> filterItems = new ArrayList<>();
    private TowerListAdapter towerAdapter;
    /**
     * One-based page counter read when requestList builds the request; refresh and a new filter
     * reset it to 1, load-more increments it first.
     */
    private int pageIndex = 1;
    /**
     * Comma-separated project ids sent as projectIds; it stays empty until a search screen returns
     * a selection.
     */
    private String selectedProjectIds = "";
    private int projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.wisdom_site_back));
        setContentView(R.layout.activity_tower_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Falls back to -1 when the launching intent carries no projectId.
        projectId = intent.getIntExtra("projectId", -1);
        initTitleBar();
        initView();

    }

    /**
     * loadType tells updateRefreshState which path started the call: 0 for the first or filtered
     * load, 1 for pull-to-refresh, 2 for load-more. isLoading is true only for the type 0 calls.
     */
    private void requestList(String
                                     projectId, int loadType, boolean isLoading) {
        PostRequest request = OkGo.post(ApiEndpoints.platformTowerCraneMonitoringDataListUrl)
                .params("pageIndex", pageIndex)
                .params("pageSize", "15")
                .params("companyId", ShareData.getUser().getCompanyId())
                .params("projectIds", selectedProjectIds);
        request.execute(new CustomJsonCallBack<TowerListModel>(TowerCraneListActivity.this, isLoading) {
            @Override
            public void onDataReceived(TowerListModel data) {
                List<TowerListModel.PlatformTowerCraneMonitoringDataListBean> towerLists = data.getPlatformTowerCraneMonitoringDataList();
                // The list is cleared only when the first page's response arrives, so a refresh
                // keeps the old rows on screen while the request is in flight.
                if (pageIndex == 1) {
                    towerList.clear();
                }
                // A null or empty page shows the empty layout instead of the list when no rows are
                // loaded.
                if (towerLists != null && towerLists.size() > 0) {
                    towerList.addAll(towerLists);
                    towerAdapter.notifyDataSetChanged();
                    elecatorList.setVisibility(View.VISIBLE);
                    employtLayout.setVisibility(View.GONE);
                } else if (towerList.isEmpty()) {
                    elecatorList.setVisibility(View.GONE);
                    employtLayout.setVisibility(View.VISIBLE);
                }
                // Runs for both branches, so the refresh widget is settled whether or not rows
                // came back.
                updateRefreshState(data.getPage(), loadType);
            }


            @Override
            public void showError(String msg, String code) {
                if (loadType == 1) {
                    smartrefreshlayoutView.finishRefresh(false);
                } else if (loadType == 2) {
                    pageIndex--;
                    smartrefreshlayoutView.finishLoadMore(false);
                }
            }
        });
    }


    private void initView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TowerCraneListActivity.this);
        elecatorList.setLayoutManager(linearLayoutManager);
        // The adapter is created before the first request, so onDataReceived always has an adapter
        // to notify.
        towerAdapter = new TowerListAdapter(towerList, String.valueOf(projectId));
        elecatorList.setAdapter(towerAdapter);
        elecatorList.setNestedScrollingEnabled(false);

        //上拉加载
        smartrefreshlayoutView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so pageIndex names the page being fetched: two
                // load-more gestures after a fresh load fetch page 3.
                pageIndex++;
                requestList(String.valueOf(projectId), 2, false);

            }
        });
        //下拉刷新
        smartrefreshlayoutView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestList(String.valueOf(projectId), 1, false);
            }
        });
        finshBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Initial load of page 1 with the loading indicator and loadType 0.
        requestList(String.valueOf(projectId), 0, true);
    }

    /**
     * Makes one widget call per gesture: refresh (1) gets one call, load-more (2) gets one of two
     * calls depending on whether bean reports the last page, and the initial or filtered load (0)
     * gets none of them. The final call gets true when pageTotal is 0 or 1, so pageTotal 1 gives
     * true and 4 gives false; any exception it throws is only printed.
     */
    private void updateRefreshState(BasePageBean bean, int loadType) {
        if (loadType == 1) {
            smartrefreshlayoutView.finishRefresh();
        } else if (loadType == 2 && bean.isIfLastPage()) {
            smartrefreshlayoutView.finishLoadMoreWithNoMoreData();
        } else if (loadType == 2) {
            smartrefreshlayoutView.finishLoadMore();
        }
        try {
            smartrefreshlayoutView.setNoMoreData(bean.getPageTotal() <= 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTitleBar() {
        titleText.setTitleWithRight2(R.drawable.white_page_return, R.drawable.search_icon, "塔机监控", " ", new TitleViewFormSearch.TitleClickListener() {
            @Override
            public void clickLeft(View view) {
                finish();
            }

            @Override
            public void clickRight1(View view) {
            }

            @Override
            public void clickRight2(View view) {
                // Request code 2000 is the one onActivityResult matches to read the chosen project
                // ids.
                Intent intent = new Intent(TowerCraneListActivity.this, SearchAlertActivity.class);
                startActivityForResult(intent, 2000);
            }
        });
        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setTitleTextColor(Color.parseColor("#ffffff"));
        titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        titleText.getRight2View().setTextSize(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == SearchAlertActivity.resultCode && data != null) {
            ArrayList<String> selectedIds = data.getStringArrayListExtra(SearchAlertActivity.resultDataKey);
            // Turns the list's toString form into a plain comma list, so [12, 7] becomes "12,7".
            selectedProjectIds = selectedIds.toString().replace("[", "")
                    .replace("]", "").replace(" ", "");
            // a new filter starts again from the first page
            pageIndex = 1;
            // Reloads as loadType 0, so it shows the loading indicator and makes none of the
            // gesture calls in updateRefreshState.
            requestList(String.valueOf(projectId), 0, true);
        }
    }
}
