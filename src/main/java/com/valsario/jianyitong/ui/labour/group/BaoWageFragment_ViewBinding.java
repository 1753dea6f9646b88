/*
 * Connects BaoWageFragment's annotated fields and its click handler to views in the inflated
 * layout. The constructor looks up the two required views by id and installs a debouncing click
 * listener on the unit row, which forwards to onViewClicked; unbind undoes all of this. Both
 * methods first ask PatchProxy whether changeQuickRedirect handles the call, and if so they
 * dispatch there and skip their own body.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.MoneyEditText;

/**
 * use：BaoWageFragment ButterKnife 生成的BaoWageFragment_ViewBinding
 */
public class BaoWageFragment_ViewBinding implements Unbinder {
    /**
     * Static and shared by all instances. PatchProxy consults it before every method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private BaoWageFragment target;

    /**
     * Kept so that unbind can detach the listener it attaches.
     */
    private View rlyBaoWorkUnitView;

    @UiThread
    public BaoWageFragment_ViewBinding(final BaoWageFragment target, View source) {

        this.target = target;

        // Throws if the id is missing or the view has a different type. The quoted text names the
        // field in the error message.
        target.tvBaoWorkUnit = Utils.findRequiredViewAsType(source, R.id.tvBaoWorkUnit, "field 'tvBaoWorkUnit'", TextView.class);
        target.tvBaoWorkUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvBaoWorkUnitPrice, "field 'tvBaoWorkUnitPrice'", MoneyEditText.class);
        View view = Utils.findRequiredView(source, R.id.rlyBaoWorkUnit, "method 'onViewClicked'");
        rlyBaoWorkUnitView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so the
        // unit dialog is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 13816, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 13816, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13815, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13815, null, Void.TYPE);
            return;
        }

        BaoWageFragment target = this.target;
        // Nulling target makes unbinding one-shot, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBaoWorkUnit = null;
        target.tvBaoWorkUnitPrice = null;

        // Removing the listener drops its reference to the fragment held through target.
        rlyBaoWorkUnitView.setOnClickListener(null);
        rlyBaoWorkUnitView = null;

    }
}
