/*
 * Wires each view field of AddSupervisorActivity to a view found by resource id under a root view,
 * and clears those fields again on unbind. The constructor is the only place the fields are
 * assigned. It walks a fixed list of about seventy-five ids, passing each to Utils.findRequiredViewAsType together with
 * the root, a string naming the target field and the expected widget class. unbind walks the same
 * list and sets every field back to null, then drops the stored activity. The two lists must stay
 * in step whenever a field is added, renamed or removed.
 */
package com.valsario.jianyitong.ui.log.supervision;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

/**
 * Follows the ButterKnife Unbinder contract: there is one instance per bound activity, it is
 * created on the UI thread, and it is released once through unbind.
 */
public class AddSupervisorActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The activity whose fields are filled in; it stays non-null from construction until the first
     * unbind, and its null value is what marks this binding as spent.
     */
    private AddSupervisorActivity target;

    /**
     * Convenience constructor that uses the window's decor view as the search root, so every id
     * below must be somewhere in the activity's content. It has to run after the activity has set
     * its content view, or the root will not contain these ids.
     */
    @UiThread
    public AddSupervisorActivity_ViewBinding(AddSupervisorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main constructor: it stores the target first and then assigns each field from source in list
     * order. source may be any view that contains the layout, not only the decor view.
     */
    @UiThread
    public AddSupervisorActivity_ViewBinding(AddSupervisorActivity target, View source) {
        this.target = target;

        // Each line pairs one resource id with one field. The quoted string names that field, and
        // the class argument is the widget type expected at that id, so a type change in the
        // layout means changing the class here and the field in AddSupervisorActivity together.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
        target.projectName_add = Utils.findRequiredViewAsType(source, R.id.projectName_add, "field 'projectName_add'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        // txtTemperature is bound as an EditText, unlike its neighbours txtDate, txtPart and
        // txtNumberPeople, which are plain TextView fields.
        target.txtTemperature = Utils.findRequiredViewAsType(source, R.id.txt_temperature, "field 'txtTemperature'", EditText.class);
        target.txtPart = Utils.findRequiredViewAsType(source, R.id.txt_part, "field 'txtPart'", TextView.class);
        target.txtNumberPeople = Utils.findRequiredViewAsType(source, R.id.txt_numberPeople, "field 'txtNumberPeople'", TextView.class);
        target.txtPrincipal = Utils.findRequiredViewAsType(source, R.id.txt_principal, "field 'txtPrincipal'", TextView.class);
        // iphoneGrlod and, further down, VideoGrlod are the two RecyclerView fields here; this
        // binding only assigns them and sets no adapter or layout manager on either.
        target.iphoneGrlod = Utils.findRequiredViewAsType(source, R.id.iphone_grlod, "field 'iphoneGrlod'", RecyclerView.class);
        target.txtRewriting = Utils.findRequiredViewAsType(source, R.id.txt_rewriting, "field 'txtRewriting'", TextView.class);
        target.txtSave = Utils.findRequiredViewAsType(source, R.id.txt_save, "field 'txtSave'", TextView.class);
        // afternoonLayout (id afternoon_Layout) and AfternoonLayout below (id Afternoonlayout) are
        // two separate fields that differ only in letter case, each tied to its own id; confusing
        // them silently switches which view is used.
        target.afternoonLayout = Utils.findRequiredViewAsType(source, R.id.afternoon_Layout, "field 'afternoonLayout'", LinearLayout.class);
        target.addWaterLayout = Utils.findRequiredViewAsType(source, R.id.add_water_layout, "field 'addWaterLayout'", LinearLayout.class);
        target.waterTv = Utils.findRequiredViewAsType(source, R.id.water_tv, "field 'waterTv'", TextView.class);
        target.mainconstruction = Utils.findRequiredViewAsType(source, R.id.mainconstruction, "field 'mainconstruction'", LinearLayout.class);
        target.lableTv1 = Utils.findRequiredViewAsType(source, R.id.lable_tv1, "field 'lableTv1'", TextView.class);
        target.lableTv2 = Utils.findRequiredViewAsType(source, R.id.lable_tv2, "field 'lableTv2'", TextView.class);
        target.mainWork = Utils.findRequiredViewAsType(source, R.id.main_work, "field 'mainWork'", LinearLayout.class);
        target.lableTv3 = Utils.findRequiredViewAsType(source, R.id.lable_tv3, "field 'lableTv3'", TextView.class);
        target.problemHandle = Utils.findRequiredViewAsType(source, R.id.problem_handle, "field 'problemHandle'", LinearLayout.class);
        target.addShuiliLayout = Utils.findRequiredViewAsType(source, R.id.add_shuili_layout, "field 'addShuiliLayout'", LinearLayout.class);
        target.addShizhengLayout = Utils.findRequiredViewAsType(source, R.id.add_shizheng_layout, "field 'addShizhengLayout'", LinearLayout.class);
        target.forenoonTxtTv = Utils.findRequiredViewAsType(source, R.id.forenoonTxt_tv, "field 'forenoonTxtTv'", TextView.class);
        target.forenoonLayout = Utils.findRequiredViewAsType(source, R.id.forenoon_Layout, "field 'forenoonLayout'", LinearLayout.class);
        target.afternoonTxtTv = Utils.findRequiredViewAsType(source, R.id.afternoonTxt_tv, "field 'afternoonTxtTv'", TextView.class);
        target.addgonglulayout = Utils.findRequiredViewAsType(source, R.id.addgonglulayout, "field 'addgonglulayout'", LinearLayout.class);
        target.timerTv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'timerTv'", TextView.class);
        target.timerLayout = Utils.findRequiredViewAsType(source, R.id.timer_layout, "field 'timerLayout'", LinearLayout.class);
        target.lableTv4 = Utils.findRequiredViewAsType(source, R.id.lable_tv4, "field 'lableTv4'", TextView.class);
        target.resuAlllTv = Utils.findRequiredViewAsType(source, R.id.resu_alll_tv, "field 'resuAlllTv'", TextView.class);
        target.resuAlllayout = Utils.findRequiredViewAsType(source, R.id.resu_alllayout, "field 'resuAlllayout'", LinearLayout.class);
        target.lableTv5 = Utils.findRequiredViewAsType(source, R.id.lable_tv5, "field 'lableTv5'", TextView.class);
        target.securityTv = Utils.findRequiredViewAsType(source, R.id.security_tv, "field 'securityTv'", TextView.class);
        target.securityLayout = Utils.findRequiredViewAsType(source, R.id.security_layout, "field 'securityLayout'", LinearLayout.class);
        target.lableTv6 = Utils.findRequiredViewAsType(source, R.id.lable_tv6, "field 'lableTv6'", TextView.class);
        target.lable_tv9 = Utils.findRequiredViewAsType(source, R.id.lable_tv9, "field 'lable_tv9'", TextView.class);
        target.lable_tv8 = Utils.findRequiredViewAsType(source, R.id.lable_tv8, "field 'lable_tv8'", TextView.class);
        target.problemTv = Utils.findRequiredViewAsType(source, R.id.problem_tv, "field 'problemTv'", TextView.class);
        target.problemLayout = Utils.findRequiredViewAsType(source, R.id.problem_layout, "field 'problemLayout'", LinearLayout.class);
        target.gongliLayout = Utils.findRequiredViewAsType(source, R.id.gongli_layout, "field 'gongliLayout'", LinearLayout.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.morningTv = Utils.findRequiredViewAsType(source, R.id.morning_tv, "field 'morningTv'", TextView.class);
        target.morningLayout = Utils.findRequiredViewAsType(source, R.id.morning_layout, "field 'morningLayout'", LinearLayout.class);
        // This is the capital-A field bound to Afternoonlayout, not the afternoonLayout field
        // assigned earlier from afternoon_Layout.
        target.AfternoonLayout = Utils.findRequiredViewAsType(source, R.id.Afternoonlayout, "field 'AfternoonLayout'", LinearLayout.class);
        target.shigong_layout = Utils.findRequiredViewAsType(source, R.id.shigong_layout, "field 'shigong_layout'", LinearLayout.class);
        target.logContentTv = Utils.findRequiredViewAsType(source, R.id.log_content_tv, "field 'logContentTv'", TextView.class);
        target.logContentLayout = Utils.findRequiredViewAsType(source, R.id.log_content_layout, "field 'logContentLayout'", LinearLayout.class);
        target.jinali_layout = Utils.findRequiredViewAsType(source, R.id.jinali_layout, "field 'jinali_layout'", LinearLayout.class);
        target.other_layout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", LinearLayout.class);
        target.AfternoonTv_ = Utils.findRequiredViewAsType(source, R.id.Afternoon_tv_, "field 'AfternoonTv_'", TextView.class);
        target.lableTv7 = Utils.findRequiredViewAsType(source, R.id.lable_tv7, "field 'lableTv7'", TextView.class);
        target.other_tv = Utils.findRequiredViewAsType(source, R.id.other_tv, "field 'other_tv'", TextView.class);
        target.problem_tview = Utils.findRequiredViewAsType(source, R.id.problem_tview, "field 'problem_tview'", TextView.class);
        target.Opinion_tv = Utils.findRequiredViewAsType(source, R.id.Opinion_tv, "field 'Opinion_tv'", TextView.class);
        target.lable_tv10 = Utils.findRequiredViewAsType(source, R.id.lable_tv10, "field 'lable_tv10'", TextView.class);
        // amWeather, pmWeather and institution_edt are EditText inputs; together with
        // txtTemperature they are the only EditText fields in this binding.
        target.amWeather = Utils.findRequiredViewAsType(source, R.id.amWeather, "field 'amWeather'", EditText.class);
        target.pmWeather = Utils.findRequiredViewAsType(source, R.id.pmWeather, "field 'pmWeather'", EditText.class);
        target.institution_edt = Utils.findRequiredViewAsType(source, R.id.institution_edt, "field 'institution_edt'", EditText.class);
        target.deleatTv = Utils.findRequiredViewAsType(source, R.id.deleat_tv, "field 'deleatTv'", TextView.class);
        target.allRightLayout = Utils.findRequiredViewAsType(source, R.id.all_right_layout, "field 'allRightLayout'", RelativeLayout.class);
        // The field name drops the trailing underscore of the id projectname_tv_. Names and ids do
        // not always match exactly, so trace a view by its id; rbtn_normal_rabtn and
        // rbtn_workstoppage_ra below are further examples.
        target.projectnameTv = Utils.findRequiredViewAsType(source, R.id.projectname_tv_, "field 'projectnameTv'", TextView.class);
        target.projectNameTvShuili = Utils.findRequiredViewAsType(source, R.id.project_name_tv_shuili, "field 'projectNameTvShuili'", TextView.class);
        target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submitTv'", TextView.class);
        target.saveSubmitLayout = Utils.findRequiredViewAsType(source, R.id.save_submit_layout, "field 'saveSubmitLayout'", LinearLayout.class);
        target.gongluRepairImage = Utils.findRequiredViewAsType(source, R.id.gonglu_repairImage, "field 'gongluRepairImage'", ImageView.class);
        target.shuiliRepair = Utils.findRequiredViewAsType(source, R.id.shuili_repair, "field 'shuiliRepair'", ImageView.class);
        target.shizhengRepairImage = Utils.findRequiredViewAsType(source, R.id.shizheng_repair_image, "field 'shizhengRepairImage'", ImageView.class);
        target.VideoGrlod = Utils.findRequiredViewAsType(source, R.id.Video_grlod, "field 'VideoGrlod'", RecyclerView.class);
        target.imgHint = Utils.findRequiredViewAsType(source, R.id.imgHint, "field 'imgHint'", TextView.class);
        // The two RadioButton fields are only assigned here; this binding attaches no check
        // listener, grouping or default state to them.
        target.rbtnNormal = Utils.findRequiredViewAsType(source, R.id.rbtn_normal_rabtn, "field 'rbtnNormal'", RadioButton.class);
        target.rbtnWorkstoppage = Utils.findRequiredViewAsType(source, R.id.rbtn_workstoppage_ra, "field 'rbtnWorkstoppage'", RadioButton.class);
        // stop_fragment is the only field bound as a FrameLayout.
        target.stop_fragment = Utils.findRequiredViewAsType(source, R.id.stop_fragment, "field 'stop_fragment'", FrameLayout.class);
        // This is the last assignment; once the constructor returns, every field in the list has
        // been assigned from source.
        target.layout_select_type_add = Utils.findRequiredViewAsType(source, R.id.layout_select_type_add, "field 'layout_select_type_add'", LinearLayout.class);
    }

    /**
     * Releases the activity's references to its views. The method is annotated CallSuper, so any
     * subclass override must still call this version, and a second call is rejected.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local first so the field can be cleared before the views are nulled
        // below.
        AddSupervisorActivity target = this.target;
        // A null target means unbind already ran, so a double unbind fails loudly instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here drops this binding's only reference to the activity, and any later
        // call stops at the check above.
        this.target = null;

        // Nulls the fields in the same order they were assigned; a field assigned in the
        // constructor but left out here would keep its view referenced after unbind.
        target.btnBack = null;
        target.title = null;
        target.btnSubmit = null;
        target.titleView = null;
        target.projectName_add = null;
        target.txtDate = null;
        target.txtTemperature = null;
        target.txtPart = null;
        target.txtNumberPeople = null;
        target.txtPrincipal = null;
        target.iphoneGrlod = null;
        target.txtRewriting = null;
        target.txtSave = null;
        target.afternoonLayout = null;
        target.addWaterLayout = null;
        target.waterTv = null;
        target.mainconstruction = null;
        target.lableTv1 = null;
        target.lableTv2 = null;
        target.mainWork = null;
        target.lableTv3 = null;
        target.problemHandle = null;
        target.addShuiliLayout = null;
        target.addShizhengLayout = null;
        target.forenoonTxtTv = null;
        target.forenoonLayout = null;
        target.afternoonTxtTv = null;
        target.addgonglulayout = null;
        target.timerTv = null;
        target.timerLayout = null;
        target.lableTv4 = null;
        target.resuAlllTv = null;
        target.resuAlllayout = null;
        target.lableTv5 = null;
        target.securityTv = null;
        target.securityLayout = null;
        target.lableTv6 = null;
        target.lable_tv9 = null;
        target.lable_tv8 = null;
        target.problemTv = null;
        target.problemLayout = null;
        target.gongliLayout = null;
        target.timeTv = null;
        target.morningTv = null;
        target.morningLayout = null;
        target.AfternoonLayout = null;
        target.shigong_layout = null;
        target.logContentTv = null;
        target.logContentLayout = null;
        target.jinali_layout = null;
        target.other_layout = null;
        target.AfternoonTv_ = null;
        target.lableTv7 = null;
        target.other_tv = null;
        target.problem_tview = null;
        target.Opinion_tv = null;
        target.lable_tv10 = null;
        target.amWeather = null;
        target.pmWeather = null;
        target.institution_edt = null;
        target.deleatTv = null;
        target.allRightLayout = null;
        target.projectnameTv = null;
        target.projectNameTvShuili = null;
        target.submitTv = null;
        target.saveSubmitLayout = null;
        target.gongluRepairImage = null;
        target.shuiliRepair = null;
        target.shizhengRepairImage = null;
        target.VideoGrlod = null;
        target.imgHint = null;
        target.rbtnNormal = null;
        target.rbtnWorkstoppage = null;
        target.stop_fragment = null;
        target.layout_select_type_add = null;
    }
}
