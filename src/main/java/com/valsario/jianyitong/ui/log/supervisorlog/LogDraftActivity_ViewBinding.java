/*
 * Copies three views from a root view into the activity's fields and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, so it must run after the layout
 * is set. An unbound target makes a second unbind fail.
 */
package com.valsario.jianyitong.ui.log.supervisorlog;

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

public class LogDraftActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LogDraftActivity target;

    @UiThread
    public LogDraftActivity_ViewBinding( LogDraftActivity target) {
        // Uses the whole window hierarchy as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogDraftActivity_ViewBinding( LogDraftActivity target,  View source) {
        this.target = target;

        // A missing id, or a view of another type, throws, and the message names the field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.load_empty_layout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'load_empty_layout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogDraftActivity target = this.target;
        // A second unbind throws because target is set to null below before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the view references, so later use of these fields hits null.
        target.mTitle = null;
        target.recyclerView = null;
        target.load_empty_layout = null;
    }
}
