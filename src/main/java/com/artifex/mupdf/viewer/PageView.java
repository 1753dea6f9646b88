/*
 * Shows one page as an ARGB bitmap exactly the view's size. setPage stores the index and asks for
 * layout. On any nonzero size, onSizeChanged frees the previous bitmap, has the core draw the
 * stored page into a new one and displays it.
 */
package com.artifex.mupdf.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * One page of the document, drawn by the core at the view's size.
 */
public class PageView extends ImageView {

    private final MuPDFCore core;
    private int page;
    private Bitmap bitmap;

    public PageView(Context context, MuPDFCore core) {
        super(context);
        this.core = core;
        setScaleType(ScaleType.FIT_CENTER);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped because Bitmap.createBitmap throws on a zero width or height.
        if (w > 0 && h > 0) {
            releaseBitmaps();
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            core.drawPage(bitmap, page);
            setImageBitmap(bitmap);
        }
    }

    public void releaseBitmaps() {
        // The bitmap is detached from the view before it is recycled, so the view is not left
        // holding a recycled bitmap.
        setImageBitmap(null);
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
