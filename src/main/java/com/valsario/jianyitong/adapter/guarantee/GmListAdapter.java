/*
 * Binds deposit summary rows to item_gm_guarantee_money: convert casts each item to a
 * DepositListBean and bindDeposit fills name, amount, closing time and creation date. Status text,
 * text color and stroke background all come from GuaranteeMoneyStatus for the same status code, so
 * they stay consistent. The creator icon and name are shown or removed for the whole list by the
 * flag set at construction.
 */
package com.valsario.jianyitong.adapter.guarantee;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.guarantee.GmListBean;
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeMoneyStatus;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class GmListAdapter extends BaseQuickAdapter<GmListBean.DataBean.DepositListBean, BaseViewHolder> {
    /**
     * Given to setGone for both the icon and the creator name, so false removes both from layout
     * for every row.
     */
    private boolean showCreator;

    public GmListAdapter(@Nullable List<GmListBean.DataBean.DepositListBean> data, boolean showCreator) {
        super(R.layout.item_gm_guarantee_money, data);
        this.showCreator = showCreator;
    }

    protected void bindDeposit(BaseViewHolder helper, GmListBean.DataBean.DepositListBean item) {
        // Read once so the color, background and text below all use the same status code.
        int status = item.getDepositStatus();
        helper.setGone(R.id.gm_icon,showCreator)
                .setGone(R.id.createPeople,showCreator)
                .setText(R.id.projectName, item.getDepositName())
                .setTextColor(R.id.gm_status, GuaranteeMoneyStatus.getStatusColor(mContext, status))
                .setBackgroundRes(R.id.gm_status, GuaranteeMoneyStatus.getStrokeDrawable(status))
                .setText(R.id.gm_status, GuaranteeMoneyStatus.getStatusText(status))
                .setText(R.id.gm_sum_value, CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(Double.valueOf(item.getPayFund()))) + "元")
                .setText(R.id.gm_downTimeValue, CommonUtils.formatDateTimeCnMinutes(item.getClosingTime()))
                .setText(R.id.gm_date, CommonUtils.formatDateSlash(item.getCreateTime()));
                // Skipped when showCreator is false, since those views are gone; the default
                // personnel drawable is passed for both image fallbacks.
                if (showCreator){
                    helper.setText(R.id.createPeople, item.getUserName());
                    GlideImageLoader.loadCenteredWithPlaceholder(mContext,
                            (ImageView) helper.getView(R.id.gm_icon),
                            item.getAvatarImgUrl(), R.drawable.icon_default_personnel,
                            R.drawable.icon_default_personnel);
                }
    }

    @Override
    protected void convert(BaseViewHolder helper, GmListBean.DataBean.DepositListBean item) {
        bindDeposit(helper, item);
    }
}
