/*
 * Passes a click to onDebouncedClick only when more than DEBOUNCE_INTERVAL_MS has passed since the
 * last accepted click; other clicks are dropped. Each instance keeps its own timer, so one
 * instance shared by several views debounces them together.
 */
package com.valsario.jianyitong.view;

import android.view.View;

import com.meituan.robust.PatchProxy;

import java.util.Calendar;

/**
 * @ClassName DebouncedClickListener
 * @Description 防止短时间内重复点击的点击监听
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    /**
     * In milliseconds; the gap must exceed it, so a click exactly 900 ms after the last accepted
     * one is dropped.
     */
    public static final int DEBOUNCE_INTERVAL_MS = 900;

    /**
     * Zero lets the first click through.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 20799,
                new Class[]{View.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 20799, new Class[]{View.class},
                    void.class);
            return;
        }

        // Only accepted clicks reset the timer: taps every 500 ms starting at 0 are accepted at 0,
        // 1000 and 2000 ms.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > DEBOUNCE_INTERVAL_MS) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    protected abstract void onDebouncedClick(View v);
}
