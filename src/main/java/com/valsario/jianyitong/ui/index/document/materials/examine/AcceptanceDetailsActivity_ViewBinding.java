/*
 * Binds the views of the acceptance-details screen into the fields of an AcceptanceDetailsActivity
 * and wires the few_click row to its onViewClicked handler. The constructor looks up every
 * required view by id and assigns it to the target. unbind later nulls those fields and detaches
 * the click listener, and it may run only once per binding. Both the click handler and unbind
 * first ask PatchProxy whether to dispatch elsewhere.
 */
package com.valsario.jianyitong.ui.index.document.materials.examine;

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
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

/**
 * 接收详情
 *
 */
public class AcceptanceDetailsActivity_ViewBinding implements Unbinder {
      /**
       * Static redirect handle passed to PatchProxy.isSupport. Each check below skips the normal
       * body only when that call reports support.
       */
      public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind; null here marks the bindings as already cleared.
     */
    private AcceptanceDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener that was set on this view.
     */
    private View fewClickView;

    @UiThread
    public AcceptanceDetailsActivity_ViewBinding(AcceptanceDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcceptanceDetailsActivity_ViewBinding(final AcceptanceDetailsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.tvInventoryTime = Utils.findRequiredViewAsType(source, R.id.tv_inventory_time, "field 'tvInventoryTime'", TextView.class);
        target.tvInventoryMoney = Utils.findRequiredViewAsType(source, R.id.tv_inventory_money, "field 'tvInventoryMoney'", TextView.class);
        target.selectImgGridView = Utils.findRequiredViewAsType(source, R.id.selectImgGridView, "field 'selectImgGridView'", SelectImgGridView.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
        target.tvFew = Utils.findRequiredViewAsType(source, R.id.tv_few, "field 'tvFew'", TextView.class);
        View view;
        // Fetched untyped first because the same view is both cast into fewClick and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.few_click, "field 'fewClick' and method 'onViewClicked'");
        target.fewClick = Utils.castView(view, R.id.few_click, "field 'fewClick'", RelativeLayout.class);
        fewClickView = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If PatchProxy takes this call, onViewClicked is never reached.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9369, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9369, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.tvAcceptancePhoto = Utils.findRequiredViewAsType(source, R.id.tv_acceptance_photo, "field 'tvAcceptancePhoto'", CircleImageView.class);
        target.layoutIsHint = Utils.findRequiredViewAsType(source, R.id.layout_is_hint, "field 'layoutIsHint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9368, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9368, null, Void.TYPE);
            return;
        }
        AcceptanceDetailsActivity target = this.target;
        // A second unbind call ends here with an exception instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.tvInventoryTime = null;
        target.tvInventoryMoney = null;
        target.selectImgGridView = null;
        target.one = null;
        target.tvFew = null;
        target.fewClick = null;
        target.tvAcceptancePhoto = null;
        target.layoutIsHint = null;

        // Removing the listener breaks the anonymous class's reference to the activity.
        fewClickView.setOnClickListener(null);
        fewClickView = null;
    }
}
