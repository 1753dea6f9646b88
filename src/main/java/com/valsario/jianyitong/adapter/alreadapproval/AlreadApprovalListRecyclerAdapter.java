/*
 * Supplies rows for the approval list: the base adapter asks createItemViewHolder for a holder,
 * and every row, whatever its view type, becomes an AlreadApprovalListHodler.
 */
package com.valsario.jianyitong.adapter.alreadapproval;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.base.BaseViewHolder;

public class AlreadApprovalListRecyclerAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AlreadApprovalListRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 838, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class) ? (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 838, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class) : this.newViewHolder(parent, viewType);
    }

    protected AlreadApprovalListHodler newViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and each call builds a new holder whose layout is inflated against
        // parent.
        return new AlreadApprovalListHodler(parent);
    }
}
