/*
 * Feeds a list view with archive project rows. Callers replace or extend the held list through
 * setProjects and addProjects, and each call triggers a redraw. getView fills a recycled row
 * layout from the project at that position, and a ViewHolder kept as the view's tag means child
 * lookups happen only when a row is first inflated.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.ArchiveListBean;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class FilePutOnRecordsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds this adapter's own rows: it starts empty and is only cleared or extended, never
     * replaced, so the lists passed in are never kept themselves.
     */
    private List<ArchiveListBean.ProjectsBean> projects=new ArrayList<>();

    public FilePutOnRecordsAdapter(Context context){
        this.context = context;
    }

    // 存档记录追加数据
    public void addProjects(List<ArchiveListBean.ProjectsBean> projects){
        // A null page still notifies, so the list redraws with the rows it already has.
        if(projects!=null){
            this.projects.addAll(projects);
        }
        notifyDataSetChanged();
    }

    // 存档记录
    public void setProjects(List<ArchiveListBean.ProjectsBean> projects){
        // Clearing before the null check means a null argument empties the list.
        this.projects.clear();
        if(projects!=null){
            this.projects.addAll(projects);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return projects==null ? 0 : projects.size();
    }

    @Override
    public Object getItem(int position) {
        return projects==null ? null : projects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // child views are looked up once and cached in the holder tag; a recycled row reuses that
        // holder.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.fileputonrecords_activity_item, null);

            holder = new ViewHolder();
            holder.icon = view.findViewById(R.id.fileputonrecords_item_icon);
            holder.title = view.findViewById(R.id.fileputonrecords_item_title);
            holder.place = view.findViewById(R.id.fileputonrecords_item_place);
            holder.time = view.findViewById(R.id.fileputonrecords_item_time);
            holder.cost = view.findViewById(R.id.fileputonrecords_item_cost);
            holder.state = view.findViewById(R.id.fileputonrecords_item_state);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        holder.title.setText(projects.get(position).getProjectName());
        holder.place.setText("项目地点: "+projects.get(position).getRegionFullName());
        holder.time.setText("竣工日期: "+ CommonUtils.formatDateIso(projects.get(position).getEndDate()));
        // A fund of exactly 0.0 leaves the number blank, giving "实际造价: 万元"; any other value goes
        // through formatTenThousandPrecise before the unit is appended.
        holder.cost.setText("实际造价: "+(projects.get(position).getRealFund()==0.0 ? "" : FormatUtils.formatTenThousandPrecise(projects.get(position).getRealFund()))+"万元");

        // Only a status of exactly 70 shows the not-archived label; every other value, including
        // unexpected ones, shows archived.
        if((projects.get(position).getProjectStatus() == 70)){
            holder.state.setText("项目状态: 未存档");
        }else{
            holder.state.setText("项目状态: 已存档");
        }

        // 项目类型图标
        switch (projects.get(position).getProjectType()){
            case 1:
                ImageLoader.getInstance().displayImage("drawable://2131231432", holder.icon);
                break;
            case 2:
                ImageLoader.getInstance().displayImage("drawable://2131231537", holder.icon);
                break;
            case 3:
                ImageLoader.getInstance().displayImage("drawable://2131231429", holder.icon);
                break;
            case 4:
                ImageLoader.getInstance().displayImage("drawable://2131231742", holder.icon);
                break;
            case 5:
                ImageLoader.getInstance().displayImage("drawable://2131231574", holder.icon);
                break;
            default:
                ImageLoader.getInstance().cancelDisplayTask(holder.icon);
                holder.icon.setImageDrawable(null);
                break;
        }

        return view;
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    static class ViewHolder{
        TextView title;
        TextView place;
        TextView time;
        TextView cost;
        TextView state;
        ImageView icon;
    }
}
