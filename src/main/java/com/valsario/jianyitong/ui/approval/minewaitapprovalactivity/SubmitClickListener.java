/*
 * Handles the main button of a submit dialog on the detail screen, in approve mode (0) or reject
 * mode (any other value). When the condition below holds, it approves or rejects at once.
 * Otherwise it shows a confirmation dialog, and that dialog's confirm button performs the same
 * action through ConfirmDialogListener.
 */
package com.valsario.jianyitong.ui.approval.minewaitapprovalactivity;

import android.view.View;

import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;

public class SubmitClickListener implements DialogActionListener {
    final MineWaitApprovalDetailActivity activity;

    final int mode;

    SubmitClickListener(MineWaitApprovalDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onMainClick(View view) {
        // Submits directly in three cases: persons are selected, or status is "3", or the flow has
        // two or more levels whose last level lists more than one approver and the flow is not
        // custom. By operator precedence, the custom-flow check applies only to that last case.
        // Example: three levels, last with two approvers, non-custom flow, nobody selected gives a
        // direct submit.
        if ((
                activity.selectedPersons != null && activity.selectedPersons.size() > 0)
                || activity.status.equals("3")
                || (MineWaitApprovalDetailActivity.getFlowList(activity) != null && MineWaitApprovalDetailActivity.getFlowList(activity).size() > 1//有2级以上审批流
                && MineWaitApprovalDetailActivity.getFlowList(activity).get(MineWaitApprovalDetailActivity.getFlowList(activity).size() - 1).getApproveUsers().size() > 1)//最后一级人数大于1
                && !MineWaitApprovalDetailActivity.isCustomFlow(activity)) {

            if (mode == 0) {
                MineWaitApprovalDetailActivity.doApprove(activity);
            } else {
                MineWaitApprovalDetailActivity.doReject(activity);
            }
        } else {

            // 未选择下一审批人时先让用户确认
            StandardDialog_A_1 mDialog = new StandardDialog_A_1(activity, "您未选择下一审批人，文件将直接审核通过，是否继续提交？", new ConfirmDialogListener(this));
            // The confirm dialog reuses this listener's activity and mode, so confirming runs the
            // same approve or reject.
            mDialog.setSecondText("取消");
            mDialog.setMainText("继续提交");
            mDialog.setTitleText("提示");
            mDialog.show();

        }
    }

    /**
     * The secondary button and dismissal take no action.
     */
    @Override
    public void onSecondClick(View view) {

    }

    @Override
    public void onDismiss() {

    }
}
