/*
 * A LinearLayout that draws one vertical line at a fixed x position, from the top down to the
 * summed measured height of its children. The attribute constructors read the line's colour, x
 * position and width and turn drawing on. onMeasure records the children's total height in
 * totalHeight, and onDraw reads it as the line's end, so the line only gets a length after a
 * measure pass.
 */
package com.valsario.jianyitong.view;

import com.valsario.jianyitong.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintTypedArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.util.CommonUtils;

/**
 * 带线的Linearlayout
 *
 */
public class MyLineLayoutView extends LinearLayout {
    /**
     * When a patch object is set here, PatchProxy.isSupport makes each guarded method hand its
     * arguments to accessDispatch and return without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint linePaint;
    //底部补充高度
    private int bottomOffset = 0;

    //子View总高度
    private int totalHeight;

    //x坐标
    private int lineX;
    //线宽
    private float lineWidth;
    //线颜色
    private int lineColor;

    private Context context;


    /**
     * Only colour and width are set here; initAttrs is not called, so lineX stays 0 and
     * setWillNotDraw(false) is not applied on this path.
     */
    public MyLineLayoutView(Context context) {
        super(context);
        lineColor = Color.parseColor("#F3F3F3");
        lineWidth = 2;
        this.context = context;
    }

    /**
     * The colour and width set here are defaults that initAttrs overwrites, since it reads its own
     * fallbacks from the attributes.
     */
    public MyLineLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        lineColor = Color.parseColor("#F3F3F3");
        lineWidth = 2;
        this.context = context;
        initAttrs(attrs);
    }

    public MyLineLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineColor = Color.parseColor("#F3F3F3");
        lineWidth = 2;
        this.context = context;
        initAttrs(attrs);
    }

    @SuppressLint("RestrictedApi")
    private void initAttrs(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, 20708, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attrs}, this, changeQuickRedirect, false, 20708, new Class[]{AttributeSet.class}, Void.TYPE);
            return;
        }

        // A ViewGroup skips onDraw by default; clearing this flag lets the line be drawn.
        setWillNotDraw(false);

        TintTypedArray tintTypedArray = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.LineLinearLayout);
        // Index 0 is the line colour, and the fallback is black, not the #F3F3F3 set in the
        // constructors.
        lineColor = tintTypedArray.getColor(0, Color.BLACK);

        // Indexes 2 and 1 are plain integers in dp, x position and width, with fallbacks 20 and 1,
        // converted to pixels by CommonUtils.dpToPx.
        lineX = CommonUtils.dpToPx(context, tintTypedArray.getInteger(2, 20));
        lineWidth = CommonUtils.dpToPx(context, tintTypedArray.getInteger(1, 1));
        tintTypedArray.recycle();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20710, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20710, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // The line is drawn after the layout's own background, and children are drawn later in
        // dispatchDraw, so they paint over it.
        super.onDraw(canvas);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(lineWidth);
        // The line runs from y=0 to totalHeight minus bottomOffset, which stays 0 here; children
        // measured at 40 and 60 px give an end at y=100, and no children gives a zero-length line.
        canvas.drawLine(lineX, 0, lineX, totalHeight - bottomOffset, linePaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 20709, new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 20709, new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //需要在测量子View后才能获取属性
        totalHeight = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            totalHeight += child.getMeasuredHeight();
        }
    }
}
