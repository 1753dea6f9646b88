/*
 * Binds AddChangeActivity's five view fields to views looked up by id, and releases them on
 * unbind. The one-argument constructor searches the activity window's decor view, so
 * setContentView must already have run. The two-argument form accepts any root view. Each lookup
 * throws if a required id is absent or has a different view type.
 */
package com.valsario.jianyitong.ui.contract.change;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class AddChangeActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddChangeActivity target;

    @UiThread
    public AddChangeActivity_ViewBinding(AddChangeActivity target) {
        // The decor view is the window's top-level view, so it contains everything placed by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddChangeActivity_ViewBinding(AddChangeActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.classIficationName = Utils.findRequiredViewAsType(source, R.id.class_ification_name, "field 'classIficationName'", TextView.class);
        target.rllOnclickView = Utils.findRequiredViewAsType(source, R.id.rll_onclick_view, "field 'rllOnclickView'", RelativeLayout.class);
        target.cdv_next_view = Utils.findRequiredViewAsType(source, R.id.cdv_next_view, "field 'cdv_next_view'", CardView.class);
        target.relSelectProject = Utils.findRequiredViewAsType(source, R.id.rel_select_project, "field 'relSelectProject'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddChangeActivity target = this.target;
        // unbind clears the target reference before nulling the fields, so a second call always
        // fails here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.classIficationName = null;
        target.rllOnclickView = null;
        target.cdv_next_view = null;
        target.relSelectProject = null;
    }
}
