/*
 * Displays one approval record in a list row. The constructor inflates the row layout, and
 * bindData casts the item and hands it to bindApprovalData. bindApprovalData fills the bound text
 * views, loads the avatar and maps the numeric approval status to a label and a color. The view
 * fields must already be filled by the companion view binding before any bind call. The context
 * used for colors comes from the base holder.
 */
package com.valsario.jianyitong.adapter.alreadapproval;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;
import com.valsario.jianyitong.model.AlreadApprovalListData;
import com.valsario.jianyitong.util.AppImageLoader;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.CircleImageView;

public class AlreadApprovalListHodler extends BaseViewHolder {

    /**
     * PatchProxy checks this redirect first. While it is null, isSupport is false and each method
     * below runs its own body instead of being dispatched to a Robust patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_stutas)
    AppCompatTextView tvStutas;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.usernameTv)
    TextView usernameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.remarkTv)
    TextView remarkTv;
    @BindView(R.id.phoneImg)
    CircleImageView phoneImg;

    public AlreadApprovalListHodler(ViewGroup parent) {
        super(parent, R.layout.alread_approval_layout);
    }

    @Override
    public void bindData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 837, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 837, new Class[]{Object.class}, Void.TYPE);
        } else {
            // data must be an AlreadApprovalListDatas or null; any other type throws
            // ClassCastException at this cast.
            this.bindApprovalData((AlreadApprovalListData.AlreadApprovalListDatas) data);
        }
    }

    public void bindApprovalData(AlreadApprovalListData.AlreadApprovalListDatas modelData) {
        if (PatchProxy.isSupport(new Object[]{modelData}, this, changeQuickRedirect, false, 836, new Class[]{AlreadApprovalListData.AlreadApprovalListDatas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{modelData}, this, changeQuickRedirect, false, 836, new Class[]{AlreadApprovalListData.AlreadApprovalListDatas.class}, Void.TYPE);
        } else {
            super.bindData(modelData);
            // A null item still reaches super.bindData but leaves every view showing whatever it
            // showed before.
            if (modelData != null) {
                this.titleTv.setText(modelData.getProjectName());
                this.usernameTv.setText(modelData.getOrganizeUserName());
                this.timeTv.setText(CommonUtils.formatDateIso(modelData.getCreateTime()));
                this.contentTv.setText(modelData.getApproveContent());
                // The approval comment is shown after the label 备注： (Remark:).
                this.remarkTv.setText("备注：" + modelData.getApproveComment());
                // With no avatar URL the image view shows R.drawable.sptx; otherwise the URL is passed
                // to the loader together with R.drawable.sptx as a resource.
                if (modelData.getUserAvatarImgUrl() != null) {
                    AppImageLoader.getInstance().loadImageWithRes(modelData.getUserAvatarImgUrl(), this.phoneImg, R.drawable.sptx);
                } else {
                    this.phoneImg.setImageResource(R.drawable.sptx);
                }

                // Statuses -1 (initiated), 1 (pending), 4 (awaiting signature) and 6 (awaiting
                // seal) use the waiting color. Statuses 2 (approved), 5 (signed) and 7 (sealed)
                // use the success color, and 3 (rejected) uses the warning color. For example,
                // status 3 shows 审批驳回 in approve_status_warning. Any other value, such as 0, sets
                // neither text nor color.
                if (modelData.getApproveStatus() == -1) {
                    this.tvStutas.setText("发起审批");
                    this.tvStutas.setTextColor(this.context.getResources().getColor(R.color.approve_status_waite));
                } else if (modelData.getApproveStatus() == 1) {
                    this.tvStutas.setText("待审批");
                    this.tvStutas.setTextColor(this.context.getResources().getColor(R.color.approve_status_waite));
                } else if (modelData.getApproveStatus() == 2) {
                    this.tvStutas.setText("审批通过");
                    this.tvStutas.setTextColor(this.context.getResources().getColor(R.color.approve_status_success));
                } else if (modelData.getApproveStatus() == 3) {
                    this.tvStutas.setText("审批驳回");
                    this.tvStutas.setTextColor(this.context.getResources().getColor(R.color.approve_status_warning));
                } else if (modelData.getApproveStatus() == 4) {
                    this.tvStutas.setText("待签字");
                    this.tvStutas.setTextColor(this.context.getResources().getColor(R.color.approve_status_waite));
                } else if (modelData.getApproveStatus() == 5) {
                    this.tvStutas.setText("已签字");
                    this.tvStutas.setTextColor(this.context.getResources().getColor(R.color.approve_status_success));
                } else if (modelData.getApproveStatus() == 6) {
                    this.tvStutas.setText("待盖章");
                    this.tvStutas.setTextColor(this.context.getResources().getColor(R.color.approve_status_waite));
                } else if (modelData.getApproveStatus() == 7) {
                    this.tvStutas.setText("已盖章");
                    this.tvStutas.setTextColor(this.context.getResources().getColor(R.color.approve_status_success));
                }
            }

        }
    }
}
