/*
 * A Scroller whose scrolls always run for the stored duration, 1500 ms by default, whatever
 * duration a caller passes.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {

    /**
     * Public and changeable directly or via setScrollDuration. It is read each time a scroll
     * starts.
     */
    public int duration = 1500;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public int getScrollDuration() {
        return duration;
    }

    //设置滑动时长，毫秒为单位
    public void setScrollDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The short form is routed to the long form with the stored duration.
        startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored, and this.duration is passed on, so every scroll takes
        // the same time.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
