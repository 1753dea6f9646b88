/*
 * Gives every RecyclerView item a gap of space pixels on its left, right and bottom. Only the item
 * at layout position 0 also gets that gap on top, so the list has even spacing at its start and
 * between consecutive rows.
 */
package com.valsario.jianyitong.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * recyclerView 设置item之间的间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used as given, in pixels; no dp conversion is done here.
     */
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 20168, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 20168, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            return;
        }

        // With space 8, the first item's rect is 8,8,8,8 and every later one is 8,0,8,8, so each
        // pair of rows is 8 pixels apart.
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildLayoutPosition(view) == 0)
            outRect.top = space;
        else
            outRect.top = 0;
    }
}
