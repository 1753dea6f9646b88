/*
 * Factory methods that each return a new anonymous ObservableTransformer, whose apply method rebuilds the upstream Observable by
 * chaining calls. No state is shared between the returned objects. The filter variants pass values
 * to filter through a Predicate that returns the Boolean value itself. The On variants apply
 * converter.bindToLifecycle() through compose before any other step.
 */
package com.valsario.jianyitong.callback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * 变换器
 */
public class Transformers {
  /**
   * 线程切换到IO和Main
   */
  public static <T> ObservableTransformer<T, T> ioToMain() {
    return new ObservableTransformer<T, T>() {
      @Override
      public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
      }
    };
  }


  /**
   * 只放行值为 true 的数据
   */
  public static <T extends Boolean> ObservableTransformer<T, T> filterTrue() {
    return new ObservableTransformer<T, T>() {
      @Override
      public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.filter(new Predicate<T>() {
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
  public static <T extends Boolean> ObservableTransformer<T, T> filterTrueOn(com.trello.rxlifecycle4.LifecycleProvider<com.trello.rxlifecycle4.android.ActivityEvent> converter) {
    return new ObservableTransformer<T, T>() {
      @Override
      public ObservableSource<T> apply(Observable<T> upstream) {
        // compose with the converter runs first, so the predicate is attached after it.
        return upstream.compose(converter.bindToLifecycle())
            .filter(new Predicate<T>() {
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
  public static <T> ObservableTransformer<T, T> ioToMainOn(com.trello.rxlifecycle4.LifecycleProvider<com.trello.rxlifecycle4.android.ActivityEvent> converter) {
    return new ObservableTransformer<T, T>() {
      @Override
      public ObservableSource<T> apply(Observable<T> upstream) {
        // The converter step wraps the original upstream; subscribeOn and observeOn are then chained onto that
        // result in this order.
        return upstream.compose(converter.bindToLifecycle())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
      }
    };
  }


}
