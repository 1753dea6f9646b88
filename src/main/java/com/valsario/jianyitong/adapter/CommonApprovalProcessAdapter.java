/*
 * Binds approval steps into rows showing department, approver, status text, approval time and
 * either a carbon-copy row or an expandable reason. Statuses 0 and 4 take one layout: the status
 * text is appended to the name, which is left-aligned, the reason is hidden and the cc row appears
 * only for non-blank cc text. Every other status puts the status text in its own view,
 * right-aligns the name and shows the reason.
 */
package com.valsario.jianyitong.adapter;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CommonApprovalProcess;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class CommonApprovalProcessAdapter extends BaseQuickAdapter<CommonApprovalProcess, BaseViewHolder> {

    public CommonApprovalProcessAdapter(@Nullable List<CommonApprovalProcess> data) {
        super(R.layout.item_common_approval_process, data);
    }

    /**
     * Both helpers reset padding as well as gravity, because rows are recycled and a view last
     * bound in the other layout would otherwise keep its old settings.
     */
    private void alignStart(TextView tv) {
        tv.setPadding(0, 0, 0, 0);
        tv.setGravity(Gravity.START);
    }

    private void alignEnd(TextView tv) {
        tv.setPadding(30, 0, 0, 0);
        tv.setGravity(Gravity.END);
    }


    protected void bindItem(BaseViewHolder holder, CommonApprovalProcess commonApprovalProcess) {
        // @formatter:off
        if (commonApprovalProcess.getApprovalStatus() == 0 || commonApprovalProcess.getApprovalStatus() == 4) {
            // approvalPass is cleared so a recycled row does not keep a status text left from the
            // other layout.
            holder.setText(R.id.approvalPeople, commonApprovalProcess.getCompanyDepartmentName() + commonApprovalProcess.getSpace() + commonApprovalProcess.getApproveUserName() + commonApprovalProcess.getApprovalStatusText())
                .setText(R.id.approvalPass, "");
            alignStart(holder.getView(R.id.approvalPeople));
            String ccPersonText = commonApprovalProcess.getCcPersonText();
            if (CommonUtils.isNotBlank(ccPersonText)) {
                holder.setGone(R.id.rlyCcPerson, true)
                    .setText(R.id.tvCcPersonName, ccPersonText)
                    .setBackgroundColor(R.id.tvCcPersonTagBg, commonApprovalProcess.getCcPersonTagBg());
            } else {
                holder.setGone(R.id.rlyCcPerson, false);
            }
        } else {
            holder.setText(R.id.approvalPeople, commonApprovalProcess.getCompanyDepartmentName() + commonApprovalProcess.getSpace() + commonApprovalProcess.getApproveUserName())
                .setText(R.id.approvalPass, commonApprovalProcess.getApprovalStatusText());
            alignEnd(holder.getView(R.id.approvalPeople));
            holder.setGone(R.id.rlyCcPerson, false);
        }
        // Both views read the same approveTime, one formatted as month and day, the other as hours
        // and minutes.
        holder.setText(R.id.approvalMonth, CommonUtils.formatMonthDay(commonApprovalProcess.getApproveTime()))
            .setText(R.id.approvalYear, CommonUtils.formatTimeHHmm(commonApprovalProcess.getApproveTime()));
        // Same status test as above; setGone with true shows the reason view, false removes it.
        if (commonApprovalProcess.getApprovalStatus() == 0 || commonApprovalProcess.getApprovalStatus() == 4) {
            holder.setGone(R.id.approvalIdea, false);
        } else {
            holder.setGone(R.id.approvalIdea, true);
            ExpandableTextView approvalIdeaExpandableTextView = holder.getView(R.id.approvalIdea);
            approvalIdeaExpandableTextView.setText(commonApprovalProcess.getApproveReason());
        }
        // @formatter:on
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonApprovalProcess commonApprovalProcess) {
        bindItem(holder, commonApprovalProcess);
    }
}
