// Stand-in for CropView 1.0.x by oginotihiro (not served by any registry): shows the image of a URI
// fitted into the view with a crop frame over it that a finger can move; getOutput cuts the framed
// part out of the image.
package com.oginotihiro.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class CropView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF imageRect = new RectF();
    /** The crop frame in image pixels. */
    private final Rect cropRect = new Rect();
    private Bitmap bitmap;
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(Color.argb(136, 0, 0, 0));
    }

    public Extensions of(Uri source) {
        return new Extensions(source);
    }

    public Bitmap getOutput() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    public class Extensions {
        private final Uri source;
        private boolean square;

        Extensions(Uri source) {
            this.source = source;
        }

        public Extensions asSquare() {
            square = true;
            return this;
        }

        public void initialize(Context context) {
            bitmap = decode(context, source);
            if (bitmap == null) {
                cropRect.setEmpty();
            } else if (square) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                int left = (bitmap.getWidth() - side) / 2;
                int top = (bitmap.getHeight() - side) / 2;
                cropRect.set(left, top, left + side, top + side);
            } else {
                cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
            invalidate();
        }
    }

    private static Bitmap decode(Context context, Uri source) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // keeps the decoded image within about 2048 pixels a side
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private float scale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = scale();
        float left = (getWidth() - bitmap.getWidth() * scale) / 2;
        float top = (getHeight() - bitmap.getHeight() * scale) / 2;
        imageRect.set(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
        canvas.drawBitmap(bitmap, null, imageRect, null);
        RectF frame = new RectF(left + cropRect.left * scale, top + cropRect.top * scale,
                left + cropRect.right * scale, top + cropRect.bottom * scale);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, shadePaint);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0) {
            return false;
        }
        // Only a one-finger drag is handled, and it moves the frame at the size initialize gave
        // it, unlike the library's view, where a pinch zooms the image under the frame.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // moves the frame with the finger, kept inside the image
            float scale = scale();
            int dx = Math.round((event.getX() - lastX) / scale);
            int dy = Math.round((event.getY() - lastY) / scale);
            dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, dx));
            dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
