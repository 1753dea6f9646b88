/*
 * Finds the twelve views of the person dialog by id, stores them in PeratorDialog's fields and
 * clears them again on unbind. The one-argument constructor searches the dialog window's decor
 * view, the same root that ButterKnife.bind(this) in PeratorDialog.onCreate works from. Either
 * path therefore needs setContentView to have run first.
 */
package com.valsario.jianyitong.ui.wisdomsite.monitoring.elevator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CircleImageView;

public class PeratorDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This reference is non-null from construction until unbind, which uses the null to reject a
     * second call.
     */
    private PeratorDialog target;

    @UiThread
    public PeratorDialog_ViewBinding(PeratorDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeratorDialog_ViewBinding(PeratorDialog target, View source) {
      this.target = target;
        // Each id must exist under source and hold a view of the given class. Otherwise an
        // IllegalStateException naming the quoted field is thrown, and no later field is bound.
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", ImageView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.circleimageviewHeard = Utils.findRequiredViewAsType(source, R.id.circleimageview_heard, "field 'circleimageviewHeard'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.layoutIcon = Utils.findRequiredViewAsType(source, R.id.layout_icon, "field 'layoutIcon'", LinearLayout.class);
        target.identityCard = Utils.findRequiredViewAsType(source, R.id.identityCard, "field 'identityCard'", TextView.class);
        target.sextv = Utils.findRequiredViewAsType(source, R.id.sextv, "field 'sextv'", TextView.class);
        target.argstv = Utils.findRequiredViewAsType(source, R.id.argstv, "field 'argstv'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        // layoutPersonInfo and layoutNodata are both required here, even though bindUserInfo makes
        // only one of them visible.
        target.layoutPersonInfo = Utils.findRequiredViewAsType(source, R.id.layout_personInfo, "field 'layoutPersonInfo'", RelativeLayout.class);
        target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeratorDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so that a repeat unbind trips the check above; the fields are
        // then nulled through the local copy.
        this.target = null;
        
        // Each of the twelve fields set by the constructor is reset, so the dialog holds no views
        // after unbind.
        target.tvExit = null;
        target.layoutTitle = null;
        target.circleimageviewHeard = null;
        target.tvName = null;
        target.layoutIcon = null;
        target.identityCard = null;
        target.sextv = null;
        target.argstv = null;
        target.layoutContent = null;
        target.layoutPersonInfo = null;
        target.layoutNodata = null;
        target.phoneNumber = null;
    }
}
