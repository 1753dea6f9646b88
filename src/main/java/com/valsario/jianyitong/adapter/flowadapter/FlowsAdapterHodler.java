/*
 * Fills a single approver row in flow_item. bindData casts the item to
 * WaitApprovalDetail.FlowInfo, and bindInfo writes the approver's name, a status label and colour,
 * and an optional rejection reason. The status tables match those in FlowAdapterHodler, so any
 * change to a code mapping must be made in both to keep the two rows consistent.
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
import com.valsario.jianyitong.model.WaitApprovalDetail;

public class FlowsAdapterHodler extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.whyTv)
    TextView whyTv;

    public FlowsAdapterHodler(ViewGroup parent) {
        super(parent, R.layout.flow_item);
    }

    @Override
    public void bindData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 891, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 891, new Class[]{Object.class}, Void.TYPE);
        } else {
            // Items must be FlowInfo objects; any other type throws ClassCastException here.
            bindInfo((WaitApprovalDetail.FlowInfo) data);
        }


    }

    public void bindInfo(WaitApprovalDetail.FlowInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 889, new Class[]{WaitApprovalDetail.FlowInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{info}, this, changeQuickRedirect, false, 889, new Class[]{WaitApprovalDetail.FlowInfo.class}, Void.TYPE);
        } else {
            // The base holder receives info before the null check, so a null info still reaches
            // super.bindData and then leaves the three views as they were.
            super.bindData(info);
            if (info == null) return;
            nameTv.setText(info.getApproveUserName());
            statusTv.setText(getStatusText(info.getApproveStatus()));
            statusTv.setTextColor(getStatusColor(info.getApproveStatus()));
            // Null and empty reasons both hide whyTv; otherwise the reason follows the 驳回原因
            // (rejection reason) prefix. A reason made only of spaces still counts as present and
            // is shown.
            if (info.getApproveReason() == null || info.getApproveReason().equals("")) {
                whyTv.setVisibility(View.GONE);
            } else {
                whyTv.setVisibility(View.VISIBLE);
                whyTv.setText("驳回原因：" + info.getApproveReason());
            }
        }



    }

    /**
     * Same code-to-label table as the multi-approver holder. Codes outside -1 and 1–7 return an
     * empty string, which leaves statusTv blank.
     */
    public String getStatusText(int status) {
        switch (status) {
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
        }
        return "";
    }

    /**
     * Reads colours through the holder's context: 3 is warning, 1/4/6 waiting, 2/5/7 success, and
     * -1 black_001. Any other code returns 0, a fully transparent colour.
     */
    private int getStatusColor(int status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 890, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 890, new Class[]{Integer.TYPE}, Integer.TYPE);
        } else {
            switch (status) {

                case 3:
                    return context.getResources().getColor(R.color.approve_status_warning);

                case 4:
                case 6:
                case 1:
                    return context.getResources().getColor(R.color.approve_status_waite);

                case 5:
                case 7:
                case 2:
                    return context.getResources().getColor(R.color.approve_status_success);

                case -1:
                    return context.getResources().getColor(R.color.black_001);
            }
            return 0;
        }


    }
}
