/*
 * Connects the fragment's @BindView fields and its onViewClicked method to the inflated layout,
 * and reverses that on unbind. The constructor looks up each required view by id, casts it and
 * stores it in the fragment's package-private field. The three clickable views also get debouncing
 * listeners that call onViewClicked, and they are kept in private fields so unbind can detach
 * those listeners. Each generated method first asks PatchProxy whether changeQuickRedirect
 * redirects it; if so, the call is dispatched there and the normal body is skipped.
 */
package com.valsario.jianyitong.ui.contract;

import android.view.View;
import android.widget.FrameLayout;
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

public class ContractListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private ContractListFragment target;

    @UiThread
    public ContractListFragment_ViewBinding(ContractListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted field name appears in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is fetched untyped first because it serves both as the field value and as the
        // click source.
        View actionOne = Utils.findRequiredView(source, R.id.tv_action1, "field 'tvAction1' and method 'onViewClicked'");
        target.tvAction1 = Utils.castView(actionOne, R.id.tv_action1, "field 'tvAction1'", TextView.class);
        // Kept only so unbind can clear this listener.
        actionOneView = actionOne;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
        // doClick, so one tap reaches onViewClicked once.
        actionOne.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When PatchProxy supports this method, the redirected version runs and
                // target.onViewClicked is skipped.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4959, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4959, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        View actionTwo = Utils.findRequiredView(source, R.id.tv_action2, "field 'tvAction2' and method 'onViewClicked'");
        target.tvAction2 = Utils.castView(actionTwo, R.id.tv_action2, "field 'tvAction2'", TextView.class);
        actionTwoView = actionTwo;
        actionTwo.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4960, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4960, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", ContainsEmojiEditText.class);
        // Same lookup, cast and listener pattern as the two action labels, routed to the same
        // onViewClicked.
        View filter = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(filter, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        filterView = filter;
        filter.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4961, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4961, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // These views take no clicks, so they are only cast and stored.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Same redirect check as the click handlers; a redirected unbind skips all the clearing
        // below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4958, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4958, null, Void.TYPE);
            return;
        }
        ContractListFragment target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any later call fails the null check above.
            this.target = null;

            target.tvTitle = null;
            target.tvAction1 = null;
            target.tvAction2 = null;
            target.editSearch = null;
            target.tvFilter = null;
            target.mRecyclerView = null;
            target.loadErrorView = null;
            target.loadEmptyLayout = null;
            target.mSmartRefreshLayout = null;

            // Removing the listeners drops the anonymous classes that capture the fragment, so the
            // views no longer reference it.
            actionOneView.setOnClickListener(null);
            actionOneView = null;
            actionTwoView.setOnClickListener(null);
            actionTwoView = null;
            filterView.setOnClickListener(null);
            filterView = null;
        }
    }

    /**
     * Assigned in the constructor and nulled in unbind; no other method reads them.
     */
    private View actionOneView;
    private View actionTwoView;
    private View filterView;
}
