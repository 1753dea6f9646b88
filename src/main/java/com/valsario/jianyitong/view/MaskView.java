/*
 * Draws a mask colour over the whole view except one rounded-rectangle hole, and reports single
 * taps that land in the hole. The constructor reads the styled attributes into the geometry
 * fields, then init() builds the paint and a gesture detector. onMeasure caches the view size, and
 * dispatchDraw uses it to rebuild transparentRegion and paint the mask before drawing any
 * children. The setters change the fields and only request a redraw, so new geometry takes effect
 * on the next draw. onSingleTapUp reads the region that the most recent draw built.
 */
package com.valsario.jianyitong.view;

import com.valsario.jianyitong.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.RegionIterator;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 遮罩view
 */
public class MaskView extends RelativeLayout {
    /**
     * Each method first asks PatchProxy.isSupport with this static field; when it reports support,
     * the call goes to PatchProxy.accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否右对齐
     */
    private boolean rightAligned;
    /**
     * 是否底部对齐
     */
    private boolean bottomAligned;

    /**
     * 透明区域宽度
     */
    private float areaWidth;

    /**
     * 透明区域高度
     */
    private float areaHeight;
    /**
     * 偏移量
     */
    private float offsetX;
    /**
     * offsetY is measured from the top edge, or from the bottom edge when bottomAligned is set.
     * offsetX is measured from the left edge, or from the right edge when rightAligned is set.
     */
    private float offsetY;
    /**
     * 透明区域圆角弧度
     */
    private float cornerRadius;

    /**
     * 遮罩颜色
     */
    private int maskColor;

    private Paint paint;


    /**
     * Rebuilt on every draw. After the XOR it holds the masked area, meaning the view bounds minus
     * the hole, not the hole itself.
     */
    private Region transparentRegion;

    private OnTransparentAreaClickListener clickTransparentAreaListener;

    /**
     * 透明区域内部点击事件
     */
    private GestureDetector gestureDetector;

    /**
     * Measured size cached by onMeasure. Both stay 0 until the first measure pass, which leaves
     * the mask and region empty.
     */
    private int width;
    private int height;

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaskView);
        // Attribute values are read by index into the styleable array, with a parsed ARGB colour
        // as the default. Sizes are in pixels, through getDimension.
        maskColor = typedArray.getColor(6, Color.parseColor("#99000000"));
        rightAligned = typedArray.getBoolean(1, false);
        bottomAligned = typedArray.getBoolean(0, false);
        areaWidth = typedArray.getDimension(7, 0);
        areaHeight = typedArray.getDimension(3, 0);
        cornerRadius = typedArray.getDimension(2, 0);
        offsetY = typedArray.getDimension(5, 0);
        offsetX = typedArray.getDimension(4, 0);
        typedArray.recycle();
        // Runs after the fields are set so the paint takes the attribute colour.
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20567, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20567, null, void.class);
            return;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(maskColor);
        paint.setStyle(Paint.Style.FILL);
        // A clickable view makes super.onTouchEvent consume ACTION_DOWN, so the later events up to
        // ACTION_UP keep arriving and the detector can report the tap. Touches also stop here
        // instead of reaching views underneath.
        setClickable(true);

        gestureDetector = new GestureDetector(
                new GestureDetector.OnGestureListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onDown(MotionEvent e) {
                        // Returning false here does not stop onSingleTapUp, because onTouchEvent
                        // hands every event to the detector directly.
                        return false;
                    }

                    @Override
                    public void onShowPress(MotionEvent e) {
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 20571, new Class[]{MotionEvent.class}, boolean.class)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 20571, new Class[]{MotionEvent.class}, boolean.class);
                        }
                        // transparentRegion holds the masked area, so a point it does not contain
                        // lies in the hole and fires the listener. For example, a tap at (100,
                        // 100) with a hole spanning (40,40)-(240,240) fires it, while a tap at
                        // (500, 500) does not.
                        if (!transparentRegion.contains((int) e.getX(), (int) e.getY())) {
                            if (null != clickTransparentAreaListener) {
                                clickTransparentAreaListener.onTransparentAreaClick();
                            }
                        }
                        // The tap counts as handled whether or not the listener was called.
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        return false;
                    }
                }
        );
    }

    /**
     * 设置透明区域偏移量
     */
    public void setOffset(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 20565, new Class[]{float.class, float.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 20565, new Class[]{float.class, float.class}, void.class);
            return;
        }
        offsetY = y;
        offsetX = x;
        // postInvalidate lets this setter be called from any thread; the hole moves on the next
        // draw.
        postInvalidate();
    }

    /**
     * Paints the mask first, then calls super.dispatchDraw so that child views appear on top of
     * the mask.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20569, new Class[]{Canvas.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20569, new Class[]{Canvas.class}, void.class);
            return;
        }
        Path path = new Path();
        path.addRect(0, 0, width, height, Path.Direction.CW);//得到个矩形区域
        Region maskRegion = new Region(0, 0, width, height);
        // Setting a rectangle path clipped to the same rectangle gives a region covering the full
        // bounds.
        maskRegion.setPath(path, maskRegion);//设置好了路径区域
        Path rPath = new Path();
        RectF rect = new RectF();
        // With width 1080, offsetX 40 and areaWidth 200, right alignment gives right = 1040 and
        // left = 840; without it, left = 40 and right = 240. The vertical axis follows the same
        // scheme with offsetY and areaHeight.
        if (rightAligned) {
            rect.right = width - offsetX;
            rect.left = rect.right - areaWidth;
        } else {
            rect.left = offsetX;
            rect.right = rect.left + areaWidth;
        }
        if (bottomAligned) {
            rect.bottom = height - offsetY;
            rect.top = rect.bottom - areaHeight;
        } else {
            rect.top = offsetY;
            rect.bottom = rect.top + areaHeight;
        }

        //这里第一个参数是你要制作圆角框的位置的矩形，第二个参数是x方向圆角大小，第三个参数是y方向圆角大小
        rPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);//绘制出了圆角矩形
        // Clipping to the view bounds keeps any part of the hole that extends past the edges out
        // of the region.
        transparentRegion = new Region(0, 0, width, height);
        transparentRegion.setPath(rPath, transparentRegion);
        //异或，得到圆角矩形以外的遮罩区域
        transparentRegion.op(maskRegion, Region.Op.XOR);
        //分多个矩形，画多个区域
        RegionIterator regionIterator = new RegionIterator(transparentRegion);
        // The region iterator yields axis-aligned rectangles that do not overlap. Filling each one
        // paints the mask once and leaves the hole untouched, with the rounded corners stepped at
        // pixel level.
        Rect rect1 = new Rect();
        while (regionIterator.next(rect1)) {
            canvas.drawRect(rect1, paint);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Replaces every geometry field and the colour at once; the drawing rules match the
     * attribute-driven setup in the constructor.
     */
    public void setStyle(int maskColor, boolean rightAligned, boolean bottomAligned, float areaWidth, float areaHeight, float cornerRadius, float offsetX, float offsetY) {
        if (PatchProxy.isSupport(new Object[]{new Integer(maskColor), new Boolean(rightAligned), new Boolean(bottomAligned), new Float(areaWidth), new Float(areaHeight), new Float(cornerRadius), new Float(offsetX), new Float(offsetY)}, this, changeQuickRedirect, false, 20564, new Class[]{int.class, boolean.class, boolean.class, float.class, float.class, float.class, float.class, float.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(maskColor), new Boolean(rightAligned), new Boolean(bottomAligned), new Float(areaWidth), new Float(areaHeight), new Float(cornerRadius), new Float(offsetX), new Float(offsetY)}, this, changeQuickRedirect, false, 20564, new Class[]{int.class, boolean.class, boolean.class, float.class, float.class, float.class, float.class, float.class}, void.class);
            return;
        }
        this.maskColor = maskColor;
        this.rightAligned = rightAligned;
        this.bottomAligned = bottomAligned;
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
        this.cornerRadius = cornerRadius;
        this.offsetY = offsetY;
        this.offsetX = offsetX;
        // The paint copied the colour only in init(), so it has to be updated here or the old
        // colour stays.
        paint.setColor(maskColor);
        postInvalidate();
    }

    /**
     * 设置透明区域大小
     */
    public void setSize(float areaWidth, float areaHeight) {
        if (PatchProxy.isSupport(new Object[]{new Float(areaWidth), new Float(areaHeight)}, this, changeQuickRedirect, false, 20566, new Class[]{float.class, float.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(areaWidth), new Float(areaHeight)}, this, changeQuickRedirect, false, 20566, new Class[]{float.class, float.class}, void.class);
            return;
        }
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
        // Size values are in pixels, the same unit the offsets and the constructor use.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20568, new Class[]{int.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20568, new Class[]{int.class, int.class}, void.class);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();
        // These values feed dispatchDraw; they are refreshed on every measure pass, so a resize
        // changes the mask on the next draw.
        width = getMeasuredWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 20570, new Class[]{MotionEvent.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 20570, new Class[]{MotionEvent.class}, boolean.class);
        }
        // The detector sees every event for tap detection, and super still decides the return
        // value, which is true while the view is clickable.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Passing null is allowed; taps in the hole are then ignored.
     */
    public void setClickTransparentAreaListener(OnTransparentAreaClickListener clickTransparentAreaListener) {
        this.clickTransparentAreaListener = clickTransparentAreaListener;
    }

    public interface OnTransparentAreaClickListener {

        void onTransparentAreaClick();

    }


}
