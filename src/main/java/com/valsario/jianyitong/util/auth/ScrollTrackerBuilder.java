/*
 * Collects a size and builds a ScrollTrackerImpl from it; if setSize is never called, the tracker
 * is built with size 0.
 */
package com.valsario.jianyitong.util.auth;

public class ScrollTrackerBuilder {

    private int size;

    public ScrollTrackerImpl build() {
        return new ScrollTrackerImpl(size);
    }

    public ScrollTrackerBuilder setSize(int size) {
        this.size = size;
        return this;
    }
}
