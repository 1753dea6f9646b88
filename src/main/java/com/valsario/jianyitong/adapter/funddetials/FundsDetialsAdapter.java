/*
 * Lists the payment records shown in a DisbursementRecordActivity. For each
 * ProjectPaymentCustomListBean, convert casts the item and bindItem fills in the avatar, name,
 * creation date, requested amount, batch and a coloured status label, then makes a tap on the row
 * open that record's approval detail in the activity. setStatusText turns the record's status code
 * into label text and colour. getStatusKind is a separate classification that combines payment and
 * approval status and stores in the shared pending field whether the record awaits approval.
 */
package com.valsario.jianyitong.adapter.funddetials;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.FundingPersonDetailsResult.ProjectPaymentCustomListBean;
import com.valsario.jianyitong.ui.payment.DisbursementRecordActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.List;

public class FundsDetialsAdapter extends BaseQuickAdapter<ProjectPaymentCustomListBean, BaseViewHolder> {

    /**
     * When PatchProxy.isSupport matches a call against this field, PatchProxy handles the call and
     * the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long projectId;
    /**
     * Provides resources for the status colours and the context for image loading, and receives
     * row clicks.
     */
    private DisbursementRecordActivity activity;
    private String keyword;
    /**
     * Only getStatusKind writes this field, so it describes whichever record was classified last,
     * not any particular row.
     */
    private boolean pending;


    public FundsDetialsAdapter(DisbursementRecordActivity activity, List<ProjectPaymentCustomListBean> data,long projectId, String keyword) {
        super(R.layout.activity_disbursement_record_listitem, data);
        this.activity = activity;
        this.keyword = keyword;
        this.projectId = projectId;
    }
    @Override
    protected void convert(BaseViewHolder helper, ProjectPaymentCustomListBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 899, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 899, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        bindItem(helper, item);
    }

    // Classifies a record by payment status first, then by approval status; flags records awaiting approval
    public int getStatusKind(ProjectPaymentCustomListBean data){
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 897, new Class[]{ProjectPaymentCustomListBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 897, new Class[]{ProjectPaymentCustomListBean.class}, Integer.TYPE)).intValue();
        }
        // Reset on every call so that a record returning early never inherits true from an earlier
        // record.
        pending = false;
        // Payment status is checked before approval status. Payment 2 with approval 1 returns 1
        // from the payment branch and leaves pending false. Payment 0 with approval 1 returns 1
        // and sets pending.
        if (data.getPaymentStatus() == 3){
            return 3;
        }
        else if(data.getPaymentStatus() == 4){
            return 4;
        }
        else if (data.getPaymentStatus() == 2){
            return 1;
        }
        else  if(data.getApproveStatus()==1){
            pending = true;
            return 1;
        }
        else if(data.getApproveStatus()==3){
            return 2;
        }else if(data.getApproveStatus()==2){
            return 1;
        }
        // Reached when neither status matches a listed code, for example payment 1 with approval
        // 0.
        return 0;
    }
    /**
     * Writes the label and colour straight into textView and also returns the label. Codes 1 to 8
     * are covered; 4 and 6 share the waiting colour, and 2, 5, 7 and 8 share the success colour.
     */
    private String setStatusText(int i,TextView textView){
        String status="待审批";
        if (PatchProxy.isSupport(new Object[]{new Integer(i), textView}, this, changeQuickRedirect, false, 898, new Class[]{Integer.TYPE, TextView.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i), textView}, this, changeQuickRedirect, false, 898, new Class[]{Integer.TYPE, TextView.class}, String.class);
        }
        switch (i){
            case 1:
                status="待审批";
                textView.setText("待审批");
                textView.setTextColor(activity.getResources().getColor(R.color.yellow_7));
                break;
            case 2:
                status="审批通过";
                textView.setText("审批通过");
                textView.setTextColor(activity.getResources().getColor(R.color.approve_status_success));
                break;
            case 3:
                status="审批驳回";
                textView.setText("审批驳回");
                textView.setTextColor(activity.getResources().getColor(R.color.approve_status_warning));
                break;
            case 4:
                status="待签字";
                textView.setText("待签字");
                textView.setTextColor(activity.getResources().getColor(R.color.approve_status_waite));
                break;
            case 5:
                status="已签字";
                textView.setText("已签字");
                textView.setTextColor(activity.getResources().getColor(R.color.approve_status_success));
                break;
            case 6:
                status="待盖章";
                textView.setText("待盖章");
                textView.setTextColor(activity.getResources().getColor(R.color.approve_status_waite));
                break;
            case 7:
                status="已盖章";
                textView.setText("已盖章");
                textView.setTextColor(activity.getResources().getColor(R.color.approve_status_success));
                break;
            case 8:
                status="审批结束";
                textView.setText("审批结束");
                textView.setTextColor(activity.getResources().getColor(R.color.approve_status_success));
                break;
            // An unknown code shows and returns -状态错误- in the warning colour.
            default:
                status="-状态错误-";
                textView.setText(status);
                textView.setTextColor(activity.getResources().getColor(R.color.approve_status_warning));
        }
        return status;
    }

    protected void bindItem(BaseViewHolder helper, final ProjectPaymentCustomListBean data) {
        if (PatchProxy.isSupport(new Object[]{helper, data}, this, changeQuickRedirect, false, 896, new Class[]{BaseViewHolder.class, ProjectPaymentCustomListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, data}, this, changeQuickRedirect, false, 896, new Class[]{BaseViewHolder.class, ProjectPaymentCustomListBean.class}, Void.TYPE);
            return;
        }
        // The placeholder and the error image are both the default avatar, so a missing or failing
        // URL still shows an avatar.
        GlideImageLoader.loadWithPlaceholderAndError(activity, helper.getView(R.id.approveUserImgUrl), data.getAvatarUrl(),
                R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);

        helper.setText(R.id.tv_approveUserName, data.getUserName());
        // The creation time is shown to the day, in yyyy-MM-dd form.
        helper.setText(R.id.tv_createTime, CommonUtils.formatTimeWithPattern(data.getCreateTime(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_applyFundAmount, CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(data.getApplyFund())));
        // Appending "" turns the batch value into a String for setText.
        helper.setText(R.id.tv_batch, data.getBatch()+"");
        TextView statusText=helper.getView(R.id.tv_paymentStatus);
        // Passes the raw getStatus code, not getStatusKind. The returned label is discarded; only
        // the changes to statusText matter.
        setStatusText(data.getStatus(),statusText);

        // Each bind replaces the row's listener with one that captures this row's data, so a
        // recycled row always opens the record it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 900, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 900, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Reaches the private activity field through the static getActivity accessor and
                // opens the detail by this record's approveId.
                getActivity(FundsDetialsAdapter.this).startSponsorCashOut(data.getApproveId());
            }
    });
    }

    /**
     * Static accessor for the private activity field, used by the row click listener.
     */
    public static DisbursementRecordActivity getActivity(FundsDetialsAdapter fundsDetialsAdapter) {
        return fundsDetialsAdapter.activity;
    }
}
