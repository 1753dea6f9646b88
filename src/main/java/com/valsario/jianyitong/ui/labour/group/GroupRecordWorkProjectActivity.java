/*
 * Shows work-record statistics: a date range and a project-status filter drive one POST request,
 * and the returned list fills a RecyclerView, a day/night pie chart and two salary totals. The
 * filter state lives in type, startTime and endTime, and every change to it calls requestRecords.
 * Its callback runs updateAdapter, computeTotals and updateSummaryViews in that order, because the
 * summary reads the adapter and the fields the totals step writes. Tapping a row, or a child view
 * in a row, opens another screen with that row's teamId.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.group.GroupRecordWorkProjectAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.group.GroupRecordWorkProjectBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.MyDateSelectView;
import com.valsario.jianyitong.view.TitleView;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description 班组记工项目列表
 */
public class GroupRecordWorkProjectActivity extends BaseFragmentActivity implements View.OnClickListener, MyDateSelectView.DateChangeListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Static slot read by every PatchProxy.isSupport check in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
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
    @BindView(R.id.tvProjectNum)
    TextView tvProjectNum;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The type dialog offers these labels, and showTypeDialog maps them to codes by position, so
     * index 0 must stay 全部 and index 1 must stay 在建.
     */
    private final List<String> statusOptions = Arrays.asList("全部", "在建", "竣工");
    /**
     * Zero means no status filter: requestRecords then leaves the type parameter out.
     */
    private int type;//0-全部 30-在建 50-竣工
    /**
     * Both bounds stay 0 until the date view reports a range, and a 0 bound is not sent.
     */
    private long startTime;//开始时间
    private long endTime;//结束时间

    private GroupRecordWorkProjectAdapter adapter;
    /**
     * Filled by computeTotals from the day and night hour totals, then read by updateChart; for
     * example 6 and 2 hours give 75 and 25.
     */
    private float dayPercent;
    private String dayText;
    private float nightPercent;
    private String nightText;
    /**
     * Formatted salary totals, written by computeTotals and shown by updateSummaryViews.
     */
    private String hoursSalaryText;
    private String workLoadSalaryText;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If PatchProxy reports a replacement for this method, it runs through accessDispatchVoid
        // and the body is skipped; every method below opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13847, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13847, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up each
        // required view under the window's decor view.
        setContentView(R.layout.activity_group_record_work_project);
        ButterKnife.bind(this);
        initViews();
        // The first load runs before any filter is chosen, so the request carries no type,
        // startTime or endTime.
        requestRecords(true);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13848, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13848, null, Void.TYPE);
            return;
        }
        // Passes this as the title listener, so a title-bar click reaches onClick and then
        // onViewClicked, where left_view finishes the activity.
        mTitleView.setTitleWithLeftIcon("记工统计", R.drawable.ic_back_blank, this);
        tvKey1.setText("点工");
        tvKey2.setText("包工");
        mMyDateSelectView.setDateChangeListener(this);
    }

    /**
     * 更新饼图显示
     */
    private void updateChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13849, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13849, null, Void.TYPE);
            return;
        }
        // Reads the percent and label fields, so it only shows current data after computeTotals
        // has run; it always builds two slices, day first and night second.
        List<CustomMultiplePartPieChart.PieSlice> pieSlices = new ArrayList<>();
        pieSlices.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#FEE540"), dayPercent, "白班", dayText));
        pieSlices.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#04CF97"), nightPercent, "晚班", nightText));
        mMultiplePartPieChart.setData(pieSlices);
    }

    @Override
    public void onDateRangeChanged(long start, String startText, long end, String endText) {
        if (PatchProxy.isSupport(new Object[]{start, startText, end, endText}, this, changeQuickRedirect, false, 13850, new Class[]{long.class, String.class, long.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{start, startText, end, endText}, this, changeQuickRedirect, false, 13850, new Class[]{long.class, String.class, long.class, String.class}, Void.TYPE);
            return;
        }
        // Stores the new bounds and reloads at once; the text forms of the dates are not used
        // here.
        this.startTime = start;
        this.endTime = end;
        requestRecords(true);
    }

    /**
     * 选择类型
     */
    private void showTypeDialog(String selectedContent) {
        if (PatchProxy.isSupport(new Object[]{selectedContent}, this, changeQuickRedirect, false, 13851, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{selectedContent}, this, changeQuickRedirect, false, 13851, new Class[]{String.class}, Void.TYPE);
            return;
        }
        StandardBottomDialog2 bottomDialog = new StandardBottomDialog2(this, "项目类型", statusOptions, selectedContent, new StandardBottomDialog2.OnBottomButtonListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(boolean cancel, boolean confirm, String selectValue) {
                if (PatchProxy.isSupport(new Object[]{new Boolean(cancel), new Boolean(confirm), selectValue}, this, changeQuickRedirect, false, 13865, new Class[]{boolean.class, boolean.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Boolean(cancel), new Boolean(confirm), selectValue}, this, changeQuickRedirect, false, 13865, new Class[]{boolean.class, boolean.class, String.class}, Void.TYPE);
                    return;
                }
                // Only a confirmed choice changes anything; on cancel the label and type stay as
                // they were.
                if (confirm) {
                    tvSelect.setText(selectValue);
                    tvSelect.setText(selectValue);
                    // Label to code: 全部 gives 0, 在建 gives 30, and any other value falls through to
                    // 50.
                    if (statusOptions.get(0).equals(selectValue)) {
                        type = 0;
                    } else if (statusOptions.get(1).equals(selectValue)) {
                        type = 30;
                    } else {
                        type = 50;
                    }
                    requestRecords(true);
                }
            }
        });
        bottomDialog.show();
    }

    /**
     * 接口请求
     */
    private void requestRecords(final boolean isDiff) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isDiff)}, this, changeQuickRedirect, false, 13857, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isDiff)}, this, changeQuickRedirect, false, 13857, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // Each optional parameter is added only when it is non-zero, so a 0 in type, startTime or
        // endTime means no filter on that field.
        PostRequest request = OkGo.post(ApiUrls.salaryRecordStatisticsUrl).tag(this);
        if (type != 0) {
            request.params("type", type);
        }
        if (startTime != 0) {
            request.params("startTime", startTime);
        }
        if (endTime != 0) {
            request.params("endTime", endTime);
        }
        // isDiff is handed to the callback unchanged: onCreate, date changes and type changes pass
        // true, and onRestart passes false.
        request.execute(new CustomJsonCallBack<GroupRecordWorkProjectBean>(this, isDiff) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void handleBean(GroupRecordWorkProjectBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 13866, new Class[]{GroupRecordWorkProjectBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 13866, new Class[]{GroupRecordWorkProjectBean.class}, Void.TYPE);
                } else {
                    // Order matters: the adapter must hold the new rows and the totals must be
                    // computed before updateSummaryViews reads both.
                    updateAdapter(bean.getData());
                    computeTotals(bean.getData());
                    updateSummaryViews();
                }
            }

            @Override
            public void onDataReceived(GroupRecordWorkProjectBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 13868, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 13868, new Class[]{Object.class}, Void.TYPE);
                } else {
                    // Delegates to handleBean.
                    handleBean(bean);
                }
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13867, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13867, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // Shows the msg argument in a toast; the list and the summary keep their
                    // previous values.
                    GroupRecordWorkProjectActivity.this.showPromptToast(msg);
                }
            }
        });
    }

    /**
     * 计算前台显示数据
     */
    private void computeTotals(List<GroupRecordWorkProjectBean.DataBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13859, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13859, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // All four sums are kept in BigDecimal while adding and are turned into float or double
        // only at the end, for the percentages and the text.
        BigDecimal dayTotal = new BigDecimal("0");
        BigDecimal nightTotal = new BigDecimal("0");
        BigDecimal hoursSalary = new BigDecimal("0");
        BigDecimal workLoadSalary = new BigDecimal("0");
        for (GroupRecordWorkProjectBean.DataBean bean : data) {
            hoursSalary = CommonUtils.addDecimal(hoursSalary, new BigDecimal(bean.getHoursSalary()));
            workLoadSalary = CommonUtils.addDecimal(workLoadSalary, new BigDecimal(bean.getWorkLoadSalary()));
            dayTotal = CommonUtils.addDecimal(dayTotal, new BigDecimal(bean.getDayTime()));
            nightTotal = CommonUtils.addDecimal(nightTotal, new BigDecimal(bean.getNightTime()));
        }
        // Each share is that total divided by the day-plus-night sum, times 100; 6 and 2 hours
        // give 6 / 8 * 100 = 75 for day and 25 for night.
        float hoursTotal = dayTotal.floatValue() + nightTotal.floatValue();
        dayPercent = hoursTotal == 0 ? 0 : dayTotal.floatValue() / hoursTotal * 100;
        nightPercent = hoursTotal == 0 ? 0 : nightTotal.floatValue() / hoursTotal * 100;
        // The label is the hours from formatOneDecimal followed by the rounded day percent.
        dayText = CommonUtils.formatOneDecimal(dayTotal.doubleValue()) + "小时 " + CommonUtils.floatToIntRound(dayPercent) + "%";
        // The night percent in the label is 100 minus the rounded day figure rather than its own
        // rounding, so the two labels add up to 100 whenever any hours exist; if day shows 33,
        // night shows 67.
        nightText = CommonUtils.formatOneDecimal(nightTotal.doubleValue()) + "小时 " + (hoursTotal == 0 ? 0 : 100 - CommonUtils.floatToIntRound(dayPercent)) + "%";
        hoursSalaryText = CommonUtils.formatAmountWithUnit(hoursSalary.doubleValue());
        workLoadSalaryText = CommonUtils.formatAmountWithUnit(workLoadSalary.doubleValue());

    }

    private void updateAdapter(List<GroupRecordWorkProjectBean.DataBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13853, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13853, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The first response creates and wires the adapter and the list. Later responses reuse it
        // and swap its contents in place, so the RecyclerView keeps the same adapter and
        // listeners.
        if (adapter == null) {
            adapter = new GroupRecordWorkProjectAdapter(data);
            adapter.setOnItemClickListener(this);
            adapter.setOnItemChildClickListener(this);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.getData().clear();
            adapter.getData().addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13854, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13854, new Class[]{View.class}, Void.TYPE);
        } else {
            // Title-bar clicks come here and share onViewClicked with the tvSelect binding.
            onViewClicked(v);
        }
    }

    /**
     * 更新头部显示
     */
    private void updateSummaryViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13858, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13858, null, Void.TYPE);
            return;
        }
        // Must run after updateAdapter and computeTotals: it reads adapter, which the first
        // response creates, and the fields that computeTotals fills.
        updateChart();

        // The count is the adapter's row count after the refresh; three rows show 项目（3）.
        tvProjectNum.setText(MessageFormat.format("项目（{0}）", adapter.getData().size()));

        tvValue1.setText(hoursSalaryText);
        tvValue2.setText(workLoadSalaryText);
    }

    @Override
    protected void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13856, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13856, null, Void.TYPE);
            return;
        }
        super.onRestart();
        // Reloads with the current filters each time the activity returns after being stopped,
        // such as coming back from the screens the row clicks open. This is the only call that
        // passes false.
        requestRecords(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13855, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13855, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Uses the adapter field, not the parameter of the same name, and passes the row's teamId
        // as the teamId extra.
        int teamId = this.adapter.getItem(position).getTeamId();
        Intent intent = new Intent(this, GroupRecordWorkProjectStatisticsActivity.class);
        intent.putExtra("teamId", teamId);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13860, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13860, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A click on any child view the adapter registers opens AddRecordWorkActivity for that
        // row's teamId.
        Intent intent = new Intent(this, AddRecordWorkActivity.class);
        intent.putExtra("teamId", this.adapter.getItem(position).getTeamId());
        startActivity(intent);
    }

    /**
     * Reached both from the ButterKnife binding for tvSelect and from onClick for the title bar;
     * ids that are not listed are ignored.
     */
    @OnClick(R.id.tvSelect)
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13852, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13852, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.tvSelect:
                // Passes the label currently shown in tvSelect to the dialog.
                showTypeDialog(tvSelect.getText().toString());
                break;
        }
    }
}
