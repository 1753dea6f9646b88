/*
 * Binds the views of CarRecordActivity's layout into that activity's fields by resource id, routes
 * clicks on the tv_screen view to the activity's onViewClicked, and later clears all of it in
 * unbind. A constructor must run after the activity's content view is set, and unbind must run
 * exactly once afterwards. Each public entry point first asks the Robust PatchProxy whether a
 * patch replaces it, and runs the normal body only when none does.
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
import androidx.core.widget.NestedScrollView;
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

public class CarRecordActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy on every call below. While it stays null, isSupport finds no
     * patch and the regular code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity. Setting it to null in unbind is the only record that bindings were
     * cleared, so it also guards against a second unbind.
     */
    private CarRecordActivity target;
    /**
     * Holds the clickable view separately from the activity's tvScreen field, so unbind can still
     * detach the listener after that field is nulled.
     */
    private View tvScreenView;

    @UiThread
    public CarRecordActivity_ViewBinding(CarRecordActivity carRecordActivity) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // can be found. Before setContentView, the required lookups would fail.
        this(carRecordActivity, carRecordActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patch registered for this method replaces the whole body, including the clearing and
        // the double-unbind check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18913, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18913, null, Void.TYPE);
            return;
        }
        CarRecordActivity carRecordActivity = this.target;
        if (carRecordActivity == null) {
            // A second unbind, or an unbind before construction finished, ends here instead of
            // silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        carRecordActivity.recycelView = null;
        carRecordActivity.titleText = null;
        carRecordActivity.statisticsView = null;
        carRecordActivity.tvComeOn = null;
        carRecordActivity.llComeOn = null;
        carRecordActivity.tvCourse = null;
        carRecordActivity.llCourse = null;
        carRecordActivity.listTitle = null;
        carRecordActivity.loadEmptyLayout = null;
        carRecordActivity.showMessage = null;
        carRecordActivity.imgErrorImg = null;
        carRecordActivity.tvErrorHint = null;
        carRecordActivity.btnReload = null;
        carRecordActivity.reloadLayout = null;
        carRecordActivity.loadErrorView = null;
        carRecordActivity.smartRefreshLayout = null;
        carRecordActivity.tvScreen = null;
        carRecordActivity.toolbar = null;
        carRecordActivity.appbarLayout = null;
        carRecordActivity.nScrollView = null;
        // Removing the listener matters because the anonymous listener captures the activity.
        // Without this, the view would keep the activity reachable after unbind.
        this.tvScreenView.setOnClickListener(null);
        this.tvScreenView = null;
    }

    @UiThread
    public CarRecordActivity_ViewBinding(final CarRecordActivity carRecordActivity, View view) {
        // Fields are assigned in order. If any lookup throws, earlier fields stay set and target
        // is already non-null.
        this.target = carRecordActivity;
        // Butter Knife's required lookups throw IllegalStateException when the id is absent or the
        // view is not of the given class. The quoted text names the field in that message.
        carRecordActivity.recycelView = Utils.findRequiredViewAsType(view, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
        carRecordActivity.titleText = Utils.findRequiredViewAsType(view, R.id.titleText, "field 'titleText'", TitleViewFormSearch.class);
        carRecordActivity.statisticsView = Utils.findRequiredViewAsType(view, R.id.statisticsView, "field 'statisticsView'", StatisticsView.class);
        carRecordActivity.tvComeOn = Utils.findRequiredViewAsType(view, R.id.tv_come_on, "field 'tvComeOn'", TextView.class);
        carRecordActivity.llComeOn = Utils.findRequiredViewAsType(view, R.id.ll_come_on, "field 'llComeOn'", LinearLayout.class);
        carRecordActivity.tvCourse = Utils.findRequiredViewAsType(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
        carRecordActivity.llCourse = Utils.findRequiredViewAsType(view, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
        carRecordActivity.listTitle = Utils.findRequiredViewAsType(view, R.id.list_title, "field 'listTitle'", TextView.class);
        carRecordActivity.loadEmptyLayout = Utils.findRequiredViewAsType(view, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        carRecordActivity.showMessage = Utils.findRequiredViewAsType(view, R.id.show_message, "field 'showMessage'", TextView.class);
        carRecordActivity.imgErrorImg = Utils.findRequiredViewAsType(view, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        carRecordActivity.tvErrorHint = Utils.findRequiredViewAsType(view, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        carRecordActivity.btnReload = Utils.findRequiredViewAsType(view, R.id.btnReload, "field 'btnReload'", Button.class);
        carRecordActivity.reloadLayout = Utils.findRequiredViewAsType(view, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        carRecordActivity.loadErrorView = Utils.findRequiredViewAsType(view, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        carRecordActivity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // Looked up once and cast separately, because the same view serves both the tvScreen field
        // and the click method.
        View e = Utils.findRequiredView(view, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
        carRecordActivity.tvScreen = Utils.castView(e, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        this.tvScreenView = e;
        // The debouncing listener drops further clicks until the first one's reset is posted back,
        // so rapid taps call onViewClicked once.
        e.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, 18914, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view2}, this, changeQuickRedirect, false, 18914, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Uses the captured constructor parameter, which is why it is final, rather
                    // than target. After unbind the listener is already removed, so this never
                    // sees a null activity.
                    carRecordActivity.onViewClicked(view2);
                }
            }
        });
        // These lookups come after the listener is attached. A missing toolbar, appbar or scroll
        // view therefore throws with the click already wired.
        carRecordActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        carRecordActivity.appbarLayout = Utils.findRequiredViewAsType(view, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        carRecordActivity.nScrollView = Utils.findRequiredViewAsType(view, R.id.n_scroll_view, "field 'nScrollView'", NestedScrollView.class);
    }
}
