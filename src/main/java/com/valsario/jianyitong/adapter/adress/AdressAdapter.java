/*
 * Supplies the rows of a region list, giving every view type the same AdressAdapterHodler.
 * createItemViewHolder goes through the PatchProxy redirect check before it delegates to
 * createItemHolder.
 */
package com.valsario.jianyitong.adapter.adress;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.base.BaseViewHolder;

public class AdressAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AdressAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 832, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class) ? (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 832, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class) : createItemHolder(viewGroup, i);
    }

    /**
     * The view type i is ignored, so every row uses the same layout and holder.
     */
    protected AdressAdapterHodler createItemHolder(ViewGroup viewGroup, int i) {
        return new AdressAdapterHodler(viewGroup);
    }
}
