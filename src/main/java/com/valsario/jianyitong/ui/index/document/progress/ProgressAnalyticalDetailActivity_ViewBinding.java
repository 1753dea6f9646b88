/*
 * Connects each of the activity's view fields to the view with the matching id under a root view,
 * and clears those fields again on unbind. The single-argument constructor uses the window's decor
 * view as the root, so the whole content tree is searched.
 */
package com.valsario.jianyitong.ui.index.document.progress;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.catalogue.bottom.ProgressParsingView;

public class ProgressAnalyticalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks that the bindings have already been cleared.
   */
  private ProgressAnalyticalDetailActivity target;

  @UiThread
  public ProgressAnalyticalDetailActivity_ViewBinding(ProgressAnalyticalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressAnalyticalDetailActivity_ViewBinding(ProgressAnalyticalDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has the wrong type; the quoted
    // field name appears in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tvTaskNumber, "field 'tvTaskNumber'", TextView.class);
    target.tvPlanDate = Utils.findRequiredViewAsType(source, R.id.tvPlanDate, "field 'tvPlanDate'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.progressParsingView = Utils.findRequiredViewAsType(source, R.id.progressParsingView, "field 'progressParsingView'", ProgressParsingView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.llyTaskNumber = Utils.findRequiredViewAsType(source, R.id.llyTaskNumber, "field 'llyTaskNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressAnalyticalDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views after unbinding.
    target.mTitleView = null;
    target.tvTaskNumber = null;
    target.tvPlanDate = null;
    target.tvProgress = null;
    target.progressParsingView = null;
    target.mRecyclerView = null;
    target.loadEmptyLayout = null;
    target.llyTaskNumber = null;
  }
}
