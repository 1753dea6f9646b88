/*
 * Shows one card per project's approval-fund statistics and opens that project's detail screen on
 * tap. BaseQuickAdapter calls convert for each item, and convert delegates to bindCountItem.
 * bindCountItem sets the name and a type icon, turns the passed, rejected and pending amounts into
 * three percentages with ChatPercentageHelper, and draws them as pie slices with amount and count
 * labels. It also installs a click listener, which reads the adapter's context through the two
 * static accessors.
 */
package com.valsario.jianyitong.adapter.apprivalfunds;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.approvalFund.ApprivalFundStatisticsModel;
import com.valsario.jianyitong.ui.index.company.finance.FundsProjectStatisticsActivity;
import com.valsario.jianyitong.util.ChatPercentageHelper;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ApprovalStatisticsListAdapter extends BaseQuickAdapter<ApprivalFundStatisticsModel.CountListModel, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ApprovalStatisticsListAdapter(List<ApprivalFundStatisticsModel.CountListModel> countListModelList) {
        super(R.layout.statistics_item, countListModelList);
    }

    // Accessors for the adapter context, used by the item click listener
    public static Context contextForIntent(ApprovalStatisticsListAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Returns the same mContext as contextForIntent. The listener uses one to build the intent and
     * the other to start the activity.
     */
    public static Context contextForActivity(ApprovalStatisticsListAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * When not patched, binding is handed to bindCountItem for each item.
     */
    @Override
    protected void convert(BaseViewHolder helper, ApprivalFundStatisticsModel.CountListModel item) {

        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 842, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 842, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            bindCountItem(helper, item);
        }
    }


    protected void bindCountItem(BaseViewHolder holder, final ApprivalFundStatisticsModel.CountListModel modelData) {

        if (PatchProxy.isSupport(new Object[]{holder, modelData}, this, changeQuickRedirect, false, 841, new Class[]{BaseViewHolder.class, ApprivalFundStatisticsModel.CountListModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, modelData}, this, changeQuickRedirect, false, 841, new Class[]{BaseViewHolder.class, ApprivalFundStatisticsModel.CountListModel.class}, Void.TYPE);
        } else {
            SmartMultiplePartPieChart custom_PieChart = (SmartMultiplePartPieChart) holder.getView(R.id.custom_PieChart);
            // Concatenating an empty string makes a null name display as text rather than being
            // passed as null.
            holder.setText(R.id.project_name_text, modelData.getProjectName() + "");
            ImageView logo_cirimg = (ImageView) holder.getView(R.id.imageIcon_cirimg);
            // Types 1 to 5 select the apartment, municipal, highway, water-conservation and rest
            // icons. Any other type clears the image view.
            if (modelData.getProjectType() == 1) {
                logo_cirimg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_apartment));
            } else if (modelData.getProjectType() == 2) {
                logo_cirimg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_municipal));
            } else if (modelData.getProjectType() == 3) {
                logo_cirimg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_highway));
            } else if (modelData.getProjectType() == 4) {
                logo_cirimg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_water_conservation));
            } else if (modelData.getProjectType() == 5) {
                logo_cirimg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_rest));
            } else {
                logo_cirimg.setImageDrawable(null);
            }

            // Amounts and counts are read once and reused for both the percentages and the slice
            // labels.
            double passMoney = modelData.getPassMoney();
            double noPassMoney = modelData.getNoPassMoney();
            double pendingMoney = modelData.getPendingMoney();
            int passMoneyNum = modelData.getPassMoneyNum();
            int noPassMoneyNum = modelData.getNoPassMoneyNum();
            int pendingMoneyNum = modelData.getPendingMoneyNum();

            // The amounts go in as strings in the order passed, rejected, pending. The first,
            // second and third percentages therefore belong to those three slices.
            ChatPercentageHelper percentageHelper = new ChatPercentageHelper.Builder()
                    .setPercentageCount(3)
                    .setFirstValue(String.valueOf(passMoney))
                    .setSecondValue(String.valueOf(noPassMoney))
                    .setThirdValue(String.valueOf(pendingMoney))
                    .build();

            float percent1 = percentageHelper.getFirstPercent();
            float percent2 = percentageHelper.getSecondPercent();
            float percent3 = percentageHelper.getThirdPercent();

            Logger.e(modelData.getProjectName() + "************percent1:" + percent1 + "percent2:" + percent2 + "percent3:" + percent3);
            Logger.e(modelData.getProjectName() + "************Remaining:" + (100 - (percent1 + percent2)));

            // Slices keep the order passed, rejected, pending. Math.abs draws a negative
            // percentage at its positive size. Each amount label is run through formatTwoDecimals,
            // then formatMoneyAmount, and ends in 元. Each count label uses 笔, for example 已通过3笔
            // for three passed items.
            List<SmartMultiplePartPieChart.PieEntry2> pieEntryList = new ArrayList<>();
            pieEntryList.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#98DD3B"), Math.abs(percent1), CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(passMoney))) + "元", "已通过" + passMoneyNum + "笔"));
            pieEntryList.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#FC6978"), Math.abs(percent2), CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(noPassMoney))) + "元", "已驳回" + noPassMoneyNum + "笔"));
            pieEntryList.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#59B1FB"), Math.abs(percent3), CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(pendingMoney))) + "元", "待审批" + pendingMoneyNum + "笔"));

            custom_PieChart.setData(pieEntryList);
            // Setting a listener on every bind replaces the previous one, so a recycled row opens
            // the project it currently shows; modelData is captured as final for that purpose.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 843, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 843, new Class[]{View.class}, Void.TYPE);
                    } else {
                        Intent intent = new Intent(ApprovalStatisticsListAdapter.contextForIntent(ApprovalStatisticsListAdapter.this), FundsProjectStatisticsActivity.class);
                        // From_ui is fixed at 1, and projectId is sent as a String through
                        // String.valueOf rather than as a number.
                        intent.putExtra("From_ui", 1);
                        intent.putExtra("projectName", modelData.getProjectName());
                        intent.putExtra("projectId", String.valueOf(modelData.getProjectId()));
                        ApprovalStatisticsListAdapter.contextForActivity(ApprovalStatisticsListAdapter.this).startActivity(intent);
                    }
                }
            });

        }
    }
}
