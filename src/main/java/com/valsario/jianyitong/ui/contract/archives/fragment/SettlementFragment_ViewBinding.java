/*
 * Links SettlementFragment's three view fields to views found by id in a given root view, and
 * clears them again. The constructor fails fast through findRequiredViewAsType when a view is
 * missing or has the wrong type. unbind nulls the fields and may run only once.
 */
package com.valsario.jianyitong.ui.contract.archives.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class SettlementFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SettlementFragment target;

    @UiThread
    public SettlementFragment_ViewBinding(SettlementFragment target, View source) {
        this.target = target;

        target.mRvSettlementList = Utils.findRequiredViewAsType(source, R.id.rv_settlement_list, "field 'mRvSettlementList'", RecyclerView.class);
        target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettlementFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvSettlementList = null;
        target.loadEmptyText = null;
        target.loadEmptyLayout = null;
    }
}
