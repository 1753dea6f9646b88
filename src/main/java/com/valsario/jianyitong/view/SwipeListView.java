/*
 * ListView whose rows slide left to uncover buttons placed after the row's first child (the row
 * layout is wider than the list). A horizontal drag moves the row under the finger; on release it
 * snaps open when dragged past half the hidden width, else closed. resetSwipe closes the open row.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

public class SwipeListView extends ListView {

    /**
     * The platform's minimum travel before a move counts as a drag, scaled for screen density.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    /**
     * The row under the finger at ACTION_DOWN. It is null when the touch misses every row, and
     * then onTouchEvent passes everything to the list.
     */
    private View touchedRow;
    /**
     * The row that is currently left open. There is at most one; it is cleared on close and on
     * reset.
     */
    private View openRow;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sums the widths of every child after the first, which is how far the row can slide. Example:
     * buttons of 80 and 80 px give 160. A row that is not a ViewGroup, or has fewer than two
     * children, gives 0 and cannot slide.
     */
    private int hiddenWidth(View row) {
        if (!(row instanceof ViewGroup) || ((ViewGroup) row).getChildCount() < 2) {
            return 0;
        }
        ViewGroup group = (ViewGroup) row;
        int width = 0;
        for (int i = 1; i < group.getChildCount(); i++) {
            width += group.getChildAt(i).getWidth();
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Records the down point here because intercept sees each ACTION_DOWN before any child
        // handles it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            int position = pointToPosition((int) downX, (int) downY);
            // pointToPosition returns an adapter position. Subtracting the first visible position
            // turns it into a child index among the visible rows.
            touchedRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            // Touching anywhere other than the open row closes it first, so only one row stays
            // open.
            if (openRow != null && openRow != touchedRow) {
                resetSwipe(this);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchedRow != null) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            int hidden = hiddenWidth(touchedRow);
            // An open row starts from its open offset, so dragging right (positive dx) pulls it
            // closed.
            int base = touchedRow == openRow ? hidden : 0;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // A swipe starts only after moving more than the slop, and more sideways than
                    // up or down. Otherwise the move falls through to normal list scrolling.
                    if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        swiping = true;
                    }
                    if (swiping) {
                        // A positive scrollX shifts the content left. The value is clamped to
                        // 0..hidden. Example: hidden 160 on a closed row with dx of -100 gives
                        // 100; on an open row, dx of +50 gives 110.
                        touchedRow.scrollTo((int) Math.max(0, Math.min(hidden, base - dx)), 0);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (swiping) {
                        // Snaps at half the hidden width. With hidden 160, a release at 100 opens
                        // the row and a release at 70 closes it.
                        boolean open = touchedRow.getScrollX() > hidden / 2;
                        touchedRow.scrollTo(open ? hidden : 0, 0);
                        openRow = open ? touchedRow : null;
                        swiping = false;
                        // Passes the release to the list as a cancel, so it resets its touch state
                        // without treating the swipe as an item click.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(ev);
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Works on the list passed in, not on this one, and does nothing when that list has no open
     * row.
     */
    public void resetSwipe(SwipeListView listView) {
        if (listView.openRow != null) {
            listView.openRow.scrollTo(0, 0);
            listView.openRow = null;
        }
    }
}
