/*
 * Shows a team's work-record statistics for a date range. It posts the team id and any chosen
 * start and end times to the salary team statistic endpoint, then fills a per-worker list, a
 * day/night pie chart and two salary totals from the reply. Each reply runs through
 * setAdapterData, parseStatistics and bindViews in that order, with parseStatistics leaving its
 * results in fields that bindViews and updatePieChart read. Creation, a new date range and a
 * return to the screen each start a fresh load. Tapping a row or the second right title button
 * opens other screens for the same team.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.group.GroupRecordWorkProjectStatisticsAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.group.GroupRecordWorkProjectStatisticsBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.MyDateSelectView;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for date changes, list taps and title buttons; initViews and
 * setAdapterData register it.
 */
public class GroupRecordWorkProjectStatisticsActivity extends BaseFragmentActivity implements MyDateSelectView.DateChangeListener, BaseQuickAdapter.OnItemClickListener, TitleViewFormSearch.TitleClickListener {

    @BindView(R.id.mTitleView)
    TitleViewFormSearch mTitleView;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.tvUnitName)
    TextView tvUnitName;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.mMyDateSelectView)
    MyDateSelectView mMyDateSelectView;
    @BindView(R.id.mMultiplePartPieChart)
    CustomMultiplePartPieChart mMultiplePartPieChart;

    @BindView(R.id.tvKey1)
    TextView tvKey1;
    @BindView(R.id.tvValue1)
    TextView tvValue1;
    @BindView(R.id.tvKey2)
    TextView tvKey2;
    @BindView(R.id.tvValue2)
    TextView tvValue2;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Null until the first reply arrives, then created once and reused for every later reply.
     */
    private GroupRecordWorkProjectStatisticsAdapter adapter;

    /**
     * Read from the launching intent and sent with every request and every screen started from
     * here.
     */
    private int teamId;
    /**
     * A value of 0 means no bound was chosen, and loadStatistics then leaves that parameter out of
     * the request.
     */
    private long startTime, endTime;

    /**
     * Shares of the summed day and night hours, on a 0 to 100 scale, set by parseStatistics before
     * the chart is drawn.
     */
    private float dayPercent, nightPercent;
    private String teamName, companyName, projectName, hoursSalaryText, workLoadSalaryText, dayText, nightText;

    /**
     * Builds both slices from scratch each time, so the chart shows only the values from the
     * latest parse.
     */
    private void updatePieChart() {
        List<CustomMultiplePartPieChart.PieSlice> slices = new ArrayList<>();
        slices.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#FEE540"), dayPercent, "白班", dayText));
        slices.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#04CF97"), nightPercent, "晚班", nightText));
        mMultiplePartPieChart.setData(slices);
    }

    /**
     * Must run after parseStatistics, because every value shown here comes from fields that method
     * sets.
     */
    private void bindViews() {
        updatePieChart();
        tvGroupName.setText(teamName);
        tvUnitName.setText(companyName);
        tvProjectName.setText(projectName);
        tvValue1.setText(hoursSalaryText);
        tvValue2.setText(workLoadSalaryText);
    }

    /**
     * Sets up the title bar and the date picker with this activity as their listener, and fixes
     * the two salary labels, which do not depend on the data.
     */
    private void initViews() {
        mTitleView.setTitleWithRight2(
                R.drawable.ic_back_blank,
                R.drawable.ic_record_work,
                "记工统计",
                "记工",
                this);
        mMyDateSelectView.setDateChangeListener(this);
        tvKey1.setText("点工");
        tvKey2.setText("包工");
    }


    @Override
    public void clickLeft(View v) {
        finish();
    }

    /**
     * The first right button has no action on this screen.
     */
    @Override
    public void clickRight1(View v) {

    }

    @Override
    public void clickRight2(View v) {
        Intent intent = new Intent(this, AddRecordWorkActivity.class);
        intent.putExtra("teamId", teamId);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_record_work_project_statistics);
        ButterKnife.bind(this);

        // The current field value is passed as the default, so teamId stays 0 when the extra is
        // absent.
        teamId = getIntent().getIntExtra("teamId", teamId);

        initViews();
        // The first load shows a progress indicator.
        loadStatistics(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, AttendanceRecordDetailsActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("teamId", teamId);
        intent.putExtra("userId", this.adapter.getItem(position).getUserId());
        startActivity(intent);
    }

    private void loadStatistics(boolean showProgress) {
        PostRequest req = OkGo.<GroupRecordWorkProjectStatisticsBean>post(ApiUrls.salaryTeamStatisticUrl)
                .params("teamId", teamId)
                .tag(this);

        // Only non-zero bounds are sent, so with no range chosen the request carries teamId alone.
        if (startTime != 0) {
            req.params("startTime", startTime);
        }

        if (endTime != 0) {
            req.params("endTime", endTime);
        }
        req.execute(new CustomJsonCallBack<GroupRecordWorkProjectStatisticsBean>(
                this,
                showProgress
        ) {
            @Override
            public void showError(String msg, String code) {
                showPromptToast(msg);
            }

            @Override
            public void onDataReceived(GroupRecordWorkProjectStatisticsBean response) {
                applyResponse(response);
            }

            // The order matters: the list is refilled first, then the totals are parsed into
            // fields, and only then does bindViews read those fields.
            public void applyResponse(GroupRecordWorkProjectStatisticsBean response) {
                setAdapterData(response.getData().getSalaryRecordCounts());
                parseStatistics(response.getData());
                bindViews();
            }
        });
    }

    /**
     * The first call creates the adapter around dataList and attaches it to the RecyclerView.
     * Later calls clear and refill the adapter's existing list and notify it, so the adapter and
     * its click listener stay the same.
     */
    private void setAdapterData(List<GroupRecordWorkProjectStatisticsBean.DataBean.SalaryRecordCountsBean> dataList) {

        if (this.adapter == null) {
            this.adapter = new GroupRecordWorkProjectStatisticsAdapter(dataList);
            this.adapter.setOnItemClickListener(this);
            this.mRecyclerView.setNestedScrollingEnabled(false);
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.mRecyclerView.setAdapter(this.adapter);
        } else {
            this.adapter.getData().clear();
            this.adapter.getData().addAll(dataList);
            this.adapter.notifyDataSetChanged();
        }
    }

    private void parseStatistics(GroupRecordWorkProjectStatisticsBean.DataBean data) {
        // The totals are BigDecimal sums built from String.valueOf of each amount, so the decimal
        // text of a value such as 0.1 is added rather than its binary float value.
        BigDecimal bg1 = new BigDecimal("0");
        BigDecimal bg2 = new BigDecimal("0");
        for (GroupRecordWorkProjectStatisticsBean.DataBean.SalaryRecordCountsBean salaryRecord : data.getSalaryRecordCounts()) {
            bg1 = CommonUtils.addDecimal(bg1, new BigDecimal(String.valueOf(salaryRecord.getHoursSalary())));
            bg2 = CommonUtils.addDecimal(bg2, new BigDecimal(String.valueOf(salaryRecord.getWorkLoadSalary())));
        }

        // Each share is its time divided by the sum, times 100. For example, 6 day hours and 2
        // night hours give a sum of 8, so dayPercent is 75 and nightPercent is 25.
        float timeSum = (float) data.getDayTime() + (float) data.getNightTime();
        dayPercent = timeSum == 0 ? 0 : (float) data.getDayTime() / timeSum * 100;
        nightPercent = timeSum == 0 ? 0 : (float) data.getNightTime() / timeSum * 100;
        // The day label joins the formatted day hours with the day share passed through
        // floatToIntRound.
        dayText = CommonUtils.formatOneDecimal(data.getDayTime()) + "小时 " + CommonUtils.floatToIntRound(dayPercent) + "%";
        // night share is taken from the rounded day share so both labels add up to 100
        nightText = CommonUtils.formatOneDecimal(data.getNightTime()) + "小时 " + (timeSum == 0 ? 0 : 100 - CommonUtils.floatToIntRound(dayPercent)) + "%";
        // The summed totals are turned back into doubles only for display through
        // formatAmountWithUnit.
        hoursSalaryText = CommonUtils.formatAmountWithUnit(bg1.doubleValue());
        workLoadSalaryText = CommonUtils.formatAmountWithUnit(bg2.doubleValue());
        // The names are copied into fields so that bindViews can show them together with the
        // figures.
        teamName = data.getTeamName();
        companyName = data.getCompanyName();
        projectName = data.getProjectName();
    }


    /**
     * Reloads without a progress indicator each time the activity comes back to the front, so the
     * figures refresh after returning from a screen started here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadStatistics(false);
    }

    /**
     * Stores the new bounds before reloading, because loadStatistics reads the fields rather than
     * taking arguments. The text forms are ignored.
     */
    @Override
    public void onDateRangeChanged(long startTime, String startTimeText, long endTime, String endTimeText) {
        this.startTime = startTime;
        this.endTime = endTime;
        loadStatistics(true);
    }
}
