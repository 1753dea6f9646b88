/*
 * Draws one horizontal progress bar, centred vertically in the view, in one of four styles.
 * Callers pass a style and a ProgressParsingBean through bindProgress, which stores them, derives
 * the bar height from the style and asks for a redraw. onMeasure records the view height, and
 * onDraw uses it to centre the bar before dispatching to the style's draw method. The bean
 * supplies every horizontal pixel position: plan, normal, advance, delay and min/max progress.
 * Styles one to three also draw the project name to the left of the bar. All draw methods reuse
 * the same two RectF objects and the paints built once in the constructor.
 */
package com.valsario.jianyitong.view.catalogue.bottom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.CatalogueBean;
import com.valsario.jianyitong.view.catalogue.top.ScreenUtils;

/**
 * <p>Name  : 底栏
 */
public class ProgressParsingView extends View {
    /**
     * Every method checks this hook through PatchProxy.isSupport first; when a redirect is
     * reported, PatchProxy runs it and the method's own body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four STYLE_ constants are matched by value in updateBarHeight and in the onDraw switch,
     * so they must stay distinct from each other; a style that matches none of them draws nothing.
     */
    public static final int STYLE_FOURTH = 4 * 4 * 4 + 4;

    private static final int DEFAULT_LEVEL = 1;
    private Context context;
    /**
     * Reused rectangle for every segment drawn; its top and bottom are inset by 2 at the end of
     * each draw method, so each method resets them before drawing.
     */
    private RectF barRect;
    /**
     * Reused rectangle for the rounded clip area, spanning the bean's min progress start to max
     * progress end, between the bar's top and bottom.
     */
    private RectF clipRect;
    /**
     * Source of all x positions; it must be set by bindProgress before any known style is drawn,
     * because the draw methods dereference it without a null check.
     */
    private CatalogueBean.ProgressParsingBean progressBean;
    private Paint borderPaint;//边框
    private Paint outlinePaint;
    private Paint normalPaint;
    private Paint progressPaint;
    private Paint advancePaint;
    private Paint delayPaint;
    private Paint arrowPaint;
    private Paint textPaint;
    private Paint progressBgPaint;
    private Paint trackPaint;
    private int style;
    /**
     * Bar thickness in pixels, derived from style by updateBarHeight; it is also the corner
     * diameter of the rounded bars in styles one and four.
     */
    private int barHeight;
    private String projectName = "";
    /**
     * Height from the last onMeasure, used by onDraw to centre the bar vertically.
     */
    private int height;

    public ProgressParsingView(Context context) {
        this(context, null);

    }


    public ProgressParsingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * All constructors end here, so the rectangles and paints exist before any bind or draw call.
     */
    public ProgressParsingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDrawObjects();
    }


    /**
     * 图形初始化
     */
    private void initDrawObjects() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21274, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21274, null, Void.TYPE);
            return;
        }
        // Both rectangles are allocated once here and then mutated in onDraw, so drawing allocates
        // no new RectF objects.
        barRect = new RectF();
        clipRect = new RectF();
        initPaints();
    }


    private void updateBarHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21281, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21281, null, Void.TYPE);
            return;
        }
        // Styles one, two and four get a 10dp bar and style three a 25dp bar; any other value
        // gives 0, which matches no case in onDraw.
        if (style == STYLE_FIRST || style == STYLE_SECOND || style == STYLE_FOURTH) {
            barHeight = ScreenUtils.dpToPx(context, 10f);
        } else if (style == STYLE_THIRD) {
            barHeight = ScreenUtils.dpToPx(context, 25F);
        } else {
            barHeight = 0;
        }
    }


    /**
     * 画笔初始化
     */
    private void initPaints() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21282, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21282, null, Void.TYPE);
            return;
        }
        // Text is 11dp, converted to pixels through ScreenUtils, so the project name scales with
        // screen density.
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#2F2F2F"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(ScreenUtils.dpToPx(context, 11f));
        textPaint.setAntiAlias(true);

        // Border and outline are 1px strokes; all other paints are fills. The arrow paint uses
        // FILL_AND_STROKE so the small triangles in style two come out solid.
        borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#A5AEB8"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);
        borderPaint.setAntiAlias(true);

        outlinePaint = new Paint();
        outlinePaint.setColor(Color.parseColor("#0080FF"));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(1);
        outlinePaint.setAntiAlias(true);

        normalPaint = new Paint();
        normalPaint.setColor(Color.parseColor("#3F5973"));
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setAntiAlias(true);

        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#B8C2CC"));
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setAntiAlias(true);

        progressBgPaint = new Paint();
        progressBgPaint.setColor(Color.parseColor("#E7F3FF"));
        progressBgPaint.setStyle(Paint.Style.FILL);
        progressBgPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#4D83FF"));
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        advancePaint = new Paint();
        advancePaint.setColor(Color.parseColor("#43CC00"));
        advancePaint.setStyle(Paint.Style.FILL);
        advancePaint.setAntiAlias(true);

        delayPaint = new Paint();
        delayPaint.setColor(Color.parseColor("#FF9500"));
        delayPaint.setStyle(Paint.Style.FILL);
        delayPaint.setAntiAlias(true);

        arrowPaint = new Paint();
        arrowPaint.setColor(Color.parseColor("#3F5973"));
        arrowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        arrowPaint.setAntiAlias(true);
    }


    public float measureTextWidth(Paint paint, String str) {
        if (PatchProxy.isSupport(new Object[]{paint, str}, this, changeQuickRedirect, false, 21283, new Class[]{Paint.class, String.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{paint, str}, this, changeQuickRedirect, false, 21283, new Class[]{Paint.class, String.class}, Float.TYPE)).floatValue();
        }
        // Returns the advance width of str in paint's current text size, in pixels.
        return paint.measureText(str);
    }


    /**
     * The height must be recomputed before invalidate, because onDraw reads barHeight to centre
     * the bar.
     */
    public void bindProgress(int style, CatalogueBean.ProgressParsingBean progressBean) {
        if (PatchProxy.isSupport(new Object[]{new Integer(style), progressBean}, this, changeQuickRedirect, false, 21275, new Class[]{int.class, CatalogueBean.ProgressParsingBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(style), progressBean}, this, changeQuickRedirect, false, 21275, new Class[]{int.class, CatalogueBean.ProgressParsingBean.class}, Void.TYPE);
            return;
        }
        this.style = style;
        this.progressBean = progressBean;
        updateBarHeight();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 21272, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 21272, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The mode of each spec is ignored, so with wrap_content the view takes the full size the
        // parent offers.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);
        // Kept for onDraw's vertical centring; drawProjectName reads getHeight() instead.
        this.height = heightSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 21273, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 21273, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // Centres the bar: with a height of 40px and a barHeight of 20px (10dp at density 2),
        // barTop is 10 and barBottom is 30.
        int barTop = (height - barHeight) / 2;
        int barBottom = barTop + barHeight;
        switch (style) {
            case STYLE_FIRST:
                drawFirstStyle(canvas, barTop, barBottom);
                drawProjectName(canvas);
                break;

            case STYLE_SECOND:
                drawSecondStyle(canvas, barTop, barBottom);
                drawProjectName(canvas);
                break;

            case STYLE_THIRD:
                drawThirdStyle(canvas, barTop, barBottom);
                drawProjectName(canvas);
                break;

            // Style four draws the bar only, with no project name.
            case STYLE_FOURTH:
                drawFourthStyle(canvas, barTop, barBottom);
                break;
        }
    }

    public static final int STYLE_SECOND = 34;


    private void drawFirstStyle(Canvas canvas, int top, int bottom) {
        if (PatchProxy.isSupport(new Object[]{canvas, new Integer(top), new Integer(bottom)}, this, changeQuickRedirect, false, 21276, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas, new Integer(top), new Integer(bottom)}, this, changeQuickRedirect, false, 21276, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // clipRect shares the bar's vertical extent, so the clip only trims the horizontal ends.
        clipRect.top = top;
        clipRect.bottom = bottom;

        barRect.top = clipRect.top;
        barRect.bottom = clipRect.bottom;
        barRect.left = progressBean.getPlanStartX();
        barRect.right = progressBean.getPlanEndX();

        // A rounded border spans the whole planned range, from plan start to plan end.
        canvas.drawRoundRect(barRect, barHeight / 2, barHeight / 2, borderPaint);

        // The save/restore pair limits the clip to this bar, so the later drawProjectName call is
        // not clipped.
        canvas.save();
        Path clipPath = new Path();
        clipRect.left = progressBean.getMinProgressStartX();
        clipRect.right = progressBean.getMaxProgressEndX();
        clipPath.addRoundRect(clipRect, barHeight / 2, barHeight / 2, Path.Direction.CW);
        canvas.clipPath(clipPath);
        // The track is drawn over the full plan width, but only the part inside the min to max
        // progress clip shows, with rounded ends.
        canvas.drawRect(barRect, trackPaint);
        barRect.left = progressBean.getNormalStartX();
        barRect.right = progressBean.getNormalEndX();
        // Later segments paint over earlier ones, in the order normal, advance, then delay.
        canvas.drawRect(barRect, normalPaint);
        barRect.left = progressBean.getAdvanceStartX();
        barRect.right = progressBean.getAdvanceEndX();
        canvas.drawRect(barRect, advancePaint);
        barRect.left = progressBean.getDelayStartX();
        barRect.right = progressBean.getDelayEndX();
        // The delay range is first filled in the normal colour, then filled again in the delay
        // colour, inset 2px at top, bottom and right. This leaves a thin normal-coloured edge on
        // those three sides.
        canvas.drawRect(barRect, normalPaint);
        barRect.left = progressBean.getDelayStartX();
        barRect.right = progressBean.getDelayEndX() - 2;
        barRect.top = clipRect.top + 2;
        barRect.bottom = clipRect.bottom - 2;
        canvas.drawRect(barRect, delayPaint);
        canvas.restore();
    }


    /**
     * Unlike styles one, three and four, this style sets no clip, so every segment is a
     * square-cornered rectangle.
     */
    private void drawSecondStyle(Canvas canvas, int top, int bottom) {
        if (PatchProxy.isSupport(new Object[]{canvas, new Integer(top), new Integer(bottom)}, this, changeQuickRedirect, false, 21277, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas, new Integer(top), new Integer(bottom)}, this, changeQuickRedirect, false, 21277, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        barRect.top = top;
        barRect.bottom = bottom;
        barRect.left = progressBean.getPlanStartX();
        barRect.right = progressBean.getPlanEndX();
        canvas.drawRect(barRect, borderPaint);

        // A small right triangle hangs below the bar's bottom edge at the plan start, with legs of
        // barHeight / 2. The one drawn next mirrors it at the plan end, leaning inward.
        Path path = new Path();
        path.moveTo(progressBean.getPlanStartX(), bottom);
        path.lineTo(progressBean.getPlanStartX(), bottom + barHeight / 2);
        path.lineTo(progressBean.getPlanStartX() + barHeight / 2, bottom);
        path.close();
        canvas.drawPath(path, arrowPaint);

        path.reset();
        path.moveTo(progressBean.getPlanEndX(), bottom);
        path.lineTo(progressBean.getPlanEndX(), bottom + barHeight / 2);
        path.lineTo(progressBean.getPlanEndX() - barHeight / 2, bottom);
        path.close();
        canvas.drawPath(path, arrowPaint);


        // barRect still spans the full plan range here, so the track covers the same area as the
        // stroked rectangle drawn above.
        canvas.drawRect(barRect, trackPaint);
        barRect.left = progressBean.getNormalStartX();
        barRect.right = progressBean.getNormalEndX();
        canvas.drawRect(barRect, normalPaint);
        barRect.left = progressBean.getAdvanceStartX();
        barRect.right = progressBean.getAdvanceEndX();
        canvas.drawRect(barRect, advancePaint);

        barRect.left = progressBean.getDelayStartX();
        barRect.right = progressBean.getDelayEndX();
        canvas.drawRect(barRect, normalPaint);
        barRect.left = progressBean.getDelayStartX();
        barRect.right = progressBean.getDelayEndX() - 2;
        // Insets use the method's own top and bottom, because this style never fills clipRect.
        barRect.top = top + 2;
        barRect.bottom = bottom - 2;
        canvas.drawRect(barRect, delayPaint);

    }


    public static final int STYLE_THIRD = 33 + 10 + 8;

    /**
     * Draws the same layering as style one, but with the progress colours on a light background
     * and a blue outline. The corners use a fixed 10px radius rather than a radius derived from
     * barHeight.
     */
    private void drawThirdStyle(Canvas canvas, int top, int bottom) {
        if (PatchProxy.isSupport(new Object[]{canvas, new Integer(top), new Integer(bottom)}, this, changeQuickRedirect, false, 21278, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas, new Integer(top), new Integer(bottom)}, this, changeQuickRedirect, false, 21278, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        clipRect.top = top;
        clipRect.bottom = bottom;

        barRect.top = clipRect.top;
        barRect.bottom = clipRect.bottom;
        barRect.left = progressBean.getPlanStartX();
        barRect.right = progressBean.getPlanEndX();

        //外框
        canvas.drawRoundRect(barRect, 10, 10, outlinePaint);


        // The clip path is built before save, but the clip itself is applied only after save, so
        // restore still removes it.
        Path clipPath = new Path();
        clipRect.left = progressBean.getMinProgressStartX();

        clipRect.right = progressBean.getMaxProgressEndX();
        clipPath.addRoundRect(clipRect, 10, 10, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        canvas.drawRect(barRect, progressBgPaint);
        barRect.left = progressBean.getNormalStartX();
        barRect.right = progressBean.getNormalEndX();
        canvas.drawRect(barRect, progressPaint);
        barRect.left = progressBean.getAdvanceStartX();
        barRect.right = progressBean.getAdvanceEndX();
        canvas.drawRect(barRect, advancePaint);
        barRect.left = progressBean.getDelayStartX();
        barRect.right = progressBean.getDelayEndX();
        canvas.drawRect(barRect, progressPaint);
        barRect.left = progressBean.getDelayStartX();
        barRect.right = progressBean.getDelayEndX() - 2;
        barRect.top = clipRect.top + 2;
        barRect.bottom = clipRect.bottom - 2;
        canvas.drawRect(barRect, delayPaint);
        canvas.restore();
    }


    public static final int STYLE_FIRST = 17;


    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Takes the view height, not a top edge, and centres the text around half of it. For example,
     * with a height of 100, a descent of 3, a bottom of 4 and a top of -12, the baseline is 50 - 3
     * + 16/2 = 55.
     */
    private float getTextBaseline(int top) {
        if (PatchProxy.isSupport(new Object[]{new Integer(top)}, this, changeQuickRedirect, false, 21284, new Class[]{Integer.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{new Integer(top)}, this, changeQuickRedirect, false, 21284, new Class[]{Integer.TYPE}, Float.TYPE)).floatValue();
        }
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return top / 2f - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2;
    }


    /**
     * The text is right-aligned so that it ends 10dp to the left of the bean's min progress start.
     * A name wider than that gap runs off the left edge.
     */
    private void drawProjectName(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 21280, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 21280, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // A null name skips drawing. setProjectName does not call invalidate, so a new name only
        // appears on the next redraw.
        if (projectName != null) {
            float startX = progressBean.getMinProgressStartX();

            float textWidth = measureTextWidth(textPaint, projectName);
            int nameOffset = ScreenUtils.dpToPx(context, 10);
            canvas.drawText(projectName, startX - textWidth - nameOffset, getTextBaseline(getHeight()), textPaint);

        }
    }


    /**
     * Same layering as style three, but the outline and clip corners use barHeight / 2, so with
     * the 10dp bar the ends are fully round.
     */
    private void drawFourthStyle(Canvas canvas, int top, int bottom) {
        if (PatchProxy.isSupport(new Object[]{canvas, new Integer(top), new Integer(bottom)}, this, changeQuickRedirect, false, 21279, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas, new Integer(top), new Integer(bottom)}, this, changeQuickRedirect, false, 21279, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        clipRect.top = top;
        clipRect.bottom = bottom;

        barRect.top = clipRect.top;
        barRect.bottom = clipRect.bottom;
        barRect.left = progressBean.getPlanStartX();
        barRect.right = progressBean.getPlanEndX();

        canvas.drawRoundRect(barRect, barHeight / 2, barHeight / 2, outlinePaint);

        canvas.save();
        Path clipPath = new Path();
        clipRect.left = progressBean.getMinProgressStartX();
        clipRect.right = progressBean.getMaxProgressEndX();
        clipPath.addRoundRect(clipRect, barHeight / 2, barHeight / 2, Path.Direction.CW);
        canvas.clipPath(clipPath);
        canvas.drawRect(barRect, progressBgPaint);
        barRect.left = progressBean.getNormalStartX();
        barRect.right = progressBean.getNormalEndX();
        canvas.drawRect(barRect, progressPaint);
        barRect.left = progressBean.getAdvanceStartX();
        barRect.right = progressBean.getAdvanceEndX();
        canvas.drawRect(barRect, advancePaint);
        barRect.left = progressBean.getDelayStartX();
        barRect.right = progressBean.getDelayEndX();
        canvas.drawRect(barRect, progressPaint);
        // The delay highlight is inset 2px at top, bottom and right, as in the other styles.
        barRect.left = progressBean.getDelayStartX();
        barRect.right = progressBean.getDelayEndX() - 2;
        barRect.top = clipRect.top + 2;
        barRect.bottom = clipRect.bottom - 2;
        canvas.drawRect(barRect, delayPaint);
        canvas.restore();
    }
}
