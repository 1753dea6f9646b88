/*
 * Fills the theme tabs on the main page. Each bean supplies a background drawable, an icon, a name
 * and a new-message count, and convert hands each bean to bindTab.
 */
package com.valsario.jianyitong.adapter.yunlan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.yunlan.WisdomMainTabBean;

import java.util.List;

/**
 * 云览主页主题tab适配器
 */
public class WisdomMainTabAdapter extends BaseQuickAdapter<WisdomMainTabBean, BaseViewHolder> {
    public WisdomMainTabAdapter(@Nullable List data) {
        super(R.layout.item_wisdom_main_tab, data);
    }

    protected void bindTab(BaseViewHolder holder, WisdomMainTabBean item) {
        holder.setBackgroundRes(R.id.tabBg, item.getBackgroundDrawable())
                .setImageResource(R.id.tabIcon, item.getTabDrawable())
                .setText(R.id.tabName, item.getTabName())
                .setText(R.id.tabMessage, item.getNewMessageCount() + "")
                .setGone(R.id.tabMessage, item.getNewMessageCount() > 0);
    }

    @Override
    protected void convert(BaseViewHolder helper, WisdomMainTabBean item) {
        bindTab(helper, item);
    }
}
