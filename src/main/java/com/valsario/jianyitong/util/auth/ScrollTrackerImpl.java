/*
 * Keeps a count that starts at its initial size and grows in whole multiples of it, and remembers
 * a RecyclerView's first visible item with its pixel offset. advance raises the multiplier and
 * resets the count, and applyMultiplier then scales the count and resets the multiplier, so the
 * growth shows in getCurrentValue only after both calls. The scroll methods do nothing until a
 * RecyclerView is set.
 */
package com.valsario.jianyitong.util.auth;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollTrackerImpl implements ScrollTracker {

    private int initialValue;
    private int currentValue;
    private int multiplier;

    private int savedPosition;
    private int savedOffset;

    private RecyclerView recyclerView;

    public ScrollTrackerImpl(int size) {
        initialValue = size;
        currentValue = size;
        multiplier = 1;
    }

    @Override
    public void reset() {
        multiplier = 1;
        currentValue = initialValue;
    }

    @Override
    public void clearState() {
        // This has exactly the same effect as reset.
        multiplier = 1;
        currentValue = initialValue;
    }

    @Override
    public int getCurrentValue() {
        return this.currentValue;
    }

    @Override
    public int getMultiplier() {
        return multiplier;
    }

    @Override
    public void advance() {
        // Example: with initial 20 and current 60 the multiplier becomes 3 and then 4, and the
        // count goes back to 20. If current is not above initial, the multiplier simply goes up by
        // one from its present value.
        if (currentValue > initialValue) {
            multiplier = currentValue / initialValue;
        }

        multiplier += 1;
        currentValue = initialValue;
    }

    @Override
    public void stepBack() {
        // Gives back the page that advance took, for a page that failed to load: with the
        // multiplier at 3 it goes to 2, so the next advance asks for page 3 again. It never goes
        // below the first page.
        if (multiplier > 1) {
            multiplier -= 1;
        }
    }

    @Override
    public void saveScrollPosition() {
        if (recyclerView == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Values are recorded only when items are laid out and the manager is a
        // LinearLayoutManager; otherwise the previous saved values stay, and they start at 0 and
        // 0.
        if (recyclerView.getChildCount() > 0) {

            if (layoutManager instanceof LinearLayoutManager) {
                savedPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                savedOffset = recyclerView.getChildAt(0).getTop();
            }
        }
    }

    @Override
    public void restoreScrollPosition() {
        if (recyclerView == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Restoring is skipped when the saved position is no longer below the adapter's item
        // count, for example after the list shrinks.
        if (recyclerView.getAdapter() != null &&
                recyclerView.getAdapter().getItemCount() > savedPosition) {
            // 检查布局管理器类型
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(savedPosition, savedOffset);
            }
        }
    }

    @Override
    public void applyMultiplier() {
        // For example, 20 times 4 gives 80; resetting the multiplier to 1 makes a second call
        // leave the value unchanged.
        currentValue *= multiplier;
        multiplier = 1;
    }

    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
