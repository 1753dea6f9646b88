/*
 * Binds ModiyAddressActivity's title view, address edit text and save button by id, and nulls
 * those fields on unbind. The one-argument constructor looks the views up in the activity window's
 * decor view. Each lookup throws when a view is missing or has the wrong type, so the layout must
 * contain all three ids.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ModiyAddressActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;   //补丁
  private ModiyAddressActivity target;

  @UiThread
  public ModiyAddressActivity_ViewBinding(ModiyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModiyAddressActivity_ViewBinding(ModiyAddressActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.addrstrEditext = Utils.findRequiredViewAsType(source, R.id.addrstr_editext, "field 'addrstrEditext'", EditText.class);
    target.savevBtnAddress = Utils.findRequiredViewAsType(source, R.id.savev_btn_address, "field 'savevBtnAddress'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModiyAddressActivity target = this.target;
    // Only one unbind per binding is allowed; because target is cleared below, a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.addrstrEditext = null;
    target.savevBtnAddress = null;
  }
}
