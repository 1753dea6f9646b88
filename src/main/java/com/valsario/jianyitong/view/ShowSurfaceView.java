/*
 * Shows a bitmap on a SurfaceView from a background thread. surfaceCreated sets running and starts
 * a thread on run, which keeps calling drawFrame until surfaceDestroyed clears the flag. Each
 * frame locks the surface canvas, draws the bitmap given to setBitmap at the top-left, and posts
 * the canvas back.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private volatile boolean running;
    private Thread drawThread;
    /**
     * Taken when the field is initialised, so the constructor can register this view as the
     * holder's callback.
     */
    private SurfaceHolder holder = getHolder();
    private Paint paint;
    private Canvas canvas;
    private Bitmap bitmap;

    public ShowSurfaceView(Context context) {
        this(context, null);
    }

    public ShowSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        holder.addCallback(this);
        setFocusable(true);
        setKeepScreenOn(true);
        setFocusableInTouchMode(true);

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5f);
    }

    /**
     * lockCanvas returns null when the surface is not available; drawing on it then throws into
     * the catch, and the null check skips posting.
     */
    private void drawFrame() {
        // If PatchProxy.isSupport reports a redirect, PatchProxy.accessDispatchVoid runs in place
        // of the body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20990, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20990, null, Void.TYPE);
        } else {
            try {
                canvas = holder.lockCanvas();
                // With no bitmap set, the locked canvas is posted with nothing drawn on it.
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                }
            } catch (Exception e) {
                // a failed frame is skipped; the canvas is still released below
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Runs on the thread started in surfaceCreated and draws frames back to back, with no delay,
     * while running is true.
     */
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20989, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20989, null, Void.TYPE);
        } else {
            while (running) {
                drawFrame();
            }
        }
    }

    /**
     * Takes effect on the next frame that drawFrame draws.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceCreated(SurfaceHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 20988, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder}, this, changeQuickRedirect, false, 20988, new Class[]{SurfaceHolder.class}, Void.TYPE);
        } else {
            running = true;
            drawThread = new Thread(this);
            drawThread.start();
        }
    }

    /**
     * Clearing the flag ends the loop after the current frame; the draw thread is joined here.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
        if (drawThread != null) {
            try {
                drawThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            drawThread = null;
        }
    }
}
