/*
 * A recycler adapter for the approval summary list whose only job is to supply MineAdapterHodler
 * rows. Item storage and the bind calls come from BaseRecyclerAdapter.
 */
package com.valsario.jianyitong.adapter.mineApprovalAdapter;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.base.BaseViewHolder;

public class MineApprovalAdapter extends BaseRecyclerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MineApprovalAdapter(Context context) {
        super(context);
    }
    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Method id 1134 lets a registered patch return a different holder. Otherwise
        // createApprovalHolder decides, so a subclass can override that method to change the row
        // type.
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1134, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1134, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        }
        return createApprovalHolder(parent, viewType);
    }

    protected MineAdapterHodler createApprovalHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates the same layout.
        return new MineAdapterHodler(parent);
    }
}
