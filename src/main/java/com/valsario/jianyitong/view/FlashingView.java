/*
 * Draws a soft, blurred, semi-transparent slanted streak that sweeps left to right across the
 * view, and repeats the sweep after a pause. startFlashing creates a Handler whose callback moves
 * flashOffset and reposts itself, so the animation is a chain of delayed messages with code 17.
 * onDraw turns the current flashOffset into a parallelogram path. stopFlashing ends the chain by
 * removing pending messages, which needs startFlashing to have run first so the handler exists.
 * Every method first asks PatchProxy whether to forward the call; if it does, the body below is
 * skipped.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlashingView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Horizontal shift in pixels applied to the streak in onDraw. Each tick adds 6, and it goes
     * back to 0 after the streak leaves the right edge.
     */
    private float flashOffset;
    private Paint paint;
    private Path path;
    /**
     * Horizontal thickness of the streak in pixels. It also enters the restart threshold, so a
     * wider line runs a little longer before it resets.
     */
    private float lineWidth = 30;
    private Handler handler;

    public FlashingView(Context context) {
        this(context, null);
    }

    public FlashingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20502, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20502, null, Void.TYPE);
            return;
        }
        this.paint = new Paint();
        // BlurMaskFilter needs the software layer in order to draw its blur.
        setLayerType(LAYER_TYPE_SOFTWARE, this.paint);
        this.paint.setColor(Color.parseColor("#33FCFCFC"));
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setMaskFilter(new BlurMaskFilter(20.0f, BlurMaskFilter.Blur.NORMAL));
        this.path = new Path();
    }

    public void startFlashing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20503, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20503, null, Void.TYPE);
            return;
        }
        if (this.handler != null) {
            this.handler.removeMessages(17);
        }
        // The Handler is bound to the calling thread's looper, so ticks and invalidate() run
        // there. Each handled message moves one step and schedules the next one.
        this.handler = new Handler(new Handler.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.Handler.Callback
            public boolean handleMessage(Message msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 20506, new Class[]{Message.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 20506, new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
                }
                FlashingView.this.flashOffset += 6.0f;
                FlashingView.this.invalidate();
                // Once the streak has passed the right edge, restart after a pause
                if (FlashingView.this.flashOffset > FlashingView.this.getWidth() + FlashingView.this.lineWidth + (FlashingView.this.getHeight() / 2.0f)) {
                    FlashingView.this.flashOffset = 0.0f;
                    FlashingView.this.handler.sendEmptyMessageDelayed(17, 3000L);
                } else {
                    FlashingView.this.handler.sendEmptyMessageDelayed(17, 10L);
                }
                return true;
            }
        });
        // Starts the chain. flashOffset is not reset here, so a restart continues from where the
        // last sweep stopped.
        this.handler.sendEmptyMessageDelayed(17, 10L);
    }

    public void stopFlashing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20504, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20504, null, Void.TYPE);
        } else {
            // Only pending ticks are dropped. flashOffset keeps its value, so the streak stays
            // drawn wherever it was.
            this.handler.removeMessages(17);
        }
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20505, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20505, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        canvas.save();
        // Translating the canvas lets the path be built around x = 0 and moved as a whole by
        // flashOffset.
        canvas.translate(this.flashOffset, 0.0f);
        this.path.reset();
        // The parallelogram's top edge runs from −lineWidth to 0, and its bottom edge is shifted
        // left by half the height, so the streak leans to the left. At offset 0 it lies entirely
        // left of the view.
        this.path.moveTo(-this.lineWidth, 0.0f);
        this.path.lineTo(0.0f, 0.0f);
        this.path.lineTo((-getHeight()) / 2.0f, getHeight());
        this.path.lineTo(((-getHeight()) / 2.0f) - this.lineWidth, getHeight());
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }

    /**
     * The new width is used from the next onDraw and the next threshold check. Nothing here
     * triggers a redraw.
     */
    public void setLineWith(float lineWith) {
        this.lineWidth = lineWith;
    }
}
