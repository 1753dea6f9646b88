/*
 * Fills the view fields of WarehouseChooseSignatoryActivity from its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the root and delegates to the
 * two-argument one, which assigns fourteen fields through Utils.findRequiredViewAsType. Those
 * fields are the title view, the supervisor text, four row layouts, four name texts and four
 * left-side labels. unbind nulls the same fourteen fields and drops the activity reference, and it
 * throws if called again. The activity relabels and hides these views only after this binding has
 * filled them.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class WarehouseChooseSignatoryActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held from construction until unbind; null means the bindings are already cleared, and unbind
     * checks for that.
     */
    private WarehouseChooseSignatoryActivity activity;

    @UiThread
    public WarehouseChooseSignatoryActivity_ViewBinding(WarehouseChooseSignatoryActivity warehouseChooseSignatoryActivity) {
        // The decor view covers the whole window, so ids anywhere in the content view set by
        // setContentView can be found under it.
        this(warehouseChooseSignatoryActivity, warehouseChooseSignatoryActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        WarehouseChooseSignatoryActivity warehouseChooseSignatoryActivity = this.activity;
        // Guards against a second unbind; after the first call the stored activity is null, so a
        // repeat call throws.
        if (warehouseChooseSignatoryActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the activity reference first leaves the binding holding no activity once unbind
        // finishes.
        this.activity = null;
        // The clears cover exactly the fields assigned in the constructor: one title view, one
        // text, four layouts, four names and four labels. A view added to one list must also be
        // added to the other.
        warehouseChooseSignatoryActivity.mTitleView = null;
        warehouseChooseSignatoryActivity.supervisorTxt = null;

        warehouseChooseSignatoryActivity.MaterialmanLayout = null;
        warehouseChooseSignatoryActivity.StorekeeperLayout = null;
        warehouseChooseSignatoryActivity.QualityInspectorLayout = null;
        warehouseChooseSignatoryActivity.technicalDirectorLayout = null;
        warehouseChooseSignatoryActivity.materialmanTvName = null;
        warehouseChooseSignatoryActivity.storekeeperNameTv = null;
        warehouseChooseSignatoryActivity.QualityInspectorName = null;
        warehouseChooseSignatoryActivity.technicalDirectorName = null;
        warehouseChooseSignatoryActivity.leftMaterialmanTvName = null;
        warehouseChooseSignatoryActivity.leftStorekeeperNameTv = null;
        warehouseChooseSignatoryActivity.leftQualityInspectorName = null;
        warehouseChooseSignatoryActivity.leftTechnicalDirectorName = null;
    }

    @UiThread
    public WarehouseChooseSignatoryActivity_ViewBinding(WarehouseChooseSignatoryActivity warehouseChooseSignatoryActivity, View view) {
        // Stored before the lookups, so that unbind can later find the activity whose fields are
        // filled below.
        this.activity = warehouseChooseSignatoryActivity;
        // Each lookup throws an IllegalStateException naming the quoted field if the id is absent
        // under the root or the view has another type. For example, a layout without supervisorTxt
        // fails here, before initData can relabel or hide anything.
        warehouseChooseSignatoryActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        warehouseChooseSignatoryActivity.supervisorTxt = Utils.findRequiredViewAsType(view, R.id.supervisorTxt, "field 'supervisorTxt'", TextView.class);
        // The four row layouts looked up next are the ones the activity hides with GONE and the
        // presenter receives as its left, right, center and bottom layouts.
        warehouseChooseSignatoryActivity.MaterialmanLayout = Utils.findRequiredViewAsType(view, R.id.Materialman_layout, "field 'MaterialmanLayout'", RelativeLayout.class);
        warehouseChooseSignatoryActivity.StorekeeperLayout = Utils.findRequiredViewAsType(view, R.id.Storekeeper_layout, "field 'StorekeeperLayout'", RelativeLayout.class);
        warehouseChooseSignatoryActivity.QualityInspectorLayout = Utils.findRequiredViewAsType(view, R.id.Quality_inspector_layout, "field 'QualityInspectorLayout'", RelativeLayout.class);
        warehouseChooseSignatoryActivity.technicalDirectorLayout = Utils.findRequiredViewAsType(view, R.id.technical_director_layout, "field 'technicalDirectorLayout'", RelativeLayout.class);
        warehouseChooseSignatoryActivity.materialmanTvName = Utils.findRequiredViewAsType(view, R.id.materialman_tv_name, "field 'materialmanTvName'", TextView.class);
        warehouseChooseSignatoryActivity.storekeeperNameTv = Utils.findRequiredViewAsType(view, R.id.storekeeper_name_tv, "field 'storekeeperNameTv'", TextView.class);
        warehouseChooseSignatoryActivity.QualityInspectorName = Utils.findRequiredViewAsType(view, R.id.Quality_inspector_name, "field 'QualityInspectorName'", TextView.class);
        warehouseChooseSignatoryActivity.technicalDirectorName = Utils.findRequiredViewAsType(view, R.id.technical_director_name, "field 'technicalDirectorName'", TextView.class);
        // The left-side labels are bound here so that setUpApproverView and setUpReviewerView can
        // replace their text.
        warehouseChooseSignatoryActivity.leftMaterialmanTvName = Utils.findRequiredViewAsType(view, R.id.left_materialman_tv_name, "field 'leftMaterialmanTvName'", TextView.class);
        warehouseChooseSignatoryActivity.leftStorekeeperNameTv = Utils.findRequiredViewAsType(view, R.id.left_storekeeper_name_tv, "field 'leftStorekeeperNameTv'", TextView.class);
        warehouseChooseSignatoryActivity.leftQualityInspectorName = Utils.findRequiredViewAsType(view, R.id.left_Quality_inspector_name, "field 'leftQualityInspectorName'", TextView.class);
        warehouseChooseSignatoryActivity.leftTechnicalDirectorName = Utils.findRequiredViewAsType(view, R.id.left_technical_director_name, "field 'leftTechnicalDirectorName'", TextView.class);
    }
}
