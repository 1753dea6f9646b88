/*
 * Binds AddBatchDialog's three view fields to views found by id, and sets them back to null on
 * unbind. The constructor fills the fields. Unbind clears them and may be called only once per
 * binding.
 */
package com.valsario.jianyitong.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;

public class AddBatchDialog_ViewBinding implements Unbinder {
  private AddBatchDialog target;

  @UiThread
  public AddBatchDialog_ViewBinding(AddBatchDialog target) {
    // Looks the views up under the dialog window's decor view, so the dialog's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBatchDialog_ViewBinding(AddBatchDialog target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType finds the view by id and casts it to the given class; the quoted text names the
    // field being bound.
    target.mAddText = Utils.findRequiredViewAsType(source, R.id.add_Text, "field 'mAddText'", EditText.class);
    target.tvLeftTile = Utils.findRequiredViewAsType(source, R.id.tv_leftTile, "field 'tvLeftTile'", TextView.class);
    target.tvRightTile = Utils.findRequiredViewAsType(source, R.id.tv_rightTile, "field 'tvRightTile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBatchDialog target = this.target;
    // A second unbind call throws at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddText = null;
    target.tvLeftTile = null;
    target.tvRightTile = null;
  }
}
