/*
 * Binds the views of the material list screen, a title bar, a MagicIndicator, two RecyclerViews, a
 * text view and a SmartRefreshLayout, into fields of MaterialListActivity. Construction assigns
 * each field from a lookup by resource id within the root view. unbind nulls them all and may be
 * called only once, since a second call finds no target and throws.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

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
import com.valsario.jianyitong.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MaterialListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MaterialListActivity target;

    @UiThread
    public MaterialListActivity_ViewBinding(MaterialListActivity materialListActivity) {
        // Binds against the window's decor view, so the activity must have set its content view
        // before this constructor runs.
        this(materialListActivity, materialListActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialListActivity materialListActivity = this.target;
        if (materialListActivity == null) {
            // A repeated unbind ends here because target was nulled on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        materialListActivity.titleView = null;
        materialListActivity.magicIndicator = null;
        materialListActivity.mRecyclerView = null;
        materialListActivity.tvFew = null;
        materialListActivity.rvMaterialList = null;
        materialListActivity.srlMaterialList = null;
    }

    @UiThread
    public MaterialListActivity_ViewBinding(MaterialListActivity materialListActivity, View view) {
        this.target = materialListActivity;
        // Each field is looked up by its own id; the tv_Few id is spelled with a capital F, so it
        // has to match the layout exactly as written.
        materialListActivity.titleView = Utils.findRequiredViewAsType(view, R.id.titleView, "field 'titleView'", TitleView.class);
        materialListActivity.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        materialListActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        materialListActivity.tvFew = Utils.findRequiredViewAsType(view, R.id.tv_Few, "field 'tvFew'", TextView.class);
        materialListActivity.rvMaterialList = Utils.findRequiredViewAsType(view, R.id.rv_material_list, "field 'rvMaterialList'", RecyclerView.class);
        materialListActivity.srlMaterialList = Utils.findRequiredViewAsType(view, R.id.srl_material_list, "field 'srlMaterialList'", SmartRefreshLayout.class);
    }
}
