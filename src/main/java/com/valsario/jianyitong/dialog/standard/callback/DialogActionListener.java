/*
 * Three-way dialog callback: confirm and neutral receive the clicked View, cancel receives
 * nothing.
 */
package com.valsario.jianyitong.dialog.standard.callback;

import android.view.View;

public interface DialogActionListener {
    /**
     * 确定
     */
    void onConfirm(View view);

    /**
     * 取消
     */
    void onCancel();

    /**
     * 中立
     */
    void onNeutral(View view);
}
