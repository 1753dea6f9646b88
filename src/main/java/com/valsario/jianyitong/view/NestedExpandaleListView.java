/*
 * ExpandableListView that reports the full height of all its visible rows, so it can sit inside
 * another scrolling container without scrolling itself. onMeasure ignores the incoming height spec
 * and always measures with AT_MOST and the largest size a MeasureSpec holds, which makes ListView
 * add up the row heights.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NestedExpandaleListView extends ExpandableListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NestedExpandaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20743, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20743, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Integer.MAX_VALUE >> 2 leaves the top two bits of the spec free for the mode.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }

}
