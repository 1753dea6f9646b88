/*
 * Fills the activity's annotated view fields by looking up each ID in a view tree, and clears them
 * again on unbind. The single-argument constructor uses the window's decor view as the tree root.
 * Each binding object can unbind only once.
 */
package com.valsario.jianyitong.ui.laborSystem.worker;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.NoScrollViewPager;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.XRadioGroup;

public class LaborRecruitmentActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity until unbind. It is null afterward, and a second unbind checks for that
     * null.
     */
    private LaborRecruitmentActivity target;

    @UiThread
    public LaborRecruitmentActivity_ViewBinding(LaborRecruitmentActivity target) {
        // The decor view is the root, so the lookups cover the whole window content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaborRecruitmentActivity_ViewBinding(LaborRecruitmentActivity target, View source) {
        this.target = target;
        // Each lookup is required: ButterKnife fails with the quoted field description when the ID
        // is missing or the view has another type. The types match the field declarations.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.radioRecruitmentHall = Utils.findRequiredViewAsType(source, R.id.radioRecruitmentHall, "field 'radioRecruitmentHall'", RadioButton.class);
        target.radioQuoted = Utils.findRequiredViewAsType(source, R.id.radioQuoted, "field 'radioQuoted'", RadioButton.class);
        target.radioSuccessfulNeg = Utils.findRequiredViewAsType(source, R.id.radioSuccessfulNeg, "field 'radioSuccessfulNeg'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", XRadioGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the target reference can be cleared before the fields are
        // nulled. Calling unbind twice throws IllegalStateException.
        LaborRecruitmentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleView = null;
            target.radioRecruitmentHall = null;
            target.radioQuoted = null;
            target.radioSuccessfulNeg = null;
            target.radioGroup = null;
            target.viewPager = null;
        }
    }
}
