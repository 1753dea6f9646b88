/*
 * Binds OtherDeltiasActivity's title view, Texteditext_context edit text and save button by id,
 * and nulls them again on unbind. The one-argument constructor searches the activity window's
 * decor view. Each required lookup throws when its id is absent or the view has the wrong type, so
 * the layout must declare all three.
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

public class OtherDeltiasActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;   //补丁
  private OtherDeltiasActivity target;

  @UiThread
  public OtherDeltiasActivity_ViewBinding(OtherDeltiasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherDeltiasActivity_ViewBinding(OtherDeltiasActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.TexteditextContext = Utils.findRequiredViewAsType(source, R.id.Texteditext_context, "field 'TexteditextContext'", EditText.class);
    target.saveBtnContext = Utils.findRequiredViewAsType(source, R.id.save_btn_context, "field 'saveBtnContext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherDeltiasActivity target = this.target;
    // The target is nulled right after this check, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.TexteditextContext = null;
    target.saveBtnContext = null;
  }
}
