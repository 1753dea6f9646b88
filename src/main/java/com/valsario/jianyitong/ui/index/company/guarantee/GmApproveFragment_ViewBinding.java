/*
 * Binds GmApproveFragment's views and its click handler. The constructor finds the three radio
 * buttons, the radio group, the option button and the frame layout in the root view, stores them
 * on the fragment, and sends clicks on the option button to onViewClicked. unbind reverses this
 * once by clearing the fields and removing the click listener.
 */
package com.valsario.jianyitong.ui.index.company.guarantee;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.XRadioGroup;

public class GmApproveFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private GmApproveFragment target;
    private View btnOptionView;

    @UiThread
    public GmApproveFragment_ViewBinding(final GmApproveFragment target, View view) {
        this.target = target;

        target.waiteCheck = Utils.findRequiredViewAsType(view, R.id.waite_check, "field 'waiteCheck'", RadioButton.class);
        target.laterProcess = Utils.findRequiredViewAsType(view, R.id.later_process, "field 'laterProcess'", RadioButton.class);
        target.complete = Utils.findRequiredViewAsType(view, R.id.complete, "field 'complete'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(view, R.id.radioGroup, "field 'radioGroup'", XRadioGroup.class);
        // btnOption is first looked up untyped, so the same view can be cast into the field and
        // also kept in btnOptionView, where unbind removes its listener.
        View view2 = Utils.findRequiredView(view, R.id.btnOption, "field 'btnOption' and method 'onViewClicked'");
        target.btnOption = Utils.castView(view2, R.id.btnOption, "field 'btnOption'", ImageButton.class);
        btnOptionView = view2;
        // DebouncingOnClickListener passes a click to doClick and drops clicks that follow in
        // quick succession; the anonymous class has its own changeQuickRedirect for the PatchProxy
        // guard.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 6943, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 6943, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // The final constructor parameter target is used here, not this.target, so the
                // call does not depend on whether unbind has cleared the field.
                target.onViewClicked();
            }
        });
        target.frameLayout = Utils.findRequiredViewAsType(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6942, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6942, null, Void.TYPE);
            return;
        }

        GmApproveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw the exception above.
        this.target = null;

        target.waiteCheck = null;
        target.laterProcess = null;
        target.complete = null;
        target.radioGroup = null;
        target.btnOption = null;
        target.frameLayout = null;

        // Removing the listener drops the view's reference to the anonymous class, which holds the
        // fragment.
        btnOptionView.setOnClickListener(null);
        btnOptionView = null;
    }
}
