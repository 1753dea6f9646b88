/*
 * Backs a grid of SelectFileGridBean items where type 18 rows show an image preview or a file-type
 * icon and name, and type 17 rows use the layout given by the caller with nothing bound. For every
 * row, convert casts the item and calls bindItem. bindItem applies the fixedWidth, deletable and
 * deleteVisible flags set once in the constructor, and it registers imgDelete so taps reach the
 * caller's child-click listener.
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

public class SelectFileGridAdapter extends BaseMultiItemQuickAdapter<SelectFileGridBean, BaseViewHolder> {
public static ChangeQuickRedirect changeQuickRedirect;
/**
 * This flag is applied after deletable in bindItem, so it has the last word on whether imgDelete
 * is shown.
 */
private boolean deleteVisible;
private boolean deletable;
private boolean fixedWidth;

/**
 * The file argument is the layout for type 17 rows. Items whose type is neither 17 nor 18 have no
 * registered layout.
 */
public SelectFileGridAdapter(@LayoutRes int file, List<SelectFileGridBean> data, boolean deletable, boolean fixedWidth, boolean deleteVisible) {
    super(data);
    addItemType(SelectFileGridBean.ADD_FILE, file);
    addItemType(SelectFileGridBean.SHOW_FILE, R.layout.item_grid_show_img);
    this.deletable = deletable;
    this.fixedWidth = fixedWidth;
        this.deleteVisible=deleteVisible;
}

protected void bindItem(BaseViewHolder helper, SelectFileGridBean bean) {
    // If PatchProxy finds a replacement registered in changeQuickRedirect, it runs that instead
    // and this method returns at once.
    if (PatchProxy.isSupport(new Object[]{helper, bean}, this, changeQuickRedirect, false, 903, new Class[]{BaseViewHolder.class, SelectFileGridBean.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{helper, bean}, this, changeQuickRedirect, false, 903, new Class[]{BaseViewHolder.class, SelectFileGridBean.class}, Void.TYPE);
        return;
    }
        // This is looked up before the switch, but it is only used for type 18 rows.
        ImageView ivDelete =helper.getView(R.id.imgDelete);

    // The width is set to CommonUtils.dpToPx's result for 120, and it is reapplied on every bind
    // so recycled views keep the same width.
    if (fixedWidth) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = CommonUtils.dpToPx(mContext, 120.0F);
        helper.itemView.setLayoutParams(layoutParams);
    }
    switch (helper.getItemViewType()) {
        case SelectFileGridBean.ADD_FILE:
            break;
        case SelectFileGridBean.SHOW_FILE:
            helper.addOnClickListener(R.id.imgDelete)
                    .setVisible(R.id.imgDelete, deletable);
                // setVisible above follows deletable, and this call then overwrites it. For
                // example, deletable=true with deleteVisible=false ends with the icon INVISIBLE.
                if (!deleteVisible){
                    ivDelete.setVisibility(View.INVISIBLE);
                } else{
                    ivDelete.setVisibility(View.VISIBLE);
                }

            // Exactly one of img and fileRoot stays visible; the other is set GONE so it takes no
            // space.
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
    if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 904, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 904, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        return;
    }
    bindItem(helper, item);
}
}
