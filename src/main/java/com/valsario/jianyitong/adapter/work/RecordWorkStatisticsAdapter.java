/*
 * Fills one list row per project from the project attendance statistics. The adapter uses one
 * fixed row layout, and for each DataBean convert hands the row to bindStatistics. That method
 * first writes the four shift captions and then the project's name, pay and hours. The headline
 * pay is the sum of the hourly-pay and workload-pay amounts, and each of those parts is also shown
 * on its own.
 */
package com.valsario.jianyitong.adapter.work;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.worker.WorkerRecodeStatisticBean;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 考勤记录，按项目统计适配器
 */
public class RecordWorkStatisticsAdapter extends BaseQuickAdapter<WorkerRecodeStatisticBean.DataBean, BaseViewHolder> {
    /**
     * Captions are read by index in bindShiftLabels (0 day shift, 1 night shift, 2 hourly work, 3
     * contract work), so reordering this list swaps the captions shown.
     */
    private List<String> shiftLabels = Arrays.asList("白班", "晚班", "点工", "包工");

    public RecordWorkStatisticsAdapter(@Nullable List data) {
        super(R.layout.item_personal_record_work_statistics, data);
    }

    /**
     * 绑定班次文字
     */
    private void bindShiftLabels(BaseViewHolder holder) {
        // The captions are rewritten on every bind because recycled rows may carry stale text.
        holder.setText(R.id.tvDayShiftKey, shiftLabels.get(0))
                .setText(R.id.tvNightShiftKey, shiftLabels.get(1))
                .setText(R.id.tvDianWorkersKey, shiftLabels.get(2))
                .setText(R.id.tvBaoWorkKey, shiftLabels.get(3));
    }

    /**
     * 绑定数据
     */
    protected void bindStatistics(BaseViewHolder holder, WorkerRecodeStatisticBean.DataBean item) {
        bindShiftLabels(holder);
        // For example, an hours salary of 300 and a workload salary of 450 give 750, which is
        // formatted with its unit for tvSalary.
        double totalSalary = item.getHoursSalary() + item.getWorkLoadSalary();
        holder.setText(R.id.tvProjectName, item.getProjectName())
                .setText(R.id.tvSalary, CommonUtils.formatAmountWithUnit(totalSalary))
                .setText(R.id.tvDayShiftValue, CommonUtils.formatHours(item.getDayTime()))
                .setText(R.id.tvNightShiftValue, CommonUtils.formatHours(item.getNightTime()))
                .setText(R.id.tvDianWorkersValue, CommonUtils.formatAmountWithUnit(item.getHoursSalary()))
                .setText(R.id.tvBaoWorkValue,  CommonUtils.formatAmountWithUnit(item.getWorkLoadSalary()));
    }


    @Override
    protected void convert(BaseViewHolder helper, WorkerRecodeStatisticBean.DataBean item) {
        // The list library calls this for each visible row; all binding lives in bindStatistics.
        bindStatistics(helper, item);
    }
}
