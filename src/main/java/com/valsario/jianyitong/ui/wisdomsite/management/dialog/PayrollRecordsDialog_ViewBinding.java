/*
 * Connects PayrollRecordsDialog's @BindView fields to their views, which is the binding
 * ButterKnife.bind uses. The constructor finds each id inside a source view, which by default is
 * the dialog window's decor view. It checks that the view exists and has the expected class, then
 * assigns it to the dialog's field. unbind releases all of these references exactly once. The
 * lookups only work after the dialog's content view has been set, which is why onCreate calls
 * setContentView first.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;

public class PayrollRecordsDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind; null marks bindings that have already been cleared.
     */
    private PayrollRecordsDialog target;

    @UiThread
    public PayrollRecordsDialog_ViewBinding(PayrollRecordsDialog target) {
        // Searches the window's decor view, so the content must already be set or every required
        // lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayrollRecordsDialog_ViewBinding(PayrollRecordsDialog target, View source) {
        this.target = target;

        // Each lookup needs the id to be present and of the given class; otherwise it throws,
        // naming the field from the description string, which makes missing layout ids fail at
        // bind time.
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", ImageView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
        target.listSize = Utils.findRequiredViewAsType(source, R.id.list_size, "field 'listSize'", TextView.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.recycelView = Utils.findRequiredViewAsType(source, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_scroll_view, "field 'nScrollView'", NestedScrollView.class);
        target.tvLaborName = Utils.findRequiredViewAsType(source, R.id.tvLaborName, "field 'tvLaborName'", TextView.class);
        target.tvTotalSalary = Utils.findRequiredViewAsType(source, R.id.tvTotalSalary, "field 'tvTotalSalary'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayrollRecordsDialog target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind fails the check above.
        this.target = null;

        // Setting every bound field to null drops the dialog's references to its views.
        target.tvExit = null;
        target.layoutTitle = null;
        target.listTitle = null;
        target.listSize = null;
        target.tvScreen = null;
        target.recycelView = null;
        target.loadEmptyLayout = null;
        target.showMessage = null;
        target.imgErrorImg = null;
        target.tvErrorHint = null;
        target.btnReload = null;
        target.reloadLayout = null;
        target.loadErrorView = null;
        target.smartRefreshLayout = null;
        target.toolbar = null;
        target.appbarLayout = null;
        target.nScrollView = null;
        target.tvLaborName = null;
        target.tvTotalSalary = null;
    }
}
