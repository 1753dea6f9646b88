/*
 * Binds the four views an AddSortManageActivity needs from its inflated layout into the activity's
 * fields, and clears them again on unbind. The binding must be built after the activity's layout
 * is set, because every lookup is required and fails on a missing or wrongly typed view.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddSortManageActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private AddSortManageActivity target;

  @UiThread
  public AddSortManageActivity_ViewBinding(AddSortManageActivity target) {
    // Uses the window's decor view as the root, so all four ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSortManageActivity_ViewBinding(AddSortManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleViewFormSearch.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AddSortManageActivity target = this.target;
    // target is nulled by the first call, so a second unbind throws; each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.complete = null;
    target.magicIndicator = null;
    target.mRecyclerView = null;
  }
}
