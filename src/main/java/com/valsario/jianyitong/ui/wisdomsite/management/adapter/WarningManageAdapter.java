/*
 * Lists device alarms, showing the equipment name colored by alarm type band, the alarm content,
 * and the device time split into a date part and a time part. convert casts each item to
 * AlarmListBean.DataList and passes it to bindAlarm, which does all the binding.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.AlarmListBean;

import java.util.List;

public class WarningManageAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to resolve the name colors from resources.
     */
    private Context context;

    public WarningManageAdapter(Context mainActivity, List<AlarmListBean.DataList> reqData) {
        super(R.layout.activity_warning_manage_listitem, reqData);
        context = mainActivity;
    }

    protected void bindAlarm(BaseViewHolder holder, AlarmListBean.DataList dataBean) {
        if (PatchProxy.isSupport(new Object[]{holder, dataBean}, this, changeQuickRedirect, false, 18030, new Class[]{BaseViewHolder.class, AlarmListBean.DataList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, dataBean}, this, changeQuickRedirect, false, 18030, new Class[]{BaseViewHolder.class, AlarmListBean.DataList.class}, Void.TYPE);
            return;
        }
        holder.setText(R.id.equipmentName, dataBean.getEquipmentName());

        // 按告警类型区分设备名称的颜色
        if (dataBean.getAlarmType() >= 41 && dataBean.getAlarmType() <= 42) {
            holder.setTextColor(R.id.equipmentName, context.getResources().getColor(R.color.blue_953));
        } else if (dataBean.getAlarmType() >= 20 && dataBean.getAlarmType() < 30) {
            // The branches are tested in order: 41 to 42, then 20 to 29, then anything below 20,
            // including negatives. Every other value, for example 30 or 43, falls to the orange
            // color.
            holder.setTextColor(R.id.equipmentName, context.getResources().getColor(R.color.blue_951));
        } else if (dataBean.getAlarmType() < 20) {
            holder.setTextColor(R.id.equipmentName, context.getResources().getColor(R.color.rad_102));
        } else {
            holder.setTextColor(R.id.equipmentName, context.getResources().getColor(R.color.orange_302));
        }
        holder.setText(R.id.alarmContent, dataBean.getAlarmContent());
        // With no device time the two time fields are cleared, so they do not keep whatever the
        // recycled row last showed.
        if (TextUtils.isEmpty(dataBean.getDeviceTime())) {
            holder.setText(R.id.datetime1, "");
            holder.setText(R.id.datetime2, "");
            return;
        }
        // The string is split at its first space, and the second part keeps that space; for
        // example "day 10:30" gives "day" and " 10:30".
        holder.setText(R.id.datetime1, dataBean.getDeviceTime().substring(0, dataBean.getDeviceTime().indexOf(" ")));
        holder.setText(R.id.datetime2, dataBean.getDeviceTime().substring(dataBean.getDeviceTime().indexOf(" ")));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 18031, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 18031, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        bindAlarm(baseViewHolder, (AlarmListBean.DataList) item);
    }
}
