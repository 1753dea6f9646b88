/*
 * Supplies the RecyclerView rows for attachments: BaseRecyclerAdapter asks createItemViewHolder
 * for each new row, which builds an AttachmentHodler, and that holder later draws each
 * attachment's image. Every row uses the same holder type, so viewType is ignored.
 */
package com.valsario.jianyitong.adapter.attachment;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.base.BaseViewHolder;

public class AttachmentAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AttachmentAdapter(Context mContext) {
        super(mContext);
    }

    protected AttachmentHodler createAttachmentHolder(ViewGroup parent, int viewType) {
        return new AttachmentHodler(parent);
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // When PatchProxy.isSupport accepts the call for the current changeQuickRedirect, the
        // holder comes from PatchProxy.accessDispatch and the local body is skipped; otherwise the
        // call falls through to createAttachmentHolder.
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 844, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 844, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        }
        return createAttachmentHolder(parent, viewType);
    }

}
