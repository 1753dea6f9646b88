/*
 * Renders one attendance segment per row: the device time, a nested list of clock-in and clock-out
 * records, and five duration figures. Each outer bind that has records creates a fresh
 * AttendanceDetailsListAdapter for the inner RecyclerView. The inner rows show the times cut down
 * to hours, minutes and seconds. Empty or missing values show as 无 instead of a number.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.AttendanceModel;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.ListUtils;

import java.util.List;

public class SegmentedAttendanceDetailsAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Points to the inner adapter of the most recently bound row, while each row's RecyclerView
     * keeps its own instance.
     */
    private AttendanceDetailsListAdapter detailsAdapter;

    public SegmentedAttendanceDetailsAdapter(Context context, List<AttendanceModel.DataBean.UserAttendanceDetailsBean> array) {
        super(R.layout.dialog_attendance_detailslist_listitem, array);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object object) {
        AttendanceModel.DataBean.UserAttendanceDetailsBean item = (AttendanceModel.DataBean.UserAttendanceDetailsBean) object;
        bindDetails(helper, item);
    }

    protected void bindDetails(BaseViewHolder holder, AttendanceModel.DataBean.UserAttendanceDetailsBean item) {
        holder.setText(R.id.totlal_time, item.getDeviceTime());

        RecyclerView rv_recording_list = holder.getView(R.id.rv_recording_list);
        // Visibility is set on every bind, in both directions, because a recycled row may have
        // been hidden for an earlier item that had no records.
        rv_recording_list.setVisibility(ListUtils.isEmpty(item.getUserAttendanceManagementList()) ? View.GONE : View.VISIBLE);
        if (!ListUtils.isEmpty(item.getUserAttendanceManagementList())) {
            LinearLayoutManager layoutParams = new LinearLayoutManager(context);
            // Auto-measure and disabled nested scrolling let the inner list take its full content
            // height inside the outer row instead of scrolling on its own.
            layoutParams.setAutoMeasureEnabled(true);
            layoutParams.setOrientation(OrientationHelper.VERTICAL);
            rv_recording_list.setNestedScrollingEnabled(false);
            rv_recording_list.setLayoutManager(layoutParams);
            detailsAdapter = new AttendanceDetailsListAdapter(item.getUserAttendanceManagementList());
            rv_recording_list.setAdapter(detailsAdapter);
        }

        // Each duration shows 无 when it is empty or exactly "0", and otherwise the value followed
        // by 小时. For example, "8" becomes 8小时, while "0.0" is not equal to "0" and shows as 0.0小时.
        holder.setText(R.id.normalWorkDuration, (TextUtils.isEmpty(item.getNormalWorkDuration()) || item.getNormalWorkDuration().equals("0")) ? "无" : item.getNormalWorkDuration() + "小时")
                .setText(R.id.extraWorkDuration, (TextUtils.isEmpty(item.getExtraWorkDuration()) || item.getExtraWorkDuration().equals("0")) ? "无" : item.getExtraWorkDuration() + "小时")
                .setText(R.id.arriveLateDuration, (TextUtils.isEmpty(item.getArriveLateDuration()) || item.getArriveLateDuration().equals("0")) ? "无" : item.getArriveLateDuration() + "小时")
                .setText(R.id.leaveEarlyDuration, (TextUtils.isEmpty(item.getLeaveEarlyDuration()) || item.getLeaveEarlyDuration().equals("0")) ? "无" : item.getLeaveEarlyDuration() + "小时")
                .setText(R.id.neglectDuration, (TextUtils.isEmpty(item.getAbsentDuration()) || item.getAbsentDuration().equals("0")) ? "无" : item.getAbsentDuration() + "小时");
    }

    /**
     * Inner adapter for one segment's punch records, built for each outer row from that row's
     * list.
     */
    public class AttendanceDetailsListAdapter extends BaseQuickAdapter {
        public AttendanceDetailsListAdapter(List<AttendanceModel.UserAttendanceManagementList> array) {
            super(R.layout.dialog_attendance_details_listitem, array);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object object) {
            AttendanceModel.UserAttendanceManagementList item = (AttendanceModel.UserAttendanceManagementList) object;
            bindRecord(helper, item);
        }

        protected void bindRecord(BaseViewHolder holder, AttendanceModel.UserAttendanceManagementList item) {
            // A missing in-time shows 无. Otherwise a value in yyyy-MM-dd HH:mm:ss form keeps only
            // its HH:mm:ss part for display.
            String inTime = TextUtils.isEmpty(item.getInTime()) ? "无" : FormatUtils.reformatDate(item.getInTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
            holder.setText(R.id.inTimeTv, inTime);

            String outTime = TextUtils.isEmpty(item.getOutTime()) ? "无" : FormatUtils.reformatDate(item.getOutTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
            // The next-day marker can only be shown when both times are present, and is hidden
            // otherwise; the out-time text is set afterwards in either case.
            if (!TextUtils.isEmpty(item.getInTime()) && !TextUtils.isEmpty(item.getOutTime())) {
                boolean isDay = FormatUtils.reformatDate(item.getInTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd").equals(FormatUtils.reformatDate(item.getOutTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                holder.setGone(R.id.tv_nextday, !isDay);
            } else {
                holder.setGone(R.id.tv_nextday, false);
            }
            holder.setText(R.id.outTime, outTime);
        }
    }
}
