/*
 * Clips a CardView's drawing to a rounded rectangle whose four corners can each have their own
 * radius. The constructor zeroes CardView's own uniform radius and reads the four radii, in
 * pixels, from XML attributes. onDraw rebuilds the clip path from getRectF on every draw before
 * letting CardView draw inside it.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class RadiusCardView extends CardView {

    public static ChangeQuickRedirect changeQuickRedirect;

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRadius(0);
        // Indices follow the order of R.styleable.RadiusCardView: 0 bottom left, 1
        // bottom right, 2 top left, 3 top right. A missing attribute gives 0, which makes a square
        // corner.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        topLeftRadius = typedArray.getDimension(2, 0);
        topRightRadius = typedArray.getDimension(3, 0);
        bottomRightRadius = typedArray.getDimension(1, 0);
        bottomLeftRadius = typedArray.getDimension(0, 0);
        typedArray.recycle();
        setBackground(new ColorDrawable());
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20110, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20110, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }

        Path path = new Path();
        RectF rectF = getRectF();
        // addRoundRect reads the array as x and y radius pairs, clockwise from the top left. A top
        // left radius of 12 sets entries 0 and 1 to 12 and gives a circular corner.
        float[] radius = new float[8];
        radius[0] = radius[1] = topLeftRadius;
        radius[2] = radius[3] = topRightRadius;
        radius[4] = radius[5] = bottomRightRadius;
        radius[6] = radius[7] = bottomLeftRadius;
        path.addRoundRect(rectF, radius, Path.Direction.CW);
        // The clip is set before super.onDraw, so everything the card draws afterwards is cut to
        // the rounded outline.
        canvas.clipPath(path, Region.Op.INTERSECT);

        super.onDraw(canvas);
    }

    /**
     * getDrawingRect gives the visible area, including the current scroll offsets, and it is
     * copied into a float rectangle for Path.
     */
    private RectF getRectF() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20111, null, RectF.class)) {
            return (RectF) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20111, null, RectF.class);
        }

        Rect rect = new Rect();
        getDrawingRect(rect);
        return new RectF(rect);
    }

}
