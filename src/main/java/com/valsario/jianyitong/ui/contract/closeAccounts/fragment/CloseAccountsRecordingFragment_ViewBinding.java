/*
 * Fills the view fields of a CloseAccountsRecordingFragment from ids inside a given source view,
 * and sends clicks on tv_add_settlement to the fragment's onViewClicked. The constructor makes
 * every assignment at once. unbind() undoes them: it nulls each field, detaches the listener and drops
 * the target, so it may run only once per instance. Only the add-settlement view is kept in a
 * field, because it is the only one whose listener must be removed later.
 */
package com.valsario.jianyitong.ui.contract.closeAccounts.fragment;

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

public class CloseAccountsRecordingFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose fields are filled; set to null by unbind(), which is how a second unbind() call is
     * detected.
     */
    private CloseAccountsRecordingFragment target;
    /**
     * Same view object as target.tvAddSettlement, held here so unbind() can clear its listener after
     * the fragment's own field has been nulled.
     */
    private View viewAddSettlement;

    @UiThread
    public CloseAccountsRecordingFragment_ViewBinding(final CloseAccountsRecordingFragment target, View source) {
        this.target = target;
        // The message names both a field and a method because this one view backs tvAddSettlement
        // and the click handler attached below.
        View view = Utils.findRequiredView(source, R.id.tv_add_settlement, "field 'tvAddSettlement' and method 'onViewClicked'");
        target.tvAddSettlement = Utils.castView(view, R.id.tv_add_settlement, "field 'tvAddSettlement'", TextView.class);
        this.viewAddSettlement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // When PatchProxy reports a patch registered through changeQuickRedirect for this
                // method, the call goes to it and the forward to the fragment is skipped; the same
                // guard opens every method in these files.
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5469, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5469, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(view);
            }
        });
        // The remaining views are only assigned, with no listeners, so unbind() only has to null them.
        target.mRvSettlementList = Utils.findRequiredViewAsType(source, R.id.rv_settlement_list, "field 'mRvSettlementList'", RecyclerView.class);
        target.sflSettlementList = Utils.findRequiredViewAsType(source, R.id.sfl_settlement_list, "field 'sflSettlementList'", SmartRefreshLayout.class);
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5468, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5468, null, Void.TYPE);
            return;
        }
        CloseAccountsRecordingFragment target2 = this.target;
        // A null target means unbind() already ran; throwing makes a double unbind fail loudly instead
        // of passing silently.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.tvAddSettlement = null;
        target2.mRvSettlementList = null;
        target2.sflSettlementList = null;
        target2.loadEmptyText = null;
        target2.loadEmptyLayout = null;
        target2.showMessage = null;
        target2.imgErrorImg = null;
        target2.tvErrorHint = null;
        target2.btnReload = null;
        target2.reloadLayout = null;
        target2.loadErrorView = null;
        // The listener is removed before the reference is dropped; otherwise the view would keep
        // the anonymous listener, which captures the fragment.
        this.viewAddSettlement.setOnClickListener(null);
        this.viewAddSettlement = null;
    }
}
