/*
 * Attaches the views behind TowerCraneListActivity's @BindView fields by looking each id up under
 * a source view and assigning the result to the matching field, then clears those fields again on
 * unbind. The one-argument constructor uses the activity window's decor view as the source, so it
 * needs the content view to be set first.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.towercrane;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class TowerCraneListActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private TowerCraneListActivity target;

  @UiThread
  public TowerCraneListActivity_ViewBinding(TowerCraneListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TowerCraneListActivity_ViewBinding(TowerCraneListActivity target, View source) {
    this.target = target;

    // Each lookup passes the id, a description naming the field, and the view class the field
    // expects.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TitleViewFormSearch.class);
    target.elecatorList = Utils.findRequiredViewAsType(source, R.id.elecator_list, "field 'elecatorList'", RecyclerView.class);
    target.towerCraneName = Utils.findRequiredViewAsType(source, R.id.towerCraneName, "field 'towerCraneName'", TextView.class);
    target.employtLayout = Utils.findRequiredViewAsType(source, R.id.employt_layout, "field 'employtLayout'", RelativeLayout.class);
    target.smartrefreshlayoutView = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_view, "field 'smartrefreshlayoutView'", SmartRefreshLayout.class);
    target.finshBack = Utils.findRequiredViewAsType(source, R.id.finsh_back, "field 'finshBack'", RelativeLayout.class);
  }

  @Override // butterknife.Unbinder
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the reference is nulled first, so a second unbind finds
    // null and throws instead of clearing twice.
    TowerCraneListActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.titleText = null;
      target.elecatorList = null;
      target.towerCraneName = null;
      target.employtLayout = null;
      target.smartrefreshlayoutView = null;
      target.finshBack = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
