/*
 * Draws the viewfinder overlay from the camera manager's framing rectangle. Four translucent bands
 * cover everything outside the square, and a green line is drawn across it at lineFraction of its
 * height. Nothing is drawn until setCameraManager is called. The first draw starts an endless
 * ValueAnimator whose updates set lineFraction and redraw, which moves the line from top to bottom
 * every two seconds.
 */
package com.hm.library.QR.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.hm.library.QR.bean.ZxingConfig;
import com.hm.library.QR.camera.CameraManager;

/**
 * Darkens the screen around the framing square and sweeps a scan line through it.
 */
public final class ViewfinderView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint linePaint = new Paint();
    private CameraManager cameraManager;
    private ZxingConfig config;
    private ValueAnimator animator;
    private float lineFraction;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A partly transparent black, so the camera preview shows through the dimmed area.
        maskPaint.setColor(0x60000000);
        linePaint.setColor(Color.GREEN);
        linePaint.setStrokeWidth(4f);
    }

    public void setZxingConfig(ZxingConfig config) {
        this.config = config;
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        int width = getWidth();
        int height = getHeight();
        // Full-width bands above and below the square, plus side strips only as tall as the
        // square, so the bands never overlap.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        // For example, a square with top 400 and height 675 at fraction 0.5 puts the line at y =
        // 737.5.
        float y = frame.top + frame.height() * lineFraction;
        canvas.drawLine(frame.left, y, frame.right, y, linePaint);
        // The animator is created once and then drives all later redraws through invalidate.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(2000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(animation -> {
                lineFraction = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
    }

    /**
     * Cancelling and clearing the animator stops the redraws, but any later onDraw builds and
     * starts a new one.
     */
    public void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
