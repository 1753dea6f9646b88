/*
 * Binds the views and the add-button click of a SelectAttendanceRuleActivity to that activity, and
 * later releases them. The constructor finds three required views under a source view, stores them
 * in the activity's fields, and wires tvAdd to call onViewClicked. unbind clears those fields and
 * the listener, so each instance binds once and can be unbound once.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class SelectAttendanceRuleActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectAttendanceRuleActivity target;
    private View addView;

    @UiThread
    public SelectAttendanceRuleActivity_ViewBinding(SelectAttendanceRuleActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public SelectAttendanceRuleActivity_ViewBinding(final SelectAttendanceRuleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong type; the string
        // names the field in that error.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        // Kept in a field so unbind can detach the listener.
        addView = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
        addView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // When a patch is installed in changeQuickRedirect, PatchProxy runs instead and
                // the click is not forwarded.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18664, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18664, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked();
            }
        });


    }


    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18663, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18663, null, Void.TYPE);
            return;
        }
        // target also marks whether bindings are active, so a second unbind finds null and throws.
        SelectAttendanceRuleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleView = null;
        target.mRecyclerView = null;
        target.loadErrorView = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        addView.setOnClickListener(null);
        addView = null;


    }
}
