/*
 * Binds each tower crane monitoring record to a towercrane_item row, and opens
 * TowerCraneDetailsActivity when a row is tapped. The adapter keeps the projectId given at
 * construction and passes it, with the tapped crane's id, to the details screen. convert hands all
 * binding to bindItem, which is protected, so subclasses can override the binding alone.
 */
package com.valsario.jianyitong.adapter.wisdom;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.TowerCrabeHomeModel;
import com.valsario.jianyitong.ui.wisdomsite.monitoring.towercrane.TowerCraneDetailsActivity;

import java.util.List;

public class TowerCraneAdapter extends BaseQuickAdapter<TowerCrabeHomeModel.TowerCraneMonitoringDataMapList, BaseViewHolder> {

    /**
     * Passed unchanged to every details screen this adapter opens; nothing here changes it after
     * construction.
     */
    private String projectId;

    public TowerCraneAdapter(@Nullable List<TowerCrabeHomeModel.TowerCraneMonitoringDataMapList> data, String projectId) {
        super(R.layout.towercrane_item, data);
        this.projectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TowerCrabeHomeModel.TowerCraneMonitoringDataMapList item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, TowerCrabeHomeModel.TowerCraneMonitoringDataMapList item) {
        // The online flag picks both the row background drawable and the status label, so the two
        // always agree.
        if (item.getIfOnline()) {
            helper.setBackgroundRes(R.id.view_item, R.drawable.elevator_shape);
            helper.setText(R.id.ifOnliner_tv, "在线");
        } else {
            helper.setBackgroundRes(R.id.view_item, R.drawable.elevator_shape1);
            helper.setText(R.id.ifOnliner_tv, "离线");
        }
        // Appending an empty string turns the counts into text; a null crane name would show as
        // the word null.
        helper.setText(R.id.liftingNum_tv, item.getLiftingNum() + "");
        helper.setText(R.id.alarmNum, item.getAlarmNum() + "");
        helper.setText(R.id.tower_tv, item.getTowerCraneName() + "");
        // Falls back to 无 when there is no user info object, and also when its identity name is
        // null or empty.
        if (item.getUserInfoVO() != null && !TextUtils.isEmpty(item.getUserInfoVO().getIdentityName())) {
            helper.setText(R.id.user_name_info, item.getUserInfoVO().getIdentityName() + "");
        } else {
            helper.setText(R.id.user_name_info, "无");
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen receives the crane id under towerCraneId and the
                // constructor's String project id under projectid, so any change to these keys
                // must match what that screen reads.
                Intent intent = new Intent(mContext, TowerCraneDetailsActivity.class);
                intent.putExtra("towerCraneId", item.getTowerCraneId());
                intent.putExtra("projectid",projectId);
                mContext.startActivity(intent);
            }
        });
    }
}
