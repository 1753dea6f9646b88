/*
 * Connects PlatformCarHomeActivity's annotated fields to views found under a root view, and routes
 * taps on finsh_back to onViewClicked. The constructor fills the fields and keeps the tapped view,
 * and unbind later nulls the fields and removes the listener. unbind may run only once per
 * binding.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.vehicle;

import android.view.View;
import android.widget.RelativeLayout;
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
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class PlatformCarHomeActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View backView;
    /**
     * Becomes null after unbind and also serves as the already-unbound flag.
     */
    private PlatformCarHomeActivity activity;

    @UiThread
    public PlatformCarHomeActivity_ViewBinding(PlatformCarHomeActivity target) {
        // Searches from the window's decor view, so the activity must already have its content
        // view, as onCreate sets it before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlatformCarHomeActivity_ViewBinding(final PlatformCarHomeActivity target, View source) {
        this.activity = target;
        // Each required lookup throws, naming the field, when the id is absent or the view has a
        // different type.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleText'", TitleViewFormSearch.class);
        target.recycelView = Utils.findRequiredViewAsType(source, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
        target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_scroll_view, "field 'nScrollView'", NestedScrollView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // finsh_back is looked up once and serves both the backWisHome field and the click
        // handler.
        View view = Utils.findRequiredView(source, R.id.finsh_back, "field 'backWisHome' and method 'onViewClicked'");
        target.backWisHome = Utils.castView(view, R.id.finsh_back, "field 'backWisHome'", RelativeLayout.class);
        this.backView = view;
        // DebouncingOnClickListener drops rapid repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19402, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19402, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19401, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19401, null, Void.TYPE);
            return;
        }
        PlatformCarHomeActivity target = this.activity;
        // A second unbind finds activity already null and falls through to the
        // IllegalStateException below.
        if (target != null) {
            this.activity = null;
            target.titleText = null;
            target.recycelView = null;
            target.nScrollView = null;
            target.smartRefreshLayout = null;
            target.backWisHome = null;
            target.tvNodata = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
