/*
 * Connects the approval-submission screen's layout to a CommitApprovalActivity. The constructor
 * resolves every required view under a root, assigns it to the activity's field with a type check,
 * and gives four views debounced listeners that forward to the activity's shared onViewClicked.
 * unbind() must be called at most once; it nulls every assigned field, removes the listeners and
 * drops its own references. The listeners and unbind() each defer to a Robust hot patch when one
 * is registered in their changeQuickRedirect.
 */
package com.valsario.jianyitong.ui.approval.commitapproval;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CommitApprovalActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommitApprovalActivity target;
    /**
     * Kept only so unbind() can clear listeners; fileLayoutView is the sole reference to that
     * view, since the activity has no field for it.
     */
    private View telPhoneImgView;
    private View tvFileView;
    private View adduserTvView;
    private View fileLayoutView;

    @UiThread
    public CommitApprovalActivity_ViewBinding(CommitApprovalActivity target) {
        // The root is the window's decor view, so setContentView must have run first; otherwise
        // the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitApprovalActivity_ViewBinding(final CommitApprovalActivity target, View source) {
        this.target = target;

        View view;
        target.usernameTv = Utils.findRequiredViewAsType(source, R.id.usernameTv, "field 'usernameTv'", TextView.class);
        // The view is fetched once, then cast for the field and reused for the listener, so both
        // refer to the same instance.
        view = Utils.findRequiredView(source, R.id.telPhoneImg, "field 'telPhoneImg' and method 'onViewClicked'");
        target.telPhoneImg = Utils.castView(view, R.id.telPhoneImg, "field 'telPhoneImg'", ImageView.class);
        telPhoneImgView = view;
        // Debouncing ignores a repeat tap that comes before the previous click is processed,
        // preventing duplicate onViewClicked calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If a patch is present, its body runs in place of the forwarding call below and
                // the method returns early.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3626, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3626, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        // The layout ID tv_file and the field tvFile differ; the cast requires an
        // AppCompatTextView, and a plain TextView here would throw.
        view = Utils.findRequiredView(source, R.id.tv_file, "field 'tvFile' and method 'onViewClicked'");
        target.tvFile = Utils.castView(view, R.id.tv_file, "field 'tvFile'", AppCompatTextView.class);
        tvFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3627, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3627, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.catalogTv = Utils.findRequiredViewAsType(source, R.id.catalogTv, "field 'catalogTv'", TextView.class);
        target.fileTv = Utils.findRequiredViewAsType(source, R.id.fileTv, "field 'fileTv'", TextView.class);
        target.ramakeTv = Utils.findRequiredViewAsType(source, R.id.ramakeTv, "field 'ramakeTv'", TextView.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
        // The type check requires the custom NoScrollListView, not any ListView, so a layout swap
        // to another list type fails at bind time.
        target.addUserListview = Utils.findRequiredViewAsType(source, R.id.addUserListview, "field 'addUserListview'", NoScrollListView.class);
        view = Utils.findRequiredView(source, R.id.adduserTv, "field 'adduserTv' and method 'onViewClicked'");
        target.adduserTv = Utils.castView(view, R.id.adduserTv, "field 'adduserTv'", TextView.class);
        adduserTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3628, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3628, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.normalRel = Utils.findRequiredViewAsType(source, R.id.normalRel, "field 'normalRel'", LinearLayout.class);
        target.leftTv = Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'leftTv'", TextView.class);
        target.typeFileImg = Utils.findRequiredViewAsType(source, R.id.typeFileImg, "field 'typeFileImg'", ImageView.class);
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", HtmlTextView.class);
        target.fileInfoRel = Utils.findRequiredViewAsType(source, R.id.fileInfoRel, "field 'fileInfoRel'", RelativeLayout.class);
        // The field rvDataList is filled from the view with ID otherRecycylerView; renaming either
        // side means changing this line.
        target.rvDataList = Utils.findRequiredViewAsType(source, R.id.otherRecycylerView, "field 'rvDataList'", RecyclerView.class);
        target.attachmentRel = Utils.findRequiredViewAsType(source, R.id.attachmentRel, "field 'attachmentRel'", RelativeLayout.class);
        target.attachmentTv = Utils.findRequiredViewAsType(source, R.id.attachmentTv, "field 'attachmentTv'", TextView.class);
        target.remakeEd = Utils.findRequiredViewAsType(source, R.id.remakeEd, "field 'remakeEd'", EditText.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", HtmlTextView.class);
        target.mCheckPerson = Utils.findRequiredViewAsType(source, R.id.checkPerson, "field 'mCheckPerson'", CheckBox.class);
        target.mCheckEnter = Utils.findRequiredViewAsType(source, R.id.checkEnter, "field 'mCheckEnter'", CheckBox.class);
        // Assigned as a plain View with no cast, so any view type with this ID is accepted.
        target.signLayout = Utils.findRequiredView(source, R.id.signLayout, "field 'signLayout'");
        // Only a listener is bound here; the activity never receives this view as a field.
        view = Utils.findRequiredView(source, R.id.fileLayout, "method 'onViewClicked'");
        fileLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3629, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3629, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A registered patch replaces the whole teardown, including the already-cleared check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3625, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3625, null, Void.TYPE);
            return;
        }
        CommitApprovalActivity target = this.target;
        // The first successful call nulls this.target, so calling unbind() twice throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing this.target before the fields ensures a failure partway through still marks
            // the binding as used.
            this.target = null;
            target.usernameTv = null;
            target.telPhoneImg = null;
            target.timeTv = null;
            target.statusTv = null;
            target.typeTv = null;
            target.contentTv = null;
            target.tvFile = null;
            target.catalogTv = null;
            target.fileTv = null;
            target.ramakeTv = null;
            target.hintTv = null;
            target.addUserListview = null;
            target.adduserTv = null;
            target.normalRel = null;
            target.leftTv = null;
            target.typeFileImg = null;
            target.infoTv = null;
            target.fileInfoRel = null;
            target.rvDataList = null;
            target.attachmentRel = null;
            target.attachmentTv = null;
            target.remakeEd = null;
            target.reloadLayout = null;
            target.loadErrorView = null;
            target.other = null;
            target.mCheckPerson = null;
            target.mCheckEnter = null;
            target.signLayout = null;
            // Each anonymous listener holds the activity through the captured final target, so
            // removing them breaks the view-to-activity reference; these views must still be
            // non-null, which holds because the constructor assigned all four before returning.
            this.telPhoneImgView.setOnClickListener(null);
            this.telPhoneImgView = null;
            this.tvFileView.setOnClickListener(null);
            this.tvFileView = null;
            this.adduserTvView.setOnClickListener(null);
            this.adduserTvView = null;
            this.fileLayoutView.setOnClickListener(null);
            this.fileLayoutView = null;
        }
    }
}
