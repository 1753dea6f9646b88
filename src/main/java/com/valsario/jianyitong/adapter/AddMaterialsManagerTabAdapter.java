/*
 * Binds AddMaterialsManagerTabBean tabs into the same item_file_manager_tab layout used for
 * file-manager tabs. Each row gets an icon, a name and a divider whose visibility depends on
 * position. convert casts every item to the bean and passes it to bindTab, and each method first
 * defers to PatchProxy when it reports support.
 */
package com.valsario.jianyitong.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.AddMaterialsManagerTabBean;

import java.util.List;

public class AddMaterialsManagerTabAdapter extends BaseQuickAdapter<AddMaterialsManagerTabBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AddMaterialsManagerTabAdapter(@Nullable List data) {
        super(R.layout.item_file_manager_tab, data);
    }

    /**
     * getTabDrawable must return a drawable resource id, which is loaded through ContextCompat
     * with the adapter's context.
     */
    protected void bindTab(BaseViewHolder helper, AddMaterialsManagerTabBean bean) {

        if (PatchProxy.isSupport(new Object[]{helper, bean}, this, changeQuickRedirect, false, 401, new Class[]{BaseViewHolder.class, AddMaterialsManagerTabBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, bean}, this, changeQuickRedirect, false, 401, new Class[]{BaseViewHolder.class, AddMaterialsManagerTabBean.class}, Void.TYPE);
        } else {
            // The divider is VISIBLE at position 0 and at odd positions and INVISIBLE at the
            // remaining even ones: positions 2 and 4 hide it, while 0, 1 and 3 show it. An unknown
            // position of -1 still shows it, because -1 % 2 is -1.
            helper.setImageDrawable(R.id.tabImg, ContextCompat.getDrawable(this.mContext, bean.getTabDrawable()))
                    .setText(R.id.tabName, bean.getTabName())
                    .setVisible(R.id.tabLine, helper.getAdapterPosition() == 0 || helper.getAdapterPosition() % 2 != 0);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, AddMaterialsManagerTabBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 402, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 402, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            this.bindTab(helper, item);
        }

    }
}
