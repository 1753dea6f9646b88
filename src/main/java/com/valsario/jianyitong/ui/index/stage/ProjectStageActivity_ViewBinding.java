/*
 * Fills ProjectStageActivity's annotated view fields by looking up each id in a root view and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root, so it must be called after the layout has been set. Each lookup names its field, and both
 * the constructor and unbind cover the same ten fields.
 */
package com.valsario.jianyitong.ui.index.stage;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ProjectStageActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The activity being filled in; it becomes null once unbind runs, which marks this binding as
   * used up.
   */
  private ProjectStageActivity target;

  @UiThread
  public ProjectStageActivity_ViewBinding(ProjectStageActivity target) {
    // Uses the whole window's decor view as the root, so every id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectStageActivity_ViewBinding(ProjectStageActivity target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", TitleView.class);
    target.elvStageList = Utils.findRequiredViewAsType(source, R.id.elv_stage_list, "field 'elvStageList'", ExpandableListView.class);
    target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
    target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
    target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
    target.mLoadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'mLoadErrorView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectStageActivity target = this.target;
    // A second unbind call throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.viewTitle = null;
    target.elvStageList = null;
    target.loadEmptyText = null;
    target.loadEmptyLayout = null;
    target.showMessage = null;
    target.imgErrorImg = null;
    target.tvErrorHint = null;
    target.btnReload = null;
    target.reloadLayout = null;
    target.mLoadErrorView = null;
  }
}
