/*
 * Adds horizontal edge spacing to RecyclerView items: the first item gets edgeSpacing on its left.
 * The last item gets edgeSpacing on its right only when the count passed to the constructor
 * exceeds 10.
 */
package com.valsario.jianyitong.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EditSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int edgeSpacing;
    private int itemCount;

    public EditSpacingItemDecoration(int edgeSpacing,int itemCount) {
        this.edgeSpacing = edgeSpacing;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 20471, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 20471, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            return;
        }
        int itemPosition = parent.getChildAdapterPosition(view);
        // This is the count given to the constructor, not the adapter's current count.
        int itemCountLocal = itemCount;

        if (itemPosition == 0) {
            outRect.left = edgeSpacing;
            outRect.right = 0;
        } else if ((itemCountLocal > 10) && (itemPosition == (itemCountLocal - 1))) {
            outRect.left = 0;
            outRect.right = edgeSpacing;
        } else {
            // Every other item, including a view with no adapter position (reported as −1), gets
            // no horizontal offset.
            outRect.left = 0;
            outRect.right = 0;
        }
    }
}
