/*
 * Binds one salary record per row of a BaseQuickAdapter list, using the
 * item_group_record_work_detail layout. For each row the library calls convert, which casts the
 * item to a SalaryRecordsBean and passes it to bindSalaryRecord. bindSalaryRecord formats
 * the date, shift hours and money amounts through CommonUtils and writes them into the row's text
 * views. Both methods first ask PatchProxy whether the shared static changeQuickRedirect handles
 * them, and if it does, they skip their own body.
 */
package com.valsario.jianyitong.adapter.group;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.group.GroupRecordWorkDetailBean;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class GroupRecordWorkDetailAdapter extends BaseQuickAdapter<GroupRecordWorkDetailBean.DataBean.SalaryRecordsBean, BaseViewHolder> {
    /**
     * Element types are not checked here; every element must be a
     * SalaryRecordsBean, or convert throws ClassCastException when that row is bound.
     */
    public GroupRecordWorkDetailAdapter(@Nullable List data) {
        super(R.layout.item_group_record_work_detail, data);
    }

    /**
     * Every PatchProxy check in this class reads this static field, so it is shared by all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    protected void bindSalaryRecord(BaseViewHolder helper, GroupRecordWorkDetailBean.DataBean.SalaryRecordsBean item) {
        // When a redirect handles this method, the call is forwarded with the same arguments and
        // the method returns before touching the row.
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 918,
                new Class[]{BaseViewHolder.class, GroupRecordWorkDetailBean.DataBean.SalaryRecordsBean.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 918,
                    new Class[]{BaseViewHolder.class, GroupRecordWorkDetailBean.DataBean.SalaryRecordsBean.class},
                    void.class);
            return;
        }
        //  日期管理 标准化格式
        String formatDateIso = CommonUtils.formatDateIso(item.getSalaryDate());
        // The weekday is worked out from the normalized date string, not the raw salary date, so
        // the date and weekday shown together come from the same value.
        String weekName = CommonUtils.getWeekdayName(formatDateIso);
        // 日工资金额格式化
        String formatAmountWithUnit = CommonUtils.formatAmountWithUnit(item.getDailyTotalSalary());
        // The quantity cell joins number and unit name with no separator, so a num of 3 and a unit
        // name "m" shows as "3m".
        helper.setText(R.id.date, formatDateIso+"/"+weekName)//日期
                .setText(R.id.whiteDayValue,  CommonUtils.formatHours(item.getDayShift()))//白班
                .setText(R.id.nightDayValue, CommonUtils.formatHours(item.getNightShift()))//夜班
                .setText(R.id.unitPriceValue, CommonUtils.formatAmountWithUnit(item.getSalary()))//员工单价 / 基础数量
                .setText(R.id.countValue,item.getNum()+item.getUnitName())//数量
                .setText(R.id.totalValue, formatAmountWithUnit);
        // The hourly wage and workload wage go through formatAmountWithUnit, the same as the unit
        // price and daily total above.
        helper
                .setText(R.id.dianWorkValue, CommonUtils.formatAmountWithUnit(item.getHourSalary())) // 点工 / 员工小时工资
                .setText(R.id.baoWorkValue,  CommonUtils.formatAmountWithUnit(item.getWorkloadSalary()));//包工 / 员工基础量工资
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupRecordWorkDetailBean.DataBean.SalaryRecordsBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 919,
                new Class[]{BaseViewHolder.class, Object.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 919,
                    new Class[]{BaseViewHolder.class, Object.class}, void.class);
            return;
        }
        bindSalaryRecord(helper, item);
    }
}
