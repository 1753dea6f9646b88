/*
 * Recycler adapter that builds a FlowsAdapterHodler, laid out from flow_item, for every row and
 * ignores viewType. createItemViewHolder is the base-class hook; unless a Robust patch takes over,
 * it delegates to createFlowsViewHolder.
 */
package com.valsario.jianyitong.adapter.flowadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.base.BaseViewHolder;

public class FlowsAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor is protected, so only code in this package or a subclass can create the
     * adapter; the context goes to BaseRecyclerAdapter.
     */
    protected FlowsAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 888, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder)PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 888, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        } else {
            return createFlowsViewHolder(parent, viewType);

        }


    }


    protected FlowsAdapterHodler createFlowsViewHolder(ViewGroup parent, int viewType) {
     
        return new FlowsAdapterHodler(parent);

    }
}
