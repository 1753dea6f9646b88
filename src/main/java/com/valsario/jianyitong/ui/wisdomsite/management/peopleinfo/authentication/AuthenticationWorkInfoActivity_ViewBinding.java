/*
 * ButterKnife view binding for AuthenticationWorkInfoActivity. The constructor finds each required
 * view, assigns it to the matching activity field, and attaches a debouncing click listener that
 * forwards every tap to the activity's onViewClicked. It keeps the activity and the four clickable
 * views so that unbind can detach the listeners and null the fields, which may happen only once.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class AuthenticationWorkInfoActivity_ViewBinding implements Unbinder {
    /**
     * Robust redirect holder. When a patch is installed, the guarded methods below hand their work
     * to it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between construction and unbind. unbind uses null here to detect a second call.
     */
    private AuthenticationWorkInfoActivity target;
    /**
     * Kept only so unbind can remove its click listener. The same holds for the other three view
     * fields.
     */
    private View viewManualEdit;
    private View viewConfirm;
    private View viewTakeIcdFront;
    private View viewTakeIcdReverse;

    @UiThread
    public AuthenticationWorkInfoActivity_ViewBinding(AuthenticationWorkInfoActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be inside the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationWorkInfoActivity_ViewBinding(final AuthenticationWorkInfoActivity target, View source) {
        this.target = target;
        // findRequiredView and findRequiredViewAsType throw when the id is absent from the layout
        // or the view has the wrong type. The quoted description is used in that exception's
        // message.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleViewFormSearch.class);
        View view = Utils.findRequiredView(source, R.id.takeIcdFront, "field 'takeIcdFront' and method 'onViewClicked'");
        target.takeIcdFront = Utils.castView(view, R.id.takeIcdFront, "field 'takeIcdFront'", ImageView.class);
        this.viewTakeIcdFront = view;
        // DebouncingOnClickListener ignores taps that arrive too soon after one it has already
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // Unlike the activity's guards, this one uses if/else: a patched click never
                // reaches onViewClicked.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18747, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18747, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // Same wiring as the front image, for the reverse side.
        View view2 = Utils.findRequiredView(source, R.id.takeIcdReverse, "field 'takeIcdReverse' and method 'onViewClicked'");
        target.takeIcdReverse = Utils.castView(view2, R.id.takeIcdReverse, "field 'takeIcdReverse'", ImageView.class);
        this.viewTakeIcdReverse = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18748, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18748, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // The confirm button starts the upload, so the debouncing listener lowers the chance of a
        // quick double tap sending it twice.
        View view3 = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view3, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        this.viewConfirm = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18749, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18749, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // Same wiring for the manual-entry button, which opens the commit screen directly.
        View view4 = Utils.findRequiredView(source, R.id.tv_manual_edit, "field 'tvManualEdit' and method 'onViewClicked'");
        target.tvManualEdit = Utils.castView(view4, R.id.tv_manual_edit, "field 'tvManualEdit'", TextView.class);
        this.viewManualEdit = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18750, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18750, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18746, (Class[]) null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18746, (Class[]) null, Void.TYPE);
            return;
        }
        AuthenticationWorkInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared first, so any later call falls into the exception above.
        this.target = null;
        target.mTitleView = null;
        target.takeIcdFront = null;
        target.takeIcdReverse = null;
        target.tvConfirm = null;
        target.tvManualEdit = null;
        // Listeners are removed before the view references are dropped, so these views no longer
        // call into the released activity.
        this.viewTakeIcdFront.setOnClickListener((View.OnClickListener) null);
        this.viewTakeIcdFront = null;
        this.viewTakeIcdReverse.setOnClickListener((View.OnClickListener) null);
        this.viewTakeIcdReverse = null;
        this.viewConfirm.setOnClickListener((View.OnClickListener) null);
        this.viewConfirm = null;
        this.viewManualEdit.setOnClickListener((View.OnClickListener) null);
        this.viewManualEdit = null;
    }
}
