/*
 * Shows material type names in item_sort_manage rows, optionally with each type's child count and
 * a close button. convert casts each item to MaterialsSortBean.materialTypeTreeBean and passes
 * it to bindItem.
 */
package com.valsario.jianyitong.adapter.materials;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.materials.sort.MaterialsSortBean;

import java.util.List;

public class ShowSortAdapter extends BaseQuickAdapter<MaterialsSortBean.materialTypeTreeBean, BaseViewHolder> {

    private boolean showClose;
    private boolean showCount;

    public ShowSortAdapter(@Nullable List<MaterialsSortBean.materialTypeTreeBean> data, boolean showClose, boolean showCount) {
        super(R.layout.item_sort_manage, data);
        this.showClose = showClose;
        this.showCount = showCount;
    }

    protected void bindItem(BaseViewHolder helper, MaterialsSortBean.materialTypeTreeBean item) {
        // The close icon is registered for child clicks on every bind, whatever showClose is.
        // setVisible then shows it or makes it invisible while keeping its space.
        helper.addOnClickListener(R.id.imgClose);
        helper.setVisible(R.id.imgClose, showClose);
        if (showCount) {
            // Example: a type named "Steel" with 3 children reads "Steel（3）", using full-width
            // parentheses with no space before them.
            helper.setText(R.id.name, item.getMaterialTypeName() + "（" + item.getChildNum() + "）");
        } else {
            helper.setText(R.id.name, item.getMaterialTypeName());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialsSortBean.materialTypeTreeBean item) {
        bindItem(helper, item);
    }

}
