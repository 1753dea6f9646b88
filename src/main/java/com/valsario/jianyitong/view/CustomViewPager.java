/*
 * Sizes a ViewPager to its tallest page rather than to the height the parent offers. Each child is
 * measured at its natural height, the largest becomes an exact height spec, and normal ViewPager
 * measuring then runs with it.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CustomViewPager(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20465, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20465, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        int tallestHeight = 0;

        for(int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // The pager's own width spec is combined with an UNSPECIFIED height so each page
            // reports its full content height. Pages of 200, 350 and 300 px give 350; with no
            // children the height stays 0.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int pageHeight = view.getMeasuredHeight();
            if (pageHeight > tallestHeight) {
                tallestHeight = pageHeight;
            }
        }
        //改变ViewPager的高度，高度就是所有子页面的最大值
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(tallestHeight, MeasureSpec.EXACTLY);

        // super measures the pager and its pages again against the fixed height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }
}
