/*
 * Connects the views of ProjectProgressSearchActivity's layout to that activity's fields, and
 * sends taps on the type selector, the clear-search icon and the cancel text to the activity's
 * single onViewClicked handler. The two-argument constructor does all the lookups. It keeps the
 * three clickable views in its own fields so that unbind can detach their listeners after the
 * activity's fields have been nulled. unbind must run at most once per binding; a second call
 * throws.
 */
package com.valsario.jianyitong.ui.Projectprogress;

import android.view.View;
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
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class ProjectProgressSearchActivity_ViewBinding implements Unbinder {
    /**
     * Patch hook shared by every instance. When PatchProxy reports a patch for a method id, that
     * call is routed to the patch and the normal body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only while the bindings are live. unbind nulls it and uses that to detect a
     * repeated call.
     */
    private ProjectProgressSearchActivity target;
    /**
     * Held separately from target.typeLinearLayout so unbind can still reach the view to remove
     * its listener.
     */
    private View typeLinearLayoutView;
    private View cancelView;
    private View clearSearchTextView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    @UiThread
    public ProjectProgressSearchActivity_ViewBinding(ProjectProgressSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectProgressSearchActivity_ViewBinding(final ProjectProgressSearchActivity target, View source) {
        this.target = target;


        // findRequiredView throws when the id is absent from the layout. The quoted description
        // becomes part of that error message.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
        // One lookup serves both the field and the click listener. castView then checks that the
        // view really is a LinearLayout before assigning it.
        View view = Utils.findRequiredView(source, R.id.typeLinearLayout, "field 'typeLinearLayout' and method 'onViewClicked'");
        target.typeLinearLayout = Utils.castView(view, R.id.typeLinearLayout, "field 'typeLinearLayout'", LinearLayout.class);
        typeLinearLayoutView = view;
        // A debouncing listener, so a burst of rapid taps reaches the handler once instead of
        // several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 2908, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 2908, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Passes the tapped view along unchanged. All three listeners share this same
                    // handler.
                    target.onViewClicked(p0);
                }
            }
        });
        target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", ContainsEmojiEditText.class);
        View view2 = Utils.findRequiredView(source, R.id.clearSearchText, "field 'clearSearchText' and method 'onViewClicked'");
        target.clearSearchText = Utils.castView(view2, R.id.clearSearchText, "field 'clearSearchText'", ImageView.class);
        clearSearchTextView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 2909, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 2909, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view3, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 2910, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 2910, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });
        // The list and its refresh wrapper are only stored; no listeners are attached here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2907, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2907, null, Void.TYPE);
            return;
        }
        ProjectProgressSearchActivity target = this.target;
        // Guards against a double unbind. Without it, the listener removal below would hit
        // already-nulled view fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails fast at the guard above.
        this.target = null;
        target.view = null;
        target.typeText = null;
        target.typeLinearLayout = null;
        target.searchText = null;
        target.clearSearchText = null;
        target.cancel = null;
        target.recyclerView = null;
        target.pullToRefresh = null;
        // Listeners are removed through the views kept in this object, because the activity's own
        // references were nulled just above.
        typeLinearLayoutView.setOnClickListener(null);
        typeLinearLayoutView = null;
        clearSearchTextView.setOnClickListener(null);
        clearSearchTextView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
