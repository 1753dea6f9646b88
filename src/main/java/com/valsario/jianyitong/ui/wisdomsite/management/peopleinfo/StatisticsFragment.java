/*
 * Shows a project's paged, filterable list of attendance statistics, with a debounced keyword
 * search and a filter dialog. Every load goes through requestAttendanceList. That method builds a
 * POST from pageIndex, projectId, keyword and the filter fields, and its callback fills the shared
 * dataList, the header totals and the refresh layout's paging state. initAttendanceLayout rebuilds
 * the list and starts a fresh load. It runs once after the activity is created, and again whenever
 * a broadcast named after this class arrives. Pull-to-refresh, clearing the search and the search
 * runnable all restart at page 1. Load-more advances pageIndex and appends the results.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.wisdomsite.StatisticsFragModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.wisdomsite.management.adapter.StatisticsAdapter;
import com.valsario.jianyitong.ui.wisdomsite.management.attendance.AttendanceConfigureActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.attendance.ExportAttendanceActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.AttendanceDialog;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.ReceiverUtil;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The views below are bound by ButterKnife in onCreateView and released in onDestroyView, so they
 * are only usable between those two calls.
 */
public class StatisticsFragment extends BaseFragmentV4 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_state)
    TextView tvTitleState;
    @BindView(R.id.tv_export_attendance)
    TextView tvExportAttendance;
    @BindView(R.id.add_salary)
    TextView addSalary;
    @BindView(R.id.list_title)
    TextView listTitle;
    @BindView(R.id.list_size)
    TextView listSize;
    @BindView(R.id.recycelView)
    RecyclerView recycelView;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.layout_features)
    LinearLayout layoutFeatures;
    @BindView(R.id.tv_management)
    TextView tvManagement;
    @BindView(R.id.layout_ishide_1)
    LinearLayout layoutIshide1;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.layout_ishide)
    LinearLayout layoutIshide;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.searchEditText)
    ContainsEmojiEditText searchEditText;
    @BindView(R.id.clearSearchText)
    ImageView clearSearchText;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.tv_add_person_info)
    TextView tvAddPersonInfo;
    /**
     * Holds the ButterKnife binding from the latest onCreateView; onDestroyView needs it to
     * release the bound views.
     */
    Unbinder unbinder;
    /**
     * These filter values are written by the filter dialog's confirm callback and read on every
     * request. The time range is sent only when both bounds are non-empty.
     */
    public String startTime;
    public String endTime;
    public String extraFilter;
    public String companyId;
    public String groupId;
    private BaseFragmentActivity activity;
    private View rootView;
    private BroadcastReceiver receiver;
    /**
     * The adapter is built over this list, so the request callback edits it in place: it clears it
     * for page 1, appends otherwise, then notifies the adapter.
     */
    private List<StatisticsFragModel.DataBean> dataList = new ArrayList<>();
    /**
     * Page number of the last request. Refresh and search reset it to 1, and load-more increments
     * it before requesting, so after two load-mores it is 3.
     */
    private int pageIndex = 1;
    private StatisticsAdapter adapter;
    private int projectId = 0;    //项目id
    private String keyword = "";    //搜索关键字
    /**
     * 0 means no rule is selected, and then the attendanceRuleId parameter is left out of the
     * request.
     */
    private int attendanceRuleId = 0;
    private AttendanceDialog attendanceDialog;//筛选弹窗

    /**
     * The adapter is created with this activity inside initRecyclerAndRefresh, so it should be set
     * before the fragment's activity is created.
     */
    public void setActivity(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 设置当前显示的项目id
     *
     * @param projectId
     */
    public void setProjectId(int projectId) {
        // Every request reads the current value, but the adapter gets it as a string only when it
        // is built. A change here reaches the adapter on the next initAttendanceLayout.
        this.projectId = projectId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so later calls reuse it and only
        // rebind ButterKnife to it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_people_child, null);
        }
        unbinder = ButterKnife.bind(this, rootView);
        searchLayout.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here. initSearchWatcher's listener posts searchRunnable, which
        // initSearchRunnable creates, so both must be set up before any text changes. The layout
        // setup also starts the first request.
        initAttendanceLayout();
        initSearchWatcher();
        initSearchRunnable();
        // The action string is this class's full name. Any broadcast with that action rebuilds the
        // list through initAttendanceLayout, which clears the data and requests again from page
        // 1.
        receiver = ReceiverUtil.registerReceiver("com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo." +
                "StatisticsFragment", getActivity(), new ReceiverUtil.ReceiverCallback() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initAttendanceLayout();
            }
        });
    }


    @Override
    public void onDestroyView() {
        // This removes the receiver registered in onActivityCreated. It is done before unbinding,
        // while getActivity still returns the host.
        getActivity().unregisterReceiver(receiver);
        handler.removeCallbacks(searchRunnable);
        unbinder.unbind();
        super.onDestroyView();
        // The cached rootView is detached from its old parent so that the next onCreateView can
        // return it into a new container.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Each call builds a new adapter and registers new refresh and load-more listeners. It then
     * issues a type-0 request, so a broadcast triggers a full reload.
     */
    private void initAttendanceLayout() {
        pageIndex = 1;
        initRecyclerAndRefresh();
        tvExportAttendance.setVisibility(View.VISIBLE);
        layoutIshide.setVisibility(View.VISIBLE);
        addSalary.setVisibility(View.GONE);
        tvManagement.setVisibility(View.VISIBLE);
        listTitle.setText("出勤信息");
        tvTitleState.setText("出勤总时长");
        // Size constants such as WRAP_CONTENT are applied as they are; see setToolbarHeight.
        setToolbarHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 构建搜索监听
     */
    private void initSearchWatcher() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int startCount, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Removing the pending runnable before posting it again debounces typing. If "ab"
                // is typed quickly, only one search runs, 600 ms after the "b".
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 600);
            }
        });
    }

    /**
     * 手动触发EditText的afterTextChanged,做延时搜索
     */
    private Handler handler;
    private Runnable searchRunnable;

    public void initSearchRunnable() {
        // The Handler is built in onActivityCreated, so the search runnable is posted back to that
        // thread's looper and can touch views.
        handler = new Handler();

        searchRunnable = new Runnable() {
            @Override
            public void run() {
                // A trimmed, non-empty text becomes the keyword and shows the clear button.
                // Whitespace-only input counts as empty, so "  " searches with keyword "".
                if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    clearSearchText.setVisibility(View.VISIBLE);
                    keyword = searchEditText.getText().toString().trim();
                } else {
                    clearSearchText.setVisibility(View.GONE);
                    //输入框为空时清除按钮隐藏，关键字置空
                    keyword = "";
                }
                //自动触发重新加载
                searchReload();
            }
        };
    }

    /**
     * 初始化 RecyclerView 和 刷新Layout
     */
    private void initRecyclerAndRefresh() {
        // The list is cleared rather than replaced because the new adapter is built over this same
        // instance.
        if (dataList.size() != 0) {
            dataList.clear();
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycelView.setLayoutManager(manager);
        // The project id is handed over as a string, for example 0 becomes "0".
        adapter = new StatisticsAdapter(activity, dataList, String.valueOf(projectId));
        recycelView.setAdapter(adapter);
        recycelView.setNestedScrollingEnabled(false);
        // Pull-to-refresh resets to page 1 and uses type 1, so the callback clears the old rows
        // before adding new ones.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestAttendanceList(pageIndex, 1);
            }
        });

        // Load-more increments pageIndex first. From page 1 it requests page 2 with type 2, and
        // the callback appends those rows.
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                requestAttendanceList(pageIndex, 2);
            }
        });

        //默认显示的是出勤信息
        requestAttendanceList(pageIndex, 0);
    }

    /**
     * 页码重置,进行重新数据请求,重新加载专用接口
     */
    private void searchReload() {
        // Shared by the search runnable and the clear button. It restarts at page 1 with type 1,
        // so results replace the current list.
        pageIndex = 1;
        requestAttendanceList(pageIndex, 1);
    }

    /**
     * 查询出勤记录
     *
     * @param pageIndexNum 页码
     * @param type         列表获取类型 0:初始化或筛选加载 1:刷新重载 2:加载更多
     */
    private void requestAttendanceList(final int pageIndexNum, final int type) {
        // The page size is fixed at 20 rows per request. Page n therefore covers rows 20(n-1)+1 to
        // 20n on the server side.
        int size = 20;//页面条数
        // The request is tagged with the host activity, which OkGo can use to group requests for
        // cancellation.
        PostRequest request = (PostRequest) OkGo.post(ApiEndpoints.userAttendanceDataListUrl)
                .tag(getActivity());
        request.params("pageIndex", pageIndexNum);
        request.params("pageSize", size);
        request.params("projectId", projectId);//项目ID

        //时间段
        if (!TextUtils.isEmpty(startTime)
                && !TextUtils.isEmpty(endTime)) {
            request.params("startTime", startTime);
            request.params("endTime", endTime);
        }

        //公司ID
        request.params("companyId", "");
        // An empty companyId parameter is always sent first and then overwritten only for a real
        // id. Both null and "0" are sent as "", meaning no company filter. groupId below follows
        // the same rule.
        if (!TextUtils.isEmpty(companyId)
                && !companyId.equals("0")) {
            request.params("companyId", companyId);
        }

        request.params("groupId", "");
        //班组ID
        if (!TextUtils.isEmpty(groupId)
                && !groupId.equals("0")) {
            request.params("groupId", groupId);
        }

        //搜索关键字
        request.params("identityCardOrUserName", keyword);
        //考勤规则

        if (attendanceRuleId != 0) {
            //如果有选中的考勤规则，就进行拼接
            request.params("attendanceRuleId", attendanceRuleId);
        }
        // The callback's showError shows a toast, ends a refresh or load-more and takes back a
        // failed load-more's page, and onDataReceived passes the parsed model to applyData.
        request.execute(new CustomJsonCallBack<StatisticsFragModel>(getActivity(), false) {
            @Override
            public void showError(String msg, String code) {
                CommonUtils.showErrorToast(getActivity(), msg);
                RefreshHelper.finishFailed(smartRefreshLayout, type);
                if (type == 2 && pageIndex == pageIndexNum) {
                    pageIndex--;
                }
            }

            @Override
            public void onDataReceived(StatisticsFragModel model) {
                applyData(model);
            }

            public void applyData(StatisticsFragModel model) {
                // pageIndexNum is captured from this call, not read from the field. This way a
                // slow page-1 response still clears the list even if pageIndex has moved on. A
                // response after onDestroyView is dropped, as the views are unbound; the next view
                // loads again.
                if (smartRefreshLayout == null) {
                    return;
                }
                if (pageIndexNum == 1) {
                    dataList.clear();
                }
                dataList.addAll(model.getData());
                toggleEmptyLayout();
                applyPageState(model.getPage(), type);
                // The summary combines the server's total record count with today's attendance
                // count, not the size of the loaded list.
                listSize.setText("共" + model.getPage().getRecordTotal() + "人，今日出勤" + model.getAttendanceTotalToday() + "人");
                // Empty or "0" total time shows "0小时". "12.5" shows "12.5小时".
                tvTitle.setText(((!TextUtils.isEmpty(model.getTotalTime()) && !model.getTotalTime().equals("0")) ? model.getTotalTime() + "小时" : "0小时"));
                // Here finishLoadMore and finishRefresh are always called on the refresh layout
                // after data arrives, whatever the request type; applyPageState has already called
                // the type-specific one.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();

                // The adapter receives the current time range on each response, so it matches the
                // filter that produced these rows.
                adapter.setStartTime(startTime);
                adapter.setEndTime(endTime);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置Toolbar的宽高
     *
     * @param height 高度
     */
    private void setToolbarHeight(int height) {
        // This cast assumes the toolbar sits directly in a LinearLayout; other parent types would
        // make it throw.
        LinearLayout.LayoutParams toolbarParams = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        toolbarParams.height = height < 0 ? height : CommonUtils.dpToPx(getActivity(), height);
        toolbar.setLayoutParams(toolbarParams);
    }

    /**
     * 页面更新
     *
     * @param page
     * @param type 0:初始化或筛选加载  1:刷新重载  2:加载更多
     */
    private void applyPageState(@NonNull BasePageBean page, int type) {
        //根据请求类型结束刷新或加载状态
        if (type == 1) {
            // Type 1 (refresh) calls finishRefresh. For type 2 (load-more), it calls
            // finishLoadMoreWithNoMoreData on the last page and finishLoadMore otherwise. Type 0
            // calls neither.
            smartRefreshLayout.finishRefresh();
        } else if (type == 2 && page.isIfLastPage()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (type == 2) {
            smartRefreshLayout.finishLoadMore();
        }

        // This receives true when the server reports at most one page. For example, 15 records at
        // size 20 give pageTotal 1 and pass true.
        smartRefreshLayout.setNoMoreData(page.getPageTotal() <= 1);

    }

    /**
     * Called after the new rows are added, so the empty layout reflects the merged list, not just
     * the latest page.
     */
    private void toggleEmptyLayout() {
        //适配器为空或没有数据时显示空布局
        if (adapter == null || adapter.getItemCount() == 0) {
            loadEmptyLayout.setVisibility(View.VISIBLE);

        } else {
            loadEmptyLayout.setVisibility(View.GONE);

        }
    }


    @OnClick({R.id.clearSearchText, R.id.tv_export_attendance, R.id.tv_management,
            R.id.tv_screen, 2131362868})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearSearchText:
                // Setting the text to "" also fires the watcher, which schedules one more
                // debounced searchReload after the immediate one below.
                searchEditText.setText("");
                clearSearchText.setVisibility(View.GONE);

                keyword = "";
                //关键字搜索清除 重新加载
                searchReload();
                break;
            case R.id.tv_export_attendance:
                //考勤信息导出
                startActivity(new Intent(getActivity(), ExportAttendanceActivity.class)
                        .putExtra("projectId", projectId));
                break;
            case R.id.tv_management:
                //考勤设置
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", projectId);
                startActivity(new Intent(getActivity(),
                        AttendanceConfigureActivity.class).putExtras(bundle));
                break;
            case R.id.tv_screen:
                // The dialog is created once and reused, so its own state carries over between
                // openings. The confirm callback writes into this fragment's fields.
                if (attendanceDialog == null) {
                    attendanceDialog = new AttendanceDialog(getActivity(),
                            projectId, new AttendanceDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(String startTimeTmp, String endTimeTmp,
                                              String attendanceStatusTmp, String companyId,
                                              String groupId, int attendanceRuleId) {

                            // Confirming a filter restarts at page 1 with type 0. Because
                            // pageIndexNum is 1, the callback replaces the list.
                            pageIndex = 1;
                            StatisticsFragment.this.endTime = endTimeTmp;
                            StatisticsFragment.this.startTime = startTimeTmp;
                            StatisticsFragment.this.extraFilter = attendanceStatusTmp;
                            StatisticsFragment.this.companyId = companyId;
                            StatisticsFragment.this.groupId = groupId;
                            StatisticsFragment.this.attendanceRuleId = attendanceRuleId;
                            attendanceDialog.dismiss();
                            requestAttendanceList(pageIndex, 0);
                        }
                    });
                }
                attendanceDialog.show();
                break;
        }
    }

    /**
     * Intentionally empty: loading starts from onActivityCreated and the broadcast receiver
     * instead.
     */
    @Override
    protected void lazyLoad() {

    }

}
