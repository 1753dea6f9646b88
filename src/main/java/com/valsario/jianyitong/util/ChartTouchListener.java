/*
 * Implements a chart gesture callback interface whose methods receive MotionEvents, along with
 * drag deltas, fling velocities or gesture values. Every override has an empty body, so attaching
 * this listener changes no chart state and ignores every event. The constructors take a chart and
 * an optional chart array.
 */
package com.valsario.jianyitong.util;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.Chart;
import com.meituan.robust.ChangeQuickRedirect;

public class ChartTouchListener implements com.github.mikephil.charting.listener.OnChartGestureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Chart chart;

    private Chart[] charts;

    public ChartTouchListener(Chart chart, Chart[] charts) {
        this.chart = chart;
        this.charts = charts;
    }

    public ChartTouchListener(Chart chart) {
        this.chart = chart;
        this.charts = charts;
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture gesture) {

    }

    @Override
    public void onChartScale(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {


    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture gesture) {

    }
}
