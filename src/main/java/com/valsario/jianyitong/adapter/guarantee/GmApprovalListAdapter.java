/*
 * Binds each deposit record of an approval list to the item_gm_approve row: convert casts the
 * item and hands it to bindDeposit, which fills the name, amount, closing time, date and status
 * text, then sets the hand-back image and the applicant block. Two constructor values are shared
 * by every row: one decides the red dot and the other identifies the logged-in user's own rows.
 */
package com.valsario.jianyitong.adapter.guarantee;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.guarantee.GmApproveList;
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeMoneyStatus;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class GmApprovalListAdapter extends BaseQuickAdapter<GmApproveList.DataBean.DepositListBean, BaseViewHolder> {
    /**
     * Passed to setGone for every row, so true makes the red dot visible and false removes it from
     * layout; it is fixed for the adapter's lifetime.
     */
    private boolean showRedDot;
    /**
     * Compared with each item's user id to decide whether the applicant's name and avatar are
     * drawn.
     */
    private int currentUserId;

    public GmApprovalListAdapter(@Nullable List<GmApproveList.DataBean.DepositListBean> data, int currentUserId, boolean showRedDot) {
        super(R.layout.item_gm_approve, data);
        this.showRedDot = showRedDot;
        this.currentUserId = currentUserId;
    }

    protected void bindDeposit(BaseViewHolder helper, GmApproveList.DataBean.DepositListBean item) {
        helper.setText(R.id.itemGmMoneyName, item.getDepositName())
                .setText(R.id.itemGmMoneyValue, CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(item.getPayFund())) + "元")
                .setText(R.id.itemGmEndTimeValue, CommonUtils.formatDateTimeCnMinutes(item.getClosingTime()))
                .setText(R.id.itemGmDate, CommonUtils.formatRelativeDateSlash(item.getCreateTime()))
                .setText(R.id.itemGmApproveStatusValue, GuaranteeMoneyStatus.getStatusText(item.getDepositStatus()))
                .setGone(R.id.itemGmRedDot, showRedDot);
        ImageView imageView = helper.getView(R.id.itemGmHandBackStatusImg);
        int depositStatus = item.getDepositStatus();
        // Statuses 4 and 41 show the image unselected, 42 shows it selected, and any other status
        // hides it; every branch sets visibility because recycled rows keep the previous row's
        // state.
        if (depositStatus == 4 || depositStatus == 41) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setSelected(false);
        } else if (depositStatus == 42) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setSelected(true);
        } else {
            imageView.setVisibility(View.GONE);
        }
        ImageView icon = helper.getView(R.id.itemGmUserIcon);
        if (currentUserId != item.getUserId()) {//如果不是登录人信息
            icon.setVisibility(View.VISIBLE);
            helper.setGone(R.id.itemGmUserName, true)
                    .setText(R.id.itemGmUserName, item.getUserName());
            // The default personnel drawable is passed for both image fallbacks, so a missing
            // avatar URL still leaves a picture in the slot.
            GlideImageLoader.loadCenteredWithPlaceholder(mContext, (ImageView) helper.getView(R.id.itemGmUserIcon), item.getAvatarImgUrl(), R.drawable.icon_default_personnel, R.drawable.icon_default_personnel);
        } else {
            // The name view is set in both branches so a recycled row never carries another user's
            // name.
            helper.setGone(R.id.itemGmUserName, false);
            icon.setVisibility(View.INVISIBLE);//隐藏头像,但保留位置
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GmApproveList.DataBean.DepositListBean item) {
        bindDeposit(helper, item);
    }
}
