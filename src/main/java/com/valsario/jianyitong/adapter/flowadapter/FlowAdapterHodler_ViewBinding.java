/*
 * Butter Knife binding for FlowAdapterHodler. The constructor looks up each @BindView id in the
 * inflated row and assigns it to the holder's field, and unbind sets those fields back to null.
 * Every lookup is required, so a layout that lacks one of these ids, or has the wrong view type,
 * fails while the binding is built rather than leaving a null field.
 */
package com.valsario.jianyitong.adapter.flowadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.NoScrollListView;

public class FlowAdapterHodler_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FlowAdapterHodler target;

    @UiThread
    public FlowAdapterHodler_ViewBinding(FlowAdapterHodler target, View source) {
        this.target = target;

        target.rvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'rvDataList'", NoScrollListView.class);
        target.titleImg = Utils.findRequiredViewAsType(source, R.id.titleImg, "field 'titleImg'", ImageView.class);
        // xixian is declared as a plain View, so only its presence is checked, not its type.
        target.xixian = Utils.findRequiredView(source, R.id.xixian, "field 'xixian'");
        target.toplayout = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'toplayout'", LinearLayout.class);
        target.relLayout = Utils.findRequiredViewAsType(source, R.id.relLayout, "field 'relLayout'", RelativeLayout.class);
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlowAdapterHodler target = this.target;
        // unbind may run only once. The first call clears target, and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDataList = null;
        target.titleImg = null;
        target.xixian = null;
        target.toplayout = null;
        target.relLayout = null;
        target.mTxtTime = null;
    }
}
