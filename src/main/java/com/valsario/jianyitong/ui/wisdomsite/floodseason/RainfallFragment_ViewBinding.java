/*
 * Binds RainfallFragment's RecyclerView and no-data TextView from an inflated layout, and clears
 * them again. The constructor looks up both views by id and stores the fragment as the target.
 * unbind then nulls the target and both fields, so it may run only once per binding.
 */
package com.valsario.jianyitong.ui.wisdomsite.floodseason;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class RainfallFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private RainfallFragment target;
    
    @UiThread
    public RainfallFragment_ViewBinding(RainfallFragment f, View v) {
        this.target = f;
        f.recycelView = Utils.findRequiredViewAsType(v, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
        f.tvNodata = Utils.findRequiredViewAsType(v, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    }
    
    
    @Override
    @CallSuper
    public void unbind() {
        
        RainfallFragment f = this.target;
        // A second unbind finds the target already null and throws instead of quietly doing
        // nothing.
        if (f == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            f.recycelView = null;
            f.tvNodata = null;
        }
    }
}
