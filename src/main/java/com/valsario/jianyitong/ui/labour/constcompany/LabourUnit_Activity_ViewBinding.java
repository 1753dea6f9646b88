/*
 * Binds the two views of a LabourUnit_Activity, the search title view and the RecyclerView, into
 * its fields from a view tree, and sets them back to null on unbind. The one-argument constructor
 * searches the window's decor view, and unbind may run once; a second call throws.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class LabourUnit_Activity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LabourUnit_Activity target;

    /**
     * Searching the whole window works only after the activity has set its content view.
     */
    @UiThread
    public LabourUnit_Activity_ViewBinding(LabourUnit_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        LabourUnit_Activity labourUnit_Activity = this.target;
        if (labourUnit_Activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields means a repeated unbind reaches the
        // IllegalStateException above.
        this.target = null;
        labourUnit_Activity.controlbu_titleView = null;
        labourUnit_Activity.labour_list = null;
    }

    @UiThread
    public LabourUnit_Activity_ViewBinding(LabourUnit_Activity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has another type, so a
        // layout mismatch fails at bind time.
        target.controlbu_titleView = Utils.findRequiredViewAsType(source, R.id.controlbu_titleView, "field 'controlbu_titleView'", TitleViewFormSearch.class);
        target.labour_list = Utils.findRequiredViewAsType(source, R.id.labour_list, "field 'labour_list'", RecyclerView.class);
    }
}
