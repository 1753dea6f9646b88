/*
 * Assigns the three view fields of EdiateDetilsActivity from a root view and clears them on
 * unbind; a second unbind throws IllegalStateException because target is already null.
 */
package com.valsario.jianyitong.ui.log.supervision;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class EdiateDetilsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private EdiateDetilsActivity target;

    @UiThread
    public EdiateDetilsActivity_ViewBinding(EdiateDetilsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EdiateDetilsActivity_ViewBinding(EdiateDetilsActivity target, View source) {
        // Stores target, then binds title_view as a TitleView, contentText as a TextView and edit
        // as an EditText; the one-argument constructor above passes the decor view as source.
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EdiateDetilsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes the null check above fail on any later
        // call.
        this.target = null;

        target.titleView = null;
        target.contentText = null;
        target.edit = null;
    }
}
