/*
 * Connects ProjectProgressAnalyticalActivity's annotated fields to views in its layout and routes
 * clicks on six controls to its onViewClicked, in the pattern of a Butter Knife Unbinder. The
 * constructor looks up each view by id under a source root and assigns it to the activity's field.
 * For clickable views it also keeps its own reference so that the listener can be removed later.
 * unbind must run exactly once, after which the activity's view fields are null, and a second call
 * throws. Each listener and unbind first gives PatchProxy the chance to run a replacement.
 */
package com.valsario.jianyitong.ui.index.document.progress;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ClearEditText;
import com.valsario.jianyitong.view.MarqueeTextView;
import com.valsario.jianyitong.view.catalogue.group.CatalogueGroupView;

public class ProjectProgressAnalyticalActivity_ViewBinding implements Unbinder {
    /**
     * Static PatchProxy hook for unbind; each anonymous listener below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which uses the null value to detect a repeated
     * call.
     */
    private ProjectProgressAnalyticalActivity target;
    /**
     * The clickable views are held here only so that unbind can detach their listeners.
     */
    private View backView;
    private View searchView;
    private View dayModelView;
    private View monthModelView;
    private View todayView;

    private View cancelView;

    @UiThread
    public ProjectProgressAnalyticalActivity_ViewBinding(ProjectProgressAnalyticalActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectProgressAnalyticalActivity_ViewBinding(final ProjectProgressAnalyticalActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
        // layout change that drops one of these ids fails at bind time rather than later with a
        // null field.
        target.catalogueGroupView = Utils.findRequiredViewAsType(source, R.id.catalogueGroupView, "field 'catalogueGroupView'", CatalogueGroupView.class);
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // forwards the clicked view itself so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11606, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11606, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // target is the final constructor parameter captured by this listener, so the
                // activity stays reachable from the view until unbind removes the listener.
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MarqueeTextView.class);
        View view2 = Utils.findRequiredView(source, R.id.search, "field 'searchImg' and method 'onViewClicked'");
        target.searchImg = Utils.castView(view2, R.id.search, "field 'searchImg'", ImageView.class);
        searchView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11607, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11607, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tvDayModel, "field 'tvDayModel' and method 'onViewClicked'");
        target.tvDayModel = Utils.castView(view3, R.id.tvDayModel, "field 'tvDayModel'", TextView.class);
        dayModelView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11608, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11608, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tvMonthModel, "field 'tvMonthModel' and method 'onViewClicked'");
        target.tvMonthModel = Utils.castView(view4, R.id.tvMonthModel, "field 'tvMonthModel'", TextView.class);
        monthModelView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11609, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11609, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tvToday, "field 'tvToday' and method 'onViewClicked'");
        target.tvToday = Utils.castView(view5, R.id.tvToday, "field 'tvToday'", TextView.class);
        todayView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11610, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11610, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ClearEditText.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
        // topLine is looked up without a type check because its activity field is a plain View.
        target.topLine = Utils.findRequiredView(source, R.id.topLine, "field 'topLine'");
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        // view5 is reused for tvCancel, which is bound only for its click and has no activity
        // field.
        view5 = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
        cancelView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11611, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11611, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11605, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11605, null, Void.TYPE);
            return;
        }
        // Reads and clears target before touching anything else, so the null check catches a
        // second unbind.
        ProjectProgressAnalyticalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // These fields are nulled so that the activity holds no view references after unbinding.
        target.catalogueGroupView = null;
        target.back = null;
        target.title = null;
        target.searchImg = null;
        target.tvDayModel = null;
        target.tvMonthModel = null;
        target.tvToday = null;
        target.titleLayout = null;
        target.searchEditText = null;
        target.searchLayout = null;
        target.topLine = null;
        target.rootView = null;
        target.loadEmptyLayout = null;
        target.loadEmptyText = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // captured target. These six fields are non-null here because a completed constructor
        // always sets all of them.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        dayModelView.setOnClickListener(null);
        dayModelView = null;
        monthModelView.setOnClickListener(null);
        monthModelView = null;
        todayView.setOnClickListener(null);
        todayView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
