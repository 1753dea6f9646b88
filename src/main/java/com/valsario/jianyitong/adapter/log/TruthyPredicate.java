/*
 * test returns the given Boolean unchanged, so it is true only for a true value;
 * ImageItemClickListener places it in its permission chain.
 */
package com.valsario.jianyitong.adapter.log;

import io.reactivex.rxjava3.functions.Predicate;

public class TruthyPredicate implements Predicate {
    final ImageItemClickListener listener;

    TruthyPredicate(ImageItemClickListener listener) {
        this.listener = listener;
    }

    public boolean passes(Boolean granted) {
        return granted;
    }

    @Override
    public boolean test(Object o) throws Throwable {
        // A value that is not a Boolean throws ClassCastException.
        return passes((Boolean) o);
    }
}
