/*
 * Lists one worker per AttendanceCountsBean with photo, name, work type, day and night hours,
 * their sum, and a day count. convert casts the item and calls bindItem. bindItem writes the fixed
 * key labels from the labels list through bindKeyLabels, loads the photo, then writes the values.
 * The label texts live in one field shared by every row.
 */
package com.valsario.jianyitong.adapter.group;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.group.AttendaceRecordStatisticBean;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.Arrays;
import java.util.List;

/**
 * @Description: 考勤记录统计的项目人力信息列表
 */
public class AttendanceRecordStatisticsAdapter extends BaseQuickAdapter<AttendaceRecordStatisticBean.DataBean.AttendanceCountsBean, BaseViewHolder> {
public static ChangeQuickRedirect changeQuickRedirect;
/**
 * The list has a fixed size from Arrays.asList, and bindKeyLabels reads indexes 0 to 3, so it must
 * keep at least four entries in that order.
 */
private List<String> labels = Arrays.asList("白班", "晚班", "时长", "天数");

public AttendanceRecordStatisticsAdapter(@Nullable List data) {
    super(R.layout.item_person_work_duration, data);
}

protected void bindItem(BaseViewHolder holder, AttendaceRecordStatisticBean.DataBean.AttendanceCountsBean item) {
    // When PatchProxy returns true, the replacement runs and no view of this row is touched here.
    if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 912, new Class[]{BaseViewHolder.class, AttendaceRecordStatisticBean.DataBean.AttendanceCountsBean.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 912, new Class[]{BaseViewHolder.class, AttendaceRecordStatisticBean.DataBean.AttendanceCountsBean.class}, Void.TYPE);
        return;
    }
    bindKeyLabels(holder);

    // The default person drawable is used both while loading and on failure, so a missing or
    // broken getCollectImg always leaves that image in place. getUserInfo must be non-null here
    // and below.
    GlideImageLoader.loadWithPlaceholderAndError(mContext, (ImageView) holder.getView(R.id.icon), item.getUserInfo().getCollectImg(), R.drawable.ic_labour_default_person, R.drawable.ic_labour_default_person);
    holder.setText(R.id.name, item.getUserInfo().getRealName())
            .setText(R.id.mWorkType, item.getUserInfo().getWorkTypeName())
            .setText(R.id.mWdShiftValue, CommonUtils.formatHours(item.getDayTime()))
            .setText(R.id.mNdShiftValue, CommonUtils.formatHours(item.getNightTime()))
            .setText(R.id.workLengthValue, CommonUtils.formatHours(item.getDayTime() + item.getNightTime()))
            .setText(R.id.dayLengthValue, item.getAttendanceCount() + "天");
}

@Override
protected void convert(BaseViewHolder helper, AttendaceRecordStatisticBean.DataBean.AttendanceCountsBean item) {
    if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 914, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 914, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        return;
    }
    bindItem(helper, item);
}

private void bindKeyLabels(BaseViewHolder holder) {
    // A replacement found through changeQuickRedirect sets the labels instead.
    if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 913, new Class[]{BaseViewHolder.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{holder}, this, changeQuickRedirect, false, 913, new Class[]{BaseViewHolder.class}, Void.TYPE);
        return;
    }
    // The order of labels must match these views: 0 is day shift, 1 is night shift, 2 is length
    // and 3 is days.
    holder.setText(R.id.mWdShiftKey, labels.get(0))
            .setText(R.id.mNdShiftKey, labels.get(1))
            .setText(R.id.workLengthKey, labels.get(2))
            .setText(R.id.dayLengthKey, labels.get(3));
}

}
