/*
 * Connects the annotated fields of MyBargainEditActivity to views in its layout, and routes clicks
 * on the add-photo view to onViewClicked through a debounced listener. The constructor must run
 * after the layout is set, because the views are looked up by id and a missing one throws. unbind
 * reverses all of this exactly once: it nulls the fields, detaches the click listener, and throws
 * if it is called a second time.
 */
package com.valsario.jianyitong.ui.me;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class MyBargainEditActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MyBargainEditActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View addPhotoView;

    @UiThread
    public MyBargainEditActivity_ViewBinding(MyBargainEditActivity target) {
        // Uses the window's decor view as the root for view lookup, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBargainEditActivity_ViewBinding(final MyBargainEditActivity target, View source) {
        this.target = target;

        target.mWithImgTitleView = Utils.findRequiredViewAsType(source, R.id.mWithImgTitleView, "field 'mWithImgTitleView'", TitleViewFormSearch.class);
        View view;
        view = Utils.findRequiredView(source, R.id.addPhoto, "field 'addPhoto' and method 'onViewClicked'");
        target.addPhoto = Utils.castView(view, R.id.addPhoto, "field 'addPhoto'", ImageView.class);
        addPhotoView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not open the
        // picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 15608, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 15608, new Class[]{View.class}, void.class);
                    return;
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15607, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15607, null, void.class);
            return;
        }
        MyBargainEditActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and fails instead of silently doing
            // nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWithImgTitleView = null;
        target.addPhoto = null;
        target.recyclerView = null;

        // Removing the listener breaks the view's reference to the anonymous listener, which holds
        // the activity.
        addPhotoView.setOnClickListener(null);
        addPhotoView = null;

    }
}
