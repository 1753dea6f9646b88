/*
 * Binds the views of an approval-change screen to fields of ApproveChangeActivity and routes their
 * clicks back to it, using ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource id, stores typed references on the activity, and attaches debounced click listeners to
 * eight views. All of those listeners call the same target.onViewClicked, so the activity has to
 * tell clicks apart by the view it receives. Each listener and unbind first check a Robust
 * PatchProxy hook and, if a patch is reported, let it run in place of the normal body. unbind
 * clears every reference and listener set up here and may succeed only once per instance.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class ApproveChangeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private ApproveChangeActivity target;

    /**
     * Raw references to the clickable views. They are kept here, apart from the activity's typed
     * fields, so unbind can remove each listener after it has nulled the activity's fields.
     */
    private View imgApprove1CloseView1;

    private View imgApprove1CloseView2;

    private View imgApprove1CloseView3;

    private View imgApprove1CloseView4;

    private View addApproveView;

    private View confirmView;

    /**
     * cbPassParent and cbRejectedParent have no field on the activity, so these two are the only
     * references through which their listeners can later be detached.
     */
    private View cbPassParentView;

    private View cbRejectedParentView;

    /**
     * Uses the window's decor view as the lookup root, so the whole window is searched. The
     * content view must already be set, or the required lookups will not find their ids.
     */
    @UiThread
    public ApproveChangeActivity_ViewBinding(ApproveChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApproveChangeActivity_ViewBinding(final ApproveChangeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from source or the view is not of
        // the given class. The quoted text names the field in that error, so a layout mismatch is
        // reported at bind time and not as a later null dereference.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.nameDepartment = Utils.findRequiredViewAsType(source, R.id.nameDepartment, "field 'nameDepartment'", TextView.class);
        target.qiYeNum = Utils.findRequiredViewAsType(source, R.id.qiYeNum, "field 'qiYeNum'", TextView.class);
        target.renYuanNum = Utils.findRequiredViewAsType(source, R.id.renYuanNum, "field 'renYuanNum'", TextView.class);
        target.cbPass = Utils.findRequiredViewAsType(source, R.id.cbPass, "field 'cbPass'", CheckBox.class);
        target.cbRejected = Utils.findRequiredViewAsType(source, R.id.cbRejected, "field 'cbRejected'", CheckBox.class);
        target.tvApprove1Name1 = Utils.findRequiredViewAsType(source, R.id.tvApprove1Name1, "field 'tvApprove1Name1'", TextView.class);
        // Looked up untyped first because the same view is needed twice: once cast for the
        // activity field and once stored raw for listener removal.
        view = Utils.findRequiredView(source, R.id.imgApprove1Close1, "field 'imgApprove1Close1' and method 'onViewClicked'");
        target.imgApprove1Close1 = Utils.castView(view, R.id.imgApprove1Close1, "field 'imgApprove1Close1'", ImageView.class);
        // Saved before the listener is attached so unbind can reach this exact view even after
        // target.imgApprove1Close1 has been nulled.
        imgApprove1CloseView1 = view;
        // DebouncingOnClickListener drops rapid repeat taps and forwards one click to doClick,
        // which keeps the activity's handler from running twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                // Every listener passes its own integer constant to PatchProxy together with the
                // argument array and signature. When isSupport reports a patch, accessDispatchVoid
                // runs it and the normal call below is skipped.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3482, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3482, new Class[]{View.class}, void.class);
                } else {
                    // All click paths end in this one handler with the clicked view, so adding a
                    // clickable view here means adding a case for its id in onViewClicked.
                    target.onViewClicked(v);
                }
            }
        });
        target.llyApprove1 = Utils.findRequiredViewAsType(source, R.id.llyApprove1, "field 'llyApprove1'", LinearLayout.class);
        // Bound as a plain View with no type check, unlike the typed lookups around it, so any
        // view class in the layout is accepted for these divider ids.
        target.approveLine2 = Utils.findRequiredView(source, R.id.approveLine2, "field 'approveLine2'");
        target.tvApprove1Name2 = Utils.findRequiredViewAsType(source, R.id.tvApprove1Name2, "field 'tvApprove1Name2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgApprove1Close2, "field 'imgApprove1Close2' and method 'onViewClicked'");
        target.imgApprove1Close2 = Utils.castView(view, R.id.imgApprove1Close2, "field 'imgApprove1Close2'", ImageView.class);
        imgApprove1CloseView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3483, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3483, new Class[]{View.class}, void.class);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        target.llyApprove2 = Utils.findRequiredViewAsType(source, R.id.llyApprove2, "field 'llyApprove2'", LinearLayout.class);
        target.approveLine3 = Utils.findRequiredView(source, R.id.approveLine3, "field 'approveLine3'");
        target.tvApprove1Name3 = Utils.findRequiredViewAsType(source, R.id.tvApprove1Name3, "field 'tvApprove1Name3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgApprove1Close3, "field 'imgApprove1Close3' and method 'onViewClicked'");
        target.imgApprove1Close3 = Utils.castView(view, R.id.imgApprove1Close3, "field 'imgApprove1Close3'", ImageView.class);
        imgApprove1CloseView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3484, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3484, new Class[]{View.class}, void.class);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        target.llyApprove3 = Utils.findRequiredViewAsType(source, R.id.llyApprove3, "field 'llyApprove3'", LinearLayout.class);
        target.approveLine4 = Utils.findRequiredView(source, R.id.approveLine4, "field 'approveLine4'");
        target.tvApprove1Name4 = Utils.findRequiredViewAsType(source, R.id.tvApprove1Name4, "field 'tvApprove1Name4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgApprove1Close4, "field 'imgApprove1Close4' and method 'onViewClicked'");
        target.imgApprove1Close4 = Utils.castView(view, R.id.imgApprove1Close4, "field 'imgApprove1Close4'", ImageView.class);
        imgApprove1CloseView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3485, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3485, new Class[]{View.class}, void.class);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        target.llyApprove4 = Utils.findRequiredViewAsType(source, R.id.llyApprove4, "field 'llyApprove4'", LinearLayout.class);
        target.addApproveLine = Utils.findRequiredView(source, R.id.addApproveLine, "field 'addApproveLine'");
        view = Utils.findRequiredView(source, R.id.addApprove, "field 'addApprove' and method 'onViewClicked'");
        target.addApprove = Utils.castView(view, R.id.addApprove, "field 'addApprove'", LinearLayout.class);
        addApproveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3486, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3486, new Class[]{View.class}, void.class);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // The note field is bound as the project's ContainsEmojiEditText; the cast fails at bind
        // time if the layout declares a different class for R.id.note.
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", ContainsEmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3487, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3487, new Class[]{View.class}, void.class);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        target.tvAddApprove = Utils.findRequiredViewAsType(source, R.id.tvAddApprove, "field 'tvAddApprove'", TextView.class);
        target.noteKey = Utils.findRequiredViewAsType(source, R.id.noteKey, "field 'noteKey'", TextView.class);
        target.transitionLly = Utils.findRequiredViewAsType(source, R.id.transitionLly, "field 'transitionLly'", LinearLayout.class);
        // This view and cbRejectedParent get only a click listener and no activity field, so the
        // description mentions only the method.
        view = Utils.findRequiredView(source, R.id.cbPassParent, "method 'onViewClicked'");
        cbPassParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3488, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3488, new Class[]{View.class}, void.class);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.cbRejectedParent, "method 'onViewClicked'");
        cbRejectedParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3489, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3489, new Class[]{View.class}, void.class);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
    }
    /**
     * Static patch hook shared by all instances for unbind; the anonymous listeners each declare
     * their own static field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @CallSuper
    public void unbind() {
        // When a patch handles unbind, the method returns here, and none of the clearing below
        // runs in that case.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 3481, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 3481, null, void.class);
            return;
        }
        ApproveChangeActivity target = this.target;
        // A second unbind call fails here because the first one already set this.target to null.
        // Callers must therefore unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field and listener teardown, so even if a step below
        // throws, the binding already counts as unbound and cannot be retried.
        this.target = null;

        // Nulling the activity's view fields releases the view tree from the activity, and code
        // that touches them after unbind will see null.
        target.mTitleView = null;
        target.nameDepartment = null;
        target.qiYeNum = null;
        target.renYuanNum = null;
        target.cbPass = null;
        target.cbRejected = null;
        target.tvApprove1Name1 = null;
        target.imgApprove1Close1 = null;
        target.llyApprove1 = null;
        target.approveLine2 = null;
        target.tvApprove1Name2 = null;
        target.imgApprove1Close2 = null;
        target.llyApprove2 = null;
        target.approveLine3 = null;
        target.tvApprove1Name3 = null;
        target.imgApprove1Close3 = null;
        target.llyApprove3 = null;
        target.approveLine4 = null;
        target.tvApprove1Name4 = null;
        target.imgApprove1Close4 = null;
        target.llyApprove4 = null;
        target.addApproveLine = null;
        target.addApprove = null;
        target.note = null;
        target.confirm = null;
        target.tvAddApprove = null;
        target.noteKey = null;
        target.transitionLly = null;

        // Listeners are removed through the saved raw views because the activity fields above are
        // already null and the two parent views never had one. Each anonymous listener holds the
        // final target, so leaving one attached keeps the activity reachable from its view.
        imgApprove1CloseView1.setOnClickListener(null);
        imgApprove1CloseView1 = null;
        imgApprove1CloseView2.setOnClickListener(null);
        imgApprove1CloseView2 = null;
        imgApprove1CloseView3.setOnClickListener(null);
        imgApprove1CloseView3 = null;
        imgApprove1CloseView4.setOnClickListener(null);
        imgApprove1CloseView4 = null;
        addApproveView.setOnClickListener(null);
        addApproveView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        // The last two entries are the parent rows of the pass and reject checkboxes; their
        // listeners are detached the same way as the others.
        cbPassParentView.setOnClickListener(null);
        cbPassParentView = null;
        cbRejectedParentView.setOnClickListener(null);
        cbRejectedParentView = null;
    }
}
