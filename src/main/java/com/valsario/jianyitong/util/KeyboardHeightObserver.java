/*
 * Watches the activity window's visible area after every layout pass and reports the keyboard
 * being shown or hidden from the change in visible height. The constructor hooks a global-layout
 * listener on the decor view, and observe sets the listener only after construction, so the
 * listener is null-checked on every pass. previousHeight is the only shared state: zero means no
 * baseline yet, and after that it changes only when a change passes the 200-pixel threshold.
 */
package com.valsario.jianyitong.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KeyboardHeightObserver {
    /**
     * This is the Robust patch hook: when PatchProxy.isSupport reports a patch for a method, the
     * patched body runs and the original code is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View decorView;
    int previousHeight;

    private KeyboardListener listener;

    public KeyboardHeightObserver(final Activity activity) {
        decorView = activity.getWindow().getDecorView();
        // The listener is added with no matching removal, so it stays attached for as long as the
        // decor view's tree observer keeps it.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20167, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20167, null, Void.TYPE);
                    return;
                }

                Rect r = new Rect();
                KeyboardHeightObserver.getDecorView(KeyboardHeightObserver.this).getWindowVisibleDisplayFrame(r);
                int height = r.height();
                System.out.println(height + "");

                // The first pass only records the baseline and reports nothing.
                if (KeyboardHeightObserver.this.previousHeight == 0) {
                    KeyboardHeightObserver.this.previousHeight = height;
                    return;
                }
                // only changes of more than 200px count as the keyboard opening or closing
                if (KeyboardHeightObserver.this.previousHeight == height) {
                    return;
                } else if (KeyboardHeightObserver.this.previousHeight - height > 200) {
                    if (KeyboardHeightObserver.getListener(KeyboardHeightObserver.this) != null) {
                        KeyboardHeightObserver.getListener(KeyboardHeightObserver.this).onKeyboardShown(KeyboardHeightObserver.this.previousHeight - height);
                    }
                    KeyboardHeightObserver.this.previousHeight = height;
                    return;
                } else if (height - KeyboardHeightObserver.this.previousHeight > 200) {
                    if (KeyboardHeightObserver.getListener(KeyboardHeightObserver.this) != null) {
                        KeyboardHeightObserver.getListener(KeyboardHeightObserver.this).onKeyboardHidden(height - KeyboardHeightObserver.this.previousHeight);
                    }
                    KeyboardHeightObserver.this.previousHeight = height;
                    return;
                } else {
                    return;
                }
            }
        });
    }

    public static View getDecorView(KeyboardHeightObserver instance) {
        return instance.decorView;
    }

    public static KeyboardListener getListener(KeyboardHeightObserver instance) {
        return instance.listener;
    }

    /**
     * The created observer is neither returned nor stored; the layout listener it registered is
     * the only thing that keeps it reachable.
     */
    public static void observe(Activity activity, KeyboardListener listener2) {
        if (PatchProxy.isSupport(new Object[]{activity, listener2}, null, changeQuickRedirect, true, 20166, new Class[]{Activity.class, KeyboardListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, listener2}, null, changeQuickRedirect, true, 20166, new Class[]{Activity.class, KeyboardListener.class}, Void.TYPE);
        } else {
            new KeyboardHeightObserver(activity).setListener(listener2);
        }
    }

    private void setListener(KeyboardListener listener2) {
        this.listener = listener2;
    }

    public interface KeyboardListener {
        /**
         * Both callbacks receive a positive pixel difference between the old and new visible
         * heights.
         */
        void onKeyboardHidden(int i);

        void onKeyboardShown(int i);
    }
}
