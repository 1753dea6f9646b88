/*
 * A NestedScrollView that reports its vertical scroll offset to one registered listener whenever
 * the scroll position changes. onScrollChanged lets the parent run first, then passes only the new
 * top offset to OnScrollYChangeListener. The horizontal and previous offsets are dropped.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ObservableAlphaScrollView extends NestedScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnScrollYChangeListener alphaScrollListener;

    public interface OnScrollYChangeListener {
        void onScrollYChanged(int scrollY);
    }

    public ObservableAlphaScrollView(@NonNull Context context) {
        super(context);
    }

    public ObservableAlphaScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableAlphaScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds a single listener: a later call replaces the earlier one, and passing null stops the
     * callbacks.
     */
    public void setOnAlphaScrollChangeListener(OnScrollYChangeListener l) {
        this.alphaScrollListener = l;
    }

    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 20798, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 20798, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical offset in pixels, so after scrolling 120 px down from the top the
        // listener receives 120. With no listener set, only the parent runs.
        if (this.alphaScrollListener != null) {
            this.alphaScrollListener.onScrollYChanged(t);
        }
    }
}
