/*
 * Connects the four TextView fields of a ManyFlowAdapterHodler to views in its inflated layout,
 * and releases them again on unbind.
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

public class ManyFlowAdapterHodler_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
    private ManyFlowAdapterHodler target;

    /**
     * Each lookup throws IllegalStateException, naming the field, if the id is absent from source
     * or is not a TextView. A layout change therefore fails at binding, not at first use.
     */
    @UiThread
    public ManyFlowAdapterHodler_ViewBinding(ManyFlowAdapterHodler target, View source) {
        this.target = target;

        target.nuMnameTv = Utils.findRequiredViewAsType(source, R.id.nuMnameTv, "field 'nuMnameTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
        target.whyTv = Utils.findRequiredViewAsType(source, R.id.whyTv, "field 'whyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManyFlowAdapterHodler target = this.target;
        // target is cleared before the fields, so a second unbind fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the holder outlive its views without keeping them reachable.
        target.nuMnameTv = null;
        target.nameTv = null;
        target.statusTv = null;
        target.whyTv = null;
    }
}
