/*
 * Binds the views of a SelectCategoriesTemplateActivity layout into the activity's fields and
 * routes clicks to it. The constructor finds each required view in the source hierarchy and stores
 * it on the target. Five of those views also get a debouncing click listener that forwards to
 * target.onViewClicked, and this class keeps those five views in its own fields. unbind is
 * expected to run exactly once afterwards: it clears the target's view fields and detaches the
 * listeners, and a second call throws.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

import android.view.View;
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
import com.valsario.jianyitong.R;

public class SelectCategoriesTemplateActivity_ViewBinding implements Unbinder {

    // Robust 热修复补丁入口
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the activity whose fields get filled. unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private SelectCategoriesTemplateActivity target;

    /**
     * These are the views that received click listeners, kept so unbind can detach them. The
     * close, category and right-button views are stored only here and never on the target.
     */
    private View viewTemplatePreview;
    private View viewTemplateEditor;
    private View viewTopClose;
    private View viewSelectCategories;
    private View viewRightBtn;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * before this runs. Otherwise every required lookup fails.
     */
    @UiThread
    public SelectCategoriesTemplateActivity_ViewBinding(SelectCategoriesTemplateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException naming the quoted field or method when the id is
     * absent or the view has the wrong type. A layout that loses one of these ids therefore fails
     * here, not later with a null view.
     */
    @UiThread
    public SelectCategoriesTemplateActivity_ViewBinding(final SelectCategoriesTemplateActivity target, View source) {
        this.target = target;

        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title_categories, "field 'tvTopTitle'", TextView.class);
        target.showCategoriesIcon = Utils.findRequiredViewAsType(source, R.id.show_categories_icon, "field 'showCategoriesIcon'", ImageView.class);
        target.layoutTopBar = Utils.findRequiredViewAsType(source, R.id.layout_top_bar, "field 'layoutTopBar'", LinearLayout.class);
        target.selectDirectoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_directory_recyclerView, "field 'selectDirectoryRecyclerView'", RecyclerView.class);
        target.llyBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_template_look_editor, "field 'llyBottomBtn'", LinearLayout.class);
        target.selectResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_result_recyclerView, "field 'selectResultRecyclerView'", RecyclerView.class);
        View view;
        // Uses findRequiredView and then castView instead of findRequiredViewAsType because the
        // same view is both assigned to a field and given a listener.
        view = Utils.findRequiredView(source, R.id.template_preview, "field 'templatePreview' and method 'onViewClicked'");
        target.templatePreview = Utils.castView(view, R.id.template_preview, "field 'templatePreview'", TextView.class);
        viewTemplatePreview = view;
        // The debouncing listener ignores a further click that arrives before its posted re-enable
        // runs, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If a Robust patch supports this method, the patched code runs and the forwarding
                // below is skipped. The same guard opens every listener and unbind.
                if (PatchProxy.isSupport(new Object []{v}, this, changeQuickRedirect, false, 11248, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object []{v}, this, changeQuickRedirect, false, 11248, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // All five listeners call the same onViewClicked, so the activity has to tell the
                // views apart by v's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.template_editor, "field 'templateEditor' and method 'onViewClicked'");
        target.templateEditor = Utils.castView(view, R.id.template_editor, "field 'templateEditor'", TextView.class);
        viewTemplateEditor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object []{v}, this, changeQuickRedirect, false, 11249, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object []{v}, this, changeQuickRedirect, false, 11249, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                target.onViewClicked(v);
            }
        });
        // Bound without a listener, so unbind only needs to null the target field for it.
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        // Bound only for its click; no target field receives this view.
        view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'onViewClicked'");
        viewTopClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object []{v}, this, changeQuickRedirect, false, 11250, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object []{v}, this, changeQuickRedirect, false, 11250, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_categories, "method 'onViewClicked'");
        viewSelectCategories = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object []{v}, this, changeQuickRedirect, false, 11251, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object []{v}, this, changeQuickRedirect, false, 11251, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_Btn, "method 'onViewClicked'");
        viewRightBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object []{v}, this, changeQuickRedirect, false, 11252, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object []{v}, this, changeQuickRedirect, false, 11252, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object []{}, this, changeQuickRedirect, false, 11247, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object []{}, this, changeQuickRedirect, false, 11247, null, Void.TYPE);
            return;
        }

        // The target is copied to a local and this.target is cleared before anything else. A
        // second unbind therefore throws instead of nulling fields twice.
        SelectCategoriesTemplateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.showCategoriesIcon = null;
        target.layoutTopBar = null;
        target.selectDirectoryRecyclerView = null;
        target.llyBottomBtn = null;
        target.selectResultRecyclerView = null;
        target.templatePreview = null;
        target.templateEditor = null;
        target.loadEmptyLayout = null;

        // Detaching the listeners drops their hold on target through the captured variable, so a
        // view that outlives the activity no longer keeps it reachable.
        viewTemplatePreview.setOnClickListener(null);
        viewTemplatePreview = null;
        viewTemplateEditor.setOnClickListener(null);
        viewTemplateEditor = null;
        viewTopClose.setOnClickListener(null);
        viewTopClose = null;
        viewSelectCategories.setOnClickListener(null);
        viewSelectCategories = null;
        viewRightBtn.setOnClickListener(null);
        viewRightBtn = null;
    }
}
