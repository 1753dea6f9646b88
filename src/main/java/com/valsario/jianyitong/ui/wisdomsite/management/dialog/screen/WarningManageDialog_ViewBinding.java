/*
 * Attaches WarningManageDialog's six @BindView fields to the views with the matching ids and
 * detaches them again. The one-argument constructor searches the dialog window's decor view, so
 * the content must already be set. unbind may run only once and nulls every field, after which the
 * dialog's view fields must not be used.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class WarningManageDialog_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private WarningManageDialog target;

    @UiThread
    public WarningManageDialog_ViewBinding(WarningManageDialog target) {
        // getWindow().getDecorView() holds the inflated content, so it serves as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WarningManageDialog_ViewBinding(WarningManageDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or the view has another type, naming
        // the field in the message.
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", ImageView.class);
        target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.carNo = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'carNo'", TextView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WarningManageDialog target = this.target;
        if (target == null) {
            // A second unbind fails because the first one already nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvExit = null;
        target.tvAffirm = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.carNo = null;
        target.tvClear = null;
    }
}
