/*
 * Binds project summary rows in the item_group_record_work_statistics layout: the project name,
 * day and night hours, and hourly and workload wages. convert casts each item to a
 * GroupRecordWorkProjectBean.DataBean and hands it to bindProject. Both methods first let a
 * PatchProxy redirect on the static changeQuickRedirect take over the call. bindProject also
 * registers the record-work button as a child click target, so the screen that owns the adapter
 * learns of taps through the adapter's child-click listener.
 */
package com.valsario.jianyitong.adapter.group;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.group.GroupRecordWorkProjectBean;
import com.valsario.jianyitong.util.CommonUtils;

import java.math.BigDecimal;
import java.util.List;

public class GroupRecordWorkProjectAdapter extends BaseQuickAdapter<GroupRecordWorkProjectBean.DataBean, BaseViewHolder> {
    public GroupRecordWorkProjectAdapter(@Nullable List data) {
        super(R.layout.item_group_record_work_statistics, data);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    protected void bindProject(BaseViewHolder helper, GroupRecordWorkProjectBean.DataBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 920,
                new Class[]{BaseViewHolder.class, GroupRecordWorkProjectBean.DataBean.class}, void.class)) {
            // When the redirect supports this method, it receives the holder and item and the
            // normal binding is skipped entirely.
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 920,
                    new Class[]{BaseViewHolder.class, GroupRecordWorkProjectBean.DataBean.class}, void.class);
            return;
        }
        helper.setText(R.id.tvProjectName, item.getProjectName())//名称
                .setText(R.id.tvDayShiftValue, CommonUtils.formatHours(item.getDayTime()))//白班
                .setText(R.id.tvDianWorkersValue, CommonUtils.formatHours(item.getNightTime()))//夜班
                .setText(R.id.tvNightShiftValue,  CommonUtils.formatAmountWithUnit(new BigDecimal(item.getHoursSalary()).doubleValue()))//点工
                .setText(R.id.tvBaoWorkValue,  CommonUtils.formatAmountWithUnit(new BigDecimal(item.getWorkLoadSalary()).doubleValue()))//包工
                .addOnClickListener(R.id.tvRecordWork2);// 记工按钮点击事件
    }



    @Override
    protected void convert(BaseViewHolder helper, GroupRecordWorkProjectBean.DataBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 921,
                new Class[]{BaseViewHolder.class, Object.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 921,
                    new Class[]{BaseViewHolder.class, Object.class}, void.class);
            return;
        }
        bindProject(helper, item);
    }
}
