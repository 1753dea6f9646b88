/*
 * Lists items by project name and, on a tap, either hands a company back to the Search_Activity or
 * opens a project page. With a non-empty keyword, the tap calls returnCompany with the row's
 * company name and id. Otherwise the static HomePageFragment.userKind picks ProjectHome_Activity
 * for 0 or ProjectName_Activity for 3, each given the extras "name" and "projectid". Unlike the
 * search adapter, setItems replaces the list each time, so only the latest list is shown.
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

public class Search_History_Adapter extends  RecyclerView.Adapter {

    /**
     * getData returns this same list, so edits a caller makes to it change what the adapter shows.
     */
    private List<SurverBean.SurverRootBean> items = new ArrayList<>();
    private Context context;
    private String keyword = "";
    private Search_Activity activity;

    public Search_History_Adapter(Context context){
        this.context = context;
    }


    public Search_History_Adapter(Context context,String keyword,Search_Activity activity){
        this.context = context;
        this.keyword = keyword;
        this.activity = activity;
    }

    /**
     * Clears before adding, so passing in the list from getData would empty it first and leave
     * nothing to show.
     */
    public void setItems(List<SurverBean.SurverRootBean> projects) {
        this.items.clear();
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
        View view = LayoutInflater.from(context).inflate(R.layout.search_history_item, parent, false);
        return new Search_History_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the project name is shown, even in keyword mode, where a tap returns the company's
        // name and id instead.
        viewHolder.projectNameView.setText(items.get(position).getProjectName());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty keyword means a company is being picked for the search activity
                if (!TextUtils.isEmpty(keyword)){
                    activity.returnCompany(items.get(position).getCompanyName(),items.get(position).getCompanyId());
                }else {
                    // userKind values other than 0 and 3 leave a tap without effect.
                    if (HomePageFragment.userKind==0){
                        Intent intent = new Intent(context, ProjectHome_Activity.class);
                        intent.putExtra("name",items.get(position).getProjectName());
                        intent.putExtra("projectid",items.get(position).getProjectId());
                        context.startActivity(intent);
                    }else if (HomePageFragment.userKind==3){
                        Intent intent = new Intent(context, ProjectName_Activity.class);
                        intent.putExtra("name",items.get(position).getProjectName());
                        intent.putExtra("projectid",items.get(position).getProjectId());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * The single text view is looked up by id project_table and carries the project name.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView projectNameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            projectNameView = itemView.findViewById(R.id.project_table);
        }
    }
}
