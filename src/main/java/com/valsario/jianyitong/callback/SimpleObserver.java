/*
 * Base Observer implementation that leaves onSubscribe and onComplete empty and prints the stack trace of any
 * error, so subclasses need only supply the remaining callbacks.
 */
package com.valsario.jianyitong.callback;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class SimpleObserver<T> implements Observer<T> {
  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
  }
}
