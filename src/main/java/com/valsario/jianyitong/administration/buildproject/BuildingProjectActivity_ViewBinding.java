/*
 * Binds BuildingProjectActivity's title field: the constructor finds the TitleView by id under a
 * root view and stores it in the activity, and unbind clears the field again. One instance serves
 * one binding, and unbind may be called only once on it.
 */
package com.valsario.jianyitong.administration.buildproject;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class BuildingProjectActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BuildingProjectActivity target;

    @UiThread
    public BuildingProjectActivity_ViewBinding(BuildingProjectActivity target) {
        // The window's decor view is the root, so the lookup covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuildingProjectActivity_ViewBinding(BuildingProjectActivity buildingProjectActivity, View source) {
        this.target = buildingProjectActivity;
        // findRequiredViewAsType throws if R.id.title is missing or not a TitleView; the quoted
        // field name appears in that error message.
        buildingProjectActivity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuildingProjectActivity target = this.target;
        // Clearing target before returning makes a second unbind reach the IllegalStateException
        // below.
        if (target != null) {
            this.target = null;
            target.title = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
