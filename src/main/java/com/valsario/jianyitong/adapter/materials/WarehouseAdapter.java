/*
 * Binds material inventory entries into item_warehouse rows showing name, specification, model,
 * unit and warning level. When showInventory is set, each row also shows the current stock.
 * convert casts each item to MaterialWarehouseInventory.MaterialVOList and delegates to
 * bindItem.
 */
package com.valsario.jianyitong.adapter.materials;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.materials.MaterialWarehouseInventory;

import java.util.List;

public class WarehouseAdapter extends BaseQuickAdapter<MaterialWarehouseInventory.MaterialVOList, BaseViewHolder> {

    private boolean showInventory;

    public WarehouseAdapter(@Nullable List<MaterialWarehouseInventory.MaterialVOList> data, boolean showInventory) {
        super(R.layout.item_warehouse, data);
        this.showInventory = showInventory;
    }

    protected void bindItem(BaseViewHolder helper, MaterialWarehouseInventory.MaterialVOList item) {
        // Quantities get the unit name appended after a space, so a warning of 10 with unit "kg"
        // displays as "10 kg".
        helper
                .setText(R.id.materialName, item.getMaterialName())
                .setText(R.id.specification, item.getMaterialSpecification())
                .setText(R.id.type, item.getMaterialModel())
                .setText(R.id.unit, item.getUnitName())
                .setText(R.id.inventoryWarning, item.getMaterialWarning() + " " + item.getUnitName());
        // setGone removes the whole inventory block from the layout when showInventory is false,
        // so the row collapses instead of leaving a blank gap.
        helper.setGone(R.id.llyInventory,showInventory);
        // The inventory text is written only when the block is shown. A hidden block may keep text
        // from a recycled row, but it is never visible.
        if (showInventory){
            helper.setText(R.id.inventory, item.getInventory() + " " + item.getUnitName());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialWarehouseInventory.MaterialVOList item) {
        bindItem(helper, item);
    }

}
