/*
 * Fills FileDiffActivity's four view fields by resource id, and unbind clears them again.
 */
package com.valsario.jianyitong.ui.approval.newFileApproval;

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

public class FileDiffActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the activity until unbind; it is null once bindings are cleared.
     */
    private FileDiffActivity target;

    @UiThread
    public FileDiffActivity_ViewBinding(FileDiffActivity target) {
        // Searches the window's decor view, so this only finds the views after setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileDiffActivity_ViewBinding(FileDiffActivity target, View source) {
        this.target = target;

        // Fails if a view is missing or has another type; the description string names the field
        // in that error.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileDiffActivity target = this.target;
        // A second unbind throws, because the first one nulls target before it clears the fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleView = null;
        target.mRecyclerView = null;
        target.loadErrorView = null;
        target.loadEmptyLayout = null;
    }
}
