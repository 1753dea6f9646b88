/*
 * Binds one attendance record per list row, showing its total time and an in and out time taken
 * from its recognition list. The recognition list decides the layout: an empty list shows "无" for
 * both, one entry fills in or out by its direction, and two entries are read as in then out.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.AppAttendanceModel;
import com.valsario.jianyitong.util.FormatUtils;

import java.util.List;

public class AlldayAttendanceDetailsAdapter extends BaseQuickAdapter {

    public AlldayAttendanceDetailsAdapter(Context context,List<AppAttendanceModel.DataBean.AttendanceRecordsBean.ListRecordsBean> data) {
        super(R.layout.dialog_allday_attendance_details_listitem,data);
        // The context is stored in the inherited mContext field.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The list is raw, so every item must be a ListRecordsBean or this cast throws.
        bindRecord(holder, (AppAttendanceModel.DataBean.AttendanceRecordsBean.ListRecordsBean) item);
    }


    protected void bindRecord(BaseViewHolder holder,AppAttendanceModel.DataBean.AttendanceRecordsBean.ListRecordsBean item){
        holder.setGone(R.id.totlal_time,true);
        holder.setText(R.id.totlal_time,item.getAttendanceRecordsTime());
        if(item.getUserRecognitionDataList().size() != 0){
            if(item.getUserRecognitionDataList().size() == 1){
                holder.setGone(R.id.tv_nextday,false);
                // Direction 1 is treated as an entry; any other value fills the out time instead.
                if(item.getUserRecognitionDataList().get(0).getRecognitionDirection() == 1){
                    holder.setText(R.id.inTimeTv,FormatUtils.reformatDate(item.getUserRecognitionDataList().get(0).getDeviceTime(),"yyyy-MM-dd HH:mm:ss","HH:mm:ss"));
                    holder.setText(R.id.outTime,"无");
                }else {
                    holder.setText(R.id.inTimeTv,"无");
                    holder.setText(R.id.outTime,FormatUtils.reformatDate(item.getUserRecognitionDataList().get(0).getDeviceTime(),"yyyy-MM-dd HH:mm:ss","HH:mm:ss"));
                }

            }else if(item.getUserRecognitionDataList().size() == 2){
                // Compares only the yyyy-MM-dd parts of the two device times, so the next-day
                // label's visibility depends on whether the exit fell on a different date from the
                // entry.
                if(FormatUtils.reformatDate(item.getUserRecognitionDataList().get(0).getDeviceTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd").equals(FormatUtils.reformatDate(item.getUserRecognitionDataList().get(1).getDeviceTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")))
                {
                    holder.setGone(R.id.tv_nextday,false);
                }else {
                    holder.setGone(R.id.tv_nextday,true);
                }
                // Device times must be in yyyy-MM-dd HH:mm:ss form; only the HH:mm:ss part is
                // shown. A list longer than two sets neither time here.
                holder.setText(R.id.inTimeTv,FormatUtils.reformatDate(item.getUserRecognitionDataList().get(0).getDeviceTime(),"yyyy-MM-dd HH:mm:ss","HH:mm:ss"));
                holder.setText(R.id.outTime,FormatUtils.reformatDate(item.getUserRecognitionDataList().get(1).getDeviceTime(),"yyyy-MM-dd HH:mm:ss","HH:mm:ss"));
            }
        }else {
            holder.setGone(R.id.tv_nextday,false);
            holder.setText(R.id.outTime,"无");
            holder.setText(R.id.inTimeTv,"无");
        }

    }

}
