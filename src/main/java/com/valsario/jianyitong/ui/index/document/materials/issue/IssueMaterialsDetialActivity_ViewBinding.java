/*
 * Binds nineteen views of an IssueMaterialsDetialActivity layout into the activity's fields by
 * resource id and releases them on unbind. The one-argument constructor searches the activity
 * window's decor view. The two-argument constructor accepts any root view, so the same lookups can
 * run against another inflated hierarchy that holds these ids. Every lookup is required, so the
 * layout must contain each id with a compatible view type, or construction fails at the first
 * mismatch. unbind reverses the constructor field by field and can be called only once.
 */
package com.valsario.jianyitong.ui.index.document.materials.issue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class IssueMaterialsDetialActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private IssueMaterialsDetialActivity target;

  @UiThread
  public IssueMaterialsDetialActivity_ViewBinding(IssueMaterialsDetialActivity target) {
    // Delegates with the decor view as root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueMaterialsDetialActivity_ViewBinding(IssueMaterialsDetialActivity target, View source) {
    this.target = target;

    // Lookups run in the order written. The first absent id or incompatible class throws, which
    // leaves the earlier fields assigned and the later ones untouched.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.StorageTimeTv = Utils.findRequiredViewAsType(source, R.id.Storage_time_tv, "field 'StorageTimeTv'", TextView.class);
    target.tvCailiao = Utils.findRequiredViewAsType(source, R.id.tv_cailiao, "field 'tvCailiao'", TextView.class);
    target.MaterialmanNameTv = Utils.findRequiredViewAsType(source, R.id.Materialman_name_tv, "field 'MaterialmanNameTv'", TextView.class);
    target.tvShigong = Utils.findRequiredViewAsType(source, R.id.tv_shigong, "field 'tvShigong'", TextView.class);
    target.StorekeeperNameTv = Utils.findRequiredViewAsType(source, R.id.Storekeeper_name_tv, "field 'StorekeeperNameTv'", TextView.class);
    target.tvFuheren = Utils.findRequiredViewAsType(source, R.id.tv_fuheren, "field 'tvFuheren'", TextView.class);
    target.QualityinspectorTvName = Utils.findRequiredViewAsType(source, R.id.Qualityinspector_tv_name, "field 'QualityinspectorTvName'", TextView.class);
    target.projectPrincipal = Utils.findRequiredViewAsType(source, R.id.projectPrincipal, "field 'projectPrincipal'", TextView.class);
    target.personInChargeTvName = Utils.findRequiredViewAsType(source, R.id.personInCharge_tv_name, "field 'personInChargeTvName'", TextView.class);
    // listView is bound as a RecyclerView. The class argument, not the field name, decides which
    // cast is checked.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.checklistTv = Utils.findRequiredViewAsType(source, R.id.checklist_tv, "field 'checklistTv'", TextView.class);
    target.warehouseChecklistLayout = Utils.findRequiredViewAsType(source, R.id.warehouse_checklist_layout, "field 'warehouseChecklistLayout'", LinearLayout.class);
    target.txt_turndown = Utils.findRequiredViewAsType(source, R.id.txt_turndown, "field 'txt_turndown'", TextView.class);
    target.txt_pase = Utils.findRequiredViewAsType(source, R.id.txt_pase, "field 'txt_pase'", TextView.class);
    target.ToexamineLayout = Utils.findRequiredViewAsType(source, R.id.Toexamine_layout, "field 'ToexamineLayout'", LinearLayout.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", RelativeLayout.class);
    target.totalMaterialTv = Utils.findRequiredViewAsType(source, R.id.total_material_tv, "field 'totalMaterialTv'", TextView.class);
    target.pickerTv = Utils.findRequiredViewAsType(source, R.id.picker_tv, "field 'pickerTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueMaterialsDetialActivity target = this.target;
    // Copies target to a local and clears this.target before nulling any fields. A repeat call
    // therefore hits the exception instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same nineteen fields assigned in the constructor. A field added there must also
    // be added here, or the activity keeps a reference to that view after unbinding.
    target.mTitleView = null;
    target.StorageTimeTv = null;
    target.tvCailiao = null;
    target.MaterialmanNameTv = null;
    target.tvShigong = null;
    target.StorekeeperNameTv = null;
    target.tvFuheren = null;
    target.QualityinspectorTvName = null;
    target.projectPrincipal = null;
    target.personInChargeTvName = null;
    target.listView = null;
    target.checklistTv = null;
    target.warehouseChecklistLayout = null;
    target.txt_turndown = null;
    target.txt_pase = null;
    target.ToexamineLayout = null;
    target.allLayout = null;
    target.totalMaterialTv = null;
    target.pickerTv = null;
  }
}
