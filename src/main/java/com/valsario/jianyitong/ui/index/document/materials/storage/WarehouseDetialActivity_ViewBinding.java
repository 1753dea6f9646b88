/*
 * Connects a WarehouseDetialActivity to nineteen views of its layout. The constructor looks up
 * each view by resource id and stores it in a field of the activity. Later, unbind clears those
 * same fields. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one accepts any root view. Construction must run on the UI thread once the layout
 * is in place, and unbind may run only once per instance.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class WarehouseDetialActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; it is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private WarehouseDetialActivity target;

  @UiThread
  public WarehouseDetialActivity_ViewBinding(WarehouseDetialActivity target) {
    // Uses the decor view, the top of the window's view tree, so every view set by the content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehouseDetialActivity_ViewBinding(WarehouseDetialActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent under
    // source or the view is not of the given class. Because the assignments run in order, a
    // missing tv_shigong leaves mTitleView and tvCailiao already set and every later field
    // unassigned.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.tvCailiao = Utils.findRequiredViewAsType(source, R.id.tv_cailiao, "field 'tvCailiao'", TextView.class);
    target.tvShigong = Utils.findRequiredViewAsType(source, R.id.tv_shigong, "field 'tvShigong'", TextView.class);
    target.tvFuheren = Utils.findRequiredViewAsType(source, R.id.tv_fuheren, "field 'tvFuheren'", TextView.class);
    target.annexGrid = Utils.findRequiredViewAsType(source, R.id.annex_grid, "field 'annexGrid'", RecyclerView.class);
    target.MaterialmanNameTv = Utils.findRequiredViewAsType(source, R.id.Materialman_name_tv, "field 'MaterialmanNameTv'", TextView.class);
    target.projectPrincipal = Utils.findRequiredViewAsType(source, R.id.projectPrincipal, "field 'projectPrincipal'", TextView.class);
    target.statusMaterial = Utils.findRequiredViewAsType(source, R.id.status_material, "field 'statusMaterial'", TextView.class);
    target.statusTreasuryTv = Utils.findRequiredViewAsType(source, R.id.status_treasury_tv, "field 'statusTreasuryTv'", TextView.class);
    target.QualityinspectorStatusTv = Utils.findRequiredViewAsType(source, R.id.Qualityinspector_status_tv, "field 'QualityinspectorStatusTv'", TextView.class);
    target.StorekeeperNameTv = Utils.findRequiredViewAsType(source, R.id.Storekeeper_name_tv, "field 'StorekeeperNameTv'", TextView.class);
    target.QualityinspectorTvName = Utils.findRequiredViewAsType(source, R.id.Qualityinspector_tv_name, "field 'QualityinspectorTvName'", TextView.class);
    target.personInChargeStatusTv = Utils.findRequiredViewAsType(source, R.id.personInCharge_status_tv, "field 'personInChargeStatusTv'", TextView.class);
    target.personInChargeTvName = Utils.findRequiredViewAsType(source, R.id.personInCharge_tv_name, "field 'personInChargeTvName'", TextView.class);
    target.StorageTimeTv = Utils.findRequiredViewAsType(source, R.id.Storage_time_tv, "field 'StorageTimeTv'", TextView.class);
    target.annexLayout = Utils.findRequiredViewAsType(source, R.id.annex_layout, "field 'annexLayout'", LinearLayout.class);
    target.checklistTv = Utils.findRequiredViewAsType(source, R.id.checklist_tv, "field 'checklistTv'", TextView.class);
    target.warehouseChecklistLayout = Utils.findRequiredViewAsType(source, R.id.warehouse_checklist_layout, "field 'warehouseChecklistLayout'", LinearLayout.class);
    target.totlalTvTime = Utils.findRequiredViewAsType(source, R.id.totlal_tv_time, "field 'totlalTvTime'", TextView.class);
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @CallSuper
  public void unbind() {
    WarehouseDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above instead of
    // nulling the fields again.
    this.target = null;

    // Nulls exactly the nineteen fields the constructor set. A field added to one list must be
    // added to the other, or the activity keeps that view reference after unbinding.
    target.mTitleView = null;
    target.tvCailiao = null;
    target.tvShigong = null;
    target.tvFuheren = null;
    target.annexGrid = null;
    target.MaterialmanNameTv = null;
    target.projectPrincipal = null;
    target.statusMaterial = null;
    target.statusTreasuryTv = null;
    target.QualityinspectorStatusTv = null;
    target.StorekeeperNameTv = null;
    target.QualityinspectorTvName = null;
    target.personInChargeStatusTv = null;
    target.personInChargeTvName = null;
    target.StorageTimeTv = null;
    target.annexLayout = null;
    target.checklistTv = null;
    target.warehouseChecklistLayout = null;
    target.totlalTvTime = null;
  }
}
