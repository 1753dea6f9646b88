/*
 * List adapter on BaseRecyclerAdapter with a single row kind: whatever the view type,
 * createItemViewHolder returns a new CategoryAdapterHodler. Building the row goes through
 * createCategoryHolder, which a subclass can override to supply a different holder.
 */
package com.valsario.jianyitong.adapter.category;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.base.BaseViewHolder;

public class CategoryAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 873, new Class[]{ViewGroup.class, int.class}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 873, new Class[]{ViewGroup.class, int.class}, BaseViewHolder.class);
        }
        // viewType is passed on but ignored by createCategoryHolder, so all rows share one layout.
        return createCategoryHolder(parent, viewType);
    }

    protected CategoryAdapterHodler createCategoryHolder(ViewGroup parent, int viewType) {
        return new CategoryAdapterHodler(parent);
    }
}
