/*
 * Binds warehouse rows in a list. AddWarehouseItem holds one row's creator picture URL, creator
 * name, warehouse name, remark and creation time, and the adapter maps each item onto the
 * item_new_warehouse layout. The recycler library calls convert for every row it binds; convert
 * casts the item and hands it to bindItem. showDelete is fixed at construction and only picks
 * which delete image is drawn. Taps on the delete view reach the host through the library's
 * child-click listener.
 */
package com.valsario.jianyitong.adapter.materials;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.List;

public class AddWarehouseAdapter extends BaseQuickAdapter<AddWarehouseAdapter.AddWarehouseItem, BaseViewHolder> {

    /**
     * Plain mutable holder for one row. The constructor sets every field except count, which stays
     * 0 until setCount is called.
     */
    public static class AddWarehouseItem{
        private String picUrl;
        private String createUserName;
        private String warehouseName;
        private String warehouseComment;
        private String createTime;
        private int count;

        public AddWarehouseItem(String picUrl, String createUserName, String warehouseName, String warehouseComment, String createTime) {
            this.picUrl = picUrl;
            this.createUserName = createUserName;
            this.warehouseName = warehouseName;
            this.warehouseComment = warehouseComment;
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getWarehouseComment() {
            return warehouseComment;
        }

        public int getCount() {
            return count;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setWarehouseComment(String warehouseComment) {
            this.warehouseComment = warehouseComment;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }
    }

    private Context context;
    /**
     * Chooses between the gray and the blank delete drawable. There is no setter, so changing it
     * means building a new adapter.
     */
    private boolean showDelete;

    public AddWarehouseAdapter(Context context, boolean showDelete, @Nullable List<AddWarehouseItem> data) {
        super(R.layout.item_new_warehouse, data);
        this.context = context;
        this.showDelete = showDelete;
    }

    /**
     * Runs on every bind, including when a recycled view is reused, so every view in the row is
     * rewritten each time and no earlier item's data is left behind.
     */
    protected void bindItem(BaseViewHolder helper, AddWarehouseItem item) {
        helper.setImageResource(R.id.delete, showDelete ? R.drawable.ic_button_delete_gray : R.drawable.ic_button_delete_blank);
        // Loads the picture URL into the creator icon, passing the default personnel icon as both
        // the placeholder and the error image.
        GlideImageLoader.loadWithPlaceholderAndError(
                context,
                (ImageView) helper.getView(R.id.createIcon),
                item.getPicUrl(),
                R.drawable.icon_default_personnel,
                R.drawable.icon_default_personnel
        );
        helper
                .setText(R.id.createName, item.getCreateUserName())
                .setText(R.id.whName, item.getWarehouseName())
                .setText(R.id.remark, item.getWarehouseComment())
                .setText(R.id.createTime, item.getCreateTime());
        // Registers the delete view for child clicks, so the host's OnItemChildClickListener
        // receives taps on it along with the row position. This happens whichever drawable
        // showDelete selected.
        helper.addOnClickListener(R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddWarehouseItem item) {
        bindItem(helper, item);
    }

}
