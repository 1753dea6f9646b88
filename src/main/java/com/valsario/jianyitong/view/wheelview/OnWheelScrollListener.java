/*
 * Told by a WheelView when the user starts and stops scrolling it.
 */
package com.valsario.jianyitong.view.wheelview;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
