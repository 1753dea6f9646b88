/*
 * Lists a project's disbursement records, one row per ProjectPaymentCustomListBean. Each row shows
 * the approver's avatar and name, the date, the amount, the batch and a status label. Tapping a
 * row opens SponsorCashOutActivity with the row's ids, status fields and a type code. getType
 * derives that code from payment and approval status and, as a side effect, sets the shared
 * stayApprove flag. The click handler reads that flag right after calling getType.
 */
package com.valsario.jianyitong.adapter.payment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.FundingPersonDetailsResult;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.CircleImageView;

import java.util.List;

public class DisbursementRecordAdapter extends BaseQuickAdapter<FundingPersonDetailsResult.ProjectPaymentCustomListBean, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both as the context for image loading and to start the detail activity.
     */
    private Activity activity;
    private String title;
    private long projectId;
    /**
     * Shared across all rows. It reflects only the bean most recently passed to getType.
     */
    private boolean stayApprove;

    public DisbursementRecordAdapter(Activity activity, List<FundingPersonDetailsResult.ProjectPaymentCustomListBean> data, long projectId, String title) {
        super(R.layout.activity_disbursement_record_listitem, data);
        this.activity = activity;
        this.title = title;
        this.projectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, FundingPersonDetailsResult.ProjectPaymentCustomListBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1143, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1143, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            bindRecordItem(helper, item);
        }
    }

    protected void bindRecordItem(BaseViewHolder holder, final FundingPersonDetailsResult.ProjectPaymentCustomListBean bean) {
        if (PatchProxy.isSupport(new Object[]{holder, bean}, this, changeQuickRedirect, false, 1141, new Class[]{BaseViewHolder.class, FundingPersonDetailsResult.ProjectPaymentCustomListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, bean}, this, changeQuickRedirect, false, 1141, new Class[]{BaseViewHolder.class, FundingPersonDetailsResult.ProjectPaymentCustomListBean.class}, Void.TYPE);
            return;
        }
        // The default avatar serves both as the placeholder while loading and as the image shown
        // when loading fails.
        GlideImageLoader.loadWithPlaceholderAndError(activity,(CircleImageView) holder.getView(R.id.approveUserImgUrl),bean.getApproveUserImgUrl(),R.drawable.icon_default_avatar,R.drawable.icon_default_avatar);
        holder.setText(R.id.tv_approveUserName, bean.getApproveUserName());
        // Only the day part is shown, using the pattern yyyy-MM-dd.
        holder.setText(R.id.tv_createTime, CommonUtils.formatTimeWithPattern(bean.getCreateTime(), "yyyy-MM-dd"));
        // The amount is first turned into a two-decimal string, and that string is then passed to
        // formatMoneyAmount.
        holder.setText(R.id.tv_applyFundAmount, CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimalsStr(bean.getApplyFundAmount())));
        // The batch number is concatenated with an empty string to make text for setText.
        holder.setText(R.id.tv_batch, bean.getBatch()+"");
        // The label uses the same priority as getType: payment status is checked before approval
        // status.
        holder.setText(R.id.tv_paymentStatus,getStatusText(bean.getPaymentStatus(),bean.getApproveStatus()));

        // The listener captures this binding's bean. Rebinding a recycled view replaces the
        // listener, so a tap always acts on the row currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1144, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1144, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(activity, SponsorCashOutActivity.class);
                intent.putExtra("paymentId",bean.getPaymentId());
                intent.putExtra("approveUserId",bean.getApproveUserId());
                intent.putExtra("approveId",bean.getApproveId());
                // getType must be evaluated before the "isStayApprove" extra below, because it
                // resets and then sets stayApprove for this bean. Moving that extra above this
                // line would send the previous row's flag.
                intent.putExtra("type",DisbursementRecordAdapter.this.getType(bean));
                intent.putExtra("title",title);
                intent.putExtra("ImgUrl",bean.getApproveUserImgUrl());
                intent.putExtra("ApproveStatus",bean.getApproveStatus());
                intent.putExtra("PaymentStatus",bean.getPaymentStatus());
                intent.putExtra("UserName",bean.getApproveUserName());
                intent.putExtra("ApproveCreateTime",bean.getCreateTime());
                intent.putExtra("isStayApprove",stayApprove);
                intent.putExtra("projectId",projectId);
                // The activity starts from the adapter's own Activity, not from the row view's
                // context.
                activity.startActivity(intent);
            }
        });
    }

    public int getType(FundingPersonDetailsResult.ProjectPaymentCustomListBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 1142, new Class[]{FundingPersonDetailsResult.ProjectPaymentCustomListBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, 1142, new Class[]{FundingPersonDetailsResult.ProjectPaymentCustomListBean.class}, Integer.TYPE)).intValue();
        }
        // Payment status takes priority: 3 gives 3, 4 gives 4 and 2 gives 1. Otherwise approval
        // status decides: 1 gives 1 and sets stayApprove, 3 gives 2, and 2 gives 1. Anything else
        // stays 0. For example, payment 2 with approval 1 gives type 1 with stayApprove false,
        // because the payment check matches first.
        int type = 0;
        // Reset on every call so that a flag set for an earlier bean does not carry over.
        stayApprove = false;
        if (bean.getPaymentStatus() == 3) {
            type = 3;
        } else if(bean.getPaymentStatus() == 4){
            type = 4;
        }else if(bean.getPaymentStatus() == 2){
            type = 1;
        } else if (bean.getApproveStatus() == 1){
            stayApprove = true;
            type = 1;
        } else if(bean.getApproveStatus() == 3){
            type = 2;
        } else if(bean.getApproveStatus() == 2){
            type = 1;
        }
        return type;
    }

    /**
     * Payment 3 means awaiting receipt, 2 awaiting disbursement and 4 received. Otherwise approval
     * 1 means awaiting approval, 3 rejected and 2 approved. For example, payment 0 with approval 3
     * shows the rejected label, and statuses matched by neither give an empty string.
     */
    private String getStatusText(int paymentStatus, int approveStatus) {
        return paymentStatus == 3?"待收款":
               paymentStatus == 2?"待拨款":
               paymentStatus == 4?"已收款":
               approveStatus == 1?"待审批":
                approveStatus == 3?"已驳回":
                approveStatus == 2?"审批通过":
                        "";
    }
}
