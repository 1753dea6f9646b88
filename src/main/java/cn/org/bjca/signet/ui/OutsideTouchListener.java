/*
 * Touch interceptor for TipPopupWindow that reports whether a touch falls outside the bounds of
 * the popup's content view.
 */
package cn.org.bjca.signet.ui;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener implements View.OnTouchListener {
    private TipPopupWindow.PopupBuilder builder;
    private final View anchorView;

    OutsideTouchListener(TipPopupWindow.PopupBuilder builder, View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // For a 400x300 content view, a touch at (410,100) is outside and returns true, consuming
        // it. A touch at (200,100) returns false and reaches the content.
        boolean outside = event.getY() < 0.0F || event.getY() > (float) this.anchorView.getHeight() || event.getX() < 0.0F || event.getX() > (float) this.anchorView.getWidth();
        return outside;
    }
}
