/*
 * Lists tab names from a fixed list given at construction. It tints the tab at selectedIndex green
 * and all others gray. Taps only report the position through SelectionCallback; the adapter never
 * changes selectedIndex itself. The caller moves the highlight by calling setSelectedIndex, and
 * setSelectionCallback must be called before any tab is tapped.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.SafeCheckTabBean;
import com.valsario.jianyitong.util.SelectionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 列表 adapter, 选中项高亮
 */
public class SafeCheckTab3_TabAdapter extends RecyclerView.Adapter {
    private SelectionCallback listener;
    /**
     * Starts at 0, so the first tab is highlighted before any selection. A value outside the
     * list's range highlights no tab.
     */
    private int selectedIndex = 0;
    private List<SafeCheckTabBean> tabs = new ArrayList<>();
    private Context context;

    /**
     * The tab list is copied once here; no method replaces it later.
     */
    public SafeCheckTab3_TabAdapter(Context context, List<SafeCheckTabBean> list) {
        this.context = context;
        tabs.clear();
        tabs.addAll(list);
    }

    public void setSelectionCallback(SelectionCallback listener) {
        this.listener = listener;
    }

    /**
     * Redraws every row so the previously highlighted tab is turned back to gray.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tabNameView.setText(tabs.get(position).getTabName());
        // Both branches set a color, so a recycled holder never carries the previous row's
        // highlight.
        if (selectedIndex == position)
            viewHolder.tabNameView.setTextColor(context.getResources().getColor(R.color.green_9));
        else
            viewHolder.tabNameView.setTextColor(context.getResources().getColor(R.color.gray_22));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.safechecktab3_tab_item, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tabNameView;

        public ViewHolder(View itemView) {
            super(itemView);
            tabNameView = itemView.findViewById(R.id.typeName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only reports the position; the highlight stays put until the caller passes it back
            // via setSelectedIndex.
            listener.onSelected(getAdapterPosition());
        }
    }


}
