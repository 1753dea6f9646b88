/*
 * Shows guarantee money status names, marking each name selected when its status is enabled, and
 * shows the placeholder view only under the last row.
 */
package com.valsario.jianyitong.adapter.guarantee;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeMoneyStatus;

import java.util.List;

public class SwitchGuaranteeTypeAdapter extends BaseQuickAdapter<GuaranteeMoneyStatus, BaseViewHolder> {

    public SwitchGuaranteeTypeAdapter(@Nullable List<GuaranteeMoneyStatus> data) {
        super(R.layout.item_gm_switch_guarantee_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuaranteeMoneyStatus item) {
        bindGuaranteeType(helper, item);
    }

    protected void bindGuaranteeType(BaseViewHolder helper, GuaranteeMoneyStatus item) {
        helper.setText(R.id.typeName, item.getName());
        helper.getView(R.id.typeName).setSelected(item.isEnabled());
        // The adapter position is zero-based, so position plus one equals the size only on the
        // final row; with 3 items, position 2 shows the placeholder while 0 and 1 hide it. Both
        // branches set visibility because holders are reused.
        if ((helper.getAdapterPosition() + 1) == getData().size()) {
            helper.setGone(R.id.placeholderView, true);
        } else {
            helper.setGone(R.id.placeholderView, false);
        }
    }
}
