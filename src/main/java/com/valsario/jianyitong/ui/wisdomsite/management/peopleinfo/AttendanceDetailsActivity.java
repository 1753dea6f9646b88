/*
 * Shows one worker's monthly attendance. The person card is filled from a
 * StatisticsFragModel.DataBean passed in the intent, then a POST for the chosen month fills a
 * list, a chart, area and rule labels, and the items offered by the modify dialog. The flag
 * statisticsData.ifAttendanceRequired picks one of two flows. Value 1 requests all-day records and
 * draws the attended/absent pie; any other value requests segmented records, draws a five-bar
 * duration chart and chains a second request for the rule's time periods. Pull gestures, the month
 * picker and the modify dialog all re-enter through reloadAttendance, and each response clears and
 * refills the shared lists before a new adapter is attached.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.AttendanceDetailsDialogModel;
import com.valsario.jianyitong.model.wisdomsite.AppAttendanceModel;
import com.valsario.jianyitong.model.wisdomsite.AttendanceConfigureModel;
import com.valsario.jianyitong.model.wisdomsite.AttendanceModel;
import com.valsario.jianyitong.model.wisdomsite.StatisticsFragModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.gender.GenderLabel;
import com.valsario.jianyitong.ui.wisdomsite.management.adapter.AlldayAttendanceDetailsAdapter;
import com.valsario.jianyitong.ui.wisdomsite.management.adapter.SegmentedAttendanceDetailsAdapter;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.attendance.ModifyAttendanceDialog;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.TitleView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Owns every view binding and the shared lists. The anonymous callbacks reach its private fields
 * through the static accessors further down, so a change to a field's meaning must be carried
 * through those accessors and every callback that uses them.
 */
public class AttendanceDetailsActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Read by every PatchProxy.isSupport guard in this class. When a guard reports support, the
     * call is forwarded with the method's own arguments and the body after the guard is skipped;
     * the same guard opens each method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One list view serves both flows. Each response swaps in a new all-day or segmented adapter
     * together with a fresh LinearLayoutManager.
     */
    @BindView(R.id.recycelView)
    RecyclerView recycelView;

    @BindView(R.id.view_title)
    TitleView viewTitle;

    /**
     * Pull host whose two listeners are installed in initRefresh. Both success binders stop its
     * refresh state before rebinding the views.
     */
    @BindView(R.id.topsmartRefreshLayout)
    SmartRefreshLayout topsmartRefreshLayout;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_screen_time)
    TextView tvScreenTime;

    @BindView(R.id.tv_attendance_area)
    TextView tvAttendanceArea;

    @BindView(R.id.tv_rule_name)
    TextView tvRuleName;

    @BindView(R.id.tv_attendance_rules)
    TextView tvAttendanceRules;

    /**
     * The label's own text doubles as the expand state; onClick compares it to decide whether
     * layoutContent is shown or hidden.
     */
    @BindView(R.id.tv_islook)
    TextView tvIslook;

    /**
     * Filled only by drawPieChart, which runs on the all-day flow.
     */
    @BindView(R.id.cumulativeProgressParsingView)
    CustomMultiplePartPieChart cumulativeProgressParsingView;

    @BindView(R.id.tv_attendancedays)
    TextView tvAttendancedays;

    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    @BindView(R.id.CompanyName)
    TextView CompanyName;

    /**
     * Its text width drives the divider width that adjustItemWidth computes.
     */
    @BindView(R.id.attendance_area)
    TextView attendanceArea;
    @BindView(R.id.sextv)
    TextView sextv;

    @BindView(R.id.argstv)
    TextView argstv;
    /**
     * Divider whose layout params adjustItemWidth rewrites from the width of attendanceArea's
     * text.
     */
    @BindView(R.id.view_item)
    RelativeLayout viewItem;
    @BindView(R.id.statistical_period)
    TextView statisticalPeriod;
    @BindView(R.id.list_title)
    TextView listTitle;
    /**
     * Shows the record count. The all-day flow uses the returned list size and the segmented flow
     * uses the server's page total.
     */
    @BindView(R.id.list_size)
    TextView listSize;

    /**
     * Drawn only on the segmented flow, through bindBarChart.
     */
    @BindView(R.id.barChart)
    BarChart barChart;
    /**
     * Lists the ordinary working periods built in bindConfigure from the rule configuration.
     */
    @BindView(R.id.rv_ordinary_time)
    RecyclerView rvOrdinaryTime;
    @BindView(R.id.position_tv)
    TextView positionTv;
    @BindView(R.id.circleimageview_heard)
    CircleImageView circleimageviewHeard;
    @BindView(R.id.identityCard)
    TextView identityCard;
    @BindView(R.id.layout_customize)
    LinearLayout layoutCustomize;
    /**
     * Rule panel, hidden whenever the fetched configuration has no periods.
     */
    @BindView(R.id.layout_attendanceRule)
    LinearLayout layoutAttendanceRule;
    @BindView(R.id.tv_Overtime_title)
    TextView tvOvertimeTitle;
    @BindView(R.id.tv_overtime)
    TextView tvOvertime;
    @BindView(R.id.tv_range_time)
    TextView tvRangeTime;
    @BindView(R.id.tv_ordinary_title)
    TextView tvOrdinaryTitle;
    @BindView(R.id.tv_late)
    TextView tvLate;
    @BindView(R.id.tv_absent_time)
    TextView tvAbsentTime;
    @BindView(R.id.tv_elasticity_time)
    TextView tvElasticityTime;


    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;

    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;

    @BindView(R.id.btnReload)
    Button btnReload;

    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;

    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;

    @BindView(R.id.bottomSmartRefreshLayout)
    SmartRefreshLayout bottomSmartRefreshLayout;

    /**
     * Empty-state view shared by toggleAllDayEmptyView and toggleSegmentEmptyView, so whichever
     * flow bound last decides whether it is visible.
     */
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;

    @BindView(R.id.jobNameTv)
    TextView jobNameTv;

    /**
     * loadAttendance makes this layout or layoutSegmentAtt visible, never both.
     */
    @BindView(R.id.layout_allday_att)
    LinearLayout layoutAlldayAtt;
    @BindView(R.id.layout_segment_att)
    LinearLayout layoutSegmentAtt;
    @BindView(R.id.layout_personInfo)
    RelativeLayout layoutPersonInfo;
    @BindView(R.id.layout_icon)
    LinearLayout layoutIcon;
    /**
     * Clicking it opens ModifyAttendanceDialog with the current area and rule items.
     */
    @BindView(R.id.layout_modify_attendance)
    LinearLayout layoutModifyAttendance;
    @BindView(R.id.show_message)
    TextView showMessage;

    // 筛选的开始日期与结束日期（yyyy-MM-dd）
    private String startTime;
    /**
     * Sent only by the segmented request; the all-day request sends the month start alone.
     */
    private String endTime;
    // 今天的日期
    private String today;

    /**
     * Person summary taken from the intent. initFromIntent and both request methods dereference it, so
     * it must be non-null, and the modify dialog rewrites its ifAttendanceRequired flag to switch
     * flows.
     */
    private StatisticsFragModel.DataBean statisticsData;
    private String projectId;// 项目id
    private String userId;// 用户id
    //全天考勤列表适配器
    private AlldayAttendanceDetailsAdapter allDayAdapter;
    //分段考勤列表适配器
    private SegmentedAttendanceDetailsAdapter segmentAdapter;
    /**
     * Backing list of the segmented adapter. Each segmented response clears it and refills it in
     * place, and the new adapter is built over this same instance.
     */
    private List<AttendanceModel.DataBean.UserAttendanceDetailsBean> userAttendanceDetails = new ArrayList<>();

    //全天考勤记录
    private List<AppAttendanceModel.DataBean.AttendanceRecordsBean.ListRecordsBean> attendanceRecords = new ArrayList<>();
    /**
     * Page number sent to the server. loadAttendance resets it to 1 on a refresh and increments it
     * otherwise, and both requests read this field rather than their page argument.
     */
    private int pageIndex =1;
    /**
     * Area choices handed to ModifyAttendanceDialog. Each response rebuilds them from the areas it
     * returns.
     */
    private List<AttendanceDetailsDialogModel.DialogItemModel> projectAreaItems = new ArrayList<>();
    /**
     * Rule choices for the same dialog. The all-day flow stores one item with id -1 and the
     * segmented flow one item carrying the server's rule id; these are the ids that onModify
     * branches on.
     */
    private List<AttendanceDetailsDialogModel.DialogItemModel> ruleItems = new ArrayList<>();

    //Bar统计数据
    private List<BarEntry> barEntries = new ArrayList<>();
    /**
     * Intent value before defaulting; startTime falls back to today when this is null or empty.
     */
    private String rawStartTime;
    private String rawEndTime;
    public final int typeOne = 1;
    public final int typeTwo = 2;
    /**
     * Page argument of the initial load that initRefresh starts.
     */
    public final int typeZero = 0;
    public final int typeThree = 3;

    /**
     * Copies the intent extras into fields and fills the person card. onCreate must run it before
     * initRefresh, because the first request reads projectId, userId and statisticsData set here.
     * adjustItemWidth is called last because it measures attendanceArea's text, which this method
     * fills first.
     */
    private void initFromIntent() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18571, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18571, null, Void.TYPE);
            return;
        }
        // Today in yyyy-MM-dd. It serves as the default range and as the date picker's upper
        // bound.
        today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        rawStartTime = getIntent().getStringExtra("NewstartTime");
        // A missing or empty NewstartTime falls back to today; NewendTime below does the same.
        startTime = TextUtils.isEmpty(rawStartTime) ? today : rawStartTime;
        rawEndTime = getIntent().getStringExtra("NewendTime");
        endTime = TextUtils.isEmpty(rawEndTime) ? today : rawEndTime;
        // Only year and month are shown, so YYYY-03-15 reads YYYY年03月. Both requests also start
        // from the first of that month.
        tvScreenTime.setText(FormatUtils.reformatDate(startTime, "yyyy-MM-dd", "yyyy年MM月"));

        userId = getIntent().getStringExtra("userId");
        projectId = getIntent().getStringExtra("projectId");

        // There is no null check here, so a launch without this extra fails on the next line.
        statisticsData = (StatisticsFragModel.DataBean) getIntent().getSerializableExtra("StatisticsFragModel");

        tvName.setText(statisticsData.getIdentityName());
        attendanceArea.setText(statisticsData.getProjectAreaName());
        CompanyName.setText(statisticsData.getCompanyName());
        positionTv.setText(statisticsData.getGroupName());
        // The identity number is shown only after CommonUtils.maskString.
        identityCard.setText(CommonUtils.maskString(statisticsData.getIdentityCard()));
        // An empty group name hides the job label, although its text is still assigned on the
        // following line.
        if (TextUtils.isEmpty(statisticsData.getGroupName())) {
            jobNameTv.setVisibility(View.GONE);
        }
        jobNameTv.setText(statisticsData.getGroupName());
        // Loads the avatar through GlideImageLoader, with the same default square icon as both the
        // placeholder and the error image.
        GlideImageLoader.loadCenteredWithPlaceholder(this, circleimageviewHeard, statisticsData.getImg(), R.drawable.icon_default_square, R.drawable.icon_default_square);
        sextv.setText(GenderLabel.toLabel(statisticsData.getSex()));
        // Concatenating an empty string turns the age into text before it reaches setText.
        argstv.setText(statisticsData.getAge() + "");
        // 根据左边文本宽度调整分隔线的宽度
        adjustItemWidth();
    }

    /**
     * Draws five bars from the server's duration totals on the segmented flow. Bar index i follows
     * the order of the list built below, and both the x-axis labels in setupBarChart and the
     * gradient list depend on that same order.
     */
    private void renderBarChart(AttendanceModel.UserDetailsInfoVOBean userDetailsInfoVO) {

        if (PatchProxy.isSupport(new Object[]{userDetailsInfoVO}, this, changeQuickRedirect, false, 18578, new Class[]{AttendanceModel.UserDetailsInfoVOBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{userDetailsInfoVO}, this, changeQuickRedirect, false, 18578, new Class[]{AttendanceModel.UserDetailsInfoVOBean.class}, Void.TYPE);
            return;
        }
        // Clearing first makes repeated reloads replace the entries instead of appending to them.
        barEntries.clear();
        // Starts at 0; once the loop has run it holds the largest of the five totals.
        float maxNumber = 0.0f;

        // Wrapping each total in a BigDecimal gives all five a common comparable type, so
        // Collections.max can pick the largest.
        List<BigDecimal> list = new ArrayList<>();
        list.add(new BigDecimal(userDetailsInfoVO.getTotalNormalWorkDuration()));
        list.add(new BigDecimal(userDetailsInfoVO.getTotalExtraWorkDuration()));
        list.add(new BigDecimal(userDetailsInfoVO.getTotalArriveLateDuration()));
        list.add(new BigDecimal(userDetailsInfoVO.getTotalLeaveEarlyDuration()));
        list.add(new BigDecimal(userDetailsInfoVO.getTotalAbsentDuration()));

        // Collections.max is recomputed on every pass but returns the same value each time. For
        // example, totals 160, 12, 0.5, 0 and 8 give maxNumber 160 and entries (0,160) through
        // (4,8).
        for (int i = 0; i < list.size(); i++) {
            maxNumber = Float.parseFloat(Collections.max(list) + "");
            barEntries.add(new BarEntry(i, Float.parseFloat(list.get(i).toString())));
        }

        // bar chart options
        setupBarChart(maxNumber);

        // 检查数据是否已经存在
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            // On later renders the chart's existing data is updated in place with barEntries,
            // rather than a new set being built.
            BarDataSet set = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set.setEntries(barEntries);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // 创建新的 BarDataSet 并设置数据
            BaseDataSet<BarEntry> set1 = new BarDataSet(barEntries, "");
            // First render only: the new set is styled, given the label formatter below and the
            // five gradient pairs, then wrapped in a data object for the chart.
            set1.setColors(ColorTemplate.VORDIPLOM_COLORS);
            set1.setDrawValues(true);
            set1.setValueTextSize(12f);
            set1.setValueFormatter(new ValueFormatter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public String getFormattedValue(float value) {
                    if (PatchProxy.isSupport(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 18604, new Class[]{Float.TYPE}, String.class)) {
                        return (String) PatchProxy.accessDispatch(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 18604, new Class[]{Float.TYPE}, String.class);
                    }
                    String label = String.valueOf(value);
                    // A string ending in ".0" is printed as the int, so 8.0 shows as 8 while 7.5
                    // and 3.05 stay as they are.
                    if (label.endsWith(".0")) {
                        label = String.valueOf((int) value);
                    } else {
                        label = String.valueOf(value);
                    }
                    return label;
                }
            });
            set1.setValueTextColor(getResources().getColor(R.color.black_2));

            // 创建渐变颜色
            int normalColorStart = Color.parseColor("#4B5DEF");
            int extraColorStart = Color.parseColor("#19D0C3");
            int arriveLateColorStart = Color.parseColor("#F04875");
            int leaveEarlyColorStart = Color.parseColor("#68CA76");
            int absentColorStart = Color.parseColor("#FE8D00");

            // The end colours repeat the start colours, so each pair yields a solid colour per
            // bar.
            int normalColorEnd = Color.parseColor("#4B5DEF");
            int extraColorEnd = Color.parseColor("#19D0C3");
            int arriveLateColorEnd = Color.parseColor("#F04875");
            int leaveEarlyColorEnd = Color.parseColor("#68CA76");
            int absentColorEnd = Color.parseColor("#FE8D00");

            List<GradientColor> gradientColors = new ArrayList<>();
            // Pairs are added in bar order (normal, overtime, late, early leave, absent), matching
            // the list in renderBarChart and the x-axis labels.
            gradientColors.add(new GradientColor(normalColorStart, normalColorEnd));
            gradientColors.add(new GradientColor(extraColorStart, extraColorEnd));
            gradientColors.add(new GradientColor(arriveLateColorStart, arriveLateColorEnd));
            gradientColors.add(new GradientColor(leaveEarlyColorStart, leaveEarlyColorEnd));
            gradientColors.add(new GradientColor(absentColorStart, absentColorEnd));
            set1.setGradientColors(gradientColors);


            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            barChart.setData(data);

            barChart.setBackgroundColor(Color.WHITE);
            barChart.setDrawBorders(false);
        }
        // Forces a redraw on both branches.
        barChart.invalidate();
    }

    /**
     * Sets up chart interaction, the axes and their label formatters. max is the largest of the
     * five totals and determines the value passed to the left axis below.
     */
    public void setupBarChart(float max) {

        if (PatchProxy.isSupport(new Object[]{new Float(max)}, this, changeQuickRedirect, false, 18579, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(max)}, this, changeQuickRedirect, false, 18579, new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        barChart.getDescription().setEnabled(false);
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(true);

        // 设置x轴的属性
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(5);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.black_2));
        // Maps a bar index to its label: 0 普班, 1 加班, 2 迟到, 3 早退, and any other index 缺勤. This
        // matches the order in which renderBarChart adds the totals.
        xAxis.setValueFormatter(new ValueFormatter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getFormattedValue(float value) {
                if (value == 0) {
                    return "普班";
                } else if (value == 1) {
                    return "加班";
                } else if (value == 2) {
                    return "迟到";
                } else if (value == 3) {
                    return "早退";
                } else {
                    return "缺勤";
                }
            }
        });

        // 设置y轴的属性
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.GRAY);
        leftAxis.setAxisMinimum(0f);
        // Passes 10 while the largest total is under 10, otherwise the largest plus 2. For
        // example, a max of 7.5 gives 10 and a max of 160 gives 162.
        leftAxis.setAxisMaximum(max < 10 ? 10f : max+2);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        barChart.getAxisRight().setEnabled(false); // 隐藏右侧y轴

        barChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getFormattedValue(float value) {
                if (PatchProxy.isSupport(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 18590, new Class[]{Float.TYPE}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 18590, new Class[]{Float.TYPE}, String.class);
                }
                // Left-axis labels truncate toward zero and append h, so 9.8 shows as 9h.
                int num = (int) value;
                return num + "h";
            }
        });

        barChart.animateY(1500);
        barChart.getLegend().setEnabled(false);
    }


    //********************************全天考勤请求**********************************************/
    public static void reloadAttendance(AttendanceDetailsActivity attendanceDetailsActivity, int page, boolean isRefresh) {

        // Static entry point that starts a load on the given activity from listeners and dialog
        // callbacks.
        if (PatchProxy.isSupport(new Object[]{attendanceDetailsActivity, new Integer(page), new Boolean(isRefresh)}, null, changeQuickRedirect, true, 18582, new Class[]{AttendanceDetailsActivity.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attendanceDetailsActivity, new Integer(page), new Boolean(isRefresh)}, null, changeQuickRedirect, true, 18582, new Class[]{AttendanceDetailsActivity.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Every reload path goes through here: pull-down, pull-up, month selection and the modify
        // dialog.
        attendanceDetailsActivity.loadAttendance(page, isRefresh);
    }

    /**
     * Updates pageIndex and then picks the request according to
     * statisticsData.ifAttendanceRequired. Both requests are sent with isRefresh true regardless
     * of the isRefresh argument.
     */
    private void loadAttendance(int page, boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), new Boolean(isRefresh)}, this, changeQuickRedirect, false, 18570, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(page), new Boolean(isRefresh)}, this, changeQuickRedirect, false, 18570, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);

            return;
        }
        // When isRefresh is true the load restarts at page 1; when it is false it moves to the next page,
        // so 1 becomes 2.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Only the value 1 selects the all-day flow. Every other value, 0 included, selects the
        // segmented flow, and exactly one of the two layouts stays visible.
        if (statisticsData.getIfAttendanceRequired() == 1) {
            layoutAlldayAtt.setVisibility(View.VISIBLE);
            layoutSegmentAtt.setVisibility(View.GONE);
            requestAllDayAttendance(page, true);
        } else {
            layoutAlldayAtt.setVisibility(View.GONE);
            layoutSegmentAtt.setVisibility(View.VISIBLE);
            // 分段考勤
            requestSegmentAttendance(page, true);
        }
    }

    /**
     * POSTs the all-day query for the month that contains startTime. The page argument is read
     * only by showError, while the request itself sends the pageIndex field.
     */
    private void requestAllDayAttendance(int page, final boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), new Boolean(isRefresh)}, this, changeQuickRedirect, false, 18573, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(page), new Boolean(isRefresh)}, this, changeQuickRedirect, false, 18573, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The request is tagged with this activity.
        PostRequest postRequest = OkGo.post(ApiEndpoints.appUserAttendanceDetailsUrl).tag(this);
        postRequest.params("projectId", projectId);
        postRequest.params("userId", userId);
        postRequest.params("companyId", statisticsData.getCompanyId());

        // Asks for 999 rows per page, so a month's records normally arrive in one response.
        postRequest.params("pageSize", 999);
        postRequest.params("pageIndex", pageIndex);
        // Snaps startTime to the first of its month, so YYYY-03-15 is sent as YYYY-03-01; this
        // flow sends no endTime.
        postRequest.params("startTime", FormatUtils.reformatDate(startTime, "yyyy-MM-dd", "yyyy-MM") + "-01");
        postRequest.execute(new CustomJsonCallBack<AppAttendanceModel>(this, isRefresh) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(AppAttendanceModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18597, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18597, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                bindAppAttendance(data);
            }

            // Fills the all-day views: the records list, the count, the period text, the area
            // label and dialog items, the rule label and item, the day total and the pie chart.
            public void bindAppAttendance(AppAttendanceModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 18595, new Class[]{AppAttendanceModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 18595, new Class[]{AppAttendanceModel.class}, Void.TYPE);
                    return;
                }
                // Stops the pull state before the views are rebound.
                topsmartRefreshLayout.setEnableLoadMore(false);
                topsmartRefreshLayout.finishRefresh();

                // The shared list is emptied and then refilled from listRecords, so each response
                // replaces the earlier records instead of adding a page to them.
                if (getRecords(AttendanceDetailsActivity.this).size() != 0) {
                    getRecords(AttendanceDetailsActivity.this).clear();
                }
                getRecords(AttendanceDetailsActivity.this).addAll((model.getData().getAttendanceRecords().getListRecords()));
                // The count is the size of the returned list, so 22 records show 共计（22）条.
                listSize.setText("共计（" + model.getData().getAttendanceRecords().getListRecords().size() + "）条");
                statisticalPeriod.setText(model.getData().getAttendanceRecords().getAttendanceRecordsTime());

                if (getProjectAreaItems(AttendanceDetailsActivity.this).size() != 0) {
                    getProjectAreaItems(AttendanceDetailsActivity.this).clear();
                }
                String name = "";
                // Area names are joined with a comma after each one, and the final comma is cut
                // (areas A and B give A,B). Each area also becomes a dialog item that
                // carries its id.
                for (AppAttendanceModel.DataBean.AttendanceRecordsBean.ProjectAreaNameListBean projectAreaListBean : model.getData().getAttendanceRecords().getProjectAreaNameList()) {
                    name = name + projectAreaListBean.getProjectAreaName() + ",";
                    AttendanceDetailsDialogModel.DialogItemModel mm = new AttendanceDetailsDialogModel.DialogItemModel();
                    mm.setId(projectAreaListBean.getProjectAreaId());
                    mm.setTitle(projectAreaListBean.getProjectAreaName());
                    getProjectAreaItems(AttendanceDetailsActivity.this).add(mm);
                }
                tvAttendanceArea.setText(name.isEmpty() ? name : name.substring(0, name.length() - 1));
                //没有考勤规则
                {
                    // The all-day flow has no server rule, so the dialog gets a single synthetic
                    // item with id -1. onModify treats id -1 as a switch to all-day.
                    if (getRuleItems(AttendanceDetailsActivity.this).size() != 0) {
                        getRuleItems(AttendanceDetailsActivity.this).clear();
                    }
                    AttendanceDetailsDialogModel.DialogItemModel kk = new AttendanceDetailsDialogModel.DialogItemModel();
                    kk.setId(-1);
                    kk.setTitle("全天考勤");
                    getRuleItems(AttendanceDetailsActivity.this).add(kk);
                    // Reads the flag again when the response arrives; any value other than 1 shows
                    // 分段考勤.
                    tvAttendanceRules.setText(getStatisticsData(AttendanceDetailsActivity.this).getIfAttendanceRequired() != 1 ? "分段考勤" : "全天考勤");
                }

                // The attendance day count feeds this label and, together with the absence days,
                // the pie chart.
                tvAttendancedays.setText("月出勤统计：" + model.getData().getAttendanceRecords().getAttendanceDays() + "天");
                bindAttendanceRatio(AttendanceDetailsActivity.this, model.getData().getAttendanceRecords().getAttendanceDays(), model.getData().getAttendanceRecords().getAbsenceDays());
                // A new adapter is built over the same records list on every response and paired
                // with a new layout manager; the empty view is then reconciled with its item
                // count.
                setAllDayAdapter(AttendanceDetailsActivity.this, new AlldayAttendanceDetailsAdapter(AttendanceDetailsActivity.this, getRecords(AttendanceDetailsActivity.this)));
                recycelView.setAdapter(getAllDayAdapter(AttendanceDetailsActivity.this));
                recycelView.setLayoutManager(new LinearLayoutManager(AttendanceDetailsActivity.this));
                recycelView.invalidate();
                refreshAllDayEmptyView(AttendanceDetailsActivity.this);
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 18596, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 18596, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Ends the pull state through RefreshHelper using the page argument, then shows
                // the error msg as a toast; the code text is not shown.
                if (page == 1) {
                    RefreshHelper.finishLoading(topsmartRefreshLayout, page);
                }
                RefreshHelper.finishLoading(topsmartRefreshLayout, page);
                CommonUtils.showErrorToast(AttendanceDetailsActivity.this, msg);
            }
        });
    }

    //************************全天考勤请求Reload结束**************************/

    private void initRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18567, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18567, null, Void.TYPE);
            return;
        }
        // Starts the first load (page argument 0, refresh) before the listeners are set, so the
        // screen loads without any pull gesture.
        loadAttendance(typeZero, true);
        bottomSmartRefreshLayout.setEnableLoadMore(false);
        bottomSmartRefreshLayout.setEnableRefresh(false);
        // Pull-down reloads with isRefresh true, which resets pageIndex to 1.
        topsmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18591, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18591, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                reloadAttendance(AttendanceDetailsActivity.this, 1, true);
            }
        });
        // Second listener: it reloads with isRefresh false, so pageIndex advances by one before the
        // request goes out.
        topsmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18592, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18592, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                reloadAttendance(AttendanceDetailsActivity.this, 1, false);

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18568, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18568, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_islook:
                // The label text is the state: 查看详情 means collapsed, so the click expands the
                // panel and switches the text, and a second click reverses both.
                if (tvIslook.getText().toString().equals("查看详情")) {
                    tvIslook.setText("收起详情");
                    layoutContent.setVisibility(View.VISIBLE);

                } else {
                    tvIslook.setText("查看详情");
                    layoutContent.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_modify_attendance:
                // The dialog receives the live area and rule lists filled by the last response;
                // before any response arrives, both are empty.
                new ModifyAttendanceDialog(this, projectId, userId, projectAreaItems, ruleItems, new ModifyAttendanceDialog.OnModifyListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onModify(int id) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 18593, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 18593, new Class[]{Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // id 0 sends a broadcast with the StatisticsFragment action string and
                        // closes this screen.
                        if (id == 0) {
                            sendBroadcast(new Intent("com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.StatisticsFragment"));
                            finish();
                        } else if (id == -1) {
                            getStatisticsData(AttendanceDetailsActivity.this).setIfAttendanceRequired(1);
                            reloadAttendance(AttendanceDetailsActivity.this, 0, true);
                        } else {
                            getStatisticsData(AttendanceDetailsActivity.this).setIfAttendanceRequired(2);
                            reloadAttendance(AttendanceDetailsActivity.this, 0, true);
                        }
                    }
                }).show();
                break;
            case R.id.tv_screen_time:
                // Opens the month picker preset to the current startTime.
                showDatePicker(startTime, tvScreenTime);
                break;

            default:
                break;
        }
    }

    /**
     * Month picker bounded above by today. A selection rewrites startTime and endTime, updates
     * tvDate and reloads from page 1.
     */
    private void showDatePicker(String dateStr, final TextView tvDate) {

        if (PatchProxy.isSupport(new Object[]{dateStr, tvDate}, this, changeQuickRedirect, false, 18569, new Class[]{String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dateStr, tvDate}, this, changeQuickRedirect, false, 18569, new Class[]{String.class, TextView.class}, Void.TYPE);
            return;
        }
        DatePickerDialog2 dlgDate = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDateSelected(String selectedDate) {
                if (PatchProxy.isSupport(new Object[]{selectedDate}, this, changeQuickRedirect, false, 18594, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{selectedDate}, this, changeQuickRedirect, false, 18594, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                tvDate.setText(FormatUtils.reformatDate(selectedDate, "yyyy-MM-dd", "yyyy年MM月"));
                setStartTime(AttendanceDetailsActivity.this, selectedDate);


                // endTime becomes today when the chosen month is the current month, and otherwise
                // the last day of that month via getMonthEndBefore. For example, with today in
                // month 05, choosing month 05 gives today and choosing month 03 gives 03-31.
                setEndTime(AttendanceDetailsActivity.this, FormatUtils.reformatDate(getStartTime(AttendanceDetailsActivity.this), "yyyy-MM-dd", "yyyy-MM").equals(FormatUtils.reformatDate(getToday(AttendanceDetailsActivity.this), "yyyy-MM-dd", "yyyy-MM")) ? getToday(AttendanceDetailsActivity.this) : getMonthEndBefore(AttendanceDetailsActivity.this, getStartTime(AttendanceDetailsActivity.this)));

                // Reloads with isRefresh true, so pageIndex returns to 1.
                reloadAttendance(AttendanceDetailsActivity.this, 1, true);
            }
        }, "1980-01-01", today, 2);
        // Days cannot be chosen, so every selection works at month level.
        dlgDate.setDaySelectable(false);
        // Falls back to today when dateStr is null or empty.
        dlgDate.show(!TextUtils.isEmpty(dateStr) && dateStr != null ? dateStr : today);

    }

    /**
     * Returns the last day of the month that contains date. Calendar months are 0-based, so
     * setting MONTH to the parsed MM points at the following month, and day 0 then rolls back one
     * day. For YYYY-03-15 this sets MONTH 3 (April) with day 0, giving YYYY-03-31; for month 12 it
     * rolls into the next January and back to YYYY-12-31, relying on Calendar's default lenient
     * mode.
     */
    private String getLastDayOfPreviousMonth(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 18574, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, 18574, new Class[]{String.class}, String.class);
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, Integer.parseInt(FormatUtils.reformatDate(date, "yyyy-MM-dd", "yyyy")));
        c.set(Calendar.MONTH, Integer.parseInt(FormatUtils.reformatDate(date, "yyyy-MM-dd", "MM")));
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH) - 1); // 设置为该月的最后一天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(c.getTime());
    }

    /**
     * The static setters and getters from here on let the anonymous callbacks read and replace
     * private fields. The list getters hand back the live field instances.
     */
    public static AlldayAttendanceDetailsAdapter setAllDayAdapter(AttendanceDetailsActivity attendanceDetailsActivity, AlldayAttendanceDetailsAdapter alldayAttendanceDetailsAdapter) {
        attendanceDetailsActivity.allDayAdapter = alldayAttendanceDetailsAdapter;
        return alldayAttendanceDetailsAdapter;
    }

    /**
     * Lets the segmented callback run toggleSegmentEmptyView.
     */
    public static void refreshSegmentEmptyView(AttendanceDetailsActivity attendanceDetailsActivity) {
        if (PatchProxy.isSupport(new Object[]{attendanceDetailsActivity}, null, changeQuickRedirect, true, 18588, new Class[]{AttendanceDetailsActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attendanceDetailsActivity}, null, changeQuickRedirect, true, 18588, new Class[]{AttendanceDetailsActivity.class}, Void.TYPE);
            return;
        }
        attendanceDetailsActivity.toggleSegmentEmptyView();
    }

    public static SegmentedAttendanceDetailsAdapter getSegmentAdapter(AttendanceDetailsActivity attendanceDetailsActivity) {
        return attendanceDetailsActivity.segmentAdapter;
    }

    /**
     * Returns the live list field, so a caller that clears or fills it changes the segmented
     * adapter's backing data.
     */
    public static List getUserAttendanceDetails2(AttendanceDetailsActivity attendanceDetailsActivity) {
        return attendanceDetailsActivity.userAttendanceDetails;
    }

    public static SegmentedAttendanceDetailsAdapter setSegmentAdapter(AttendanceDetailsActivity attendanceDetailsActivity, SegmentedAttendanceDetailsAdapter segmentedAttendanceDetailsAdapter) {
        attendanceDetailsActivity.segmentAdapter = segmentedAttendanceDetailsAdapter;
        return segmentedAttendanceDetailsAdapter;
    }

    public static void refreshAllDayEmptyView(AttendanceDetailsActivity attendanceDetailsActivity) {
        if (PatchProxy.isSupport(new Object[]{attendanceDetailsActivity}, null, changeQuickRedirect, true, 18585, new Class[]{AttendanceDetailsActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attendanceDetailsActivity}, null, changeQuickRedirect, true, 18585, new Class[]{AttendanceDetailsActivity.class}, Void.TYPE);
            return;
        }
        attendanceDetailsActivity.toggleAllDayEmptyView();
    }

    /**
     * Gives callbacks the same statisticsData object, so a setIfAttendanceRequired call made
     * through it changes the flow of the next load.
     */
    public static StatisticsFragModel.DataBean getStatisticsData(AttendanceDetailsActivity attendanceDetailsActivity) {
        return attendanceDetailsActivity.statisticsData;
    }

    public static AlldayAttendanceDetailsAdapter getAllDayAdapter(AttendanceDetailsActivity attendanceDetailsActivity) {
        return attendanceDetailsActivity.allDayAdapter;
    }

    /**
     * Chains the rule-configuration request for the rule id found in a segmented response.
     */
    public static void loadAttendanceRuleConfig(AttendanceDetailsActivity attendanceDetailsActivity, int ruleId) {
        if (PatchProxy.isSupport(new Object[]{attendanceDetailsActivity, new Integer(ruleId)}, null, changeQuickRedirect, true, 18586, new Class[]{AttendanceDetailsActivity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attendanceDetailsActivity, new Integer(ruleId)}, null, changeQuickRedirect, true, 18586, new Class[]{AttendanceDetailsActivity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        attendanceDetailsActivity.requestAttendanceRule(ruleId);
    }

    /**
     * Lets the segmented callback draw the bar chart from the user's duration totals.
     */
    public static void bindBarChart(AttendanceDetailsActivity attendanceDetailsActivity, AttendanceModel.UserDetailsInfoVOBean userDetailsInfoVO) {
        if (PatchProxy.isSupport(new Object[]{attendanceDetailsActivity, userDetailsInfoVO}, null, changeQuickRedirect, true, 18587, new Class[]{AttendanceDetailsActivity.class, AttendanceModel.UserDetailsInfoVOBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attendanceDetailsActivity, userDetailsInfoVO}, null, changeQuickRedirect, true, 18587, new Class[]{AttendanceDetailsActivity.class, AttendanceModel.UserDetailsInfoVOBean.class}, Void.TYPE);
            return;
        }
        attendanceDetailsActivity.renderBarChart(userDetailsInfoVO);
    }

    public static String setStartTime(AttendanceDetailsActivity attendanceDetailsActivity, String startTime) {
        attendanceDetailsActivity.startTime = startTime;
        return startTime;
    }

    /**
     * Wraps getLastDayOfPreviousMonth for the picker callback.
     */
    public static String getMonthEndBefore(AttendanceDetailsActivity attendanceDetailsActivity, String date) {
        if (PatchProxy.isSupport(new Object[]{attendanceDetailsActivity, date}, null, changeQuickRedirect, true, 18583, new Class[]{AttendanceDetailsActivity.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{attendanceDetailsActivity, date}, null, changeQuickRedirect, true, 18583, new Class[]{AttendanceDetailsActivity.class, String.class}, String.class);
        }
        return attendanceDetailsActivity.getLastDayOfPreviousMonth(date);
    }

    public static String setEndTime(AttendanceDetailsActivity attendanceDetailsActivity, String endTime) {
        attendanceDetailsActivity.endTime = endTime;
        return endTime;
    }

    /**
     * Returns the startTime field that the picker callback has just set.
     */
    public static String getStartTime(AttendanceDetailsActivity attendanceDetailsActivity) {
        return attendanceDetailsActivity.startTime;
    }

    public static String getToday(AttendanceDetailsActivity attendanceDetailsActivity) {
        return attendanceDetailsActivity.today;
    }

    /**
     * Shows the shared empty layout when there is no segmented adapter or it holds no items, and
     * hides it otherwise.
     */
    private void toggleSegmentEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18580, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18580, null, Void.TYPE);
            return;
        }
        if (segmentAdapter != null && segmentAdapter.getItemCount() != 0) {
            loadEmptyLayout.setVisibility(View.GONE);
        } else {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule for the all-day adapter, acting on the same loadEmptyLayout.
     */
    private void toggleAllDayEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18581, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18581, null, Void.TYPE);
            return;
        }
        if (allDayAdapter != null && allDayAdapter.getItemCount() != 0) {
            loadEmptyLayout.setVisibility(View.GONE);
        } else {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        }
    }
    //*************************分段考勤请求**************************/

    private void requestSegmentAttendance(int page, final boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), new Boolean(isRefresh)}, this, changeQuickRedirect, false, 18575, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(page), new Boolean(isRefresh)}, this, changeQuickRedirect, false, 18575, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The segmented query uses its own endpoint and, unlike the all-day query, sends endTime
        // as well as the month-start startTime.
        PostRequest postRequest = OkGo.post(ApiEndpoints.userAttendanceDetailsUrl).tag(this);
        //搜索条件
        // pageIndex 用于加载更多
        postRequest.params("pageIndex", pageIndex);
        postRequest.params("pageSize", 999);
        postRequest.params("projectId", projectId);
        postRequest.params("userId", userId);
        // For example, a startTime of YYYY-03-15 and an endTime of YYYY-03-31 send the range
        // YYYY-03-01 to YYYY-03-31.
        postRequest.params("startTime", FormatUtils.reformatDate(startTime, "yyyy-MM-dd", "yyyy-MM") + "-01");
        postRequest.params("endTime", endTime);
        postRequest.params("companyId", statisticsData.getCompanyId());

        postRequest.execute(new CustomJsonCallBack<AttendanceModel>(AttendanceDetailsActivity.this, isRefresh) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(AttendanceModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18600, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18600, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                bindAttendance(data);
            }

            // Fills the segmented views in this order: list, count, period, areas, rule plus its
            // chained request, bar chart, then the adapter and empty view.
            public void bindAttendance(AttendanceModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 18598, new Class[]{AttendanceModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 18598, new Class[]{AttendanceModel.class}, Void.TYPE);
                    return;
                }

                topsmartRefreshLayout.setEnableLoadMore(false);
                topsmartRefreshLayout.finishRefresh();
                if (getUserAttendanceDetails2(AttendanceDetailsActivity.this).size() != 0) {
                    getUserAttendanceDetails2(AttendanceDetailsActivity.this).clear();
                }
                getUserAttendanceDetails2(AttendanceDetailsActivity.this).addAll((model.getData().getUserAttendanceDetails()));
                // The count comes from the page total the server reports, not from the list size,
                // so it can differ from the rows shown.
                listSize.setText("共计（" + model.getData().getPage().getRecordTotal() + "）条");
                // The period is built from the server's start and end times with 至 between them. A
                // null getUserDetailsInfoVO would fail here, before the bar chart is reached.
                statisticalPeriod.setText(model.getUserDetailsInfoVO().getStartTime() + "至" + model.getUserDetailsInfoVO().getEndTime());
                if (getProjectAreaItems(AttendanceDetailsActivity.this).size() != 0) {
                    getProjectAreaItems(AttendanceDetailsActivity.this).clear();
                }
                // With a non-empty area list, the names are joined and the final comma is cut, so
                // A,B, becomes A,B. An empty list shows a dash and leaves no dialog items.
                if (model.getProjectAreaList().size() != 0) {
                    String name = "";
                    for (AttendanceModel.ProjectAreaListBean projectAreaListBean : model.getProjectAreaList()) {
                        name = name + projectAreaListBean.getProjectAreaName() + ",";
                        AttendanceDetailsDialogModel.DialogItemModel mm = new AttendanceDetailsDialogModel.DialogItemModel();
                        mm.setId(projectAreaListBean.getProjectAreaId());
                        mm.setTitle(projectAreaListBean.getProjectAreaName());
                        getProjectAreaItems(AttendanceDetailsActivity.this).add(mm);
                    }
                    tvAttendanceArea.setText(name.substring(0, name.length() - 1));
                } else {
                    tvAttendanceArea.setText("-");
                }


                // When a rule is present, the dialog gets that single rule and its configuration
                // is fetched. Without one, the label shows a dash and ruleItems keeps whatever it
                // held before.
                if (model.getAttendanceRecordRule() != null) {
                    tvAttendanceRules.setText(model.getAttendanceRecordRule().getAttendanceRuleName());
                    if (getRuleItems(AttendanceDetailsActivity.this).size() != 0) {
                        getRuleItems(AttendanceDetailsActivity.this).clear();
                    }
                    AttendanceDetailsDialogModel.DialogItemModel kk = new AttendanceDetailsDialogModel.DialogItemModel();
                    kk.setId(model.getAttendanceRecordRule().getAttendanceRuleId());
                    kk.setTitle(model.getAttendanceRecordRule().getAttendanceRuleName());
                    getRuleItems(AttendanceDetailsActivity.this).add(kk);
                    loadAttendanceRuleConfig(AttendanceDetailsActivity.this, model.getAttendanceRecordRule().getAttendanceRuleId());
                } else {
                    tvAttendanceRules.setText("-");
                }

                bindBarChart(AttendanceDetailsActivity.this, model.getUserDetailsInfoVO());
                // A new segmented adapter wraps the live userAttendanceDetails list; it is
                // attached with a fresh layout manager and then the empty view is reconciled.
                setSegmentAdapter(AttendanceDetailsActivity.this, new SegmentedAttendanceDetailsAdapter(AttendanceDetailsActivity.this, getUserAttendanceDetails2(AttendanceDetailsActivity.this)));
                recycelView.setAdapter(getSegmentAdapter(AttendanceDetailsActivity.this));
                recycelView.setLayoutManager(new LinearLayoutManager(AttendanceDetailsActivity.this));
                recycelView.invalidate();
                refreshSegmentEmptyView(AttendanceDetailsActivity.this);
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 18599, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 18599, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Ends the pull state with the page argument and shows the error msg as a toast,
                // as on the all-day flow.
                if (page == 1) {
                    RefreshHelper.finishLoading(topsmartRefreshLayout, page);
                }
                RefreshHelper.finishLoading(topsmartRefreshLayout, page);
                CommonUtils.showErrorToast(AttendanceDetailsActivity.this, msg);
            }
        });

    }

    /**
     * 根据左边文本的宽度来调整分隔线的宽度。
     */
    private void adjustItemWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18572, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18572, null, Void.TYPE);
            return;
        }
        // The width in px comes from dpToPx applied to getHalfTextWidth(attendanceArea), so the
        // divider scales with the label. The height is fixed at 6dp converted to px.
        RelativeLayout.LayoutParams itemLayoutParams = (RelativeLayout.LayoutParams) viewItem.getLayoutParams();
        float leftTextWidth = CommonUtils.getHalfTextWidth(attendanceArea);
        itemLayoutParams.width = CommonUtils.dpToPx(this, leftTextWidth);
        itemLayoutParams.height = CommonUtils.dpToPx(this, 6.0F);
        viewItem.setLayoutParams(itemLayoutParams);
        viewItem.invalidate();
    }

    /**
     * Fetches the period configuration of ruleId in this project. Only the segmented binder calls
     * it, once for each response that carries a rule.
     */
    private void requestAttendanceRule(int ruleId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(ruleId)}, this, changeQuickRedirect, false, 18576, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(ruleId)}, this, changeQuickRedirect, false, 18576, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        PostRequest postRequest = OkGo.post(ApiEndpoints.attendanceRuleUrl).tag(this);
        postRequest.params("projectId", projectId);
        postRequest.params("attendanceRuleId", ruleId);
        postRequest.execute(new CustomJsonCallBack<AttendanceConfigureModel>(AttendanceDetailsActivity.this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 18602, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 18602, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // A failure only shows a toast and leaves the rule panel as it was.
                AttendanceDetailsActivity.this.showShortToast(msg);
            }

            @Override
            public void onDataReceived(AttendanceConfigureModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18603, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18603, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                bindConfigure(data);
            }

            // Fills the rule panel from the configured periods; an empty period list hides the
            // panel entirely.
            public void bindConfigure(AttendanceConfigureModel configureModel) {
                if (PatchProxy.isSupport(new Object[]{configureModel}, this, changeQuickRedirect, false, 18601, new Class[]{AttendanceConfigureModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{configureModel}, this, changeQuickRedirect, false, 18601, new Class[]{AttendanceConfigureModel.class}, Void.TYPE);
                    return;
                }
                List<AttendanceConfigureModel.UserAttendancePeriodListBean> userAttendancePeriodVO = configureModel.getUserAttendancePeriodVO();
                if (userAttendancePeriodVO.size() != 0) {
                    layoutAttendanceRule.setVisibility(View.VISIBLE);
                    int attendanceType = 0;
                    // attendanceType ends as the type of the last period, and only that value
                    // decides the range label further down.
                    for (AttendanceConfigureModel.UserAttendancePeriodListBean configBean1 : userAttendancePeriodVO) {
                        attendanceType = configBean1.getAttendanceType();
                    }
                    tvOvertime.setVisibility(View.GONE);
                    tvOvertimeTitle.setVisibility(View.GONE);
                    List<String> listDatatime = new ArrayList<>();
                    for (AttendanceConfigureModel.UserAttendancePeriodListBean configBean : userAttendancePeriodVO) {
                        // Each non-overtime period that has both an arrive time and a leave time
                        // becomes one "arrive - leave" row, formatted by getDateTimeMinuteOnly.
                        // Periods missing either time are skipped.
                        if (!configBean.getAttendanceRuleTimeName().equals("加班") && !(TextUtils.isEmpty(configBean.getArriveTime()) || TextUtils.isEmpty(configBean.getLeaveTime()))) {
                            // The conditional wraps the whole concatenation, so an empty arrive
                            // time would yield just 00:00. Here both times are already known to be
                            // non-empty.
                            String time = TextUtils.isEmpty(configBean.getArriveTime()) ? "00:00" : CommonUtils.getDateTimeMinuteOnly(configBean.getArriveTime()) + " - " + (TextUtils.isEmpty(configBean.getLeaveTime()) ? "00:00" : CommonUtils.getDateTimeMinuteOnly(configBean.getLeaveTime()));
                            listDatatime.add(time);
                        }
                        if (configBean.getAttendanceRuleTimeName().equals("加班")) {
                            // The overtime views, hidden before the loop, are shown when the 加班
                            // period has either time, wherever it sits in the list.
                            tvOvertimeTitle.setVisibility(!TextUtils.isEmpty(configBean.getArriveTime()) || !TextUtils.isEmpty(configBean.getLeaveTime()) ? View.VISIBLE : View.GONE);
                            tvOvertime.setVisibility(!TextUtils.isEmpty(configBean.getArriveTime()) || !TextUtils.isEmpty(configBean.getLeaveTime()) ? View.VISIBLE : View.GONE);
                            // Prints arrive - leave, with 00:00 standing in for either empty
                            // time.
                            tvOvertime.setText((TextUtils.isEmpty(configBean.getArriveTime()) ? "00:00" : CommonUtils.getDateTimeMinuteOnly(configBean.getArriveTime())) + " - " + (TextUtils.isEmpty(configBean.getLeaveTime()) ? "00:00" : CommonUtils.getDateTimeMinuteOnly(configBean.getLeaveTime())));
                        }

                    }
                    // The ordinary-time title and list are hidden when no row was produced.
                    tvOrdinaryTitle.setVisibility(listDatatime.size() == 0 ? View.GONE : View.VISIBLE);
                    rvOrdinaryTime.setVisibility(listDatatime.size() == 0 ? View.GONE : View.VISIBLE);
                    rvOrdinaryTime.invalidate();
                    // A new adapter over the freshly built strings is attached on every
                    // configuration response.
                    RuleOrdinaryListAdapter qq = new RuleOrdinaryListAdapter(listDatatime);
                    rvOrdinaryTime.setAdapter(qq);
                    rvOrdinaryTime.setLayoutManager(new LinearLayoutManager(AttendanceDetailsActivity.this));
                    // The late/early and absence thresholds come from the first period only. The
                    // late label hides when both intervals are 0; intervals of 5 and 30 read
                    // 迟到/早退：5 - 30分钟.
                    tvLate.setVisibility((userAttendancePeriodVO.get(0).getArriveLateInterval() == 0 && userAttendancePeriodVO.get(0).getArriveNeglectInterval() == 0) ? View.GONE : View.VISIBLE);
                    tvLate.setText("迟到/早退：" + (userAttendancePeriodVO.get(0).getArriveLateInterval() == 0 ? 0 : userAttendancePeriodVO.get(0).getArriveLateInterval()) + " - " + (userAttendancePeriodVO.get(0).getArriveNeglectInterval() == 0 ? 0 : userAttendancePeriodVO.get(0).getArriveNeglectInterval()) + "分钟");
                    // The absence label hides when the neglect interval is 0; an interval of 30
                    // reads 缺勤：大于30分钟算缺勤.
                    tvAbsentTime.setVisibility(userAttendancePeriodVO.get(0).getArriveNeglectInterval() == 0 ? View.GONE : View.VISIBLE);
                    tvAbsentTime.setText("缺勤：大于" + userAttendancePeriodVO.get(0).getArriveNeglectInterval() + "分钟算缺勤");
                    // Type 10 reads 每天生效 and any other non-zero type reads 自定义; type 0 leaves the
                    // previous text in place.
                    if (attendanceType != 0) {
                        tvRangeTime.setText("有效范围：" + (attendanceType == 10 ? "每天生效" : "自定义"));
                    }
                    // The elastic-time label hides when the value is 0 and otherwise shows the
                    // minutes.
                    tvElasticityTime.setVisibility(userAttendancePeriodVO.get(0).getElasticTime() == 0 ? View.GONE : View.VISIBLE);
                    tvElasticityTime.setText("弹性时长：" + userAttendancePeriodVO.get(0).getElasticTime() + "分钟");
                } else {
                    layoutAttendanceRule.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 画饼状图
     */
    private void drawPieChart(int Attendance, int absence) {
        if (PatchProxy.isSupport(new Object[]{new Integer(Attendance), new Integer(absence)}, this, changeQuickRedirect, false, 18577, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(Attendance), new Integer(absence)}, this, changeQuickRedirect, false, 18577, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The sum is a float, so the divisions below are not integer divisions. A total of 0 or
        // less clears the chart, which then shows its empty hint, and returns early.
        float total = Attendance + absence;
        if (total <= 0) {
            cumulativeProgressParsingView.setData(null);
            return;
        }
        // For example, 15 attendance days and 5 absence days give 75.0 and 25.0, shown as 出勤天数
        // 75.0% and 未出勤天数 25.0%; the float is printed without rounding.
        float color1Percentage = (Attendance / total) * 100;
        float color2Percentage = (absence / total) * 100;
        String leftCenter = "出勤天数 " + color1Percentage + "%";
        String rightCenter = "未出勤天数 " + color2Percentage + "%";
        List<CustomMultiplePartPieChart.PieSlice> pieData = new ArrayList<>();
        // Two slices in fixed order, attended first and absent second, each labelled with its day
        // count.
        pieData.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#5DC573"), color1Percentage, Attendance + "天", leftCenter));
        pieData.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#8A68FF"), color2Percentage, absence + "天", rightCenter));

        cumulativeProgressParsingView.setTopTextViewColor(ContextCompat.getColor(AttendanceDetailsActivity.this, R.color.black_9));
        cumulativeProgressParsingView.setCenterHollowColor(ContextCompat.getColor(AttendanceDetailsActivity.this, R.color.white));//设置中空圆的颜色
        cumulativeProgressParsingView.setData(pieData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18566, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18566, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_details);
        // Views must be bound before initFromIntent writes to them, and initFromIntent must run before
        // initRefresh sends the first request.
        ButterKnife.bind(this);
        initFromIntent();
        initRefresh();
        // These three registrations route clicks to onClick.
        tvIslook.setOnClickListener(this);
        layoutModifyAttendance.setOnClickListener(this);
        tvScreenTime.setOnClickListener(this);
        //标题
        viewTitle.setTitleWithLeftIcon("出勤详情", R.drawable.ic_back,
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18589, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18589, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The back icon closes the screen.
                        finish();
                    }
                });


    }


    /**
     * Forwards the attendance day count and the absence day count to drawPieChart.
     */
    public static void bindAttendanceRatio(AttendanceDetailsActivity attendanceDetailsActivity, int attendanceDays, int absenceDays) {
        if (PatchProxy.isSupport(new Object[]{attendanceDetailsActivity, new Integer(attendanceDays), new Integer(absenceDays)}, null, changeQuickRedirect, true, 18584, new Class[]{AttendanceDetailsActivity.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attendanceDetailsActivity, new Integer(attendanceDays), new Integer(absenceDays)}, null, changeQuickRedirect, true, 18584, new Class[]{AttendanceDetailsActivity.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        attendanceDetailsActivity.drawPieChart(attendanceDays, absenceDays);
    }

    /**
     * Returns the live rule list, which is shared with ModifyAttendanceDialog.
     */
    public static List getRuleItems(AttendanceDetailsActivity attendanceDetailsActivity) {
        return attendanceDetailsActivity.ruleItems;
    }

    /**
     * Returns the live area list, which is shared with ModifyAttendanceDialog.
     */
    public static List getProjectAreaItems(AttendanceDetailsActivity attendanceDetailsActivity) {
        return attendanceDetailsActivity.projectAreaItems;
    }

    /**
     * Returns the live all-day records list, which also backs the all-day adapter.
     */
    public static List getRecords(AttendanceDetailsActivity attendanceDetailsActivity) {
        return attendanceDetailsActivity.attendanceRecords;
    }

    /**
     * Inner adapter that shows the ordinary period strings built in bindConfigure, one row per
     * string.
     */
    class RuleOrdinaryListAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RuleOrdinaryListAdapter(List<String> list) {
            super(R.layout.item_dialog_attendance_ordinary_time_list, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object item) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 18606, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 18606, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // The items are the strings from listDatatime, so this cast holds.
            bindRuleTime(baseViewHolder, (String) item);
        }

        protected void bindRuleTime(BaseViewHolder holder, String data) {
            if (PatchProxy.isSupport(new Object[]{holder, data}, this, changeQuickRedirect, false, 18605, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, data}, this, changeQuickRedirect, false, 18605, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE);
            } else {
                // Writes the period text into the row's tv_content view.
                holder.setText(R.id.tv_content, data);
            }
        }


    }
}
