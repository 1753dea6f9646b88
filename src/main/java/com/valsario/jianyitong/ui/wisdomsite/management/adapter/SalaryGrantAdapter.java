/*
 * Lists labor departments with their total paid amount. Tapping a department opens a
 * payment-records dialog for it. The row layout holds several sections, and only the salary
 * section is kept. The grantType given to the constructor is forwarded to each dialog.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.QueryLaborSalaryModel;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.PayrollRecordsDialog;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class SalaryGrantAdapter extends BaseQuickAdapter {
    private Activity activity;
    private int grantType;

    public SalaryGrantAdapter(Activity activity, List<QueryLaborSalaryModel.DataBean> array, int grantType) {
        super(R.layout.fragment_people_child_listitem, array);
        this.activity = activity;
        this.grantType = grantType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object object) {
        QueryLaborSalaryModel.DataBean item = (QueryLaborSalaryModel.DataBean) object;
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, QueryLaborSalaryModel.DataBean item) {
        // The shared row layout is switched to salary mode on every bind. With
        // BaseViewHolder.setGone, false hides the service and statistics sections and true shows
        // the salary section, so recycled rows always end up in the same state.
        holder.setGone(R.id.layout_service, false);
        holder.setGone(R.id.layout_salary, true);
        holder.setGone(R.id.layout_statistics, false);
        holder.setText(R.id.tvLaborName, item.getProjectDeptName())
                .setText(R.id.tvLaborSalary, CommonUtils.format2Decimals(item.getFundAmount()) + "元");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PayrollRecordsDialog(activity, item, grantType).show();
            }
        });
    }
}
