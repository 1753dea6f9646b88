/*
 * Wires an AuthenticationWorkInfoCommitActivity to its layout. The constructor looks up each
 * required view by id under a source view and assigns it to the activity's fields. It also
 * attaches debounced click listeners to eight views, and every one of them forwards to
 * activity.onViewClicked. Those eight views are kept in this object so that unbind can detach
 * their listeners. Binding must happen after the activity's layout is set, because every lookup is
 * required. unbind may run only once, and it clears both the activity's fields and the stored
 * views.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication;

import android.view.View;
import android.widget.RelativeLayout;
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
import com.valsario.jianyitong.view.SelectFileGridView;
import com.valsario.jianyitong.view.TitleView;

/**
 * Holds the bound activity until unbind runs. A null target marks the binding as already released.
 */
public class AuthenticationWorkInfoCommitActivity_ViewBinding implements Unbinder {

    /**
     * Read by PatchProxy.isSupport in every guarded method here. When it reports a redirect, the
     * call goes to PatchProxy.accessDispatchVoid and the shown body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private AuthenticationWorkInfoCommitActivity target;

    /**
     * Click targets that are not activity fields are kept only so that unbind can remove their
     * listeners. The two-argument constructor sets each one, and only unbind nulls it.
     */
    private View commitView;

    private View genderView;

    private View dateView;

    private View unitView;

    private View groupView;

    private View cardDateView;

    private View attendanceAreaView;

    private View attendanceRuleView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or every required lookup fails.
     */
    @UiThread
    public AuthenticationWorkInfoCommitActivity_ViewBinding(AuthenticationWorkInfoCommitActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call finds the id under source and checks its class. It throws
     * with the quoted description if the view is missing or of the wrong type. Because fields are
     * assigned in order, a failure part way through leaves the earlier fields already set on the
     * activity.
     */
    @UiThread
    public AuthenticationWorkInfoCommitActivity_ViewBinding(final AuthenticationWorkInfoCommitActivity activity, View source) {
        target = activity;

        activity.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        activity.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", ContainsEmojiEditText.class);
        activity.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        activity.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        activity.editIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_idNumber, "field 'editIdNumber'", ContainsEmojiEditText.class);
        activity.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", ContainsEmojiEditText.class);
        activity.editIssueAuthority = Utils.findRequiredViewAsType(source, R.id.edit_issueAuthority, "field 'editIssueAuthority'", ContainsEmojiEditText.class);
        activity.mSelectFileGridView = Utils.findRequiredViewAsType(source, R.id.mSelectFileGridView, "field 'mSelectFileGridView'", SelectFileGridView.class);
        activity.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
        activity.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        activity.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        activity.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", ContainsEmojiEditText.class);
        // tv_commit is both a field and a click target, so it is found once as a plain View. It is
        // then cast for the activity field and also kept in commitView for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        activity.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // DebouncingOnClickListener routes clicks to doClick and suppresses rapid repeats, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void doClick(View clicked) {
                        // If PatchProxy reports a redirect for this click, it dispatches there and
                        // returns. Otherwise the click falls through to the activity.
                        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 18812, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 18812, new Class[]{View.class}, void.class);
                            return;
                        }
                        // All eight listeners call the same activity method with the clicked view.
                        // onViewClicked must therefore tell the targets apart by id, for example
                        // R.id.lly_gender versus R.id.tv_commit.
                        activity.onViewClicked(clicked);
                    }
                });
        activity.rlyCommit = Utils.findRequiredViewAsType(source, R.id.rly_commit, "field 'rlyCommit'", RelativeLayout.class);
        activity.tvCardDate = Utils.findRequiredViewAsType(source, R.id.tv_card_date, "field 'tvCardDate'", TextView.class);
        activity.editEthnic = Utils.findRequiredViewAsType(source, R.id.edit_ethnic, "field 'editEthnic'", ContainsEmojiEditText.class);
        activity.mHeadImgGridView = Utils.findRequiredViewAsType(source, R.id.mHeadImgGridView, "field 'mHeadImgGridView'", SelectFileGridView.class);
        activity.tvAttendanceArea = Utils.findRequiredViewAsType(source, R.id.tv_attendance_area, "field 'tvAttendanceArea'", TextView.class);
        activity.mAreaRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAreaRecyclerView, "field 'mAreaRecyclerView'", RecyclerView.class);
        activity.tvAttendanceRule = Utils.findRequiredViewAsType(source, R.id.tv_attendance_rule, "field 'tvAttendanceRule'", TextView.class);
        activity.tvAttendanceRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_attendance_rule_content, "field 'tvAttendanceRuleContent'", TextView.class);
        // These layout rows are bound only for clicks and are not activity fields, so the only
        // reference to each lives in this binding.
        genderView = Utils.findRequiredView(source, R.id.lly_gender, "method 'onViewClicked'");
        genderView.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void doClick(View clicked) {
                        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 18813, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 18813, new Class[]{View.class}, void.class);
                            return;
                        }
                        activity.onViewClicked(clicked);
                    }
                });
        dateView = Utils.findRequiredView(source, R.id.lly_date, "method 'onViewClicked'");
        dateView.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void doClick(View clicked) {
                        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 18814, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 18814, new Class[]{View.class}, void.class);
                            return;
                        }
                        activity.onViewClicked(clicked);
                    }
                });
        unitView = Utils.findRequiredView(source, R.id.lly_unit, "method 'onViewClicked'");
        unitView.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void doClick(View clicked) {
                        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 18815, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 18815, new Class[]{View.class}, void.class);
                            return;
                        }
                        activity.onViewClicked(clicked);
                    }
                });
        groupView = Utils.findRequiredView(source, R.id.lly_group, "method 'onViewClicked'");
        groupView.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void doClick(View clicked) {
                        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 18816, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 18816, new Class[]{View.class}, void.class);
                            return;
                        }
                        activity.onViewClicked(clicked);
                    }
                });
        cardDateView = Utils.findRequiredView(source, R.id.lly_card_date, "method 'onViewClicked'");
        cardDateView.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void doClick(View clicked) {
                        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 18817, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 18817, new Class[]{View.class}, void.class);
                            return;
                        }
                        activity.onViewClicked(clicked);
                    }
                });
        attendanceAreaView = Utils.findRequiredView(source, R.id.lly_attendance_area, "method 'onViewClicked'");
        attendanceAreaView.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void doClick(View clicked) {
                        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 18818, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 18818, new Class[]{View.class}, void.class);
                            return;
                        }
                        activity.onViewClicked(clicked);
                    }
                });
        attendanceRuleView = Utils.findRequiredView(source, R.id.lly_attendance_rule, "method 'onViewClicked'");
        attendanceRuleView.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void doClick(View clicked) {
                        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 18819, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 18819, new Class[]{View.class}, void.class);
                            return;
                        }
                        activity.onViewClicked(clicked);
                    }
                });
    }

    /**
     * Releases the binding. The target is read into a local and the field is nulled before
     * anything else, so a second call finds target null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        // This is the same redirect guard as in the click listeners. A redirected call skips the
        // whole release below and leaves target set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18811, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18811, null, void.class);
            return;
        }
        AuthenticationWorkInfoCommitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references into the view tree, so those views
        // can be reclaimed once nothing else holds them.
        target.mTitleView = null;
        target.editName = null;
        target.tvGender = null;
        target.tvDate = null;
        target.editIdNumber = null;
        target.editAddress = null;
        target.editIssueAuthority = null;
        target.mSelectFileGridView = null;
        target.tvProjectName = null;
        target.tvUnit = null;
        target.tvGroup = null;
        target.editPhone = null;
        target.tvCommit = null;
        target.rlyCommit = null;
        target.tvCardDate = null;
        target.editEthnic = null;
        target.mHeadImgGridView = null;
        target.tvAttendanceArea = null;
        target.mAreaRecyclerView = null;
        target.tvAttendanceRule = null;
        target.tvAttendanceRuleContent = null;

        // Each listener is removed before its view reference is dropped. Every anonymous listener
        // captures the activity, so a listener left on a view would keep the activity reachable
        // from that view.
        commitView.setOnClickListener(null);
        commitView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        unitView.setOnClickListener(null);
        unitView = null;
        groupView.setOnClickListener(null);
        groupView = null;
        cardDateView.setOnClickListener(null);
        cardDateView = null;
        attendanceAreaView.setOnClickListener(null);
        attendanceAreaView = null;
        attendanceRuleView.setOnClickListener(null);
        attendanceRuleView = null;
    }
}
