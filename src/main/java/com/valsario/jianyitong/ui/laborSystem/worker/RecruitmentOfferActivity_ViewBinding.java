/*
 * Connects RecruitmentOfferActivity's annotated view fields to views in its layout and sends
 * clicks on two of them back to the activity. The constructor looks up each view by id under the
 * source view and assigns it to the activity's field. It also keeps the two clickable views so
 * their listeners can be removed later. unbind() must run at most once after binding; it nulls the
 * activity's fields and detaches the listeners, which hold the activity through the target they
 * capture.
 */
package com.valsario.jianyitong.ui.laborSystem.worker;

import android.view.View;
import android.widget.EditText;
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
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;
import com.valsario.jianyitong.view.TitleView;

public class RecruitmentOfferActivity_ViewBinding implements Unbinder {
    /**
     * Patch hook read by every PatchProxy guard in this class; when isSupport reports an installed
     * patch, the guarded body is skipped and accessDispatchVoid runs the patch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecruitmentOfferActivity target;
    /**
     * Held only so unbind() can remove the click listener; target.layoutArrivalTime points at the
     * same view but is nulled separately.
     */
    private View layoutArrivalTimeView;
    private View btnSubmitView;

    @UiThread
    public RecruitmentOfferActivity_ViewBinding(RecruitmentOfferActivity target) {
        // Binds against the window's decor view, so every id below must already be in the
        // hierarchy, which means setContentView has to run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecruitmentOfferActivity_ViewBinding(final RecruitmentOfferActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        // The description string goes into ButterKnife's error message; findRequiredView throws
        // instead of returning null, so a layout without this id fails here, at bind time.
        view = Utils.findRequiredView(source, R.id.layout_ArrivalTime, "field 'layoutArrivalTime' and method 'onViewClicked'");
        target.layoutArrivalTime = Utils.castView(view, R.id.layout_ArrivalTime, "field 'layoutArrivalTime'", RelativeLayout.class);
        layoutArrivalTimeView = view;
        // Both clickable views share the same handler, and the activity tells them apart by the
        // View passed to onViewClicked; DebouncingOnClickListener drops rapid repeat clicks before
        // doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                // If a patch claims this method, it handles the click and target.onViewClicked is
                // not called.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 13469, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 13469, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 13470, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 13470, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // The remaining views get no listeners, so unbind() only has to null their fields.
        target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
        target.etUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_unit_price, "field 'etUnitPrice'", EditTextDecimalAddUnit.class);
        target.etPriceUnit = Utils.findRequiredViewAsType(source, R.id.et_price_unit, "field 'etPriceUnit'", TextView.class);
        target.etAddUnit = Utils.findRequiredViewAsType(source, R.id.et_add_unit, "field 'etAddUnit'", TextView.class);
        target.layoutNightPriceAmplification = Utils.findRequiredViewAsType(source, R.id.layout_nightPriceAmplification, "field 'layoutNightPriceAmplification'", LinearLayout.class);
        target.etNightPriceAmplification = Utils.findRequiredViewAsType(source, R.id.et_nightPriceAmplification, "field 'etNightPriceAmplification'", EditText.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.recruitTypeTv = Utils.findRequiredViewAsType(source, R.id.recruitTypeTv, "field 'recruitTypeTv'", TextView.class);
        target.workTypeName = Utils.findRequiredViewAsType(source, R.id.workTypeName, "field 'workTypeName'", TextView.class);
        target.tvIntegrativeCompetence = Utils.findRequiredViewAsType(source, R.id.tv_integrativeCompetence, "field 'tvIntegrativeCompetence'", TextView.class);
        target.priceTypeTv = Utils.findRequiredViewAsType(source, R.id.priceTypeTv, "field 'priceTypeTv'", TextView.class);
        target.layoutEngineeringAmount = Utils.findRequiredViewAsType(source, R.id.layout_EngineeringAmount, "field 'layoutEngineeringAmount'", LinearLayout.class);
        target.tvEngineeringAmount = Utils.findRequiredViewAsType(source, R.id.tv_EngineeringAmount, "field 'tvEngineeringAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13468, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13468, null, Void.TYPE);
            return;
        }
        RecruitmentOfferActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.layoutArrivalTime = null;
        target.btnSubmit = null;
        target.tvArrivalTime = null;
        target.etUnitPrice = null;
        target.etPriceUnit = null;
        target.etAddUnit = null;
        target.layoutNightPriceAmplification = null;
        target.etNightPriceAmplification = null;
        target.etComment = null;
        target.recruitTypeTv = null;
        target.workTypeName = null;
        target.tvIntegrativeCompetence = null;
        target.priceTypeTv = null;
        target.layoutEngineeringAmount = null;
        target.tvEngineeringAmount = null;

        // The anonymous listeners capture target, so leaving them attached would keep the activity
        // reachable from its views after unbind.
        layoutArrivalTimeView.setOnClickListener(null);
        layoutArrivalTimeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
