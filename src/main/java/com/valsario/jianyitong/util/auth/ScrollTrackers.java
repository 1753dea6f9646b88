/*
 * Factory shortcuts that build trackers through ScrollTrackerBuilder, either with a fixed size of
 * 20 or with a size the caller gives.
 */
package com.valsario.jianyitong.util.auth;

public class ScrollTrackers {

    public static ScrollTracker createDefault() {
        return new ScrollTrackerBuilder().setSize(20).build();
    }

    public static ScrollTracker createWithSize(int size) {
        return new ScrollTrackerBuilder().setSize(size).build();
    }
}
