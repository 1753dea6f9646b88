/*
 * Connects MyBargainAgainUploadActivity's layout to its fields and click handler. The constructor
 * looks up the title view and the RecyclerView by id and assigns them, then attaches a listener to
 * againUpload that forwards to onViewClicked. unbind undoes all of this and works only once.
 */
package com.valsario.jianyitong.ui.me;

import android.view.View;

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

public class MyBargainAgainUploadActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private MyBargainAgainUploadActivity target;
    private View againUploadView;

    @UiThread
    public MyBargainAgainUploadActivity_ViewBinding(MyBargainAgainUploadActivity target) {
        // The one-argument form searches for the ids under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBargainAgainUploadActivity_ViewBinding(final MyBargainAgainUploadActivity target, View source) {
        this.target = target;

        // These are required lookups: ButterKnife throws IllegalStateException, naming the field,
        // when the id is missing from the layout.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.againUpload, "method 'onViewClicked'");
        againUploadView = view;
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double
        // tap does not open the edit page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15589, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15589, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15588, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15588, null, Void.TYPE);
            return;
        }
        MyBargainAgainUploadActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleView = null;
        target.recyclerView = null;

        // The view is kept only so that its listener can be removed here; clearing it and the
        // target's fields lets the activity and its views be released.
        againUploadView.setOnClickListener(null);
        againUploadView = null;
    }
}
