/*
 * Draws a row of rounded bars as a position indicator: one wider bar at the selected index and
 * narrower bars elsewhere, separated by a fixed gap and centred horizontally. Colours and sizes
 * are read once from styled attributes when the view is built. The two setters only store a value
 * and call invalidate. onDraw then places the bars from left to right, starting at getDrawStartX
 * and reusing one RectF.
 */
package com.valsario.jianyitong.view;

import com.valsario.jianyitong.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.util.CommonUtils;

/**
 * 自定义线形进度指示
 */
public class MyLinearIndicatorView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    //选中颜色
    private Paint selectedPaint;
    //普通颜色
    private Paint normalPaint;
    //选中条件宽度
    private float selectedWidth;
    //普通宽度
    private float normalWidth;
    //普通间隔
    private float spacing;
    //指示个数
    private int indicatorCount;
    //选中位置
    private int selectedPosition;
    //绘制区域
    private RectF rect;

    public MyLinearIndicatorView(Context context) {
        // Both shorter constructors chain to the three-argument one, so initAttributes runs
        // whichever one is used.
        this(context, null);
    }

    public MyLinearIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLinearIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 初始化View的属性和值
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, 20711, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, attrs}, this, changeQuickRedirect, false, 20711, new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }

        // Indexes 2 and 0 are the selected and normal colours, blue and gray by default; indexes
        // 3, 4 and 1 are the selected width, normal width and spacing, read as pixel dimensions
        // with 30, 15 and 10 dp defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyLinearIndicatorView);
        int selectedColor = typedArray.getColor(2, Color.BLUE);
        int normalColor = typedArray.getColor(0, Color.GRAY);

        selectedWidth = typedArray.getDimension(3, CommonUtils.dpToPx(context, 30.0F));
        normalWidth = typedArray.getDimension(4, CommonUtils.dpToPx(context, 15.0F));
        spacing = typedArray.getDimension(1, CommonUtils.dpToPx(context, 10.0F));

        // Recycled once every value has been copied into fields, because the TypedArray is not
        // read again.
        typedArray.recycle();
        // The count is fixed at 3 whatever the attributes say, and selectedPosition starts at 0,
        // so the first bar is the wide one until a setter runs.
        indicatorCount = 3;


        // A single rectangle is allocated here and changed in place on every draw, so onDraw
        // allocates nothing.
        rect = new RectF();

        selectedPaint = new Paint();
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedColor);

        normalPaint = new Paint();
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(normalColor);

    }

    /**
     * 获取绘制的起始点x坐标
     */
    private float getDrawStartX() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20712, null, Float.TYPE)) {
            return (float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20712, null, Float.TYPE);
        }

        float startX = 0;
        // With one bar or none, drawing starts at x=0 instead of being centred. Otherwise the row
        // is (count-1)*(normal+spacing)+selected wide, with no gap after the last bar. With 15, 10
        // and 30 px and 3 bars that is 80, so a 200 px view starts at 60. A row wider than the
        // view gives a negative start and is cut equally at both edges.
        if (indicatorCount > 1) {
            //多个指标点的总宽度
            float indicatorWidth = (indicatorCount - 1) * (normalWidth + spacing) + selectedWidth;
            //起点x坐标
            startX = (getWidth() - indicatorWidth) / 2;
        }
        return startX;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20715, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20715, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }

        super.onDraw(canvas);
        // Every bar fills the view's full height; only left and right change inside the loop.
        rect.top = 0;
        rect.bottom = getHeight();
        rect.left = getDrawStartX();
        for (int i = 0; i < indicatorCount; i++) {
            // A selected position outside 0..count-1 matches no bar, so every bar is drawn at
            // normal width.
            if (i == selectedPosition) {
                rect.right = rect.left + selectedWidth;
                //圆角半径为高度的一半
                canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, selectedPaint);
            } else {
                // Both branches use getHeight()/2 as the corner radius, computed in integer
                // arithmetic, so a height of 9 gives a radius of 4.
                rect.right = rect.left + normalWidth;
                canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, normalPaint);
            }
            // The next bar starts one spacing after this bar's right edge; with 15, 10 and 30 px,
            // start 60 and bar 0 selected, the bars cover 60–90, 100–115 and 125–140.
            rect.left = rect.right + spacing;
        }
    }

    /**
     * 设置个数
     */
    public void setIndicatorCount(int indicatorCount) {
        if (PatchProxy.isSupport(new Object[]{indicatorCount}, this, changeQuickRedirect, false, 20713, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{indicatorCount}, this, changeQuickRedirect, false, 20713, new Class[]{int.class}, Void.TYPE);
            return;
        }

        // There is no range check: a count of 0 or less draws nothing, and selectedPosition is not
        // changed even if it is now past the end.
        this.indicatorCount = indicatorCount;
        invalidate();
    }

    /**
     * 设置选中的位置
     */
    public void setSelectIndicatorPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 20714, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 20714, new Class[]{int.class}, Void.TYPE);
            return;
        }

        // Only a redraw is scheduled; the view's size does not depend on the position, so no new
        // layout is needed.
        this.selectedPosition = position;
        invalidate();
    }
}
