/*
 * Lists material unit names in item_sort_manage rows, the same layout the sort list uses, with an
 * optional close button on each row. convert casts each item to MaterialsUnit.UnitList and
 * hands it to bindItem.
 */
package com.valsario.jianyitong.adapter.materials;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.materials.MaterialsUnit;

import java.util.List;

public class UnitAdapter extends BaseQuickAdapter<MaterialsUnit.UnitList, BaseViewHolder> {

    private boolean showClose;

    public UnitAdapter(@Nullable List<MaterialsUnit.UnitList> data, boolean showClose) {
        super(R.layout.item_sort_manage, data);
        this.showClose = showClose;
    }

    protected void bindItem(BaseViewHolder helper, MaterialsUnit.UnitList item) {
        // Close taps go to the host's child-click listener together with the row position. The
        // listener is registered on every bind regardless of showClose.
        helper.addOnClickListener(R.id.imgClose);
        helper.setVisible(R.id.imgClose, showClose);
        helper.setText(R.id.name, item.getUnitName());
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialsUnit.UnitList item) {
        bindItem(helper, item);
    }

}
