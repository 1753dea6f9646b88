/*
 * Fills the activity's three bound view fields from a root view and clears them again on unbind.
 * Each lookup must find a view of the expected type. The target reference is dropped on unbind, so
 * a second unbind is rejected.
 */
package com.valsario.jianyitong.ui.index.create.info.supervisor;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class SupervisorUnitInfoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SupervisorUnitInfoActivity target;

    @UiThread
    public SupervisorUnitInfoActivity_ViewBinding(SupervisorUnitInfoActivity target) {
        // With no explicit root, it searches the window's decor view, which holds the activity's
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupervisorUnitInfoActivity_ViewBinding(SupervisorUnitInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, and its message
        // names the field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.foldRecyclerView = Utils.findRequiredViewAsType(source, R.id.foldRecyclerView, "field 'foldRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SupervisorUnitInfoActivity target = this.target;
        // A null target means unbind already ran, so calling it twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.loadErrorView = null;
        target.foldRecyclerView = null;
    }

}
