/*
 * Renders a deposit's payment approval history as two row kinds: type 17 is a toggle row for
 * expanding or collapsing the full flow, and type 34 is one approval record. The layout is chosen
 * by each item's type, convert casts the item to PayRecordBean, and bindRecord branches on the
 * holder's view type. For records, the approval status decides how approver and status text are
 * laid out, and bindChangeApprove then settles the change button.
 */
package com.valsario.jianyitong.adapter.guarantee;

import android.view.Gravity;
import android.widget.TextView;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.guarantee.GmDetailBean;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class GmApprovalProcessAdapter extends BaseMultiItemQuickAdapter {

    public GmApprovalProcessAdapter(List data) {
        super(data);
        // Each item's type must be 17 or 34, since only these two layouts are registered.
        addItemType(17, R.layout.item_gm_approval_process_all);
        addItemType(34, R.layout.item_gm_approval_process_context);
    }

    /**
     * Both alignment helpers set padding and gravity together because recycled TextViews keep
     * whatever the previous record set.
     */
    private void setLeftAligned(TextView textView) {
        textView.setPadding(0, 0, 0, 0);
        textView.setGravity(Gravity.START);
    }

    private void setRightAligned(TextView textView) {
        textView.setPadding(30, 0, 0, 0);
        textView.setGravity(Gravity.END);
    }

    /**
     * Always registers the child click so the host can react to changeApprove taps; code 1
     * captions it 修改申请, codes 2 and 3 caption it 修改审批, and any other code hides it and forces
     * approvalPeople visible.
     */
    private void bindChangeApprove(BaseViewHolder helper, GmDetailBean.DataBean.PayRecordBean item, boolean approveHide) {
        helper.addOnClickListener(R.id.changeApprove);
        if (item.getChangeApproveCode() == 1) {
            helper.setGone(R.id.changeApprove, true)
                    .setGone(R.id.approvalPeople, approveHide)
                    .setText(R.id.changeApprove, "修改申请");
        } else if (item.getChangeApproveCode() == 2 || item.getChangeApproveCode() == 3) {
            helper.setGone(R.id.changeApprove, true)
                    .setGone(R.id.approvalPeople, approveHide)
                    .setText(R.id.changeApprove, "修改审批");
        } else {
            helper.setGone(R.id.changeApprove, false)
                    .setGone(R.id.approvalPeople, true);
        }
    }

    protected void bindRecord(BaseViewHolder helper, GmDetailBean.DataBean.PayRecordBean item) {
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case 34:
                // Status 0 or -2 appends the status text right after "department-approver" and
                // clears approvalPass; other statuses put the status text in approvalPass and
                // right-align the name with 30 px left padding.
                if (item.getApproveStatus() == 0 || item.getApproveStatus() == -2) {
                    helper.setText(R.id.approvalPeople, item.getCompanyDepartmentName() + "-" + item.getApproveUserName() + item.getStatusText())
                            .setText(R.id.approvalPass, "");
                    setLeftAligned(helper.getView(R.id.approvalPeople));
                    // Called after the texts are set, so its visibility choice for approvalPeople
                    // is the one that stays.
                    bindChangeApprove(helper, item, true);
                } else {
                    helper.setText(R.id.approvalPeople, item.getCompanyDepartmentName() + "-" + item.getApproveUserName())
                            .setText(R.id.approvalPass, item.getStatusText());
                    setRightAligned(helper.getView(R.id.approvalPeople));//靠右
                    bindChangeApprove(helper, item, false);
                }
                helper.setText(R.id.approvalMonth, CommonUtils.formatMonthDay(item.getApproveTime()))
                        .setText(R.id.approvalYear, CommonUtils.formatTimeHHmm(item.getApproveTime()));
                // The reason counts as absent when empty or when it is the literal text "null";
                // the ExpandableTextView receives the raw reason either way, first, since its
                // setText shows it for any non-empty text.
                ((ExpandableTextView) helper.getView(R.id.approvalIdea)).setText(item.getApproveReason());
                helper.setGone(R.id.approvalIdea, StringUtil.isEmpty(item.getApproveReason()) || item.getApproveReason().equals("null") ? false : true);
                break;
            case 17:
                String showText = "查看缴纳审批流程";
                // When isShowLookAllText is true the row reads 查看缴纳审批流程 and the dot is visible;
                // when false it reads 收起缴纳审批流程 and the dot becomes INVISIBLE, keeping its space.
                if (!item.isShowLookAllText()) {
                    showText = "收起缴纳审批流程";
                }
                helper.addOnClickListener(R.id.approvalLookAll)
                        .setText(R.id.approvalLookAll, showText)
                        .setVisible(R.id.approvalLookAllPoint, item.isShowLookAllText());
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecord(helper, (GmDetailBean.DataBean.PayRecordBean) item);
    }

}
