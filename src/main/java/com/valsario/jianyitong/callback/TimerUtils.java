/*
 * Returns an i0 built from i0.l7 with the given duration in milliseconds, then chained through
 * t.m1() with p0, and then through q4.
 */
package com.valsario.jianyitong.callback;

import g.b.e1.c.i0;

import java.util.concurrent.TimeUnit;

public class TimerUtils {
  public static i0<Long> timer(long duration, e.j.a.b<e.j.a.f.a> t) {
    return i0.l7(duration, TimeUnit.MILLISECONDS)
        .p0(t.m1())
        .q4(g.b.e1.a.e.b.d());
  }
}
