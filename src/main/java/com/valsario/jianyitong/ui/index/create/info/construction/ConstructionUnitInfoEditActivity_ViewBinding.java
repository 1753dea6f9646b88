/*
 * Connects ConstructionUnitInfoEditActivity to the views of its layout: the constructor fills the
 * activity's view fields and gives sixteen clickable text and image views a listener that forwards
 * to the activity's onViewClicked, and unbind later undoes all of it. Data flows one way, from the
 * view tree into the activity's fields. The only state the two methods share is the target
 * reference and the sixteen stored view references, which exist so unbind can detach the listeners
 * it installed. Construction must happen on the UI thread once the layout is in place, and unbind
 * may run only once per binding, since a second call throws. Every listener body and unbind first
 * offer their call to the Robust patch proxy and fall through to the normal code only when it
 * declines.
 */
package com.valsario.jianyitong.ui.index.create.info.construction;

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
 * Holds the bound activity between construction and unbind; implementing Unbinder lets a caller
 * release the bindings without knowing this concrete class.
 */
public class ConstructionUnitInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * Public and static so code outside the class can set it, and nothing in this file assigns it.
     * The anonymous listeners declare their own field of the same name, which shadows this one
     * inside their bodies, so only unbind uses this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind; unbind uses it both as the activity whose
     * fields it clears and as the marker that the bindings are still live.
     */
    private ConstructionUnitInfoEditActivity target;

    /**
     * These sixteen fields keep each clickable view so unbind can remove the listener set on it;
     * they are the only views the binding itself holds, while the activity's own fields are
     * cleared separately.
     */
    private View tenderWayView;
    private View tenderWayImgView;
    private View tenderFromView;
    private View tenderFromImgView;
    private View tenderOkDateView;
    private View tenderOkDateImgView;
    private View bargainDateView;
    private View bargainDateImgView;
    private View workCardGetTimeView;
    private View workCardGetTimeImgView;
    private View realStartWorkDateView;
    private View realStartWorkDateImgView;
    private View realEndWorkDateView;
    private View realEndWorkDateImgView;
    private View examineDateView;
    private View examineDateImgView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The activity's layout has to be attached already, for example by setContentView, or
     * the required lookups cannot find the views.
     */
    @UiThread
    public ConstructionUnitInfoEditActivity_ViewBinding(ConstructionUnitInfoEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view, so a caller may pass any view that contains all the ids
     * below. Each clickable field follows the same four steps: look up the view, assign the typed
     * field on target, remember the view in this binding, then attach a listener. The stored
     * reference is what unbind later uses to detach that listener.
     */
    @UiThread
    public ConstructionUnitInfoEditActivity_ViewBinding(final ConstructionUnitInfoEditActivity target, View source) {
        this.target = target;

        View view;
        // Fields that take no clicks are assigned straight from source. titleView is one of them,
        // so it has no listener and no stored view reference, and unbind only nulls the activity
        // field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        // The view returned here is what the next three statements use: the typed field
        // assignment, the stored reference and the listener.
        view = Utils.findRequiredView(source, R.id.tenderWay, "field 'tenderWay' and method 'onViewClicked'");
        // The class argument matches the declared type of the activity's tenderWay field, so
        // changing that field's type in the activity means changing it here too.
        target.tenderWay = Utils.castView(view, R.id.tenderWay, "field 'tenderWay'", TextView.class);
        // Kept only for unbind, which detaches the listener through this reference. Without it the
        // listener would stay on the view after the activity's fields are cleared.
        tenderWayView = view;
        // Each clickable view gets its own anonymous listener instance, with its own static
        // redirect field and constant, but every one of them ends in the same activity call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // doClick is the hook the listener's superclass calls, and the patch check runs first
            // on every click.
            @Override
            public void doClick(View v) {
                // Robust hot-fix dispatch: a loaded patch replaces this body
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8117,
                        new Class[]{View.class}, void.class)) {
                    // Receives the same arguments as the isSupport check above, so keep the two
                    // calls in step when editing. The return stops the original handler from
                    // running after the patch has.
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8117,
                            new Class[]{View.class}, void.class);
                    return;
                }
                // Uses the constructor's final target parameter, not this.target, so the listener
                // keeps the activity reachable even after unbind clears this.target. That is why
                // unbind removes the listeners rather than relying on the cleared field. One
                // activity method serves all sixteen clickable views, and the view passed in is
                // the only thing that tells them apart.
                target.onViewClicked(v);
            }
        });
        // tenderWayImg gets the same handler as tenderWay, so a tap on either reaches
        // onViewClicked, each with its own v; the same text-and-image pairing repeats for every
        // clickable field below.
        view = Utils.findRequiredView(source, R.id.tenderWayImg, "field 'tenderWayImg' and method 'onViewClicked'");
        target.tenderWayImg = Utils.castView(view, R.id.tenderWayImg, "field 'tenderWayImg'", ImageView.class);
        tenderWayImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8125,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8125,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // tenderFrom and its image repeat the look-up, assign, store and listen sequence, each
        // with its own stored view field.
        view = Utils.findRequiredView(source, R.id.tenderFrom, "field 'tenderFrom' and method 'onViewClicked'");
        target.tenderFrom = Utils.castView(view, R.id.tenderFrom, "field 'tenderFrom'", TextView.class);
        tenderFromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8126,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8126,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tenderFromImg, "field 'tenderFromImg' and method 'onViewClicked'");
        target.tenderFromImg = Utils.castView(view, R.id.tenderFromImg, "field 'tenderFromImg'", ImageView.class);
        tenderFromImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8127,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8127,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // Money inputs and their images get no listener here, so they have no stored view field
        // and unbind only nulls them on the activity.
        target.tenderOkMoney = Utils.findRequiredViewAsType(source, R.id.tenderOkMoney, "field 'tenderOkMoney'", MoneyEditTextUnit.class);
        target.tenderOkMoneyImg = Utils.findRequiredViewAsType(source, R.id.tenderOkMoneyImg, "field 'tenderOkMoneyImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tenderOkDate, "field 'tenderOkDate' and method 'onViewClicked'");
        target.tenderOkDate = Utils.castView(view, R.id.tenderOkDate, "field 'tenderOkDate'", TextView.class);
        tenderOkDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8128,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8128,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tenderOkDateImg, "field 'tenderOkDateImg' and method 'onViewClicked'");
        target.tenderOkDateImg = Utils.castView(view, R.id.tenderOkDateImg, "field 'tenderOkDateImg'", ImageView.class);
        tenderOkDateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8129,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8129,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // tenderOkUnit sits between the clickable tenderOkDate pair and the next inputs but is
        // bound without a handler, so a tap on it never reaches onViewClicked through this class.
        target.tenderOkUnit = Utils.findRequiredViewAsType(source, R.id.tenderOkUnit, "field 'tenderOkUnit'", TextView.class);
        target.projectManagerPeople = Utils.findRequiredViewAsType(source, R.id.projectManagerPeople, "field 'projectManagerPeople'", ContainsEmojiEditText.class);
        target.projectManagerPeopleImg = Utils.findRequiredViewAsType(source, R.id.projectManagerPeopleImg, "field 'projectManagerPeopleImg'", ImageView.class);
        target.bargainMoney = Utils.findRequiredViewAsType(source, R.id.bargainMoney, "field 'bargainMoney'", MoneyEditTextUnit.class);
        target.bargainMoneyImg = Utils.findRequiredViewAsType(source, R.id.bargainMoneyImg, "field 'bargainMoneyImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bargainDate, "field 'bargainDate' and method 'onViewClicked'");
        target.bargainDate = Utils.castView(view, R.id.bargainDate, "field 'bargainDate'", TextView.class);
        bargainDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8130,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8130,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bargainDateImg, "field 'bargainDateImg' and method 'onViewClicked'");
        target.bargainDateImg = Utils.castView(view, R.id.bargainDateImg, "field 'bargainDateImg'", ImageView.class);
        bargainDateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8131,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8131,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // workCardNumber and its image are plain field assignments; workCardGetTime below starts
        // the next clickable pair.
        target.workCardNumber = Utils.findRequiredViewAsType(source, R.id.workCardNumber, "field 'workCardNumber'", ContainsEmojiEditText.class);
        target.workCardNumberImg = Utils.findRequiredViewAsType(source, R.id.workCardNumberImg, "field 'workCardNumberImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.workCardGetTime, "field 'workCardGetTime' and method 'onViewClicked'");
        target.workCardGetTime = Utils.castView(view, R.id.workCardGetTime, "field 'workCardGetTime'", TextView.class);
        workCardGetTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8132,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8132,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.workCardGetTimeImg, "field 'workCardGetTimeImg' and method 'onViewClicked'");
        target.workCardGetTimeImg = Utils.castView(view, R.id.workCardGetTimeImg, "field 'workCardGetTimeImg'", ImageView.class);
        workCardGetTimeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // The listener constants are unique but do not follow source order: this value
                // sits just above tenderWay's even though this listener is bound much later. Find
                // a listener by its value, not by its position.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8118,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8118,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.realStartWorkDate, "field 'realStartWorkDate' and method 'onViewClicked'");
        target.realStartWorkDate = Utils.castView(view, R.id.realStartWorkDate, "field 'realStartWorkDate'", TextView.class);
        realStartWorkDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8119,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8119,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.realStartWorkDateImg, "field 'realStartWorkDateImg' and method 'onViewClicked'");
        target.realStartWorkDateImg = Utils.castView(view, R.id.realStartWorkDateImg, "field 'realStartWorkDateImg'", ImageView.class);
        realStartWorkDateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8120,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8120,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.realEndWorkDate, "field 'realEndWorkDate' and method 'onViewClicked'");
        target.realEndWorkDate = Utils.castView(view, R.id.realEndWorkDate, "field 'realEndWorkDate'", TextView.class);
        realEndWorkDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8121,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8121,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.realEndWorkDateImg, "field 'realEndWorkDateImg' and method 'onViewClicked'");
        target.realEndWorkDateImg = Utils.castView(view, R.id.realEndWorkDateImg, "field 'realEndWorkDateImg'", ImageView.class);
        realEndWorkDateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8122,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8122,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // The examineDate pair is the last clickable set. Adding another clickable view means a
        // new stored field, a block like this one, and a matching pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.examineDate, "field 'examineDate' and method 'onViewClicked'");
        target.examineDate = Utils.castView(view, R.id.examineDate, "field 'examineDate'", TextView.class);
        examineDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8123,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8123,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.examineDateImg, "field 'examineDateImg' and method 'onViewClicked'");
        target.examineDateImg = Utils.castView(view, R.id.examineDateImg, "field 'examineDateImg'", ImageView.class);
        examineDateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8124,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8124,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // The remaining fields take no clicks, so they follow the plain assignment form with their
        // exact layout classes.
        target.realCost = Utils.findRequiredViewAsType(source, R.id.realCost, "field 'realCost'", MoneyEditTextUnit.class);
        target.realCostImg = Utils.findRequiredViewAsType(source, R.id.realCostImg, "field 'realCostImg'", ImageView.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.othersCustomLly = Utils.findRequiredViewAsType(source, R.id.othersCustomLly, "field 'othersCustomLly'", LinearLayout.class);
        // Nothing in this class sets an adapter or layout manager on customContentRecyclerView;
        // the binding only hands the view to the activity.
        target.customContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.customContentRecyclerView, "field 'customContentRecyclerView'", RecyclerView.class);
        target.projectTechnologyPeople = Utils.findRequiredViewAsType(source, R.id.projectTechnologyPeople, "field 'projectTechnologyPeople'", ContainsEmojiEditText.class);
        // projectTechnologyPeopleImg is the last binding, and the constructor ends without
        // attaching a listener to it.
        target.projectTechnologyPeopleImg = Utils.findRequiredViewAsType(source, R.id.projectTechnologyPeopleImg, "field 'projectTechnologyPeopleImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Robust hot-fix dispatch: a loaded patch replaces this body
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8116, null, void.class)) {
            // With a patch active, the return skips all of the clearing below.
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8116, null, void.class);
            return;
        }
        // Copied to a local before the field is cleared, so the nulling below still reaches the
        // activity after this.target is gone.
        ConstructionUnitInfoEditActivity target = this.target;
        // A second call finds null here and throws. For example, if unbind runs and then runs
        // again, the second call throws IllegalStateException before touching any stored view, so
        // those views are never dereferenced as null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any of the activity's fields, so even if something later in this method
        // fails, the binding is already marked as spent.
        this.target = null;

        // Nulling the activity's fields drops its references to the views of the old layout;
        // activity code that reads these fields afterwards gets null.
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
        target.workCardNumber = null;
        target.workCardNumberImg = null;
        target.workCardGetTime = null;
        target.workCardGetTimeImg = null;
        target.realStartWorkDate = null;
        target.realStartWorkDateImg = null;
        target.realEndWorkDate = null;
        target.realEndWorkDateImg = null;
        target.examineDate = null;
        target.examineDateImg = null;
        target.realCost = null;
        target.realCostImg = null;
        target.loadErrorView = null;
        target.othersCustomLly = null;
        target.customContentRecyclerView = null;
        target.projectTechnologyPeople = null;
        target.projectTechnologyPeopleImg = null;

        // Each listener holds the activity through the captured constructor parameter, so leaving
        // one attached would keep the activity reachable from its view. Each view reference is
        // nulled only after its listener is removed, because that call needs it.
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
        workCardGetTimeView.setOnClickListener(null);
        workCardGetTimeView = null;
        workCardGetTimeImgView.setOnClickListener(null);
        workCardGetTimeImgView = null;
        realStartWorkDateView.setOnClickListener(null);
        realStartWorkDateView = null;
        realStartWorkDateImgView.setOnClickListener(null);
        realStartWorkDateImgView = null;
        realEndWorkDateView.setOnClickListener(null);
        realEndWorkDateView = null;
        realEndWorkDateImgView.setOnClickListener(null);
        realEndWorkDateImgView = null;
        examineDateView.setOnClickListener(null);
        examineDateView = null;
        // Last pair. Once unbind returns, this binding object holds neither views nor the
        // activity.
        examineDateImgView.setOnClickListener(null);
        examineDateImgView = null;
    }
}
