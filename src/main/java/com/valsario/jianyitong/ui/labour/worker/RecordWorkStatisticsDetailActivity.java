/*
 * Shows a worker's statistics detail screen in one of two modes chosen by the intent's type extra:
 * a salary summary with two amounts and a record list, or a personal attendance summary with
 * hours, days and a paged list. onCreate reads the extras, sets the title and labels for the mode,
 * wires pull-to-refresh, then calls loadData, which routes to one of two POST requests. Each
 * response callback fills the list adapter and copies summary values into shared fields.
 * refreshViews then pushes those fields into the text views and the day/night pie chart. A
 * date-range change from MyDateSelectView stores the bounds and reloads.
 */
package com.valsario.jianyitong.ui.labour.worker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.work.PersonalClockingDetailAdapter;
import com.valsario.jianyitong.adapter.work.RecordWorkStatisticsDetailAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.worker.PersonalClockingStatisticDetailBean;
import com.valsario.jianyitong.model.worker.WorkerRecodeStatisticDetailBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.MyDateSelectView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordWorkStatisticsDetailActivity extends BaseFragmentActivity implements View.OnClickListener, MyDateSelectView.DateChangeListener {
    /**
     * Passed to PatchProxy.isSupport at the top of every method; when a loaded patch claims the
     * call, accessDispatchVoid runs the replacement and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;  //补丁类
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.tvKey1)
    TextView tvKey1;
    @BindView(R.id.tvValue1)
    TextView tvValue1;
    @BindView(R.id.tvKey2)
    TextView tvKey2;
    @BindView(R.id.tvValue2)
    TextView tvValue2;
    @BindView(R.id.mMultiplePartPieChart)
    CustomMultiplePartPieChart mMultiplePartPieChart;
    @BindView(R.id.tvWorkName)
    TextView tvWorkName;
    @BindView(R.id.tvWorkGroup)
    TextView tvWorkGroup;
    @BindView(R.id.tvUnitName)
    TextView tvUnitName;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mMyDateSelectView)
    MyDateSelectView mMyDateSelectView;
    /**
     * Only one of these two adapters is ever created, the one matching the mode; the other stays
     * null for the life of the screen.
     */
    private RecordWorkStatisticsDetailAdapter recordAdapter;
    private PersonalClockingDetailAdapter clockingAdapter;
    private int type;//类型，1：工友薪资统计，2：个人考勤统计
    private int teamId;//班组Id
    private int userId;//个人id
    private long startTime;//开始时间
    private long endTime;//结束时间
    /**
     * Starts at 1 and is sent as the page number of both requests. Only the attendance
     * listeners and a date change alter it, so in salary mode it stays 1.
     */
    private int pageIndex = 1;

    /**
     * Summary values cached by bindWorkerSummary or bindClockingSummary and read by refreshViews
     * and drawPieChart; they stay null until the first response arrives.
     */
    private String workerName, teamName, companyName, projectName, dayText, nightText;
    /**
     * Share of day and night hours in the combined total, on a 0–100 scale rather than 0–1.
     */
    private float dayPercent, nightPercent;
    /**
     * Texts for the two key/value rows. In salary mode they are two formatted amounts; in
     * attendance mode they are formatted hours and a day count.
     */
    private String value1, value2;

    /**
     * Index 0 is the screen title, and indexes 1 and 2 label tvKey1 and tvKey2, whose values come
     * from value1 and value2.
     */
    private final List<String> workerTitles = Arrays.asList("记工统计详情", "点工", "包工");
    private final List<String> attendanceTitles = Arrays.asList("考勤记录详情", "出勤时长", "出勤天数");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14037, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14037, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_work_statistics_detail);
        ButterKnife.bind(this);
        // initParams must run before initViews and initRefresh, because both branch on type.
        initParams();
        initViews();
        initRefresh();
        // Source 0 marks a first load, so the attendance list is built or replaced rather than
        // appended, and the loading indicator is shown.
        loadData(0, true);
    }

    private void initParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14038, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14038, null, Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        // A missing type falls back to salary mode, and missing ids become 0.
        type = intent.getIntExtra("type", 1);
        teamId = intent.getIntExtra("teamId", 0);
        // userId is read only in attendance mode, since only the attendance request sends it;
        // otherwise it stays 0.
        if (type == 2) userId = intent.getIntExtra("userId", 0);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14041, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14041, null, Void.TYPE);
            return;
        }
        // Any type other than 1 gets the attendance titles, which matches the else branch in
        // loadData and initRefresh.
        List<String> titles = type == 1 ? workerTitles : attendanceTitles;
        // Passing this makes the back icon's click land in onClick.
        mTitleView.setTitleWithLeftIcon(titles.get(0), R.drawable.ic_back_blank, this);
        tvKey1.setText(titles.get(1));
        tvKey2.setText(titles.get(2));
        mMyDateSelectView.setDateChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14043, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14043, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The title's back icon is the only view registered with this listener, so any click
        // closes the screen.
        finish();
    }

    private void refreshViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14040, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14040, null, Void.TYPE);
            return;
        }
        // Must run after a bind*Summary call has filled the cached fields; before that, the texts
        // and slices would be built from null and zero values.
        tvWorkName.setText(workerName);
        tvWorkGroup.setText(teamName);
        tvUnitName.setText(companyName);
        tvProjectName.setText(projectName);
        tvValue1.setText(value1);
        tvValue2.setText(value2);
        drawPieChart();
    }

    private void initRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14039, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14039, null, Void.TYPE);
            return;
        }
        // Salary mode attaches no refresh or load-more listeners, so its list is only ever
        // reloaded from the first page by a date change.
        if (type == 1) {
            mSmartRefreshLayout.setEnableRefresh(false);
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14058, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14058, new Class[]{RefreshLayout.class}, Void.TYPE);
                        return;
                    }
                    // Source 1 marks a pull refresh, which replaces the list contents instead of
                    // appending to them.
                    pageIndex = 1;
                    loadData(1, false);
                }
            });
            mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14059, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14059, new Class[]{RefreshLayout.class}, Void.TYPE);
                        return;
                    }
                    // Source 2 marks a load-more, which makes bindAttendanceList append the new
                    // rows to the rows already shown.
                    pageIndex++;
                    loadData(2, false);
                }
            });
        }
    }

    private void drawPieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14042, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14042, null, Void.TYPE);
            return;
        }
        List<CustomMultiplePartPieChart.PieSlice> data = new ArrayList<>();
        // The slice takes the raw float percentage for its size, while dayText carries the rounded
        // label shown beside it.
        data.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#FEE540"), dayPercent, "白班", dayText));
        data.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#04CF97"), nightPercent, "晚班", nightText));
        mMultiplePartPieChart.setData(data);
    }

    private void loadData(int source, boolean showLoading) {
        if (PatchProxy.isSupport(new Object[]{source, Boolean.valueOf(showLoading)}, this, changeQuickRedirect, false, 14049, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{source, Boolean.valueOf(showLoading)}, this, changeQuickRedirect, false, 14049, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // source and showLoading matter only in attendance mode. The salary request ignores both
        // and always shows its loading indicator.
        if (type == 1) requestSalaryStatistic();
        else requestClockingStatistic(source, showLoading);
    }

    /**
     * 请求个人考勤统计接口
     */
    private void requestClockingStatistic(final int source, boolean showLoading) {
        if (PatchProxy.isSupport(new Object[]{source, Boolean.valueOf(showLoading)}, this, changeQuickRedirect, false, 14048, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{source, Boolean.valueOf(showLoading)}, this, changeQuickRedirect, false, 14048, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        PostRequest postRequest = OkGo.post(ApiUrls.attendanceTeamUserStatisticsUrl)
                .tag(this)
                .params("pageIndex", pageIndex)
                .params("userId", userId)
                .params("teamId", teamId);
        // A bound of 0 means no range has been picked yet, so the parameter is left out of the
        // request entirely.
        if (startTime != 0) postRequest.params("startTime", startTime);
        if (endTime != 0) postRequest.params("endTime", endTime);
        // showLoading is passed to the callback, so refreshes and load-more can run without the
        // loading indicator.
        postRequest.execute(new CustomJsonCallBack<PersonalClockingStatisticDetailBean>(RecordWorkStatisticsDetailActivity.this, showLoading) {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void showError(String message, String code) {
                                    if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 14064, new Class[]{String.class, String.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 14064, new Class[]{String.class, String.class}, Void.TYPE);
                                        return;
                                    }
                                    // The error code is ignored; only the message is shown to the
                                    // user.
                                    RecordWorkStatisticsDetailActivity.this.showPromptToast(message);
                                    RefreshHelper.finishFailed(mSmartRefreshLayout, source);
                                    if (source == 2) pageIndex--;
                                }

                                @Override
                                public void onDataReceived(PersonalClockingStatisticDetailBean bean) {
                                    if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 14065, new Class[]{Object.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 14065, new Class[]{Object.class}, Void.TYPE);
                                    } else {
                                        // The raw response is cast to the attendance bean, so the
                                        // callback must be handed that type for this endpoint.
                                        onPersonalClockingReceived(bean);
                                    }
                                }

                                public void onPersonalClockingReceived(PersonalClockingStatisticDetailBean bean) {
                                    if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 14063, new Class[]{PersonalClockingStatisticDetailBean.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 14063, new Class[]{PersonalClockingStatisticDetailBean.class}, Void.TYPE);
                                        return;
                                    }
                                    // Passes the page info and the source to RefreshHelper so the
                                    // refresh or load-more state started by the user is finished
                                    // before the list is rebound.
                                    RefreshHelper.finishLoadingByPage(mSmartRefreshLayout, bean.getPage(), source);
                                    bindAttendanceList(source, bean.getData().getAttendanceList());
                                    // The summary fields must be set before refreshViews, which
                                    // reads them and redraws the pie chart.
                                    bindClockingSummary(bean.getData());
                                    refreshViews();
                                }
                            }
        );
    }

    /**
     * 请求工友薪资统计工友记录
     */
    private void requestSalaryStatistic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14047, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14047, null, Void.TYPE);
            return;
        }
        PostRequest postRequest = OkGo.<WorkerRecodeStatisticDetailBean>post(ApiUrls.salaryMyStatisticUrl)
                .tag(this)
                .params("pageSize", 20)
                .params("pageIndex", pageIndex)
                .params("teamId", teamId);
        if (startTime != 0) postRequest.params("startTime", startTime);
        if (endTime != 0) postRequest.params("endTime", endTime);
        postRequest.execute(new CustomJsonCallBack<WorkerRecodeStatisticDetailBean>(RecordWorkStatisticsDetailActivity.this, Boolean.TRUE) {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void showError(String message, String code) {
                                    if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 14061, new Class[]{String.class, String.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 14061, new Class[]{String.class, String.class}, Void.TYPE);
                                        return;
                                    }
                                    RecordWorkStatisticsDetailActivity.this.showPromptToast(message);
                                }

                                @Override
                                public void onDataReceived(WorkerRecodeStatisticDetailBean bean) {
                                    if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 14062, new Class[]{Object.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 14062, new Class[]{Object.class}, Void.TYPE);
                                    } else {
                                        onWorkerRecordReceived(bean);
                                    }
                                }

                                public void onWorkerRecordReceived(WorkerRecodeStatisticDetailBean bean) {
                                    if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 14060, new Class[]{WorkerRecodeStatisticDetailBean.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 14060, new Class[]{WorkerRecodeStatisticDetailBean.class}, Void.TYPE);
                                        return;
                                    }
                                    // The salary list is always replaced as a whole, since this
                                    // mode has no load-more.
                                    bindSalaryRecords(bean.getData().getSalaryRecords());
                                    bindWorkerSummary(bean.getData());
                                    refreshViews();
                                }
                            }
        );
    }

    private void bindSalaryRecords(List<WorkerRecodeStatisticDetailBean.DataBean.SalaryRecordsBean> records) {
        if (PatchProxy.isSupport(new Object[]{records}, this, changeQuickRedirect, false, 14045, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{records}, this, changeQuickRedirect, false, 14045, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The first response creates the adapter and sets up the RecyclerView once. Later
        // responses reuse the same adapter and swap its contents, keeping the layout manager.
        if (recordAdapter == null) {
            recordAdapter = new RecordWorkStatisticsDetailAdapter(records);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(recordAdapter);
        } else {
            recordAdapter.getData().clear();
            recordAdapter.addData(records);
            recordAdapter.notifyDataSetChanged();
        }
    }

    private void bindAttendanceList(int loadSource, List<PersonalClockingStatisticDetailBean.DataBean.AttendanceListBean> list) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(loadSource), list}, this, changeQuickRedirect, false, 14046, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(loadSource), list}, this, changeQuickRedirect, false, 14046, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // Traced by source: any source with no adapter builds one; 0 or 1 with an adapter clears
        // and refills it; 2 appends to the existing rows.
        if (clockingAdapter == null) {
            clockingAdapter = new PersonalClockingDetailAdapter(list);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(clockingAdapter);
        } else if (loadSource != 2) {
            clockingAdapter.getData().clear();
            clockingAdapter.addData(list);
            clockingAdapter.notifyDataSetChanged();
        } else {
            clockingAdapter.addData(list);
        }
    }

    private void bindWorkerSummary(WorkerRecodeStatisticDetailBean.DataBean data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14050, new Class[]{WorkerRecodeStatisticDetailBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14050, new Class[]{WorkerRecodeStatisticDetailBean.DataBean.class}, Void.TYPE);
            return;
        }
        workerName = data.getUserName();
        teamName = data.getTeamName();
        companyName = data.getCompanyName();
        projectName = data.getProjectName();
        // The floats are cast before adding. For example, dayTime 6 and nightTime 2 give a total
        // of 8, dayPercent 75 and nightPercent 25.
        float total = (float) data.getDayTime() + (float) data.getNightTime();
        dayPercent = total == 0 ? 0 : (float) data.getDayTime() / total * 100f;
        nightPercent = total == 0 ? 0 : (float) data.getNightTime() / total * 100f;
        // The night label uses 100 minus the rounded day share, so the two labels add up to 100
        // when any time exists. With the example above, the labels are 6小时 75% and 2小时 25%.
        dayText = data.getDayTime() + "小时 " + CommonUtils.floatToIntRound(dayPercent) + "%";
        nightText = data.getNightTime() + "小时 " + (total == 0 ? 0 : 100 - CommonUtils.floatToIntRound(dayPercent)) + "%";
        // value1 and value2 become the two salary amounts under the 点工 and 包工 labels, formatted
        // with their unit.
        value1 = CommonUtils.formatAmountWithUnit(data.getHoursSalary());
        value2 = CommonUtils.formatAmountWithUnit(data.getWorkLoadSalary());
    }

    private void bindClockingSummary(PersonalClockingStatisticDetailBean.DataBean data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14051, new Class[]{PersonalClockingStatisticDetailBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14051, new Class[]{PersonalClockingStatisticDetailBean.DataBean.class}, Void.TYPE);
            return;
        }
        // The name comes from getRealName here, while salary mode uses getUserName; the rest
        // mirrors bindWorkerSummary.
        workerName = data.getRealName();
        teamName = data.getTeamName();
        companyName = data.getCompanyName();
        projectName = data.getProjectName();
        // Same percentage and label arithmetic as bindWorkerSummary, so the same example applies.
        float total = data.getDayTime() + data.getNightTime();
        dayPercent = total == 0 ? 0 : data.getDayTime() / total * 100f;
        nightPercent = total == 0 ? 0 : data.getNightTime() / total * 100f;
        dayText = data.getDayTime() + "小时 " + CommonUtils.floatToIntRound(dayPercent) + "%";
        nightText = data.getNightTime() + "小时 " + (total == 0 ? 0 : 100 - CommonUtils.floatToIntRound(dayPercent)) + "%";
        // value1 is the formatted attendance time and value2 is the day count with the 天 suffix,
        // matching the 出勤时长 and 出勤天数 labels.
        value1 = CommonUtils.formatHours(data.getTimeCount());
        value2 = data.getDayCount() + "天";
    }

    @Override
    public void onDateRangeChanged(long startTime, String startText, long endTime, String endText) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(startTime), startText, Long.valueOf(endTime), endText}, this, changeQuickRedirect, false, 14044, new Class[]{Long.TYPE, String.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Long.valueOf(startTime), startText, Long.valueOf(endTime), endText}, this, changeQuickRedirect, false, 14044, new Class[]{Long.TYPE, String.class, Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The bounds are kept in fields so later refresh and load-more requests use the same
        // range.
        this.startTime = startTime;
        this.endTime = endTime;
        pageIndex = 1;
        // Reloads as source 0 with the loading indicator, so the attendance list is replaced
        // rather than appended for the new range.
        loadData(0, true);
    }
}
