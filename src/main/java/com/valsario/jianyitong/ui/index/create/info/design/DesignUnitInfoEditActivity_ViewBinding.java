/*
 * Connects the widgets of a design-unit info edit screen to fields on DesignUnitInfoEditActivity
 * and sends clicks on eight of them to the activity's onViewClicked method. The constructor looks
 * up each required view in a source view, stores it on the activity and, for clickable ones,
 * attaches a debouncing listener. unbind reverses this by nulling every activity field and
 * detaching every listener. It must be called at most once per binding. Every entry point first
 * asks PatchProxy whether a redirect is registered and, if so, dispatches there instead of running
 * its own body.
 */
package com.valsario.jianyitong.ui.index.create.info.design;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.MoneyEditTextUnit;
import com.valsario.jianyitong.view.TitleView;

public class DesignUnitInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * Static, so it is shared by every binding instance and every call of unbind; it is handed to
     * PatchProxy.isSupport before any of unbind's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and nulled in unbind, so a null value marks a binding that has
     * already been released.
     */
    private DesignUnitInfoEditActivity target;
    /**
     * Only views that received a click listener are kept here, so unbind can remove their
     * listeners after the matching activity fields are nulled; views bound without listeners need
     * no such handle.
     */
    private View tenderWayView;
    private View tenderWayImgView;
    private View tenderFromView;
    private View tenderFromImgView;
    private View tenderOkDateView;
    private View tenderOkDateImgView;
    private View bargainDateView;
    private View bargainDateImgView;

    @UiThread
    public DesignUnitInfoEditActivity_ViewBinding(DesignUnitInfoEditActivity target) {
        // Searches the activity's whole window through its decor view, so it only works after the
        // content layout is set; otherwise the first required lookup fails with an exception.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DesignUnitInfoEditActivity_ViewBinding(final DesignUnitInfoEditActivity target, View source) {
        // The activity is stored before any lookup so unbind can later find the fields it must
        // clear.
        this.target = target;
        // findRequiredViewAsType looks the id up and casts the view; a missing id or wrong type
        // throws at once, naming the field in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        // The description names both the field and the handler method, so a lookup failure tells
        // which binding needed the view.
        View findRequiredView = Utils.findRequiredView(source, R.id.tenderWay, "field 'tenderWay' and method 'onViewClicked'");
        target.tenderWay = Utils.castView(findRequiredView, R.id.tenderWay, "field 'tenderWay'", TextView.class);
        this.tenderWayView = findRequiredView;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a fast double tap opens the picker only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // When PatchProxy reports a redirect for this listener's call, the event goes to
                // PatchProxy.accessDispatchVoid and onViewClicked is skipped.
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8179, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8179, new Class[]{View.class}, Void.TYPE);
                } else {
                    // The clicked view is passed through unchanged, so onViewClicked receives the
                    // view that was actually tapped.
                    target.onViewClicked(view);
                }
            }
        });
        // The icon beside the tender-way text gets its own listener but calls the same
        // onViewClicked, so tapping either the text or the icon reaches that handler.
        View findRequiredView2 = Utils.findRequiredView(source, R.id.tenderWayImg, "field 'tenderWayImg' and method 'onViewClicked'");
        target.tenderWayImg = Utils.castView(findRequiredView2, R.id.tenderWayImg, "field 'tenderWayImg'", ImageView.class);
        this.tenderWayImgView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8180, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8180, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(view);
                }
            }
        });
        View findRequiredView3 = Utils.findRequiredView(source, R.id.tenderFrom, "field 'tenderFrom' and method 'onViewClicked'");
        target.tenderFrom = Utils.castView(findRequiredView3, R.id.tenderFrom, "field 'tenderFrom'", TextView.class);
        this.tenderFromView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8181, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8181, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(view);
                }
            }
        });
        View findRequiredView4 = Utils.findRequiredView(source, R.id.tenderFromImg, "field 'tenderFromImg' and method 'onViewClicked'");
        target.tenderFromImg = Utils.castView(findRequiredView4, R.id.tenderFromImg, "field 'tenderFromImg'", ImageView.class);
        this.tenderFromImgView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8182, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8182, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(view);
                }
            }
        });
        // The money field and its icon are bound without listeners; input goes straight into
        // MoneyEditTextUnit rather than through onViewClicked.
        target.tenderOkMoney = Utils.findRequiredViewAsType(source, R.id.tenderOkMoney, "field 'tenderOkMoney'", MoneyEditTextUnit.class);
        target.tenderOkMoneyImg = Utils.findRequiredViewAsType(source, R.id.tenderOkMoneyImg, "field 'tenderOkMoneyImg'", ImageView.class);
        // The date text and, below, its icon both route to onViewClicked.
        View findRequiredView5 = Utils.findRequiredView(source, R.id.tenderOkDate, "field 'tenderOkDate' and method 'onViewClicked'");
        target.tenderOkDate = Utils.castView(findRequiredView5, R.id.tenderOkDate, "field 'tenderOkDate'", TextView.class);
        this.tenderOkDateView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8183, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8183, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(view);
                }
            }
        });
        View findRequiredView6 = Utils.findRequiredView(source, R.id.tenderOkDateImg, "field 'tenderOkDateImg' and method 'onViewClicked'");
        target.tenderOkDateImg = Utils.castView(findRequiredView6, R.id.tenderOkDateImg, "field 'tenderOkDateImg'", ImageView.class);
        this.tenderOkDateImgView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8184, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8184, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(view);
                }
            }
        });
        // tenderOkUnit is display-only here and gets no listener or field of its own in this
        // class.
        target.tenderOkUnit = Utils.findRequiredViewAsType(source, R.id.tenderOkUnit, "field 'tenderOkUnit'", TextView.class);
        // The manager-name input and the bargain money widgets below are bound as plain fields
        // without click handling.
        target.projectManagerPeople = Utils.findRequiredViewAsType(source, R.id.projectManagerPeople, "field 'projectManagerPeople'", ContainsEmojiEditText.class);
        target.projectManagerPeopleImg = Utils.findRequiredViewAsType(source, R.id.projectManagerPeopleImg, "field 'projectManagerPeopleImg'", ImageView.class);
        target.bargainMoney = Utils.findRequiredViewAsType(source, R.id.bargainMoney, "field 'bargainMoney'", MoneyEditTextUnit.class);
        target.bargainMoneyImg = Utils.findRequiredViewAsType(source, R.id.bargainMoneyImg, "field 'bargainMoneyImg'", ImageView.class);
        // Like the tender date pair, the bargain date text and its icon share onViewClicked.
        View findRequiredView7 = Utils.findRequiredView(source, R.id.bargainDate, "field 'bargainDate' and method 'onViewClicked'");
        target.bargainDate = Utils.castView(findRequiredView7, R.id.bargainDate, "field 'bargainDate'", TextView.class);
        this.bargainDateView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8185, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8185, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(view);
                }
            }
        });
        View findRequiredView8 = Utils.findRequiredView(source, R.id.bargainDateImg, "field 'bargainDateImg' and method 'onViewClicked'");
        target.bargainDateImg = Utils.castView(findRequiredView8, R.id.bargainDateImg, "field 'bargainDateImg'", ImageView.class);
        this.bargainDateImgView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8186, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8186, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(view);
                }
            }
        });
        // The error overlay, the custom-content list and its container are bound last and are
        // looked up the same way, so their ids must also exist in the layout.
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.customContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.customContentRecyclerView, "field 'customContentRecyclerView'", RecyclerView.class);
        target.othersCustomLly = Utils.findRequiredViewAsType(source, R.id.othersCustomLly, "field 'othersCustomLly'", LinearLayout.class);
    }

    /**
     * Releases the activity's views and this binding's listeners so the activity is not kept alive
     * through the binding after it is destroyed.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A registered redirect replaces the whole method, and the return leaves every field and
        // listener untouched.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8178, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8178, null, Void.TYPE);
            return;
        }
        DesignUnitInfoEditActivity target = this.target;
        // A second call finds target already null and throws, so callers must release each binding
        // once only.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding is marked released before the fields are cleared, so even if a later step
        // fails, a repeated unbind still stops at the check above.
        this.target = null;
        // All nineteen fields set in the constructor are nulled, including those bound without
        // listeners.
        target.titleView = null;
        target.tenderWay = null;
        target.tenderWayImg = null;
        target.tenderFrom = null;
        target.tenderFromImg = null;
        target.tenderOkMoney = null;
        target.tenderOkMoneyImg = null;
        target.tenderOkDate = null;
        target.tenderOkDateImg = null;
        target.tenderOkUnit = null;
        target.projectManagerPeople = null;
        target.projectManagerPeopleImg = null;
        target.bargainMoney = null;
        target.bargainMoneyImg = null;
        target.bargainDate = null;
        target.bargainDateImg = null;
        target.loadErrorView = null;
        target.customContentRecyclerView = null;
        target.othersCustomLly = null;
        // Each listener is an anonymous class holding the final target, so it is removed before
        // the view reference is dropped; a view that outlives the binding then no longer reaches
        // the activity.
        this.tenderWayView.setOnClickListener(null);
        this.tenderWayView = null;
        this.tenderWayImgView.setOnClickListener(null);
        this.tenderWayImgView = null;
        this.tenderFromView.setOnClickListener(null);
        this.tenderFromView = null;
        this.tenderFromImgView.setOnClickListener(null);
        this.tenderFromImgView = null;
        this.tenderOkDateView.setOnClickListener(null);
        this.tenderOkDateView = null;
        this.tenderOkDateImgView.setOnClickListener(null);
        this.tenderOkDateImgView = null;
        this.bargainDateView.setOnClickListener(null);
        this.bargainDateView = null;
        this.bargainDateImgView.setOnClickListener(null);
        this.bargainDateImgView = null;
    }
}
