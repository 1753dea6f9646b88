/*
 * Fills each row of a BaseQuickAdapter list, using item_progress_analytical_search_text, with the
 * item's name in the tv text view. Every element of the data list must be a CatalogueBean, or
 * binding throws ClassCastException.
 */
package com.valsario.jianyitong.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CatalogueBean;

import java.util.List;

public class ProgressAnalyticalSearchTextAdapter extends BaseQuickAdapter<CatalogueBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProgressAnalyticalSearchTextAdapter(@Nullable List data) {
        // Every row uses this one layout; the data list is handed straight to BaseQuickAdapter.
        super(R.layout.item_progress_analytical_search_text, data);
    }

    protected void convertText(final BaseViewHolder helper, CatalogueBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 700, new Class[]{BaseViewHolder.class, CatalogueBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 700, new Class[]{BaseViewHolder.class, CatalogueBean.class}, Void.TYPE);
            return;
        }
        helper.setText(R.id.tv, item.getName());
    }

    @Override
    protected void convert(BaseViewHolder helper, CatalogueBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 701, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 701, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            convertText(helper, item);
        }
    }
}
