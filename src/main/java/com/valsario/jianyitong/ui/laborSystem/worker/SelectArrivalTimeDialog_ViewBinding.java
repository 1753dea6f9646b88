/*
 * Binds SelectArrivalTimeDialog's three annotated fields to views found by id under a source view
 * and clears them again in unbind(). Only lookups happen here; the dialog attaches its own click
 * and calendar listeners after ButterKnife.bind(this).
 */
package com.valsario.jianyitong.ui.laborSystem.worker;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class SelectArrivalTimeDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectArrivalTimeDialog target;

    @UiThread
    public SelectArrivalTimeDialog_ViewBinding(SelectArrivalTimeDialog target) {
        // Uses the dialog window's decor view, so it must run after setContentView, as
        // SelectArrivalTimeDialog.onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectArrivalTimeDialog_ViewBinding(SelectArrivalTimeDialog target, View source) {
        this.target = target;

        target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectArrivalTimeDialog target = this.target;
        // Throws on a second unbind; no listeners were attached here, so only the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAffirm = null;
        target.layoutTitle = null;
        target.calendarView = null;
    }
}
