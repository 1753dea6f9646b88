/*
 * Connects each view field of AutonymDetailsDialog to the view with the matching id under a root
 * view, and clears all those fields again in unbind. The single-argument constructor uses the
 * dialog window's decor view as the root, so the content must already be set when it runs. Each
 * field is looked up by id together with a description naming that field and its expected class.
 * unbind works once; after it, every view field of the dialog is null, so any later code that
 * touches them fails.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SexSideImageView;

public class AutonymDetailsDialog_ViewBinding implements Unbinder {
    /**
     * Holds the bound dialog until unbind; null means the bindings were already cleared.
     */
    private AutonymDetailsDialog dialog;

    @UiThread
    public AutonymDetailsDialog_ViewBinding(AutonymDetailsDialog dialog) {
        // Delegates to the two-argument constructor; getWindow().getDecorView() creates the decor
        // view if it is missing, so the lookups find views only after setContentView.
        this(dialog, dialog.getWindow().getDecorView());
    }

  
    /**
     * Assigns every annotated field of the dialog in declaration order, passing the same id that
     * the field's BindView annotation names.
     */
    @UiThread
    public AutonymDetailsDialog_ViewBinding(AutonymDetailsDialog dialog, View view) {
        this.dialog = dialog;
        dialog.tvExit = Utils.findRequiredViewAsType(view, R.id.tv_exit, "field 'tvExit'", ImageView.class);
        dialog.layoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        dialog.imgAvatar = Utils.findRequiredViewAsType(view, R.id.imgAvatar, "field 'imgAvatar'", SexSideImageView.class);
        dialog.identityName = Utils.findRequiredViewAsType(view, R.id.identityName, "field 'identityName'", TextView.class);
        dialog.tvSex = Utils.findRequiredViewAsType(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        dialog.tv_native_place = Utils.findRequiredViewAsType(view, R.id.tv_native_place, "field 'tv_native_place'", TextView.class);
        dialog.tv_date_of_birth = Utils.findRequiredViewAsType(view, R.id.tv_date_of_birth, "field 'tv_date_of_birth'", TextView.class);
        dialog.tv_identId = Utils.findRequiredViewAsType(view, R.id.tv_identId, "field 'tv_identId'", TextView.class);
        dialog.tv_location = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'tv_location'", TextView.class);
        dialog.tv_office = Utils.findRequiredViewAsType(view, R.id.tv_office, "field 'tv_office'", TextView.class);
        dialog.tv_validity = Utils.findRequiredViewAsType(view, R.id.tv_validity, "field 'tv_validity'", TextView.class);
        dialog.tv_project = Utils.findRequiredViewAsType(view, R.id.tv_project, "field 'tv_project'", TextView.class);
        dialog.tv_unit = Utils.findRequiredViewAsType(view, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        dialog.tv_class = Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'tv_class'", TextView.class);
        dialog.iv_head_portrait = Utils.findRequiredViewAsType(view, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
        dialog.tvMobile = Utils.findRequiredViewAsType(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        dialog.layoutMoblie = Utils.findRequiredViewAsType(view, R.id.layout_moblie, "field 'layoutMoblie'", RelativeLayout.class);
        dialog.tvEdit = Utils.findRequiredViewAsType(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        dialog.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        dialog.tvAttendanceArea = Utils.findRequiredViewAsType(view, R.id.tv_attendance_area, "field 'tvAttendanceArea'", TextView.class);
        dialog.mAreaRecyclerView = Utils.findRequiredViewAsType(view, R.id.mAreaRecyclerView, "field 'mAreaRecyclerView'", RecyclerView.class);
        dialog.tvAttendanceRule = Utils.findRequiredViewAsType(view, R.id.tv_attendance_rule, "field 'tvAttendanceRule'", TextView.class);
        dialog.llyAttendanceRule = Utils.findRequiredViewAsType(view, R.id.lly_attendance_rule, "field 'llyAttendanceRule'", LinearLayout.class);
        dialog.tvAttendanceRuleContent = Utils.findRequiredViewAsType(view, R.id.tv_attendance_rule_content, "field 'tvAttendanceRuleContent'", TextView.class);
    }

  @Override
  @CallSuper
  public void unbind() {
    AutonymDetailsDialog dialog = this.dialog;
    // A second unbind call throws IllegalStateException instead of silently clearing the fields
    // again.
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent before the dialog's fields are reset
    // to null.
    this.dialog = null;
    dialog.tvExit = null;
    dialog.layoutTitle = null;
    dialog.imgAvatar = null;
    dialog.identityName = null;
    dialog.tvSex = null;
    dialog.tv_native_place = null;
    dialog.tv_date_of_birth = null;
    dialog.tv_identId = null;
    dialog.tv_location = null;
    dialog.tv_office = null;
    dialog.tv_validity = null;
    dialog.tv_project = null;
    dialog.tv_unit = null;
    dialog.tv_class = null;
    dialog.iv_head_portrait = null;
    dialog.tvMobile = null;
    dialog.layoutMoblie = null;
    dialog.tvEdit = null;
    dialog.scrollView = null;
    dialog.tvAttendanceArea = null;
    dialog.mAreaRecyclerView = null;
    dialog.tvAttendanceRule = null;
    dialog.llyAttendanceRule = null;
    dialog.tvAttendanceRuleContent = null;
  }
}
