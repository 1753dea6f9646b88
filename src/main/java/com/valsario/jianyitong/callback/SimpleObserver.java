/*
 * Base p0 implementation that leaves d and onComplete empty and prints the stack trace of any
 * error, so subclasses need only supply the remaining callbacks.
 */
package com.valsario.jianyitong.callback;

import g.b.e1.c.p0;
import g.b.e1.d.f_2;

public abstract class SimpleObserver<T> implements p0<T> {
  @Override
  public void d(f_2 d) {

  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
  }
}
