/*
 * test returns the given Boolean unchanged, so it is true only for a true value;
 * ImageItemClickListener places it in its permission chain.
 */
package com.valsario.jianyitong.adapter.log;

import g.b.e1.g.r;

public class TruthyPredicate implements r {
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
