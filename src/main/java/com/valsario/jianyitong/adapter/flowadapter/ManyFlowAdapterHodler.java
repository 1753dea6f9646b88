/*
 * Renders one approver row of an approval flow. bindData casts the incoming object to FlowInfo and
 * hands it to bindFlowInfo, which writes the approver number, name, status label and status
 * colour, plus an optional rejection reason. getStatusText and getStatusColor each switch on the
 * same integer status code, so a new code must be added to both. ManyFlowAdapterHodler_ViewBinding
 * assigns the four TextView fields.
 */
package com.valsario.jianyitong.adapter.flowadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;
import com.valsario.jianyitong.model.WaitApprovalDetail.FlowInfo;

public class ManyFlowAdapterHodler extends BaseViewHolder {
    /**
     * Checked at the top of most methods here. When PatchProxy.isSupport matches the call,
     * PatchProxy handles it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.nuMnameTv)
    TextView nuMnameTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.whyTv)
    TextView whyTv;
    public ManyFlowAdapterHodler(ViewGroup parent) {
        super(parent, R.layout.many_flow_item);
    }

    @Override
    public void bindData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 895, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 895, new Class[]{Object.class}, void.class);
            return;
        }
        // Anything other than a FlowInfo throws ClassCastException here. A null passes the cast
        // and is ignored in bindFlowInfo.
        bindFlowInfo((FlowInfo) data);
    }

    public void bindFlowInfo(FlowInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 893, new Class[]{FlowInfo.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 893, new Class[]{FlowInfo.class}, void.class);
            return;
        }
        super.bindData(data);
        if(data !=  null){
            // Rows are numbered from 1 by adapter position, so the third row reads 审批人3. This
            // label depends on position, not data, so it is rewritten on every bind.
            nuMnameTv.setText("审批人"+(getAdapterPosition()+1));
            nameTv.setText(data.getApproveUserName());
            statusTv.setText(getStatusText(data.getApproveStatus()));
            statusTv.setTextColor(getStatusColor(data.getApproveStatus()));
            // Both branches set visibility because a reused row may still show the previous item's
            // reason. A null or empty reason hides the view; any other reason is shown after the
            // 驳回原因 prefix.
            if(data.getApproveReason() == null || data.getApproveReason().equals("")){
                whyTv.setVisibility(View.GONE);
            }else{
                whyTv.setVisibility(View.VISIBLE);
                whyTv.setText("驳回原因："+data.getApproveReason());
            }
        }
    }
    /**
     * Codes -1 and 1 to 7 get labels. Any other code, such as 0 or 8, returns the empty string and
     * leaves the status text blank.
     */
    public String getStatusText(int approveStatus) {
        switch (approveStatus) {
            case -1:
                return "发起审批";
            case 1:
                return "待审批";
            case 2:
                return "审批通过";
            case 3:
                return "审批驳回";
            case 4:
                return "待签字";
            case 5:
                return "已签字";
            case 6:
                return "待盖章";
            case 7:
                return "已盖章";
            default:
                return "";
        }
    }

    /**
     * Codes waiting for action (1, 4, 6) share approve_status_waite, finished ones (2, 5, 7) share
     * approve_status_success, 3 uses the warning colour and -1 uses black_001. Resources come from
     * the context held by BaseViewHolder.
     */
    private int getStatusColor(int approveStatus){
        if (PatchProxy.isSupport(new Object[]{new Integer(approveStatus)}, this, changeQuickRedirect, false, 894, new Class[]{int.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(approveStatus)}, this, changeQuickRedirect, false, 894, new Class[]{int.class}, int.class);
        }
        switch (approveStatus) {
            case -1:
                return context.getResources().getColor(R.color.black_001);
            case 1:
                return context.getResources().getColor(R.color.approve_status_waite);
            case 2:
                return context.getResources().getColor(R.color.approve_status_success);
            case 3:
                return context.getResources().getColor(R.color.approve_status_warning);
            case 4:
                return context.getResources().getColor(R.color.approve_status_waite);
            case 5:
                return context.getResources().getColor(R.color.approve_status_success);
            case 6:
                return context.getResources().getColor(R.color.approve_status_waite);
            case 7:
                return context.getResources().getColor(R.color.approve_status_success);
            // For an unknown code the colour value is 0, the int form of fully transparent.
            default:
                return 0;
        }
    }
}
