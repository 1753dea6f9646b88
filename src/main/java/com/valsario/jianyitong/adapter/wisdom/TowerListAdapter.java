/*
 * Binds each project's daily tower crane summary to a tower_list_item row: total alarm and lift
 * counts, the four alarm level counts, and a MultistageProgress bar split by each level's share.
 * Tapping a row opens TowerCraneHomeActivity for that project. Every bind reads the item's
 * TodayAlarmNumAndLiftingNumVO and TodayAlarmLevelVO.
 */
package com.valsario.jianyitong.adapter.wisdom;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.TowerListModel;
import com.valsario.jianyitong.ui.wisdomsite.monitoring.towercrane.TowerCraneHomeActivity;
import com.valsario.jianyitong.view.MultistageProgress;

import java.util.List;

public class TowerListAdapter extends BaseQuickAdapter<TowerListModel.PlatformTowerCraneMonitoringDataListBean, BaseViewHolder> {
    private String projectId;

    public TowerListAdapter(@Nullable List<TowerListModel.PlatformTowerCraneMonitoringDataListBean> data, String projectId) {
        super(R.layout.tower_list_item, data);
        this.projectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TowerListModel.PlatformTowerCraneMonitoringDataListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, TowerListModel.PlatformTowerCraneMonitoringDataListBean item) {
        // Totals get the suffix 次 as their unit. The level counts below are cast to int, which
        // drops any fractional part before display.
        helper.setText(R.id.totalAlarmNum_tv, item.getTodayAlarmNumAndLiftingNumVO().getTotalAlarmNum() + "次");
        helper.setText(R.id.totalLiftingNum_tv, item.getTodayAlarmNumAndLiftingNumVO().getTotalLiftingNum() + "次");
        helper.setText(R.id.remind_tv, (int) item.getTodayAlarmLevelVO().getRemind() + "");
        helper.setText(R.id.warning_tv, (int) item.getTodayAlarmLevelVO().getWarning() + "");
        helper.setText(R.id.alarms_tv, (int) item.getTodayAlarmLevelVO().getAlarms() + "");
        helper.setText(R.id.illegal_tv, (int) item.getTodayAlarmLevelVO().getIllegal() + "");
        helper.setText(R.id.elevator_name, item.getProjectName() + "");
        // All four shares start at zero, so a day with no alarms of any level gives an all-zero
        // bar instead of a division by zero.
        float remindShare = 0, warningShare = 0, alarmsShare = 0, illegalShare = 0;
        float sum = item.getTodayAlarmLevelVO().getRemind() + item.getTodayAlarmLevelVO().getWarning() + item.getTodayAlarmLevelVO().getAlarms() + item.getTodayAlarmLevelVO().getIllegal();
        if (sum != 0) {
            // Because sum is a float, the division keeps fractions. For example, remind 2, warning
            // 1, alarms 1 and illegal 0 give a sum of 4 and shares of 50, 25, 25 and 0, which add
            // up to 100.
            remindShare = item.getTodayAlarmLevelVO().getRemind() / sum * 100;
            warningShare = item.getTodayAlarmLevelVO().getWarning() / sum * 100;
            alarmsShare = item.getTodayAlarmLevelVO().getAlarms() / sum * 100;
            illegalShare = item.getTodayAlarmLevelVO().getIllegal() / sum * 100;
        }

        // The shares reach the bar in the fixed order remind, warning, alarms, illegal.
        float[] shares = {remindShare, warningShare, alarmsShare, illegalShare};
        MultistageProgress multistageProgress = helper.getView(R.id.multistageprogress_prg);
        multistageProgress.setShares(shares);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TowerCraneHomeActivity.class);
                // The item's project id string is parsed into an int extra under projectId. A
                // value that is not a plain decimal integer makes Integer.parseInt throw
                // NumberFormatException when the row is tapped.
                intent.putExtra("projectId", Integer.parseInt(item.getProjectId()));
                mContext.startActivity(intent);
            }
        });
    }
}
