/*
 * Binds the views of WarningHomeActivity's layout into its fields, sends taps on tv_screen to the
 * activity's onViewClicked, and undoes both in unbind. The one-argument constructor uses the
 * activity window's decor view as the search root. The two-argument constructor looks up each id
 * under that root and casts the view to the field's declared type. Between construction and unbind
 * the binding keeps the activity in target and the clickable view in screenClickView, and unbind
 * may run only once.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.warning;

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

public class WarningHomeActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by each PatchProxy.isSupport check; when that check succeeds, the call goes
     * through PatchProxy.accessDispatchVoid and the body in the else branch is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WarningHomeActivity target;
    /**
     * Kept so unbind can detach the click listener; it is the same view that is stored in
     * target.tvScreen.
     */
    private View screenClickView;

    @UiThread
    public WarningHomeActivity_ViewBinding(WarningHomeActivity target) {
        // Searches the decor view, so the activity's content view must already be set or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WarningHomeActivity_ViewBinding(final WarningHomeActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // absent under source or the view has another class, so a layout that drops one of these
        // ids fails here.
        target.recycelView = Utils.findRequiredViewAsType(source, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TitleViewFormSearch.class);
        target.statisticsView = Utils.findRequiredViewAsType(source, R.id.statisticsView, "field 'statisticsView'", StatisticsView.class);
        target.tvComeOn = Utils.findRequiredViewAsType(source, R.id.tv_come_on, "field 'tvComeOn'", TextView.class);
        target.llComeOn = Utils.findRequiredViewAsType(source, R.id.ll_come_on, "field 'llComeOn'", LinearLayout.class);
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
        target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);

        // tv_screen is fetched untyped first because the same view is both a field and a click
        // target; castView then applies the type check.
        View tvScreen = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
        target.tvScreen = Utils.castView(tvScreen, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        screenClickView = tvScreen;
        // DebouncingOnClickListener drops taps that arrive while an earlier one is still pending,
        // so a quick double tap reaches onViewClicked once.
        tvScreen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18940, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18940, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(view);
                }
            }
        });
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAnvironment = Utils.findRequiredViewAsType(source, R.id.tv_anvironment, "field 'tvAnvironment'", TextView.class);
        target.tvFloodSeason = Utils.findRequiredViewAsType(source, R.id.tv_floodSeason, "field 'tvFloodSeason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18939, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18939, null, Void.TYPE);
        } else {
            WarningHomeActivity target = this.target;
            if (target == null) {
                // A second unbind fails here because the first one set target to null.
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;

            // Nulling every field releases the views, so the activity holds no view references
            // after unbind, and later reads of these fields see null.
            target.recycelView = null;
            target.titleText = null;
            target.statisticsView = null;
            target.tvComeOn = null;
            target.llComeOn = null;
            target.tvCourse = null;
            target.llCourse = null;
            target.listTitle = null;
            target.tvScreen = null;
            target.loadEmptyLayout = null;
            target.showMessage = null;
            target.imgErrorImg = null;
            target.tvErrorHint = null;
            target.btnReload = null;
            target.reloadLayout = null;
            target.loadErrorView = null;
            target.smartRefreshLayout = null;
            target.appbarLayout = null;
            target.toolbar = null;
            target.tvAnvironment = null;
            target.tvFloodSeason = null;

            // The listener is removed before the reference is dropped, because the anonymous
            // listener captures target and would otherwise keep the activity reachable from the
            // view.
            screenClickView.setOnClickListener(null);
            screenClickView = null;
        }
    }
}
