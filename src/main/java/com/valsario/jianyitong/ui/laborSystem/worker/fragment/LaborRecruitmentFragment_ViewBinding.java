/*
 * Connects the fragment's layout views to its fields and sends clicks on the four filter rows to
 * the fragment's onViewClicked. The constructor looks up each required view under source by id,
 * casts it, and stores it in a field of target. The four filter rows also get debouncing click
 * listeners, and their views are kept in this object. unbind clears every field it set and removes
 * those listeners. It works only once: a second call throws IllegalStateException because target
 * is already null.
 */
package com.valsario.jianyitong.ui.laborSystem.worker.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;

public class LaborRecruitmentFragment_ViewBinding implements Unbinder {
    /**
     * Static hook that every PatchProxy.isSupport call in this class reads to decide whether a
     * replacement body should run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the fragment until unbind; a null value also marks the binding as already cleared.
     */
    private LaborRecruitmentFragment target;
    /**
     * These four views are kept only so unbind can detach the click listeners set in the
     * constructor; the other views are reachable through target alone.
     */
    private View typesOfView;
    private View typeOfWorkView;
    private View areaView;
    private View sortView;


    /**
     * source is the root view that holds the layout. Each findRequiredView throws when the id is
     * absent, and the quoted description names the field and method in that error, so a layout
     * change breaks binding here, at creation time.
     */
    @UiThread
    public LaborRecruitmentFragment_ViewBinding(final LaborRecruitmentFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_TypesOf, "field 'layoutTypesOf' and method 'onViewClicked'");
        // castView checks the view against LinearLayout and reports the field name on a mismatch,
        // so the field is never assigned a view of the wrong type.
        target.layoutTypesOf = Utils.castView(view, R.id.layout_TypesOf, "field 'layoutTypesOf'", LinearLayout.class);
        typesOfView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so one quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When PatchProxy reports a replacement for this click handler, the call is
                // dispatched there with the same view argument, and the return skips the forward
                // below.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 13540, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 13540, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // All four rows share this one handler, so onViewClicked must tell them apart by
                // the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_TypeOfWork, "field 'layoutTypeOfWork' and method 'onViewClicked'");
        target.layoutTypeOfWork = Utils.castView(view, R.id.layout_TypeOfWork, "field 'layoutTypeOfWork'", LinearLayout.class);
        typeOfWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 13541, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 13541, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_Area, "field 'layoutArea' and method 'onViewClicked'");
        target.layoutArea = Utils.castView(view, R.id.layout_Area, "field 'layoutArea'", LinearLayout.class);
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 13542, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 13542, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_Sort, "field 'layoutSort' and method 'onViewClicked'");
        target.layoutSort = Utils.castView(view, R.id.layout_Sort, "field 'layoutSort'", LinearLayout.class);
        sortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 13543, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 13543, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // spaceLine is kept as a plain View, so there is no cast and no type check.
        target.spaceLine = Utils.findRequiredView(source, R.id.spaceLine, "field 'spaceLine'");
        // findRequiredViewAsType does the lookup and the cast in one step, with the same error on
        // a missing id or wrong type as the listener-bearing rows above.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.tvTypeOf = Utils.findRequiredViewAsType(source, R.id.tv_typeOf, "field 'tvTypeOf'", TextView.class);
        target.tvTypeOfWork = Utils.findRequiredViewAsType(source, R.id.tv_typeOfWork, "field 'tvTypeOfWork'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tv_sort_icon = Utils.findRequiredViewAsType(source, R.id.tv_sort_icon, "field 'tv_sort_icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patched unbind replaces the whole body, including the double-unbind check below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13539, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13539, null, Void.TYPE);
            return;
        }
        LaborRecruitmentFragment target = this.target;
        // Calling unbind a second time lands here because the first call nulled this.target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // this.target is cleared first, so the binding counts as cleared even if a later step
            // throws.
            this.target = null;
            target.layoutTypesOf = null;
            target.layoutTypeOfWork = null;
            target.layoutArea = null;
            target.layoutSort = null;
            target.spaceLine = null;
            target.recyclerView = null;
            target.smartRefreshLayout = null;
            target.loadEmptyText = null;
            target.loadEmptyLayout = null;
            target.showMessage = null;
            target.imgErrorImg = null;
            target.tvErrorHint = null;
            target.btnReload = null;
            target.reloadLayout = null;
            target.loadErrorView = null;
            target.tvTypeOf = null;
            target.tvTypeOfWork = null;
            target.tvArea = null;
            target.tv_sort_icon = null;
            // Each listener is an anonymous class that captures target, so the views are detached
            // before their references are dropped; otherwise the views would still keep the
            // fragment reachable.
            this.typesOfView.setOnClickListener(null);
            this.typesOfView = null;
            this.typeOfWorkView.setOnClickListener(null);
            this.typeOfWorkView = null;
            this.areaView.setOnClickListener(null);
            this.areaView = null;
            this.sortView.setOnClickListener(null);
            this.sortView = null;
        }
    }
}
