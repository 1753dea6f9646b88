/*
 * Lists labour units by company name and opens a unit's detail activity when a row is tapped. The
 * project name and id given to the constructor stay fixed for the adapter's life. Every tap sends
 * them along with the tapped row's company id and name. The list starts empty until setLabourUnits
 * fills it.
 */
package com.valsario.jianyitong.adapter.labour;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.LabourlUnitBean;
import com.valsario.jianyitong.ui.labour.constcompany.UnitDetial_Activity;

import java.util.ArrayList;

public class LabourUnit_Adapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Owned by the adapter: setLabourUnits copies entries into it rather than keeping the caller's
     * list, so later changes to that list are not seen.
     */
    private ArrayList<LabourlUnitBean.LabourlUnitRootModel> labourUnits = new ArrayList<>();

    private String projectName;
    private int projectId;

    /**
     * Replaces the whole list and redraws every row; an empty list clears the view.
     */
    public void setLabourUnits(ArrayList<LabourlUnitBean.LabourlUnitRootModel> projects) {
        this.labourUnits.clear();
        this.labourUnits.addAll(projects);
        this.notifyDataSetChanged();
    }

    /**
     * The context both inflates rows and starts the detail activity, and the name and id are sent
     * with every tap.
     */
    public LabourUnit_Adapter(Context context,String name,int id){
        this.context = context;
        this.projectName = name;
        this.projectId = id;
    }

    @Override
    public int getItemCount() {
        return labourUnits.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.labour_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Opens the detail page of the tapped unit within the current project
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These four extra keys ("companyid", "projectname", "projectid", "companyname")
                // are what UnitDetial_Activity receives.
                Intent intent = new Intent(context,UnitDetial_Activity.class);
                intent.putExtra("companyid",labourUnits.get(position).getCompanyId());
                intent.putExtra("projectname",projectName);
                intent.putExtra("projectid",projectId);
                intent.putExtra("companyname",labourUnits.get(position).getCompanyName());
                context.startActivity(intent);
            }
        });

        viewHolder.nameView.setText(labourUnits.get(position).getCompanyName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.labour_name);
        }
    }
}
