/*
 * Assigns the activity's bound view fields from the inflated layout and clears them again on
 * unbind. Each lookup goes by view id and expected type, and findRequiredViewAsType fails with an
 * exception naming the field when a view is missing or of another type.
 */
package com.valsario.jianyitong.ui.roadwork;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class SelectJournalPersonActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SelectJournalPersonActivity target;

  @UiThread
  public SelectJournalPersonActivity_ViewBinding(SelectJournalPersonActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectJournalPersonActivity_ViewBinding(SelectJournalPersonActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLogDate = Utils.findRequiredViewAsType(source, R.id.mLogDate, "field 'mLogDate'", TextView.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectJournalPersonActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mLogDate = null;
    target.loadEmptyLayout = null;
    target.showMessage = null;
    target.loadErrorView = null;
  }
}
