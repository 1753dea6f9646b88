/*
 * Shows a worker's attendance statistics per project: day-shift hours, night-shift hours, their
 * total and the number of attendance days, with the salary view hidden. Each bind sets both the
 * fixed header labels and the values, and formats hours through CommonUtils.formatHours.
 */
package com.valsario.jianyitong.adapter.work;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.worker.PersonalClockingStatisticBean;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.Arrays;
import java.util.List;

public class PersonalClockingAdapter extends BaseQuickAdapter<PersonalClockingStatisticBean.DataBean, BaseViewHolder> {

    /**
     * Labels in the order bindHeaderLabels assigns them: day shift, night shift, total duration
     * and attendance days.
     */
    private List<String> headerLabels = Arrays.asList("白班", "晚班", "总时长", "出勤天数");

    public PersonalClockingAdapter(@Nullable List data) {
        super(R.layout.item_personal_record_work_statistics, data);
    }

    private void bindHeaderLabels(BaseViewHolder helper) {

        helper.setText(R.id.tvDayShiftKey, headerLabels.get(0))
                .setText(R.id.tvNightShiftKey, headerLabels.get(1))
                .setText(R.id.tvDianWorkersKey, headerLabels.get(2))
                .setText(R.id.tvBaoWorkKey, headerLabels.get(3));
    }

    protected void bindStatistic(BaseViewHolder helper, PersonalClockingStatisticBean.DataBean item) {
        // In this library setGone(id, false) hides the view, so salary is never shown in this
        // list.
        helper.setGone(R.id.tvSalary, false);
        bindHeaderLabels(helper);

        double wd = item.getDayTime();
        double nd = item.getNightTime();

        helper.setText(R.id.tvProjectName, item.getProjectName())
                .setText(R.id.tvDayShiftValue, CommonUtils.formatHours(wd))
                .setText(R.id.tvNightShiftValue, CommonUtils.formatHours(nd))
                .setText(R.id.tvDianWorkersValue, CommonUtils.formatHours(wd + nd))
                .setText(R.id.tvBaoWorkValue, item.getAttendanceCount() + "天");

    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalClockingStatisticBean.DataBean item) {
        bindStatistic(helper, item);

    }
}
