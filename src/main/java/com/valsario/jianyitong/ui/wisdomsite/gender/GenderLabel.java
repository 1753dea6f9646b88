/*
 * Maps a gender code to a display label: 1 and 2 get fixed labels, and every other value, 0
 * included, gets the undisclosed one.
 */
package com.valsario.jianyitong.ui.wisdomsite.gender;

import com.meituan.robust.ChangeQuickRedirect;

/*
 * 姓别
 * */

public class GenderLabel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String toLabel(int label) {
        switch (label) {
            case 1:
                return "男";
            case 2:
                return "女";
            default:
                return "保密";
        }
    }

}
