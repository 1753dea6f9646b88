/*
 * Fills and later clears the three view fields of OtherProjectInfoActivity that ButterKnife.bind
 * sets up in onCreate. The constructor looks up each view by id in the given root view and stores
 * it on the target. unbind nulls the fields again and releases the target.
 */
package com.valsario.jianyitong.ui.index.create.info.other;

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

public class OtherProjectInfoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OtherProjectInfoActivity target;

    @UiThread
    public OtherProjectInfoActivity_ViewBinding(OtherProjectInfoActivity target) {
        // With no explicit root, the window's decor view is searched, so the layout must already
        // be set, as onCreate does before bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherProjectInfoActivity_ViewBinding(OtherProjectInfoActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.foldRecyclerView = Utils.findRequiredViewAsType(source, R.id.foldRecyclerView, "field 'foldRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherProjectInfoActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.loadErrorView = null;
        target.foldRecyclerView = null;
    }
}
