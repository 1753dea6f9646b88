/*
 * Attaches the photo-collection fragment to its layout. The constructor resolves the front,
 * reverse and portrait image views and the confirm button, and assigns them to the fragment's
 * fields. Each view gets a debounced listener that forwards to the fragment's onViewClicked. The
 * four views are also held here so unbind can take their listeners off. The binding is created
 * when the fragment binds its view and must be unbound exactly once; a second unbind throws.
 */
package com.valsario.jianyitong.ui.me.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class IdentityAuthenticationToFragment_ViewBinding implements Unbinder {
    /**
     * Hot-patch hook. When PatchProxy reports a redirect, unbind and the click listeners hand the
     * call over instead of running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind; unbind treats null here as a repeated
     * call.
     */
    private IdentityAuthenticationToFragment target;
    /**
     * These four View fields exist only so unbind can clear each view's click listener.
     */
    private View takeIcdFrontView;
    private View takeIcdReverseView;
    private View takeIcdPortraitView;
    private View confirmView;

    @UiThread
    public IdentityAuthenticationToFragment_ViewBinding(final IdentityAuthenticationToFragment fragment, View source) {
        this.target = fragment;
        // Throws if the layout lacks takeIcdFront, so a missing view fails at bind time instead of
        // later as a null field.
        View front = Utils.findRequiredView(source, R.id.takeIcdFront, "field 'takeIcdFront' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView.
        fragment.takeIcdFront = Utils.castView(front, R.id.takeIcdFront, "field 'takeIcdFront'", ImageView.class);
        this.takeIcdFrontView = front;
        // Debouncing drops a quick second tap, so one double tap does not start the camera twice.
        front.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15949, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15949, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // All four views share onViewClicked, which dispatches on the view id.
                fragment.onViewClicked(view);
            }
        });
        View reverse = Utils.findRequiredView(source, R.id.takeIcdReverse, "field 'takeIcdReverse' and method 'onViewClicked'");
        fragment.takeIcdReverse = Utils.castView(reverse, R.id.takeIcdReverse, "field 'takeIcdReverse'", ImageView.class);
        this.takeIcdReverseView = reverse;
        reverse.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15950, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15950, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                fragment.onViewClicked(view);
            }
        });
        View portrait = Utils.findRequiredView(source, R.id.takeIcdPortrait, "field 'takeIcdPortrait' and method 'onViewClicked'");
        fragment.takeIcdPortrait = Utils.castView(portrait, R.id.takeIcdPortrait, "field 'takeIcdPortrait'", ImageView.class);
        this.takeIcdPortraitView = portrait;
        portrait.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15951, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15951, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                fragment.onViewClicked(view);
            }
        });
        // Confirm goes through the same handler, where the fragment checks the collected photos.
        View confirm = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        fragment.btnConfirm = Utils.castView(confirm, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        this.confirmView = confirm;
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15952, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15952, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                fragment.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15948, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15948, null, Void.TYPE);
            return;
        }
        IdentityAuthenticationToFragment identityAuthenticationToFragment = this.target;
        // Clearing both the fragment's view fields and the listeners drops the references between
        // the fragment and its old views.
        if (identityAuthenticationToFragment != null) {
            this.target = null;
            identityAuthenticationToFragment.takeIcdFront = null;
            identityAuthenticationToFragment.takeIcdReverse = null;
            identityAuthenticationToFragment.takeIcdPortrait = null;
            identityAuthenticationToFragment.btnConfirm = null;
            this.takeIcdFrontView.setOnClickListener(null);
            this.takeIcdFrontView = null;
            this.takeIcdReverseView.setOnClickListener(null);
            this.takeIcdReverseView = null;
            this.takeIcdPortraitView.setOnClickListener(null);
            this.takeIcdPortraitView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            return;
        }
        // Reached only when unbind is called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
