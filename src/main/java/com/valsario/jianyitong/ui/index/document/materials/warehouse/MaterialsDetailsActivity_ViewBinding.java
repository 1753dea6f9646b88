/*
 * Connects the views of a MaterialsDetailsActivity layout to that activity's fields, and later
 * clears them, through ButterKnife's Unbinder contract. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root it is given. Every lookup throws
 * if an id is missing or its view has the wrong type, so binding has to happen after the layout is
 * in place. unbind releases the fields once and throws if it is called again.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class MaterialsDetailsActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set only from construction until unbind; once it is null, the binding counts as cleared.
   */
  private MaterialsDetailsActivity target;

  @UiThread
  public MaterialsDetailsActivity_ViewBinding(MaterialsDetailsActivity target) {
    // The decor view is the root of the whole window, so it holds these views only after the
    // activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialsDetailsActivity_ViewBinding(MaterialsDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view is not of the given class; any fields after a failing one stay unset.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleViewFormSearch.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tvMaterialName, "field 'tvMaterialName'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tvInventory, "field 'tvInventory'", TextView.class);
    target.tvSupplierStatistics = Utils.findRequiredViewAsType(source, R.id.tvSupplierStatistics, "field 'tvSupplierStatistics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialsDetailsActivity target = this.target;
    // Nulling target before the fields means a second unbind fails here instead of clearing them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.tvMaterialName = null;
    target.tvSpecification = null;
    target.tvType = null;
    target.tvInventory = null;
    target.tvSupplierStatistics = null;
  }
}
