/*
 * Connects WarehouseActivity to its layout by finding each required view by resource id, storing
 * it in the activity's package-visible fields, and attaching click listeners to eight of those
 * views. All eight listeners forward to the activity's single onViewClicked(View). The clickable
 * views are also kept in this object's own fields so unbind() can detach their listeners later.
 * Construction must happen after the activity's content view is set, because every lookup is
 * required and fails if its id is absent. unbind() reverses the work and may run only once per
 * instance.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.valsario.jianyitong.view.MaskView;

/**
 * Implements Unbinder so the caller can release every binding through that one interface.
 */
public class WarehouseActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy in unbind(); when no redirect is held, isSupport reports
     * false and the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity being bound. The constructor sets it and unbind() clears it first, so null here
     * means the binding was already released.
     */
    private WarehouseActivity target;
    /**
     * Each of these fields keeps one clickable view so unbind() can remove its listener; views
     * bound only as activity fields, without a click handler, need no copy here.
     */
    private View imgBackView;
    private View tvManageView;
    private View rlyCurWarehouseView;
    private View rlyCurSortView;
    private View closeMaskView;
    private View tvAddMaterialsView;
    private View imgCloseHintView;
    private View confirmBtnView;

    /**
     * Short form for an activity; it delegates to the two-argument constructor, which does the
     * work.
     */
    @UiThread
    public WarehouseActivity_ViewBinding(WarehouseActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // window are found; the content view must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view, letting the caller choose where ids are searched; like
     * the other entry points it must run on the UI thread.
     */
    @UiThread
    public WarehouseActivity_ViewBinding(final WarehouseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.mMaskView = Utils.findRequiredViewAsType(source, R.id.mMaskView, "field 'mMaskView'", MaskView.class);
        // For views that take clicks, lookup and cast are split so the raw View can also get a
        // listener and be kept for unbind().
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The anonymous listener captures target, so the view holds a reference to the activity
        // until unbind() removes it. DebouncingOnClickListener passes a click on only through
        // doClick and drops taps that arrive before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                // If PatchProxy supports a redirect for this handler, the redirect runs in place
                // of the forward below; each handler passes its own constant.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10411, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10411, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Every click funnels into this one activity method, which has to branch on
                    // v.getId() to tell the back, manage, warehouse, sort, mask, add, close-hint
                    // and confirm views apart.
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
        target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
        tvManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10412, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10412, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // The current-warehouse label is bound as a field only; in this block only the
        // rly_cur_warehouse row gets a click handler.
        target.tvCurWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_cur_warehouse, "field 'tvCurWarehouse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rly_cur_warehouse, "field 'rlyCurWarehouse' and method 'onViewClicked'");
        target.rlyCurWarehouse = Utils.castView(view, R.id.rly_cur_warehouse, "field 'rlyCurWarehouse'", RelativeLayout.class);
        rlyCurWarehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10413, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10413, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // The sort label, like the warehouse label, takes no clicks here; the click handler goes
        // on the rly_cur_sort row.
        target.tvCurSort = Utils.findRequiredViewAsType(source, R.id.tv_cur_sort, "field 'tvCurSort'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rly_cur_sort, "field 'rlyCurSort' and method 'onViewClicked'");
        target.rlyCurSort = Utils.castView(view, R.id.rly_cur_sort, "field 'rlyCurSort'", RelativeLayout.class);
        rlyCurSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10414, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10414, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        target.rlyHint = Utils.findRequiredViewAsType(source, R.id.rlyHint, "field 'rlyHint'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.closeMask, "field 'closeMask' and method 'onViewClicked'");
        target.closeMask = Utils.castView(view, R.id.closeMask, "field 'closeMask'", LinearLayout.class);
        closeMaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10415, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10415, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // The list, refresh, empty, error and tab views are bound as fields only, with no click
        // handling set up in this class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.llyTab = Utils.findRequiredViewAsType(source, R.id.lly_tab, "field 'llyTab'", LinearLayout.class);
        target.warehouseXiala = Utils.findRequiredViewAsType(source, R.id.warehouse_xiala, "field 'warehouseXiala'", ImageView.class);
        target.sortXiala = Utils.findRequiredViewAsType(source, R.id.sort_xiala, "field 'sortXiala'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvAddMaterials, "field 'tvAddMaterials' and method 'onViewClicked'");
        target.tvAddMaterials = Utils.castView(view, R.id.tvAddMaterials, "field 'tvAddMaterials'", TextView.class);
        tvAddMaterialsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10416, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10416, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        target.addMaterialsLayout = Utils.findRequiredViewAsType(source, R.id.addMaterialsLayout, "field 'addMaterialsLayout'", RelativeLayout.class);
        target.tvAddMaterialsHint = Utils.findRequiredViewAsType(source, R.id.tvAddMaterialsHint, "field 'tvAddMaterialsHint'", TextView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ContainsEmojiEditText.class);
        target.confirmLayout = Utils.findRequiredViewAsType(source, R.id.confirmLayout, "field 'confirmLayout'", RelativeLayout.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
        // Bound as a plain View with no cast, so a view of any type with this id is accepted.
        target.topSplitLine = Utils.findRequiredView(source, R.id.topSplitLine, "field 'topSplitLine'");
        // imgCloseHint and confirmBtn are bound only for clicks, so the activity gets no field for
        // them, but the views are still kept here so their listeners can be removed.
        view = Utils.findRequiredView(source, R.id.imgCloseHint, "method 'onViewClicked'");
        imgCloseHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10417, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10417, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onViewClicked'");
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10418, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10418, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
    }

    /**
     * Releases the bindings in a fixed order: first the target reference is taken and cleared,
     * then every activity field is set to null, then each listener is removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        // An active redirect replaces the whole release, including the check for a second unbind.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10410, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10410, null, Void.TYPE);
            return;
        }
        WarehouseActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be released
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting the fields to null lets the activity drop its view references; any later use of
        // these fields in the activity dereferences null.
        target.rootView = null;
        target.mMaskView = null;
        target.imgBack = null;
        target.tvManage = null;
        target.tvCurWarehouse = null;
        target.rlyCurWarehouse = null;
        target.tvCurSort = null;
        target.rlyCurSort = null;
        target.rlyHint = null;
        target.closeMask = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.loadEmptyLayout = null;
        target.loadErrorView = null;
        target.llyTab = null;
        target.warehouseXiala = null;
        target.sortXiala = null;
        target.tvAddMaterials = null;
        target.addMaterialsLayout = null;
        target.tvAddMaterialsHint = null;
        target.searchEditText = null;
        target.confirmLayout = null;
        target.searchLayout = null;
        target.topSplitLine = null;

        // Removing the listeners breaks the link from each view to the activity held by its
        // anonymous listener; views without a handler are not touched here.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvManageView.setOnClickListener(null);
        tvManageView = null;
        rlyCurWarehouseView.setOnClickListener(null);
        rlyCurWarehouseView = null;
        rlyCurSortView.setOnClickListener(null);
        rlyCurSortView = null;
        closeMaskView.setOnClickListener(null);
        closeMaskView = null;
        tvAddMaterialsView.setOnClickListener(null);
        tvAddMaterialsView = null;
        imgCloseHintView.setOnClickListener(null);
        imgCloseHintView = null;
        // This is the last listener; after it this object holds neither views nor a target.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
