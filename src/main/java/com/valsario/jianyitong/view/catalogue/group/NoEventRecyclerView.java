/*
 * A RecyclerView that takes no touch input at all, so it only displays its rows and can be neither
 * scrolled nor tapped.
 */
package com.valsario.jianyitong.view.catalogue.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 不处理任何触摸事件的RecyclerView
 */
public class NoEventRecyclerView extends RecyclerView {

    public NoEventRecyclerView(Context context) {
        super(context);
    }

    public NoEventRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoEventRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning false without calling super skips all scrolling and child click handling, and
        // tells the parent the touch went unhandled so it can offer it to other views.
        return false;
    }
}
