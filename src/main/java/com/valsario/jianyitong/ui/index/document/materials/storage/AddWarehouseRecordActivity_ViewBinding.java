/*
 * Binds the views of the add-record activity's layout to the activity's fields by id, then nulls
 * them again on unbind. The constructor looks up each required view under a root view and casts it
 * to the field's type; unbind works once and throws on a second call.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.MaskView;
import com.valsario.jianyitong.view.TitleView;

public class AddWarehouseRecordActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept only so unbind can reach the activity; it is null after unbind, which is how a repeat
     * call is detected.
     */
    private AddWarehouseRecordActivity target;

    @UiThread
    public AddWarehouseRecordActivity_ViewBinding(AddWarehouseRecordActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddWarehouseRecordActivity_ViewBinding(AddWarehouseRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the quoted
        // field, so a layout that lacks one of these views fails here instead of with a null
        // later.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.addwarehouserecordGridWait = Utils.findRequiredViewAsType(source, R.id.addwarehouserecord_grid_wait, "field 'addwarehouserecordGridWait'", RecyclerView.class);
        target.addwarehouserecordList = Utils.findRequiredViewAsType(source, R.id.addwarehouserecord_list, "field 'addwarehouserecordList'", RecyclerView.class);
        target.addMaterial = Utils.findRequiredViewAsType(source, R.id.add_material, "field 'addMaterial'", ImageButton.class);
        target.warehouseLinearLayout = Utils.findRequiredViewAsType(source, R.id.warehouse_linear_layout, "field 'warehouseLinearLayout'", LinearLayout.class);
        target.closeMask = Utils.findRequiredViewAsType(source, R.id.closeMask, "field 'closeMask'", LinearLayout.class);
        target.mMaskView = Utils.findRequiredViewAsType(source, R.id.mMaskView, "field 'mMaskView'", MaskView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddWarehouseRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind throw; the fields are then nulled so
            // the activity stops holding the views.
            this.target = null;
            target.mTitleView = null;
            target.addwarehouserecordGridWait = null;
            target.addwarehouserecordList = null;
            target.addMaterial = null;
            target.warehouseLinearLayout = null;
            target.closeMask = null;
            target.mMaskView = null;
        }
    }
}
