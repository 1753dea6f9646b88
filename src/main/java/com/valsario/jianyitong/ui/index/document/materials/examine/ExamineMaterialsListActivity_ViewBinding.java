/*
 * Binds the views of an ExamineMaterialsListActivity layout onto the activity's fields and sends
 * clicks on four of them (back, clear search, select date, add record) to the activity's single
 * onViewClicked handler. The constructor looks up each view by id under a root view and stores it
 * in the matching activity field. The four clickable views are also kept in this object's own
 * fields, so that unbind can detach their listeners after the activity fields are cleared. Build
 * one binding per inflated layout on the UI thread, and call unbind exactly once, because a second
 * call throws.
 */
package com.valsario.jianyitong.ui.index.document.materials.examine;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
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

/**
 * 材料验收管理列表
 */
public class ExamineMaterialsListActivity_ViewBinding implements Unbinder {
    /**
     * Robust patch hook: when it holds a patch that covers a method here, that method runs the
     * patched dispatch instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity being bound. It becomes null in unbind, and that null is how a repeated unbind
     * is detected.
     */
    private ExamineMaterialsListActivity target;

    /**
     * These four references duplicate the activity's fields on purpose: unbind nulls the activity
     * fields first and still needs these to remove the click listeners.
     */
    private View icBackView;
    private View clearSearchView;
    private View tvSelectDateView;
    private View addRecordView;

    /**
     * Uses the window's decor view as the root, so the activity must already have set its content
     * view; otherwise the required lookups fail.
     */
    @UiThread
    public ExamineMaterialsListActivity_ViewBinding(ExamineMaterialsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws an exception
     * naming the field and method from the quoted text, rather than leaving a null field.
     * Construction therefore either binds everything or fails at the first bad view.
     */
    @UiThread
    public ExamineMaterialsListActivity_ViewBinding(final ExamineMaterialsListActivity target, View source) {
        this.target = target;

        target.emptyTitleView = Utils.findRequiredViewAsType(source, R.id.emptyTitleView, "field 'emptyTitleView'", TitleView.class);
        // Reused as a scratch variable for each clickable view. The view is found untyped, cast
        // for the activity field, remembered for unbind and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
        icBackView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                // If an installed patch covers this handler, the patched code runs and the forward
                // to the activity is skipped.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 9425,new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 9425,new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // All four clickable views share one handler, so the activity must tell them apart
                // by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ContainsEmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.clearSearchText, "field 'clearSearchText' and method 'onViewClicked'");
        target.clearSearchText = Utils.castView(view, R.id.clearSearchText, "field 'clearSearchText'", ImageView.class);
        clearSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 9426,new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 9426,new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.noEmptyTitleLayout = Utils.findRequiredViewAsType(source, R.id.no_EmptyTitleLayout, "field 'noEmptyTitleLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSelectDate, "field 'tvSelectDate' and method 'onViewClicked'");
        target.tvSelectDate = Utils.castView(view, R.id.tvSelectDate, "field 'tvSelectDate'", TextView.class);
        tvSelectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 9427,new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 9427,new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Views without handlers only need a typed lookup, and nothing is kept for them here,
        // because unbind only has to null the activity fields.
        target.tvRecordCount = Utils.findRequiredViewAsType(source, R.id.tvRecordCount, "field 'tvRecordCount'", TextView.class);
        target.linFilter = Utils.findRequiredViewAsType(source, R.id.linFilter, "field 'linFilter'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The last clickable view to be bound. If any earlier lookup threw, this view never
        // receives a listener.
        view = Utils.findRequiredView(source, R.id.addRecord, "field 'addRecord' and method 'onViewClicked'");
        target.addRecord = Utils.castView(view, R.id.addRecord, "field 'addRecord'", ImageView.class);
        addRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 9428,new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 9428,new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Undoes the constructor so the activity no longer refers to views after its layout is gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Patch path: an installed patch replaces the whole unbind body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9424,null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9424,null, Void.TYPE);
            return;
        }
        ExamineMaterialsListActivity target = this.target;
        // Throws on a second call instead of ignoring it, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding no longer holds the activity.
        this.target = null;

        target.emptyTitleView = null;
        target.icBack = null;
        target.searchEditText = null;
        target.clearSearchText = null;
        target.noEmptyTitleLayout = null;
        target.tvSelectDate = null;
        target.tvRecordCount = null;
        target.linFilter = null;
        target.mRecyclerView = null;
        target.loadEmptyText = null;
        target.loadEmptyLayout = null;
        target.showMessage = null;
        target.imgErrorImg = null;
        target.tvErrorHint = null;
        target.btnReload = null;
        target.reloadLayout = null;
        target.loadErrorView = null;
        target.scrollView = null;
        target.smartRefreshLayout = null;
        target.addRecord = null;

        // Listeners are removed through the stored views, because the activity fields are already
        // null. The anonymous listeners capture the activity, so leaving them attached would keep
        // the activity reachable from these views.
        icBackView.setOnClickListener(null);
        icBackView = null;
        clearSearchView.setOnClickListener(null);
        clearSearchView = null;
        tvSelectDateView.setOnClickListener(null);
        tvSelectDateView = null;
        addRecordView.setOnClickListener(null);
        addRecordView = null;
    }
}
