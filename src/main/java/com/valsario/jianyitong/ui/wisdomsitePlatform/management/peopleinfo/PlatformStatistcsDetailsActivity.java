/*
 * Shows one project's attendance for today and its recent history. The project summary passed in
 * the launching Intent feeds a two-slice pie of attended versus absent. A POST to the attendance
 * statistics endpoint returns per-unit bar rows and a history line chart. onCreate binds views,
 * reads the extra and fires the request, then builds the title bar, and the network callback
 * reaches the private drawing methods through the static bridge methods near the end.
 * todayProjectStats and projectInfo are the state shared by the request, the callback and the
 * title bar buttons.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.peopleinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.AttendanceStatisticsBean;
import com.valsario.jianyitong.model.wisdomsite.AttendanceStatisticsDetailsBean;
import com.valsario.jianyitong.model.wisdomsite.CommListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.environmental.EnvironmentChartHelper;
import com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.PeopleHomeActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.VerticalStatisticsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 智慧工地统计详情Activity
 */
public class PlatformStatistcsDetailsActivity extends BaseFragmentActivity {
    /**
     * Redirect hook checked by every PatchProxy guard in this class; while no redirect is set,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.titleText)
    TitleView titleText;
    @BindView(R.id.cpp_TodayProjectTurnOut)
    CustomMultiplePartPieChart cppTodayProjectTurnOut;
    @BindView(R.id.tvTodayCompanyTurnOut)
    TextView tvTodayCompanyTurnOut;
    @BindView(R.id.no_Data_turnOut)
    TextView noDataTurnOut;
    @BindView(R.id.todayCompanyTurnOutVO)
    LinearLayout todayCompanyTurnOutVO;
    @BindView(R.id.lineChart_two)
    LineChart lineChartTwo;
    @BindView(R.id.finsh_back)
    RelativeLayout backWisHome;
    @BindView(R.id.tv_requiredAttendanceNum)
    TextView tvRequiredAttendanceNum;
    /**
     * Carries only the projectId copied from the Intent summary; read by the request and by the
     * right title button.
     */
    private CommListBean projectInfo;
    /**
     * Today's summary for the project, taken from the Intent; the pie and the title text come from
     * it, not from the network response.
     */
    private AttendanceStatisticsBean.ProjectTodayAttendanceStatisticsAppVOS todayProjectStats;
    /**
     * Created on the first history response and reused afterwards, so later loads update the same
     * chart instead of building a new one.
     */
    private EnvironmentChartHelper chartHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports a redirect for this method id, the redirected body runs and the
        // return skips the normal one; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19332, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19332, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_stat_details);
        ButterKnife.bind(this);
        // Must run before initTitleBar, which reads todayProjectStats for the title; without the
        // Intent extra that field stays null and initTitleBar fails on it.
        initProjectData();
        initTitleBar();
    }

    private void initProjectData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19334, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19334, null, Void.TYPE);
            return;
        }
        // A fresh bean on every call; only its projectId is ever filled here.
        projectInfo = new CommListBean();
        todayProjectStats = (AttendanceStatisticsBean.ProjectTodayAttendanceStatisticsAppVOS) getIntent().getSerializableExtra("ProjectTodayAttendanceStatisticsAppVOS");
        // Missing extra: no request is sent and the charts stay empty.
        if (todayProjectStats == null) return;
        projectInfo.projectId = todayProjectStats.getProjectId();
        // Loads the unit bars and history for selectType 0; the true flag goes on to
        // CustomJsonCallBack.
        requestTurnOutData(0, true);
    }

    /**
     * Posts the project id to the attendance statistics endpoint; the reply is rendered later, in
     * the callback, not before this method returns.
     */
    private void requestTurnOutData(int selectType, Object isFirstSelect) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(selectType), isFirstSelect}, this, changeQuickRedirect, false, 19335, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(selectType), isFirstSelect}, this, changeQuickRedirect, false, 19335, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // The request is tagged with this activity so OkGo can tell which requests belong to this
        // screen.
        PostRequest request = OkGo.post(ApiEndpoints.attendanceStatisticsUrl).tag(this);
        // The single id is sent under the key projectIdArray; the empty boolean varargs keeps
        // OkGo's default replace behaviour for that key.
        request.params("projectIdArray", projectInfo.projectId);
        request.execute(new CustomJsonCallBack<AttendanceStatisticsDetailsBean>(this, isFirstSelect) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(AttendanceStatisticsDetailsBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 19347, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 19347, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleTurnOutDetails(data);
                }
            }

            @Override
            public void showError(String message, String errorType) {
                if (PatchProxy.isSupport(new Object[]{message, errorType}, this, changeQuickRedirect, false, 19346, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, errorType}, this, changeQuickRedirect, false, 19346, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // Failures only surface as a toast; the views keep whatever they already
                    // showed.
                    PlatformStatistcsDetailsActivity.this.showPromptToast(message);
                }
            }

            // Only the first element of getTodayAttendanceStatisticsVOList is read, so the
            // response must carry at least one; the pie is redrawn from the Intent summary at the
            // same moment.
            public void handleTurnOutDetails(AttendanceStatisticsDetailsBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 19345, new Class[]{AttendanceStatisticsDetailsBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 19345, new Class[]{AttendanceStatisticsDetailsBean.class}, Void.TYPE);
                } else {
                    refreshProjectPie(PlatformStatistcsDetailsActivity.this);
                    updateTodayCompanyTurnOut(PlatformStatistcsDetailsActivity.this, data.getTodayAttendanceStatisticsVOList().get(0).getTodayCompanyTurnOutVO());
                    updateHistoryChart(PlatformStatistcsDetailsActivity.this, data.getTodayAttendanceStatisticsVOList().get(0).getProjectHistoryCompanyTurnOutVO());
                }
            }
        });
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19333, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19333, null, Void.TYPE);
            return;
        }
        titleText.setAutoScroll(true);
        titleText.setRightLength(250);
        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setTitleColor(ContextCompat.getColor(this, R.color.white));
        titleText.setTitleRightColor(ContextCompat.getColor(this, R.color.blue_9));
        titleText.setTitleWithLeftIconAndRightText(todayProjectStats.getProjectName(), R.drawable.white_page_return, "出勤详情", new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19343, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19343, new Class[]{View.class}, Void.TYPE);
                } else {
                    finish();
                }
            }
        }, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19344, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19344, new Class[]{View.class}, Void.TYPE);
                } else {
                    startActivity(new Intent(PlatformStatistcsDetailsActivity.this, PeopleHomeActivity.class)
                            .putExtra("projectId", getProjectInfo(PlatformStatistcsDetailsActivity.this).projectId)
                            .putExtra("projectName", getTodayProjectStats(PlatformStatistcsDetailsActivity.this).getProjectName())
                            .putExtra("CurrentItem", 2));
                }
            }
        });
    }

    /**
     * Splits today's head count into attended and absent shares of their sum, not of the required
     * count; e.g. 45 present and 5 absent give a total of 50, slices of 90 and 10 percent, while
     * the required count is only shown as text.
     */
    private void showProjectPie() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19336, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19336, null, Void.TYPE);
            return;
        }
        int actualAttendanceNum = todayProjectStats.getTodayProjectTurnOutVO().getActualAttendanceNum();
        int absenteeismUserNum = todayProjectStats.getTodayProjectTurnOutVO().getAbsenteeismUserNum();
        int requiredAttendanceNum = todayProjectStats.getTodayProjectTurnOutVO().getRequiredAttendanceNum();
        // Kept as float so the divisions below give fractions instead of integer zero.
        float total = actualAttendanceNum + absenteeismUserNum;
        // nothing to draw without any attendance data
        if (total <= 0.0F) return;
        float actualPercent = actualAttendanceNum / total * 100.0F;
        float absentPercent = absenteeismUserNum / total * 100.0F;
        tvRequiredAttendanceNum.setText("应出勤 " + requiredAttendanceNum + "人");
        String actualLabel = "实际出勤 " + CommonUtils.formatFloat(actualPercent) + "%";
        String absentLabel = "缺勤 " + CommonUtils.formatFloat(absentPercent) + "%";
        List<CustomMultiplePartPieChart.PieSlice> pieItems = new ArrayList<>();
        pieItems.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#04CF97"), actualPercent, actualAttendanceNum + "人", actualLabel));
        pieItems.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#4A516A"), absentPercent, absenteeismUserNum + "人", absentLabel));
        cppTodayProjectTurnOut.setTopTextViewColor(ContextCompat.getColor(this, R.color.white_trans_70));
        cppTodayProjectTurnOut.setCenterHollowColor(ContextCompat.getColor(this, R.color.wisdom_site_back));
        cppTodayProjectTurnOut.setData(pieItems);
    }

    /**
     * Rebuilds one row per unit, each with an attendance bar and an absence bar scaled against the
     * largest count in the list.
     */
    private void showTodayCompanyTurnOut(ArrayList<AttendanceStatisticsDetailsBean.TodayCompanyTurnOutVO> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 19337, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 19337, new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // A null or empty list leaves the old rows in place; the padding and the count header
        // below still run on whatever children remain.
        if (data != null && data.size() > 0) {
            todayCompanyTurnOutVO.removeAllViews();
            // Both scale maxima start one above the first unit's count and are raised by any later
            // larger count; e.g. attendance 10, 12, 7 starts at 11 and ends at 12, while 10, 8
            // stays at 11, so the scale is never zero even when every count is 0.
            int maxAttendance = data.get(0).getActualAttendanceNum() + 1;
            int maxAbsence = data.get(0).getAbsenteeismNum() + 1;
            for (int i = 0; i < data.size(); i++) {
                AttendanceStatisticsDetailsBean.TodayCompanyTurnOutVO item = data.get(i);
                // Inflated without a parent, so the row takes the MATCH_PARENT params handed to
                // addView below.
                View itemView = LayoutInflater.from(this).inflate(R.layout.survey_double_item, null);
                ((TextView) itemView.findViewById(R.id.tv_title_item)).setText(item.getDepartmentName());
                VerticalStatisticsView attendanceView = (VerticalStatisticsView) itemView.findViewById(R.id.testVerticalStatisticsView1);
                // Scans every unit from index 1 on each pass; the maximum it reaches is the same
                // for every row.
                for (int j = 1; j < data.size(); j++) {
                    if (data.get(j).getActualAttendanceNum() > maxAttendance) {
                        maxAttendance = data.get(j).getActualAttendanceNum();
                    }
                }
                attendanceView.setTextColor(ContextCompat.getColor(this, R.color.white_trans_82));
                attendanceView.setIsScoreType(4);
                attendanceView.setHasAdress(false);
                attendanceView.setIntData(item.getActualAttendanceNum(), maxAttendance, 190, item.getDepartmentName());
                attendanceView.setPillarColor("#1CD1A1");
                VerticalStatisticsView absenceView = (VerticalStatisticsView) itemView.findViewById(R.id.testVerticalStatisticsView2);
                for (int j = 1; j < data.size(); j++) {
                    if (data.get(j).getAbsenteeismNum() > maxAbsence) {
                        maxAbsence = data.get(j).getAbsenteeismNum();
                    }
                }
                absenceView.setTextColor(ContextCompat.getColor(this, R.color.white_trans_82));
                absenceView.setIsScoreType(4);
                absenceView.setHasAdress(false);
                absenceView.setIntData(item.getAbsenteeismNum(), maxAbsence, 190, item.getDepartmentName());
                absenceView.setPillarColor("#4F566E");
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                todayCompanyTurnOutVO.addView(itemView, params);
            }
            if (data.size() != 0) {
                noDataTurnOut.setVisibility(View.GONE);
            } else {
                noDataTurnOut.setVisibility(View.VISIBLE);
            }
        }
        // center one or two columns horizontally
        if (todayCompanyTurnOutVO.getChildCount() == 1) {
            int padding = (CommonUtils.getScreenWidth(this) - CommonUtils.dip2px(this, 90.0F)) / 2;
            todayCompanyTurnOutVO.setPadding(padding, 0, 0, 0);
        } else if (todayCompanyTurnOutVO.getChildCount() == 2) {
            int padding = (CommonUtils.getScreenWidth(this) - CommonUtils.dip2px(this, 150.0F)) / 2;
            todayCompanyTurnOutVO.setPadding(padding, 0, 0, 0);
        } else {
            todayCompanyTurnOutVO.setPadding(0, 0, 0, 0);
        }
        // The header counts the rows actually in the container, so it also reflects rows kept from
        // an earlier call.
        tvTodayCompanyTurnOut.setText("今日劳务单位出勤统计（" + todayCompanyTurnOutVO.getChildCount() + "）");
    }

    /**
     * Builds an attendance series and an absence series over the same labels and hands both to
     * EnvironmentChartHelper.
     */
    private void showHistoryChart(List<AttendanceStatisticsDetailsBean.ProjectHistoryCompanyTurnOutVO> historyData) {
        if (PatchProxy.isSupport(new Object[]{historyData}, this, changeQuickRedirect, false, 19338, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{historyData}, this, changeQuickRedirect, false, 19338, new Class[]{List.class}, Void.TYPE);
            return;
        }
        int absenceColor = getResources().getColor(R.color.gray_232);
        int attendanceColor = getResources().getColor(R.color.green_205);
        List<EnvironmentChartHelper.DataPoint> attendanceEntries = new ArrayList<>();
        // A null list gives empty series rather than skipping the chart.
        if (historyData != null) {
            for (int i = 0; i < historyData.size(); i++) {
                AttendanceStatisticsDetailsBean.ProjectHistoryCompanyTurnOutVO item = historyData.get(i);
                // Labels drop the first five characters of the time string; a string shorter than
                // five throws StringIndexOutOfBoundsException, and exactly five gives an empty
                // label.
                attendanceEntries.add(new EnvironmentChartHelper.DataPoint(item.getTime().substring(5), item.getActualAttendanceNum()));
            }
        }
        List<EnvironmentChartHelper.DataPoint> absenceEntries = new ArrayList<>();
        if (historyData != null) {
            for (int i = 0; i < historyData.size(); i++) {
                AttendanceStatisticsDetailsBean.ProjectHistoryCompanyTurnOutVO item = historyData.get(i);
                absenceEntries.add(new EnvironmentChartHelper.DataPoint(item.getTime().substring(5), item.getAbsenteeismNum()));
            }
        }
        // The first call builds, labels and shows the chart, so colours and line names are fixed
        // from then on; later calls only swap the entries.
        if (chartHelper == null) {
            chartHelper = new EnvironmentChartHelper(this, attendanceColor, absenceColor, 0, attendanceEntries, absenceEntries, null, "人", lineChartTwo);
            chartHelper.setMarkerLabels("出勤", "缺勤", null, null, null, null, null);
            chartHelper.enableIntegerLabels();
            chartHelper.initChartData();
        } else {
            chartHelper.setSeriesData(attendanceEntries, absenceEntries, null, null, null, null, null);
        }
    }

    /**
     * Static bridges let the anonymous network callback reach the private drawing methods; each
     * forwards to the matching method of the activity passed in.
     */
    public static void refreshProjectPie(PlatformStatistcsDetailsActivity platformStatistcsDetailsActivity) {
        if (PatchProxy.isSupport(new Object[]{platformStatistcsDetailsActivity}, null, changeQuickRedirect, true, 19340, new Class[]{PlatformStatistcsDetailsActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{platformStatistcsDetailsActivity}, null, changeQuickRedirect, true, 19340, new Class[]{PlatformStatistcsDetailsActivity.class}, Void.TYPE);
        } else {
            platformStatistcsDetailsActivity.showProjectPie();
        }
    }

    public static void updateHistoryChart(PlatformStatistcsDetailsActivity platformStatistcsDetailsActivity, List<AttendanceStatisticsDetailsBean.ProjectHistoryCompanyTurnOutVO> historyData) {
        if (PatchProxy.isSupport(new Object[]{platformStatistcsDetailsActivity, historyData}, null, changeQuickRedirect, true, 19342, new Class[]{PlatformStatistcsDetailsActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{platformStatistcsDetailsActivity, historyData}, null, changeQuickRedirect, true, 19342, new Class[]{PlatformStatistcsDetailsActivity.class, List.class}, Void.TYPE);
        } else {
            platformStatistcsDetailsActivity.showHistoryChart(historyData);
        }
    }

    public static void updateTodayCompanyTurnOut(PlatformStatistcsDetailsActivity platformStatistcsDetailsActivity, ArrayList<AttendanceStatisticsDetailsBean.TodayCompanyTurnOutVO> data) {
        if (PatchProxy.isSupport(new Object[]{platformStatistcsDetailsActivity, data}, null, changeQuickRedirect, true, 19341, new Class[]{PlatformStatistcsDetailsActivity.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{platformStatistcsDetailsActivity, data}, null, changeQuickRedirect, true, 19341, new Class[]{PlatformStatistcsDetailsActivity.class, ArrayList.class}, Void.TYPE);
        } else {
            platformStatistcsDetailsActivity.showTodayCompanyTurnOut(data);
        }
    }

    /**
     * Accessors used by the right title button to read the shared project state.
     */
    public static CommListBean getProjectInfo(PlatformStatistcsDetailsActivity platformStatistcsDetailsActivity) {
        return platformStatistcsDetailsActivity.projectInfo;
    }

    public static AttendanceStatisticsBean.ProjectTodayAttendanceStatisticsAppVOS getTodayProjectStats(PlatformStatistcsDetailsActivity platformStatistcsDetailsActivity) {
        return platformStatistcsDetailsActivity.todayProjectStats;
    }

    /**
     * Closes this screen and also calls finish on PlatformPeopleHomeActivity.instance, so both
     * leave together; the field is null once that activity is destroyed.
     */
    @OnClick({R.id.finsh_back})
    public void onViewClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19339, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19339, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.finsh_back:
                finish();
                if (PlatformPeopleHomeActivity.instance != null) {
                    PlatformPeopleHomeActivity.instance.finish();
                }
                break;
        }
    }
}
