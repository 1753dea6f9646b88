/*
 * Round download progress: the first loaded bitmap is the empty picture, and the second one is
 * revealed from the bottom up over progress percent of its height.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgressBar extends View {

    /**
     * Either bitmap may be null until loadBitmaps is called. onDraw skips whichever is missing.
     */
    private Bitmap backgroundBitmap;
    private Bitmap progressBitmap;
    private int progress;
    private final Rect source = new Rect();
    private final Rect target = new Rect();

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decodes both pictures at full resource size. They are then scaled into the view on each
     * draw.
     */
    public void loadBitmaps(int backgroundRes, int progressRes) {
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), backgroundRes);
        progressBitmap = BitmapFactory.decodeResource(getResources(), progressRes);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so onDraw's percentage arithmetic never reaches outside the bitmap or
        // the view.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (backgroundBitmap != null) {
            // The background is stretched to fill the whole view, whatever the bitmap's aspect
            // ratio.
            target.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(backgroundBitmap, null, target, null);
        }
        if (progressBitmap != null) {
            // Takes the bottom slice of the bitmap and stretches it into the bottom slice of the
            // view, using integer maths. Example: bitmap height 200 and progress 35 give 70 px
            // (rows 130..200). In a 300 px view the target runs from 195 to 300.
            int shownHeight = progressBitmap.getHeight() * progress / 100;
            source.set(0, progressBitmap.getHeight() - shownHeight, progressBitmap.getWidth(), progressBitmap.getHeight());
            target.set(0, getHeight() - getHeight() * progress / 100, getWidth(), getHeight());
            canvas.drawBitmap(progressBitmap, source, target, null);
        }
    }
}
