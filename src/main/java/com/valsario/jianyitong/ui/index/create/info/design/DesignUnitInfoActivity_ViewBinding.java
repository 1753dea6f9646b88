/*
 * Connects DesignUnitInfoActivity's three @BindView fields to views from its layout and later
 * clears them. The constructor fills the fields, and unbind empties them; unbind may be called
 * only once.
 */
package com.valsario.jianyitong.ui.index.create.info.design;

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

public class DesignUnitInfoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DesignUnitInfoActivity target;

    @UiThread
    public DesignUnitInfoActivity_ViewBinding(DesignUnitInfoActivity designUnitInfoActivity) {
        // Uses the window's decor view as the root, so the lookup covers the whole content set by
        // setContentView.
        this(designUnitInfoActivity, designUnitInfoActivity.getWindow().getDecorView());
    }

    @UiThread
    public DesignUnitInfoActivity_ViewBinding(DesignUnitInfoActivity designUnitInfoActivity, View view) {
        this.target = designUnitInfoActivity;
        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field in the message.
        designUnitInfoActivity.titleView = Utils.findRequiredViewAsType(view, R.id.titleView, "field 'titleView'", TitleView.class);
        designUnitInfoActivity.loadErrorView = Utils.findRequiredViewAsType(view, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        designUnitInfoActivity.foldRecyclerView = Utils.findRequiredViewAsType(view, R.id.foldRecyclerView, "field 'foldRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DesignUnitInfoActivity designUnitInfoActivity = this.target;
        if (designUnitInfoActivity != null) {
            this.target = null;
            designUnitInfoActivity.titleView = null;
            designUnitInfoActivity.loadErrorView = null;
            designUnitInfoActivity.foldRecyclerView = null;
            return;
        }
        // Reached on a second unbind, because the first one sets target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
