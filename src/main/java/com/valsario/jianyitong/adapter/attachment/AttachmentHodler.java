/*
 * Shows one attachment as an image in an item_attachment_list row. bindData receives an untyped item,
 * casts it to FileInstructionResult.Attachment and hands it to bindAttachment, which first runs
 * the base binding and then asks AppImageLoader to load the attachment's display URL into topImg.
 */
package com.valsario.jianyitong.adapter.attachment;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;
import com.valsario.jianyitong.model.FileInstructionResult;
import com.valsario.jianyitong.util.AppImageLoader;

public class AttachmentHodler extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by AttachmentHodler_ViewBinding from the view with id topImg; it stays null until
     * that binding runs.
     */
    @BindView(R.id.topImg)
    ImageView topImg;

    public AttachmentHodler(ViewGroup parent) {
        super(parent, R.layout.item_attachment_list);
    }

    @Override
    public void bindData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 846, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 846, new Class[]{Object.class}, Void.TYPE);
        } else {
            // Any item that is not an Attachment fails here with ClassCastException, while a null
            // item passes the cast.
            bindAttachment((FileInstructionResult.Attachment) data);
        }
    }

    public void bindAttachment(FileInstructionResult.Attachment attachment) {
        if (PatchProxy.isSupport(new Object[]{attachment}, this, changeQuickRedirect, false, 845, new Class[]{FileInstructionResult.Attachment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attachment}, this, changeQuickRedirect, false, 845, new Class[]{FileInstructionResult.Attachment.class}, Void.TYPE);
            return;
        }
        super.bindData(attachment);
        // A null attachment still goes through the base binding but skips the image load.
        if (attachment != null){
            AppImageLoader.getInstance().loadImageDefault(attachment.getDisplayUrl(),topImg);
        }
    }
}
