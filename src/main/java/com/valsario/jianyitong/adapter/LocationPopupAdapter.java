/*
 * Lists region names in a popup and highlights the one the user picks. The adapter keeps its own
 * copy of the items, the index of the selected row, and a popupType fixed at construction. A row
 * tap reports popupType, region id, name and position to the RegionSelectListener, then moves the
 * highlight to that row. setSelectedPosition rebinds every row, so the old highlight turns back to
 * gray.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.ProjectDistribute;

import java.util.ArrayList;
import java.util.List;

public class LocationPopupAdapter extends RecyclerView.Adapter {
    private Context context;
    public List<ProjectDistribute.ProjectAmount.ProjectCounts> items = new ArrayList<>();

    private RegionSelectListener listener =null;
    /**
     * -1 means no row is highlighted, since no adapter position equals it.
     */
    private int selectedPosition = -1;
    private int popupType;


    public void clearItems(){
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not seen until setItems runs again.
     */
    public void setItems(List<ProjectDistribute.ProjectAmount.ProjectCounts> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(RegionSelectListener listener){
        this.listener = listener;
    }

    public interface RegionSelectListener{
        void onRegionSelected(int popupType, long regionId, String regionName ,int position);
    }

    /**
     * popupType is only stored and echoed back in every callback, which lets one listener tell
     * several popups apart.
     */
    public LocationPopupAdapter(Context context ,int popupType){
        this.context = context;
        this.popupType = popupType;
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder regionHolder = (ViewHolder) holder;
        regionHolder.regionText.setText(items.get(position).getRegionName());


        // Example: with selectedPosition 2, row 2 is drawn in green_500 and rows 0, 1 and 3 in
        // gray_114.
        if (selectedPosition == position){
            regionHolder.regionText.setTextColor(context.getResources().getColor(R.color.green_500));
        }else{
            regionHolder.regionText.setTextColor(context.getResources().getColor(R.color.gray_114));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.newtype_pop_item,parent,false));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView regionText;
        public ViewHolder(View itemView) {
            super(itemView);
            regionText = itemView.findViewById(R.id.textType);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be set through setListener before any row is tapped; otherwise
            // this call throws NullPointerException.
            listener.onRegionSelected(popupType,items.get(getAdapterPosition()).getRegionId(),items.get(getAdapterPosition()).getRegionName() ,getAdapterPosition());
            setSelectedPosition(getAdapterPosition());
        }
    }
}
