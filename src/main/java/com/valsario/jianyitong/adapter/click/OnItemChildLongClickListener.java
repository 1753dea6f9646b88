/*
 * Callback for a child view long press, passing data and id.
 */
package com.valsario.jianyitong.adapter.click;

import android.view.View;

public interface OnItemChildLongClickListener<T> {
    public void onItemChildLongClick(View view, T data, int id);
}
