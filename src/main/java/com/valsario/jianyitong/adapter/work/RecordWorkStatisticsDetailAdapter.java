/*
 * Fills one row per daily salary record in the attendance detail list, and convert hands each
 * record to bindSalaryRecord. The record's date is formatted once, and the formatted string, not
 * the raw value, is passed to the weekday lookup. The row shows the date with its weekday, day and
 * night hours, the day's total pay, hourly and workload pay, the unit price and the workload
 * quantity.
 */
package com.valsario.jianyitong.adapter.work;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.worker.WorkerRecodeStatisticDetailBean;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class RecordWorkStatisticsDetailAdapter extends BaseQuickAdapter<WorkerRecodeStatisticDetailBean.DataBean.SalaryRecordsBean, BaseViewHolder> {

    public RecordWorkStatisticsDetailAdapter(@Nullable List data) {
        super(R.layout.item_personal_record_work_statistics_detail, data);
    }

    /**
     * 绑定数据
     */
    protected void bindSalaryRecord(BaseViewHolder helper, WorkerRecodeStatisticDetailBean.DataBean.SalaryRecordsBean item) {
        // The weekday lookup below parses this formatted string, so the two helpers must agree on
        // the date format.
        String date = CommonUtils.formatDateIso(item.getSalaryDate());

        //绑定日期,以及星期
        String week = CommonUtils.getWeekdayName(date);
        // The label joins the date and the weekday name with a slash, for example the formatted
        // date followed by "/" and the weekday.
        helper.setText(R.id.tvDate, date + "/" + week)
                //白班时长
                .setText(R.id.tvDayShiftValue, CommonUtils.formatHours(item.getDayShift()))
                //晚班时长
                .setText(R.id.tvNightShiftValue, CommonUtils.formatHours(item.getNightShift()))
                //当日考勤收入
                .setText(R.id.tvSalary, CommonUtils.formatAmountWithUnit(item.getDailyTotalSalary()));
        //点工工资
        helper.setText(R.id.tvDianWorkersValue, CommonUtils.formatAmountWithUnit(item.getHourSalary()))
                // 包工工资
                .setText(R.id.tvBaoWorkValue,  CommonUtils.formatAmountWithUnit(item.getWorkloadSalary()))
                //当前单价
                .setText(R.id.tvUnitPriceValue, CommonUtils.formatAmountWithUnit(item.getSalary()))
                //工作量
                .setText(R.id.tvCountValue, item.getNum()  +item.getUnitName());


    }


    @Override
    protected void convert(BaseViewHolder helper, WorkerRecodeStatisticDetailBean.DataBean.SalaryRecordsBean item) {
        bindSalaryRecord(helper, item);
    }
}
