/*
 * Connects ManageBankActivity's @BindView fields to the views in its layout and later clears them.
 * The constructor looks up each of the five ids in the root view and stores the typed view in the
 * activity's field. Utils.findRequiredViewAsType fails if a view is missing or has the wrong type,
 * so the layout must contain all five.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.bankManage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ManageBankActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity only between binding and unbind. A null value marks the bindings as
     * already cleared.
     */
    private ManageBankActivity target;

    @UiThread
    public ManageBankActivity_ViewBinding(ManageBankActivity target) {
        // The one-argument form uses the window's decor view as the root for lookup.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageBankActivity target = this.target;
        // unbind nulls target before clearing the fields, so a second call reaches this check and
        // throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleView = null;
            target.mRecyclerView = null;
            target.tvTitle = null;
            target.loadErrorView = null;
            target.loadEmptyLayout = null;
        }
    }

    @UiThread
    public ManageBankActivity_ViewBinding(ManageBankActivity target, View source) {
        this.target = target;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    }
}
