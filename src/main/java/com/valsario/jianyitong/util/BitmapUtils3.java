/*
 * Builds new bitmaps from existing ones: capturing a view as a bitmap, stamping one bitmap over
 * another at the centre or a padded corner, drawing text that may span several lines at the centre
 * or a padded corner, and scaling to a target size. Each placement method turns its dp paddings
 * into pixels through dpToPx. From those it computes a top-left offset for images, or a left edge
 * and first baseline for text. All image overlays then go through overlayBitmap, and all text
 * placements through drawTextOnBitmap, which calls drawMultilineText. Overlays and text are always
 * drawn into a fresh bitmap, so the bitmaps passed in keep their pixels.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Bitmap图片工具类
 */
public class BitmapUtils3 {

    /**
     * Every method passes this to PatchProxy.isSupport and accessDispatch; whenever isSupport
     * reports true, the method returns the accessDispatch result and none of its own code below
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * view转换成bitmap
     * @param addViewContent 添加到视图的内容
     * @return bitmap位视图内容
     */
    public static Bitmap viewToBitmap(View addViewContent) {
        // Same guard pattern as every method here: the object array mirrors the parameter list in
        // order with primitives boxed, and the class array gives each parameter type
        // (Integer.TYPE, Float.TYPE for primitives) plus the return type, so both must change
        // whenever the signature does.
        if (PatchProxy.isSupport(new Object[]{addViewContent}, null, changeQuickRedirect, true, 20272, new Class[]{View.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{addViewContent}, null, changeQuickRedirect, true, 20272, new Class[]{View.class}, Bitmap.class);
        }
        // Measuring with UNSPECIFIED on both axes lets the view take its full wanted size with no
        // parent limit, so the bitmap follows the content rather than any container size.
        addViewContent.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        // Layout must follow measure because the measured width and height come from measure;
        // laying out at origin (0,0) gives the view the bounds the drawing cache is sized from.
        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());
        // buildDrawingCache must run before getDrawingCache so the cache exists for the size just
        // laid out.
        addViewContent.buildDrawingCache();
        return addViewContent.getDrawingCache();
    }


    /**
     * 合并两张Bitmap图片为一张Bitmap
     * 两张图片都是Bitmap格式
     * @param background Bitmap第一张Bitmap图片
     * @param foreground Bitmap第二张Bitmap图片
     * @return 返回合并后的Bitmap内容
     */
    private static Bitmap overlayBitmap(Bitmap background, Bitmap foreground,
                                        int foregroundWidth, int foregroundHeight) {
        if (PatchProxy.isSupport(new Object[]{background, foreground, new Integer(foregroundWidth), new Integer(foregroundHeight)}, null, changeQuickRedirect, true, 20262, new Class[]{Bitmap.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{background, foreground, new Integer(foregroundWidth), new Integer(foregroundHeight)}, null, changeQuickRedirect, true, 20262, new Class[]{Bitmap.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        // A null background yields null, since the output size is taken from the background alone.
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        // The output is a new ARGB_8888 bitmap of the background's size, so neither input is drawn
        // into and the result has an alpha channel even when the background's config has none.
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, Config.ARGB_8888);
        Canvas canvas = new Canvas(newbmp);
        canvas.drawBitmap(background, 0, 0, null);
        // The last two parameters are used as the foreground's left and top pixel offset; any part
        // falling outside the background's bounds is clipped, so negative offsets or an oversized
        // foreground just crop it.
        canvas.drawBitmap(foreground, foregroundWidth, foregroundHeight, null);
        canvas.save();
        canvas.restore();
        return newbmp;

    }

    /**
     * 居中合并两张Bitmap
     * @return 添加后的Bitmap
     */
    public static Bitmap overlayCenter(Bitmap background, Bitmap foreground) {
        if (PatchProxy.isSupport(new Object[]{background, foreground}, null, changeQuickRedirect, true, 20261, new Class[]{Bitmap.class, Bitmap.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{background, foreground}, null, changeQuickRedirect, true, 20261, new Class[]{Bitmap.class, Bitmap.class}, Bitmap.class);
        }
        // Integer division halves the leftover space, rounding toward zero: background 100x80 and
        // foreground 40x21 give foreX = 30 and foreY = 29 (59/2). A foreground larger than the
        // background gives negative offsets, so it overhangs on both sides and is cropped.
        int foreX = (background.getWidth() - foreground.getWidth()) / 2;
        int foreY = (background.getHeight() - foreground.getHeight()) / 2;

        return overlayBitmap(background, foreground, foreX, foreY);
    }

    /**
     * 左下角视图合并
     * @return 添加后的Bitmap
     */
    public static Bitmap overlayBottomLeft(Context context, Bitmap background, Bitmap foreground, int paddingLeftDP, int paddingBottomDP) {
        if (PatchProxy.isSupport(new Object[]{context, background, foreground, new Integer(paddingLeftDP), new Integer(paddingBottomDP)}, null, changeQuickRedirect, true, 20260, new Class[]{Context.class, Bitmap.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, background, foreground, new Integer(paddingLeftDP), new Integer(paddingBottomDP)}, null, changeQuickRedirect, true, 20260, new Class[]{Context.class, Bitmap.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        // The left edge sits paddingLeftDP in from the left; top is chosen so the foreground's
        // bottom edge sits paddingBottomDP above the background's bottom, e.g. background height
        // 300, foreground height 50 and 10 dp at density 2 give foreY = 300 - 50 - 20 = 230.
        int foreX = dpToPx(context, paddingLeftDP);
        int foreY = background.getHeight() - foreground.getHeight() - dpToPx(context, paddingBottomDP);

        return overlayBitmap(background, foreground, foreX, foreY);
    }

    /**
     * 左上角视图合并
     * @return 添加后的Bitmap
     */
    public static Bitmap overlayTopLeft(Context context, Bitmap background, Bitmap foreground, int paddingLeftDP, int paddingTopDP) {
        if (PatchProxy.isSupport(new Object[]{context, background, foreground, new Integer(paddingLeftDP), new Integer(paddingTopDP)}, null, changeQuickRedirect, true, 20257, new Class[]{Context.class, Bitmap.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, background, foreground, new Integer(paddingLeftDP), new Integer(paddingTopDP)}, null, changeQuickRedirect, true, 20257, new Class[]{Context.class, Bitmap.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        // Both offsets are just the converted paddings, so neither bitmap's size is needed here.
        int foreX = dpToPx(context, paddingLeftDP);
        int foreY = dpToPx(context, paddingTopDP);

        return overlayBitmap(background, foreground, foreX, foreY);
    }

    /**
     * 右下角视图合并
     * @return 添加后的Bitmap
     */
    public static Bitmap overlayBottomRight(Context context, Bitmap background, Bitmap foreground, int paddingRightDP, int paddingBottomDP) {
        if (PatchProxy.isSupport(new Object[]{context, background, foreground, new Integer(paddingRightDP), new Integer(paddingBottomDP)}, null, changeQuickRedirect, true, 20258, new Class[]{Context.class, Bitmap.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, background, foreground, new Integer(paddingRightDP), new Integer(paddingBottomDP)}, null, changeQuickRedirect, true, 20258, new Class[]{Context.class, Bitmap.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        // Right-aligned: background width 400, foreground width 100 and 8 dp at density 1.5 (12
        // px) give foreX = 288, leaving 12 px between the two right edges.
        int foreX = background.getWidth() - foreground.getWidth() - dpToPx(context, paddingRightDP);
        int foreY = background.getHeight() - foreground.getHeight() - dpToPx(context, paddingBottomDP);

        return overlayBitmap(background, foreground, foreX, foreY);
    }

    /**
     * 右上角视图合并
     * @return 添加后的Bitmap
     */
    public static Bitmap overlayTopRight(Context context, Bitmap background, Bitmap foreground, int paddingRightDP, int paddingTopDP) {
        if (PatchProxy.isSupport(new Object[]{context, background, foreground, new Integer(paddingRightDP), new Integer(paddingTopDP)}, null, changeQuickRedirect, true, 20259, new Class[]{Context.class, Bitmap.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, background, foreground, new Integer(paddingRightDP), new Integer(paddingTopDP)}, null, changeQuickRedirect, true, 20259, new Class[]{Context.class, Bitmap.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        // Same right-edge arithmetic as overlayBottomRight, with the top offset taken straight
        // from the converted top padding.
        int foreX = background.getWidth() - foreground.getWidth() - dpToPx(context, paddingRightDP);
        int foreY = dpToPx(context, paddingTopDP);

        return overlayBitmap(background, foreground, foreX, foreY);
    }


    /**
     * dp转px
     * @param context 调用类的上下文
     * @param dp 转换的原始dp值
     * @return 返回px值
     */
    public static int dpToPx(Context context, float dp) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, 20271, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, 20271, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        }
        // Density is the dp-to-px factor from the context's display metrics, so the same dp gives
        // different pixel counts on different screens.
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 1.5 is 15.0 + 0.5, giving 15, and 3 dp at 1.5 is 4.5 + 0.5, giving 5. For negative input
        // the cast truncates toward zero, so -3 dp at 1.5 gives -4.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 真正实现画文字的代码,支持换行(以'\n'字符为标示)
     * @param gText 真正绘制的内容
     * @param width 相对于图片左上角的宽度
     * @param height 相对于图片左上角的高度
     * @param p 画笔
     * @param canvas 画布
     */
    private static void drawMultilineText(String gText, float width, float height, Paint p, Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{gText, new Float(width), new Float(height), p, canvas}, null, changeQuickRedirect, true, 20269, new Class[]{String.class, Float.TYPE, Float.TYPE, Paint.class, Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{gText, new Float(width), new Float(height), p, canvas}, null, changeQuickRedirect, true, 20269, new Class[]{String.class, Float.TYPE, Float.TYPE, Paint.class, Canvas.class}, Void.TYPE);
            return;
        }
        // width and height are used as the x where every line starts and the y of the first line's
        // baseline, not as sizes.
        float x = width;
        float y = height;

        // split drops trailing empty strings, so "a\n" draws one line while "a\n\nb" keeps the
        // blank middle line; an empty string still yields one empty line.
        String[] lines = gText.split("\n");
        // ascent is negative above the baseline, so negating it and adding descent gives the full
        // glyph height, e.g. ascent -30 and descent 8 give 38.
        float lineHeight = -p.ascent() + p.descent();
        // For stroked styles the stroke widens each glyph, so its width is added to the line
        // height to keep outlines of neighbouring lines apart.
        if ((p.getStyle() == Style.FILL_AND_STROKE) || (p.getStyle() == Style.STROKE)) {
            lineHeight += p.getStrokeWidth();
        }
        // 行间距为行高的10%
        for (int i = 0; i < lines.length; i++) {
            // Line i's baseline is y + 1.1 * lineHeight * i: with lineHeight 38 and y 100,
            // baselines fall at 100, 141.8 and 183.6, all starting at the same x.
            canvas.drawText(lines[i], x, y + (lineHeight + lineHeight * 0.1f) * i, p);
        }
    }

    /**
     * 在指定矩形中绘制文字(支持换行)
     * @param context 调用类的上下文
     * @param bitmap 原始Bitmap图片
     * @param gText 添加的文字内容
     * @param p 画笔对象
     * @param bounds 字体外框的宽，高构成一个矩形
     * @param left 相对于原始图片的左部距离
     * @param top 相对于原始图片的顶部距离
     * @return 添加文字后的Bitmap图片
     */
    private static Bitmap drawTextOnBitmap(Context context, Bitmap bitmap, String gText, Paint p, Rect bounds, int left, int top) {
        if (PatchProxy.isSupport(new Object[]{context, bitmap, gText, p, bounds, new Integer(left), new Integer(top)}, null, changeQuickRedirect, true, 20268, new Class[]{Context.class, Bitmap.class, String.class, Paint.class, Rect.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, bitmap, gText, p, bounds, new Integer(left), new Integer(top)}, null, changeQuickRedirect, true, 20268, new Class[]{Context.class, Bitmap.class, String.class, Paint.class, Rect.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }

        Config bitmapConfig = bitmap.getConfig();
        // Dither and bitmap filtering are set on the paint passed in, so that paint is changed as
        // a side effect of the call.
        p.setDither(true);   // 获取跟清晰的图像采样
        p.setFilterBitmap(true); // 过滤一些
        // getConfig can return null for bitmaps whose format has no public Config value; copy
        // needs a real config, so ARGB_8888 is the fallback.
        if (bitmapConfig == null) {
            bitmapConfig = Config.ARGB_8888;
        }
        // The copy is mutable (second argument true), which a Canvas needs, and the caller's
        // bitmap is left unchanged; this copy is what gets returned.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);

        // left and top go in as the start x of every line and the baseline y of the first line.
        drawMultilineText(gText, left, top, p, canvas);

        return bitmap;
    }

    /**
     * 对bitmap图片中间画文字,支持换行
     *
     * @param context Context
     * @param bitmap 原始图片
     * @param text 显示文字
     * @param txtSizeDP 文字大小 dp为单位
     * @param txtColor 文字颜色
     * @return 添加文字后的Bitmap图片
     */
    public static Bitmap drawCenteredText(Context context, Bitmap bitmap, String text, int txtSizeDP, int txtColor) {
        if (PatchProxy.isSupport(new Object[]{context, bitmap, text, new Integer(txtSizeDP), new Integer(txtColor)}, null, changeQuickRedirect, true, 20267, new Class[]{Context.class, Bitmap.class, String.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, bitmap, text, new Integer(txtSizeDP), new Integer(txtColor)}, null, changeQuickRedirect, true, 20267, new Class[]{Context.class, Bitmap.class, String.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        // Anti-aliasing is requested at construction so glyph edges are smoothed; colour and a
        // size converted from dp follow, and the same steps open every text method below.
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(txtColor);
        mPaint.setTextSize(dpToPx(context, txtSizeDP));
        Rect mBounds = new Rect();
        // The bounds are measured over the whole string at once, not per line, and every placement
        // below uses them.
        mPaint.getTextBounds(text, 0, text.length(), mBounds);
        // left halves the horizontal leftover, and since top is a baseline, adding the text height
        // before halving lowers it so the text box rather than the baseline is centred: bitmap
        // 200x100 with bounds 80x20 gives left 60 and baseline 60, so the glyphs span roughly 40
        // to 60 vertically.
        int left = (bitmap.getWidth() - mBounds.width()) / 2;
        int top = (bitmap.getHeight() + mBounds.height()) / 2;
        return drawTextOnBitmap(context, bitmap, text, mPaint, mBounds, left, top);
    }

    /**
     * 对bitmap图片左下角画文字,支持换行
     * @param context Context
     * @param bitmap 原始图片
     * @param text 显示文字
     * @param txtSizeDP 文字大小 dp为单位
     * @param txtColor 文字颜色
     * @param paddingLeftDP 左边距离
     * @param paddingBottomDP 底边距离
     * @return 添加文字后的Bitmap图片
     */
    public static Bitmap drawTextBottomLeft(Context context, Bitmap bitmap, String text, int txtSizeDP, int txtColor, int paddingLeftDP, int paddingBottomDP) {
        if (PatchProxy.isSupport(new Object[]{context, bitmap, text, new Integer(txtSizeDP), new Integer(txtColor), new Integer(paddingLeftDP), new Integer(paddingBottomDP)}, null, changeQuickRedirect, true, 20266, new Class[]{Context.class, Bitmap.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, bitmap, text, new Integer(txtSizeDP), new Integer(txtColor), new Integer(paddingLeftDP), new Integer(paddingBottomDP)}, null, changeQuickRedirect, true, 20266, new Class[]{Context.class, Bitmap.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(txtColor);
        mPaint.setTextSize(dpToPx(context, txtSizeDP));
        Rect mBounds = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), mBounds);
        // The first baseline sits the bottom padding plus an extra 2 dp above the bottom edge,
        // with the dp sum converted at once: padding 10 at density 2 gives 24 px, so on a 300 px
        // tall bitmap the baseline is at 276; any further lines are drawn below it.
        int left = dpToPx(context, paddingLeftDP);
        int top = bitmap.getHeight() - dpToPx(context, paddingBottomDP + 2);
        return drawTextOnBitmap(context, bitmap, text, mPaint, mBounds, left, top);
    }

    /**
     * 对bitmap图片左上角画文字,支持换行
     * @param context Context
     * @param bitmap 原始图片
     * @param text 显示文字
     * @param txtSizeDP 文字大小 dp为单位
     * @param txtColor 文字颜色
     * @param paddingLeftDP 左边距离
     * @param paddingTopDP 顶部距离
     * @return 添加文字后的Bitmap图片
     */
    public static Bitmap drawTextTopLeft(Context context, Bitmap bitmap, String text, int txtSizeDP, int txtColor, int paddingLeftDP, int paddingTopDP) {
        if (PatchProxy.isSupport(new Object[]{context, bitmap, text, new Integer(txtSizeDP), new Integer(txtColor), new Integer(paddingLeftDP), new Integer(paddingTopDP)}, null, changeQuickRedirect, true, 20263, new Class[]{Context.class, Bitmap.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, bitmap, text, new Integer(txtSizeDP), new Integer(txtColor), new Integer(paddingLeftDP), new Integer(paddingTopDP)}, null, changeQuickRedirect, true, 20263, new Class[]{Context.class, Bitmap.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(txtColor);
        mPaint.setTextSize(dpToPx(context, txtSizeDP));
        Rect mBounds = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), mBounds);
        int left = dpToPx(context, paddingLeftDP);
        // Adding the measured text height pushes the baseline down so the top of the glyphs,
        // rather than the baseline, lands about paddingTopDP below the edge: 5 dp at density 2
        // with height 20 gives baseline 30.
        int top = dpToPx(context, paddingTopDP) + mBounds.height();
        return drawTextOnBitmap(context, bitmap, text, mPaint, mBounds, left, top);
    }

    /**
     * 对bitmap图片右下角画文字,支持换行
     * @param context Context
     * @param bitmap 原始图片
     * @param text 显示文字
     * @param txtSizeDP 文字大小 dp为单位
     * @param txtColor 文字颜色
     * @param paddingRightDP 右边距离
     * @param paddingBottomDP 底边距离
     * @return 添加文字后的Bitmap图片
     */
    public static Bitmap drawTextBottomRight(Context context, Bitmap bitmap, String text, int txtSizeDP, int txtColor, int paddingRightDP, int paddingBottomDP) {
        if (PatchProxy.isSupport(new Object[]{context, bitmap, text, new Integer(txtSizeDP), new Integer(txtColor), new Integer(paddingRightDP), new Integer(paddingBottomDP)}, null, changeQuickRedirect, true, 20264, new Class[]{Context.class, Bitmap.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, bitmap, text, new Integer(txtSizeDP), new Integer(txtColor), new Integer(paddingRightDP), new Integer(paddingBottomDP)}, null, changeQuickRedirect, true, 20264, new Class[]{Context.class, Bitmap.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(txtColor);
        mPaint.setTextSize(dpToPx(context, txtSizeDP));
        Rect mBounds = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), mBounds);
        // Right-aligned by the measured width: bitmap width 400, text width 120 and 10 dp at
        // density 2 give left 260, so the text ends 20 px from the right edge.
        int left = bitmap.getWidth() - mBounds.width() - dpToPx(context, paddingRightDP);
        // Unlike drawTextBottomLeft, no extra 2 dp is added, so the baseline sits exactly the
        // converted padding above the bottom edge.
        int top = bitmap.getHeight() - dpToPx(context, paddingBottomDP);
        return drawTextOnBitmap(context, bitmap, text, mPaint, mBounds, left, top);
    }

    /**
     * 对bitmap图片右上角画文字,支持换行
     * @param context Context
     * @param bitmap 原始图片
     * @param text 显示文字
     * @param txtSizeDP 文字大小 dp为单位
     * @param txtColor 文字颜色
     * @param paddingRightDP 右边距离
     * @param paddingTopDP 顶部距离
     * @return 添加文字后的Bitmap图片
     */
    public static Bitmap drawTextTopRight(Context context, Bitmap bitmap, String text, int txtSizeDP, int txtColor, int paddingRightDP, int paddingTopDP) {
        if (PatchProxy.isSupport(new Object[]{context, bitmap, text, new Integer(txtSizeDP), new Integer(txtColor), new Integer(paddingRightDP), new Integer(paddingTopDP)}, null, changeQuickRedirect, true, 20265, new Class[]{Context.class, Bitmap.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, bitmap, text, new Integer(txtSizeDP), new Integer(txtColor), new Integer(paddingRightDP), new Integer(paddingTopDP)}, null, changeQuickRedirect, true, 20265, new Class[]{Context.class, Bitmap.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(txtColor);
        mPaint.setTextSize(dpToPx(context, txtSizeDP));
        Rect mBounds = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), mBounds);
        // Combines the right-edge arithmetic of drawTextBottomRight with the baseline arithmetic
        // of drawTextTopLeft.
        int left = bitmap.getWidth() - mBounds.width() - dpToPx(context, paddingRightDP);
        int top = dpToPx(context, paddingTopDP) + mBounds.height();
        return drawTextOnBitmap(context, bitmap, text, mPaint, mBounds, left, top);
    }

    /**
     * 放大缩小图片
     * @param bitmap 原始图片
     * @param w 目标宽度
     * @param h 目标高度
     * @return 缩放后的图片,参数无效时返回原图
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, double w, double h) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Double(w), new Double(h)}, null, changeQuickRedirect, true, 20270, new Class[]{Bitmap.class, Double.TYPE, Double.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Double(w), new Double(h)}, null, changeQuickRedirect, true, 20270, new Class[]{Bitmap.class, Double.TYPE, Double.TYPE}, Bitmap.class);
        }
        // w and h are target sizes in pixels; a zero in either, or a null bitmap, returns the
        // input itself, which keeps a zero scale factor out of the matrix.
        if (w == 0 || h == 0 || bitmap == null) {
            return bitmap;
        } else {
            // Each scale factor is target over current size on its own axis, so the aspect ratio
            // changes when they differ: 200x100 to w 100, h 100 gives factors 0.5 and 1.0. Passing
            // true to createBitmap filters pixels while scaling.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            //scale = 以1为基础放大缩少倍数
            matrix.postScale((float) (w / width), (float) (h / height));
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
    }

    /**
     * 图片重设宽高
     * @param bitmapOld 原始图片
     * @param newWidth 新宽度
     * @param newHeight 新高度
     * @return 重设宽高后的图片
     */
    public static Bitmap resizeBitmap(Bitmap bitmapOld, int newWidth, int newHeight) {
        if (PatchProxy.isSupport(new Object[]{bitmapOld, new Integer(newWidth), new Integer(newHeight)}, null, changeQuickRedirect, true, 20273, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmapOld, new Integer(newWidth), new Integer(newHeight)}, null, changeQuickRedirect, true, 20273, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        // Same matrix scaling as scaleBitmap but with int targets and no guard; the float cast
        // before dividing keeps the factor fractional, e.g. 400 to 100 gives 0.25 rather than 0
        // from integer division.
        int width = bitmapOld.getWidth();
        int height = bitmapOld.getHeight();
        Matrix matrix = new Matrix();
        //scale = 以1为基础放大缩少倍数
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        // The source rectangle is the whole bitmap from (0,0), so the output size is the source
        // size times the factors: 400x300 with factors 0.25 and 0.5 gives 100x150.
        return Bitmap.createBitmap(bitmapOld, 0, 0, width, height, matrix, true);


    }
}
