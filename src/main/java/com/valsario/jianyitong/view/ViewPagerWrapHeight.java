/*
 * A ViewPager whose height follows the page on show. onMeasure measures every child with an
 * unbounded height, then fixes the pager's own height to that of the child whose page position
 * equals getCurrentItem(). That height is only worked out again in a layout pass, so refreshLayout
 * asks for one, for example after the visible page changes. The setCurrentItem overrides pass
 * through to ViewPager and record the requested item in currentPosition.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Field;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewPagerWrapHeight extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int currentPosition;

    public ViewPagerWrapHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerWrapHeight(Context context) {
        super(context);
    }

    public void refreshLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21149, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21149, null, Void.TYPE);
        } else {
            requestLayout();
        }
    }

    // Sizes the pager to the measured height of the current page.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 21148, new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 21148, new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        // Stays 0 when there are no children or no child shows the current item, which makes the
        // pager 0 px tall.
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h;
            // UNSPECIFIED lets each child report its full content height instead of being limited
            // by the pager's height spec.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            h = child.getMeasuredHeight();

            if (positionOf(child) == getCurrentItem()) {
                height = h;

            }
        }

        // EXACTLY forces the chosen height on the pager, replacing whatever heightMeasureSpec the
        // parent gave.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    // The adapter position ViewPager keeps in a page's package-private LayoutParams.position; the
    // children stay in the order they were added, so a child's index is not its position.
    private static int positionOf(View child) {
        try {
            Field position = LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(child.getLayoutParams());
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, 21150, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, 21150, new Class[]{int.class}, Void.TYPE);
        } else {
            super.setCurrentItem(item);
            // Recorded only after ViewPager has accepted the item, in both overloads.
            currentPosition = item;
        }

    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (PatchProxy.isSupport(new Object[]{new Integer(item), new Boolean(smoothScroll)}, this, changeQuickRedirect, false, 21151, new Class[]{int.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(item), new Boolean(smoothScroll)}, this, changeQuickRedirect, false, 21151, new Class[]{int.class, boolean.class}, Void.TYPE);
        } else {
            super.setCurrentItem(item, smoothScroll);
            currentPosition = item;
        }

    }
}
