/*
 * Fills AddAnnexActivity's title bar and image grid fields from its layout and clears them again
 * on unbind. No click listeners are set here, because the title bar actions are wired by the
 * activity itself.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

public class AddAnnexActivity_ViewBinding implements Unbinder {

    private AddAnnexActivity target;

    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public AddAnnexActivity_ViewBinding(AddAnnexActivity target) {
        // Uses the window's decor view, so the activity's content view must be set before binding,
        // as onCreate does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAnnexActivity_ViewBinding(AddAnnexActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        // The id selectImgGridView maps to the field mSelectImgGridView, so renaming either one
        // means changing this line.
        target.mSelectImgGridView = Utils.findRequiredViewAsType(source, R.id.selectImgGridView, "field 'mSelectImgGridView'", SelectImgGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAnnexActivity target = this.target;
        // A second unbind throws, because the first one nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.mSelectImgGridView = null;
    }
}
