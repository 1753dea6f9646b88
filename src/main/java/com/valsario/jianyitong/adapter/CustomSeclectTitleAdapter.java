/*
 * Shows a list of titles with one row highlighted at selectedPosition; a tap moves the highlight
 * and reports the tapped bean and its position to OnTitleSelectListener. The highlight is stored
 * only as an index, so setData does not reset it, and if it points past the end of a shorter
 * list no row is highlighted.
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
import com.valsario.jianyitong.model.CustomSeclectTitleBean;

import java.util.ArrayList;
import java.util.List;

public class CustomSeclectTitleAdapter extends RecyclerView.Adapter {

    private List<CustomSeclectTitleBean> titles = new ArrayList<>();

    /**
     * Stays null until set; a tap before setOnTitleSelectListener throws in onClick.
     */
    private OnTitleSelectListener listener = null;

    /**
     * Starts at 0, so the first title is highlighted by default.
     */
    private int selectedPosition = 0;

    private Context context;

    public interface OnTitleSelectListener {
        void onTitleSelected (@NonNull CustomSeclectTitleBean bean, int position);
    }

    public CustomSeclectTitleAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CustomSeclectTitleBean> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows because both the old and the new highlighted row change.
     */
    public void setSelectedPosition (int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnTitleSelectListener (OnTitleSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_seclect_title_item, parent, false);
        return new RecylerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecylerViewHolder recylerViewHolder = (RecylerViewHolder) holder;
        // Both branches set background and text color because holders are recycled and would
        // otherwise keep the previous row's highlight.
        if (selectedPosition == position) {
            recylerViewHolder.titleText.setBackgroundColor(context.getResources().getColor(R.color.green_16));
            recylerViewHolder.titleText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            recylerViewHolder.titleText.setBackgroundColor(context.getResources().getColor(R.color.white));
            recylerViewHolder.titleText.setTextColor(context.getResources().getColor(R.color.gray_004));
        }
        recylerViewHolder.titleText.setText(titles.get(position).getTitleName());
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    class RecylerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView titleText;

        public RecylerViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.flag_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The highlight is updated before the listener runs, so a setSelectedPosition call
            // made inside the listener overrides it.
            setSelectedPosition(getLayoutPosition());
            listener.onTitleSelected(titles.get(getLayoutPosition()), getLayoutPosition());
        }
    }
}
