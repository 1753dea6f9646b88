/*
 * Draws a two-part ring chart: a stroked circle split at 12 o'clock into a clockwise first arc of
 * firstSweep degrees and a second arc that fills the rest of the turn. Each arc gets a grey anchor
 * dot, a leader line and two text lines. Callers feed the chart through setData, which stores the
 * sweeps and labels and queues a redraw. onMeasure caches the view size, and onDraw rebuilds
 * arcBounds from that size before drawing the arcs and then each arc's label. Paints, stroke width
 * and text metrics are built once in the constructor and shared by every draw.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomTwoPartPieChart extends View {
    /**
     * Every method first asks PatchProxy.isSupport with this field; when that returns true the
     * call is handed to PatchProxy.accessDispatch or accessDispatchVoid and the local body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    //画笔
    private Paint secondaryArcPaint,primaryArcPaint,anchorPaint,leaderLinePaint,leftTextPaint,rightTextPaint;

    //绘制宽高
    private int viewWidth, viewHeight;
    //圆外接矩形
    private RectF arcBounds;
    //圆环宽度、两段扇形角度、文字间距与基线偏移
    private float strokeWidth,firstSweep,secondSweep,textGap,textBaselineOffset;
    /**
     * The top lines sit above a leader line and the bottom lines below it. These stay null until
     * setData, and onDraw draws nothing before then because firstSweep starts at 0.
     */
    private String leftTopLabel,leftBottomLabel,rightTopLabel,rightBottomLabel;


    public CustomTwoPartPieChart(Context context) {
        this(context, null);
    }

    public CustomTwoPartPieChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTwoPartPieChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before initPaints because every dp size there is converted through context.
        this.context = context;
        initPaints();
    }

    /**
     * Computes density × dp plus 0.5 and returns it as a float without truncating, so with density
     * 3, 20dp gives 60.5.
     */
    private static float dpToPx(Context context, float dp) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, 20463, new Class[]{Context.class, Float.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, 20463, new Class[]{Context.class, Float.TYPE}, Float.TYPE)).floatValue();
        }
        return (context.getResources().getDisplayMetrics().density * dp) + 0.5f;
    }

    /**
     * Labels the second arc on the left. The anchor position is chosen from secondSweep, a
     * horizontal line runs from the anchor to x = 0, and both text lines start at x = 0, one above
     * that line and one below.
     */
    private void drawLeftLabel(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20460, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20460, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        float leftLabelStartX, leftLabelStartY;

        // A second arc under 45° ends just left of 12 o'clock, so the anchor sits strokeWidth
        // right of the square's left edge and half a stroke above its top, which is the ring's
        // outer edge.
        if (secondSweep < 45) {
            leftLabelStartX = arcBounds.left + strokeWidth;
            leftLabelStartY = arcBounds.top - strokeWidth / 2;


        } else if (secondSweep < 90) {
            // Between 45° and 90° the anchor takes the square's top-left corner.
            leftLabelStartX = arcBounds.left;
            leftLabelStartY = arcBounds.top;

        } else {
            // Otherwise the anchor goes a full strokeWidth left of the square, half a stroke
            // beyond the ring, and viewWidth/6 down. Since viewWidth/6 is half the square's side,
            // that is the circle's centre height.
            leftLabelStartX = arcBounds.left - strokeWidth;
            leftLabelStartY = arcBounds.top + viewWidth / 6f;
        }
        canvas.drawPoint(leftLabelStartX, leftLabelStartY, anchorPaint);
        //横线
        canvas.drawLine(leftLabelStartX, leftLabelStartY, 0, leftLabelStartY, leaderLinePaint);

        //文字
        canvas.drawText(leftTopLabel, 0, (leftLabelStartY - textGap - dpToPx(context, 1)) + textBaselineOffset, leftTextPaint);
        // Both lines add textBaselineOffset to sit in a band textGap tall: the bottom line in the
        // band below the leader line, the top line in the band above, raised one extra dp. The top
        // line uses leftTextPaint and the bottom line rightTextPaint.
        canvas.drawText(leftBottomLabel, 0, (leftLabelStartY + textBaselineOffset), rightTextPaint);

    }

    /**
     * Labels the first arc on the right with an anchor dot, a diagonal going right and up, then a
     * horizontal line to the right edge. Both text lines are right-aligned to viewWidth around
     * that line's height.
     */
    private void drawRightLabel(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20461, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20461, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        float rightLabelStartX, rightLabelStartY;

        // A first arc under 45° stays near 12 o'clock. The anchor goes 15dp right of viewWidth/2,
        // which is the circle's centre x because the square spans viewWidth/3 to 2·viewWidth/3,
        // and 5dp above the ring's outer edge.
        if (firstSweep < 45) {
            rightLabelStartX = viewWidth / 2f + dpToPx(context, 15);
            rightLabelStartY = arcBounds.top - strokeWidth / 2 - dpToPx(context, 5);


        } else {
            // Larger first arcs put the anchor on the square's top-right corner.
            rightLabelStartX = arcBounds.right;
            rightLabelStartY = arcBounds.top;
        }

        // The bend is 10dp right and 10dp up from the anchor; the horizontal line and both text
        // lines are placed from it.
        float rightLabelEndX = rightLabelStartX + dpToPx(context, 10);
        float rightLabelEndY = rightLabelStartY - dpToPx(context, 10);

        canvas.drawPoint(rightLabelStartX, rightLabelStartY, anchorPaint);

        //斜线
        canvas.drawLine(rightLabelStartX, rightLabelStartY, rightLabelEndX, rightLabelEndY, leaderLinePaint);
        //横线
        canvas.drawLine(rightLabelEndX, rightLabelEndY, viewWidth, rightLabelEndY, leaderLinePaint);

        //文字
        canvas.drawText(rightTopLabel, viewWidth - measureTextWidth(leftTextPaint, rightTopLabel), (rightLabelEndY - textGap - dpToPx(context, 1)) + textBaselineOffset, leftTextPaint);
        // Each line starts at viewWidth minus its measured width, so it ends flush with the right
        // edge. Both lines are measured with leftTextPaint, which has the same 12dp size that
        // initPaints gives rightTextPaint.
        canvas.drawText(rightBottomLabel, viewWidth - measureTextWidth(leftTextPaint, rightBottomLabel), (rightLabelEndY + textBaselineOffset), rightTextPaint);

    }

    /**
     * Sets strokeWidth before the arc paints because both use it as their stroke width. The anchor
     * paint's 5dp round cap makes drawPoint render a 5dp disc.
     */
    private void initPaints() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20462, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20462, null, Void.TYPE);
            return;
        }
        strokeWidth = dpToPx(context,20);
        arcBounds = new RectF();

        primaryArcPaint = new Paint();
        primaryArcPaint.setAntiAlias(true);
        primaryArcPaint.setStyle(Paint.Style.STROKE);
        primaryArcPaint.setStrokeWidth(strokeWidth);

        primaryArcPaint.setColor(Color.parseColor("#04CF97"));

        secondaryArcPaint = new Paint();
        secondaryArcPaint.setAntiAlias(true);
        secondaryArcPaint.setStyle(Paint.Style.STROKE);
        secondaryArcPaint.setStrokeWidth(strokeWidth);

        secondaryArcPaint.setColor(Color.parseColor("#FEE540"));

        anchorPaint = new Paint();
        anchorPaint.setAntiAlias(true);
        anchorPaint.setStyle(Paint.Style.FILL);
        anchorPaint.setStrokeCap(Paint.Cap.ROUND);
        anchorPaint.setStrokeWidth(dpToPx(context,5));
        anchorPaint.setColor(Color.parseColor("#D8D8D8"));

        leaderLinePaint = new Paint();
        leaderLinePaint.setAntiAlias(true);
        leaderLinePaint.setStyle(Paint.Style.FILL);
        leaderLinePaint.setStrokeWidth(dpToPx(context,1));
        leaderLinePaint.setColor(Color.parseColor("#D8D8D8"));

        leftTextPaint = new Paint();
        leftTextPaint.setAntiAlias(true);
        leftTextPaint.setStyle(Paint.Style.FILL);
        leftTextPaint.setTextSize(dpToPx(context,12));
        leftTextPaint.setColor(Color.parseColor("#2F2F2F"));

        rightTextPaint = new Paint();
        rightTextPaint.setAntiAlias(true);
        rightTextPaint.setStyle(Paint.Style.FILL);
        rightTextPaint.setTextSize(dpToPx(context,12));
        rightTextPaint.setColor(Color.parseColor("#919191"));

        textGap = dpToPx(context,20);
        Paint.FontMetrics fontMetrics = rightTextPaint.getFontMetrics();
        // Places a baseline textGap/2 below a band's top, shifted down by half the font's
        // top-to-bottom height less its descent, so glyphs sit roughly mid-band. It is measured on
        // rightTextPaint and reused for leftTextPaint, which has the same size.
        textBaselineOffset = textGap / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top)/2;
    }

    /**
     * Builds a square of side viewWidth/3 in the middle third horizontally, centred vertically. A
     * 900×600 view gives left 300, right 600, top 150, bottom 450. The stroke is centred on this
     * outline, so the ring extends strokeWidth/2 beyond it.
     */
    private void updateArcBounds() {

        //确定坐标单位
        float unit = viewWidth / 3f;
        float startX = viewWidth / 3f;
        float startY = (viewHeight - unit) / 2f;

        arcBounds.left = startX;
        arcBounds.right = arcBounds.left + unit;
        arcBounds.top = startY;
        arcBounds.bottom = startY + unit;

    }

    /**
     * Returns paint.measureText(text); drawRightLabel uses it to right-align its text.
     */
    public float measureTextWidth(Paint paint, String text) {
        if (PatchProxy.isSupport(new Object[]{paint, text}, this, changeQuickRedirect, false, 20464, new Class[]{Paint.class, String.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{paint, text}, this, changeQuickRedirect, false, 20464, new Class[]{Paint.class, String.class}, Float.TYPE)).floatValue();
        }
        return paint.measureText(text);
    }

    /**
     * primaryColor goes to primaryArcPaint, which onDraw uses for the second arc. secondaryColor
     * goes to secondaryArcPaint, which paints the first arc.
     */
    public void setColors(int primaryColor,int secondaryColor){

        if (PatchProxy.isSupport(new Object[]{new Integer(primaryColor), new Integer(secondaryColor)}, this, changeQuickRedirect, false, 20459, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(primaryColor), new Integer(secondaryColor)}, this, changeQuickRedirect, false, 20459, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        primaryArcPaint.setColor(primaryColor);
        secondaryArcPaint.setColor(secondaryColor);

        postInvalidate();
    }

    /**
     * Derives the second sweep as 360 − firstSweep, so 90 gives 270. The right labels belong to
     * the first arc and the left labels to the second. postInvalidate queues the redraw and may be
     * called off the UI thread.
     */
    public void setData(float firstSweep, String rightTopLabel, String rightBottomLabel, String leftTopLabel, String leftBottomLabel){

        if (PatchProxy.isSupport(new Object[]{new Float(firstSweep), rightTopLabel, rightBottomLabel, leftTopLabel, leftBottomLabel}, this, changeQuickRedirect, false, 20458, new Class[]{Float.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(firstSweep), rightTopLabel, rightBottomLabel, leftTopLabel, leftBottomLabel}, this, changeQuickRedirect, false, 20458, new Class[]{Float.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }

        this.firstSweep=firstSweep;
        this.rightTopLabel=rightTopLabel;
        this.rightBottomLabel=rightBottomLabel;

        this.secondSweep=360-firstSweep;
        this.leftTopLabel=leftTopLabel;
        this.leftBottomLabel=leftBottomLabel;

        postInvalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20457, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20457, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);

        // Both arcs run clockwise from −90°, the 12 o'clock position, and the second starts where
        // the first ends. When firstSweep is 360 or more, secondSweep is 0 or negative, so the
        // second arc and its left label are skipped.
        if (firstSweep > 0){
            // Rebuilt on every draw so the square follows the latest measured size.
            updateArcBounds();
            //画第一个扇形
            canvas.drawArc(arcBounds, -90, firstSweep, false, secondaryArcPaint);

            drawRightLabel(canvas);

            if (secondSweep > 0){
                //画第二个扇形
                canvas.drawArc(arcBounds, -90 + firstSweep, secondSweep, false, primaryArcPaint);

                drawLeftLabel(canvas);

            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20456, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20456, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Default measuring decides the size; the result is cached for updateArcBounds and the
        // label layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取测量的宽度和高度
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();


    }
}
