/*
 * Finds the activity's six view fields by id and assigns them, then clears them when unbound; a
 * binding serves one activity and can be unbound only once.
 */
package com.valsario.jianyitong.ui.wisdomsite.violation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class SearchViolationActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private SearchViolationActivity target;

  @UiThread
  public SearchViolationActivity_ViewBinding(SearchViolationActivity target) {
    // Uses the window's decor view as the root, so the views must already be in place after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchViolationActivity_ViewBinding(SearchViolationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error names
    // the field in the given string.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleViewFormSearch.class);
    target.start_time_tv_view = Utils.findRequiredViewAsType(source, R.id.start_time_tv_view, "field 'start_time_tv_view'", TextView.class);
    target.end_time_tv_view = Utils.findRequiredViewAsType(source, R.id.end_time_tv_view, "field 'end_time_tv_view'", TextView.class);
    target.monitoring_points_tv = Utils.findRequiredViewAsType(source, R.id.monitoring_points_tv, "field 'monitoring_points_tv'", TextView.class);
    target.violation_type = Utils.findRequiredViewAsType(source, R.id.violation_type, "field 'violation_type'", TextView.class);
    target.tv_determine = Utils.findRequiredViewAsType(source, R.id.tv_determine, "field 'tv_determine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchViolationActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleView = null;
    target.start_time_tv_view = null;
    target.end_time_tv_view = null;
    target.monitoring_points_tv = null;
    target.violation_type = null;
    target.tv_determine = null;
  }
}
