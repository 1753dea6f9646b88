/*
 * Shows draft supervision log entries in a RecyclerView, one row per entry with project name,
 * formatted date and weekday text. setData replaces the whole list and refreshes it.
 * onCreateViewHolder inflates a row, and ViewHolder caches its text views. onBindViewHolder then
 * fills those views from the entry at that position. Tapping a row opens AddSupervisorActivity
 * with that entry's supervisionLogId and formatted date as extras, started from the Context passed
 * to the constructor.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.OverViewDataBean;
import com.valsario.jianyitong.ui.log.supervision.AddSupervisorActivity;
import com.valsario.jianyitong.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class LogDraftAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and to start the activity on tap; the click handler adds no
     * FLAG_ACTIVITY_NEW_TASK, so this is expected to be an Activity context.
     */
    private Context context;
    //获取传递过来的数据items
    private List<OverViewDataBean.Data> items = new ArrayList<>();

    public LogDraftAdapter(Context context) {
        this.context = context;
    }
    
    public void setData(List<OverViewDataBean.Data> data) {
        // Clearing and then copying keeps the adapter's own list separate from the caller's, so
        // later changes to the caller's list don't alter rows; a null argument throws in addAll.
        items.clear();
        items.addAll(data);
        // A full refresh: every visible row is rebound, with no per-item animation.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        LogDraftAdapter.ViewHolder viewHolder = (LogDraftAdapter.ViewHolder) holder;
        // Captured as final so the click listener uses this row's own entry rather than looking up
        // a position that may have changed by the time of the tap.
        final OverViewDataBean.Data item = items.get(position);
        viewHolder.projectNameView.setText(item.getProjectName());
        viewHolder.dateView.setText(FormatUtils.formatMillisAsDate(item.getDate()));
        // Week values outside 1 to 7, such as 0, show as empty text.
        viewHolder.weekView.setText(getWeekdayText(item.getWeek()));
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //数据中有跳转页面需要用到的关键参数！！直接跳转到新页面，只需要参数，并不需要回调
                LogDraftAdapter.this.context.startActivity(new Intent(LogDraftAdapter.this.context, AddSupervisorActivity.class)
                        .putExtra("supervisionLogId",item.getSupervisionLogId())
                        .putExtra("date",FormatUtils.formatMillisAsDate(item.getDate()))
                );

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Passing the parent with attachToRoot false lets the XML layout params apply while
        // RecyclerView attaches the view itself.
        return new LogDraftAdapter.ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.activity_logdraft_list_item, viewGroup, false));
    }

    /**
     * Maps 1 to Monday through 7 to Sunday, so 1 means Monday here; any other number returns an
     * empty string.
     */
    private String getWeekdayText(int weekDay) {
        if (weekDay == 1) {
            return "星期一";
        } else if (weekDay == 2) {
            return "星期二";
        } else if (weekDay == 3) {
            return "星期三";
        } else if (weekDay == 4) {
            return "星期四";
        } else if (weekDay == 5) {
            return "星期五";
        } else if (weekDay == 6) {
            return "星期六";
        } else if (weekDay == 7) {
            return "星期日";
        } else {
            return "";
        }
    }

    /**
     * Looks up each row's views once at inflation, so binding a recycled row needs no findViewById
     * calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        private TextView projectNameView;
        private TextView dateView;
        private TextView weekView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Kept as the click target, so a tap anywhere on the row opens the entry.
            rootView = itemView;
            projectNameView = itemView.findViewById(R.id.tv_projectName);
            dateView = itemView.findViewById(R.id.tv_date);
            weekView = itemView.findViewById(R.id.tv_week);
        }

    }

}
