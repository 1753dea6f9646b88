/*
 * Shows a date label and a filter area from the view_filter_time layout. Clicks on either are
 * forwarded to the FilterTimeListener set by the host. The date text can be read or replaced from
 * outside.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valsario.jianyitong.R;

public class FilterTimeView extends FrameLayout {
    private TextView dateText;
    private RelativeLayout filterLayout;
    /**
     * Can be null until setFilterTimeListener is called. Both click handlers check for null, so clicks
     * before then do nothing.
     */
    private FilterTimeListener listener;
    /**
     * Kept from the constructor because initView inflates the layout with it.
     */
    private Context context;


    public interface FilterTimeListener {
        // 筛选时间事件
        void onDateClick();
        // 筛选事件
        void onFilterClick();
    }

    public void setFilterTimeListener(FilterTimeListener listener) {
        this.listener = listener;
    }

    public FilterTimeView(Context context) {
        this(context, null);
    }

    public FilterTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent and then added with addView, so the layout sits as the only
        // child of this FrameLayout.
        View view = View.inflate(context, R.layout.view_filter_time, null);
        dateText = view.findViewById(R.id.tvSelectDate);
        filterLayout = view.findViewById(R.id.filterRly);
        dateText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null) {
                    listener.onDateClick();
                }
            }
        });

        filterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onFilterClick();
                }
            }
        });

        addView(view);
    }

    /**
     * Returns whatever text the date label shows, which is the last value given to
     * setCurrentDateText or the layout's own text.
     */
    public String getSelectDate() {
        return dateText.getText().toString();
    }

    public void setCurrentDateText(String date) {
        dateText.setText(date);
    }

}
