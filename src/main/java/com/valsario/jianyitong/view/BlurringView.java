/*
 * Draws a blurred copy of another view under a tinted overlay. Each onDraw renders the target
 * given to setBlurredView into a downsampled bitmap, blurs it with RenderScript's
 * ScriptIntrinsicBlur, optionally keeps only a bottom strip, then draws it scaled back up at the
 * target's offset and paints overlayColor on top. prepareBuffers rebuilds bitmaps, canvas and
 * allocations only when the target's size or the downsample factor changes, or when a crop has
 * replaced the blurred bitmap. Nothing is drawn until a target is set.
 */
package com.valsario.jianyitong.view;

import com.valsario.jianyitong.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 模糊视图。
 */
public class BlurringView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;
    private Allocation inputAllocation;
    private Allocation outputAllocation;
    private Bitmap inputBitmap;
    private Bitmap blurredBitmap;
    private Canvas inputCanvas;

    /**
     * Set when the downsample factor changes, so the next prepareBuffers rebuilds even if the
     * target's size is unchanged.
     */
    private boolean dirty;
    private int lastWidth;
    private int lastHeight;

    private View blurTarget;
    private int downsampleFactor; // 下采样率
    private int overlayColor;
    /**
     * Crop height in dp, or -1 to keep the whole blurred bitmap.
     */
    private int cropHeight;

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int defaultColor = Color.parseColor("#50FFFFFF"); // 默认带颜色的叠加透明层
        int defaultRadius = 11;
        int downSampleFactor = 6;

        // Must run before setBlurRadius below, which calls into blurScript.
        initRenderScript(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PxBlurringView);
        // Indexes 0, 1 and 2 of PxBlurringView are read as radius, downsample factor and overlay
        // color, falling back to 11, 6 and a translucent white.
        setBlurRadius(a.getInt(0, defaultRadius));
        setDownsampleFactor(a.getInt(1, downSampleFactor));
        setOverlayColor(a.getColor(2, defaultColor));
        a.recycle();
    }

    public static int dpToPx(Context context, float dp) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, 20382, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, 20382, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        }
        // Multiplies by the display density and truncates: 10 dp at density 2.75 is 27.5, returned
        // as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private Bitmap cropBitmap(Bitmap original, int cropPx) {
        if (PatchProxy.isSupport(new Object[]{original, new Integer(cropPx)}, this, changeQuickRedirect, false, 20386, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{original, new Integer(cropPx)}, this, changeQuickRedirect, false, 20386, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class);
        }
        if (original == null) {
            return null;
        }
        int width = original.getWidth();

        // Keeps the bottom cropPx rows at full width, starting at row height - cropPx; a cropPx
        // outside 1 to height makes createBitmap throw.
        Bitmap result = Bitmap.createBitmap(original, 0, original.getHeight() - cropPx, width, cropPx, null, false);
        // The source is recycled only when a different bitmap came back, so the returned one is
        // never released here.
        if (original != null && !original.equals(result) && !original.isRecycled()) {
            original.recycle();
        }

        return result;
    }

    private void initRenderScript(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 20384, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 20384, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    protected void blur(int cropPx) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cropPx)}, this, changeQuickRedirect, false, 20387, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(cropPx)}, this, changeQuickRedirect, false, 20387, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            // Input pixels go into their allocation, are blurred into the output allocation and
            // copied back into blurredBitmap; both allocations come from prepareBuffers with the
            // same size.
            inputAllocation.copyFrom(inputBitmap);
            blurScript.setInput(inputAllocation);
            blurScript.forEach(outputAllocation);
            outputAllocation.copyTo(blurredBitmap);
            // -1 skips cropping; any other value is a pixel row count, and any exception is
            // printed.
            if (cropPx != -1) {
                blurredBitmap = cropBitmap(blurredBitmap, cropPx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean prepareBuffers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20385, null, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20385, null, Boolean.TYPE);
        }
        int width = blurTarget.getWidth();
        int height = blurTarget.getHeight();

        // Rebuilds on first use, after a factor change, when the target's size differs from the
        // last rebuild, or when blur has replaced blurredBitmap with its cropped strip.
        if (inputCanvas == null || dirty || lastWidth != width || lastHeight != height
                || blurredBitmap.getHeight() != inputBitmap.getHeight()) {
            dirty = false;
            lastWidth = width;
            lastHeight = height;

            // Example: a 1000 x 500 target with factor 6 gives 166 x 83, which the next step turns
            // into 168 x 84.
            int scaledWidth = width / downsampleFactor;
            int scaledHeight = height / downsampleFactor;

            // 宽高向上对齐为4的倍数
            scaledWidth = scaledWidth - scaledWidth % 4 + 4;
            scaledHeight = scaledHeight - scaledHeight % 4 + 4;

            // Bitmaps are reused when their size already matches, while the canvas and allocations
            // below are recreated on every rebuild.
            if (blurredBitmap == null
                    || blurredBitmap.getWidth() != scaledWidth
                    || blurredBitmap.getHeight() != scaledHeight) {
                inputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                // Returning false makes onDraw skip the blur for this frame.
                if (inputBitmap == null)
                    return false;
                blurredBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                if (blurredBitmap == null)
                    return false;
            }

            inputCanvas = new Canvas(inputBitmap);
            // Scaling by 1/factor lets the target draw in its full-size coordinates while landing
            // in the small bitmap.
            inputCanvas.scale(1f / downsampleFactor, 1f / downsampleFactor);
            inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        }
        return true;
    }

    /**
     * crop_height is in dp, or -1 to show the whole blurred area.
     */
    public void setBlurredView(View v, int crop_height) {
        blurTarget = v;
        cropHeight = crop_height;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20388, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20388, null, Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        if (renderScript != null) {
            renderScript.destroy();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20381, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20381, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        if (blurTarget != null) {
            if (prepareBuffers()) {
                // Clears the last frame: to the target's color when its background is a plain
                // ColorDrawable, otherwise to transparent.
                if (blurTarget.getBackground() != null &&
                        blurTarget.getBackground() instanceof ColorDrawable) {
                    inputBitmap.eraseColor(((ColorDrawable) blurTarget.getBackground()).getColor());
                } else {
                    inputBitmap.eraseColor(0);
                }

                blurTarget.draw(inputCanvas);
                // A dp crop height is converted to pixels, while -1 passes through so blur skips
                // cropping.
                if (cropHeight != -1) {
                    blur(dpToPx(getContext(), cropHeight));
                } else {
                    blur(cropHeight);
                }

                canvas.save();
                // getX and getY are positions within each view's parent, so the difference places
                // the image over the target; scaling by the factor undoes the reduction from
                // prepareBuffers.
                canvas.translate(blurTarget.getX() - getX(), blurTarget.getY() - getY());
                canvas.scale(downsampleFactor, downsampleFactor);
                canvas.drawBitmap(blurredBitmap, 0, 0, null);
                canvas.restore();
            }
            // Painted whenever a target is set, even on a frame where prepareBuffers returned
            // false.
            canvas.drawColor(overlayColor);
        }
    }

    public void setBlurRadius(int radius) {
        if (PatchProxy.isSupport(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, 20383, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, 20383, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // ScriptIntrinsicBlur accepts radii above 0 up to 25 and throws outside that range.
            blurScript.setRadius(radius);
        }
    }

    public void setDownsampleFactor(int factor) {
        // Zero would divide by zero in prepareBuffers, and a negative factor would give negative
        // bitmap sizes.
        if (factor <= 0) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        }

        if (downsampleFactor != factor) {
            downsampleFactor = factor;
            dirty = true;
        }
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
    }
}
