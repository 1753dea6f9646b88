/*
 * Contract for a counter scaled by a multiplier, plus saving and restoring a RecyclerView's scroll
 * position; setRecyclerView must be called before the scroll methods do anything.
 */
package com.valsario.jianyitong.util.auth;

import androidx.recyclerview.widget.RecyclerView;

public interface ScrollTracker {
    void reset();
    void clearState();
    int getCurrentValue();
    int getMultiplier();
    void advance();
    void stepBack();

    void saveScrollPosition();
    void restoreScrollPosition();

    void applyMultiplier();

    void setRecyclerView(RecyclerView recyclerView);
}
