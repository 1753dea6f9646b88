/*
 * Callback for a list-item click that passes the clicked view and its position.
 */
package com.valsario.jianyitong.ui.index.company;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int postion);
}
