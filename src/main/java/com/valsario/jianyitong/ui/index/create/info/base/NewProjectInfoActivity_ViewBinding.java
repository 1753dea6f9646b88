/*
 * Finds sixteen views of the project detail screen inside a root view and writes them into the
 * activity's fields, then sets those fields back to null on unbind. The one-argument constructor
 * uses the activity window's decor view as the root and delegates to the two-argument one, so both
 * paths fill the same fields in the same order. The constructor must run before unbind, and unbind
 * may run only once per binding object.
 */
package com.valsario.jianyitong.ui.index.create.info.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ClockProgressView;
import com.valsario.jianyitong.view.TitleView;

/**
 * 简述:新增项目详情界面的视图绑定
 */
public class NewProjectInfoActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The activity whose fields were filled. unbind sets this to null, and a null here marks the
   * binding as already cleared.
   */
  private NewProjectInfoActivity target;

  @UiThread
  public NewProjectInfoActivity_ViewBinding(NewProjectInfoActivity target) {
    // The decor view is the window's top-level view, so every id below is searched across the
    // whole window content. The layout must already be set when this runs, or the required lookups
    // will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProjectInfoActivity_ViewBinding(NewProjectInfoActivity target, View source) {
    this.target = target;

    // Every lookup is required. If source has no view with an id, or the view is not of the given
    // class, Utils throws with the quoted field description. The layout must therefore contain all
    // sixteen ids with matching types.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.clockProgressView = Utils.findRequiredViewAsType(source, R.id.clockProgressView, "field 'clockProgressView'", ClockProgressView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.projectTypeKey = Utils.findRequiredViewAsType(source, R.id.projectTypeKey, "field 'projectTypeKey'", TextView.class);
    target.projectTypeValue = Utils.findRequiredViewAsType(source, R.id.projectTypeValue, "field 'projectTypeValue'", TextView.class);
    target.projectAddressKey = Utils.findRequiredViewAsType(source, R.id.projectAddressKey, "field 'projectAddressKey'", TextView.class);
    target.projectAddressValue = Utils.findRequiredViewAsType(source, R.id.projectAddressValue, "field 'projectAddressValue'", TextView.class);
    target.projectNumberKey = Utils.findRequiredViewAsType(source, R.id.projectNumberKey, "field 'projectNumberKey'", TextView.class);
    target.projectNumberValue = Utils.findRequiredViewAsType(source, R.id.projectNumberValue, "field 'projectNumberValue'", TextView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.imgRecyclerView, "field 'imgRecyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.btnToTop = Utils.findRequiredViewAsType(source, R.id.btnToTop, "field 'btnToTop'", LinearLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.imgIsEmptyShow = Utils.findRequiredViewAsType(source, R.id.imgIsEmptyShow, "field 'imgIsEmptyShow'", TextView.class);
    target.foldRecyclerView = Utils.findRequiredViewAsType(source, R.id.foldRecyclerView, "field 'foldRecyclerView'", RecyclerView.class);
    target.projectDetailAddressValue = Utils.findRequiredViewAsType(source, R.id.projectDetailAddressValue, "field 'projectDetailAddressValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets the field be cleared right away, while the activity is
    // still reachable for the nulling below.
    NewProjectInfoActivity target = this.target;
    if (target == null) {
      // A second call finds target already null and throws, so each binding must be unbound
      // exactly once.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing every field assigned in the constructor drops the activity's references to these
    // views. Any code that reads them after unbind sees null.
    target.titleView = null;
    target.clockProgressView = null;
    target.projectName = null;
    target.projectTypeKey = null;
    target.projectTypeValue = null;
    target.projectAddressKey = null;
    target.projectAddressValue = null;
    target.projectNumberKey = null;
    target.projectNumberValue = null;
    target.imgRecyclerView = null;
    target.scrollView = null;
    target.btnToTop = null;
    target.loadErrorView = null;
    target.imgIsEmptyShow = null;
    target.foldRecyclerView = null;
    target.projectDetailAddressValue = null;
  }
}
