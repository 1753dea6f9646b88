/*
 * Vertical wheel picker: shows visibleItems items of its adapter with the current one in the
 * middle. A vertical drag moves the current item by one per item height; changing listeners hear
 * every change, scrolling listeners the start and end of a drag. scroll(items, time) moves the
 * current item by that many items.
 */
package com.valsario.jianyitong.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The current index is the only selection state; each change rebuilds the rows from the adapter
 * and reuses old row views where it can.
 */
public class WheelView extends LinearLayout {

    private AbstractWheelAdapter viewAdapter;
    /**
     * visibleItems / 2 rows are shown on each side of the current one, so an even count shows one
     * more row: 4 gives 5.
     */
    private int visibleItems = 5;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    /**
     * Y of the last whole-item step in a drag; scrolling marks that onScrollingStarted has already
     * been sent.
     */
    private float lastY;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setViewAdapter(AbstractWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Keeps the index in the new adapter's range; an empty adapter gives 0.
        currentItem = Math.max(0, Math.min(currentItem, itemsCount() - 1));
        rebuild();
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Clamped-to-same indexes return early, so listeners hear only real changes: at item 0, a
        // move by -3 is dropped.
        if (itemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, itemsCount() - 1));
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void scroll(int itemsToScroll, int time) {
        // Goes through setCurrentItem, so the target is clamped; the rows are rebuilt even when
        // nothing changed.
        setCurrentItem(currentItem + itemsToScroll);
        rebuild();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void rebuild() {
        List<View> cached = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            // Old rows are offered back by slot for reuse, but blank placeholders are not handed
            // to the adapter.
            cached.add(getChildAt(i).getClass() == View.class ? null : getChildAt(i));
        }
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int half = visibleItems / 2;
        for (int index = currentItem - half; index <= currentItem + half; index++) {
            // Slot runs from 0 to 2*half. Indexes outside the adapter come back null and get a
            // blank View, which keeps the current item in the middle row: at item 0 with 5 rows,
            // the top two rows are blank.
            int slot = index - currentItem + half;
            View item = viewAdapter.getItem(index, slot < cached.size() ? cached.get(slot) : null, this);
            if (item == null) {
                item = new View(getContext());
            }
            // Height 0 with weight 1 gives each row an equal share.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
            item.setAlpha(index == currentItem ? 1f : 0.5f);
            addView(item, params);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking every touch keeps the rows from handling it; the wheel reads all gestures itself.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        // One row's height, at least 1 px: 500 px over 5 rows is 100.
        float itemHeight = Math.max(1f, getHeight() / (float) Math.max(1, visibleItems));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (Math.abs(dy) >= itemHeight) {
                    if (!scrolling) {
                        scrolling = true;
                        for (OnWheelScrollListener listener : scrollingListeners) {
                            listener.onScrollingStarted(this);
                        }
                    }
                    // A drag down moves to earlier items. With 100 px rows, dy 250 gives 2 steps;
                    // lastY moves 200 and the other 50 carries into the next move.
                    int steps = (int) (dy / itemHeight);
                    lastY += steps * itemHeight;
                    setCurrentItem(currentItem - steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!scrolling && event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap with no drag moves by its row's offset from the middle: y 420 with 100
                    // px rows and 5 visible is row 4, so two items on.
                    int tapped = (int) (event.getY() / itemHeight) - visibleItems / 2;
                    if (tapped != 0) {
                        scrolling = true;
                        for (OnWheelScrollListener listener : scrollingListeners) {
                            listener.onScrollingStarted(this);
                        }
                        setCurrentItem(currentItem + tapped);
                    }
                }
                // onScrollingFinished is sent only after a start; a cancel ends a drag without
                // counting as a tap.
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
