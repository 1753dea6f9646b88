/*
 * Binds the views of AddJournalActivity's layout into that activity's fields, ButterKnife style,
 * and later releases them. The constructor looks up each view by resource id under a root view,
 * checks its type and assigns it straight to a field of the activity, so those fields must be
 * visible to this class and typed to match. unbind reverses this once, nulling every field so the
 * activity no longer holds its views. A field added to or removed from the activity needs a
 * matching line in both the constructor and unbind.
 */
package com.valsario.jianyitong.ui.roadwork;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectImgGridView;

/**
 * One instance serves one activity, and the target reference ties the constructor's assignments to
 * the single permitted unbind call.
 */
public class AddJournalActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between construction and unbind; unbind sets it to null and uses that as its
     * already-unbound marker.
     */
    private AddJournalActivity target;

    @UiThread
    public AddJournalActivity_ViewBinding(AddJournalActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's window
        // can be found; the content view must already be set, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddJournalActivity_ViewBinding(AddJournalActivity target, View source) {
        // Stored before any lookup, so target is already set even if a later lookup throws partway
        // through.
        this.target = target;

        // Each findRequiredViewAsType call throws an IllegalStateException if the id is absent
        // under source or the view is not of the given class, and the quoted field text goes into
        // that error message. Lookups run in order, so the first failure stops the constructor
        // with the earlier fields already assigned.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtTemperature = Utils.findRequiredViewAsType(source, R.id.txt_temperature, "field 'txtTemperature'", EditText.class);
        target.txtPart = Utils.findRequiredViewAsType(source, R.id.txt_part, "field 'txtPart'", EditText.class);
        target.txtNumberPeople = Utils.findRequiredViewAsType(source, R.id.txt_numberPeople, "field 'txtNumberPeople'", EditText.class);
        target.txtPrincipal = Utils.findRequiredViewAsType(source, R.id.txt_principal, "field 'txtPrincipal'", EditText.class);
        // txtRewriting is bound as a TextView, while the entry fields above are EditTexts; the
        // field type declared in the activity has to agree with the class given here.
        target.txtRewriting = Utils.findRequiredViewAsType(source, R.id.txt_rewriting, "field 'txtRewriting'", TextView.class);
        target.txtSave = Utils.findRequiredViewAsType(source, R.id.txt_save, "field 'txtSave'", TextView.class);
        // The four content lists, and further down the video and collect-person lists, are bound
        // as bare RecyclerViews; no layout manager or adapter is set here.
        target.constructionContent = Utils.findRequiredViewAsType(source, R.id.constructionContent, "field 'constructionContent'", RecyclerView.class);
        target.examineContent = Utils.findRequiredViewAsType(source, R.id.examineContent, "field 'examineContent'", RecyclerView.class);
        target.checkoutContent = Utils.findRequiredViewAsType(source, R.id.checkoutContent, "field 'checkoutContent'", RecyclerView.class);
        target.restContent = Utils.findRequiredViewAsType(source, R.id.restContent, "field 'restContent'", RecyclerView.class);
        target.addConstructionContent = Utils.findRequiredViewAsType(source, R.id.addConstructionContent, "field 'addConstructionContent'", LinearLayout.class);
        target.addExamineContent = Utils.findRequiredViewAsType(source, R.id.addExamineContent, "field 'addExamineContent'", LinearLayout.class);
        target.addCheckoutContent = Utils.findRequiredViewAsType(source, R.id.addCheckoutContent, "field 'addCheckoutContent'", LinearLayout.class);
        target.addRestContent = Utils.findRequiredViewAsType(source, R.id.addRestContent, "field 'addRestContent'", LinearLayout.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
        target.supervisorTxt = Utils.findRequiredViewAsType(source, R.id.supervisorTxt, "field 'supervisorTxt'", TextView.class);
        target.registrar = Utils.findRequiredViewAsType(source, R.id.registrar, "field 'registrar'", TextView.class);
        target.forenoonTxt = Utils.findRequiredViewAsType(source, R.id.forenoonTxt, "field 'forenoonTxt'", TextView.class);
        target.afternoonTxt = Utils.findRequiredViewAsType(source, R.id.afternoonTxt, "field 'afternoonTxt'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.repairImage = Utils.findRequiredViewAsType(source, R.id.repairImage, "field 'repairImage'", ImageView.class);
        target.forenoonLayout = Utils.findRequiredViewAsType(source, R.id.forenoonLayout, "field 'forenoonLayout'", LinearLayout.class);
        target.afternoonLayout = Utils.findRequiredViewAsType(source, R.id.afternoonLayout, "field 'afternoonLayout'", LinearLayout.class);
        target.showimageTime = Utils.findRequiredViewAsType(source, R.id.showimage_time, "field 'showimageTime'", ImageView.class);
        target.deleatTvRewriting = Utils.findRequiredViewAsType(source, R.id.deleat_tv_rewriting, "field 'deleatTvRewriting'", TextView.class);
        target.videoList = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'videoList'", RecyclerView.class);
        // A project-specific view type; the layout element with this id must be a
        // SelectImgGridView or a subclass of it for the type check to pass.
        target.selectImgGridView = Utils.findRequiredViewAsType(source, R.id.selectImgGridView, "field 'selectImgGridView'", SelectImgGridView.class);
        target.collectPersonRecyclerView = Utils.findRequiredViewAsType(source, R.id.collectPersonRecyclerView, "field 'collectPersonRecyclerView'", RecyclerView.class);
        target.collectPersonLogLly = Utils.findRequiredViewAsType(source, R.id.collectPersonLogLly, "field 'collectPersonLogLly'", LinearLayout.class);
        target.signatureLly = Utils.findRequiredViewAsType(source, R.id.signatureLly, "field 'signatureLly'", LinearLayout.class);
        target.addImgHint = Utils.findRequiredViewAsType(source, R.id.addImgHint, "field 'addImgHint'", TextView.class);
        target.txtDateKey = Utils.findRequiredViewAsType(source, R.id.txtDateKey, "field 'txtDateKey'", TextView.class);
        target.phontLayout = Utils.findRequiredViewAsType(source, R.id.phont_layout, "field 'phontLayout'", LinearLayout.class);
        target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", LinearLayout.class);
        target.bottomBtnLayout = Utils.findRequiredViewAsType(source, R.id.bottomBtnLayout, "field 'bottomBtnLayout'", LinearLayout.class);
        target.tvVideoHint = Utils.findRequiredViewAsType(source, R.id.tvVideoHint, "field 'tvVideoHint'", TextView.class);
        // The two radio buttons and their radioGroup are bound separately; nothing here wires
        // checked-change listeners, only field references.
        target.rbtnNormal = Utils.findRequiredViewAsType(source, R.id.rbtn_normal, "field 'rbtnNormal'", RadioButton.class);
        target.rbtnWorkstoppage = Utils.findRequiredViewAsType(source, R.id.rbtn_workstoppage, "field 'rbtnWorkstoppage'", RadioButton.class);
        target.layoutSelectType = Utils.findRequiredViewAsType(source, R.id.layout_select_type, "field 'layoutSelectType'", LinearLayout.class);
        target.flayoutWorkstoppage = Utils.findRequiredViewAsType(source, R.id.flayout_workstoppage, "field 'flayoutWorkstoppage'", FrameLayout.class);
        target.rlayoutNormal = Utils.findRequiredViewAsType(source, R.id.rlayout_normal, "field 'rlayoutNormal'", RelativeLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddJournalActivity target = this.target;
        // A second call throws rather than silently doing nothing, because the first call left
        // target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding also drops its own reference to the
        // activity.
        this.target = null;

        // Nulling mirrors the binding order; any field left out here would keep its view reachable
        // for as long as the activity object lives.
        target.btnBack = null;
        target.btnSubmit = null;
        target.titleView = null;
        target.txtDate = null;
        target.txtTemperature = null;
        target.txtPart = null;
        target.txtNumberPeople = null;
        target.txtPrincipal = null;
        target.txtRewriting = null;
        target.txtSave = null;
        target.constructionContent = null;
        target.examineContent = null;
        target.checkoutContent = null;
        target.restContent = null;
        target.addConstructionContent = null;
        target.addExamineContent = null;
        target.addCheckoutContent = null;
        target.addRestContent = null;
        target.projectName = null;
        target.supervisorTxt = null;
        target.registrar = null;
        target.forenoonTxt = null;
        target.afternoonTxt = null;
        target.title = null;
        target.repairImage = null;
        target.forenoonLayout = null;
        target.afternoonLayout = null;
        target.showimageTime = null;
        target.deleatTvRewriting = null;
        target.videoList = null;
        target.selectImgGridView = null;
        target.collectPersonRecyclerView = null;
        target.collectPersonLogLly = null;
        target.signatureLly = null;
        target.addImgHint = null;
        target.txtDateKey = null;
        target.phontLayout = null;
        target.textLayout = null;
        target.bottomBtnLayout = null;
        target.tvVideoHint = null;
        target.rbtnNormal = null;
        target.rbtnWorkstoppage = null;
        target.layoutSelectType = null;
        target.flayoutWorkstoppage = null;
        target.rlayoutNormal = null;
        target.radioGroup = null;
    }
}
