/*
 * Connects the activity's annotated view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. Each lookup throws an exception naming the field if the id is missing
 * or the view has the wrong type. unbind may be called only once, and afterwards all six fields
 * are null.
 */
package com.valsario.jianyitong.ui.log.construction;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;
import com.valsario.jianyitong.view.XRadioGroup;

public class ConstructionLogProjectListActivity_ViewBinding implements Unbinder {
  private ConstructionLogProjectListActivity target;

  @UiThread
  public ConstructionLogProjectListActivity_ViewBinding(ConstructionLogProjectListActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run or every
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionLogProjectListActivity_ViewBinding(ConstructionLogProjectListActivity target,
      View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleViewFormSearch.class);
    target.build = Utils.findRequiredViewAsType(source, R.id.build, "field 'build'", RadioButton.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", XRadioGroup.class);
    target.favoritesRadBtn = Utils.findRequiredViewAsType(source, R.id.favorites_rad_btn, "field 'favoritesRadBtn'", RadioButton.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionLogProjectListActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.build = null;
    target.history = null;
    target.radioGroup = null;
    target.favoritesRadBtn = null;
    target.container = null;
  }
}
