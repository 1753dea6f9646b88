/*
 * Turns a ResponseSupplier into an i0 that emits one Response and then completes, with f6 applied
 * to the result. The supplier is called only when the l0 callback runs, not when wrap is called.
 */
package com.valsario.jianyitong.network;

import g.b.e1.c.i0;
import g.b.e1.c.k0;
import g.b.e1.c.l0;

import okhttp3.Response;

/**
 * 将 ResponseSupplier 包装为在IO线程执行的流
 */
public class RequestWrapper {
  private RequestWrapper() {
  }

  public static i0<Response> wrap(final ResponseSupplier supplier) {
    return i0.u1(new l0<Response>() {
      @Override
      public void a(k0<Response> emitter) throws Exception {
        try {
          emitter.onNext(supplier.onCreate());
          emitter.onComplete();
        } catch (Exception e) {
          e.printStackTrace();
          // The exception is always printed, but it is rethrown only while the emitter is not
          // disposed; after disposal it is swallowed.
          if (!emitter.isDisposed()) {
            throw e;
          }
        }
      }
    }).f6(g.b.e1.n.b.e());
  }
}
