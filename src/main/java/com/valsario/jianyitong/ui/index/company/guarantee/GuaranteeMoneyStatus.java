/*
 * Lists the guarantee money filter states, each with a display label, a numeric code and a mutable
 * enabled flag. The static helpers map a raw status code to a color, an outline drawable and a
 * text. They take plain ints, so code 4, which no constant carries, is still mapped alongside the
 * split codes 41 and 42.
 */
package com.valsario.jianyitong.ui.index.company.guarantee;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public enum GuaranteeMoneyStatus {
    /**
     * Codes are not in declaration order: HAND_BACK_WAIT carries 7, while the two approval states
     * after it carry 5 and 6, so ordinal() and getCode() must not be mixed.
     */
    ALL("全部", 0, true),
    PAYMENT_APPROVE_ING("缴纳审批中", 1, false),
    PAYMENT_APPROVE_REJECT("缴纳审批驳回", 2, false),
    PAYMENT_WAIT("等待缴纳", 3, false),
    PAYMENT_COMPLETE_NO_BACK("已缴纳（不可退）", 41, false),
    PAYMENT_COMPLETE_CAN_BACK("已缴纳（可退还）", 42, false),
    HAND_BACK_WAIT("等待退还", 7, false),
    HAND_BACK_APPROVE_ING("退还审批中", 5, false),
    HAND_BACK_APPROVE_REJECT("退还审批驳回", 6, false),
    HAND_BACK_TO_CONFIRMED("退还待确认", 8, false),
    HAND_BACK_COMPLETE("退还完成", 9, false);
    
    public static ChangeQuickRedirect changeQuickRedirect;
    private int code;
    private boolean enabled;
    private String label;

    /**
     * The arguments map name to label, status to code and selected to enabled.
     */
    private GuaranteeMoneyStatus(String name, int status, boolean selected) {
        this.label = name;
        this.code = status;
        this.enabled = selected;
    }

    /**
     * 41 and 42 are checked before the switch. For example, 42 returns green_14, and 2 or 6
     * returns the warning color. Any unlisted code, including 0 for ALL, falls to black_9 like the
     * pending states.
     */
    public static int getStatusColor(Context context, int status) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(status)}, null, changeQuickRedirect, true, 7005, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Integer(status)}, null, changeQuickRedirect, true, 7005, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (status == 41) {
            return ContextCompat.getColor(context, R.color.yellow_101);
        } else {
            if (status == 42) {
                return ContextCompat.getColor(context, R.color.green_14);
            }
            switch (status) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                    return ContextCompat.getColor(context, R.color.black_9);
                case 2:
                case 6:
                    return ContextCompat.getColor(context, R.color.approve_status_warning);
                case 4:
                    return ContextCompat.getColor(context, R.color.yellow_101);
                default:
                    return ContextCompat.getColor(context, R.color.black_9);
                case 9:
                    return ContextCompat.getColor(context, R.color.green_14);
            }
        }
    }

    public static int getStrokeDrawable(int status) {
        // The nested tests resolve to four outlines: 2 and 6 give stroke_red, 4 and 41 give
        // stroke_yellow, 9 and 42 give stroke_green_corner, and everything else gives
        // stroke_blank. Tracing 9: the first two tests pass, status != 9 fails, and it returns the
        // green corner.
        if (status != 2) {
            if (!(status == 4 || status == 41)) {
                if (status != 9) {
                    if (status != 42) {
                        if (status == 6) {
                            return R.drawable.stroke_red;
                        }
                        return R.drawable.stroke_blank;
                    }
                }
                return R.drawable.stroke_green_corner;
            }
            return R.drawable.stroke_yellow;
        }
        return R.drawable.stroke_red;
    }

    public static String getStatusText(int status) {
        if (status == 41) {
            return "已缴纳（不可退）";
        }
        if (status == 42) {
            return "已缴纳（可退还）";
        }
        // The default label sits mid-switch but still matches only codes without a case, so 0 and
        // any unknown code return an empty string rather than null.
        switch (status) {
            case 1:
                return "缴纳审批中";
            case 2:
                return "缴纳审批驳回";
            case 3:
                return "等待缴纳";
            case 4:
                return "已缴纳（不可退）";
            default:
                return "";
            case 5:
                return "退还审批中";
            case 6:
                return "退还审批驳回";
            case 7:
                return "等待退还";
            case 8:
                return "退还待确认";
            case 9:
                return "退还完成";
        }
    }

    public int getCode() {
        return this.code;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Enum constants are single shared instances, so this flag changes for every user of the
     * constant for the rest of the process.
     */
    public void setEnabled(boolean selected) {
        this.enabled = selected;
    }

    public String getName() {
        return this.label;
    }
}
