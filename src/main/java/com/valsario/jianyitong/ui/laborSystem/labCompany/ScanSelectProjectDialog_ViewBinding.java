/*
 * Binds ScanSelectProjectDialog's five annotated view fields to views found under a root view and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has the wrong
 * type.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class ScanSelectProjectDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public ScanSelectProjectDialog_ViewBinding(ScanSelectProjectDialog target) {
        // The decor view is used as the search root, so the dialog's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    private ScanSelectProjectDialog target;

    @UiThread
    public ScanSelectProjectDialog_ViewBinding(ScanSelectProjectDialog target, View dialog) {
        this.target = target;
        target.searchProject = Utils.findRequiredViewAsType(dialog, R.id.searchProject, "field 'searchProject'", ContainsEmojiEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(dialog, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(dialog, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(dialog, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(dialog, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScanSelectProjectDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeat unbind throw instead of
        // silently clearing the fields again.
        this.target = null;

        target.searchProject = null;
        target.mRecyclerView = null;
        target.rootView = null;
        target.loadEmptyLayout = null;
        target.mFrameLayout = null;
    }
}
