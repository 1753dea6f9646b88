/*
 * Shows one card per AttendanceRecordProjectListBean.DataBean with project and team names, day,
 * night and total hours, and a head count. convert casts each item and calls bindItem. bindItem
 * first writes the four fixed key labels through bindKeyLabels and then writes the values beside
 * them.
 */
package com.valsario.jianyitong.adapter.group;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.group.AttendanceRecordProjectListBean;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

/**
 * 考勤记录列表适配器
 */
public class AttendanceRecordAdapter extends BaseQuickAdapter<AttendanceRecordProjectListBean.DataBean, BaseViewHolder> {
public static ChangeQuickRedirect changeQuickRedirect;

/**
 * The List is not checked; convert later casts each element to
 * AttendanceRecordProjectListBean.DataBean.
 */
public AttendanceRecordAdapter(@Nullable List data) {
    super(R.layout.item_personal_record_work_statistics, data);
}

// 设置标签
private void bindKeyLabels(BaseViewHolder holder) {
    // If PatchProxy finds a replacement, it handles the labels instead.
    if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 910, new Class[]{BaseViewHolder.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{holder}, this, changeQuickRedirect, false, 910, new Class[]{BaseViewHolder.class}, Void.TYPE);
        return;
    }
    // The labels are the same for every row and are rewritten on each bind, so the layout's own
    // text for these views is always replaced.
    holder.setText(R.id.tvDayShiftKey, "白班")
            .setText(R.id.tvNightShiftKey, "晚班")
            .setText(R.id.tvDianWorkersKey, "出勤时长")
            .setText(R.id.tvBaoWorkKey, "出勤人数");
}

protected void bindItem(BaseViewHolder holder, AttendanceRecordProjectListBean.DataBean project) {
    // When this is dispatched elsewhere, neither the labels nor the values are set here.
    if (PatchProxy.isSupport(new Object[]{holder, project}, this, changeQuickRedirect, false, 909, new Class[]{BaseViewHolder.class, AttendanceRecordProjectListBean.DataBean.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{holder, project}, this, changeQuickRedirect, false, 909, new Class[]{BaseViewHolder.class, AttendanceRecordProjectListBean.DataBean.class}, Void.TYPE);
        return;
    }
    bindKeyLabels(holder);
    // tvSalary shows the team name. Each hour value goes through CommonUtils.formatHours, and the
    // count is joined with "人" so setText receives text, e.g. 12 becomes "12人".
    holder.setText(R.id.tvProjectName, project.getProjectName())
            .setText(R.id.tvSalary, project.getTeamName())
            .setText(R.id.tvDayShiftValue, CommonUtils.formatHours(project.getDayTime()))
            .setText(R.id.tvNightShiftValue, CommonUtils.formatHours(project.getNightTime()))
            .setText(R.id.tvDianWorkersValue, CommonUtils.formatHours(project.getTimeCount()))
            .setText(R.id.tvBaoWorkValue, project.getUserCount() + "人");
}

@Override
protected void convert(BaseViewHolder helper, AttendanceRecordProjectListBean.DataBean item) {
    if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 911, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 911, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        return;
    }
    bindItem(helper, item);
}
}
