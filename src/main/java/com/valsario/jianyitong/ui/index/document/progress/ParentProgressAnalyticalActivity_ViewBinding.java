/*
 * Binds and releases the activity's three view fields. The constructors look up each view by id in
 * the source view and assign it to the activity. unbind clears the fields so the activity no
 * longer holds its views. Binding must happen before the fields are used, and unbind may run only
 * once.
 */
package com.valsario.jianyitong.ui.index.document.progress;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ParentProgressAnalyticalActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private ParentProgressAnalyticalActivity target;

  @UiThread
  public ParentProgressAnalyticalActivity_ViewBinding(ParentProgressAnalyticalActivity target) {
    // Uses the window's decor view as the source, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentProgressAnalyticalActivity_ViewBinding(ParentProgressAnalyticalActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is absent or has a different type; the quoted string names the
    // field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentProgressAnalyticalActivity target = this.target;
    // A second unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.loadEmptyLayout = null;
  }
}
