/*
 * Binds one health check record per row: report time, risk, temperature, reported states and
 * control measures. A health score of 0 is treated as the normal case, which shows the normal
 * block and colours the temperature blue_11. Any other score shows the abnormal block and colours
 * the temperature red_16.
 */
package com.valsario.jianyitong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.HealthDetailBean;

import java.util.List;

public class HealthyListAdapter extends BaseQuickAdapter<HealthDetailBean.Box, BaseViewHolder> {

    public HealthyListAdapter(List data) {
        super(R.layout.activity_healthy_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthDetailBean.Box item) {
        bindHealthItem(helper, item);
    }


    protected void bindHealthItem(BaseViewHolder helper, HealthDetailBean.Box box) {
        // Any exception, such as a null field or a short time string, is printed and stops binding
        // partway, keeping whatever was already set.
        try {
            // setGone(id, true) shows a view and false hides it, so exactly one of the two layouts
            // is visible per row.
            if (box.getHealth_score() == 0){
                helper.setGone(R.id.layout_abnormal,false);
                helper.setGone(R.id.layout_not_abnormal,true);
            }else {
                helper.setGone(R.id.layout_abnormal,true);
                helper.setGone(R.id.layout_not_abnormal,false);

            }

            // A standard Java list prints as "[a, b]"; substring(1, length - 1) cuts the brackets,
            // leaving "a, b". An empty list shows "无" instead.
            String states = box.getStates().toString();
            String control = box.getControl().toString();
            helper.setTextColor(R.id.tv_temperature,box.getHealth_score() ==0?mContext.getResources().getColor(R.color.blue_11): mContext.getResources().getColor(R.color.red_16));
            // Keeps the first 16 characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd HH:mm".
            // A score of 35 gives "风险：35%".
            helper.setText(R.id.time_data, box.getHealth_report_time().substring(0,16))
                    .setText(R.id.risk, "风险：" + (box.getHealth_score()==0?"无":box.getHealth_score()+"%" ))
                    .setText(R.id.tv_temperature, box.getHealth_temperature()+"℃")
                    .setText(R.id.tv_states,  box.getStates().size() == 0 ? "无" : states.substring(1, states.length() - 1))
                    .setText(R.id.tv_control,box.getControl().size() == 0 ? "无" :control.substring(1, control.length() - 1));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
