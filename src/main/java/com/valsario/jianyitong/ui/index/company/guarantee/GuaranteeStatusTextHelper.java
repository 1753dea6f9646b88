/*
 * Fills in the status text of payment and refund records from each record's approval status. The
 * label is written onto the record itself, so later display code reads it from there rather than
 * recomputing it.
 */
package com.valsario.jianyitong.ui.index.company.guarantee;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.guarantee.GmDetailBean;

import java.util.List;

public class GuaranteeStatusTextHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Changes every record in place and returns nothing. A null list throws a NullPointerException
     * from the loop, and an empty list changes nothing.
     */
    public static void applyPayRecordStatusText(List<GmDetailBean.DataBean.PayRecordBean> paymentRecordBeans) {
        if (PatchProxy.isSupport(new Object[]{paymentRecordBeans}, null, changeQuickRedirect, true, 6895, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{paymentRecordBeans}, null, changeQuickRedirect, true, 6895, new Class[]{List.class}, Void.TYPE);
            return;
        }
        for (GmDetailBean.DataBean.PayRecordBean payRecord : paymentRecordBeans) {
            // Only -2, 0, 1, 2 and 3 are mapped. Any other status, for example 4, matches no case,
            // so that record keeps whatever status text it already had.
            switch (payRecord.getApproveStatus()) {
                case -2:
                    payRecord.setStatusText(" 重新发起缴纳申请");
                    break;
                case 0:
                    payRecord.setStatusText(" 发起缴纳申请");
                    break;
                case 1:
                    payRecord.setStatusText("缴纳审批中");
                    break;
                case 2:
                    payRecord.setStatusText("缴纳审批通过");
                    break;
                case 3:
                    payRecord.setStatusText("缴纳审批驳回");
                    break;
            }
        }
    }

    /**
     * Uses the same scheme as the payment method but with refund wording. The two loops are
     * separate, so a change to one status mapping must be made in both if they are to stay
     * aligned.
     */
    public static void applyRepayRecordStatusText(List<GmDetailBean.DataBean.RepayRecordBean> returnRecordBeans) {
        if (PatchProxy.isSupport(new Object[]{returnRecordBeans}, null, changeQuickRedirect, true, 6896, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{returnRecordBeans}, null, changeQuickRedirect, true, 6896, new Class[]{List.class}, Void.TYPE);
            return;
        }
        for (GmDetailBean.DataBean.RepayRecordBean returnRecord : returnRecordBeans) {
            switch (returnRecord.getApproveStatus()) {
                case -2:
                    returnRecord.setStatusText(" 重新发起退还申请");
                    break;
                case 0:
                    returnRecord.setStatusText(" 发起退还申请");
                    break;
                case 1:
                    returnRecord.setStatusText("退还审批中");
                    break;
                case 2:
                    returnRecord.setStatusText("退还审批通过");
                    break;
                case 3:
                    returnRecord.setStatusText("退还审批驳回");
                    break;
            }
        }
    }
}
