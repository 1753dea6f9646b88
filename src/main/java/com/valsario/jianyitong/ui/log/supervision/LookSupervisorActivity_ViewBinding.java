/*
 * Connects the views of LookSupervisorActivity's layout to the activity's fields, and later
 * disconnects them. The constructors take a root view (by default the window's decor view), look
 * up each view by resource id, check its class and store it straight into the matching field of
 * the activity, so the activity needs its content view set before binding. unbind() writes null
 * into the same fields and clears the stored target, which is how a second unbind is detected. Any
 * field added to the constructor has to be cleared in unbind() too, or the activity keeps holding
 * that view after unbinding.
 */
package com.valsario.jianyitong.ui.log.supervision;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

/**
 * Implements ButterKnife's Unbinder, so a caller that keeps the returned object can release all of
 * these view references with one unbind() call.
 */
public class LookSupervisorActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity being bound. It is non-null from construction until the first unbind() and null
     * afterwards, and that is the only state unbind() checks.
     */
    private LookSupervisorActivity target;

    /**
     * Binds against the decor view, the top of the window hierarchy, so any id inflated into the
     * activity's content can be found. Calling it before the content view is set makes the first
     * lookup fail.
     */
    @UiThread
    public LookSupervisorActivity_ViewBinding(LookSupervisorActivity lookSupervisorActivity) {
        this(lookSupervisorActivity, lookSupervisorActivity.getWindow().getDecorView());
    }

    /**
     * Every lookup uses the required variant: if an id is absent from the root, or its view is not
     * of the requested class, ButterKnife throws IllegalStateException at that line. Lookups run
     * in source order, so a failure leaves the fields above it assigned and the ones below it
     * untouched, and no binding object is returned to call unbind() on.
     */
    @UiThread
    public LookSupervisorActivity_ViewBinding(LookSupervisorActivity lookSupervisorActivity, View view) {
        // Stored before any lookup, so the target is set even when a later lookup throws, though
        // the half-built binding is then never handed to the caller.
        this.target = lookSupervisorActivity;
        // The quoted field description is used only in the error message when the lookup fails; it
        // does not affect which view is found.
        lookSupervisorActivity.btnBack = Utils.findRequiredViewAsType(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        lookSupervisorActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        lookSupervisorActivity.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        lookSupervisorActivity.titleView = Utils.findRequiredViewAsType(view, R.id.title_view, "field 'titleView'", RelativeLayout.class);
        // Requested as ImageView, so the view at repairImage must be an ImageView or a subclass;
        // shuiliRepairImage and shizhengRepairImg below follow the same rule.
        lookSupervisorActivity.repairImage = Utils.findRequiredViewAsType(view, R.id.repairImage, "field 'repairImage'", ImageView.class);
        lookSupervisorActivity.projectName = Utils.findRequiredViewAsType(view, R.id.projectName, "field 'projectName'", TextView.class);
        lookSupervisorActivity.txtDate = Utils.findRequiredViewAsType(view, R.id.txt_date, "field 'txtDate'", TextView.class);
        // The only field requested as EditText. The view at txt_temperature must be an EditText or
        // a subclass, whereas the TextView lookups accept any TextView subclass, EditText
        // included.
        lookSupervisorActivity.txtTemperature = Utils.findRequiredViewAsType(view, R.id.txt_temperature, "field 'txtTemperature'", EditText.class);
        lookSupervisorActivity.txtPart = Utils.findRequiredViewAsType(view, R.id.txt_part, "field 'txtPart'", TextView.class);
        lookSupervisorActivity.txtNumberPeople = Utils.findRequiredViewAsType(view, R.id.txt_numberPeople, "field 'txtNumberPeople'", TextView.class);
        lookSupervisorActivity.txtPrincipal = Utils.findRequiredViewAsType(view, R.id.txt_principal, "field 'txtPrincipal'", TextView.class);
        // Containers like this one are bound as LinearLayout; a layout file that changes one of
        // these ids to another ViewGroup type breaks binding at that line.
        lookSupervisorActivity.addGongluLayout = Utils.findRequiredViewAsType(view, R.id.add_gonglu_layout, "field 'addGongluLayout'", LinearLayout.class);
        lookSupervisorActivity.forenoonTxt = Utils.findRequiredViewAsType(view, R.id.forenoonTxt, "field 'forenoonTxt'", TextView.class);
        lookSupervisorActivity.forenoonLayout = Utils.findRequiredViewAsType(view, R.id.forenoonLayout, "field 'forenoonLayout'", LinearLayout.class);
        lookSupervisorActivity.afternoonTxt = Utils.findRequiredViewAsType(view, R.id.afternoonTxt, "field 'afternoonTxt'", TextView.class);
        lookSupervisorActivity.afternoonLayout = Utils.findRequiredViewAsType(view, R.id.afternoonLayout, "field 'afternoonLayout'", LinearLayout.class);
        lookSupervisorActivity.addShuiliLayout = Utils.findRequiredViewAsType(view, R.id.add_shuili_layout, "field 'addShuiliLayout'", LinearLayout.class);
        // RecyclerView references are only assigned here. This class attaches no adapter or layout
        // manager, and the same holds for listView and videoGrlod below.
        lookSupervisorActivity.iphoneGrlod = Utils.findRequiredViewAsType(view, R.id.iphone_grlod, "field 'iphoneGrlod'", RecyclerView.class);
        lookSupervisorActivity.txtRewriting = Utils.findRequiredViewAsType(view, R.id.txt_rewriting, "field 'txtRewriting'", TextView.class);
        lookSupervisorActivity.txtSave = Utils.findRequiredViewAsType(view, R.id.txt_save, "field 'txtSave'", TextView.class);
        lookSupervisorActivity.allShizhenFangjianOther = Utils.findRequiredViewAsType(view, R.id.all_shizhen_fangjian_other, "field 'allShizhenFangjianOther'", LinearLayout.class);
        lookSupervisorActivity.highTemperatureTv = Utils.findRequiredViewAsType(view, R.id.highTemperature_tv, "field 'highTemperatureTv'", TextView.class);
        lookSupervisorActivity.lowTemperatureTv = Utils.findRequiredViewAsType(view, R.id.lowTemperature_tv, "field 'lowTemperatureTv'", TextView.class);
        lookSupervisorActivity.amWeather = Utils.findRequiredViewAsType(view, R.id.amWeather, "field 'amWeather'", TextView.class);
        lookSupervisorActivity.pmWeather = Utils.findRequiredViewAsType(view, R.id.pmWeather, "field 'pmWeather'", TextView.class);
        // Requested as TextView, so an EditText or any other TextView subclass at log_content_edt
        // passes the class check.
        lookSupervisorActivity.logContentEdt = Utils.findRequiredViewAsType(view, R.id.log_content_edt, "field 'logContentEdt'", TextView.class);
        lookSupervisorActivity.projectname = Utils.findRequiredViewAsType(view, R.id.projectname, "field 'projectname'", TextView.class);
        lookSupervisorActivity.detailLayout = Utils.findRequiredViewAsType(view, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
        lookSupervisorActivity.ToexamineLayout = Utils.findRequiredViewAsType(view, R.id.Toexamine_layout, "field 'ToexamineLayout'", LinearLayout.class);
        lookSupervisorActivity.updataTv = Utils.findRequiredViewAsType(view, R.id.updata_tv, "field 'updataTv'", TextView.class);
        lookSupervisorActivity.downTv = Utils.findRequiredViewAsType(view, R.id.down_tv, "field 'downTv'", TextView.class);
        lookSupervisorActivity.logdataTv = Utils.findRequiredViewAsType(view, R.id.logdata_tv, "field 'logdataTv'", TextView.class);
        lookSupervisorActivity.shuili_projectname = Utils.findRequiredViewAsType(view, R.id.shuili_projectname, "field 'shuili_projectname'", TextView.class);
        lookSupervisorActivity.shuili_timer = Utils.findRequiredViewAsType(view, R.id.shuili_timer, "field 'shuili_timer'", TextView.class);
        lookSupervisorActivity.lableTv6 = Utils.findRequiredViewAsType(view, R.id.lable_tv6, "field 'lableTv6'", TextView.class);
        lookSupervisorActivity.problemTv = Utils.findRequiredViewAsType(view, R.id.problem_tv, "field 'problemTv'", TextView.class);
        lookSupervisorActivity.problemLayout = Utils.findRequiredViewAsType(view, R.id.problem_layout, "field 'problemLayout'", LinearLayout.class);
        lookSupervisorActivity.lableTv7 = Utils.findRequiredViewAsType(view, R.id.lable_tv7, "field 'lableTv7'", TextView.class);
        lookSupervisorActivity.problem_tview = Utils.findRequiredViewAsType(view, R.id.problem_tview, "field 'problem_tview'", TextView.class);
        lookSupervisorActivity.shigongLayout = Utils.findRequiredViewAsType(view, R.id.shigong_layout, "field 'shigongLayout'", LinearLayout.class);
        lookSupervisorActivity.lableTv9 = Utils.findRequiredViewAsType(view, R.id.lable_tv9, "field 'lableTv9'", TextView.class);
        lookSupervisorActivity.Opinion_tv = Utils.findRequiredViewAsType(view, R.id.Opinion_tv, "field 'Opinion_tv'", TextView.class);
        lookSupervisorActivity.jinaliLayout = Utils.findRequiredViewAsType(view, R.id.jinali_layout, "field 'jinaliLayout'", LinearLayout.class);
        lookSupervisorActivity.lableTv10 = Utils.findRequiredViewAsType(view, R.id.lable_tv10, "field 'lableTv10'", TextView.class);
        lookSupervisorActivity.other_tv = Utils.findRequiredViewAsType(view, R.id.other_tv, "field 'other_tv'", TextView.class);
        lookSupervisorActivity.otherLayout = Utils.findRequiredViewAsType(view, R.id.other_layout, "field 'otherLayout'", LinearLayout.class);
        lookSupervisorActivity.resu_alll_tv_look = Utils.findRequiredViewAsType(view, R.id.resu_alll_tv_look, "field 'resu_alll_tv_look'", TextView.class);
        lookSupervisorActivity.securityTv_look = Utils.findRequiredViewAsType(view, R.id.securityTv_look, "field 'securityTv_look'", TextView.class);
        lookSupervisorActivity.institution_edt = Utils.findRequiredViewAsType(view, R.id.institution_edt, "field 'institution_edt'", TextView.class);
        // Requested as FrameLayout; a view at load_empty_layout of another container class fails
        // the class check even though it is a ViewGroup.
        lookSupervisorActivity.loadEmptyLayout = Utils.findRequiredViewAsType(view, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        lookSupervisorActivity.logusertnameTv = Utils.findRequiredViewAsType(view, R.id.logusertname_tv, "field 'logusertnameTv'", TextView.class);
        // The id list_view must refer to a RecyclerView, not a platform ListView, or the class
        // check fails.
        lookSupervisorActivity.listView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'listView'", RecyclerView.class);
        lookSupervisorActivity.ApprovalTv = Utils.findRequiredViewAsType(view, R.id.Approval_tv, "field 'ApprovalTv'", TextView.class);
        lookSupervisorActivity.phoneLayout = Utils.findRequiredViewAsType(view, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
        lookSupervisorActivity.testShowlayout = Utils.findRequiredViewAsType(view, R.id.test_showlayout, "field 'testShowlayout'", LinearLayout.class);
        lookSupervisorActivity.shuiliRepairImage = Utils.findRequiredViewAsType(view, R.id.shuili_repair_image, "field 'shuiliRepairImage'", ImageView.class);
        lookSupervisorActivity.shizhengRepairImg = Utils.findRequiredViewAsType(view, R.id.shizheng_repair_img, "field 'shizhengRepairImg'", ImageView.class);
        lookSupervisorActivity.watherTvGongli = Utils.findRequiredViewAsType(view, R.id.wather_tv_gongli, "field 'watherTvGongli'", TextView.class);
        // The class check uses the androidx NestedScrollView, so the layout must declare that
        // class or a subclass at nestedscrollView.
        lookSupervisorActivity.nestedscrollView = Utils.findRequiredViewAsType(view, R.id.nestedscrollView, "field 'nestedscrollView'", NestedScrollView.class);
        lookSupervisorActivity.videoGrlod = Utils.findRequiredViewAsType(view, R.id.video_grlod, "field 'videoGrlod'", RecyclerView.class);
        lookSupervisorActivity.go_sign_layout = Utils.findRequiredViewAsType(view, R.id.go_sign_layout, "field 'go_sign_layout'", LinearLayout.class);
        lookSupervisorActivity.video_layout = Utils.findRequiredViewAsType(view, R.id.video_layout, "field 'video_layout'", LinearLayout.class);
        lookSupervisorActivity.go_sign = Utils.findRequiredViewAsType(view, R.id.go_sign, "field 'go_sign'", TextView.class);
        // normal_fragment and stop_layout_fragment are required like every other view, so both ids
        // must be present in the inflated hierarchy whether or not they are visible.
        lookSupervisorActivity.normal_fragment = Utils.findRequiredViewAsType(view, R.id.normal_fragment, "field 'normal_fragment'", FrameLayout.class);
        lookSupervisorActivity.stop_layout_fragment = Utils.findRequiredViewAsType(view, R.id.stop_layout_fragment, "field 'stop_layout_fragment'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Reads the target into a local so the field can be cleared before the activity's fields
        // are nulled.
        LookSupervisorActivity lookSupervisorActivity = this.target;
        if (lookSupervisorActivity != null) {
            // Clearing target first makes any later unbind() reach the exception below instead of
            // nulling fields again.
            this.target = null;
            // After these assignments the activity no longer references its views, so activity
            // code that reads them after unbind() sees null.
            lookSupervisorActivity.btnBack = null;
            lookSupervisorActivity.title = null;
            lookSupervisorActivity.btnSubmit = null;
            lookSupervisorActivity.titleView = null;
            lookSupervisorActivity.repairImage = null;
            lookSupervisorActivity.projectName = null;
            lookSupervisorActivity.txtDate = null;
            lookSupervisorActivity.txtTemperature = null;
            lookSupervisorActivity.txtPart = null;
            lookSupervisorActivity.txtNumberPeople = null;
            lookSupervisorActivity.txtPrincipal = null;
            lookSupervisorActivity.addGongluLayout = null;
            lookSupervisorActivity.forenoonTxt = null;
            lookSupervisorActivity.forenoonLayout = null;
            lookSupervisorActivity.afternoonTxt = null;
            lookSupervisorActivity.afternoonLayout = null;
            lookSupervisorActivity.addShuiliLayout = null;
            lookSupervisorActivity.iphoneGrlod = null;
            lookSupervisorActivity.txtRewriting = null;
            lookSupervisorActivity.txtSave = null;
            lookSupervisorActivity.allShizhenFangjianOther = null;
            lookSupervisorActivity.highTemperatureTv = null;
            lookSupervisorActivity.lowTemperatureTv = null;
            lookSupervisorActivity.amWeather = null;
            lookSupervisorActivity.pmWeather = null;
            lookSupervisorActivity.logContentEdt = null;
            lookSupervisorActivity.projectname = null;
            lookSupervisorActivity.detailLayout = null;
            lookSupervisorActivity.ToexamineLayout = null;
            lookSupervisorActivity.updataTv = null;
            lookSupervisorActivity.downTv = null;
            lookSupervisorActivity.logdataTv = null;
            lookSupervisorActivity.shuili_projectname = null;
            lookSupervisorActivity.shuili_timer = null;
            lookSupervisorActivity.lableTv6 = null;
            lookSupervisorActivity.problemTv = null;
            lookSupervisorActivity.problemLayout = null;
            lookSupervisorActivity.lableTv7 = null;
            lookSupervisorActivity.problem_tview = null;
            lookSupervisorActivity.shigongLayout = null;
            lookSupervisorActivity.lableTv9 = null;
            lookSupervisorActivity.Opinion_tv = null;
            lookSupervisorActivity.jinaliLayout = null;
            lookSupervisorActivity.lableTv10 = null;
            lookSupervisorActivity.other_tv = null;
            lookSupervisorActivity.otherLayout = null;
            lookSupervisorActivity.resu_alll_tv_look = null;
            lookSupervisorActivity.securityTv_look = null;
            lookSupervisorActivity.institution_edt = null;
            lookSupervisorActivity.loadEmptyLayout = null;
            lookSupervisorActivity.logusertnameTv = null;
            lookSupervisorActivity.listView = null;
            lookSupervisorActivity.ApprovalTv = null;
            lookSupervisorActivity.phoneLayout = null;
            lookSupervisorActivity.testShowlayout = null;
            lookSupervisorActivity.shuiliRepairImage = null;
            lookSupervisorActivity.shizhengRepairImg = null;
            lookSupervisorActivity.watherTvGongli = null;
            lookSupervisorActivity.nestedscrollView = null;
            lookSupervisorActivity.videoGrlod = null;
            lookSupervisorActivity.go_sign_layout = null;
            lookSupervisorActivity.video_layout = null;
            lookSupervisorActivity.go_sign = null;
            lookSupervisorActivity.normal_fragment = null;
            lookSupervisorActivity.stop_layout_fragment = null;
            // Returns past the throw; reaching the throw means target was already null.
            return;
        }
        // A second call, or any call after the target was cleared, fails loudly instead of doing
        // nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
