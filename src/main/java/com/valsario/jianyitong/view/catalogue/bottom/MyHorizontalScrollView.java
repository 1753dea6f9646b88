/*
 * A HorizontalScrollView that reports every scroll position change to one optional listener,
 * passing the new and previous horizontal and vertical offsets after the parent class has handled
 * the change.
 */
package com.valsario.jianyitong.view.catalogue.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface OnScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }

    private OnScrollListener scrollListener;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener, scrolling behaves as in HorizontalScrollView; setOnScrollListener
        // replaces any earlier listener.
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

}
