/*
 * Assigns the five view fields of LaunchToExamineActivity from a root view and clears them on
 * unbind; unbind throws IllegalStateException if target has already been cleared.
 */
package com.valsario.jianyitong.ui.log.supervision;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class LaunchToExamineActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LaunchToExamineActivity target;

    @UiThread
    public LaunchToExamineActivity_ViewBinding(LaunchToExamineActivity target) {
        // Searches the activity's whole decor view, so the layout must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaunchToExamineActivity_ViewBinding(LaunchToExamineActivity target, View source) {
        this.target = target;

        // This binding looks up the id titleView in camel case, while the EdiateDetilsActivity
        // binding uses title_view; each binding fixes its own ids.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.txt_approva_user_name_1 = Utils.findRequiredViewAsType(source, R.id.txt_approva_user_name_1, "field 'txt_approva_user_name_1'", TextView.class);
        // btnApprovaBtn1 is held as an ImageView despite its btn prefix, and submit_btn as a
        // TextView; those are the classes expected at these ids.
        target.btnApprovaBtn1 = Utils.findRequiredViewAsType(source, R.id.btn_approva_btn_1, "field 'btnApprovaBtn1'", ImageView.class);
        target.approvaUserLayout1 = Utils.findRequiredViewAsType(source, R.id.approva_user_layout_1, "field 'approvaUserLayout1'", LinearLayout.class);
        target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LaunchToExamineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the five fields the constructor assigned, so no view stays referenced
        // after unbind.
        target.titleView = null;
        target.txt_approva_user_name_1 = null;
        target.btnApprovaBtn1 = null;
        target.approvaUserLayout1 = null;
        target.submit_btn = null;
    }
}
