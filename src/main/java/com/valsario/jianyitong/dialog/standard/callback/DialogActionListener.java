/*
 * Three-way dialog callback: the main (confirm) and second (neutral) buttons receive the clicked
 * View, dismissal (cancel) receives nothing.
 */
package com.valsario.jianyitong.dialog.standard.callback;

import android.view.View;

public interface DialogActionListener {
    /**
     * 确定
     */
    void onMainClick(View view);

    /**
     * 取消
     */
    void onDismiss();

    /**
     * 中立
     */
    void onSecondClick(View view);
}
