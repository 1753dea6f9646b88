/*
 * RecyclerView adapter that shows a removable list of strings, one file_send_item row each.
 * Callers fill it through replaceItems and register a SelectionCallback. Tapping a row's delete
 * icon drops that string from the adapter's own list, redraws every row and then reports the
 * removed index to the callback. The showDelete flag decides whether each row's title view is
 * shown the next time rows are bound.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.SelectionCallback;

import java.util.ArrayList;
import java.util.List;

public class SeclectNotionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The adapter owns this list: replaceItems copies into it, so later changes to the caller's
     * list do not show up here.
     */
    private List<String> items = new ArrayList<>();
    private SelectionCallback listener;

    /**
     * Clears and refills instead of reassigning, then redraws every row, since no per-item change
     * is worked out.
     */
    public void replaceItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void setListener(SelectionCallback listener) {
        this.listener = listener;
    }

    /**
     * Defaults to true; the setter does not notify, so a change shows only when rows are next
     * bound.
     */
    private boolean showDelete =true;

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public SeclectNotionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.file_send_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // The flag only toggles the title view; the delete icon's visibility is never set here.
        h.titleView.setVisibility(showDelete ?View.VISIBLE : View.GONE);
        h.contentView.setText(items.get(position));
        h.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the row's current adapter position. The callback gets that same
                // index after the item is already gone, so listeners see the list after the
                // removal.
                int pos = h.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                items.remove(pos);
                notifyDataSetChanged();
                listener.onSelected(pos);
            }
        });
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView contentView;
        ImageView deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.visible_title);
            contentView = itemView.findViewById(R.id.receiving);
            deleteView = itemView.findViewById(R.id.search_del);
        }
    }
}
