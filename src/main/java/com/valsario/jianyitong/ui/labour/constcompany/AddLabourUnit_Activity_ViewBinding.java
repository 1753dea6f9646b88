/*
 * Assigns the seven @BindView fields of AddLabourUnit_Activity from its layout, and clears them on
 * unbind. No click listeners are set here; the activity wires its own clicks.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class AddLabourUnit_Activity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private AddLabourUnit_Activity target;

    /**
     * Binds against the window's decor view, so the lookups search the whole content set by
     * setContentView; the content must be set before this runs.
     */
    @UiThread
    public AddLabourUnit_Activity_ViewBinding(AddLabourUnit_Activity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each lookup throws when its id is missing from source or the view has another type, naming
     * the field in the message.
     */
    @UiThread
    public AddLabourUnit_Activity_ViewBinding(AddLabourUnit_Activity target, View source) {
        this.target = target;
        target.controlbu_titleView = Utils.findRequiredViewAsType(source, R.id.controlbu_titleView, "field 'controlbu_titleView'", TitleView.class);
        target.labour_name = Utils.findRequiredViewAsType(source, R.id.labour_name, "field 'labour_name'", TextView.class);
        target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
        target.labour_activty = Utils.findRequiredViewAsType(source, R.id.labour_activty, "field 'labour_activty'", LinearLayout.class);
        target.project_name = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'project_name'", TextView.class);
        target.root_labour_layout = Utils.findRequiredViewAsType(source, R.id.root_labour_layout, "field 'root_labour_layout'", LinearLayout.class);
        target.onclick_btn = Utils.findRequiredViewAsType(source, R.id.onclick_btn, "field 'onclick_btn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLabourUnit_Activity target = this.target;
        // A second unbind throws, because the first one already nulled this.target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.controlbu_titleView = null;
            target.labour_name = null;
            target.company_name = null;
            target.labour_activty = null;
            target.project_name = null;
            target.root_labour_layout = null;
            target.onclick_btn = null;
        }
    }
}
