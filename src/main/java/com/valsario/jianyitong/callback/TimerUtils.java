/*
 * Returns an Observable built from Observable.timer with the given duration in milliseconds, then chained through
 * t.bindToLifecycle() with compose, and then through observeOn.
 */
package com.valsario.jianyitong.callback;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public class TimerUtils {
  public static Observable<Long> timer(long duration, com.trello.rxlifecycle4.LifecycleProvider<com.trello.rxlifecycle4.android.ActivityEvent> t) {
    return Observable.timer(duration, TimeUnit.MILLISECONDS)
        .compose(t.bindToLifecycle())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
  }
}
