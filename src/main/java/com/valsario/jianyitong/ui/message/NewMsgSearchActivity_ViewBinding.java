/*
 * Binds the message search screen's views into NewMsgSearchActivity fields and clears them again
 * in unbind(). The single-argument constructor roots every lookup at the activity's decor view and
 * delegates to the two-argument one, which does the id-by-id binding. Each field is set directly
 * on the activity, so the activity can use them only between construction and unbind().
 */
package com.valsario.jianyitong.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class NewMsgSearchActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private NewMsgSearchActivity target;

  @UiThread
  public NewMsgSearchActivity_ViewBinding(NewMsgSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMsgSearchActivity_ViewBinding(NewMsgSearchActivity target, View source) {
    this.target = target;

    target.selectMsgType = Utils.findRequiredViewAsType(source, R.id.selectMsgType, "field 'selectMsgType'", TextView.class);
    // The input must be a ContainsEmojiEditText or subclass; a plain EditText under this id makes
    // the bind throw IllegalStateException.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ContainsEmojiEditText.class);
    target.searchClean = Utils.findRequiredViewAsType(source, R.id.searchClean, "field 'searchClean'", ImageView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", LinearLayout.class);
    // The refresh layout and the list are found independently by id; nothing here checks that one
    // contains the other.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After the first call target is null, so unbind() works once and any further call throws.
    NewMsgSearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.selectMsgType = null;
    target.searchEditText = null;
    target.searchClean = null;
    target.cancel = null;
    target.recyclerView = null;
    target.topView = null;
    target.smartRefreshLayout = null;
  }
}
