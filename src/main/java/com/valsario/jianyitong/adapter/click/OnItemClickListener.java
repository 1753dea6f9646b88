/*
 * Callback for an item tap, passing the view, data and position.
 */
package com.valsario.jianyitong.adapter.click;

import android.view.View;

public interface OnItemClickListener<T> {
    public void onItemClick(View view, T data, int position);
}
