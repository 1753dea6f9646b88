/*
 * Binds SettingContractApproveActivity's title, close button and settings row to views under a
 * root view and sends clicks on the latter two to onViewClicked. Each clickable view is also kept
 * in a field of its own, because unbind needs it to detach the listener installed here; clearing
 * the activity's fields alone would leave the listeners attached. Clicks pass through
 * DebouncingOnClickListener, which filters rapid repeat clicks before doClick forwards the view to
 * the activity. unbind works only once: it clears target first and throws on a second call, then
 * nulls the activity's fields and removes both listeners.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class SettingContractApproveActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public SettingContractApproveActivity_ViewBinding(SettingContractApproveActivity target) {
        // The decor view holds the content only after setContentView, so this form must be created
        // after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    private SettingContractApproveActivity target;
    private View closeView;
    private View contractSettingView;

    @UiThread
    public SettingContractApproveActivity_ViewBinding(final SettingContractApproveActivity target, View view) {
        this.target = target;
        target.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        // findRequiredView throws if the id is missing; castView then checks that the view is an
        // ImageView before it is stored in the activity.
        View closeClick = Utils.findRequiredView(view, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(closeClick, R.id.close, "field 'close'", ImageView.class);
        closeView = closeClick;
        // The anonymous listener holds the final target, so the activity stays reachable from the
        // view until unbind removes the listener.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13060, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13060, new Class[]{View.class}, void.class);
                } else {
                    target.onViewClicked(view);
                }
            }
        });
        // Same lookup, cast and listener pattern as the close button, with the view checked as a
        // LinearLayout.
        View settingContractApproveClick = Utils.findRequiredView(view, R.id.contractSetting, "field 'contractSetting' and method 'onViewClicked'");
        target.contractSetting = Utils.castView(settingContractApproveClick, R.id.contractSetting, "field 'contractSetting'", LinearLayout.class);
        contractSettingView = settingContractApproveClick;
        contractSettingView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13061, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13061, new Class[]{View.class}, void.class);
                } else {
                    target.onViewClicked(view);
                }
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // When a patch takes over unbind, none of the clearing below happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13059, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13059, null, void.class);
            return;
        }
        SettingContractApproveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleView = null;
        target.close = null;
        target.contractSetting = null;

        // The saved view references are still needed here because the activity's own fields were
        // already nulled above.
        closeView.setOnClickListener(null);
        closeView = null;
        contractSettingView.setOnClickListener(null);
        contractSettingView = null;
    }
}
