/*
 * Connects the supervision log calendar screen's views to fields on its activity and sends taps on
 * four of them to the activity's single onViewClicked handler. The two-argument constructor looks
 * up every view in a source view, and the one-argument form uses the activity window's decor view
 * as that source. It also keeps its own references to the four clickable views so that unbind can
 * remove their listeners. unbind must be called only once, after which the activity's view fields
 * are null.
 */
package com.valsario.jianyitong.ui.log.supervision;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class SupervisionLogCalendarActivity_ViewBinding implements Unbinder  {
    /**
     * Each method and listener checks this hook with PatchProxy before running its own body; while
     * it stays null the plain body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity until unbind, where setting it to null marks the binding as
     * cleared.
     */
    private SupervisionLogCalendarActivity target;
    /**
     * The four click-target views are kept here only so unbind can detach their listeners; the
     * target's typed fields are nulled separately.
     */
    private View lookLogDetailView;
    private View logApproveView;
    private View addLogView;
    private View toSignatureView;

    @UiThread
    public SupervisionLogCalendarActivity_ViewBinding(SupervisionLogCalendarActivity target) {
        // The decor view is the root of the whole window, so every id below is searched across the
        // activity's full layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupervisionLogCalendarActivity_ViewBinding(final SupervisionLogCalendarActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // description names the field in that error; a layout without any of these views fails
        // here, not at first use.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TitleViewFormSearch.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'tvProjectName'", TextView.class);
        target.logDate = Utils.findRequiredViewAsType(source, R.id.logDate, "field 'logDate'", TextView.class);
        target.logWeek = Utils.findRequiredViewAsType(source, R.id.logWeek, "field 'logWeek'", TextView.class);
        target.commitLogDate = Utils.findRequiredViewAsType(source, R.id.commitLogDate, "field 'commitLogDate'", TextView.class);
        target.commitLogWeek = Utils.findRequiredViewAsType(source, R.id.commitLogWeek, "field 'commitLogWeek'", TextView.class);
        target.buLogLayout = Utils.findRequiredViewAsType(source, R.id.buLogLayout, "field 'buLogLayout'", LinearLayout.class);
        target.logStatusHint = Utils.findRequiredViewAsType(source, R.id.logStatusHint, "field 'logStatusHint'", TextView.class);
        View view;
        // One lookup both fills the typed field through castView and gives the raw View used to
        // attach the click listener.
        view = Utils.findRequiredView(source, R.id.lookLogDetail, "field 'lookLogDetail' and method 'onViewClicked'");
        target.lookLogDetail = Utils.castView(view, R.id.lookLogDetail, "field 'lookLogDetail'", TextView.class);
        lookLogDetailView = view;
        // A debouncing listener drops a repeat click that arrives before it is re-enabled, so fast
        // double taps do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                // When PatchProxy reports a replacement for this call, the call goes to
                // accessDispatchVoid and the default dispatch is skipped; each listener passes its
                // own fixed number.
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 14382, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 14382, new Class[]{View.class}, Void.TYPE);
                } else {
                    // All four listeners call the same activity method with the tapped view, so
                    // the activity tells them apart by that view.
                    target.onViewClicked(clickedView);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.logApprove, "field 'logApprove' and method 'onViewClicked'");
        target.logApprove = Utils.castView(view, R.id.logApprove, "field 'logApprove'", TextView.class);
        logApproveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 14383, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 14383, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.addLog, "field 'addLog' and method 'onViewClicked'");
        target.addLog = Utils.castView(view, R.id.addLog, "field 'addLog'", ImageView.class);
        addLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 14384, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 14384, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.toSignature, "field 'toSignature' and method 'onViewClicked'");
        target.toSignature = Utils.castView(view, R.id.toSignature, "field 'toSignature'", TextView.class);
        toSignatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 14385, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 14385, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        // Bound after the clickable views but, like them, must exist or construction throws.
        target.buImgIcon = Utils.findRequiredViewAsType(source, R.id.buImgIcon, "field 'buImgIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A replacement found here runs instead of the whole teardown, and the return skips the
        // normal steps.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14381, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14381, null, Void.TYPE);
            return;
        }
        SupervisionLogCalendarActivity target = this.target;
        // Calling unbind a second time throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first lets the second-call check above detect this call.
        this.target = null;


        // Nulling the activity's fields lets its views be collected even if the activity itself
        // outlives its layout.
        target.mTitle = null;
        target.calendarView = null;
        target.tvProjectName = null;
        target.logDate = null;
        target.logWeek = null;
        target.commitLogDate = null;
        target.commitLogWeek = null;
        target.buLogLayout = null;
        target.logStatusHint = null;
        target.lookLogDetail = null;
        target.logApprove = null;
        target.addLog = null;
        target.toSignature = null;
        target.buImgIcon = null;

        // Removing each listener drops the anonymous listener that captured target, so a kept view
        // cannot reach the activity after unbind.
        lookLogDetailView.setOnClickListener(null);
        lookLogDetailView = null;
        logApproveView.setOnClickListener(null);
        logApproveView = null;
        addLogView.setOnClickListener(null);
        addLogView = null;
        toSignatureView.setOnClickListener(null);
        toSignatureView = null;
    }
}
