/*
 * Callback pair: onClick receives the tapped View, onDismiss receives no arguments.
 */
package com.valsario.jianyitong.dialog.standard.callback;

import android.view.View;

public interface DialogClickListener {
    void onClick(View view);

    void onDismiss();
}
