/*
 * Shows custom project info as title/value rows, with one adapter-wide flag applied to the value
 * image of every row. The flag is read on each bind, so rows already on screen change only after
 * they are bound again, for example after notifyDataSetChanged.
 */
package com.valsario.jianyitong.adapter.projectInfo;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.info.CustomProjectInfo;

import java.util.List;

public class CustomProjectInfoAdapter extends BaseQuickAdapter<CustomProjectInfo, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CustomProjectInfoAdapter(@Nullable List<CustomProjectInfo> data) {
        super(R.layout.item_project_info_custom_content, data);
    }

    protected void bindProjectInfo(BaseViewHolder helper, CustomProjectInfo item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1159,
                new Class[]{BaseViewHolder.class, CustomProjectInfo.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1159,
                    new Class[]{BaseViewHolder.class, CustomProjectInfo.class}, void.class);
            return;
        }
        helper.setText(R.id.itemInfoCustomTitle, item.getTitle())
                .setText(R.id.itemInfoCustomValue, item.getValue())
                .setGone(R.id.itemInfoCustomValueImg, hideValueImg);
    }

    /**
     * Shared by all rows and false until setHideValueImg is called; it is passed straight to
     * setGone for the value image view.
     */
    private boolean hideValueImg;

    public void setHideValueImg(boolean hideValueImg) {
        this.hideValueImg = hideValueImg;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomProjectInfo item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1160,
                new Class[]{BaseViewHolder.class, Object.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1160,
                    new Class[]{BaseViewHolder.class, Object.class}, void.class);
            return;
        }
        // convert is the library's bind hook; the real work is done in bindProjectInfo, which runs
        // unless a patch has taken over.
        bindProjectInfo(helper, item);
    }
}
