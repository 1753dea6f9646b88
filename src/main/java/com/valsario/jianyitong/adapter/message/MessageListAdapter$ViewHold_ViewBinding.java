/*
 * Connects a ViewHold to the shared views of its inflated row and later releases them. The
 * constructor looks up each required view by id and stores it in the holder's field. unbind clears
 * those fields along with the stored target, and a second call fails.
 */
package com.valsario.jianyitong.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class MessageListAdapter$ViewHold_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MessageListAdapter.ViewHold target;

    @UiThread
    public MessageListAdapter$ViewHold_ViewBinding(MessageListAdapter.ViewHold target, View source) {
        this.target = target;
        target.leftLayout = Utils.findRequiredView(source, R.id.leftLayout, "field 'leftLayout'");
        target.msgDelete = Utils.findRequiredViewAsType(source, R.id.msgDelete, "field 'msgDelete'", TextView.class);
        target.selectMsgImg = Utils.findRequiredViewAsType(source, R.id.selectMsgImg, "field 'selectMsgImg'", ImageView.class);
        target.newMegImg = Utils.findRequiredViewAsType(source, R.id.newMegImg, "field 'newMegImg'", ImageView.class);
        target.megTitle = Utils.findRequiredViewAsType(source, R.id.megTitle, "field 'megTitle'", TextView.class);
        target.msgStarImg = Utils.findRequiredViewAsType(source, R.id.msgStarImg, "field 'msgStarImg'", ImageView.class);
        target.msgTime = Utils.findRequiredViewAsType(source, R.id.msgTime, "field 'msgTime'", TextView.class);
        target.topLine = Utils.findRequiredView(source, R.id.topLine, "field 'topLine'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MessageListAdapter.ViewHold target = this.target;
        if (target != null) {
            // The target is cleared first so that any later unbind call sees null and goes to the
            // exception below.
            this.target = null;
            target.leftLayout = null;
            target.msgDelete = null;
            target.selectMsgImg = null;
            target.newMegImg = null;
            target.megTitle = null;
            target.msgStarImg = null;
            target.msgTime = null;
            target.topLine = null;
            return;
        }
        // Reached only when unbind is called again after a successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
