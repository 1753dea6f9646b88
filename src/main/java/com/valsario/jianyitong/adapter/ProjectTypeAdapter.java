/*
 * Feeds a list of selectable labels from one of two lists, chosen by the mode given at
 * construction: security types when mode is 0, quality types otherwise. Callers fill the lists
 * through the setters and mark one row as selected with setSelectedPosition, and each of these
 * calls refreshes the list view. getView reuses rows through a ViewHolder and applies selected or
 * unselected colors. It then sets the name from the active list and finally restyles quality types
 * whose id is 0.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.ProjectQualityTypeListBean;
import com.valsario.jianyitong.model.ProjectSecurityType;

import java.util.ArrayList;
import java.util.List;

public class ProjectTypeAdapter extends BaseAdapter {

    private List<ProjectSecurityType.ProjectSecurityTypeBean> securityTypes = new ArrayList<>();
    private List<ProjectQualityTypeListBean.ProjectQualityTypeBean> qualityTypes = new ArrayList<>();
    /**
     * -1 matches no row, so every label is drawn unselected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    // 0 shows security types, any other value shows quality types
    private int mode;
    private Context context;

    public ProjectTypeAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list, so
     * later changes to the passed list are not shown until a setter is called again.
     */
    public void setSecurityTypes(List<ProjectSecurityType.ProjectSecurityTypeBean> list) {
        securityTypes.clear();
        securityTypes.addAll(list);
        notifyDataSetChanged();
    }

    public void setQualityTypes(List<ProjectQualityTypeListBean.ProjectQualityTypeBean> list) {
        qualityTypes.clear();
        qualityTypes.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mode == 0) {
            return securityTypes.size();
        } else {
            return qualityTypes.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (mode == 0) {
            return securityTypes.get(position);
        } else {
            return qualityTypes.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id points to a different entry whenever the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.safetyexaminelaber_item, null);
            holder = new ViewHolder();
            holder.label = (TextView) view.findViewById(R.id.label_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // Colors are set on every bind, not only on inflation, because a recycled row may still
        // have the selected style from the row it showed before.
        if (selectedPosition == position) {
            holder.label.setTextColor(context.getResources().getColor(R.color.white));
            holder.label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.laber_bg2));
        } else {
            holder.label.setTextColor(context.getResources().getColor(R.color.gray_105));
            holder.label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.laber_bg));
        }
        if (mode == 0) {
            holder.label.setText(securityTypes.get(position).getSecurityTypeName());
        } else {
            holder.label.setText(qualityTypes.get(position).getQualityTypeName());
        }
        // A quality type with id 0 always gets its own style
        if (qualityTypes.size() > 0) {
            if (qualityTypes.get(position).getQualityTypeId() == 0) {
                holder.label.setTextColor(context.getResources().getColor(R.color.gray_105));
                holder.label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.laber_bg3));
            }
        }
        return view;
    }

    class ViewHolder {
        TextView label;
    }
}
