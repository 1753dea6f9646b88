/*
 * Gives every RecyclerView item an equal five-dp gap on all four sides. The pixel size is
 * converted once, in the constructor, and reused for every item.
 */
package com.valsario.jianyitong.ui.roadwork;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.util.CommonUtils;

public class MarginDecoration extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int margin;

    public MarginDecoration(Context context) {
        this.margin = CommonUtils.dpToPx(context, 5.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // When a patch is registered for this method, PatchProxy runs it with the same arguments,
        // and the default offsets are skipped.
        if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 17442, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 17442, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            return;
        }
        // Neighbouring items each add margin, so gaps between items are double the edge gap: 5 dp
        // at the edges, 10 dp between items.
        outRect.set( margin, margin, margin, margin);
    }

}
