/*
 * Binds the approval-detail activity's views and click handlers to a layout, then releases them
 * again. The constructor looks up each view by resource ID, casts it to the type of the matching
 * field, and assigns it into the activity. Seven views also get debounced click listeners that all
 * call the activity's onViewClicked. unbind() reverses this once: it nulls every activity field
 * and detaches those listeners. Every handler, and unbind itself, first checks Robust's
 * PatchProxy, so a loaded patch can replace its body at runtime.
 */
package com.valsario.jianyitong.ui.approval.minewaitapprovalactivity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.approval.html.HtmlTextView;
import com.valsario.jianyitong.view.NoScrollListView;

/**
 * Holds the one activity whose fields it filled, plus the seven clickable views, so that unbind
 * can undo both.
 */
public class MineWaitApprovalDetailActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy.isSupport in unbind. While it stays null, isSupport reports
     * no patch and the normal code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between construction and unbind. unbind sets it to null, and that null is how
     * a second unbind call is detected.
     */
    private MineWaitApprovalDetailActivity target;
    /**
     * The raw View objects for the clickable widgets. They are kept apart from the activity's
     * fields because unbind nulls those fields before it detaches these listeners.
     */
    private View viewTelPhoneImg;
    private View viewAgainBtn;
    private View viewEditBtn;
    private View viewAggreeRadiobutton;
    private View viewRejectRadiobutton;
    private View viewAdduserTv;
    private View viewFileLayout;

    /**
     * Uses the window's decor view as the search root. The content layout must already be set,
     * because any ID it cannot find makes the lookups below throw.
     */
    @UiThread
    public MineWaitApprovalDetailActivity_ViewBinding(MineWaitApprovalDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineWaitApprovalDetailActivity_ViewBinding(final MineWaitApprovalDetailActivity target, View source) {
        this.target = target;

        View view;
        target.usernameTv = Utils.findRequiredViewAsType(source, R.id.usernameTv, "field 'usernameTv'", TextView.class);
        // Clickable views follow one pattern: find the view, cast it into the activity field, keep
        // the uncast view for unbind, then attach the listener.
        view = Utils.findRequiredView(source, R.id.telPhoneImg, "field 'telPhoneImg' and method 'onViewClicked'");
        target.telPhoneImg = Utils.castView(view, R.id.telPhoneImg, "field 'telPhoneImg'", ImageView.class);
        viewTelPhoneImg = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances. After one click, further clicks on any of these seven views are dropped until
        // the main thread has processed a re-enable post.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If a patch is installed for this handler, PatchProxy runs it and the early
                // return skips onViewClicked. Each handler passes its own distinct constant, so
                // each one can be patched separately.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3758,new Class[]{View.class},void.class)) { PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3758,new Class[]{View.class},void.class);return;}
                // All seven listeners forward the clicked view to the same onViewClicked, so the
                // activity must tell the buttons apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        // Bound as AppCompatTextView, not TextView. The layout's view must be that class or a
        // subclass of it, or the cast check throws.
        target.tvStutas = Utils.findRequiredViewAsType(source, R.id.tv_stutas, "field 'tvStutas'", AppCompatTextView.class);
        target.catalogTv = Utils.findRequiredViewAsType(source, R.id.catalogTv, "field 'catalogTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.againBtn, "field 'againBtn' and method 'onViewClicked'");
        target.againBtn = Utils.castView(view, R.id.againBtn, "field 'againBtn'", Button.class);
        viewAgainBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3759,new Class[]{View.class},void.class)) { PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3759,new Class[]{View.class},void.class);return;}
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.editBtn, "field 'editBtn' and method 'onViewClicked'");
        target.editBtn = Utils.castView(view, R.id.editBtn, "field 'editBtn'", Button.class);
        viewEditBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3760,new Class[]{View.class},void.class)) { PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3760,new Class[]{View.class},void.class);return;}
                target.onViewClicked(v);
            }
        });
        target.fileTv = Utils.findRequiredViewAsType(source, R.id.fileTv, "field 'fileTv'", TextView.class);
        target.attachmentTv = Utils.findRequiredViewAsType(source, R.id.attachmentTv, "field 'attachmentTv'", TextView.class);
        target.ramakeTv = Utils.findRequiredViewAsType(source, R.id.ramakeTv, "field 'ramakeTv'", TextView.class);
        // The agree and reject radio buttons also run through onViewClicked. This is on top of the
        // RadioGroup's own checked-state handling, which the layout wiring leaves unchanged.
        view = Utils.findRequiredView(source, R.id.aggreeRadiobutton, "field 'aggreeRadiobutton' and method 'onViewClicked'");
        target.aggreeRadiobutton = Utils.castView(view, R.id.aggreeRadiobutton, "field 'aggreeRadiobutton'", RadioButton.class);
        viewAggreeRadiobutton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3761,new Class[]{View.class},void.class)) { PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3761,new Class[]{View.class},void.class);return;}
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rejectRadiobutton, "field 'rejectRadiobutton' and method 'onViewClicked'");
        target.rejectRadiobutton = Utils.castView(view, R.id.rejectRadiobutton, "field 'rejectRadiobutton'", RadioButton.class);
        viewRejectRadiobutton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3762,new Class[]{View.class},void.class)) { PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3762,new Class[]{View.class},void.class);return;}
                target.onViewClicked(v);
            }
        });
        target.radiogroupPersonalCondition = Utils.findRequiredViewAsType(source, R.id.radiogroup_personal_condition, "field 'radiogroupPersonalCondition'", RadioGroup.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
        // NoScrollListView comes from the app's own view package. The layout must use that exact
        // class for the cast to succeed.
        target.addUserListview = Utils.findRequiredViewAsType(source, R.id.addUserListview, "field 'addUserListview'", NoScrollListView.class);
        view = Utils.findRequiredView(source, R.id.adduserTv, "field 'adduserTv' and method 'onViewClicked'");
        target.adduserTv = Utils.castView(view, R.id.adduserTv, "field 'adduserTv'", TextView.class);
        viewAdduserTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3763,new Class[]{View.class},void.class)) { PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3763,new Class[]{View.class},void.class);return;}
                target.onViewClicked(v);
            }
        });
        target.normalRel = Utils.findRequiredViewAsType(source, R.id.normalRel, "field 'normalRel'", LinearLayout.class);
        target.resuseTv = Utils.findRequiredViewAsType(source, R.id.resuseTv, "field 'resuseTv'", TextView.class);
        target.reasonEt = Utils.findRequiredViewAsType(source, R.id.reasonEt, "field 'reasonEt'", EditText.class);
        target.rejRel = Utils.findRequiredViewAsType(source, R.id.rejRel, "field 'rejRel'", RelativeLayout.class);
        target.flowTv = Utils.findRequiredViewAsType(source, R.id.flowTv, "field 'flowTv'", TextView.class);
        target.reUploadFile = Utils.findRequiredViewAsType(source, R.id.reUploadFile, "field 'reUploadFile'", LinearLayout.class);
        // The field name and the resource ID differ here: approvalLin is filled from approveOper.
        // A rename on either side has to keep this pairing.
        target.approvalLin = Utils.findRequiredViewAsType(source, R.id.approveOper, "field 'approvalLin'", LinearLayout.class);
        target.fileImg = Utils.findRequiredViewAsType(source, R.id.fileImg, "field 'fileImg'", ImageView.class);
        target.fileInfoTv = Utils.findRequiredViewAsType(source, R.id.fileInfoTv, "field 'fileInfoTv'", HtmlTextView.class);
        target.remarksTv = Utils.findRequiredViewAsType(source, R.id.remarksTv, "field 'remarksTv'", EditText.class);
        target.fileInfoRel = Utils.findRequiredViewAsType(source, R.id.fileInfoRel, "field 'fileInfoRel'", RelativeLayout.class);
        // rvDataList is filled from the ID otherRecycylerView, spelled exactly as in the layout
        // resource.
        target.rvDataList = Utils.findRequiredViewAsType(source, R.id.otherRecycylerView, "field 'rvDataList'", RecyclerView.class);
        target.attachmentRel = Utils.findRequiredViewAsType(source, R.id.attachmentRel, "field 'attachmentRel'", RelativeLayout.class);
        target.flowListviews = Utils.findRequiredViewAsType(source, R.id.flowListviews, "field 'flowListviews'", NoScrollListView.class);
        target.mCheckPerson = Utils.findRequiredViewAsType(source, R.id.checkPerson, "field 'mCheckPerson'", CheckBox.class);
        target.mCheckEnter = Utils.findRequiredViewAsType(source, R.id.checkEnter, "field 'mCheckEnter'", CheckBox.class);
        // Stored with no cast, so any View subclass in the layout satisfies this field.
        target.mSignLayout = Utils.findRequiredView(source, R.id.signLayout, "field 'mSignLayout'");
        // Like signLayout, fileLayout is kept as a plain View, yet it also gets a click listener
        // and is tracked for unbind.
        view = Utils.findRequiredView(source, R.id.fileLayout, "field 'mFileLayout' and method 'onViewClicked'");
        target.mFileLayout = view;
        viewFileLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3764,new Class[]{View.class},void.class)) { PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3764,new Class[]{View.class},void.class);return;}
                target.onViewClicked(v);
            }
        });
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        // These container views are also bound uncast. Only their presence is required, not their
        // class.
        target.mSplitView = Utils.findRequiredView(source, R.id.appSplit, "field 'mSplitView'");
        target.mProcessView = Utils.findRequiredView(source, R.id.approveProcess, "field 'mProcessView'");
        target.mRemarkView = Utils.findRequiredView(source, R.id.remarkLayout, "field 'mRemarkView'");
        target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.editRemark, "field 'mEditRemark'", EditText.class);
        target.mApprovalRemarkLayout = Utils.findRequiredView(source, R.id.approvalRemarkLayout, "field 'mApprovalRemarkLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3757,null,void.class)) { PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3757,null,void.class);return;}
        // Copied to a local because the field is cleared on the next lines, while the copy is
        // still needed to null the activity's fields.
        MineWaitApprovalDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else marks this binding as spent. Any later unbind call
        // hits the exception above.
        this.target = null;

        // After this block every bound field in the activity is null. Activity code that runs
        // after unbind and touches these views will get a NullPointerException.
        target.usernameTv = null;
        target.telPhoneImg = null;
        target.titleTv = null;
        target.timeTv = null;
        target.statusTv = null;
        target.contentTv = null;
        target.tvStutas = null;
        target.catalogTv = null;
        target.againBtn = null;
        target.editBtn = null;
        target.fileTv = null;
        target.attachmentTv = null;
        target.ramakeTv = null;
        target.aggreeRadiobutton = null;
        target.rejectRadiobutton = null;
        target.radiogroupPersonalCondition = null;
        target.hintTv = null;
        target.addUserListview = null;
        target.adduserTv = null;
        target.normalRel = null;
        target.resuseTv = null;
        target.reasonEt = null;
        target.rejRel = null;
        target.flowTv = null;
        target.reUploadFile = null;
        target.approvalLin = null;
        target.fileImg = null;
        target.fileInfoTv = null;
        target.remarksTv = null;
        target.fileInfoRel = null;
        target.rvDataList = null;
        target.attachmentRel = null;
        target.flowListviews = null;
        target.mCheckPerson = null;
        target.mCheckEnter = null;
        target.mSignLayout = null;
        target.mFileLayout = null;
        target.loadErrorView = null;
        target.mSplitView = null;
        target.mProcessView = null;
        target.mRemarkView = null;
        target.mEditRemark = null;
        target.mApprovalRemarkLayout = null;

        // Listeners are removed from the kept views, not through the activity fields, since those
        // were just nulled. Detaching stops the anonymous listeners, which capture target, from
        // keeping the activity reachable through its views.
        viewTelPhoneImg.setOnClickListener(null);
        viewTelPhoneImg = null;
        viewAgainBtn.setOnClickListener(null);
        viewAgainBtn = null;
        viewEditBtn.setOnClickListener(null);
        viewEditBtn = null;
        viewAggreeRadiobutton.setOnClickListener(null);
        viewAggreeRadiobutton = null;
        viewRejectRadiobutton.setOnClickListener(null);
        viewRejectRadiobutton = null;
        viewAdduserTv.setOnClickListener(null);
        viewAdduserTv = null;
        // Last of the seven. Each stored view is dropped right after its listener is cleared,
        // leaving this binding with no view references.
        viewFileLayout.setOnClickListener(null);
        viewFileLayout = null;
    }
}
