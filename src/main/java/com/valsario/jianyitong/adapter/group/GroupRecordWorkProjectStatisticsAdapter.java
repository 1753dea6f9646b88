/*
 * Renders per-person work statistics in the item_person_work_duration layout: avatar, name, work
 * type, day and night hours, and workload and hourly wages. convert casts each item to a
 * SalaryRecordCountsBean and calls bindPersonStatistics. That method first writes the four fixed
 * captions through bindShiftLabels, then fills in the person's values and loads the avatar. As in
 * the other methods, a PatchProxy redirect on the shared static changeQuickRedirect can replace
 * any of the three bodies.
 */
package com.valsario.jianyitong.adapter.group;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.group.GroupRecordWorkProjectStatisticsBean;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.Arrays;
import java.util.List;

public class GroupRecordWorkProjectStatisticsAdapter extends BaseQuickAdapter<GroupRecordWorkProjectStatisticsBean.DataBean.SalaryRecordCountsBean, BaseViewHolder> {
    public GroupRecordWorkProjectStatisticsAdapter(@Nullable List data) {
        super(R.layout.item_person_work_duration, data);
    }

    /**
     * Static, so a redirect installed here applies to every instance of this adapter.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 统计项标签
     */
    private List<String> workTypeLabels = Arrays.asList("白班","晚班","包工","点工");

    private void bindShiftLabels(BaseViewHolder helper){
        if (PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, 923,
                new Class[]{BaseViewHolder.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper}, this, changeQuickRedirect, false, 923,
                    new Class[]{BaseViewHolder.class}, void.class);
            return;
        }
        // Captions are written again on every bind, because row views are recycled. Index 2 goes
        // to workLengthKey and index 3 to dayLengthKey, which pairs them with the workload and
        // hourly wage values set in bindPersonStatistics.
        helper.setText(R.id.mWdShiftKey, workTypeLabels.get(0))//白班晚班类型
                .setText(R.id.mNdShiftKey, workTypeLabels.get(1))
                .setText(R.id.workLengthKey, workTypeLabels.get(2))
                .setText(R.id.dayLengthKey, workTypeLabels.get(3));
    }

    protected void bindPersonStatistics(BaseViewHolder helper, GroupRecordWorkProjectStatisticsBean.DataBean.SalaryRecordCountsBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 922,
                new Class[]{BaseViewHolder.class,
                GroupRecordWorkProjectStatisticsBean.DataBean.SalaryRecordCountsBean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 922,
                    new Class[]{BaseViewHolder.class,
                    GroupRecordWorkProjectStatisticsBean.DataBean.SalaryRecordCountsBean.class}, void.class);
            return;
        }
        // Labels are written before values; both go into the same recycled holder, so every view
        // is overwritten on each bind.
        bindShiftLabels(helper);
        helper.setText(R.id.name, item.getUserName())//名称
                .setText(R.id.mWorkType, item.getWorkTypeName())//工种 - 明细
                .setText(R.id.mWdShiftValue, CommonUtils.formatHours(item.getDayTime()))//白班 数量
                .setText(R.id.mNdShiftValue,  CommonUtils.formatHours(item.getNightTime()))//夜班 数量
                .setText(R.id.workLengthValue,  CommonUtils.formatAmountWithUnit(item.getWorkLoadSalary()))//包工
                .setText(R.id.dayLengthValue, CommonUtils.formatAmountWithUnit(item.getHoursSalary()))//点工
        ;
        // getView returns a general view type here, so it is cast; the icon id in the layout must
        // be an ImageView, or this throws ClassCastException.
        ImageView icon = (ImageView) helper.getView(R.id.icon);
        // 头像
        GlideImageLoader.loadRoundedWithPlaceholder(mContext, icon,4, item.getCollectImg(), R.drawable.ic_labour_default_person, R.drawable.ic_labour_default_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupRecordWorkProjectStatisticsBean.DataBean.SalaryRecordCountsBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 924,
                new Class[]{BaseViewHolder.class, Object.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 924,
                    new Class[]{BaseViewHolder.class, Object.class}, void.class);
            return;
        }
        bindPersonStatistics(helper, item);
    }
}
