/*
 * Binds WaterLevelFragment's RecyclerView and no-data TextView by id when the fragment calls
 * ButterKnife.bind, keeping the fragment as the target. unbind later nulls the target and both
 * view fields, so a binding can be cleared only once.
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

public class WaterLevelFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private WaterLevelFragment target;
  
  @UiThread
  public WaterLevelFragment_ViewBinding(WaterLevelFragment f, View v) {
    this.target = f;
    f.recycelView = Utils.findRequiredViewAsType(v, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
    f.tvNodata = Utils.findRequiredViewAsType(v, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }
  
  
  @Override
  @CallSuper
  public void unbind() {
    
    WaterLevelFragment f = this.target;
    // A repeated unbind finds the target already cleared and throws IllegalStateException.
    if (f == null) throw new IllegalStateException("Bindings already cleared.");
    else {
      this.target = null;
      f.recycelView = null;
      f.tvNodata = null;
    }
  }
}
