/*
 * Draws a circular progress ring with an icon in the middle. A thin, pale full circle is drawn
 * first. A wider, round-capped arc then starts at the top and sweeps clockwise in proportion to
 * progress / maxProgress. A bitmap is drawn near the centre last. setProgress redraws at once and
 * must run on the UI thread. setProgressNotInUiThread posts the redraw instead, so other threads
 * can call it.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class RightCircleView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "CircleProgressBar";
    private final int strokeWidth = 8;
    private final int gap = 2;
    private final Context context;
    private final Paint paint;
    private final RectF arcRect;
    /**
     * Setting maxProgress does not redraw the view; the new value is used at the next draw.
     */
    private int maxProgress = 100;
    private int progress = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20881, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20881, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Uses the smaller side so the ring stays circular. The ring is anchored at the top-left,
        // not centred in a view that is wider than it is tall.
        if (width != height) {
            width = Math.min(width, height);
            height = width;
        }
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.rgb(233, 233, 233));
        canvas.drawColor(Color.TRANSPARENT);
        this.paint.setStrokeWidth((float) 8);
        this.paint.setStyle(Paint.Style.STROKE);
        // The ring is inset by 8 px on every side. A stroke is centred on the rectangle's edge, so
        // half of the 15 px progress stroke (7.5 px) still fits inside the view.
        this.arcRect.left = (float) 8;
        this.arcRect.top = (float) 8;
        this.arcRect.right = (float) (width - 8);
        this.arcRect.bottom = (float) (height - 8);
        this.paint.setColor(Color.parseColor("#fbd9d7"));
        canvas.drawArc(this.arcRect, -90.0f, 360.0f, false, this.paint);
        this.paint.setColor(Color.parseColor("#f78175"));
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth((float) 15);
        // A maximum of zero draws an empty arc instead of dividing by zero.
        if (maxProgress == 0) {
            canvas.drawArc(this.arcRect, -90.0f, 0.0f, false, this.paint);
        } else {
            // Progress 25 out of 100 sweeps 90 degrees, from the top (-90) to 3 o'clock (0).
            canvas.drawArc(this.arcRect, -90.0f, ((float) progress / (float) maxProgress) * 360.0f, false, this.paint);
        }
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_capital_progress);
        int bitmapWidth = mBitmap.getWidth();
        int bitmapHeight = mBitmap.getHeight();
        int measuredHeight = getMeasuredHeight();
        // The image is placed about the centre of the measured size, offset by half of the
        // bitmap's dimensions.
        canvas.drawBitmap(mBitmap, (float) ((getMeasuredWidth() / 2) - (bitmapWidth / 2)), (float) ((measuredHeight / 2) - (bitmapHeight / 2)), this.paint);
    }

    public RightCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.arcRect = new RectF();
        this.paint = new Paint();
    }

    public int getMaxProgress() {
        return this.maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        if (PatchProxy.isSupport(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 20882, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 20882, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.progress = progress;
        // invalidate asks for onDraw on the UI thread with the new value.
        invalidate();
    }

    public void setProgressNotInUiThread(int progress) {
        if (PatchProxy.isSupport(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 20883, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 20883, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.progress = progress;
        // postInvalidate queues the redraw on the UI thread, which lets callers on worker threads
        // update the progress.
        postInvalidate();
    }
}
