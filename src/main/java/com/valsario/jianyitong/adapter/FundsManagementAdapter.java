/*
 * Fills each fund record row with the user's avatar, name, signed amount, remark and date, and
 * opens FinancialDetailsActivity with that record when the row is tapped. The library calls
 * convert once per row, which casts the item and passes it to bindFundItem, so the list must hold
 * only ProjectFundUserVos items.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.FundsManagementBean;
import com.valsario.jianyitong.ui.index.document.newCapital.FinancialDetailsActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.CircleImageView;

import java.util.List;

/**
 * 账务管理 列表数据
 */
public class FundsManagementAdapter extends BaseQuickAdapter<FundsManagementBean.ProjectFundUserVos, com.chad.library.adapter.base.BaseViewHolder> {
    private Context context;

    public FundsManagementAdapter(Context context, List<FundsManagementBean.ProjectFundUserVos> list) {
        super(R.layout.activity_funds_management_list_item, list);
        this.context = context;
    }

    protected void bindFundItem(BaseViewHolder holder, final FundsManagementBean.ProjectFundUserVos item) {
        // The default avatar is used both while the image loads and when the URL fails.
        GlideImageLoader.loadWithPlaceholderAndError(context, (CircleImageView)holder.getView(R.id.civ_head_photo), item.getAvatarUrl(), R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
        holder.setText(R.id.tv_name, item.getUserName());
        // Only positive amounts get an explicit "+" and the dark color, while zero and negative
        // amounts show as formatted, in orange; both go through format2Decimals before
        // formatMoneyAmount.
        holder.setText(R.id.tv_money, (item.getMoney() > 0.0 ? "+" + CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(item.getMoney())) : CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(item.getMoney()))));
        holder.setTextColor(R.id.tv_money, context.getResources().getColor(item.getMoney() > 0.0 ? R.color.black_trans_82 : R.color.orange_600));
        holder.setText(R.id.tv_explain, item.getRemark());
        // An occur date of 0 shows "-". occurDate must not be null, since longValue is called on
        // it.
        holder.setText(R.id.tv_datetime, item.getOccurDate().longValue() == 0L ? "-" : CommonUtils.formatRelativeDateShort(item.getOccurDate().longValue()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, FinancialDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The whole record is passed under the key "FundsManagementBean", so the receiving
                // screen has to look it up by that same key.
                bundle.putSerializable("FundsManagementBean", item);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

    }
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, FundsManagementBean.ProjectFundUserVos item) {
        bindFundItem(helper, item);
    }

}
