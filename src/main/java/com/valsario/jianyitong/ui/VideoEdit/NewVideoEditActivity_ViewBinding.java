/*
 * Connects NewVideoEditActivity's trimmerView field to its layout view and later clears that
 * reference.
 */
package com.valsario.jianyitong.ui.VideoEdit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.library.player.Recording.trim.VideoTrimmerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class NewVideoEditActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NewVideoEditActivity target;

    @UiThread
    public NewVideoEditActivity_ViewBinding(NewVideoEditActivity target) {
        // Without an explicit root view, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewVideoEditActivity_ViewBinding(NewVideoEditActivity target, View source) {
        this.target = target;
        target.trimmerView = Utils.findRequiredViewAsType(source, R.id.trimmer_view, "field 'trimmerView'", VideoTrimmerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewVideoEditActivity target = this.target;
        if (target == null) {
            // unbind may run only once per binding; a second call finds target already cleared and
            // throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.trimmerView = null;
    }
}
