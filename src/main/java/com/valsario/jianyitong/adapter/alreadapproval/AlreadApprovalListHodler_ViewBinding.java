/*
 * Connects AlreadApprovalListHodler's view fields to the views of an inflated row, and releases
 * them again. The constructor must run before the holder binds data, since bindApprovalData writes
 * through these fields. unbind reverses that work and may be called only once.
 */
package com.valsario.jianyitong.adapter.alreadapproval;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CircleImageView;

public class AlreadApprovalListHodler_ViewBinding implements Unbinder {
    private AlreadApprovalListHodler holder;
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public AlreadApprovalListHodler_ViewBinding(AlreadApprovalListHodler holder, View source) {
        // The holder is kept so that unbind can later clear the same fields.
        this.holder = holder;
        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view has another class. The quoted field name appears in that message.
        holder.tvStutas = Utils.findRequiredViewAsType(source, R.id.tv_stutas, "field 'tvStutas'", AppCompatTextView.class);
        holder.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        holder.usernameTv = Utils.findRequiredViewAsType(source, R.id.usernameTv, "field 'usernameTv'", TextView.class);
        holder.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        holder.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        holder.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
        holder.phoneImg = Utils.findRequiredViewAsType(source, R.id.phoneImg, "field 'phoneImg'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlreadApprovalListHodler holder = this.holder;
        // A second unbind finds the holder already null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The holder reference is dropped first, which marks this binding as used up before
            // the fields are reset.
            this.holder = null;
            holder.tvStutas = null;
            holder.titleTv = null;
            holder.usernameTv = null;
            holder.timeTv = null;
            holder.contentTv = null;
            holder.remarkTv = null;
            holder.phoneImg = null;
        }
    }
}
