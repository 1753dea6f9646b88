/*
 * Scroll view that reports its vertical scroll position to one registered listener each time the
 * scroll offset changes. onScrollChanged runs the normal ScrollView handling first, then passes on
 * only the new top offset t; the horizontal and previous values are dropped.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyScrollView extends ScrollView{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only one listener is kept; setting another replaces it, and null stops the notifications.
     */
    private OnScrollListener scrollListener;

    /**
     * 重写该方法，达到监听目的
     * @param l 当前水平滚动距离
     * @param t 当前垂直滚动距离
     * @param oldl 上次水平滚动距离
     * @param oldt 上次垂直滚动距离
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 20741, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 20741, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs on every offset change, including programmatic scrolls, so a single fling delivers
        // many values.
        if (scrollListener != null) {
            scrollListener.onScroll(t);
        }
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * Receives the new vertical scroll offset in pixels, which is 0 at the top.
     */
    public interface OnScrollListener {
        public void onScroll(int scrollY);
    }
}
