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

public class ChartTouchListener implements e.c.a.a.k.c_2 {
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
    public void g(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void d(MotionEvent me) {

    }

    @Override
    public void a(MotionEvent me, e.c.a.a.k.b.a gesture) {

    }

    @Override
    public void b(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void f(MotionEvent me) {


    }

    @Override
    public void c(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void e(MotionEvent me) {

    }

    @Override
    public void h(MotionEvent me, e.c.a.a.k.b.a gesture) {

    }
}
