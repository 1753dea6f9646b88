/*
 * Zoom and tap handling for a PhotoView: the picture starts fitted to the view, a pinch scales it
 * (1x to 4x) around the fingers, a drag moves a zoomed picture, and a tap reports where it fell on
 * the picture (x and y as fractions of its width and height) to the OnPhotoTapListener.
 */
package com.valsario.jianyitong.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * The work is split across three matrices: the fit to the view, the user's zoom and pan, and their
 * product, which is drawn.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_SCALE = 4f;
    private final ImageView imageView;
    /**
     * Picture-to-view fit set by update(). suppMatrix adds zoom and pan on top, and drawMatrix is
     * base followed by supp, recomputed by apply().
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener onPhotoTapListener;

    PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        // The MATRIX scale type makes the view draw with the matrix set in apply() instead of its
        // own fit.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                // The factor is limited so the zoom stays between 1x and 4x: at 3x a pinch of 1.5
                // is cut to 4/3, giving 4x; at 1.2x a pinch of 0.5 is raised to 1/1.2.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                // At the lower limit supp is reset completely, dropping any pan too, so the
                // picture snaps back to its fitted place.
                if (factor == 1f / scale) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                }
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only a zoomed picture moves. Scroll distances are old minus new position, hence
                // the negation.
                if (currentScale() > 1f) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = displayRect();
                // Taps outside the drawn picture are ignored. Inside it, a rect at left 50 with
                // width 400 and a tap at x 150 gives 0.25.
                if (onPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    onPhotoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }
        });
    }

    void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    /**
     * Resets the zoom and refits. With no drawable or no intrinsic size the base stays identity;
     * before layout the view size is 0 until onSizeChanged calls this again.
     */
    void update() {
        Drawable drawable = imageView.getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private float currentScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only the x scale is read; every scale applied here is equal on x and y.
        return values[Matrix.MSCALE_X];
    }

    private RectF displayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Mapping the drawable's own bounds through the drawn matrix gives where the picture sits
        // in the view.
        drawMatrix.mapRect(rect);
        return rect;
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        // Base first, then supp, so zoom pivots and pans are in view coordinates.
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both detectors see every event, and returning true keeps the whole gesture coming to
        // this listener.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
