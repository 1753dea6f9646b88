/*
 * Lists search results and routes a tap one of three ways, chosen by the constructor's keyword and
 * source and by the static HomePageFragment.userKind. With a non-empty keyword, each row shows a
 * company name and address, and a tap hands that company back through
 * Search_Activity.returnCompany. Otherwise rows show a project name and region. A tap then either
 * opens a project page when source is "showHistory", or hands the project's id, name and
 * coordinates back through returnProject. Results pile up through appendItems, so several batches
 * can be added one after another.
 */
package com.valsario.jianyitong.adapter.labour;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.SurverBean;
import com.valsario.jianyitong.ui.labour.constcompany.ProjectHome_Activity;
import com.valsario.jianyitong.ui.labour.constcompany.Search_Activity;
import com.valsario.jianyitong.ui.labour.labcompany.ProjectName_Activity;
import com.valsario.jianyitong.ui.main.HomePageFragment;

import java.util.ArrayList;
import java.util.List;

public class Search_Adapter extends  RecyclerView.Adapter {

    /**
     * Grows only through appendItems; getData hands out this same list, so a caller's edits change
     * what is shown.
     */
    private List<SurverBean.SurverRootBean> items = new ArrayList<>();
    private Context context;
    /**
     * The one-argument constructor leaves keyword and source empty and activity null, so its rows
     * always show projects.
     */
    private String keyword = "";
    private Search_Activity activity;
    private String source = "";

    public Search_Adapter(Context context){
        this.context = context;
    }


    public Search_Adapter(Context context,String keyword,String source,Search_Activity activity){
        this.context = context;
        this.keyword = keyword;
        this.activity = activity;
        this.source = source;
    }

    /**
     * Adds to the end without dropping earlier results, then redraws all rows; an empty list
     * changes nothing visible.
     */
    public void appendItems(List<SurverBean.SurverRootBean> projects) {
        this.items.addAll(projects);
        this.notifyDataSetChanged();
    }

    public List<SurverBean.SurverRootBean> getData(){
        return items;
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_item, parent, false);
        return new Search_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Project text is always written first, so in keyword mode the lines below overwrite it
        // and a reused row never keeps the other mode's text.
        viewHolder.projectNameView.setText(items.get(position).getProjectName());
        viewHolder.projectTableView.setText(items.get(position).getRegionFullName());

        // A non-empty keyword means companies are listed instead of projects
        if (!TextUtils.isEmpty(keyword)){
            viewHolder.projectNameView.setText(items.get(position).getCompanyName());
            viewHolder.projectTableView.setText(items.get(position).getAddress());
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword test comes first, so when a keyword is set, userKind and source play
                // no part in the tap.
                if (!TextUtils.isEmpty(keyword)){
                    activity.returnCompany(items.get(position).getCompanyName(),items.get(position).getCompanyId());
                }else {
                    // Only userKind values 0 and 3 are handled; for any other value a tap on a
                    // project row does nothing.
                    if (HomePageFragment.userKind==0){
                        // Both userKind branches have this same shape and differ only in the
                        // activity opened for "showHistory": ProjectHome_Activity for 0,
                        // ProjectName_Activity for 3.
                        if (source.equals("showHistory")){
                            Intent intent = new Intent(context, ProjectHome_Activity.class);
                            intent.putExtra("name",items.get(position).getProjectName());
                            intent.putExtra("projectid",items.get(position).getProjectId());
                            context.startActivity(intent);
                        }else {
                            // Any source other than "showHistory" passes the chosen project, with
                            // its longitude and latitude, back to the search activity instead of
                            // opening a page.
                            if (activity != null) {
                                activity.returnProject(items.get(position).getProjectId(),items.get(position).getProjectName(),items.get(position).getLongitude(),items.get(position).getLatitude());
                            }
                        }
                    }else if (HomePageFragment.userKind==3){
                        if (source.equals("showHistory")){
                            Intent intent = new Intent(context, ProjectName_Activity.class);
                            intent.putExtra("name",items.get(position).getProjectName());
                            intent.putExtra("projectid",items.get(position).getProjectId());
                            context.startActivity(intent);
                        }else if (activity != null) {
                            activity.returnProject(items.get(position).getProjectId(),items.get(position).getProjectName(),items.get(position).getLongitude(),items.get(position).getLatitude());
                        }
                    }
                }
            }
        });
    }

    /**
     * Holds the two text views of search_item: company name and address in keyword mode, project
     * name and region otherwise.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView projectNameView;
        TextView projectTableView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            projectNameView = itemView.findViewById(R.id.projectName);
            projectTableView = itemView.findViewById(R.id.project_table);
        }
    }
}
