/*
 * Links SearchEnterprisePersonnelActivity's views to its fields and its clean_text button to
 * onViewClicked, and undoes both in unbind. The constructor looks up each view under the given
 * root and assigns it to the activity's package-visible fields. unbind sets those fields to null
 * and removes the click listener, and it may run only once.
 */
package com.valsario.jianyitong.ui.index.company;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class SearchEnterprisePersonnelActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SearchEnterprisePersonnelActivity target;
    /**
     * Kept so that unbind can remove the click listener set here.
     */
    private View cleanTextView;

    @UiThread
    public SearchEnterprisePersonnelActivity_ViewBinding(SearchEnterprisePersonnelActivity target) {
        // Uses the window's decor view as the root, so every id below must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchEnterprisePersonnelActivity_ViewBinding(final SearchEnterprisePersonnelActivity target, View source) {
        this.target = target;
        // Each required lookup fails at once when the id is missing or the view has another type,
        // instead of leaving the field null.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", RecyclerView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        View view = Utils.findRequiredView(source, R.id.clean_text, "method 'onViewClicked'");
        this.cleanTextView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a quick double tap clears the text only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6584, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6584, new Class[]{View.class}, Void.TYPE);
                    return;
                }else {
                    target.onViewClicked();
                }

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6583, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6583, null, Void.TYPE);
            return;
        }else {
            SearchEnterprisePersonnelActivity target = this.target;
            // A second unbind throws, because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.search = null;
            target.searchRecyclerView = null;
            target.mTitleView = null;

            // Removing the listener matters because the anonymous listener captures target, so the
            // view would otherwise keep the activity reachable.
            cleanTextView.setOnClickListener(null);
            cleanTextView = null;
        }

    }
}
