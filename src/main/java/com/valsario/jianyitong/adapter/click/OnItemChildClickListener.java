/*
 * Callback for a tap on a child view, given by id.
 */
package com.valsario.jianyitong.adapter.click;

import android.view.View;

public interface OnItemChildClickListener {
    public void onItemChildClick(View view, int id);
}
