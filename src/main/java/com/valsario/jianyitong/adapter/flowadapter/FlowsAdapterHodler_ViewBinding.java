/*
 * Butter Knife binding that fills FlowsAdapterHodler's three TextViews from the inflated view and
 * clears them on unbind. Each lookup is required and type-checked as TextView, so a missing or
 * wrongly typed id fails while the binding is built.
 */
package com.valsario.jianyitong.adapter.flowadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class FlowsAdapterHodler_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FlowsAdapterHodler target;

    @UiThread
    public FlowsAdapterHodler_ViewBinding(FlowsAdapterHodler target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
        target.whyTv = Utils.findRequiredViewAsType(source, R.id.whyTv, "field 'whyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlowsAdapterHodler target = this.target;
        // A second unbind throws, because the first one already set target to null and cleared the
        // holder's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.statusTv = null;
        target.whyTv = null;
    }
}
