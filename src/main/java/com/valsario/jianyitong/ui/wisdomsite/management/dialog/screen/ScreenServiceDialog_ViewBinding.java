/*
 * Attaches ScreenServiceDialog's six @BindView fields to the views with the matching ids and
 * detaches them again. The one-argument constructor searches the dialog window's decor view, so
 * the content must already be set. unbind may run only once and nulls every field, after which the
 * dialog's view fields must not be used.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class ScreenServiceDialog_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ScreenServiceDialog target;

    @UiThread
    public ScreenServiceDialog_ViewBinding(ScreenServiceDialog target) {
        // getWindow().getDecorView() holds the inflated content, so it serves as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScreenServiceDialog_ViewBinding(ScreenServiceDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or the view has another type, naming
        // the field in the message.
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", ImageView.class);
        target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
        target.serviceUnit = Utils.findRequiredViewAsType(source, R.id.service_unit, "field 'serviceUnit'", TextView.class);
        target.teamOrGroup = Utils.findRequiredViewAsType(source, R.id.team_or_group, "field 'teamOrGroup'", TextView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreenServiceDialog target = this.target;
        if (target == null) {
            // A second unbind fails because the first one already nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvExit = null;
        target.tvAffirm = null;
        target.serviceUnit = null;
        target.teamOrGroup = null;
        target.tvClear = null;
        target.layoutTitle = null;
    }
}
