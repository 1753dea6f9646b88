/*
 * Shows one row per salary payment: the fund arrival date, the salary period it covers, and the
 * amount in yuan. Tapping a row opens a details dialog for that payment. The department name
 * always comes from the single salary bean given at construction, not from the row. Every row in
 * one list therefore passes the same department name to its dialog.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.QueryLaborDepSalaryModel;
import com.valsario.jianyitong.model.wisdomsite.QueryLaborSalaryModel;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.PayrollDetailsDialog;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class PayrollRecordsAdapter extends BaseQuickAdapter {
    private Activity activity;
    private PayrollDetailsDialog detailsDialog;
    private QueryLaborSalaryModel.DataBean salaryBean;

    public PayrollRecordsAdapter(Activity activity, List<QueryLaborDepSalaryModel.DataBean> array, QueryLaborSalaryModel.DataBean salaryBean) {
        super(R.layout.dialog_payroll_records_listitem, array);
        this.activity = activity;
        this.salaryBean = salaryBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object object) {
        QueryLaborDepSalaryModel.DataBean item = (QueryLaborDepSalaryModel.DataBean) object;
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, QueryLaborDepSalaryModel.DataBean item) {
        // The period text takes the begin date and the end date, cuts each to its date part
        // through CommonUtils, and joins them with 至.
        String dateRange = CommonUtils.extractDateFromDateTime(item.getSalaryBeginDate()) + "至" +
                CommonUtils.extractDateFromDateTime(item.getSalaryEndDate());
        holder.setText(R.id.tvTopDate, CommonUtils.extractDateFromDateTime(item.getFundArrivalDate()))
                .setText(R.id.tvDateRange, dateRange)
                .setText(R.id.tvMoney, CommonUtils.format2Decimals(item.getFundAmount()) + "元");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog and keeps it in the shared field, replacing the
                // earlier reference without dismissing that dialog here.
                detailsDialog = new PayrollDetailsDialog(activity, item, salaryBean.getProjectDeptName());
                detailsDialog.show();
            }
        });
    }
}
