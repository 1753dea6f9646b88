/*
 * ButterKnife binder that fills MessageSwitchSiteActivity's view fields from a layout root and
 * clears them on unbind. The one-argument constructor uses the activity window's decor view as
 * that root. Each lookup is required, so binding fails at once if an id is missing or has the
 * wrong view type.
 */
package com.valsario.jianyitong.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

/**
 * MessageSwitchSiteActivity ViewBinding
 *
 */
public class MessageSwitchSiteActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @UiThread
    public MessageSwitchSiteActivity_ViewBinding(MessageSwitchSiteActivity target) {
        // Uses the decor view, so it must run after setContentView, or the lookups below will not
        // find the views.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public MessageSwitchSiteActivity_ViewBinding(MessageSwitchSiteActivity target, View source) {
        this.target = target;
        // The quoted string names the field in the exception message thrown when the view is
        // missing or has a different class.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.switchAllMsg = Utils.findRequiredViewAsType(source, R.id.switch_all_msg, "field 'switchAllMsg'", Switch.class);
        target.switchConsMsg = Utils.findRequiredViewAsType(source, R.id.switch_cons_msg, "field 'switchConsMsg'", Switch.class);
        target.switchSupMsg = Utils.findRequiredViewAsType(source, R.id.switch_sup_msg, "field 'switchSupMsg'", Switch.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        MessageSwitchSiteActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls each view field so the activity no longer holds views after unbinding.
        target.mTitleView = null;
        target.switchAllMsg = null;
        target.switchConsMsg = null;
        target.switchSupMsg = null;
        target.loadErrorView = null;
    }
    private MessageSwitchSiteActivity target;

}
