/*
 * Binds each project to a row showing its name and a horizontal RecyclerView of that project's
 * alarm counts by type. Each bind builds a fresh AlertManageAdapteritem from that project's
 * counts, so the inner list and its bar scale reflect only that project.
 */
package com.valsario.jianyitong.adapter.wisdomsitePlatformadapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.AlertManageModel;

import java.util.List;

public class AlertManageAdapter extends BaseQuickAdapter<AlertManageModel.ProjectListModel, BaseViewHolder> {
    public AlertManageAdapter(List data) {
        super(R.layout.alert_item_activity, data);
    }

    @SuppressLint("WrongConstant")
    protected void bindProject(BaseViewHolder helper, final AlertManageModel.ProjectListModel item) {
        helper.setText(R.id.projectname_textview, item.getProjectName()); //项目名称获取
        // A new inner adapter is made on every bind because rows are recycled, and the previous
        // project's counts must not carry over.
        AlertManageAdapteritem adapteritem = new AlertManageAdapteritem(item.getTodayAlarmsCountByType());
        /******************************管理端项目列表recyclerview项目列表项设置***************************************/

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_listview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal, so the alarm types scroll sideways within the single project row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapteritem);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlertManageModel.ProjectListModel item) {
        bindProject(helper, item);
    }

}
