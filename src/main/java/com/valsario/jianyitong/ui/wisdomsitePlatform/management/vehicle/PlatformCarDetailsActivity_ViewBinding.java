/*
 * Connects PlatformCarDetailsActivity's @BindView fields and its finsh_back click handler to views
 * in the inflated layout, and undoes that in unbind. ButterKnife.bind(this) in the activity builds
 * it, which is why that call must follow setContentView. unbind may run only once, since a second
 * call throws.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.vehicle;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.TitleView;

public class PlatformCarDetailsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only until unbind, which sets it to null to mark the bindings as released.
     */
    private PlatformCarDetailsActivity target;

    /**
     * Kept so unbind can remove the click listener installed on it.
     */
    private View backView;

    @UiThread
    public PlatformCarDetailsActivity_ViewBinding(PlatformCarDetailsActivity target) {
        // The activity form searches the whole window, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlatformCarDetailsActivity_ViewBinding(final PlatformCarDetailsActivity target, View source) {
        this.target = target;


        // Each lookup throws when the id is missing or the view has another type, and names the
        // field in the message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleText'", TitleView.class);
        target.mOnePartPieChart = Utils.findRequiredViewAsType(source, R.id.mOnePartPieChart, "field 'mOnePartPieChart'", CustomMultiplePartPieChart.class);
        target.mTwoPartPieChart = Utils.findRequiredViewAsType(source, R.id.mTwoPartPieChart, "field 'mTwoPartPieChart'", CustomMultiplePartPieChart.class);
        target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_scroll_view, "field 'nScrollView'", NestedScrollView.class);


        // One view backs both the backWisHome field and the click method, so it is found once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.finsh_back, "field 'backWisHome' and method 'onViewClicked'");
        target.backWisHome = Utils.castView(view, R.id.finsh_back, "field 'backWisHome'", RelativeLayout.class);
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked once rather than finishing the screens twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19378, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19378, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19377, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19377, null, Void.TYPE);
            return;
        }
        PlatformCarDetailsActivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and the listener drops the references between the activity and its
        // views.
        target.titleText = null;
        target.mOnePartPieChart = null;
        target.mTwoPartPieChart = null;
        target.nScrollView = null;
        target.backWisHome = null;
        backView.setOnClickListener(null);

        backView = null;
    }
}
