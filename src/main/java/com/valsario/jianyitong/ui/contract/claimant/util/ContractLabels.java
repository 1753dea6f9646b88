/*
 * Maps the integer codes in contract data to Chinese display labels for payment method, contract
 * status and processing status. Any code without a mapping, including 0, gives an empty string
 * instead of null, so the result can go straight into setText.
 */
package com.valsario.jianyitong.ui.contract.claimant.util;

import com.meituan.robust.ChangeQuickRedirect;

public class ContractLabels {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Codes 1 to 4 are the payment methods. For example, 3 gives the label for payment by progress
     * and 4 the label for another agreed method.
     */
    public static String getPaymentMethodText(int value) {
        switch (value) {
            case 1:
                return "预付款+一次性结清";

            case 2:
                return "一次性结清";

            case 3:
                return "按进度支付";

            case 4:
                return "其他约定方式";
        }

        return "";
    }

    /**
     * Codes 1 to 6 cover signed, in performance, revoked, terminated, void and completed, in that
     * order.
     */
    public static String getContractStatusText(int value) {
        switch (value) {
            case 1:
                return "签订";

            case 2:
                return "履行";

            case 3:
                return "撤销";

            case 4:
                return "终止";

            case 5:
                return "无效";

            case 6:
                return "完成";
        }
        return "";
    }


    /**
     * 1 means pending, 2 in progress and 3 done. Any other code gives an empty string.
     */
    public static String getProcessStatusText(int value) {
        if (value == 1) {
            return "待处理";
        }

        if (value == 2) {
            return "处理中";
        }

        if (value == 3) {
            return "已完成";
        }

        return "";
    }
}
