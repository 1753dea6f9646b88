/*
 * Connects Search_Activity's fields to views in its layout and later disconnects them. The
 * constructors find each required id under the source view, cast it and store it on the activity,
 * and unbind nulls every field exactly once. The only state kept is the target reference.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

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

public class Search_Activity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null from construction until the first unbind.
   */
  private Search_Activity target;

  @UiThread
  public Search_Activity_ViewBinding(Search_Activity target) {
    // Searches from the window's decor view, so the activity's layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Search_Activity_ViewBinding(Search_Activity target, View source) {
    this.target = target;

    // The view with this id must be a ContainsEmojiEditText or a subclass; otherwise the lookup
    // throws with the quoted field name.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ContainsEmojiEditText.class);
    target.searchClean = Utils.findRequiredViewAsType(source, R.id.searchClean, "field 'searchClean'", ImageView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    // Two list fields are bound from different ids, recyclerView_fanwen and recyclerView.
    target.recyclerView_fanwen = Utils.findRequiredViewAsType(source, R.id.recyclerView_fanwen, "field 'recyclerView_fanwen'", RecyclerView.class);
    target.Visit_layout = Utils.findRequiredViewAsType(source, R.id.Visit_layout, "field 'Visit_layout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", LinearLayout.class);
    // The id text_image feeds the differently named field textImage.
    target.textImage = Utils.findRequiredViewAsType(source, R.id.text_image, "field 'textImage'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    Search_Activity target = this.target;
    // A repeated unbind fails here rather than nulling fields on a target that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, and all nine are set to null.
    target.searchEditText = null;
    target.searchClean = null;
    target.cancel = null;
    target.recyclerView_fanwen = null;
    target.Visit_layout = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.topView = null;
    target.textImage = null;
  }
}
