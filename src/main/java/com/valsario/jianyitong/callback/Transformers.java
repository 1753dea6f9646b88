/*
 * Factory methods that each return a new anonymous o0, whose d method rebuilds the upstream i0 by
 * chaining calls. No state is shared between the returned objects. The filter variants pass values
 * to j2 through an r predicate that returns the Boolean value itself. The On variants apply
 * converter.m1() through p0 before any other step.
 */
package com.valsario.jianyitong.callback;

import g.b.e1.c.i0;
import g.b.e1.c.n0;
import g.b.e1.c.o0;
import g.b.e1.g.r;

/**
 * 变换器
 */
public class Transformers {
  /**
   * 线程切换到IO和Main
   */
  public static <T> o0<T, T> ioToMain() {
    return new o0<T, T>() {
      @Override
      public n0<T> d(i0<T> upstream) {
        return upstream.f6(g.b.e1.n.b.e())
            .q4(g.b.e1.a.e.b.d());
      }
    };
  }


  /**
   * 只放行值为 true 的数据
   */
  public static <T extends Boolean> o0<T, T> filterTrue() {
    return new o0<T, T>() {
      @Override
      public n0<T> d(i0<T> upstream) {
        return upstream.j2(new r<T>() {
          @Override
          public boolean test(T t) throws Throwable {
            // Auto-unboxes the Boolean, so a null value throws a NullPointerException inside test.
            return t;
          }
        });
      }
    };
  }

  /**
   * 先经 converter 变换，再只放行值为 true 的数据
   */
  public static <T extends Boolean> o0<T, T> filterTrueOn(e.j.a.b<e.j.a.f.a> converter) {
    return new o0<T, T>() {
      @Override
      public n0<T> d(i0<T> upstream) {
        // p0 with the converter runs first, so the predicate is attached after it.
        return upstream.p0(converter.m1())
            .j2(new r<T>() {
              @Override
              public boolean test(T t) throws Throwable {
                return t;
              }
            });
      }
    };
  }

  /**
   * 先经 converter 变换，再切换到IO和Main
   */
  public static <T> o0<T, T> ioToMainOn(e.j.a.b<e.j.a.f.a> converter) {
    return new o0<T, T>() {
      @Override
      public n0<T> d(i0<T> upstream) {
        // The converter step wraps the original upstream; f6 and q4 are then chained onto that
        // result in this order.
        return upstream.p0(converter.m1())
            .f6(g.b.e1.n.b.e())
            .q4(g.b.e1.a.e.b.d());
      }
    };
  }


}
