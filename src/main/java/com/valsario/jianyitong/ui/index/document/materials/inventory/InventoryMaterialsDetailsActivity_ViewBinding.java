/*
 * Binds the views of the inventory materials details screen into fields of
 * InventoryMaterialsDetailsActivity and wires the single click handler, then releases them again.
 * The view constructor looks up each view by resource id inside the given root and assigns it to
 * the matching activity field. For the few_click view it also attaches a debouncing listener that
 * forwards to the activity's onViewClicked. unbind must run at most once after construction: it
 * nulls every field, detaches that listener and throws if called a second time.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

public class InventoryMaterialsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Static redirect handle checked by PatchProxy before unbind runs its own body; the anonymous
     * click listener below declares its own separate handle.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
     * bindings were already released.
     */
    private InventoryMaterialsDetailsActivity target;
    /**
     * Kept apart from the activity's fewClick field so unbind can still detach the click listener
     * after that field has been nulled.
     */
    private View fewClickView;

    @UiThread
    public InventoryMaterialsDetailsActivity_ViewBinding(InventoryMaterialsDetailsActivity inventoryMaterialsDetailsActivity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the id lookups below find nothing.
        this(inventoryMaterialsDetailsActivity, inventoryMaterialsDetailsActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports that changeQuickRedirect handles this method, the call is routed
        // through accessDispatchVoid and none of the clearing below runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9629, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9629, null, Void.TYPE);
            return;
        }
        InventoryMaterialsDetailsActivity inventoryMaterialsDetailsActivity = this.target;
        // A second unbind finds target already null and fails loudly rather than silently clearing
        // fields twice.
        if (inventoryMaterialsDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields so that any later unbind call hits the guard above,
        // even though the fields are already cleared here.
        this.target = null;
        inventoryMaterialsDetailsActivity.titleView = null;
        inventoryMaterialsDetailsActivity.tvInventoryTitle = null;
        inventoryMaterialsDetailsActivity.tvInventoryTime = null;
        inventoryMaterialsDetailsActivity.tvInventoryMoney = null;
        inventoryMaterialsDetailsActivity.tvCailiao = null;
        inventoryMaterialsDetailsActivity.tvMaterialClerk = null;
        inventoryMaterialsDetailsActivity.tvShigong = null;
        inventoryMaterialsDetailsActivity.tvConstructionWorker = null;
        inventoryMaterialsDetailsActivity.tvFuheren = null;
        inventoryMaterialsDetailsActivity.tvReviewer = null;
        inventoryMaterialsDetailsActivity.selectImgGridView = null;
        inventoryMaterialsDetailsActivity.one = null;
        inventoryMaterialsDetailsActivity.tvFew = null;
        inventoryMaterialsDetailsActivity.fewClick = null;
        inventoryMaterialsDetailsActivity.tvCailiaoType = null;
        inventoryMaterialsDetailsActivity.tvShigongType = null;
        inventoryMaterialsDetailsActivity.tvFuherenType = null;
        inventoryMaterialsDetailsActivity.layoutNoImg = null;
        // Removing the listener drops the anonymous listener's captured reference to the activity,
        // so the activity is no longer reachable through the view.
        this.fewClickView.setOnClickListener(null);
        this.fewClickView = null;
    }

    @UiThread
    public InventoryMaterialsDetailsActivity_ViewBinding(final InventoryMaterialsDetailsActivity inventoryMaterialsDetailsActivity, View view) {
        // Stored first so unbind can later find and clear the activity that these fields belong
        // to.
        this.target = inventoryMaterialsDetailsActivity;
        inventoryMaterialsDetailsActivity.titleView = Utils.findRequiredViewAsType(view, R.id.titleView, "field 'titleView'", TitleView.class);
        inventoryMaterialsDetailsActivity.tvInventoryTitle = Utils.findRequiredViewAsType(view, R.id.tv_inventory_title, "field 'tvInventoryTitle'", TextView.class);
        inventoryMaterialsDetailsActivity.tvInventoryTime = Utils.findRequiredViewAsType(view, R.id.tv_inventory_time, "field 'tvInventoryTime'", TextView.class);
        inventoryMaterialsDetailsActivity.tvInventoryMoney = Utils.findRequiredViewAsType(view, R.id.tv_inventory_money, "field 'tvInventoryMoney'", TextView.class);
        inventoryMaterialsDetailsActivity.tvCailiao = Utils.findRequiredViewAsType(view, R.id.tv_cailiao, "field 'tvCailiao'", TextView.class);
        inventoryMaterialsDetailsActivity.tvMaterialClerk = Utils.findRequiredViewAsType(view, R.id.tv_material_clerk, "field 'tvMaterialClerk'", TextView.class);
        inventoryMaterialsDetailsActivity.tvShigong = Utils.findRequiredViewAsType(view, R.id.tv_shigong, "field 'tvShigong'", TextView.class);
        inventoryMaterialsDetailsActivity.tvConstructionWorker = Utils.findRequiredViewAsType(view, R.id.tv_construction_worker, "field 'tvConstructionWorker'", TextView.class);
        inventoryMaterialsDetailsActivity.tvFuheren = Utils.findRequiredViewAsType(view, R.id.tv_fuheren, "field 'tvFuheren'", TextView.class);
        inventoryMaterialsDetailsActivity.tvReviewer = Utils.findRequiredViewAsType(view, R.id.tv_reviewer, "field 'tvReviewer'", TextView.class);
        inventoryMaterialsDetailsActivity.selectImgGridView = Utils.findRequiredViewAsType(view, R.id.selectImgGridView, "field 'selectImgGridView'", SelectImgGridView.class);
        inventoryMaterialsDetailsActivity.one = Utils.findRequiredViewAsType(view, R.id.one, "field 'one'", TextView.class);
        inventoryMaterialsDetailsActivity.tvFew = Utils.findRequiredViewAsType(view, R.id.tv_few, "field 'tvFew'", TextView.class);
        // This view is looked up once and used for both the fewClick field and the click listener,
        // which is why its description names both the field and onViewClicked.
        View viewE = Utils.findRequiredView(view, R.id.few_click, "field 'fewClick' and method 'onViewClicked'");
        inventoryMaterialsDetailsActivity.fewClick = Utils.castView(viewE, R.id.few_click, "field 'fewClick'", RelativeLayout.class);
        this.fewClickView = viewE;
        // DebouncingOnClickListener lets only the first of several rapid taps reach doClick, so
        // onViewClicked is not triggered repeatedly by a double tap.
        viewE.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, 9630, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view2}, this, changeQuickRedirect, false, 9630, new Class[]{View.class}, Void.TYPE);
                } else {
                    // The clicked view is passed through unchanged, so the activity can switch on
                    // its id.
                    inventoryMaterialsDetailsActivity.onViewClicked(view2);
                }
            }
        });
        // The remaining fields are independent lookups; binding them after the listener changes
        // nothing, since none of them depends on fewClick.
        inventoryMaterialsDetailsActivity.tvCailiaoType = Utils.findRequiredViewAsType(view, R.id.tv_cailiao_type, "field 'tvCailiaoType'", TextView.class);
        inventoryMaterialsDetailsActivity.tvShigongType = Utils.findRequiredViewAsType(view, R.id.tv_shigong_type, "field 'tvShigongType'", TextView.class);
        inventoryMaterialsDetailsActivity.tvFuherenType = Utils.findRequiredViewAsType(view, R.id.tv_fuheren_type, "field 'tvFuherenType'", TextView.class);
        inventoryMaterialsDetailsActivity.layoutNoImg = Utils.findRequiredViewAsType(view, R.id.layout_noImg, "field 'layoutNoImg'", LinearLayout.class);
    }
}
