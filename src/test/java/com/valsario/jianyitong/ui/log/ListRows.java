package com.valsario.jianyitong.ui.log;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Lays a list out as a tall screen would, so a test can tap its rows as a user does.
public final class ListRows {
    private ListRows() {
    }

    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
