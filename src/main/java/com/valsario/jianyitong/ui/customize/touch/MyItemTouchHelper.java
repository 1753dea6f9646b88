/*
 * Lets the user reorder a RecyclerView by long-pressing an item and dragging it, while swiping
 * stays off. getMovementFlags picks the allowed drag directions from the layout manager. Each time
 * the dragged item passes another one, onMove reorders the list given to the constructor and tells
 * the adapter about the move. The list is changed in place, so any holder of the same list sees
 * the new order. Most overrides first let PatchProxy run a patched version and return early.
 */
package com.valsario.jianyitong.ui.customize.touch;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.ui.customize.adapter.CustomizeStateAdapter;
import com.valsario.jianyitong.ui.customize.model.CustomizeCommonBean;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/** Used to implement the processing of RecycleView item drag and drop interactions
 *
 */
public class MyItemTouchHelper extends ItemTouchHelper.Callback {

    /**
     * Hot-fix redirect set by Robust.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Told of every move so the on-screen order follows the reordered items list.
     */
    private CustomizeStateAdapter adapter;
    private Context context;
    private ArrayList<CustomizeCommonBean> items;


    public MyItemTouchHelper(Context context, CustomizeStateAdapter adapter, ArrayList<CustomizeCommonBean> items) {
        this.context = context;
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Returning true makes a long press start the drag without any extra call to startDrag.
        return true;
    }

    /**
     * @param recyclerView
     * @param viewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, viewHolder}, this, changeQuickRedirect, false, 6131, new Class[]{RecyclerView.class, RecyclerView.ViewHolder.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{recyclerView, viewHolder}, this, changeQuickRedirect, false, 6131, new Class[]{RecyclerView.class, RecyclerView.ViewHolder.class}, void.class);
            return;
        }
        // Only the default behavior runs here, which resets the dragged view's look once the drag
        // ends.
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * Swipe is disabled (swipe flags are 0), so nothing happens here.
     * @param viewHolder
     * @param direction
     */
    @Override
    public void onSwiped(@NonNull @NotNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * Sets the drag directions: all four for grids, up and down otherwise. Swiping is disabled.
     * @param recyclerView
     * @param viewHolder
     * @return the movement flags for drag and swipe
     */
    @Override
    public int getMovementFlags(@NonNull @NotNull RecyclerView recyclerView, @NonNull @NotNull RecyclerView.ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, viewHolder}, this, changeQuickRedirect, false, 6128, new Class[]{RecyclerView.class, RecyclerView.ViewHolder.class}, int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[]{recyclerView, viewHolder}, this, changeQuickRedirect, false, 6128, new Class[]{RecyclerView.class, RecyclerView.ViewHolder.class}, int.class);
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The grid check comes first; any other manager, a plain LinearLayoutManager included,
        // gets vertical drag only.
        if (manager instanceof GridLayoutManager) {
            //Grid items can be dragged up, down, left and right
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            // makeMovementFlags packs the drag directions and the zero swipe flags into the one
            // int that ItemTouchHelper reads.
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    /**
     * When dragging an object onto another one, the items in between are swapped step by step
     * @param recyclerView
     * @param viewHolder
     * @param target
     * @return
     */
    @Override
    public boolean onMove(@NonNull @NotNull RecyclerView recyclerView, @NonNull @NotNull RecyclerView.ViewHolder viewHolder, @NonNull @NotNull RecyclerView.ViewHolder target) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, viewHolder, target}, this, changeQuickRedirect, false, 6129, new Class[]{RecyclerView.class, RecyclerView.ViewHolder.class, RecyclerView.ViewHolder.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{recyclerView, viewHolder, target}, this, changeQuickRedirect, false, 6129, new Class[]{RecyclerView.class, RecyclerView.ViewHolder.class, RecyclerView.ViewHolder.class}, boolean.class);
        }
        // Both positions come from the adapter and are used straight as list indices, so the list
        // must be in the same order as the adapter.
        int fromPosition = viewHolder.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        if (fromPosition < targetPosition) {
            // Adjacent swaps move one item and shift the rest by one: from 1 to 4 swaps (1,2),
            // (2,3) and (3,4), so the dragged item lands at 4 and the items that were at 2, 3 and
            // 4 move to 1, 2 and 3.
            for (int i = fromPosition; i < targetPosition; i++) {
                Collections.swap(this.items, i, i + 1);
            }
        } else {
            // Moving upward mirrors this: from 4 to 1 swaps (4,3), (3,2) and (2,1), and equal
            // positions swap nothing.
            for (int i = fromPosition; i > targetPosition; i--) {
                Collections.swap(this.items, i, i - 1);
            }
        }
        // One notifyItemMoved call matches the shifted list, because only the dragged item changed
        // its place relative to the others.
        adapter.notifyItemMoved(fromPosition, targetPosition);
        // Always true, so ItemTouchHelper counts each move as done and keeps dragging from the new
        // position.
        return true;
    }

    /**
     * @param viewHolder
     * @param actionState
     */
    @Override
    public void onSelectedChanged(@Nullable @org.jetbrains.annotations.Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, actionState}, this, changeQuickRedirect, false, 6130, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder, actionState}, this, changeQuickRedirect, false, 6130, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class);
            return;
        }
        // Called when a drag starts and again when it ends, with a null viewHolder at the end;
        // only the default behavior runs.
        super.onSelectedChanged(viewHolder, actionState);
    }
}
