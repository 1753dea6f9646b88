// Stand-in for XUI 1.1.x's EasyPopup (not served by any registry): a PopupWindow of a layout, shown
// beside an anchor view at the given vertical and horizontal gravity plus an offset.
package com.xuexiang.xui.widget.popupwindow.easypopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class EasyPopup {
    /** Vertical gravity of showAtAnchorView: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom. */
    private static final int Y_CENTER = 0, Y_ABOVE = 1, Y_BELOW = 2, Y_ALIGN_TOP = 3, Y_ALIGN_BOTTOM = 4;
    /** Horizontal gravity of showAtAnchorView: 0 centre, 1 left, 2 right, 3 align left, 4 align right. */
    private static final int X_CENTER = 0, X_LEFT = 1, X_RIGHT = 2, X_ALIGN_LEFT = 3, X_ALIGN_RIGHT = 4;

    private final Context context;
    private PopupWindow popupWindow;
    private int layoutId;
    private boolean focusAndOutsideEnable = true;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.focusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    /** Width in px of the popup that createPopup makes. */
    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup createPopup() {
        View contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (popupWindow == null) {
            createPopup();
        }
        View contentView = popupWindow.getContentView();
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = width > 0 ? width : contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        // offsets from the anchor's bottom-left corner, as showAsDropDown takes them
        switch (xGravity) {
            case X_LEFT:
                x -= popupWidth;
                break;
            case X_RIGHT:
                x += anchor.getWidth();
                break;
            case X_ALIGN_RIGHT:
                x += anchor.getWidth() - popupWidth;
                break;
            case X_CENTER:
                x += (anchor.getWidth() - popupWidth) / 2;
                break;
            default: // X_ALIGN_LEFT
                break;
        }
        switch (yGravity) {
            case Y_ABOVE:
                y -= anchor.getHeight() + popupHeight;
                break;
            case Y_ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case Y_ALIGN_BOTTOM:
                y -= popupHeight;
                break;
            case Y_CENTER:
                y -= (anchor.getHeight() + popupHeight) / 2;
                break;
            default: // Y_BELOW
                break;
        }
        popupWindow.showAsDropDown(anchor, x, y);
    }
}
