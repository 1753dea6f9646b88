/*
 * Builds the legend for a pie chart, where each row pairs a colored swatch with a type name and
 * its count. The rows come from security data when mode is 0 and from quality data otherwise.
 * Colors are resolved once in the constructor into a fixed palette list and picked by row
 * position, wrapping around when rows outnumber colors. The setters replace the active data and refresh
 * the view, and getView reuses rows through a ViewHolder.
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
import com.valsario.jianyitong.model.CountProjectQuality;
import com.valsario.jianyitong.model.SafetyStatisticsBean;

import java.util.ArrayList;
import java.util.List;

public class StatisticsPieAdapter extends BaseAdapter {

    private Context context;
    /**
     * Palette indexed by row position; the order in which initColors adds entries decides which
     * color each legend row gets.
     */
    private List<Integer> colors = new ArrayList<>();
    private List<SafetyStatisticsBean.PieChartDataBean> securityData = new ArrayList<>();
    private List<CountProjectQuality.PieChartDataBean> qualityData = new ArrayList<>();
    // 0 shows security data, any other value shows quality data
    private int mode = 0;

    public StatisticsPieAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        initColors();
    }

    /**
     * Copies the entries into the adapter's own list, dropping whatever was shown before, and
     * redraws.
     */
    public void setQualityData(List<CountProjectQuality.PieChartDataBean> list) {
        qualityData.clear();
        qualityData.addAll(list);
        notifyDataSetChanged();
    }

    public void setSecurityData(List<SafetyStatisticsBean.PieChartDataBean> list) {
        securityData.clear();
        securityData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the list instead of replacing it, so each call adds eleven more colors after the
     * existing ones; the constructor calls it once, which gives exactly eleven entries.
     */
    public void initColors() {
        colors.add(context.getResources().getColor(R.color.safety3));
        colors.add(context.getResources().getColor(R.color.safety9));
        colors.add(context.getResources().getColor(R.color.safety1));
        colors.add(context.getResources().getColor(R.color.safety2));
        colors.add(context.getResources().getColor(R.color.safety4));
        colors.add(context.getResources().getColor(R.color.safety5));
        colors.add(context.getResources().getColor(R.color.safety6));
        colors.add(context.getResources().getColor(R.color.safety7));
        colors.add(context.getResources().getColor(R.color.safety8));
        colors.add(context.getResources().getColor(R.color.safety10));
        colors.add(context.getResources().getColor(R.color.safety11));
    }

    @Override
    public int getCount() {
        if (mode == 0) {
            return securityData.size();
        } else {
            return qualityData.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (mode == 0) {
            return securityData.get(position);
        } else {
            return qualityData.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it carries no identity of the data entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.safetystatistics_item, null);
            holder = new ViewHolder();
            holder.colorView = (ImageView) view.findViewById(R.id.image);
            holder.textView = (TextView) view.findViewById(R.id.text);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // Example: the first legend row (position 0) gets safety3, the second gets safety9, and
        // position 10 gets safety11.
        holder.colorView.setBackgroundColor(colors.get(position % colors.size()));
        if (mode == 0) {
            // Text is the type name, a line break, then the count followed by 个; for example, a
            // count of 5 shows as "5个" on the second line.
            holder.textView.setText(securityData.get(position).getSecurityTypeName() + "\n" + securityData.get(position).getSecurityTypeCount() + "个");
        } else {
            holder.textView.setText(qualityData.get(position).getQualityTypeName() + "\n" + qualityData.get(position).getQualityTypeCount() + "个");
        }

        return view;
    }

    class ViewHolder {
        ImageView colorView;
        TextView textView;
    }
}
