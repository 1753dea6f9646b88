/*
 * Binds a single-layout list of AddFileManagerTabBean tabs, each showing an icon, a name and a
 * divider. convert casts each item and hands it to bindTab, and both methods defer to PatchProxy
 * when it reports support.
 */
package com.valsario.jianyitong.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.AddFileManagerTabBean;

import java.util.List;

public class AddFileManagerTabAdapter extends BaseQuickAdapter<AddFileManagerTabBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AddFileManagerTabAdapter(@Nullable List data) {
        super(R.layout.item_file_manager_tab, data);
    }

    /**
     * The bean's drawable id is resolved through ContextCompat with the adapter's context, so
     * getTabDrawable must return a valid drawable resource id.
     */
    protected void bindTab(BaseViewHolder helper, AddFileManagerTabBean bean) {

        if (PatchProxy.isSupport(new Object[]{helper, bean}, this, changeQuickRedirect, false, 399, new Class[]{BaseViewHolder.class, AddFileManagerTabBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, bean}, this, changeQuickRedirect, false, 399, new Class[]{BaseViewHolder.class, AddFileManagerTabBean.class}, Void.TYPE);
        } else {
            // setVisible hides tabLine as INVISIBLE at even positions other than 0. Positions 0 to
            // 4 give shown, shown, hidden, shown, hidden. A position of -1 gives -1 % 2 = -1, so
            // the line shows.
            helper.setImageDrawable(R.id.tabImg, ContextCompat.getDrawable(this.mContext, bean.getTabDrawable()))
                    .setText(R.id.tabName, bean.getTabName())
                    .setVisible(R.id.tabLine, helper.getAdapterPosition() == 0 || helper.getAdapterPosition() % 2 != 0);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AddFileManagerTabBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 400, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 400, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            this.bindTab(helper, item);
        }

    }
}
