/*
 * Shows a list of projects, and each row gives a formatted end date and the project name. The
 * constructor takes the project list from a CustomProjectBean and sorts it once, so that getCount,
 * getItem and getView all read the same sorted list by position. When the bean has no project
 * list, the adapter keeps its own empty list and shows no rows.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CustomProjectBean;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ProjectAdapter extends BaseAdapter {
    private Context context;
    private CustomProjectBean projectData;
    /**
     * Starts as an empty list and is replaced only when the bean supplies a non-null list.
     */
    List<CustomProjectBean.ProjectListBean> projects;

    class ProjectHolder {
        TextView timeText;
        TextView nameText;
    }

    public ProjectAdapter(Context context, CustomProjectBean projectData) {
        this.projects = new ArrayList<>();
        this.context = context;
        this.projectData = projectData;
        sortProjects();
    }

    // sorts the projects by end date, latest first
    private void sortProjects() {
        if (projectData.getProjectList() == null) {
            return;
        }

        // Collections.sort reorders the list object obtained here in place; this method makes no
        // separate copy.
        this.projects = projectData.getProjectList();

        Collections.sort(this.projects, new Comparator() {
            // The order is reversed: the method returns 1 when i ends earlier, so earlier dates
            // sort after later ones. For example, end dates of day 10 and day 5 compare as -1,
            // which puts day 10 first. Equal dates return 0, and Collections.sort is stable, so
            // projects with equal dates keep their original relative order.
            public int compareEndDate(CustomProjectBean.ProjectListBean i, CustomProjectBean.ProjectListBean j) {
                Date first = new Date(i.getEndDate());
                Date second = new Date(j.getEndDate());

                if (first.equals(second))
                    return 0;
                if (first.before(second))
                    return 1;
                return -1;
            }

            @Override
            public int compare(Object o1, Object o2) {
                CustomProjectBean.ProjectListBean p1 = (CustomProjectBean.ProjectListBean) o1;
                CustomProjectBean.ProjectListBean p2 = (CustomProjectBean.ProjectListBean) o2;

                return compareEndDate(p1, p2);
            }
        });
    }

    @Override
    public int getCount() {
        if (projects == null)
            return 0;

        return projects.size();
    }

    @Override
    public Object getItem(int position) {
        if (projects == null)
            return null;

        return projects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mybucard_activity_item, null);
            holder = new ProjectHolder();
            holder.timeText = convertView.findViewById(R.id.mybucard_item_time);
            holder.nameText = convertView.findViewById(R.id.mybucard_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ProjectHolder) convertView.getTag();
        }

        // Rows show the same raw end-date value that sorting reads, formatted through
        // CommonUtils.formatDateIso.
        holder.timeText.setText(CommonUtils.formatDateIso(projects.get(position).getEndDate()));
        holder.nameText.setText(projects.get(position).getProjectName());

        return convertView;
    }
}
