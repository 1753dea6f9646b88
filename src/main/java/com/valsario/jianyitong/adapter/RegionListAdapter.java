/*
 * Shows a list of regions, one row each, giving every row the region's full name and a delete
 * icon. The list is refilled through showRegions and shortened through removeRegion. A tap on a
 * row's delete icon leaves the list unchanged and only passes the row position to the
 * SelectionCallback given at construction.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CustomRegionBean;
import com.valsario.jianyitong.util.SelectionCallback;

import java.util.ArrayList;
import java.util.List;

public class RegionListAdapter extends BaseAdapter {
    private Context context;
    private List<CustomRegionBean.RegionListBean> regions = new ArrayList<CustomRegionBean.RegionListBean>();
    private SelectionCallback listener;
    public RegionListAdapter(Context context,SelectionCallback listener) {
        this.context = context;
        this.listener = listener;
    }
    
    /**
     * 删除选择
     */
    public void removeRegion(int position){
   	   // Position must lie within the current list or ArrayList throws. Later rows shift down by
   	   // one, so removing row 2 of 5 leaves the old row 3 at position 2.
   	   regions.remove(position);
   	    notifyDataSetInvalidated();
    }

    /**
     * 设置结果数据
     */
    public void showRegions(List<CustomRegionBean.RegionListBean> regionlist) {
        // The entries are copied into the adapter's own list, and a null argument makes addAll
        // throw after the old entries have already been cleared.
        regions.clear();
        regions.addAll(regionlist);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return regions == null ? 0 : regions.size();
    }

    @Override
    public Object getItem(int position) {
        return regions == null ? null : regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RegionViewHolder viewHolder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.workarea_item, null);

            viewHolder = new RegionViewHolder();
            
            viewHolder.provinceView = (TextView) convertView.findViewById(R.id.workarea_item_province);
            viewHolder.cityView = (TextView) convertView.findViewById(R.id.workarea_item_city);
            viewHolder.countyView = (TextView) convertView.findViewById(R.id.workarea_item_county);
            viewHolder.deleteView = (ImageView) convertView.findViewById(R.id.workarea_item_del);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RegionViewHolder) convertView.getTag();
        }

        // Only the province view is filled, and it gets the region's full name.
        viewHolder.provinceView.setText(regions.get(position).getRegionFullName());
        // Set again on every bind so that a recycled row reports its current position rather than
        // the one it was first built for.
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(position);
            }
        });

        return convertView;
    }

    class RegionViewHolder {
    	TextView provinceView;
    	TextView cityView;
    	TextView countyView;
        ImageView deleteView;
    }
}
