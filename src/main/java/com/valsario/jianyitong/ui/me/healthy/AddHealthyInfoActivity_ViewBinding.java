/*
 * Binds AddHealthyInfoActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up eleven views (title bar, address and time text, symptom lists, temperature
 * input, empty-state frame) and stores each in the activity field of the same name. unbind() sets
 * every one of those fields back to null. No click listeners are attached here, so unbinding only
 * drops the references.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class AddHealthyInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind(), which marks this binding as used
     * up.
     */
    private AddHealthyInfoActivity target;
    public static ChangeQuickRedirect changeQuickRedirect;
    @UiThread
    public AddHealthyInfoActivity_ViewBinding(AddHealthyInfoActivity target) {
        // Searches the window's decor view, so the activity must have set its content view before
        // this constructor runs, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddHealthyInfoActivity_ViewBinding(AddHealthyInfoActivity target, View source) {
        // The target is stored first so that unbind() can later reach the same activity whose
        // fields are filled below.
        this.target = target;

        // Each assignment fills one activity field with the view found by that layout id inside
        // the source hierarchy; the quoted text names the field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
        target.modifyTv = Utils.findRequiredViewAsType(source, R.id.modify_tv, "field 'modifyTv'", TextView.class);
        target.timerTv = Utils.findRequiredViewAsType(source, R.id.timer_tvview, "field 'timerTv'", TextView.class);
        target.selectTimerLayout = Utils.findRequiredViewAsType(source, R.id.select_timer_layout, "field 'selectTimerLayout'", CardView.class);
        target.SymptomList = Utils.findRequiredViewAsType(source, R.id.Symptom_list, "field 'SymptomList'", RecyclerView.class);
        target.timeMm = Utils.findRequiredViewAsType(source, R.id.time_mm, "field 'timeMm'", TextView.class);
        target.leftepidemicTv = Utils.findRequiredViewAsType(source, R.id.leftepidemic_tv, "field 'leftepidemicTv'", TextView.class);
        target.SymptomEpidemicList = Utils.findRequiredViewAsType(source, R.id.Symptom_epidemic_list, "field 'SymptomEpidemicList'", RecyclerView.class);
        target.temperatureTv = Utils.findRequiredViewAsType(source, R.id.temperature_tv, "field 'temperatureTv'", EditText.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddHealthyInfoActivity target = this.target;
        // A second unbind() finds target already null and throws, so each binding can be cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even if a later step fails, the binding counts
        // as already cleared.
        this.target = null;

        target.titleView = null;
        target.addressName = null;
        target.modifyTv = null;
        target.timerTv = null;
        target.selectTimerLayout = null;
        target.SymptomList = null;
        target.timeMm = null;
        target.leftepidemicTv = null;
        target.SymptomEpidemicList = null;
        target.temperatureTv = null;
        target.loadEmptyLayout = null;
    }
}
