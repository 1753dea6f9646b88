/*
 * Fills each deduction clause row with the inventory item's name and its fund amount as money
 * text; convert casts each item to DepositInventoryList and passes it to bindInventory.
 */
package com.valsario.jianyitong.adapter.guarantee;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.guarantee.GmDetailBean;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class GmInventoryAdapter extends BaseQuickAdapter<GmDetailBean.DataBean.DepositInventoryList, BaseViewHolder> {

    public GmInventoryAdapter(@Nullable List data) {
        super(R.layout.item_gm_deduct_money_clauses, data);
    }

    /**
     * Runs the amount through format2Decimals and then formatMoneyAmount and appends the 元 unit,
     * the same chain the other deposit adapters use.
     */
    private String formatMoney(double money) {
        return CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(money)) + "元";
    }

    protected void bindInventory(BaseViewHolder helper, GmDetailBean.DataBean.DepositInventoryList item) {
        helper.setText(R.id.clausesName, item.getInventoryName())
                .setText(R.id.clausesMoney, formatMoney(item.getFundAmount()));
    }

    @Override
    protected void convert(BaseViewHolder helper, GmDetailBean.DataBean.DepositInventoryList item) {
        bindInventory(helper, item);
    }
}
