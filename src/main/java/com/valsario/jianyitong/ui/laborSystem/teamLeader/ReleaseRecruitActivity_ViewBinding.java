/*
 * Copies views out of a root view into the public widget fields of a ReleaseRecruitActivity, one
 * field per layout id, and clears them all again in unbind. Each field gets the result of
 * Utils.findRequiredViewAsType called with the root view, the id, a text naming the field and the widget class the field
 * expects. The constructor must run after the activity's layout exists, since every lookup reads
 * from that root. unbind may run only once, because it nulls its own target reference and a second
 * call throws.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;

public class ReleaseRecruitActivity_ViewBinding implements Unbinder {
    /**
     * Not read by any code in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity being bound. The constructor sets it and unbind sets it to null, and that null
     * is how a repeated unbind is detected.
     */
    private ReleaseRecruitActivity target;

    /**
     * Uses the window's decor view as the root, so every id is looked up across the whole window
     * content rather than a sub-tree.
     */
    @UiThread
    public ReleaseRecruitActivity_ViewBinding(ReleaseRecruitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns every field in the order listed. The class argument of each Utils.findRequiredViewAsType call fixes the
     * widget type that field receives.
     */
    @UiThread
    public ReleaseRecruitActivity_ViewBinding(ReleaseRecruitActivity target, View source) {
        this.target = target;

        target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.rdGroup = Utils.findRequiredViewAsType(source, R.id.rd_group, "field 'rdGroup'", RadioGroup.class);
        target.diangong = Utils.findRequiredViewAsType(source, R.id.diangong, "field 'diangong'", RadioButton.class);
        target.baogong = Utils.findRequiredViewAsType(source, R.id.baogong, "field 'baogong'", RadioButton.class);
        target.EstimateLayout = Utils.findRequiredViewAsType(source, R.id.Estimate_layout, "field 'EstimateLayout'", RelativeLayout.class);
        target.nightShiftLayout = Utils.findRequiredViewAsType(source, R.id.night_shift_layout, "field 'nightShiftLayout'", RelativeLayout.class);
        target.companyLayout = Utils.findRequiredViewAsType(source, R.id.company_layout, "field 'companyLayout'", RelativeLayout.class);
        target.commpanyTv = Utils.findRequiredViewAsType(source, R.id.commpany_tv, "field 'commpanyTv'", TextView.class);
        target.TypeofworkLayout = Utils.findRequiredViewAsType(source, R.id.TypeofworkLayout, "field 'TypeofworkLayout'", RelativeLayout.class);
        // The project_name id is bound as a RelativeLayout container. The project name text sits
        // in the separate projectNameTextview field.
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", RelativeLayout.class);
        target.projectNameTextview = Utils.findRequiredViewAsType(source, R.id.project_name_textview, "field 'projectNameTextview'", TextView.class);
        target.workTypeNameTv = Utils.findRequiredViewAsType(source, R.id.workTypeName_tv, "field 'workTypeNameTv'", TextView.class);
        target.skillRequirementsName = Utils.findRequiredViewAsType(source, R.id.skill_requirements_name, "field 'skillRequirementsName'", TextView.class);
        target.skillRequirementsLayout = Utils.findRequiredViewAsType(source, R.id.skill_requirements_layout, "field 'skillRequirementsLayout'", RelativeLayout.class);
        target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.addressDetail_tv, "field 'addressDetailTv'", TextView.class);
        target.buildScaleTv = Utils.findRequiredViewAsType(source, R.id.buildScale_tv, "field 'buildScaleTv'", TextView.class);
        target.estimateTv = Utils.findRequiredViewAsType(source, R.id.estimate_tv, "field 'estimateTv'", TextView.class);
        target.theteam = Utils.findRequiredViewAsType(source, R.id.theteam, "field 'theteam'", RelativeLayout.class);
        target.teamNameTv = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'teamNameTv'", TextView.class);
        target.LatestArrivalTimelayout = Utils.findRequiredViewAsType(source, R.id.LatestArrivalTimelayout, "field 'LatestArrivalTimelayout'", RelativeLayout.class);
        target.LatestArrivalTime_tv = Utils.findRequiredViewAsType(source, R.id.LatestArrivalTime_tv, "field 'LatestArrivalTime_tv'", TextView.class);
        target.unit_layout = Utils.findRequiredViewAsType(source, R.id.unit_layout, "field 'unit_layout'", RelativeLayout.class);
        target.unit_tv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unit_tv'", TextView.class);
        target.releaseView = Utils.findRequiredViewAsType(source, R.id.release_view, "field 'releaseView'", CardView.class);
        target.CasualworkerBtn = Utils.findRequiredViewAsType(source, R.id.Casualworker_btn, "field 'CasualworkerBtn'", RadioButton.class);
        target.timeBtn = Utils.findRequiredViewAsType(source, R.id.time_btn, "field 'timeBtn'", RadioButton.class);
        target.recruitNumberEdt = Utils.findRequiredViewAsType(source, R.id.recruitNumber_edt, "field 'recruitNumberEdt'", EditText.class);
        target.ifRoomBoardYes = Utils.findRequiredViewAsType(source, R.id.ifRoomBoard_yes, "field 'ifRoomBoardYes'", RadioButton.class);
        target.ifRoomBoardNo = Utils.findRequiredViewAsType(source, R.id.ifRoomBoard_no, "field 'ifRoomBoardNo'", RadioButton.class);
        target.ifApplyTravelYes = Utils.findRequiredViewAsType(source, R.id.ifApplyTravel_yes, "field 'ifApplyTravelYes'", RadioButton.class);
        target.ifApplyTravelNo = Utils.findRequiredViewAsType(source, R.id.ifApplyTravel_no, "field 'ifApplyTravelNo'", RadioButton.class);
        target.estimatedWorkloadEdt = Utils.findRequiredViewAsType(source, R.id.estimatedWorkload_edt, "field 'estimatedWorkloadEdt'", EditText.class);
        // Bound as the app's own EditTextDecimalAddUnit widget, not as a plain TextView, even
        // though the id ends in tv.
        target.unitPicTv = Utils.findRequiredViewAsType(source, R.id.unit_pic_tv, "field 'unitPicTv'", EditTextDecimalAddUnit.class);
        target.NightPriceAmplificationTv = Utils.findRequiredViewAsType(source, R.id.NightPriceAmplification_tv, "field 'NightPriceAmplificationTv'", EditText.class);
        target.recruitComment_tv = Utils.findRequiredViewAsType(source, R.id.recruitComment_tv, "field 'recruitComment_tv'", EditText.class);
        target.tvBackClos = Utils.findRequiredViewAsType(source, R.id.tv_back_clos, "field 'tvBackClos'", ImageView.class);
        // The add_project id goes into a field named addprojecttv. Field names don't always mirror
        // the ids, so match by id when the layout changes.
        target.addprojecttv = Utils.findRequiredViewAsType(source, R.id.add_project, "field 'addprojecttv'", TextView.class);
        target.unit_tv_tv = Utils.findRequiredViewAsType(source, R.id.unit_tv_tv, "field 'unit_tv_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseRecruitActivity target = this.target;
        // A null target means unbind already ran. A second call fails with IllegalStateException
        // instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the guard above rejects any later call.
        this.target = null;

        // Every field assigned in the constructor is reset here. A field added there must be added
        // here too, or the activity keeps holding that view.
        target.bgImg = null;
        target.close = null;
        target.rdGroup = null;
        target.diangong = null;
        target.baogong = null;
        target.EstimateLayout = null;
        target.nightShiftLayout = null;
        target.companyLayout = null;
        target.commpanyTv = null;
        target.TypeofworkLayout = null;
        target.projectName = null;
        target.projectNameTextview = null;
        target.workTypeNameTv = null;
        target.skillRequirementsName = null;
        target.skillRequirementsLayout = null;
        target.addressDetailTv = null;
        target.buildScaleTv = null;
        target.estimateTv = null;
        target.theteam = null;
        target.teamNameTv = null;
        target.LatestArrivalTimelayout = null;
        target.LatestArrivalTime_tv = null;
        target.unit_layout = null;
        target.unit_tv = null;
        target.releaseView = null;
        target.CasualworkerBtn = null;
        target.timeBtn = null;
        target.recruitNumberEdt = null;
        target.ifRoomBoardYes = null;
        target.ifRoomBoardNo = null;
        target.ifApplyTravelYes = null;
        target.ifApplyTravelNo = null;
        target.estimatedWorkloadEdt = null;
        target.unitPicTv = null;
        target.NightPriceAmplificationTv = null;
        target.recruitComment_tv = null;
        target.tvBackClos = null;
        target.addprojecttv = null;
        target.unit_tv_tv = null;
    }
}
