/*
 * Shows a worker's own statistics screen in one of two modes chosen by the "type" intent extra:
 * work-record totals (1) or attendance totals (anything else). onCreate binds the views, labels
 * them for the mode and calls loadData, which posts to one of two endpoints with the optional
 * status filter and date range. The response callback then fills the list, recomputes the summary
 * fields and redraws the pie chart and totals, always in that order. Picking a new date range or
 * status filter stores it in a field and reloads. Every method first offers itself to a PatchProxy
 * redirect and skips its own body when that redirect takes the call.
 */
package com.valsario.jianyitong.ui.labour.worker;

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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.work.PersonalClockingAdapter;
import com.valsario.jianyitong.adapter.work.RecordWorkStatisticsAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.worker.PersonalClockingStatisticBean;
import com.valsario.jianyitong.model.worker.WorkerRecodeStatisticBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.MyDateSelectView;
import com.valsario.jianyitong.view.TitleView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own click, date-change and list-item listener, so all user input arrives through the
 * callbacks of this one instance.
 */
public class RecordWorkStatisticsActivity extends BaseFragmentActivity implements View.OnClickListener,MyDateSelectView.DateChangeListener, BaseQuickAdapter.OnItemClickListener{

    /**
     * Static redirect handle passed to every PatchProxy guard in this class and its anonymous
     * callbacks; while it stays null the guards let the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    // 1是记工统计，否则是考勤记录
    private int statisticsType;
    private RecordWorkStatisticsAdapter workerRecordAdapter;
    private PersonalClockingAdapter personalClockingAdapter;
    /**
     * Epoch values supplied by MyDateSelectView; they stay 0 until the first range is reported,
     * and 0 means the request carries no time bound.
     */
    private long startTime, endTime;
    /**
     * Filter code sent as the "type" request parameter; 0 sends nothing, so the server applies no
     * status filter.
     */
    private int statusFilter;//0全部 1在场 2退场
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
    @BindView(R.id.tvProjectNum)
    TextView tvProjectNum;
    @BindView(R.id.mMyDateSelectView)
    MyDateSelectView mMyDateSelectView;
    //数据变量
    private float dayPercent, nightPercent;//白班晚班百分比
    /**
     * Caption strings for the day and night pie slices, in the form hours followed by percent;
     * rebuilt on every response.
     */
    private String dayTimeText, nightTimeText;
    /**
     * Texts for tvValue1 and tvValue2: two salary totals in work-record mode, or total hours and
     * total days in attendance mode.
     */
    private String firstValueText, secondValueText;
    /**
     * Number of rows in the last response, shown in the "项目（n）" heading.
     */
    private int projectCount;
    /**
     * The index of each label equals its filter code (0, 1, 2), which the dialog callback depends
     * on when it maps the chosen text back to statusFilter.
     */
    private final List<String> statusLabels = Arrays.asList("全部", "在场", "退场");
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    /**
     * Index 0 is the title, and indexes 1 and 2 label tvKey1 and tvKey2; attendanceTabLabels
     * follows the same layout.
     */
    private final List<String> workerTabLabels = Arrays.asList("记工统计", "点工", "包工");
    private final List<String> attendanceTabLabels = Arrays.asList("考勤记录", "出勤时长", "出勤天数");
    @Override
    public void onClick(View v) {
        // When PatchProxy reports that it supports this method, the call goes to the redirect and
        // the local body is skipped; the same guard opens each method below.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14007, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14007, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Every click passed to this listener, including the title's left icon registered in
        // initViews, is routed through onViewClicked.
        onViewClicked(v);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14006, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14006, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_work_statistics);
        ButterKnife.bind(this);
        // A missing extra defaults to 1, so the screen opens in work-record mode. The mode is read
        // only here and never changes, so only one request path and one adapter are ever used per
        // instance.
        statisticsType = getIntent().getIntExtra("type", 1);
        initViews();
        // This first load runs before any date range has been reported, so it omits both time
        // bounds and the status filter.
        loadData();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14008, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14008, null, Void.TYPE);
            return;
        }
        // Any type other than 1 selects the attendance labels.
        List<String> tabLabels = statisticsType == 1 ? workerTabLabels : attendanceTabLabels;
        mTitleView.setTitleWithLeftIcon(tabLabels.get(0), R.drawable.ic_back_blank, this);
        tvKey1.setText(tabLabels.get(1));
        tvKey2.setText(tabLabels.get(2));
        // From here on, every range change calls onDateRangeChanged, which stores the bounds and
        // reloads.
        mMyDateSelectView.setDateChangeListener(this);
    }

    @OnClick(R.id.tvSelect)
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14013, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14013, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // left_view finishes the activity. tvSelect opens the status dialog with the current text,
        // so the dialog can preselect it.
        switch (view.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.tvSelect:
                showStatusFilterDialog(tvSelect.getText().toString());
                break;
        }
    }

    /**
     * 更新统计视图
     */
    private void updateStatisticViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14009, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14009, null, Void.TYPE);
            return;
        }
        // Reads only the fields set by updateWorkerSummary or updatePersonalSummary, so it must
        // run after one of them; run earlier, it would show stale or null texts.
        updatePieChart();
        tvValue1.setText(firstValueText);
        tvValue2.setText(secondValueText);
        // For example, a response with 3 rows shows "项目（3）".
        tvProjectNum.setText(MessageFormat.format("项目（{0}）", projectCount));
    }

    /**
     * 更新班次饼图
     */
    private void updatePieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14010, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14010, null, Void.TYPE);
            return;
        }
        // The slice values are percentages on a 0–100 scale: day first in yellow, night second in
        // green.
        List<CustomMultiplePartPieChart.PieSlice> pieSlices = new ArrayList<>();
        pieSlices.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#FEE540"), dayPercent, "白班", dayTimeText));
        pieSlices.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#04CF97"), nightPercent, "晚班", nightTimeText));
        mMultiplePartPieChart.setData(pieSlices);
    }

    private void showStatusFilterDialog(String curText) {
        if (PatchProxy.isSupport(new Object[]{curText}, this, changeQuickRedirect, false, 14012, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{curText}, this, changeQuickRedirect, false, 14012, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // StandardBottomDialog2 lists statusLabels with curText as the current choice; the
        // listener below receives the chosen label as message.
        StandardBottomDialog2 dialog = new StandardBottomDialog2(this, "项目类型",
                statusLabels, curText, new StandardBottomDialog2.OnBottomButtonListener() {
            @Override
            public void onResult(boolean revokeEnable, boolean isReturnData, String message) {
                if (PatchProxy.isSupport(new Object[]{new Boolean(revokeEnable), new Boolean(isReturnData), message}, this, changeQuickRedirect, false, 14028, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Boolean(revokeEnable), new Boolean(isReturnData), message}, this, changeQuickRedirect, false, 14028, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                    return;
                }
                // When isReturnData is false, the text, the filter and the data all stay as they
                // were.
                if (isReturnData) {
                    tvSelect.setText(message);
                    // The label text is matched back to a code: "全部" gives 0 and "在场" gives 1, and
                    // any other text, including "退场", falls through to 2.
                    if (getStatusLabels(RecordWorkStatisticsActivity.this).get(0).equals(message)) {
                        setStatusFilter(RecordWorkStatisticsActivity.this, 0);
                    } else if (getStatusLabels(RecordWorkStatisticsActivity.this).get(1).equals(message)) {
                        setStatusFilter(RecordWorkStatisticsActivity.this, 1);
                    } else {
                        setStatusFilter(RecordWorkStatisticsActivity.this, 2);
                    }
                    // Reloads through the static helper, with the new filter applied and the
                    // current date range kept.
                    reloadData(RecordWorkStatisticsActivity.this);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onDateRangeChanged(long startTime, String startDate, long endTime, String endDate) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), startDate, new Long(endTime), endDate}, this, changeQuickRedirect, false, 14011, new Class[]{Long.TYPE, String.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(startTime), startDate, new Long(endTime), endDate}, this, changeQuickRedirect, false, 14011, new Class[]{Long.TYPE, String.class, Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Both bounds are stored before loadData runs, because the request builders read these
        // fields, not the parameters.
        this.startTime = startTime;
        this.endTime = endTime;
        loadData();
    }

    /**
     * Uses else-if in place of a return after dispatch, so a redirected call still skips both
     * requests.
     */
    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14017, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14017, null, Void.TYPE);
        } else if (statisticsType == 1) {
            requestWorkerRecords();
        } else {
            requestPersonalClocking();
        }
    }

    /**
     * 显示记工统计列表
     *
     * @param data 记工统计列表
     */
    private void showWorkerRecordList(List<WorkerRecodeStatisticBean.DataBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14014, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14014, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The first response creates the adapter and wires it to the RecyclerView once. Later
        // responses reuse it and replace its rows, which keeps the item click listener and layout
        // manager in place.
        if (workerRecordAdapter == null) {
            workerRecordAdapter = new RecordWorkStatisticsAdapter(data);
            workerRecordAdapter.setOnItemClickListener(this);
            // Nested scrolling is turned off, so the list scrolls together with the enclosing
            // layout and not on its own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(workerRecordAdapter);
        } else {
            // The old rows are cleared before the new ones are added, so the list holds exactly
            // the latest response; an empty response empties it.
            workerRecordAdapter.getData().clear();
            workerRecordAdapter.addData(data);
            workerRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示个人考勤统计列表
     *
     * @param data 考勤记录列表
     */
    private void showPersonalClockingList(List<PersonalClockingStatisticBean.DataBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14015, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14015, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Same create-once, then replace-rows pattern as showWorkerRecordList, but for attendance
        // rows.
        if (personalClockingAdapter == null) {
            personalClockingAdapter = new PersonalClockingAdapter(data);
            personalClockingAdapter.setOnItemClickListener(this);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(personalClockingAdapter);
        } else {
            personalClockingAdapter.getData().clear();
            personalClockingAdapter.addData(data);
            personalClockingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 14016, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 14016, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The adapter's type decides the mode. Work-record rows open the detail screen with type 1
        // and the row's teamId.
        if (adapter instanceof RecordWorkStatisticsAdapter) {
            WorkerRecodeStatisticBean.DataBean item = workerRecordAdapter.getItem(position);
            int teamId = item.getTeamId();
            Intent intent = new Intent(this, RecordWorkStatisticsDetailActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("teamId", teamId);
            startActivity(intent);
        } else if (adapter instanceof PersonalClockingAdapter) {
            // Attendance rows open the same detail screen with type 2, the teamId and the
            // logged-in user's id from getLoginInfo().
            PersonalClockingStatisticBean.DataBean item = personalClockingAdapter.getItem(position);
            int teamId = item.getTeamId();
            Intent intent = new Intent(this, RecordWorkStatisticsDetailActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("teamId", teamId);
            intent.putExtra("userId", getLoginInfo().getmUserInfo().getUserId());
            startActivity(intent);
        }

    }

    /**
     * 查询个人考勤记录
     */
    private void requestPersonalClocking() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14019, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14019, null, Void.TYPE);
            return;
        }
        // Posts to the attendance endpoint and tags the request with this activity, so OkGo can
        // find it by that tag.
        PostRequest<PersonalClockingStatisticBean> request = OkGo.<PersonalClockingStatisticBean>post(ApiUrls.attendanceUserUrl).tag(this);
        // Each parameter is added only when its field is nonzero, so the defaults of 0 leave the
        // parameter out entirely.
        if (statusFilter != 0) {
            request.params("type", statusFilter);
        }
        if (startTime != 0) {
            request.params("startTime", startTime);
        }
        if (endTime != 0) {
            request.params("endTime", endTime);
        }
        // The second constructor argument is true in both request methods; the callback resolves
        // to showError or onDataReceived.
        request.execute(new CustomJsonCallBack<PersonalClockingStatisticBean>(this, true) {
                             @Override
                             public void showError(String msg, String errorCode) {
                                 if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 14033, new Class[]{String.class, String.class}, Void.TYPE)) {
                                     PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 14033, new Class[]{String.class, String.class}, Void.TYPE);
                                     return;
                                 }
                                 RecordWorkStatisticsActivity.this.showSuccessToast(msg);
                             }

                             @Override
                             public void onDataReceived(PersonalClockingStatisticBean personalClockingStatisticBean) {
                                 if (PatchProxy.isSupport(new Object[]{personalClockingStatisticBean}, this, changeQuickRedirect, false, 14034, new Class[]{Object.class}, Void.TYPE)) {
                                     PatchProxy.accessDispatchVoid(new Object[]{personalClockingStatisticBean}, this, changeQuickRedirect, false, 14034, new Class[]{Object.class}, Void.TYPE);
                                     return;
                                 }
                                 // Hands the parsed bean to handleResponse, which does all the
                                 // screen updates.
                                 handleResponse(personalClockingStatisticBean);
                             }

                             public void handleResponse(PersonalClockingStatisticBean response) {
                                 if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 14032, new Class[]{PersonalClockingStatisticBean.class}, Void.TYPE)) {
                                     PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 14032, new Class[]{PersonalClockingStatisticBean.class}, Void.TYPE);
                                     return;
                                 }
                                 // A null data list is replaced with an empty one, so the adapter
                                 // and the summary loop always get a non-null list.
                                 List<PersonalClockingStatisticBean.DataBean> dataArray = response.getData() != null ? response.getData() : new ArrayList<>();
                                 // The order matters. The list is bound first,
                                 // computePersonalSummary then fills the shared summary fields,
                                 // and refreshStatisticViews reads them last.
                                 bindPersonalClockingList(RecordWorkStatisticsActivity.this, dataArray);
                                 computePersonalSummary(RecordWorkStatisticsActivity.this, dataArray);
                                 refreshStatisticViews(RecordWorkStatisticsActivity.this);
                             }
                         }

                );
    }

    /**
     * 查询工人自己的记工统计
     */
    private void requestWorkerRecords() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14018, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14018, null, Void.TYPE);
            return;
        }
        // Same request shape as requestPersonalClocking, sent to the salary statistics endpoint
        // and parsed as WorkerRecodeStatisticBean.
        PostRequest<WorkerRecodeStatisticBean> request = OkGo.<WorkerRecodeStatisticBean>post(ApiUrls.salaryMyStatisticsUrl).tag(this);
        if (statusFilter != 0) {
            request.params("type", statusFilter);
        }
        if (startTime != 0) {
            request.params("startTime", startTime);
        }
        if (endTime != 0) {
            request.params("endTime", endTime);
        }
        request.execute(new CustomJsonCallBack<WorkerRecodeStatisticBean>(this, true) {
                             @Override
                             public void showError(String msg, String errorCode) {
                                 if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 14030, new Class[]{String.class, String.class}, Void.TYPE)) {
                                     PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 14030, new Class[]{String.class, String.class}, Void.TYPE);
                                     return;
                                 }
                                 RecordWorkStatisticsActivity.this.showSuccessToast(msg);
                             }

                             @Override
                             public void onDataReceived(WorkerRecodeStatisticBean workerRecodeStatisticBean) {
                                 if (PatchProxy.isSupport(new Object[]{workerRecodeStatisticBean}, this, changeQuickRedirect, false, 14031, new Class[]{Object.class}, Void.TYPE)) {
                                     PatchProxy.accessDispatchVoid(new Object[]{workerRecodeStatisticBean}, this, changeQuickRedirect, false, 14031, new Class[]{Object.class}, Void.TYPE);
                                     return;
                                 }
                                 handleResponse(workerRecodeStatisticBean);
                             }

                             public void handleResponse(WorkerRecodeStatisticBean response) {
                                 if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 14029, new Class[]{WorkerRecodeStatisticBean.class}, Void.TYPE)) {
                                     PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 14029, new Class[]{WorkerRecodeStatisticBean.class}, Void.TYPE);
                                     return;
                                 }
                                 // As in the attendance path, a null list becomes empty, and then
                                 // the list, the summary and the views are updated in that order.
                                 List<WorkerRecodeStatisticBean.DataBean> dataArray = response.getData() != null ? response.getData() : new ArrayList<>();
                                 bindWorkerRecordList(RecordWorkStatisticsActivity.this, dataArray);
                                 computeWorkerSummary(RecordWorkStatisticsActivity.this, dataArray);
                                 refreshStatisticViews(RecordWorkStatisticsActivity.this);
                             }
                         }

                );
    }

    /**
     * Sums the day and night hours and the two salary kinds over all rows, then writes every
     * summary field read by updateStatisticViews.
     */
    private void updateWorkerSummary(List<WorkerRecodeStatisticBean.DataBean> workerRecordBeans) {
        if (PatchProxy.isSupport(new Object[]{workerRecordBeans}, this, changeQuickRedirect, false, 14020, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{workerRecordBeans}, this, changeQuickRedirect, false, 14020, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The two salary sums are doubles and the hour sums are floats, so each row's getters are
        // widened to match while they are added up.
        double totalHoursSalary = 0, totalWorkloadSalary = 0;//点工，包工工资
        float totalDayHours = 0, totalNightHours = 0;
        for (WorkerRecodeStatisticBean.DataBean record : workerRecordBeans) {
            totalDayHours += record.getDayTime();
            totalNightHours += record.getNightTime();
            totalHoursSalary += record.getHoursSalary();
            totalWorkloadSalary += record.getWorkLoadSalary();
        }
        // Example: rows with 6 day hours and 2 night hours give a total of 8, so dayPercent is 75
        // and nightPercent is 25.
        float totalHours = totalDayHours + totalNightHours;
        dayPercent = totalHours > 0 ? totalDayHours / totalHours * 100 : 0;
        nightPercent = totalHours > 0 ? totalNightHours / totalHours * 100 : 0;
        // A float concatenates with one decimal place, so 6 hours shows as "6.0小时" followed by the
        // value from floatToIntRound and "%".
        dayTimeText = totalDayHours + "小时" + CommonUtils.floatToIntRound(dayPercent) + "%";
        // The night caption uses 100 minus the day figure, not its own percent, so the two shown
        // integers always add up to 100 when any hours were recorded.
        nightTimeText = totalNightHours + "小时" + (totalHours > 0 ? 100 - CommonUtils.floatToIntRound(dayPercent) : 0) + "%";
        // tvValue1 gets the hourly-salary total and tvValue2 the workload-salary total, both
        // formatted by CommonUtils.formatAmountWithUnit.
        firstValueText = CommonUtils.formatAmountWithUnit(totalHoursSalary);
        secondValueText = CommonUtils.formatAmountWithUnit(totalWorkloadSalary);
        // Each row counts as one project in the heading.
        projectCount = workerRecordBeans.size();
    }

    /**
     * Attendance version of the summary. It builds the same pie fields from day and night hours,
     * but fills the two value texts with total hours and attendance days.
     */
    private void updatePersonalSummary(List<PersonalClockingStatisticBean.DataBean> personalClockingStatisticBeans) {
        if (PatchProxy.isSupport(new Object[]{personalClockingStatisticBeans}, this, changeQuickRedirect, false, 14021, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{personalClockingStatisticBeans}, this, changeQuickRedirect, false, 14021, new Class[]{List.class}, Void.TYPE);
            return;
        }
        float totalHours = 0;
        int totalDays = 0;
        float totalDayHours = 0, totalNightHours = 0;
        for (PersonalClockingStatisticBean.DataBean record : personalClockingStatisticBeans) {
            // workHour is computed per row as day plus night hours and summed separately into
            // totalHours, so totalHours ends up equal to total below.
            double workHour = record.getDayTime() + record.getNightTime();
            totalDayHours += record.getDayTime();
            totalNightHours += record.getNightTime();
            totalHours += workHour;
            // The days shown are the sum of each row's getAttendanceCount, not the number of rows.
            totalDays += record.getAttendanceCount();
        }
        // Example: 4 day hours and 4 night hours give total 8, so both percents are 50, and the
        // captions read "4.0小时" with the rounded percent.
        float total = totalDayHours + totalNightHours;
        dayPercent = total > 0 ? totalDayHours / total * 100 : 0;
        nightPercent = total > 0 ? totalNightHours / total * 100 : 0;
        dayTimeText = totalDayHours + "小时" + CommonUtils.floatToIntRound(dayPercent) + "%";
        nightTimeText = totalNightHours + "小时" + (total > 0 ? 100 - CommonUtils.floatToIntRound(dayPercent) : 0) + "%";
        // Total hours are formatted by CommonUtils.formatHours; the days text is the integer
        // followed by "天".
        firstValueText = CommonUtils.formatHours(totalHours);
        secondValueText = totalDays + "天";
        projectCount = personalClockingStatisticBeans.size();
    }

    /**
     * Static entry point that lets the dialog's anonymous listener reach the private loadData
     * through the instance it is given.
     */
    public static void reloadData(RecordWorkStatisticsActivity recordWorkStatisticsActivity) {
        if (PatchProxy.isSupport(new Object[]{recordWorkStatisticsActivity}, null, changeQuickRedirect, true, 14022, new Class[]{RecordWorkStatisticsActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{recordWorkStatisticsActivity}, null, changeQuickRedirect, true, 14022, new Class[]{RecordWorkStatisticsActivity.class}, Void.TYPE);
        } else {
            recordWorkStatisticsActivity.loadData();
        }
    }

    /**
     * The raw List parameter is passed unchecked to showWorkerRecordList, so callers must pass
     * WorkerRecodeStatisticBean.DataBean rows.
     */
    public static void bindWorkerRecordList(RecordWorkStatisticsActivity recordWorkStatisticsActivity, List list) {
        if (PatchProxy.isSupport(new Object[]{recordWorkStatisticsActivity, list}, null, changeQuickRedirect, true, 14023, new Class[]{RecordWorkStatisticsActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{recordWorkStatisticsActivity, list}, null, changeQuickRedirect, true, 14023, new Class[]{RecordWorkStatisticsActivity.class, List.class}, Void.TYPE);
        } else {
            recordWorkStatisticsActivity.showWorkerRecordList(list);
        }
    }

    /**
     * Static bridge from the response callback to the private updateWorkerSummary; the same
     * unchecked List rule applies.
     */
    public static void computeWorkerSummary(RecordWorkStatisticsActivity recordWorkStatisticsActivity, List list) {
        if (PatchProxy.isSupport(new Object[]{recordWorkStatisticsActivity, list}, null, changeQuickRedirect, true, 14024, new Class[]{RecordWorkStatisticsActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{recordWorkStatisticsActivity, list}, null, changeQuickRedirect, true, 14024, new Class[]{RecordWorkStatisticsActivity.class, List.class}, Void.TYPE);
        } else {
            recordWorkStatisticsActivity.updateWorkerSummary(list);
        }
    }

    /**
     * Static bridge to updateStatisticViews; callers invoke it only after one of the compute
     * helpers has filled the summary fields.
     */
    public static void refreshStatisticViews(RecordWorkStatisticsActivity recordWorkStatisticsActivity) {
        if (PatchProxy.isSupport(new Object[]{recordWorkStatisticsActivity}, null, changeQuickRedirect, true, 14025, new Class[]{RecordWorkStatisticsActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{recordWorkStatisticsActivity}, null, changeQuickRedirect, true, 14025, new Class[]{RecordWorkStatisticsActivity.class}, Void.TYPE);
        } else {
            recordWorkStatisticsActivity.updateStatisticViews();
        }
    }

    /**
     * Static bridge to showPersonalClockingList; the list must hold
     * PersonalClockingStatisticBean.DataBean rows.
     */
    public static void bindPersonalClockingList(RecordWorkStatisticsActivity recordWorkStatisticsActivity, List list) {
        if (PatchProxy.isSupport(new Object[]{recordWorkStatisticsActivity, list}, null, changeQuickRedirect, true, 14026, new Class[]{RecordWorkStatisticsActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{recordWorkStatisticsActivity, list}, null, changeQuickRedirect, true, 14026, new Class[]{RecordWorkStatisticsActivity.class, List.class}, Void.TYPE);
        } else {
            recordWorkStatisticsActivity.showPersonalClockingList(list);
        }
    }

    /**
     * Static bridge to updatePersonalSummary, called by the attendance callback between binding
     * the list and refreshing the views.
     */
    public static void computePersonalSummary(RecordWorkStatisticsActivity recordWorkStatisticsActivity, List list) {
        if (PatchProxy.isSupport(new Object[]{recordWorkStatisticsActivity, list}, null, changeQuickRedirect, true, 14027, new Class[]{RecordWorkStatisticsActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{recordWorkStatisticsActivity, list}, null, changeQuickRedirect, true, 14027, new Class[]{RecordWorkStatisticsActivity.class, List.class}, Void.TYPE);
        } else {
            recordWorkStatisticsActivity.updatePersonalSummary(list);
        }
    }

    /**
     * Returns the instance's status label list, so its order matches the filter codes and index 0
     * is "全部".
     */
    public static List getStatusLabels(RecordWorkStatisticsActivity recordWorkStatisticsActivity) {
        return recordWorkStatisticsActivity.statusLabels;
    }

    /**
     * Sets statusFilter directly with no range check and returns the value it was given; only 0, 1
     * and 2 are passed from the dialog.
     */
    public static int setStatusFilter(RecordWorkStatisticsActivity recordWorkStatisticsActivity, int statusFilter) {
        recordWorkStatisticsActivity.statusFilter = statusFilter;
        return statusFilter;
    }
}
