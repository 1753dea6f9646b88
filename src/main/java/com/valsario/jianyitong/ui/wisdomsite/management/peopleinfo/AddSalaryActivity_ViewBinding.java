/*
 * Binds the views of an AddSalaryActivity to its fields and routes clicks on nine views to the
 * activity's single onViewClicked handler, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by resource id in the source hierarchy and casts it to the
 * field's declared type. For each clickable view it also keeps the raw View in a private field, so
 * that unbind can detach the listener later. Every listener first asks Robust's PatchProxy whether
 * a loaded patch handles the click, and only then forwards it to the activity. unbind may run once
 * after construction, and it clears both the activity's fields and the kept views.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.MoneyEditTextUnit;
import com.valsario.jianyitong.view.SelectImgGridView;

public class AddSalaryActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by the PatchProxy calls in unbind; each anonymous listener below declares
     * its own separate hook with the same name, so the two are set independently.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; unbind treats a null value here as proof that
     * the bindings were already released.
     */
    private AddSalaryActivity target;

    /**
     * Raw views kept only so unbind can remove the click listeners set on them; llyCompanyName has
     * no activity field, so companyNameView is the only reference to it here.
     */
    private View exitView;
    private View monthView;
    private View timeIntervalView;
    private View editMoneyCleanView;
    private View peopleView;
    private View lastView;
    private View nextView;
    private View addSalaryImgView;
    private View companyNameView;

    /**
     * Binds against the window's decor view, so the activity's layout must already be inflated
     * into its window, or the required lookups below fail.
     */
    @UiThread
    public AddSalaryActivity_ViewBinding(AddSalaryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id raises an exception whose message uses the
     * description string, such as "field 'tvExit' and method 'onViewClicked'", and castView fails
     * the same way if the view's class doesn't match the field type.
     */
    @UiThread
    public AddSalaryActivity_ViewBinding(final AddSalaryActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found once with findRequiredView; that same instance is cast into
        // the activity field, kept in exitView and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", ImageView.class);
        exitView = view;
        // DebouncingOnClickListener filters out repeated rapid clicks before calling doClick, so a
        // quick double tap doesn't run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                // If a Robust patch claims this listener, the patched code runs instead. Otherwise
                // the clicked view is passed to the activity, and its id tells the one shared
                // handler which control was tapped.
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 18557, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 18557, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        // Views without a click handler are found and cast in one step, and nothing about them is
        // kept here.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.topImg = Utils.findRequiredViewAsType(source, R.id.topImg, "field 'topImg'", ImageView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        // Same pattern as tvExit: the field, monthView and the listener all refer to one instance
        // of llyMonth.
        view = Utils.findRequiredView(source, R.id.llyMonth, "field 'llyMonth' and method 'onViewClicked'");
        target.llyMonth = Utils.castView(view, R.id.llyMonth, "field 'llyMonth'", LinearLayout.class);

        monthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 18558, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 18558, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        target.tvTimeInterval = Utils.findRequiredViewAsType(source, R.id.tvTimeInterval, "field 'tvTimeInterval'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llyTimeInterval, "field 'llyTimeInterval' and method 'onViewClicked'");
        target.llyTimeInterval = Utils.castView(view, R.id.llyTimeInterval, "field 'llyTimeInterval'", LinearLayout.class);

        timeIntervalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 18559, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 18559, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        target.llBasicsInfo = Utils.findRequiredViewAsType(source, R.id.ll_basics_info, "field 'llBasicsInfo'", LinearLayout.class);
        // editMoney is declared as MoneyEditTextUnit, so the view with this id must be that class
        // or a subclass, or the cast fails.
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.editMoney, "field 'editMoney'", MoneyEditTextUnit.class);
        // The clean button is bound separately from editMoney; any effect on the money field
        // happens in onViewClicked, not here.
        view = Utils.findRequiredView(source, R.id.editMoneyClean, "field 'editMoneyClean' and method 'onViewClicked'");
        target.editMoneyClean = Utils.castView(view, R.id.editMoneyClean, "field 'editMoneyClean'", ImageView.class);

        editMoneyCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 18560, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 18560, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llyPeople, "field 'llyPeople' and method 'onViewClicked'");
        target.llyPeople = Utils.castView(view, R.id.llyPeople, "field 'llyPeople'", LinearLayout.class);

        peopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 18561, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 18561, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        target.llSelectIdentity = Utils.findRequiredViewAsType(source, R.id.ll_select_identity, "field 'llSelectIdentity'", LinearLayout.class);
        // ivLast and ivNext each get their own listener, but both forward to the same
        // onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
        target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);

        lastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 18562, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 18562, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);

        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 18563, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 18563, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
        // mSelectImgGridView is typed as SelectImgGridView, so the layout's view with id
        // selectImgGridView must be that class or a subclass.
        target.mSelectImgGridView = Utils.findRequiredViewAsType(source, R.id.selectImgGridView, "field 'mSelectImgGridView'", SelectImgGridView.class);
        view = Utils.findRequiredView(source, R.id.addSalaryImg, "field 'addSalaryImg' and method 'onViewClicked'");
        target.addSalaryImg = Utils.castView(view, R.id.addSalaryImg, "field 'addSalaryImg'", RelativeLayout.class);

        addSalaryImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 18564, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 18564, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
        // llyCompanyName is bound only for its click; the description names just the method,
        // because the activity has no field to fill.
        view = Utils.findRequiredView(source, R.id.llyCompanyName, "method 'onViewClicked'");
        companyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 18565, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 18565, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(clickedView);
                }
            }
        });
    }

    /**
     * Releases the activity's bound views and the listeners set above. A second call throws
     * IllegalStateException, because target is already null by then.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Robust hotfix redirect: a loaded patch replaces this method's body
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18556, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18556, null, Void.TYPE);
            return;
        }
        // Copies target into a local before clearing the field, so that the field resets below
        // still reach the activity.
        AddSalaryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later call fail at the check above,
        // rather than clearing the fields or listeners twice.
        this.target = null;

        // Clears exactly the activity fields that the constructor set; llyCompanyName has no
        // field, so it appears only in the listener section below.
        target.tvExit = null;
        target.layoutTitle = null;
        target.topImg = null;
        target.tvMonth = null;
        target.llyMonth = null;
        target.tvTimeInterval = null;
        target.llyTimeInterval = null;
        target.llBasicsInfo = null;
        target.editMoney = null;
        target.editMoneyClean = null;
        target.tvPeople = null;
        target.llyPeople = null;
        target.llSelectIdentity = null;
        target.ivLast = null;
        target.ivNext = null;
        target.tvCompanyName = null;
        target.mSelectImgGridView = null;
        target.addSalaryImg = null;

        // Each listener keeps a reference to the activity through the final target it captured, so
        // removing it stops the kept views from keeping the activity reachable; the view reference
        // is dropped only afterwards.
        exitView.setOnClickListener(null);
        exitView = null;
        monthView.setOnClickListener(null);
        monthView = null;
        timeIntervalView.setOnClickListener(null);
        timeIntervalView = null;
        editMoneyCleanView.setOnClickListener(null);
        editMoneyCleanView = null;
        peopleView.setOnClickListener(null);
        peopleView = null;
        lastView.setOnClickListener(null);
        lastView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        addSalaryImgView.setOnClickListener(null);
        addSalaryImgView = null;
        companyNameView.setOnClickListener(null);
        companyNameView = null;
    }
}
