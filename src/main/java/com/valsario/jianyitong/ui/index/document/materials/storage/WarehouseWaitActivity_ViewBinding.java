/*
 * Connects a WarehouseWaitActivity to ten views of its layout: the constructor looks each one up
 * by resource id and fills the activity's fields, and unbind nulls them again. Several fields
 * share names and ids with the detail screen's binding. Here, though, the attachment grid comes
 * from annex_grid_wait, and a refresh layout, a content list and a circular image are bound as
 * well.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.TitleView;

public class WarehouseWaitActivity_ViewBinding implements Unbinder {
  private WarehouseWaitActivity target;

  @UiThread
  public WarehouseWaitActivity_ViewBinding(WarehouseWaitActivity target) {
    // With no explicit root, every lookup runs against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehouseWaitActivity_ViewBinding(WarehouseWaitActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.StorageTimeTv = Utils.findRequiredViewAsType(source, R.id.Storage_time_tv, "field 'StorageTimeTv'", TextView.class);
    target.tvCailiao = Utils.findRequiredViewAsType(source, R.id.tv_cailiao, "field 'tvCailiao'", TextView.class);
    target.MaterialmanNameTv = Utils.findRequiredViewAsType(source, R.id.Materialman_name_tv, "field 'MaterialmanNameTv'", TextView.class);
    target.annex_grid_wait = Utils.findRequiredViewAsType(source, R.id.annex_grid_wait, "field 'annex_grid_wait'", RecyclerView.class);
    target.annexLayout = Utils.findRequiredViewAsType(source, R.id.annex_layout, "field 'annexLayout'", LinearLayout.class);
    target.contentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", RecyclerView.class);
    target.warehouseChecklistLayout = Utils.findRequiredViewAsType(source, R.id.warehouse_checklist_layout, "field 'warehouseChecklistLayout'", LinearLayout.class);
    target.heardIcon = Utils.findRequiredViewAsType(source, R.id.heard_icon, "field 'heardIcon'", CircleImageView.class);
    // This lookup is required, so a layout without smart_refrshlayout makes construction throw
    // rather than leave the field null.
    target.smartRefrshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refrshlayout, "field 'smartRefrshlayout'", SmartRefreshLayout.class);
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @CallSuper
  public void unbind() {
    WarehouseWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind fails at the check above.
    this.target = null;

    // Mirrors the constructor's ten assignments one for one, so every view reference the activity
    // received is released.
    target.mTitleView = null;
    target.StorageTimeTv = null;
    target.tvCailiao = null;
    target.MaterialmanNameTv = null;
    target.annex_grid_wait = null;
    target.annexLayout = null;
    target.contentList = null;
    target.warehouseChecklistLayout = null;
    target.heardIcon = null;
    target.smartRefrshlayout = null;
  }
}
