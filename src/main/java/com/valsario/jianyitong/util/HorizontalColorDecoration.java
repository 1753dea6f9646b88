/*
 * Draws a solid colored divider under RecyclerView items. getItemOffsets reserves dividerHeight
 * pixels below each item, and onDraw paints a rectangle with paint into that strip under every
 * visible child but the last adapter item. The height is converted from dp once, in the
 * constructor. drawAfterLast, set through setDrawAfterLast, decides whether the last adapter item
 * also gets the strip.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HorizontalColorDecoration extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int dividerHeight;
    private Paint paint;

    /**
     * False by default, so the last item gets no bottom offset until setDrawAfterLast(true) is
     * called.
     */
    private boolean drawAfterLast;

    public HorizontalColorDecoration(Context context, float dividerHeight, int color) {
        this.dividerHeight = CommonUtils.dpToPx(context, dividerHeight);

        paint = new Paint();
        paint.setColor(color);
    }

    public void setDrawAfterLast(boolean drawAfterLast) {
        this.drawAfterLast = drawAfterLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // When PatchProxy.isSupport accepts this call under id 19940, it goes to
        // accessDispatchVoid and the offset logic below never runs.
        if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 19940, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 19940, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            return;
        }

        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get a bottom offset of dividerHeight. Position 4 keeps
        // the rect left by super unless drawAfterLast is true.
        if (drawAfterLast || pos != state.getItemCount() - 1)
            outRect.set(0, 0, 0, this.dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 19941, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 19941, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            return;
        }

        super.onDraw(c, parent, state);

        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!drawAfterLast && parent.getChildAdapterPosition(child) == state.getItemCount() - 1)
                continue;
            // Runs from x 0 to the child's right edge, and from its bottom edge down dividerHeight
            // pixels. It is skipped for the last item unless drawAfterLast is true.
            c.drawRect(0, child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
        }
    }
}
