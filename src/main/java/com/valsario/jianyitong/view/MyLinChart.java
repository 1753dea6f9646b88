/*
 * Extends the charting library's LineChart so that a MultiLineMarkerView shown on the chart can
 * receive touches. While a marker can be shown, a touch inside its rectangle is dispatched to the
 * marker and consumed; every other touch goes to the normal chart handling.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

public class MyLinChart extends LineChart {
    public MyLinChart(Context context) {
        super(context);
    }

    public MyLinChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(canShowMarker() && this.getMarker() instanceof MultiLineMarkerView) {
            MultiLineMarkerView multiLineMarkerView = (MultiLineMarkerView) this.getMarker();
            // The hit rectangle is built from the marker's offsetX and offsetY plus its width and
            // height, all truncated to int.
            Rect rect = new Rect((int) multiLineMarkerView.offsetX, (int) multiLineMarkerView.offsetY, ((int) multiLineMarkerView.offsetX) + multiLineMarkerView.getWidth(),  ((int) multiLineMarkerView.offsetY) + multiLineMarkerView.getHeight());
            if(rect.contains((int) event.getX(), (int) event.getY())) {
                // 触摸点在标记视图内时交给标记视图处理
                multiLineMarkerView.dispatchTouchEvent(event);
            } else {
                return super.onTouchEvent(event);
            }
            // Returning true without calling super means the chart's own touch handling is skipped
            // for touches on the marker.
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    private boolean canShowMarker() {
        // All three inherited checks must pass; && stops at the first one that fails.
        return mMarker != null && isDrawMarkersEnabled() && valuesToHighlight();
    }

}
