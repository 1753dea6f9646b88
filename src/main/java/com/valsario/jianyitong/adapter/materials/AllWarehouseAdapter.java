/*
 * Binds AllWareHouseBean.WarehouseListBean entries onto the same item_new_warehouse layout as the
 * add-warehouse list. Each row gets a creation-time label and a delete button whose visibility can
 * be switched at run time. convert casts each item and delegates to bindItem.
 */
package com.valsario.jianyitong.adapter.materials;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.materials.AllWareHouseBean;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.List;

public class AllWarehouseAdapter extends BaseQuickAdapter<AllWareHouseBean.WarehouseListBean, BaseViewHolder> {

    private Context context;
    private boolean showDelete;
    /**
     * Starts true and is applied to each row in bindItem through setVisible. A hidden delete
     * button still keeps its space in the layout.
     */
    private boolean deleteVisible = true;

    public AllWarehouseAdapter(Context context, boolean showDelete, @Nullable List<AllWareHouseBean.WarehouseListBean> data) {
        super(R.layout.item_new_warehouse, data);
        this.context = context;
        this.showDelete = showDelete;
    }

    protected void bindItem(BaseViewHolder helper, AllWareHouseBean.WarehouseListBean item) {
        helper.setImageResource(R.id.delete, showDelete ? R.drawable.ic_button_delete_gray : R.drawable.ic_button_delete_blank);
        GlideImageLoader.loadWithPlaceholderAndError(
                context,
                (ImageView) helper.getView(R.id.createIcon),
                item.getPicUrl(),
                R.drawable.icon_default_personnel,
                R.drawable.icon_default_personnel
        );
        // The creation time is prefixed with a fixed label and no separator, so a createTime value
        // "X" displays as the label followed directly by "X".
        helper
                .setText(R.id.createName, item.getCreateUserName())
                .setText(R.id.whName, item.getWarehouseName())
                .setText(R.id.remark, item.getWarehouseComment())
                .setText(R.id.createTime, "创建时间" + item.getCreateTime());
        helper.setVisible(R.id.delete,deleteVisible);
        helper.addOnClickListener(R.id.delete);
    }

    /**
     * Rows that are already bound keep their old visibility until they are bound again, so the
     * adapter must be notified after this changes.
     */
    public void setEditable(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllWareHouseBean.WarehouseListBean item) {
        bindItem(helper, item);
    }

}
