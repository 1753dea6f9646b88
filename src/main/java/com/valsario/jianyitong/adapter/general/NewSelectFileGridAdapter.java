/*
 * Binds a grid of SelectFileGridBean items with two view types. Type 17 uses the layout id passed
 * to the constructor and gets no data bound; type 18 uses item_grid_show_img and shows either a
 * loaded image or a file icon with its name. BaseMultiItemQuickAdapter calls convert for each row,
 * which casts the item and passes it to bindItem, and bindItem reads the three flags fixed at
 * construction.
 */
package com.valsario.jianyitong.adapter.general;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.general.SelectFileGridBean;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class NewSelectFileGridAdapter extends BaseMultiItemQuickAdapter<SelectFileGridBean, BaseViewHolder> {
/**
 * PatchProxy reads this at the top of each method to decide whether the call is sent elsewhere
 * instead of running the local body.
 */
public static ChangeQuickRedirect changeQuickRedirect;
private boolean deleteVisible;
private boolean deletable;
private boolean fixedWidth;

/**
 * Every element of data must be a SelectFileGridBean whose item type is 17 or 18, because convert
 * casts each item to that class.
 */
public NewSelectFileGridAdapter(@LayoutRes int file, List<SelectFileGridBean> data, boolean deletable, boolean fixedWidth, boolean deleteVisible) {
    super(data);
    addItemType(SelectFileGridBean.ADD_FILE, file);
    addItemType(SelectFileGridBean.SHOW_FILE, R.layout.item_grid_show_img);
    this.deletable = deletable;
    this.fixedWidth = fixedWidth;
    this.deleteVisible = deleteVisible;
}

protected void bindItem(BaseViewHolder helper, SelectFileGridBean bean) {
    // When PatchProxy reports a replacement for this method, the call is dispatched to it and the
    // body below is skipped.
    if (PatchProxy.isSupport(new Object[]{helper, bean}, this, changeQuickRedirect, false, 901, new Class[]{BaseViewHolder.class, SelectFileGridBean.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{helper, bean}, this, changeQuickRedirect, false, 901, new Class[]{BaseViewHolder.class, SelectFileGridBean.class}, Void.TYPE);
        return;
    }
    ImageView ivDelete = helper.getView(R.id.imgDelete);

    // This runs for both view types on every bind. When fixedWidth is false, the width from the
    // layout is never touched here.
    if (fixedWidth) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = CommonUtils.dpToPx(mContext, 120.0F);
        helper.itemView.setLayoutParams(layoutParams);
    }
    switch (helper.getItemViewType()) {
        case SelectFileGridBean.ADD_FILE:
            break;
        case SelectFileGridBean.SHOW_FILE:
            // The registered click on imgDelete reaches the adapter's child-click listener, so the
            // caller can remove the tapped item.
            helper.addOnClickListener(R.id.imgDelete)
                    .setVisible(R.id.imgDelete, deletable);
            // This runs after setVisible, so deleteVisible sets the final state. When it is false
            // the view becomes INVISIBLE and keeps its space, even if deletable is true.
            if (!deleteVisible) {
                ivDelete.setVisibility(View.INVISIBLE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }

            // setGone(id, true) shows a view and false makes it GONE. Images show only img, and
            // other files show only fileRoot with a type icon and name.
            if (bean.isImg()) {
                helper.setGone(R.id.img, true)
                        .setGone(R.id.fileRoot, false);

                GlideImageLoader.loadWithError(mContext, (ImageView) helper.getView(R.id.img), bean.getPath(), R.drawable.ic_request_error);
            } else {
                helper.setGone(R.id.fileRoot, true)
                        .setGone(R.id.img, false)
                        .setImageResource(R.id.img1, bean.getFileTypeDrawable())
                        .setText(R.id.letterFileName, bean.getFileName());
            }
            break;
        default:
            break;
    }
}

@Override
protected void convert(BaseViewHolder helper, SelectFileGridBean item) {
    if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 902, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 902, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        return;
    }
    bindItem(helper, item);
}
}
