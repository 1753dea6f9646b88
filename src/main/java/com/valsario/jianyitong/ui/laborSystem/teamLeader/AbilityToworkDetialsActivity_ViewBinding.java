/*
 * Connects an AbilityToworkDetialsActivity's view fields to its layout and releases them again,
 * following Butter Knife's Unbinder contract. The two-argument constructor resolves each field
 * from a root view by layout id. unbind nulls the same fields and the target, which also makes a
 * second unbind throw. The first twelve fields use the same ids and classes as
 * AbilityToworkActivity's binding. The rest are this screen's value TextViews, a RelativeLayout
 * and a LinearLayout.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectImgGridView;

public class AbilityToworkDetialsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity being filled. It is set first in the constructor and set to null by unbind, so null
     * here means the bindings are already gone.
     */
    private AbilityToworkDetialsActivity target;

    @UiThread
    public AbilityToworkDetialsActivity_ViewBinding(AbilityToworkDetialsActivity abilityToworkDetialsActivity) {
        // Uses the window's decor view as the root, so any id in the activity's layout can be
        // found. The activity must already have set its content for this to be useful.
        this(abilityToworkDetialsActivity, abilityToworkDetialsActivity.getWindow().getDecorView());
    }

    @UiThread
    public AbilityToworkDetialsActivity_ViewBinding(AbilityToworkDetialsActivity abilityToworkDetialsActivity, View view) {
        this.target = abilityToworkDetialsActivity;
        // Every call passes the root, the layout id, a label quoting the field name and the
        // field's declared class. Changing a field's type or id in the activity or the layout
        // means changing the matching line here.
        abilityToworkDetialsActivity.bgImg = Utils.findRequiredViewAsType(view, R.id.bgImg, "field 'bgImg'", ImageView.class);
        abilityToworkDetialsActivity.tvUser = Utils.findRequiredViewAsType(view, R.id.tvUser, "field 'tvUser'", ImageView.class);
        abilityToworkDetialsActivity.close = Utils.findRequiredViewAsType(view, R.id.close, "field 'close'", ImageView.class);
        abilityToworkDetialsActivity.titleLayout = Utils.findRequiredViewAsType(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        abilityToworkDetialsActivity.leftTv = Utils.findRequiredViewAsType(view, R.id.left_tv, "field 'leftTv'", TextView.class);
        abilityToworkDetialsActivity.abilityList = Utils.findRequiredViewAsType(view, R.id.ability_list, "field 'abilityList'", RecyclerView.class);
        abilityToworkDetialsActivity.uploadIamgeList = Utils.findRequiredViewAsType(view, R.id.upload_iamge_list, "field 'uploadIamgeList'", SelectImgGridView.class);
        abilityToworkDetialsActivity.uploadList = Utils.findRequiredViewAsType(view, R.id.upload_list, "field 'uploadList'", SelectImgGridView.class);
        abilityToworkDetialsActivity.scrollviewLayout = Utils.findRequiredViewAsType(view, R.id.scrollview_layout, "field 'scrollviewLayout'", NestedScrollView.class);
        abilityToworkDetialsActivity.titleLayoutRe = Utils.findRequiredViewAsType(view, R.id.title_layout_re, "field 'titleLayoutRe'", RelativeLayout.class);
        // Only heardLayout is resolved with findRequiredView and no class, so it is held as a
        // plain View. Butter Knife throws if that id is missing.
        abilityToworkDetialsActivity.heardLayout = Utils.findRequiredView(view, R.id.heard_layout, "field 'heardLayout'");
        abilityToworkDetialsActivity.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        // From here on the ids are specific to this details screen. modifyLayout is a
        // RelativeLayout, the value fields are TextViews, and project_experience, bound last, is a
        // LinearLayout.
        abilityToworkDetialsActivity.modifyLayout = Utils.findRequiredViewAsType(view, R.id.modify_layout, "field 'modifyLayout'", RelativeLayout.class);
        abilityToworkDetialsActivity.workYearTv = Utils.findRequiredViewAsType(view, R.id.workYear_tv, "field 'workYearTv'", TextView.class);
        abilityToworkDetialsActivity.bmiTv = Utils.findRequiredViewAsType(view, R.id.bmi_tv, "field 'bmiTv'", TextView.class);
        abilityToworkDetialsActivity.ageTv = Utils.findRequiredViewAsType(view, R.id.age_tv, "field 'ageTv'", TextView.class);
        abilityToworkDetialsActivity.userEducationTv = Utils.findRequiredViewAsType(view, R.id.userEducation_tv, "field 'userEducationTv'", TextView.class);
        abilityToworkDetialsActivity.managementSkillTv = Utils.findRequiredViewAsType(view, R.id.managementSkill_tv, "field 'managementSkillTv'", TextView.class);
        abilityToworkDetialsActivity.scoreCompetenceTv = Utils.findRequiredViewAsType(view, R.id.scoreCompetence_tv, "field 'scoreCompetenceTv'", TextView.class);
        abilityToworkDetialsActivity.integrativeCompetenceTv = Utils.findRequiredViewAsType(view, R.id.integrativeCompetence_tv, "field 'integrativeCompetenceTv'", TextView.class);
        abilityToworkDetialsActivity.TypeofworkTv = Utils.findRequiredViewAsType(view, R.id.Typeofwork_tv, "field 'TypeofworkTv'", TextView.class);
        abilityToworkDetialsActivity.project_experience = Utils.findRequiredViewAsType(view, R.id.project_experience, "field 'project_experience'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target into a local allows the fields to be cleared after the shared
        // reference has been dropped.
        AbilityToworkDetialsActivity abilityToworkDetialsActivity = this.target;
        if (abilityToworkDetialsActivity != null) {
            // Target is cleared before the fields, so a second call sees null and goes to the
            // exception.
            this.target = null;
            // Each bound field is reset to null, in the same order it was bound. This keeps the
            // activity from holding views after unbinding, and any later use of these fields meets
            // null.
            abilityToworkDetialsActivity.bgImg = null;
            abilityToworkDetialsActivity.tvUser = null;
            abilityToworkDetialsActivity.close = null;
            abilityToworkDetialsActivity.titleLayout = null;
            abilityToworkDetialsActivity.leftTv = null;
            abilityToworkDetialsActivity.abilityList = null;
            abilityToworkDetialsActivity.uploadIamgeList = null;
            abilityToworkDetialsActivity.uploadList = null;
            abilityToworkDetialsActivity.scrollviewLayout = null;
            abilityToworkDetialsActivity.titleLayoutRe = null;
            abilityToworkDetialsActivity.heardLayout = null;
            abilityToworkDetialsActivity.titleTv = null;
            abilityToworkDetialsActivity.modifyLayout = null;
            abilityToworkDetialsActivity.workYearTv = null;
            abilityToworkDetialsActivity.bmiTv = null;
            abilityToworkDetialsActivity.ageTv = null;
            abilityToworkDetialsActivity.userEducationTv = null;
            abilityToworkDetialsActivity.managementSkillTv = null;
            abilityToworkDetialsActivity.scoreCompetenceTv = null;
            abilityToworkDetialsActivity.integrativeCompetenceTv = null;
            abilityToworkDetialsActivity.TypeofworkTv = null;
            abilityToworkDetialsActivity.project_experience = null;
            return;
        }
        // Reached only when unbind is called again after a successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
