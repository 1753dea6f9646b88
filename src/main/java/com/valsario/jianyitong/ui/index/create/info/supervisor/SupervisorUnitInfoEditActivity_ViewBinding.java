/*
 * Binds the views of a supervisor-unit edit screen to fields on SupervisorUnitInfoEditActivity and
 * routes clicks on ten of them to its single onViewClicked method. The constructor looks up each
 * view under a root view, fills the activity's fields and attaches debounced click listeners. For
 * the clickable views it also keeps its own reference, so that unbind can detach those listeners
 * later. Each listener and unbind first ask PatchProxy whether a replacement is registered; only
 * when none is does the built-in code run. The class expects one constructor call and one unbind
 * call, in that order.
 */
package com.valsario.jianyitong.ui.index.create.info.supervisor;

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

/**
 * Owns the link between one activity instance and its views. The link lasts from construction
 * until unbind clears both sides.
 */
public class SupervisorUnitInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * PatchProxy.isSupport reads this redirect. No shown code assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind. unbind treats null as already unbound and throws.
     */
    private SupervisorUnitInfoEditActivity target;

    /**
     * Only views that received a click listener are kept here. unbind needs these to call
     * setOnClickListener(null). Views without listeners are stored only on the activity.
     */
    private View tenderWayView;
    private View tenderWayImgView;
    private View tenderFromView;
    private View tenderFromImgView;
    private View tenderOkDateView;
    private View tenderOkDateImgView;
    private View bargainDateView;
    private View bargainDateImgView;
    private View effectivenessOfContractView;
    private View effectivenessEndView;

    /**
     * Uses the window's decor view as the lookup root. The activity's content view must therefore
     * already be set, or every required lookup below fails.
     */
    @UiThread
    public SupervisorUnitInfoEditActivity_ViewBinding(SupervisorUnitInfoEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupervisorUnitInfoEditActivity_ViewBinding(SupervisorUnitInfoEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an IllegalStateException when the id is absent or the
        // view is not a TitleView. The quoted string only names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        View view;
        // A plain lookup followed by castView, rather than findRequiredViewAsType, keeps the
        // untyped View in view. That View is reused for the listener and saved for unbind.
        view = Utils.findRequiredView(source, R.id.tenderWay, "field 'tenderWay' and method 'onViewClicked'");
        target.tenderWay = Utils.castView(view, R.id.tenderWay, "field 'tenderWay'", TextView.class);
        tenderWayView = view;
        // The anonymous listener captures the constructor's target parameter, not the field.
        // Clearing this.target in unbind therefore does not release the activity; removing the
        // listener does. DebouncingOnClickListener drops extra clicks until the main thread
        // re-enables it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener class has its own redirect field, so a patch can replace one
            // listener's behaviour without touching the others.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // The number and the argument and type arrays identify this method to PatchProxy.
                // When isSupport is true, the patched code runs instead and onViewClicked is
                // skipped.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8286, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8286, new Class[]{View.class}, Void.TYPE);
                } else {
                    // All ten clickable views reach this one method with the clicked View. The
                    // activity must tell them apart by the view, for example by its id.
                    target.onViewClicked(v);
                }
            }
        });
        // The image next to tenderWay is clickable too. It goes through the same onViewClicked as
        // the text.
        view = Utils.findRequiredView(source, R.id.tenderWayImg, "field 'tenderWayImg' and method 'onViewClicked'");
        target.tenderWayImg = Utils.castView(view, R.id.tenderWayImg, "field 'tenderWayImg'", ImageView.class);
        tenderWayImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8288, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8288, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // Same find, cast, store and listen sequence as tenderWay, with its own PatchProxy number.
        view = Utils.findRequiredView(source, R.id.tenderFrom, "field 'tenderFrom' and method 'onViewClicked'");
        target.tenderFrom = Utils.castView(view, R.id.tenderFrom, "field 'tenderFrom'", TextView.class);
        tenderFromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8289, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8289, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // Same sequence as tenderWay for the tenderFrom image.
        view = Utils.findRequiredView(source, R.id.tenderFromImg, "field 'tenderFromImg' and method 'onViewClicked'");
        target.tenderFromImg = Utils.castView(view, R.id.tenderFromImg, "field 'tenderFromImg'", ImageView.class);
        tenderFromImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8290, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8290, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // The money field and its image get no listener. They are therefore absent from the
        // listener fields and from the detach steps in unbind.
        target.tenderOkMoney = Utils.findRequiredViewAsType(source, R.id.tenderOkMoney, "field 'tenderOkMoney'", MoneyEditTextUnit.class);
        target.tenderOkMoneyImg = Utils.findRequiredViewAsType(source, R.id.tenderOkMoneyImg, "field 'tenderOkMoneyImg'", ImageView.class);
        // The date text and the date image that follows are both clickable and share
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tenderOkDate, "field 'tenderOkDate' and method 'onViewClicked'");
        target.tenderOkDate = Utils.castView(view, R.id.tenderOkDate, "field 'tenderOkDate'", TextView.class);
        tenderOkDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8291, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8291, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tenderOkDateImg, "field 'tenderOkDateImg' and method 'onViewClicked'");
        target.tenderOkDateImg = Utils.castView(view, R.id.tenderOkDateImg, "field 'tenderOkDateImg'", ImageView.class);
        tenderOkDateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8292, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8292, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // These four bindings only assign fields. A failed lookup here still throws, after the
        // listeners above have been attached.
        target.tenderOkUnit = Utils.findRequiredViewAsType(source, R.id.tenderOkUnit, "field 'tenderOkUnit'", TextView.class);
        target.projectManagerPeople = Utils.findRequiredViewAsType(source, R.id.projectManagerPeople, "field 'projectManagerPeople'", ContainsEmojiEditText.class);
        target.projectManagerPeopleImg = Utils.findRequiredViewAsType(source, R.id.projectManagerPeopleImg, "field 'projectManagerPeopleImg'", ImageView.class);
        target.bargainMoney = Utils.findRequiredViewAsType(source, R.id.bargainMoney, "field 'bargainMoney'", MoneyEditTextUnit.class);
        target.bargainMoneyImg = Utils.findRequiredViewAsType(source, R.id.bargainMoneyImg, "field 'bargainMoneyImg'", ImageView.class);
        // Same clickable pattern for the bargain date text and its image below.
        view = Utils.findRequiredView(source, R.id.bargainDate, "field 'bargainDate' and method 'onViewClicked'");
        target.bargainDate = Utils.castView(view, R.id.bargainDate, "field 'bargainDate'", TextView.class);
        bargainDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8293, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8293, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.bargainDateImg, "field 'bargainDateImg' and method 'onViewClicked'");
        target.bargainDateImg = Utils.castView(view, R.id.bargainDateImg, "field 'bargainDateImg'", ImageView.class);
        bargainDateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8294, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8294, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // Container views are bound without listeners. They are only cleared on the activity in
        // unbind.
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.customContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.customContentRecyclerView, "field 'customContentRecyclerView'", RecyclerView.class);
        target.othersCustomLly = Utils.findRequiredViewAsType(source, R.id.othersCustomLly, "field 'othersCustomLly'", LinearLayout.class);
        // The field keeps its capitalised name from the layout id string. Renaming either the
        // field or the id breaks the binding.
        view = Utils.findRequiredView(source, R.id.EffectivenessOfContract, "field 'EffectivenessOfContract' and method 'onViewClicked'");
        target.EffectivenessOfContract = Utils.castView(view, R.id.EffectivenessOfContract, "field 'EffectivenessOfContract'", TextView.class);
        effectivenessOfContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8295, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8295, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // Its listener passes a number that differs from those of the other listeners. Each
        // listener must keep a distinct number for PatchProxy to tell them apart.
        view = Utils.findRequiredView(source, R.id.Effectiveness_end, "field 'Effectiveness_end' and method 'onViewClicked'");
        target.Effectiveness_end = Utils.castView(view, R.id.Effectiveness_end, "field 'Effectiveness_end'", TextView.class);
        effectivenessEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8287, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8287, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
    }

    /**
     * Subclasses overriding unbind must call super, per CallSuper, so these references are still
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // When a patch handles unbind, the early return skips all clearing below. Fields,
        // listeners and this.target then stay as the patch leaves them.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8285, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8285, null, Void.TYPE);
            return;
        }
        // Reading into a local and then nulling the field means a second call sees null and
        // throws, instead of clearing views that are already null.
        SupervisorUnitInfoEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point the activity's view fields are null. Code that touches them after
        // unbind, such as delayed callbacks, gets a NullPointerException.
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
        target.EffectivenessOfContract = null;
        target.Effectiveness_end = null;

        // Each listener is detached before its stored reference is dropped, since the listener
        // still holds the activity. Every stored View here was set in the constructor, so none is
        // null when unbind runs once after a complete construction.
        tenderWayView.setOnClickListener(null);
        tenderWayView = null;
        tenderWayImgView.setOnClickListener(null);
        tenderWayImgView = null;
        tenderFromView.setOnClickListener(null);
        tenderFromView = null;
        tenderFromImgView.setOnClickListener(null);
        tenderFromImgView = null;
        tenderOkDateView.setOnClickListener(null);
        tenderOkDateView = null;
        tenderOkDateImgView.setOnClickListener(null);
        tenderOkDateImgView = null;
        bargainDateView.setOnClickListener(null);
        bargainDateView = null;
        bargainDateImgView.setOnClickListener(null);
        bargainDateImgView = null;
        effectivenessOfContractView.setOnClickListener(null);
        effectivenessOfContractView = null;
        effectivenessEndView.setOnClickListener(null);
        effectivenessEndView = null;
    }
}
