/*
 * Turns a ResponseSupplier into an Observable that emits one Response and then completes, with subscribeOn applied
 * to the result. The supplier is called only when the ObservableOnSubscribe callback runs, not when wrap is called.
 */
package com.valsario.jianyitong.network;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import okhttp3.Response;

/**
 * 将 ResponseSupplier 包装为在IO线程执行的流
 */
public class RequestWrapper {
  private RequestWrapper() {
  }

  public static Observable<Response> wrap(final ResponseSupplier supplier) {
    return Observable.create(new ObservableOnSubscribe<Response>() {
      @Override
      public void subscribe(ObservableEmitter<Response> emitter) throws Exception {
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
    }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
  }
}
