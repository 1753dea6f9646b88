/*
 * Shows saved search terms as plain text rows: each list element must be a String, which convert
 * casts and bindHistory writes into historySearchName.
 */
package com.valsario.jianyitong.adapter.guarantee;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;

import java.util.List;

public class GmSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GmSearchHistoryAdapter(@Nullable List data) {
        super(R.layout.item_gm_search_history, data);
    }

    protected void bindHistory(BaseViewHolder helper, String item) {
        helper.setText(R.id.historySearchName, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindHistory(helper, item);
    }
}
