/*
 * Told by a WheelView when its current item changes.
 */
package com.valsario.jianyitong.view.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
