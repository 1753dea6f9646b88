/*
 * Connects BannerFragment's three view fields to views in an inflated layout, and disconnects them
 * later. The constructor looks up each view by id under the given root and casts it to the field's
 * type. It fails, naming the quoted field, if a view is missing or has the wrong type. unbind
 * nulls the same three fields.
 */
package com.valsario.jianyitong.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;

public class BannerFragment_ViewBinding implements Unbinder {
  private BannerFragment target;

  @UiThread
  public BannerFragment_ViewBinding(BannerFragment target, View source) {
    this.target = target;

    target.centerView = Utils.findRequiredViewAsType(source, R.id.centerView, "field 'centerView'", ImageView.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.defaultView, "field 'defaultView'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind hits the check above and throws instead of
    // running again.
    this.target = null;

    target.centerView = null;
    target.defaultView = null;
    target.bg = null;
  }
}
