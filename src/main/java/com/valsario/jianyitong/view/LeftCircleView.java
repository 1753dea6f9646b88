/*
 * Draws a circular progress ring: a pale full circle, then a green arc that starts at 12 o'clock
 * and sweeps clockwise in proportion to progress/maxProgress, then the progress bitmap near the
 * centre. The ring sits in a square whose side is the smaller of the view's width and height,
 * anchored at the top-left corner. setProgress and setProgressNotInUiThread store the value and
 * request a redraw, and onDraw reads the current fields each time. setMaxProgress only stores its
 * value, so it shows on the next redraw.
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

import com.valsario.jianyitong.R;

public class LeftCircleView extends View {
    private static final String TAG = "CircleProgressBar";

    private Paint paint;
    private Bitmap progressBitmap;
    /**
     * Used twice: as the inset of the arc bounds and as the stroke width of the background ring.
     */
    private final int padding = 8;
    private final int strokeWidth = 2;
    private int maxProgress = 100;
    private int progress = 0;

    private String txtHint1;
    private String txtHint2;
    /**
     * Allocated once and refilled in every onDraw, so drawing creates no new RectF.
     */
    private final RectF arcBounds;

    private final Context context;

    public LeftCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        arcBounds = new RectF();
        paint = new Paint();

        // Decoded once here and reused by every onDraw.
        progressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pro_progress);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * invalidate() must run on the UI thread; from other threads use setProgressNotInUiThread,
     * which posts the redraw instead.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        // A non-square view is reduced to a square, e.g. 300x200 gives a 200x200 ring area at the
        // top-left.
        int x = w;
        int y = h;
        if(w != h) {
            x = Math.min(w, h);
            y = x;
        }

        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(233, 233, 233)); // Grigio fondo

        canvas.drawColor(Color.TRANSPARENT);

        paint.setStrokeWidth(padding);
        paint.setStyle(Paint.Style.STROKE); // Disegna solo le linee

        // Strokes are centred on the oval's edge, so an inset of 8 keeps the 8px ring inside the
        // view, and it keeps the 15px progress stroke inside too (half of 15 is 7.5).
        arcBounds.left = padding;
        arcBounds.top = padding;
        arcBounds.right = x-padding;
        arcBounds.bottom = y-padding;

        paint.setColor(Color.parseColor("#ceefd4"));

        // In Canvas angles 0 is 3 o'clock, so -90 starts at the top, and a 360 sweep draws the
        // whole track.
        canvas.drawArc(arcBounds, -90, 360, false, paint);

        paint.setColor(Color.parseColor("#58c872"));

        // Round caps and a thicker stroke for the progress arc; e.g. progress 25 of 100 gives a 90
        // degree sweep, a quarter turn clockwise from the top.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(15);

        // Inizio disegno arco
        canvas.drawArc(arcBounds, -90, 360 * ((float) progress / maxProgress), false, paint);

        int h1 = progressBitmap.getHeight();
        int w1 = progressBitmap.getWidth();

        // The bitmap position uses the whole measured view, not the square x,y used for the ring.
        int h2 = getMeasuredHeight();
        int w2 = getMeasuredWidth();

        int h3 = (h2 / 2) - (h1 / 2);
        int w3 = (w2 / 2) - (w1 / 2);

        canvas.drawBitmap(progressBitmap, w3, h3, paint);
    }

    public String getmTxtHint1() {
        return txtHint1;
    }

    public void setmTxtHint1(String txtHint1) {
        this.txtHint1 = txtHint1;
    }

    public String getmTxtHint2() {
        return txtHint2;
    }

    public void setmTxtHint2(String txtHint2) {
        this.txtHint2 = txtHint2;
    }
}
