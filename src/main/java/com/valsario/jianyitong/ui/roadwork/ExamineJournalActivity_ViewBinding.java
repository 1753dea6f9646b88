/*
 * Connects an ExamineJournalActivity to the views of its layout: construction stores the activity
 * and fills thirty-six of its view fields, each from one Utils.findRequiredViewAsType call given a root view, a layout
 * id, a field description and an expected class. unbind later sets those same fields back to null.
 * The one-argument constructor takes the window's decor view as that root. A binding can be
 * cleared once; a second unbind throws.
 */
package com.valsario.jianyitong.ui.roadwork;

import android.view.View;
import android.widget.FrameLayout;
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
import com.valsario.jianyitong.view.TitleView;

/**
 * The activity reference held here is the binding's only state; while it is non-null the binding
 * counts as live.
 */
public class ExamineJournalActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the two-argument constructor and cleared by unbind; null here is the signal that the
     * bindings were already cleared.
     */
    private ExamineJournalActivity activity;

    /**
     * Uses the whole window as the search root, so the activity needs its window, and its content
     * view set, before this runs.
     */
    @UiThread
    public ExamineJournalActivity_ViewBinding(ExamineJournalActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Every lookup starts from source, so source must contain each of the ids below; the activity
     * is stored first so that unbind can later reach this same instance. The quoted string in each
     * call names the field it fills.
     */
    @UiThread
    public ExamineJournalActivity_ViewBinding(ExamineJournalActivity activity, View source) {
        this.activity = activity;
        activity.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        activity.txtProjectName = Utils.findRequiredViewAsType(source, R.id.txt_projectName, "field 'txtProjectName'", TextView.class);
        activity.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        activity.txtTemperature = Utils.findRequiredViewAsType(source, R.id.txt_temperature, "field 'txtTemperature'", TextView.class);
        activity.txtForenoon = Utils.findRequiredViewAsType(source, R.id.txt_forenoon, "field 'txtForenoon'", TextView.class);
        activity.txtAfternoon = Utils.findRequiredViewAsType(source, R.id.txt_afternoon, "field 'txtAfternoon'", TextView.class);
        activity.txtPart = Utils.findRequiredViewAsType(source, R.id.txt_part, "field 'txtPart'", TextView.class);
        activity.txtNumberPeople = Utils.findRequiredViewAsType(source, R.id.txt_numberPeople, "field 'txtNumberPeople'", TextView.class);
        activity.txtPrincipal = Utils.findRequiredViewAsType(source, R.id.txt_principal, "field 'txtPrincipal'", TextView.class);
        // Four lists for the journal's content sections; examine, checkout and rest each also get
        // a container layout, bound a few lines down.
        activity.constructionContent = Utils.findRequiredViewAsType(source, R.id.constructionContent, "field 'constructionContent'", RecyclerView.class);
        activity.examineContent = Utils.findRequiredViewAsType(source, R.id.examineContent, "field 'examineContent'", RecyclerView.class);
        activity.checkoutContent = Utils.findRequiredViewAsType(source, R.id.checkoutContent, "field 'checkoutContent'", RecyclerView.class);
        activity.restContent = Utils.findRequiredViewAsType(source, R.id.restContent, "field 'restContent'", RecyclerView.class);
        activity.txtUp = Utils.findRequiredViewAsType(source, R.id.txt_up, "field 'txtUp'", LinearLayout.class);
        activity.txtBelow = Utils.findRequiredViewAsType(source, R.id.txt_below, "field 'txtBelow'", LinearLayout.class);
        activity.examineContentLayout = Utils.findRequiredViewAsType(source, R.id.examineContentLayout, "field 'examineContentLayout'", LinearLayout.class);
        activity.checkoutContentLayout = Utils.findRequiredViewAsType(source, R.id.checkoutContentLayout, "field 'checkoutContentLayout'", LinearLayout.class);
        activity.restContentLayout = Utils.findRequiredViewAsType(source, R.id.restContentLayout, "field 'restContentLayout'", LinearLayout.class);
        // Empty-state container; its text view, loadEmptyText, is bound separately further below.
        activity.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        activity.repairImage = Utils.findRequiredViewAsType(source, R.id.repairImage, "field 'repairImage'", ImageView.class);
        activity.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
        activity.selectImgGridView = Utils.findRequiredViewAsType(source, R.id.selectImgGridView, "field 'selectImgGridView'", SelectImgGridView.class);
        activity.videoRecyclerView = Utils.findRequiredViewAsType(source, R.id.videoRecyclerView, "field 'videoRecyclerView'", RecyclerView.class);
        activity.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
        // Recorder key, value and time are three separate TextViews rather than one combined
        // field.
        activity.tvRecorderKey = Utils.findRequiredViewAsType(source, R.id.tvRecorderKey, "field 'tvRecorderKey'", TextView.class);
        activity.tvRecorderValue = Utils.findRequiredViewAsType(source, R.id.tvRecorderValue, "field 'tvRecorderValue'", TextView.class);
        activity.tvRecorderTime = Utils.findRequiredViewAsType(source, R.id.tvRecorderTime, "field 'tvRecorderTime'", TextView.class);
        activity.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        activity.personRecyclerView = Utils.findRequiredViewAsType(source, R.id.personRecyclerView, "field 'personRecyclerView'", RecyclerView.class);
        activity.personLayout = Utils.findRequiredViewAsType(source, R.id.personLayout, "field 'personLayout'", LinearLayout.class);
        // btnSignet is bound with TextView as its expected class, so the field type must stay
        // compatible with that.
        activity.btnSignet = Utils.findRequiredViewAsType(source, R.id.btn_signet, "field 'btnSignet'", TextView.class);
        activity.signetLayout = Utils.findRequiredViewAsType(source, R.id.signetLayout, "field 'signetLayout'", RelativeLayout.class);
        activity.lookUpDownDayLayout = Utils.findRequiredViewAsType(source, R.id.lookUpDownDayLayout, "field 'lookUpDownDayLayout'", LinearLayout.class);
        activity.logDateKey = Utils.findRequiredViewAsType(source, R.id.logDateKey, "field 'logDateKey'", TextView.class);
        // The last two fields, a NestedScrollView and a FrameLayout, are bound like all the
        // others, from the same source and regardless of which one the screen shows.
        activity.layoutViewLog = Utils.findRequiredViewAsType(source, R.id.layout_ViewLog, "field 'layoutViewLog'", NestedScrollView.class);
        activity.layoutStoppageLog = Utils.findRequiredViewAsType(source, R.id.layout_stoppageLog, "field 'layoutStoppageLog'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before clearing lets the lines below still reach the activity after
        // this.activity becomes null.
        ExamineJournalActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field before the views is what makes a repeated call fail at the check
        // above instead of running twice.
        this.activity = null;
        // Fields are nulled in binding order; a field added to the constructor needs a matching
        // line here, or the activity keeps that view after unbind.
        activity.titleView = null;
        activity.txtProjectName = null;
        activity.txtDate = null;
        activity.txtTemperature = null;
        activity.txtForenoon = null;
        activity.txtAfternoon = null;
        activity.txtPart = null;
        activity.txtNumberPeople = null;
        activity.txtPrincipal = null;
        activity.constructionContent = null;
        activity.examineContent = null;
        activity.checkoutContent = null;
        activity.restContent = null;
        activity.txtUp = null;
        activity.txtBelow = null;
        activity.examineContentLayout = null;
        activity.checkoutContentLayout = null;
        activity.restContentLayout = null;
        activity.loadEmptyLayout = null;
        activity.repairImage = null;
        activity.imageLayout = null;
        activity.selectImgGridView = null;
        activity.videoRecyclerView = null;
        activity.videoLayout = null;
        activity.tvRecorderKey = null;
        activity.tvRecorderValue = null;
        activity.tvRecorderTime = null;
        activity.loadEmptyText = null;
        activity.personRecyclerView = null;
        activity.personLayout = null;
        activity.btnSignet = null;
        activity.signetLayout = null;
        activity.lookUpDownDayLayout = null;
        activity.logDateKey = null;
        activity.layoutViewLog = null;
        activity.layoutStoppageLog = null;
    }
}
