/*
 * Binds the LoadHistoryActivity views into the activity's fields and wires the tv_screen view's
 * click to the activity's onViewClicked; unbind reverses both. The clicked view is kept in
 * screenView because the activity holds no field for it, and unbind needs it to detach the
 * listener. unbind throws IllegalStateException when called a second time.
 */
package com.valsario.jianyitong.ui.wisdomsite.history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class LoadHistoryActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LoadHistoryActivity target;
    private View screenView;

    @UiThread
    public LoadHistoryActivity_ViewBinding(LoadHistoryActivity target) {
        // Binding from the decor view requires the activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoadHistoryActivity_ViewBinding(final LoadHistoryActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another class; the
        // quoted text names the field or method in that message.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.table = Utils.findRequiredViewAsType(source, R.id.mSmartTableView, "field 'table'", SmartTable.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.deviceNme = Utils.findRequiredViewAsType(source, R.id.deviceNme, "field 'deviceNme'", TextView.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        // From here on, the source parameter holds the tv_screen view instead of the root.
        source = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
        this.screenView = source;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // the main thread, so a quick double tap calls onViewClicked once.
        source.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When a Robust patch for this method is present, it handles the click instead of
                // the activity.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 17971, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 17971, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17970, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17970, null, Void.TYPE);
            return;
        }
        LoadHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.mTitleView = null;
        target.table = null;
        target.mSmartRefreshLayout = null;
        target.deviceNme = null;
        target.loadErrorView = null;
        target.loadEmptyLayout = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        this.screenView.setOnClickListener(null);
        this.screenView = null;
    }
}
