/*
 * ImageView for looking at a photo: pinch to zoom, drag to move, tap reported through
 * setOnPhotoTapListener (see PhotoViewAttacher).
 */
package com.valsario.jianyitong.view.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Owns one PhotoViewAttacher, which takes over touch handling and the image matrix; the view asks
 * it to refit whenever the picture or the view size changes.
 */
public class PhotoView extends AppCompatImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor can call setImageDrawable before attacher is assigned, hence
        // the null check.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size needs a new fit, which also drops any zoom.
        attacher.update();
    }
}
