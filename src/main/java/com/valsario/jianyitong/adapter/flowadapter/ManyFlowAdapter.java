/*
 * Recycler adapter that builds a ManyFlowAdapterHodler for every row, whatever the view type. The
 * base class asks createItemViewHolder for holders; unless a Robust patch takes over, it forwards
 * to createManyFlowViewHolder, which a subclass can override to supply a different holder.
 */
package com.valsario.jianyitong.adapter.flowadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.base.BaseViewHolder;

public class ManyFlowAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor is protected, so instances come only from this package or subclasses; the
     * context goes straight to BaseRecyclerAdapter.
     */
    protected ManyFlowAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 892, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 892, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        } else {
            return createManyFlowViewHolder(parent, viewType);
        }

    }

    protected ManyFlowAdapterHodler createManyFlowViewHolder(ViewGroup parent, int viewType) {
        return new ManyFlowAdapterHodler(parent);

    }
}
