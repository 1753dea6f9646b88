/*
 * Binds CalendarLogActivity's calendar, header, draft and supplementary-entry views to its fields
 * and routes taps on five of them to onViewClicked(View). The second constructor performs every
 * lookup under source and attaches listeners; unbind clears the target's fields, detaches those
 * listeners and then refuses a repeat call. The remaining views, radio buttons included, are only
 * stored, with no listener set here. Every listener and unbind consult PatchProxy.isSupport on
 * their changeQuickRedirect field and forward to accessDispatchVoid when it reports true.
 */
package com.valsario.jianyitong.ui.log.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.valsario.jianyitong.view.XRadioGroup;

public class CalendarLogActivity_ViewBinding implements Unbinder {
    /**
     * Static and uninitialised, so null unless assigned elsewhere; only unbind's PatchProxy check
     * reads this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which uses a null here to reject a second call.
     */
    private CalendarLogActivity target;
    /**
     * Copies of the five clickable views, kept so unbind can clear their listeners after the
     * activity's own fields are set to null.
     */
    private View viewLeft;
    private View viewToDraftList;
    private View viewAddDraft;
    private View viewLookCaoGaoDetail;
    private View viewLookBuDetail;

    /**
     * Uses the decor view as the search root, so the activity's layout must be set before this
     * runs or the first required lookup fails.
     */
    @UiThread
    public CalendarLogActivity_ViewBinding(CalendarLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Writes straight into the activity's fields, which therefore cannot be private; a missing id
     * or a view of the wrong class raises an exception quoting the field description, so every id
     * here must stay in the layout with a matching type.
     */
    @UiThread
    public CalendarLogActivity_ViewBinding(final CalendarLogActivity target, View source) {
        this.target = target;

        View view;
        // The calendar widget is only stored here; none of its callbacks are registered by this
        // class.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        // leftView is fetched as View first so that one object is both cast into the field and
        // remembered as viewLeft for unbind.
        view = Utils.findRequiredView(source, R.id.leftView, "field 'leftView' and method 'onViewClicked'");
        target.leftView = Utils.castView(view, R.id.leftView, "field 'leftView'", ImageView.class);
        viewLeft = view;
        // Every listener in this class calls the same onViewClicked, which must branch on v's id;
        // rapid repeat taps are filtered by the listener base class before doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // isSupport returning false lets the tap reach the activity; returning true sends
                // the same arguments and 14130 to accessDispatchVoid and skips the activity
                // method.
                if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14130, new Class[]{View.class}, Void.TYPE)) {
                    target.onViewClicked(v);
                    return;
                }
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14130, new Class[]{View.class}, Void.TYPE);
            }
        });
        // titleView is a TextView here, even though in other screens a similar name is a custom
        // title type, so the cast must match this layout.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toDraftList, "field 'toDraftList' and method 'onViewClicked'");
        target.toDraftList = Utils.castView(view, R.id.toDraftList, "field 'toDraftList'", TextView.class);
        viewToDraftList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14131, new Class[]{View.class}, Void.TYPE)) {
                    target.onViewClicked(v);
                    return;
                }
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14131, new Class[]{View.class}, Void.TYPE);
            }
        });
        // Display-only text views carry no listener and therefore need no entry among this class's
        // view fields.
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
        target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tvSelectDate, "field 'tvSelectDate'", TextView.class);
        target.tvSelectWhatWeek = Utils.findRequiredViewAsType(source, R.id.tvSelectWhatWeek, "field 'tvSelectWhatWeek'", TextView.class);
        // Same pattern as above with its own number, 14132, in both PatchProxy calls; the five
        // listeners use 14130 to 14134, one each.
        view = Utils.findRequiredView(source, R.id.imgAddDraft, "field 'imgAddDraft' and method 'onViewClicked'");
        target.imgAddDraft = Utils.castView(view, R.id.imgAddDraft, "field 'imgAddDraft'", ImageView.class);
        viewAddDraft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14132, new Class[]{View.class}, Void.TYPE)) {
                    target.onViewClicked(v);
                    return;
                }
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14132, new Class[]{View.class}, Void.TYPE);
            }
        });
        // tvNoWriteLayout is typed as TextView despite its name, so the layout must define that id
        // on a TextView or the typed lookup fails.
        target.tvNoWriteLayout = Utils.findRequiredViewAsType(source, R.id.tvNoWriteLayout, "field 'tvNoWriteLayout'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvLookCaoGaoDetail, "field 'tvLookCaoGaoDetail' and method 'onViewClicked'");
        target.tvLookCaoGaoDetail = Utils.castView(view, R.id.tvLookCaoGaoDetail, "field 'tvLookCaoGaoDetail'", TextView.class);
        viewLookCaoGaoDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14133, new Class[]{View.class}, Void.TYPE)) {
                    target.onViewClicked(v);
                    return;
                }
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14133, new Class[]{View.class}, Void.TYPE);
            }
        });
        // The draft and supplementary containers are bound by type so the activity can show or
        // hide whole groups.
        target.llyCaoGaoLayout = Utils.findRequiredViewAsType(source, R.id.llyCaoGaoLayout, "field 'llyCaoGaoLayout'", LinearLayout.class);
        target.tvBuDate = Utils.findRequiredViewAsType(source, R.id.tvBuDate, "field 'tvBuDate'", TextView.class);
        target.tvBuWeek = Utils.findRequiredViewAsType(source, R.id.tvBuWeek, "field 'tvBuWeek'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvLookBuDetail, "field 'tvLookBuDetail' and method 'onViewClicked'");
        target.tvLookBuDetail = Utils.castView(view, R.id.tvLookBuDetail, "field 'tvLookBuDetail'", TextView.class);
        viewLookBuDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14134, new Class[]{View.class}, Void.TYPE)) {
                    target.onViewClicked(v);
                    return;
                }
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14134, new Class[]{View.class}, Void.TYPE);
            }
        });
        // Both layout containers must be LinearLayout in the layout file, since
        // findRequiredViewAsType checks the class.
        target.llyBuLayout = Utils.findRequiredViewAsType(source, R.id.llyBuLayout, "field 'llyBuLayout'", LinearLayout.class);
        target.imgBu = Utils.findRequiredViewAsType(source, R.id.imgBu, "field 'imgBu'", ImageView.class);
        target.tvSelectDateKey = Utils.findRequiredViewAsType(source, R.id.tvSelectDateKey, "field 'tvSelectDateKey'", TextView.class);
        target.tvBuDateKey = Utils.findRequiredViewAsType(source, R.id.tvBuDateKey, "field 'tvBuDateKey'", TextView.class);
        // The two radio buttons and their XRadioGroup are stored without click handling; any
        // selection logic has to be set up by the activity itself.
        target.collectNote = Utils.findRequiredViewAsType(source, R.id.collectNote, "field 'collectNote'", RadioButton.class);
        target.addNote = Utils.findRequiredViewAsType(source, R.id.addNote, "field 'addNote'", RadioButton.class);
        target.mXRadioGroup = Utils.findRequiredViewAsType(source, R.id.mXRadioGroup, "field 'mXRadioGroup'", XRadioGroup.class);
        target.tvDraftHint = Utils.findRequiredViewAsType(source, R.id.tvDraftHint, "field 'tvDraftHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objectArr;
        // The empty argument array is created inside the test so accessDispatchVoid receives the
        // same instance when the redirect path is taken.
        if (!PatchProxy.isSupport(objectArr = new Object[0], this, changeQuickRedirect, false, 14129, null, Void.TYPE)) {
            CalendarLogActivity target = this.target;
            // Only the first unbind finds a target; any later call ends in the
            // IllegalStateException below.
            if (target != null) {
                this.target = null;
                // Every field set in the constructor is nulled here, including those without
                // listeners, so the activity keeps no view references after unbind.
                target.calendarView = null;
                target.leftView = null;
                target.titleView = null;
                target.toDraftList = null;
                target.tvProjectName = null;
                target.tvSelectDate = null;
                target.tvSelectWhatWeek = null;
                target.imgAddDraft = null;
                target.tvNoWriteLayout = null;
                target.tvLookCaoGaoDetail = null;
                target.llyCaoGaoLayout = null;
                target.tvBuDate = null;
                target.tvBuWeek = null;
                target.tvLookBuDetail = null;
                target.llyBuLayout = null;
                target.imgBu = null;
                target.tvSelectDateKey = null;
                target.tvBuDateKey = null;
                target.collectNote = null;
                target.addNote = null;
                target.mXRadioGroup = null;
                target.tvDraftHint = null;
                // Listeners are detached before the stored views are dropped, so a view kept alive
                // elsewhere cannot call back into the activity.
                this.viewLeft.setOnClickListener(null);
                this.viewLeft = null;
                this.viewToDraftList.setOnClickListener(null);
                this.viewToDraftList = null;
                this.viewAddDraft.setOnClickListener(null);
                this.viewAddDraft = null;
                this.viewLookCaoGaoDetail.setOnClickListener(null);
                this.viewLookCaoGaoDetail = null;
                this.viewLookBuDetail.setOnClickListener(null);
                this.viewLookBuDetail = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
        PatchProxy.accessDispatchVoid(objectArr, this, changeQuickRedirect, false, 14129, null, Void.TYPE);
    }
}
