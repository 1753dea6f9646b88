/*
 * Fills one row per project with today's alarm and lifting totals and the count for each alarm
 * level. A multi-segment bar shows each level's share, and a tap opens the project's elevator
 * screen.
 */
package com.valsario.jianyitong.adapter.wisdom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.TowerListModel;
import com.valsario.jianyitong.ui.wisdomsite.monitoring.elevator.ElevatorHomeActivity;
import com.valsario.jianyitong.ui.wisdomsite.monitoring.elevator.PeratorDialog;
import com.valsario.jianyitong.view.MultistageProgress;

import java.util.List;

/**
 * 智慧工地升降机列表
 */
public class ElevatorListAdapter extends BaseQuickAdapter<TowerListModel.PlatformTowerCraneMonitoringDataListBean, BaseViewHolder> {


    /**
     * 项目参数
     */
    private String projectId;
    private PeratorDialog dialog;

    public ElevatorListAdapter(@Nullable List<TowerListModel.PlatformTowerCraneMonitoringDataListBean> data, String projectId) {
        super(R.layout.elevator_list_item, data);
        this.projectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TowerListModel.PlatformTowerCraneMonitoringDataListBean item) {
        fillTowerItem(helper, item);
    }

    @SuppressLint("SetTextI18n")
    protected void fillTowerItem(BaseViewHolder helper, final TowerListModel.PlatformTowerCraneMonitoringDataListBean item) {
        // getTodayAlarmNumAndLiftingNumVO and getTodayAlarmLevelVO are dereferenced without
        // checks, so every item needs both.
        helper.setText(R.id.totalAlarmNum_tv, item.getTodayAlarmNumAndLiftingNumVO().getTotalAlarmNum() + "次");
        helper.setText(R.id.totalLiftingNum_tv, item.getTodayAlarmNumAndLiftingNumVO().getTotalLiftingNum() + "次");

        // Each level count is cast to int before being joined with an empty string, so any
        // fractional part is dropped from the text.
        helper.setText(R.id.remind_tv, (int) item.getTodayAlarmLevelVO().getRemind() + "");
        helper.setText(R.id.warning_tv, (int) item.getTodayAlarmLevelVO().getWarning() + "");
        helper.setText(R.id.alarms_tv, (int) item.getTodayAlarmLevelVO().getAlarms() + "");
        helper.setText(R.id.illegal_tv, (int) item.getTodayAlarmLevelVO().getIllegal() + "");

        helper.setText(R.id.elevator_name, item.getProjectName() + "");
        float remindShare = 0;
        float warningShare = 0;
        float alarmsShare = 0;
        float illegalShare = 0;
        // The four level counts are summed as a float, so the divisions below give fractional
        // shares.
        float total = item.getTodayAlarmLevelVO().getRemind() + item.getTodayAlarmLevelVO().getWarning() + item.getTodayAlarmLevelVO().getAlarms() + item.getTodayAlarmLevelVO().getIllegal();
        // With no alarms the shares stay 0 instead of dividing by zero. For example, remind 2,
        // warning 1, alarms 1 and illegal 0 give a total of 4 and shares of 50, 25, 25 and 0,
        // which add up to 100.
        if (total != 0) {
            remindShare = item.getTodayAlarmLevelVO().getRemind() / total * 100;
            warningShare = item.getTodayAlarmLevelVO().getWarning() / total * 100;
            alarmsShare = item.getTodayAlarmLevelVO().getAlarms() / total * 100;
            illegalShare = item.getTodayAlarmLevelVO().getIllegal() / total * 100;
        }
        // Holds the four percentages in the order remind, warning, alarms, illegal, and that is
        // the order setShares receives them in.
        float[] shares = new float[]{remindShare, warningShare, alarmsShare, illegalShare};

        final MultistageProgress multistageProgress = helper.getView(R.id.multistageprogress_prg);
        multistageProgress.setShares(shares);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ElevatorHomeActivity.class);
                // The project id arrives as a string and is parsed into an int extra. It must be a
                // decimal integer, or parseInt throws NumberFormatException.
                intent.putExtra("projectId", Integer.parseInt(item.getProjectId()));
                mContext.startActivity(intent);
            }
        });

    }
}
