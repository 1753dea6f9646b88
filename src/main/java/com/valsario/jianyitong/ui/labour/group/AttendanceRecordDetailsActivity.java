/*
 * Shows one worker's statistics for a team in one of two layouts, chosen by the type extra. Type 1
 * loads a single list of salary records with pay totals. Any other type loads paged attendance
 * records with hours and day counts. onCreate reads the extras, sets the labels and refresh
 * behaviour, then calls loadAttendance, which routes to requestGroupRecords or
 * requestAttendancePage. Each response callback fills the list, copies the detail bean into the
 * activity's fields, and only then calls bindHeaderViews, which pushes those fields into the
 * header views and pie chart. Choosing a date range stores startTime and endTime, resets pageIndex
 * and reloads through the same routing.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.group.GroupRecordWorkDetailAdapter;
import com.valsario.jianyitong.adapter.work.PersonalClockingDetailAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.group.GroupRecordWorkDetailBean;
import com.valsario.jianyitong.model.worker.PersonalClockingStatisticDetailBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.MyDateSelectView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述：考勤记录详情
 */
public class AttendanceRecordDetailsActivity extends BaseFragmentActivity implements MyDateSelectView.DateChangeListener, View.OnClickListener {

    /**
     * Read by every PatchProxy.isSupport check below. When isSupport returns true for a method,
     * PatchProxy.accessDispatchVoid runs in its place and the method returns without running its
     * own body. Each anonymous callback declares its own field of the same name for its own
     * methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.tvWorkTypeName)
    TextView tvWorkTypeName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tvWorkGroup)
    TextView tvWorkGroup;
    @BindView(R.id.tvUnitName)
    TextView tvUnitName;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;

    @BindView(R.id.mMultiplePartPieChart)
    CustomMultiplePartPieChart mMultiplePartPieChart;

    @BindView(R.id.tvValue1)
    TextView tvValue1;
    @BindView(R.id.tvKey1)
    TextView tvKey1;
    @BindView(R.id.tvValue2)
    TextView tvValue2;
    @BindView(R.id.tvKey2)
    TextView tvKey2;

    @BindView(R.id.mMyDateSelectView)
    MyDateSelectView mMyDateSelectView;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Selects the layout for the whole screen: 1 means the salary-record mode, and any other value
     * means the paged attendance mode. It is read from the intent once in onCreate and never
     * changed afterwards.
     */
    private int type;
    /**
     * Both ids are sent as request parameters on every load; a missing extra leaves 0.
     */
    private int userId;
    private int teamId;

    /**
     * Header texts filled by bindGroupDetail or bindPersonalDetail from the latest response and
     * read only by bindHeaderViews.
     */
    private String workTypeName;
    private String userName;
    private String avatarUrl;
    private String teamName;
    private String companyName;
    private String projectName;
    /**
     * Header values shown under tvKey1 and tvKey2. In type 1 they are formatted hourly-pay and
     * workload-pay amounts; otherwise they are the formatted total hours and the day count with a
     * 天 suffix.
     */
    private String value1;
    private String value2;
    private GroupRecordWorkDetailAdapter groupAdapter;

    /**
     * Index 0 is the screen title, and indexes 1 and 2 label the two header values; initTabs picks
     * one list by type.
     */
    private final List<String> groupTitles = Arrays.asList("记工详情", "点工", "包工");
    private final List<String> attendanceTitles = Arrays.asList("考勤记录详情", "总时长", "出勤天数");

    /**
     * Range sent with each request. A value of 0 means unset and that parameter is left out, so
     * loads before the first onDateRangeChanged carry no range.
     */
    private long startTime;
    private long endTime;

    /**
     * Slice sizes as percents of dayTime plus nightTime, with their labels; the bind detail
     * methods compute them and updatePieChart draws them.
     */
    private float dayPercent;
    private float nightPercent;
    private String dayText;
    private String nightText;

    private PersonalClockingDetailAdapter personalAdapter;
    /**
     * Page number for the attendance request, starting at 1. It is reset to 1 before a full reload
     * and incremented before each appended page.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13757, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13757, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_record_details);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The default of 1 means a caller that sends no type gets the salary-record layout.
        type = intent.getIntExtra("type", 1);

        userId = intent.getIntExtra("userId", 0);
        teamId = intent.getIntExtra("teamId", 0);

        initTabs();
        setupRefresh();
        // The first load uses mode 0 with a dialog, and it runs before any date range has been
        // chosen.
        loadAttendance(0, true);
    }

    private void initTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13758, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13758, null, Void.TYPE);
            return;
        }
        // Both lists have three entries, so indexes 0 to 2 are always present.
        final List<String> titles = type == 1 ? groupTitles : attendanceTitles;

        mMyDateSelectView.setDateChangeListener(this);
        // Passing this makes onClick the handler for the back icon.
        mTitleView.setTitleWithLeftIcon(titles.get(0), R.drawable.ic_back_blank, this);

        tvKey1.setText(titles.get(1));
        tvKey2.setText(titles.get(2));
    }

    private void updatePieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13759, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13759, null, Void.TYPE);
            return;
        }
        final List<CustomMultiplePartPieChart.PieSlice> data = new ArrayList<>();
        // Colours and slice names are fixed. Only the percent and label come from the last bound
        // response, so this must run after a bind detail method.
        data.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#FEE540"), dayPercent, "白班", dayText));
        data.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#04CF97"), nightPercent, "晚班", nightText));
        mMultiplePartPieChart.setData(data);
    }

    private void setupRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13760, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13760, null, Void.TYPE);
            return;
        }
        // Type 1 calls setEnableRefresh(false) and setEnableLoadMore(false) on the layout and registers no listeners, matching
        // its single unpaged request.
        if (type == 1) {
            mSmartRefreshLayout.setEnableRefresh(false);
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            // Both listeners feed loadAttendance. onRefresh starts again from page 1 with mode 1, so the
            // list is replaced, while onLoadMore moves to the next page with mode 2, so rows are appended.
            mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13777, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13777, new Class[]{RefreshLayout.class}, Void.TYPE);
                        return;
                    }
                    pageIndex = 1;
                    loadAttendance(1, false);
                }
            });
            mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13778, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13778, new Class[]{RefreshLayout.class}, Void.TYPE);
                        return;
                    }
                    // pageIndex is raised before the request so that requestAttendancePage sends
                    // the next page number.
                    pageIndex++;
                    loadAttendance(2, false);
                }
            });
        }
    }

    private void loadAttendance(int mode, boolean showDialog) {
        if (PatchProxy.isSupport(new Object[]{mode, showDialog}, this, changeQuickRedirect, false, 13765, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mode, showDialog}, this, changeQuickRedirect, false, 13765, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // mode and showDialog are ignored for type 1; its callback is always built with true as
        // the dialog flag.
        if (type == 1) {
            requestGroupRecords();
            return;
        }
        requestAttendancePage(mode, showDialog);
    }

    private void bindHeaderViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13770, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13770, null, Void.TYPE);
            return;
        }
        // Reads only fields, so it shows whatever the last bind detail method stored. The same
        // drawable is given for both placeholder arguments.
        GlideImageLoader.loadWithPlaceholder(this, imgAvatar, avatarUrl, R.drawable.icon_default_hexagon, R.drawable.icon_default_hexagon);
        name.setText(userName);
        tvWorkTypeName.setText(workTypeName);
        tvWorkGroup.setText(teamName);
        tvUnitName.setText(companyName);
        tvProjectName.setText(projectName);
        tvValue1.setText(value1);
        tvValue2.setText(value2);
        updatePieChart();
    }

    private void requestGroupRecords() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13766, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13766, null, Void.TYPE);
            return;
        }
        // No paging parameters are sent: the whole record list for the range arrives in one
        // response.
        Request request = OkGo.post(ApiUrls.salaryUserStatisticUrl)
                .tag(this)
                .params("userId", userId)
                .params("teamId", teamId);
        if (startTime != 0) {
            request.params("startTime", startTime);
        }
        if (endTime != 0) {
            request.params("endTime", endTime);
        }
        request.execute(new CustomJsonCallBack<GroupRecordWorkDetailBean>(this, true) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(GroupRecordWorkDetailBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 13781, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 13781, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                bindGroupResult(bean);
            }

            public void bindGroupResult(GroupRecordWorkDetailBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 13779, new Class[]{GroupRecordWorkDetailBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 13779, new Class[]{GroupRecordWorkDetailBean.class}, Void.TYPE);
                    return;
                }
                // The list is filled first. bindGroupDetail must come before bindHeaderViews
                // because the header reads the fields it writes.
                showSalaryRecords(bean.getData().getSalaryRecords());
                bindGroupDetail(bean.getData());
                bindHeaderViews();
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13780, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13780, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showSuccessToast(msg);
            }
        });
    }

    private void requestAttendancePage(int mode, boolean showDialog) {
        if (PatchProxy.isSupport(new Object[]{mode, showDialog}, this, changeQuickRedirect, false, 13767, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mode, showDialog}, this, changeQuickRedirect, false, 13767, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Fixed page size of 20, with the current pageIndex.
        Request request = OkGo.post(ApiUrls.attendanceTeamUserStatisticsUrl)
                .tag(this)
                .params("pageSize", 20)
                .params("pageIndex", pageIndex)
                .params("userId", userId)
                .params("teamId", teamId);
        if (startTime != 0) {
            request.params("startTime", startTime);
        }
        if (endTime != 0) {
            request.params("endTime", endTime);
        }
        request.execute(new CustomJsonCallBack<PersonalClockingStatisticDetailBean>(this, showDialog) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(PersonalClockingStatisticDetailBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 13784, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 13784, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                bindPersonalResult(bean);
            }

            public void bindPersonalResult(PersonalClockingStatisticDetailBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 13782, new Class[]{PersonalClockingStatisticDetailBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 13782, new Class[]{PersonalClockingStatisticDetailBean.class}, Void.TYPE);
                    return;
                }
                // Passes the response's page info and the mode to RefreshHelper before the rows
                // are shown.
                RefreshHelper.finishLoadingByPage(mSmartRefreshLayout, bean.getPage(), mode);
                // Same order as the group callback: list, then fields, then header.
                showAttendanceList(mode, bean.getData().getAttendanceList());
                bindPersonalDetail(bean.getData());
                bindHeaderViews();
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13783, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13783, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showPromptToast(msg);
                RefreshHelper.finishFailed(mSmartRefreshLayout, mode);
                if (mode == 2) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * Creates the adapter on the first response and reuses it afterwards, replacing its contents
     * in place. Nested scrolling is turned off when the adapter is first attached.
     */
    private void showSalaryRecords(List<GroupRecordWorkDetailBean.DataBean.SalaryRecordsBean> salaryRecords) {
        if (PatchProxy.isSupport(new Object[]{salaryRecords}, this, changeQuickRedirect, false, 13763, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{salaryRecords}, this, changeQuickRedirect, false, 13763, new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (groupAdapter == null) {
            groupAdapter = new GroupRecordWorkDetailAdapter(salaryRecords);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(groupAdapter);
        } else {
            groupAdapter.getData().clear();
            groupAdapter.getData().addAll(salaryRecords);
            groupAdapter.notifyDataSetChanged();
        }
    }

    // mode 2 appends a further page; other modes replace the list
    private void showAttendanceList(int mode, List<PersonalClockingStatisticDetailBean.DataBean.AttendanceListBean> datum) {
        if (PatchProxy.isSupport(new Object[]{mode, datum}, this, changeQuickRedirect, false, 13764, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mode, datum}, this, changeQuickRedirect, false, 13764, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // The adapter is built by the first successful load. A later mode 0 or 1 clears and refills
        // it, and mode 2 only adds rows to the existing one.
        if (personalAdapter == null) {
            personalAdapter = new PersonalClockingDetailAdapter(datum);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(personalAdapter);
        } else {
            if (mode != 2) {
                personalAdapter.getData().clear();
                personalAdapter.addData(datum);
                personalAdapter.notifyDataSetChanged();
            } else {
                personalAdapter.addData(datum);
            }
        }
    }

    @Override
    public void onDateRangeChanged(long startTime, String startText, long endTime, String endText) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), startText, new Long(endTime), endText}, this, changeQuickRedirect, false, 13761, new Class[]{Long.TYPE, String.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(startTime), startText, new Long(endTime), endText}, this, changeQuickRedirect, false, 13761, new Class[]{Long.TYPE, String.class, Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Both bounds are stored before the reload because the request builders read these fields.
        // pageIndex goes back to 1 so that the new range starts at its first page.
        this.startTime = startTime;
        this.endTime = endTime;
        pageIndex = 1;
        loadAttendance(0, true);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13762, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13762, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Any click delivered here closes the screen; the title bar's back icon is the source
        // registered in initTabs.
        finish();
    }

    private void bindGroupDetail(GroupRecordWorkDetailBean.DataBean datum) {
        if (PatchProxy.isSupport(new Object[]{datum}, this, changeQuickRedirect, false, 13769, new Class[]{GroupRecordWorkDetailBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{datum}, this, changeQuickRedirect, false, 13769, new Class[]{GroupRecordWorkDetailBean.DataBean.class}, Void.TYPE);
            return;
        }
        // Group data takes the name from getUserName, whereas the attendance bean uses
        // getRealName.
        userName = datum.getUserName();
        workTypeName = datum.getWorkTypeName();
        avatarUrl = datum.getCollectImg();
        teamName = datum.getTeamName();
        companyName = datum.getCompanyName();
        projectName = datum.getProjectName();

        // Example: dayTime 6 and nightTime 2 give count 8, dayPercent 75 and nightPercent 25. The
        // night label is 100 minus the rounded day figure, so the two labels add to 100. With
        // dayTime 1 and nightTime 2, dayPercent is about 33.33; if floatToIntRound gives 33, the
        // night label shows 67 although nightPercent is about 66.67.
        final float count = (float) datum.getDayTime() + (float) datum.getNightTime();
        dayPercent = count == 0 ? 0 : (float) datum.getDayTime() / count * 100;
        nightPercent = count == 0 ? 0 : (float) datum.getNightTime() / count * 100;
        dayText = datum.getDayTime() + "小时 " + CommonUtils.floatToIntRound(dayPercent) + "%";
        nightText = datum.getNightTime() + "小时 " + (count == 0 ? 0 : 100 - CommonUtils.floatToIntRound(dayPercent)) + "%";

        // Both pay totals go through formatAmountWithUnit.
        value1 = CommonUtils.formatAmountWithUnit(datum.getHoursSalary());
        value2 = CommonUtils.formatAmountWithUnit(datum.getWorkLoadSalary());
    }

    private void bindPersonalDetail(PersonalClockingStatisticDetailBean.DataBean datum) {
        if (PatchProxy.isSupport(new Object[]{datum}, this, changeQuickRedirect, false, 13768, new Class[]{PersonalClockingStatisticDetailBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{datum}, this, changeQuickRedirect, false, 13768, new Class[]{PersonalClockingStatisticDetailBean.DataBean.class}, Void.TYPE);
            return;
        }
        userName = datum.getRealName();
        workTypeName = datum.getWorkTypeName();
        avatarUrl = datum.getCollectImg();
        teamName = datum.getTeamName();
        companyName = datum.getCompanyName();
        projectName = datum.getProjectName();

        // Same split as bindGroupDetail. The chart slices use the exact float percents, while the
        // labels use the rounded ones.
        final float count = datum.getDayTime() + datum.getNightTime();
        dayPercent = count == 0 ? 0 : datum.getDayTime() / count * 100;
        nightPercent = count == 0 ? 0 : datum.getNightTime() / count * 100;
        dayText = datum.getDayTime() + "小时 " + CommonUtils.floatToIntRound(dayPercent) + "%";
        nightText = datum.getNightTime() + "小时 " + (count == 0 ? 0 : 100 - CommonUtils.floatToIntRound(dayPercent)) + "%";

        // Total time is formatted by formatHours, and days are shown as the raw count followed by
        // 天.
        value1 = CommonUtils.formatHours(datum.getTimeCount());
        value2 = datum.getDayCount() + "天";
    }
}
