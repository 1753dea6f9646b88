/*
 * Connects FastBusinessDialog's two buttons and its wheel to views found by id, and sets them back
 * to null on unbind. The one-argument constructor searches the dialog window's decor view, so it
 * needs the content view already set, as it is when FastBusinessDialog.onCreate calls
 * ButterKnife.bind. Any missing id or wrong view type makes findRequiredViewAsType throw.
 */
package com.valsario.jianyitong.ui.business.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.wheelview.WheelView;

public class FastBusinessDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FastBusinessDialog target;

    @UiThread
    public FastBusinessDialog_ViewBinding(FastBusinessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FastBusinessDialog_ViewBinding(FastBusinessDialog target, View source) {
        this.target = target;

        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastBusinessDialog target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so the guard above catches repeat calls, and then
        // the dialog's view references are dropped.
        this.target = null;

        target.tvExit = null;
        target.tvAffirm = null;
        target.wheelView = null;
    }
}
