/*
 * Connects AddCompanyActivity's fields to views in its layout, ButterKnife style. The constructor
 * looks up each required view under a root view and writes it into the activity's fields. The
 * clear-search icon also gets a debounced click listener that forwards to the activity's
 * onViewClicked. unbind reverses this: it nulls the fields and detaches the listener. It may run
 * only once, because a second call throws.
 */
package com.valsario.jianyitong.ui.index.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class AddCompanyActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private AddCompanyActivity target;

    /**
     * Held separately because unbind nulls the activity's field but must still reach this view to
     * remove its listener.
     */
    private View clearSearchTextView;

    @UiThread
    public AddCompanyActivity_ViewBinding(AddCompanyActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCompanyActivity_ViewBinding(final AddCompanyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string only names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", RefreshLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
        // Looked up as a plain View first, so the same reference can be cast into the field and
        // also stored for unbinding.
        View view = Utils.findRequiredView(source, R.id.clearSearchText, "field 'clearSearchText' and method 'onViewClicked'");
        target.clearSearchText = Utils.castView(view, R.id.clearSearchText, "field 'clearSearchText'", ImageView.class);
        clearSearchTextView = view;
        // The debouncing listener ignores repeat clicks that arrive before the previous one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 6165, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 6165, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(clickedView);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patched unbind replaces all of the clearing below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6164, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6164, null, Void.TYPE);
            return;
        }
        AddCompanyActivity target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.titleView = null;
        target.pullToRefresh = null;
        target.editSearch = null;
        target.clearSearchText = null;
        target.listView = null;

        // Without this, the listener, which captured target, would keep the activity reachable
        // from the view.
        clearSearchTextView.setOnClickListener(null);
        clearSearchTextView = null;
    }
}
