/*
 * Connects AdminCreateCompanyActivity's annotated fields to the views of a layout and routes taps
 * on iv_next to onViewClicked. unbind reverses every assignment and removes that listener, so the
 * activity no longer holds its views.
 */
package com.valsario.jianyitong.ui.index.create;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class AdminCreateCompanyActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AdminCreateCompanyActivity target;
    /**
     * Keeps the iv_next view so unbind can still remove its click listener after the target's
     * field has been cleared.
     */
    private View view2131364156;

    @UiThread
    public AdminCreateCompanyActivity_ViewBinding(AdminCreateCompanyActivity target) {
        // Without an explicit source, views are looked up under the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdminCreateCompanyActivity_ViewBinding(final AdminCreateCompanyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the description string names the field in that exception's message.
        target.titleView = Utils.findRequiredViewAsType(source,R.id.titleView,"field 'titleView'",TitleView.class);
        target.cSectionname = Utils.findRequiredViewAsType(source,R.id.cSectionname,"field 'cSectionname'",ContainsEmojiEditText.class);
        target.cSectionnameImg = Utils.findRequiredViewAsType(source,R.id.cSectionnameImg,"field 'cSectionnameImg'",ImageView.class);
        target.cCorporationname = Utils.findRequiredViewAsType(source,R.id.cCorporationname,"field 'cCorporationname'",ContainsEmojiEditText.class);
        target.cCorporationnameImg = Utils.findRequiredViewAsType(source,R.id.cCorporationnameImg,"field 'cCorporationnameImg'",ImageView.class);
        target.cProposer_IdentityCards = Utils.findRequiredViewAsType(source,R.id.cProposer_IdentityCards,"field 'cProposer_IdentityCards'",ContainsEmojiEditText.class);
        target.cProposer_IdentityCardsImg = Utils.findRequiredViewAsType(source,R.id.cProposer_IdentityCardsImg,"field 'cProposer_IdentityCardsImg'",ImageView.class);
        // iv_next is fetched as a plain View first so the same reference can be cast into the
        // field, kept for unbind and given the click listener.
        View view = Utils.findRequiredView(source,R.id.iv_next,"field 'iv_next' and method 'onViewClicked'");
        target.iv_next = Utils.castView(view,R.id.iv_next,"field 'iv_next'",ImageView.class);
        view2131364156 = view;

        // DebouncingOnClickListener ignores further clicks that arrive right after one it has
        // accepted, so a quick double tap does not start two existence checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 7491, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 7491, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7490, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7490, null, Void.TYPE);
            return;
        }
        AdminCreateCompanyActivity target = this.target;
        // A second unbind call fails here instead of running again, because the first call set
        // target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleView = null;
            target.cSectionname = null;
            target.cSectionnameImg = null;
            target.cCorporationname = null;
            target.cCorporationnameImg = null;
            target.cProposer_IdentityCards = null;
            target.cProposer_IdentityCardsImg = null;
            target.iv_next = null;
            // Runs after the target's fields are nulled; it uses the retained view reference, so
            // clearing those fields first causes no failure.
            this.view2131364156.setOnClickListener(null);
            this.view2131364156 = null;
        }
    }
}
