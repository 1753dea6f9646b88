/*
 * Copies the activity's views into its @BindView fields by resource id, searching from a root
 * view, and clears those fields again in unbind. It must run after setContentView, because each
 * lookup is required and a missing id or wrong view type throws. unbind works only once; a second
 * call throws IllegalStateException.
 */
package com.valsario.jianyitong.ui.index.company;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class DepartmentDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields are filled; it is set to null in unbind, which is how a repeated
     * unbind is detected.
     */
    private DepartmentDetailActivity activityTarget;

    @UiThread
    public DepartmentDetailActivity_ViewBinding(DepartmentDetailActivity departmentDetailActivity) {
        // Uses the window's decor view as the search root, so the whole content view is covered.
        this(departmentDetailActivity, departmentDetailActivity.getWindow().getDecorView());
    }

    @UiThread
    public DepartmentDetailActivity_ViewBinding(DepartmentDetailActivity target, View source) {
        this.activityTarget = target;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.departmentDetailSearch = Utils.findRequiredViewAsType(source, R.id.department_detail_search, "field 'departmentDetailSearch'", TextView.class);
        target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
        target.middleRecyclerView = Utils.findRequiredViewAsType(source, R.id.middleRecyclerView, "field 'middleRecyclerView'", RecyclerView.class);
        target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottomRecyclerView, "field 'bottomRecyclerView'", RecyclerView.class);
        // middleLine is declared as a plain View, so no type check is needed.
        target.middleLine = Utils.findRequiredView(source, R.id.middle_line, "field 'middleLine'");
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // 取消绑定Butterknife视图引用。
        DepartmentDetailActivity target = this.activityTarget;
        // Clears the stored target first and then every bound field, so the activity no longer
        // holds view references.
        if (target != null) {
            this.activityTarget = null;
            target.mTitleView = null;
            target.departmentDetailSearch = null;
            target.topRecyclerView = null;
            target.middleRecyclerView = null;
            target.bottomRecyclerView = null;
            target.middleLine = null;
            target.showMessage = null;
            target.loadErrorView = null;
            return;
        }
        // Reached only when the target was already cleared by an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
