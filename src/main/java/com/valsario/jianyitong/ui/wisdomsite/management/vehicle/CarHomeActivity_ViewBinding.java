/*
 * Binds the views of the vehicle home screen's layout to the fields of a CarHomeActivity and wires
 * the single click handler on the enter_record view. The constructors look up every view once by
 * id, and unbind later nulls those same fields and detaches the listener. The instance therefore
 * lives from binding until unbind, and unbind may run only once. Both the click handler and unbind
 * first offer their call to PatchProxy and run their own body only when it declines.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.vehicle;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class CarHomeActivity_ViewBinding implements Unbinder {
    /**
     * Shared by all instances and passed to PatchProxy before each patchable method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind treats a null here as proof that bindings
     * were already released.
     */
    private CarHomeActivity target;
    /**
     * Kept apart from target.enter_record so unbind can still reach the view to remove its
     * listener after clearing the activity's fields.
     */
    private View enterRecordView;

    @UiThread
    public CarHomeActivity_ViewBinding(CarHomeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarHomeActivity_ViewBinding(CarHomeActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException quoting its description string when
        // the id is missing or the view has another type. A layout and field mismatch therefore
        // fails here at bind time.
        target.recycelView = Utils.findRequiredViewAsType(source, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
        View view;
        // Looked up once as a plain View so the same instance serves both as the typed field and
        // as the click source.
        view = Utils.findRequiredView(source, R.id.enter_record, "field 'enter_record' and method 'onViewClicked'");
        target.enter_record = Utils.castView(view, R.id.enter_record, "field 'enter_record'", TextView.class);
        enterRecordView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the previous one has
        // been handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                // When a patch claims this method, the click is dispatched to it and the
                // activity's handler is skipped.
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 18887, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 18887, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The clicked view is passed through, so the activity can tell the source by its
                // id.
                target.onViewClicked(clickedView);
            }
        });
        // The field name titleText differs from the layout id titleView, so renaming either side
        // needs the other updated here.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleText'", TitleViewFormSearch.class);
        target.statisticsView = Utils.findRequiredViewAsType(source, R.id.statisticsView, "field 'statisticsView'", StatisticsView.class);
        target.tvComeOn = Utils.findRequiredViewAsType(source, R.id.tv_come_on, "field 'tvComeOn'", TextView.class);
        target.llComeOn = Utils.findRequiredViewAsType(source, R.id.ll_come_on, "field 'llComeOn'", LinearLayout.class);
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
        target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
        target.listSize = Utils.findRequiredViewAsType(source, R.id.list_size, "field 'listSize'", TextView.class);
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // Same patch check as the click handler; a patch that claims unbind replaces all of the
        // clearing below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18886, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18886, null, Void.TYPE);
            return;
        }
        CarHomeActivity target = this.target;
        if (target == null) {
            // A second call lands here, because the first call cleared this.target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The link to the activity is cleared before its fields, marking the bindings as
            // released.
            this.target = null;
            target.recycelView = null;
            target.enter_record = null;
            target.titleText = null;
            target.statisticsView = null;
            target.tvComeOn = null;
            target.llComeOn = null;
            target.tvCourse = null;
            target.llCourse = null;
            target.listTitle = null;
            target.listSize = null;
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
            // The anonymous listener captured target, so leaving it on the view would keep the
            // activity reachable after unbind.
            enterRecordView.setOnClickListener(null);
            enterRecordView = null;
        }

    }
}
