/*
 * Binds an image-viewing screen's widgets and click targets to fields of an
 * ImgLookDownloadActivity and clears them again. The constructor looks each view up by ID under a
 * root view, stores it in the activity's field, and attaches debouncing click listeners that all
 * forward to the activity's single onViewClicked. unbind() reverses this once: it nulls the
 * activity's fields and detaches the listeners. Each listener and unbind() first ask the Robust
 * PatchProxy whether a hot patch replaces them, and if so run the patch instead.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class ImgLookDownloadActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImgLookDownloadActivity target;
    /**
     * References kept only so unbind() can detach listeners; left_View and downloadView have no
     * activity field, so these are their only handles.
     */
    private View lookLeftImgView;
    private View lookRightImgView;
    private View leftView;
    private View downloadView;

    @UiThread
    public ImgLookDownloadActivity_ViewBinding(ImgLookDownloadActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImgLookDownloadActivity_ViewBinding(final ImgLookDownloadActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // findRequiredView throws IllegalStateException when the ID is absent, and the quoted
        // description becomes part of that message; castView throws likewise if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.lookLeftImg, "field 'lookLeftImg' and method 'onViewClicked'");
        target.lookLeftImg = Utils.castView(view, R.id.lookLeftImg, "field 'lookLeftImg'", ImageView.class);
        lookLeftImgView = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When a patch is registered in changeQuickRedirect, the patched body runs and the
                // return skips the original forwarding call.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3581, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3581, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // All four listeners call the same method, passing the clicked view, which is the
                // only thing that distinguishes the calls.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lookRightImg, "field 'lookRightImg' and method 'onViewClicked'");
        target.lookRightImg = Utils.castView(view, R.id.lookRightImg, "field 'lookRightImg'", ImageView.class);
        lookRightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3582, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3582, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // No field receives this view, so no cast is made; only its listener is wired.
        view = Utils.findRequiredView(source, R.id.left_View, "method 'onViewClicked'");
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3583, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3583, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.downloadView, "method 'onViewClicked'");
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3584, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3584, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The same patch check as in the listeners guards unbind(), letting a patch replace the
        // whole teardown.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3580, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3580, null, Void.TYPE);
            return;
        }
        ImgLookDownloadActivity target = this.target;
        // this.target is nulled on the first call, so a second call reaches this branch and throws
        // instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleView = null;
            target.mViewPager = null;
            target.lookLeftImg = null;
            target.lookRightImg = null;
            // The anonymous listeners capture the activity through the final target parameter, so
            // detaching them releases that reference from the views.
            this.lookLeftImgView.setOnClickListener(null);
            this.lookLeftImgView = null;
            this.lookRightImgView.setOnClickListener(null);
            this.lookRightImgView = null;
            this.leftView.setOnClickListener(null);
            this.leftView = null;
            this.downloadView.setOnClickListener(null);
            this.downloadView = null;
        }
    }
}
