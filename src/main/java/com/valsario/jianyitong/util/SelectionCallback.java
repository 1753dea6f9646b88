/*
 * Callback that receives the index of a chosen item.
 */
package com.valsario.jianyitong.util;

public interface SelectionCallback {
    void onSelected(int index);
}
