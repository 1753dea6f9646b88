/*
 * Connects BusinessTravelApplyActivity to the views of its application form. The constructor fills
 * twenty activity fields by id: the title, time, city, duration, address, amount, cause and remark
 * inputs, the image and person lists, and the root layout. Seven of these views also get a
 * debouncing listener: the start and end time rows, the city row, the add-image and add-person
 * buttons, the approver row and the commit button. Each listener forwards the click to the
 * activity's single onViewClicked, which must tell them apart by view id. The seven are kept in
 * private fields so unbind can detach their listeners after clearing all twenty activity fields.
 */
package com.valsario.jianyitong.ui.businessTravel.apply;

import android.view.View;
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
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;
import com.valsario.jianyitong.view.TitleView;

public class BusinessTravelApplyActivity_ViewBinding implements Unbinder {
    /**
     * Null unless a patch is installed. Only unbind's PatchProxy check reads it, since each
     * listener class below declares its own static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BusinessTravelApplyActivity target;

    /**
     * There is one field per listener set below. Unbind dereferences all seven without checks,
     * which holds because a missing view makes the constructor throw before the binding is
     * returned.
     */
    private View startTimeView;
    private View endTimeView;
    private View cityView;
    private View addImgView;
    private View addPersonView;
    private View approvePersonView;
    private View commitApproveView;

    @UiThread
    public BusinessTravelApplyActivity_ViewBinding(BusinessTravelApplyActivity target) {
        // Searches the window's decor view, so the whole content of the activity is the source.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessTravelApplyActivity_ViewBinding(BusinessTravelApplyActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // or the view's class differs. A constructor that returns has therefore filled every
        // field.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        // A clickable row is fetched once as a plain View, cast for the field and kept in
        // startTimeView, so the field and the listener sit on the same object.
        view = Utils.findRequiredView(source, R.id.lly_start_time, "field 'llyStartTime' and method 'onViewClicked'");
        target.llyStartTime = Utils.castView(view, R.id.lly_start_time, "field 'llyStartTime'", LinearLayout.class);
        startTimeView = view;
        // Passes the row itself to onViewClicked, so the id seen there is lly_start_time, not
        // tv_start_time, even when the tap lands on the inner text.
        view.setOnClickListener(new DebouncingOnClickListener() {
            static public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When a patch is installed it takes the click, and the activity is not called.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4226, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4226, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // End time follows the start-time pattern: the text view is only bound, and its row takes
        // the clicks.
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_end_time, "field 'llyEndTime' and method 'onViewClicked'");
        target.llyEndTime = Utils.castView(view, R.id.lly_end_time, "field 'llyEndTime'", LinearLayout.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4227, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4227, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Duration and planned amount are EditTextDecimalAddUnit inputs that are only bound, not
        // clicked; binding fails if the layout declares another class for them.
        target.editDuration = Utils.findRequiredViewAsType(source, R.id.edit_duration, "field 'editDuration'", EditTextDecimalAddUnit.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_city, "field 'llyCity' and method 'onViewClicked'");
        target.llyCity = Utils.castView(view, R.id.lly_city, "field 'llyCity'", LinearLayout.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4228, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4228, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Address, cause and, further down, remark are ContainsEmojiEditText inputs with no
        // listener here.
        target.editDetailAddress = Utils.findRequiredViewAsType(source, R.id.edit_detail_address, "field 'editDetailAddress'", ContainsEmojiEditText.class);
        target.editPlanMoney = Utils.findRequiredViewAsType(source, R.id.edit_plan_money, "field 'editPlanMoney'", EditTextDecimalAddUnit.class);
        target.editCause = Utils.findRequiredViewAsType(source, R.id.edit_cause, "field 'editCause'", ContainsEmojiEditText.class);
        // btnAddImg is declared as a TextView, so castView passes only if the layout element is a
        // TextView or a subclass.
        view = Utils.findRequiredView(source, R.id.btn_add_img, "field 'btnAddImg' and method 'onViewClicked'");
        target.btnAddImg = Utils.castView(view, R.id.btn_add_img, "field 'btnAddImg'", TextView.class);
        addImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4229, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4229, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // The image and person lists are only bound here; this class sets no adapter on them.
        target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.imgRecyclerView, "field 'imgRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_person, "field 'btnAddPerson' and method 'onViewClicked'");
        target.btnAddPerson = Utils.castView(view, R.id.btn_add_person, "field 'btnAddPerson'", TextView.class);
        addPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4230, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4230, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.personRecyclerView = Utils.findRequiredViewAsType(source, R.id.personRecyclerView, "field 'personRecyclerView'", RecyclerView.class);
        // The approver name text is only bound, while its surrounding row llyApprovePerson
        // receives the clicks.
        target.tvApprovePerson = Utils.findRequiredViewAsType(source, R.id.tvApprovePerson, "field 'tvApprovePerson'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llyApprovePerson, "field 'llyApprovePerson' and method 'onViewClicked'");
        target.llyApprovePerson = Utils.castView(view, R.id.llyApprovePerson, "field 'llyApprovePerson'", LinearLayout.class);
        approvePersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4231, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4231, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // The commit button is the last clickable view; after it come two plain fields, the root
        // layout and the remark input.
        view = Utils.findRequiredView(source, R.id.btn_commit_approve, "field 'btnCommitApprove' and method 'onViewClicked'");
        target.btnCommitApprove = Utils.castView(view, R.id.btn_commit_approve, "field 'btnCommitApprove'", TextView.class);
        commitApproveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4232, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4232, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.llyRoot = Utils.findRequiredViewAsType(source, R.id.llyRoot, "field 'llyRoot'", LinearLayout.class);
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", ContainsEmojiEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The patch check comes before any clearing, so a patched unbind decides for itself what
        // to release.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4225, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4225, null, Void.TYPE);
            return;
        }
        BusinessTravelApplyActivity target = this.target;
        // Guards against a second call; the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped from the binding before the fields are cleared, so the binding no longer keeps
        // the activity alive.
        this.target = null;

        // Clearing all twenty fields lets the view tree be released with the activity; after this,
        // any activity code that reads these fields gets null.
        target.mTitleView = null;
        target.tvStartTime = null;
        target.llyStartTime = null;
        target.tvEndTime = null;
        target.llyEndTime = null;
        target.editDuration = null;
        target.tvCity = null;
        target.llyCity = null;
        target.editDetailAddress = null;
        target.editPlanMoney = null;
        target.editCause = null;
        target.btnAddImg = null;
        target.imgRecyclerView = null;
        target.btnAddPerson = null;
        target.personRecyclerView = null;
        target.tvApprovePerson = null;
        target.llyApprovePerson = null;
        target.btnCommitApprove = null;
        target.llyRoot = null;
        target.editRemark = null;

        // Removing each listener cuts the reference it holds to target through the anonymous
        // class. Only the seven stored views need this, because only they had listeners.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        addImgView.setOnClickListener(null);
        addImgView = null;
        addPersonView.setOnClickListener(null);
        addPersonView = null;
        approvePersonView.setOnClickListener(null);
        approvePersonView = null;
        commitApproveView.setOnClickListener(null);
        commitApproveView = null;
    }
}
