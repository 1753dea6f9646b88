/*
 * Looks up each of the activity's ten views by id, stores it in the matching field, and clears
 * them all again on unbind. The one-argument constructor searches the activity window's decor
 * view, so the content layout must already be set. Every lookup is required, so a missing or
 * retyped view stops binding at once.
 */
package com.valsario.jianyitong.ui.approval.apprivalfunds;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.XRadioGroup;

public class ApprovalFundsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity being filled; it becomes null on unbind, which is how a repeated unbind is
     * detected.
     */
    private ApprovalFundsActivity target;

    @UiThread
    public ApprovalFundsActivity_ViewBinding(ApprovalFundsActivity target) {
        // The decor view holds the whole window hierarchy, including views from setContentView;
        // before that call the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApprovalFundsActivity_ViewBinding(ApprovalFundsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent or the view has another type, so a layout change that drops or retypes a view
        // fails here rather than later.
        target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.img_btn_back, "field 'imgBtnBack'", ImageButton.class);
        target.btnSendIcon = Utils.findRequiredViewAsType(source, R.id.btn_send_icon, "field 'btnSendIcon'", TextView.class);
        target.xradioGroup = Utils.findRequiredViewAsType(source, R.id.xradio_group, "field 'xradioGroup'", XRadioGroup.class);
        target.containerFrame = Utils.findRequiredViewAsType(source, R.id.container_frame, "field 'containerFrame'", FrameLayout.class);
        target.waiteApproval = Utils.findRequiredViewAsType(source, R.id.waite_approval, "field 'waiteApproval'", RadioButton.class);
        target.comnplyApproval = Utils.findRequiredViewAsType(source, R.id.comnply_approval, "field 'comnplyApproval'", RadioButton.class);
        target.statusRadbtn = Utils.findRequiredViewAsType(source, R.id.status_radbtn, "field 'statusRadbtn'", RadioButton.class);
        target.checkedBtn = Utils.findRequiredViewAsType(source, R.id.checked_btn, "field 'checkedBtn'", Button.class);
        target.btnOptionTv = Utils.findRequiredViewAsType(source, R.id.btnOption_tv, "field 'btnOptionTv'", TextView.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is nulled, so a second unbind
        // throws instead of clearing twice.
        ApprovalFundsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgBtnBack = null;
        target.btnSendIcon = null;
        target.xradioGroup = null;
        target.containerFrame = null;
        target.waiteApproval = null;
        target.comnplyApproval = null;
        target.statusRadbtn = null;
        target.checkedBtn = null;
        target.btnOptionTv = null;
        target.filterLayout = null;
    }
}
