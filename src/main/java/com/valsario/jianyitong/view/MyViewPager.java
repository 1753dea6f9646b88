/*
 * ViewPager whose height wraps its tallest child instead of following the parent's height spec.
 * onMeasure measures every current child with the parent's width spec and an unbounded height,
 * takes the largest measured height and hands it to ViewPager as an exact height spec.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20742, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20742, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int height = 0;
        // Only pages currently added as children count, so pages not yet created do not affect the
        // result; with no children the height is 0.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // (1 << 29) - 1 is just a large size inside the MeasureSpec size field; with
            // UNSPECIFIED the child chooses its own height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    (1 << 29) - 1, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height)
                height = h;
        }

        // EXACTLY makes ViewPager use this height whatever the incoming heightMeasureSpec was.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
