/*
 * Looks up the four views of a MineAdapterHodler inside its inflated row and assigns them to the
 * holder's package-visible fields, then clears them again on unbind. The binding must be built
 * before bindApprovalData touches those fields. unbind may run only once per binding.
 */
package com.valsario.jianyitong.adapter.mineApprovalAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class MineAdapterHodler_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private MineAdapterHodler target;

    @UiThread
    public MineAdapterHodler_ViewBinding(MineAdapterHodler target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.nummber = Utils.findRequiredViewAsType(source, R.id.nummber, "field 'nummber'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MineAdapterHodler target = this.target;
        // A second unbind finds target already null and throws. Each binding must therefore be
        // paired with exactly one unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first so that the guard above catches any repeat call.
            this.target = null;
            target.img = null;
            target.title = null;
            target.nummber = null;
            target.rightImg = null;
        }
    }
}
