/*
 * Stops a linked ScrollView from taking touch gestures that begin inside this layout, so its
 * children can handle drags in any direction. On every event other than ACTION_UP it tells the
 * ScrollView not to intercept, and on ACTION_UP it allows intercepting again. The layout itself
 * never intercepts, so events always pass through to its children.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class MapLinearlayout extends LinearLayout {
    public MapLinearlayout(Context context) {
        super(context);
    }

    public MapLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapLinearlayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MapLinearlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * Null until setScrollView is called; while null the layout acts as a plain LinearLayout.
     */
    private ScrollView scrollView;

    public void setScrollView(ScrollView scrollView1) {
        this.scrollView = scrollView1;
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView == null){
            return false;
        } else {
            int action = ev.getAction();
            // Only ACTION_UP releases the lock; every other action, including ACTION_MOVE, renews
            // it.
            if (action == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
            // Returning false here keeps every event flowing to the children.
            return false;
        }

    }
}
