/*
 * Fills one row per elevator with its name, lifting and alarm counts, operator name and running
 * state. A tap opens the elevator detail screen, passing the elevator id and the project id given
 * at construction.
 */
package com.valsario.jianyitong.adapter.wisdom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.ElevatorHomeModel;
import com.valsario.jianyitong.ui.wisdomsite.monitoring.elevator.ElevatorHomeDetailsActivity;

import java.util.List;

/**
 * 智慧工地升降机列表
 */
public class ElevatorAdapter extends BaseQuickAdapter<ElevatorHomeModel.ElevatorMonitoringDataListBean, BaseViewHolder> {


    /**
     * 项目参数
     */
    private String projectId;

    public ElevatorAdapter(@Nullable List<ElevatorHomeModel.ElevatorMonitoringDataListBean> data, String projectId) {
        super(R.layout.elevator_item, data);
        this.projectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ElevatorHomeModel.ElevatorMonitoringDataListBean item) {
        fillItem(helper, item);
    }

    @SuppressLint("SetTextI18n")
    protected void fillItem(BaseViewHolder helper, final ElevatorHomeModel.ElevatorMonitoringDataListBean item) {
        helper.setText(R.id.elevator_name, item.getElevatorName());
        // Numbers are joined with an empty string so the text overload is used. The int overload
        // of setText would treat the value as a string resource id.
        helper.setText(R.id.elevator_number, item.getLiftingNum() + "");
        helper.setText(R.id.alarmNum_tv, item.getAlarmNum() + "");
        // The operator label falls back to 无 when there is no user info or its identity name is
        // empty.
        if (item.getUserInfoVO() != null && !TextUtils.isEmpty(item.getUserInfoVO().getIdentityName())) {
            helper.setText(R.id.user_name_userinfo, item.getUserInfoVO().getIdentityName() + "");
        } else {
            helper.setText(R.id.user_name_userinfo, "无");
        }

        // A null or empty status shows 离线 on elevator_shape1. Codes 0, 1 and 2 use elevator_shape
        // with the labels 停止, 上升 and 下降.
        if (TextUtils.isEmpty(item.getRunningStatus())) {
            helper.setBackgroundRes(R.id.view_item, R.drawable.elevator_shape1);
            helper.setText(R.id.ifOnline_tv, "离线");
        } else {
            if (item.getRunningStatus().equals("0")) {
                helper.setBackgroundRes(R.id.view_item, R.drawable.elevator_shape);
                helper.setText(R.id.ifOnline_tv, "停止");
            } else if (item.getRunningStatus().equals("1")) {
                helper.setBackgroundRes(R.id.view_item, R.drawable.elevator_shape);
                helper.setText(R.id.ifOnline_tv, "上升");
            } else if (item.getRunningStatus().equals("2")) {
                helper.setBackgroundRes(R.id.view_item, R.drawable.elevator_shape);
                helper.setText(R.id.ifOnline_tv, "下降");
            }
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ElevatorHomeDetailsActivity.class);
                // The elevator id is sent as a string under elevatorId, and the project id under
                // lowercase projectid. The detail screen must read these exact keys.
                intent.putExtra("elevatorId", String.valueOf(item.getElevatorId()));
                intent.putExtra("projectid", projectId);

                mContext.startActivity(intent);
            }
        });

    }
}
