/*
 * Binds the views of the CommercialOfferListActivity layout into the activity's fields, wires
 * clicks on the filter text and the search-clear icon, and later releases all of it. The
 * constructor looks up each required view by id under a root view, casts it and stores it on the
 * activity. The two clickable views are also kept here so unbind can detach their listeners. Both
 * listeners hand the click to activity.onViewClicked, but only after offering the call to
 * PatchProxy. unbind must follow construction exactly once: it clears every bound field and
 * listener, and a second call throws.
 */
package com.valsario.jianyitong.ui.commercialOffer;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class CommercialOfferListActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy.isSupport in every method here; when PatchProxy reports
     * support, the call goes through accessDispatchVoid and the rest of the method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity from construction until unbind, which uses null here to mean the
     * bindings are already cleared.
     */
    private CommercialOfferListActivity activity;
    /**
     * Kept only so unbind can remove the click listener set on tv_filter.
     */
    private View filterView;
    private View searchCleanView;

    @UiThread
    public CommercialOfferListActivity_ViewBinding(CommercialOfferListActivity activity) {
        // Uses the window's decor view as the search root, so the activity must already have its
        // content view set, or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CommercialOfferListActivity_ViewBinding(final CommercialOfferListActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given type; the quoted text names the field in that error.
        activity.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", TitleView.class);
        activity.editSearch = Utils
                .findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", ContainsEmojiEditText.class);
        // Fetched as a plain View so one instance can be cast into tvFilter and also kept in
        // filterView for later listener removal.
        View view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        activity.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        filterView = view;
        // DebouncingOnClickListener filters rapid repeat clicks and then calls doClick; the
        // anonymous class captures the final activity parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View Patch_finalView) {
                // If PatchProxy reports a replacement for this method, the click is handled there
                // and onViewClicked is not reached.
                if (PatchProxy.isSupport(new Object[]{Patch_finalView}, this, changeQuickRedirect, false, 4552, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{Patch_finalView}, this, changeQuickRedirect, false, 4552, new Class[]{View.class}, void.class);
                    return;
                }
                // tv_filter and iv_searchClean share this handler, so the activity must tell them
                // apart by the view passed in, for example by its id.
                activity.onViewClicked(Patch_finalView);
            }
        });
        activity.rvCommercialOfferList = Utils.findRequiredViewAsType(source, R.id.rv_commercial_offer_list, "field 'rvCommercialOfferList'", RecyclerView.class);
        activity.sflCommercialOfferList = Utils.findRequiredViewAsType(source, R.id.sfl_commercial_offer_list, "field 'sflCommercialOfferList'", SmartRefreshLayout.class);
        activity.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        activity.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        activity.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        activity.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        activity.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        activity.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        activity.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        activity.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        // Same pattern as tv_filter: the view fills ivSearchClean and is kept in searchCleanView
        // for unbind.
        View view2 = Utils.findRequiredView(source, R.id.iv_searchClean, "field 'ivSearchClean' and method 'onViewClicked'");
        activity.ivSearchClean = Utils.castView(view2, R.id.iv_searchClean, "field 'ivSearchClean'", ImageView.class);
        searchCleanView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View Patch_finalView) {
                if (PatchProxy.isSupport(new Object[]{Patch_finalView}, this, changeQuickRedirect, false, 4553, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{Patch_finalView}, this, changeQuickRedirect, false, 4553, new Class[]{View.class}, void.class);
                    return;
                }
                activity.onViewClicked(Patch_finalView);
            }
        });
        activity.tvNotPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_not_privilege, "field 'tvNotPrivilege'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4551, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4551, null, void.class);
            return;
        }
        CommercialOfferListActivity activity = this.activity;
        // Because the first unbind nulls activity, a second call fails here instead of silently
        // doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call is caught by the check above.
        this.activity = null;
        activity.viewTitle = null;
        activity.editSearch = null;
        activity.tvFilter = null;
        activity.rvCommercialOfferList = null;
        activity.sflCommercialOfferList = null;
        activity.loadEmptyText = null;
        activity.loadEmptyLayout = null;
        activity.showMessage = null;
        activity.imgErrorImg = null;
        activity.tvErrorHint = null;
        activity.btnReload = null;
        activity.reloadLayout = null;
        activity.loadErrorView = null;
        activity.ivSearchClean = null;
        activity.tvNotPrivilege = null;
        // Removing the listeners means these views no longer reference the anonymous listeners,
        // which hold the activity.
        filterView.setOnClickListener(null);
        filterView = null;
        searchCleanView.setOnClickListener(null);
        searchCleanView = null;
    }
}
