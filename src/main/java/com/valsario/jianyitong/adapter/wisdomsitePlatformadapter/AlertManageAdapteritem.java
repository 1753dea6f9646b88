/*
 * Shows one alarm type's count for a single project as a vertical statistics bar, and opens the
 * warning screen for that project when tapped. The constructor copies every count into counts
 * once, and each bind scales its bar against the largest of them, so all bars in the row share one
 * scale. counts only mirrors the list passed to the constructor, and later changes to the
 * adapter's data are not reflected in it.
 */
package com.valsario.jianyitong.adapter.wisdomsitePlatformadapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.AlertManageModel;
import com.valsario.jianyitong.ui.wisdomsite.management.warning.WarningHomeActivity;
import com.valsario.jianyitong.view.VerticalStatisticsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlertManageAdapteritem extends BaseQuickAdapter<AlertManageModel.ProjectListModel.TodayAlarmsCountByTypeBean, BaseViewHolder> {
    public AlertManageAdapteritem(List data) {
        super(R.layout.alert_item, data);
        // The counts field initializer has already run by this point, right after super(), so
        // counts is ready here even though it is declared below.
        for (int i = 0; i < data.size(); i++) {
            AlertManageModel.ProjectListModel.TodayAlarmsCountByTypeBean items = (AlertManageModel.ProjectListModel.TodayAlarmsCountByTypeBean) data.get(i);
            counts.add(items.getCount());
        }
    }

    private ArrayList<Integer> counts = new ArrayList<>();
    private int maxCount;


    @Override
    protected void convert(BaseViewHolder helper, AlertManageModel.ProjectListModel.TodayAlarmsCountByTypeBean item) {
        bindAlarmItem(helper, item);
    }

    protected void bindAlarmItem(BaseViewHolder helper, final AlertManageModel.ProjectListModel.TodayAlarmsCountByTypeBean items) {
        VerticalStatisticsView mStatisticsView = helper.getView(R.id.Statistics_View);//获得StatisticsView对象
        mStatisticsView.setTextColor(Color.parseColor("#D1ffffff"));

        // When every count is 0, a fixed total of 100 is used instead of a zero maximum. For
        // example, counts [0,0] each show 0 of 100, while [3,6] show 3 of 6 and 6 of 6.
        if (Collections.max(counts) == 0) {
            mStatisticsView.setIntData(
                    items.getCount(),//预警总数
                    100,//总数
                    180,
                    alarmTypeLabel(items.getAlarmType()));//文字

        } else {
            mStatisticsView.setIntData(
                    items.getCount(),//预警总数
                    Collections.max(counts),//总数
                    180,
                    alarmTypeLabel(items.getAlarmType()));//文字
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WarningHomeActivity.class);
                // The project id comes from the alarm item itself, so every type in a row opens
                // the same project.
                intent.putExtra("projectId", items.getProjectId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Maps an alarm type code to its display label. Any code not listed here returns an empty
     * label.
     */
    private String alarmTypeLabel(int type){
        String label = "";
        switch (type){
            case 10:
                label = "塔机";
                break;
            case 20:
                label = "升降机";
                break;
            case 39:
                label = "噪音";
                break;
            case 32:
                label = "PM10";
                break;
            case 33:
                label = "PM2.5";
                break;
            case 41:
                label = "水位";
                break;
            case 42:
                label = "雨量";
                break;
        }
        return label;
    }
}
