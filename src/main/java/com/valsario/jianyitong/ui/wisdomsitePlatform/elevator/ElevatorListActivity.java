/*
 * Shows a paged list of elevator monitoring records for the user's company in a RecyclerView,
 * wrapped in a SmartRefreshLayout that supports pull-to-refresh and load-more. Every load goes
 * through requestListPage, which posts companyId, pageIndex, a fixed page size and the projectIds
 * filter, then handleTowerList merges the response into towerList and updateRefreshState settles
 * the refresh layout. pageIndex is the shared state that ties these together: each trigger sets it
 * before requesting, and the response handler reads it to decide between replacing and appending.
 * The search icon opens SearchAlertActivity, and its result replaces projectIds and reloads from
 * page one.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.elevator;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.wisdom.ElevatorListAdapter;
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

/**
 * @Description: 智慧工地 升降机监控
 */
public class ElevatorListActivity extends BaseFragmentActivity {
    /**
     * Read by every PatchProxy.isSupport check below; when that check succeeds, the call goes to
     * accessDispatchVoid with the method's numeric id and the original body returns early without
     * running.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @BindView(R.id.titleText)
    TitleViewFormSearch titleText;
    @BindView(R.id.elecator_list)
    RecyclerView elecatorList;
    @BindView(R.id.towerCraneName)
    TextView towerCraneName;
    @BindView(R.id.employt_layout)
    RelativeLayout employtLayout;
    @BindView(R.id.smartrefreshlayout_layoutview)
    SmartRefreshLayout smartrefreshlayoutLayoutview;
    @BindView(R.id.finsh_back)
    RelativeLayout finshBack;
    /**
     * The same instance is handed to ElevatorListAdapter; handleTowerList clears it and appends to
     * it in place, then calls notifyDataSetChanged on that adapter.
     */
    private ArrayList<TowerListModel.PlatformTowerCraneMonitoringDataListBean> towerList = new ArrayList<>();
    private ElevatorListAdapter adapter;

    private List<ValueHolder> listFilterItems = new ArrayList<>();
    /**
     * One-based page number sent with each request; load-more increments it before requesting,
     * while pull-to-refresh and a new search reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * Taken from the "projectId" intent extra, so it is -1 when the extra is absent; it reaches
     * the adapter as the string "-1" in that case.
     */
    private int projectId;//当前项目ID
    /**
     * Starts empty and is sent unchanged with every request until onActivityResult replaces it
     * with a comma-joined list of ids.
     */
    private String projectIds="";//查询条件项目ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19243, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19243, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.wisdom_site_back));
        setContentView(R.layout.activity_list_home);

        // Read before initView because the adapter is built with this value there.
        projectId = getIntent().getIntExtra("projectId", -1);
        // Must run after setContentView and before initTitleBar and initView, since both
        // dereference the bound view fields.
        ButterKnife.bind(this);
        initTitleBar();
        initView();

    }

    /**
     * 初始化控件
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19244, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19244, null, Void.TYPE);
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        elecatorList.setLayoutManager(layoutManager);
        adapter = new ElevatorListAdapter(towerList,String.valueOf(projectId));
        elecatorList.setAdapter(adapter);
        elecatorList.setNestedScrollingEnabled(false);//是否支持RV嵌套

        // Load-more path: the callback advances pageIndex and requests with state 2, so the
        // response is appended and the load-more branch of updateRefreshState runs.
        smartrefreshlayoutLayoutview.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 19251, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 19251, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                pageIndex++;
                requestListPage(String.valueOf(projectId), 2, false);

            }
        });

        // Pull-to-refresh path: pageIndex goes back to 1 and the request uses state 1, so the
        // response replaces the list.
        smartrefreshlayoutLayoutview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 19252, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 19252, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                pageIndex = 1;
                requestListPage(String.valueOf(projectId), 1, false);

            }
        });

        finshBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19253, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19253, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();

            }
        });
        // First load uses state 0 and shows the loading indicator; pageIndex is still 1, so
        // handleTowerList starts from an empty list.
        requestListPage(String.valueOf(projectId), 0, true);

    }

    /**
     * 刷新操作  1:下拉刷新 ;2 加载更多
     *
     * @param pageBean
     * @param RefreshState
     */
    private void updateRefreshState(BasePageBean pageBean, int RefreshState) {
        if (PatchProxy.isSupport(new Object[]{pageBean, new Integer(RefreshState)}, this, changeQuickRedirect, false, 19246, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pageBean, new Integer(RefreshState)}, this, changeQuickRedirect, false, 19246, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // State 1 always takes the first branch, and state 2 picks a branch by isIfLastPage; state
        // 0 (first load or new search) matches none, so only the pageTotal step below runs.
        // Example: loading more on the last page calls finishLoadMoreWithNoMoreData(), and on an
        // earlier page calls finishLoadMore().
        if (RefreshState == 1) {
            smartrefreshlayoutLayoutview.finishRefresh();
        } else if (RefreshState == 2 && pageBean.isIfLastPage()) {
            smartrefreshlayoutLayoutview.finishLoadMoreWithNoMoreData();
        } else if (RefreshState == 2) {
            smartrefreshlayoutLayoutview.finishLoadMore();
        }

        try {
            // Example: pageTotal 0 or 1 gives true, and pageTotal 3 gives false. Any exception
            // thrown while reading the page bean is printed and otherwise ignored.
            smartrefreshlayoutLayoutview.setNoMoreData(pageBean.getPageTotal() <= 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询列表 分页
     */
    private void requestListPage(String projectId, int RefreshState, boolean isShowLoad) {
        if (PatchProxy.isSupport(new Object[]{projectId, new Integer(RefreshState), new Boolean(isShowLoad)}, this, changeQuickRedirect, false, 19245, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{projectId, new Integer(RefreshState), new Boolean(isShowLoad)}, this, changeQuickRedirect, false, 19245, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The companyId comes from the stored user info, and the page size is fixed at 15.
        // tag(this) attaches this activity as the request's tag.
        OkGo.<TowerListModel>post(ApiEndpoints.platformElevatorMonitoringDataListUrl)
                .tag(this)
                .params("companyId", ShareData.getUser().getCompanyId())
                .params("pageIndex", pageIndex)
                .params("pageSize", "15")
                .params("projectIds",projectIds)
                .execute(new CustomJsonCallBack<TowerListModel>(this, isShowLoad) {

                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 19255, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 19255, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showPromptToast(message);
                        if (RefreshState == 1) {
                            smartrefreshlayoutLayoutview.finishRefresh();
                        } else if (RefreshState == 2) {
                            pageIndex--;
                            smartrefreshlayoutLayoutview.finishLoadMore();
                        }
                    }

                    @Override
                    public void onDataReceived(TowerListModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 19256, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 19256, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleTowerList(data);

                    }

                    public void handleTowerList(TowerListModel o) {
                        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 19254, new Class[]{TowerListModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 19254, new Class[]{TowerListModel.class}, Void.TYPE);
                            return;
                        }
                            // The elevator data list is typed with the tower-crane bean class,
                            // which is why it fits into towerList.
                            List<TowerListModel.PlatformTowerCraneMonitoringDataListBean> bean = o.getPlatformElevatorMonitoringDataList();//升降机监控数据集合
                        // pageIndex is 1 for the first load, for a refresh and for a new search,
                        // so those replace the list; later pages are appended after the existing
                        // items.
                        if (pageIndex == 1) {//刷新
                            towerList.clear();
                        }

                        // A null or empty page hides the RecyclerView and shows employtLayout.
                        // On a later page this only happens when towerList holds no earlier
                        // items.
                        if (bean != null && bean.size() > 0) {
                            towerList.addAll(bean);//多项目的集合
                            adapter.notifyDataSetChanged();
                            elecatorList.setVisibility(View.VISIBLE);
                            employtLayout.setVisibility(View.GONE);
                        } else if (towerList.isEmpty()) {//数据为空
                            elecatorList.setVisibility(View.GONE);
                            employtLayout.setVisibility(View.VISIBLE);

                        }
                        // RefreshState is captured from the enclosing requestListPage call, so
                        // each response finishes the gesture that started it.
                        updateRefreshState(o.getPage(), RefreshState);
                    }
                });

    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19247, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19247, null, Void.TYPE);
            return;
        }
        titleText.setTitleWithRight2(R.drawable.white_page_return, R.drawable.search_icon, "升降机监控", " ", new TitleViewFormSearch.TitleClickListener() {
            @Override
            public void clickLeft(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19257, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19257, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }

            @Override
            public void clickRight1(View view) {

            }

            @Override
            public void clickRight2(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19258, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19258, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(ElevatorListActivity.this, SearchAlertActivity.class);

                // The request code 2000 must match the check in onActivityResult, or the search
                // result is ignored.
                startActivityForResult(intent, 2000);
            }
        });
        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setTitleTextColor(Color.parseColor("#ffffff"));
        // The second right-hand view gets the bar colour and a text size of 0, so any text it
        // holds is not visible.
        titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        titleText.getRight2View().setTextSize(0f);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 19248, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 19248, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and result codes fall through with no effect on the list.
        if (requestCode == 2000 && resultCode == SearchAlertActivity.resultCode) {
            if (data != null) {

                List<String> projectids = data.getStringArrayListExtra(SearchAlertActivity.resultDataKey);
                // Example: a list of "12" and "34" prints as "[12, 34]" and becomes "12,34" once
                // the brackets and spaces are removed.
                projectIds =projectids.toString().replace("[","").replace("]","").replace(" ","");
                // 新的查询条件从第一页开始加载
                pageIndex = 1;
                // State 0 with the loading indicator, same as the first load; the results replace
                // the list because pageIndex was reset just above.
                requestListPage(String.valueOf(projectId), 0, true);

            }
        }
    }
}
