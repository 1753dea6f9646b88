/*
 * Binds a grid of SelectImgGridBean items, where type 18 rows load the item's path into an image
 * with a delete icon, and type 17 rows use the caller's layout with nothing bound. convert casts
 * each item and hands it to bindItem.
 */
package com.valsario.jianyitong.adapter.general;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.general.SelectImgGridBean;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.List;

public class SelectImgGridAdapter extends BaseMultiItemQuickAdapter<SelectImgGridBean, BaseViewHolder> {
public static ChangeQuickRedirect changeQuickRedirect;
/**
 * Set once in the constructor; it decides whether imgDelete is visible on each type 18 row.
 */
private boolean deletable;

public SelectImgGridAdapter(@LayoutRes int file, List<SelectImgGridBean> data, boolean deletable) {
    super(data);
    addItemType(SelectImgGridBean.ADD_IMG, file);
    addItemType(SelectImgGridBean.SHOW_IMG, R.layout.item_grid_show_img);
    this.deletable = deletable;
}

/**
 * When PatchProxy dispatches to a replacement, the switch below does not run.
 */
protected void bindItem(BaseViewHolder helper, SelectImgGridBean bean) {
    if (PatchProxy.isSupport(new Object[]{helper, bean}, this, changeQuickRedirect, false, 905, new Class[]{BaseViewHolder.class, SelectImgGridBean.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{helper, bean}, this, changeQuickRedirect, false, 905, new Class[]{BaseViewHolder.class, SelectImgGridBean.class}, Void.TYPE);
        return;
    }

    switch (helper.getItemViewType()) {
        case SelectImgGridBean.ADD_IMG:
            break;
        case SelectImgGridBean.SHOW_IMG:
            // fileRoot is always GONE here, because these rows only ever show an image. The click
            // on imgDelete goes to the adapter's child-click listener.
            helper.addOnClickListener(R.id.imgDelete)
                    .setVisible(R.id.imgDelete, deletable)
                    .setGone(R.id.fileRoot, false);
            // If loading the path fails, ic_request_error is passed as the image to show instead.
            GlideImageLoader.loadWithError(mContext, (ImageView) helper.getView(R.id.img), bean.getPath(), R.drawable.ic_request_error);
            break;

        default:
            break;
    }
}

@Override
protected void convert(BaseViewHolder helper, SelectImgGridBean item) {
    if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 906, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 906, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        return;
    }
    bindItem(helper, item);
}
}
