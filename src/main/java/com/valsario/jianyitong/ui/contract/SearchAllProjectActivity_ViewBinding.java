/*
 * Connects the views in SearchAllProjectActivity's layout to its annotated fields and sends clicks
 * on the search box to onViewClicked. The constructor looks up every view once and fails if a
 * required id is missing. unbind reverses this by nulling the fields and removing the click
 * listener, and it may run only once.
 */
package com.valsario.jianyitong.ui.contract;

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
import com.valsario.jianyitong.view.TitleView;

public class SearchAllProjectActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private SearchAllProjectActivity target;
    /**
     * Kept so unbind can remove the click listener it set, since the target's field is nulled by
     * then.
     */
    private View searchEditView;

    @UiThread
    public SearchAllProjectActivity_ViewBinding(SearchAllProjectActivity target) {
        // Activity form: searches the whole window's decor view, so it has to run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchAllProjectActivity_ViewBinding(SearchAllProjectActivity target, View source) {
        this.target = target;

        target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", TitleView.class);
        target.textImage = Utils.findRequiredViewAsType(source, R.id.text_image, "field 'textImage'", ImageView.class);
        // This view is fetched untyped first because it also gets a click listener; castView then
        // checks that it is a TextView.
        View view = Utils.findRequiredView(source, R.id.cet_searchEditText, "field 'cetSearchEditText' and method 'onViewClicked'");

        target.cetSearchEditText = Utils.castView(view, R.id.cet_searchEditText, "field 'cetSearchEditText'", TextView.class);
        searchEditView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has
        // been handled, so a fast double tap opens the search screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 5029, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 5029, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout change that breaks a field shows up at bind time.
        target.rvSearchProject = Utils.findRequiredViewAsType(source, R.id.rv_search_project, "field 'rvSearchProject'", RecyclerView.class);
        target.srlSearchProject = Utils.findRequiredViewAsType(source, R.id.srl_search_project, "field 'srlSearchProject'", SmartRefreshLayout.class);
        target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5028, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5028, null, Void.TYPE);
            return;
        }
        SearchAllProjectActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling the fields lets checks such as the rvSearchProject test in the request
            // callback see that the views are gone.
            target.viewTitle = null;
            target.textImage = null;
            target.cetSearchEditText = null;
            target.rvSearchProject = null;
            target.srlSearchProject = null;
            target.loadEmptyText = null;
            target.loadEmptyLayout = null;
            target.showMessage = null;
            target.imgErrorImg = null;
            target.tvErrorHint = null;
            target.btnReload = null;
            target.reloadLayout = null;
            target.loadErrorView = null;
            // Removing the listener drops its reference to target, so the view no longer holds the
            // activity.
            searchEditView.setOnClickListener(null);
            searchEditView = null;
        }
    }
}
