/*
 * Builds the RecyclerView rows for a list of WaiteCommiteFile items on top of BaseRecyclerAdapter,
 * and every row holder is a SignFileHolder. createSignFileHolder hands each new holder the current
 * selectable flag and OnFileActionListener, so the host should call setListener before rows are
 * first laid out. showCheckBoxes and hideCheckBoxes flip that flag and request a full rebind. The
 * listener receives sign and delete taps along with the affected file.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.base.BaseViewHolder;
import com.valsario.jianyitong.model.WaiteCommiteFile;

public class EnterpriseSignFilesAdapter extends BaseRecyclerAdapter {
    /**
     * Hook passed to every PatchProxy check below; when the check reports support for a method's
     * id, the call is dispatched through PatchProxy and the rest of that method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private EnterpriseSignFilesAdapter.OnFileActionListener listener;
    /**
     * Edit mode given to each holder as it is created; false until showCheckBoxes runs.
     */
    private boolean selectable;

    public EnterpriseSignFilesAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6406, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6406, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        } else {
            // Every view type gets the same kind of holder; viewType is only passed along.
            return createSignFileHolder(parent, viewType);
        }
    }

    protected SignFileHolder createSignFileHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6403, new Class[]{ViewGroup.class, Integer.TYPE}, SignFileHolder.class)) {
            return (SignFileHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6403, new Class[]{ViewGroup.class, Integer.TYPE}, SignFileHolder.class);
        } else {
            // The listener is read at creation time, so a holder keeps the value it had at that
            // moment; onBindViewHolder hands it the current flag on every bind. If setListener has
            // not run yet, the holder receives null.
            SignFileHolder holder = new SignFileHolder(parent);
            holder.setEditMode(selectable);
            holder.setListener(listener);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SignFileHolder) {
            ((SignFileHolder) holder).setEditMode(selectable);
        }
        super.onBindViewHolder(holder, position);
    }

    public void showCheckBoxes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6404, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6404, null, Void.TYPE);
            return;
        }
        selectable = true;
        // Full rebind because the mode change affects every row, not one item range.
        notifyDataSetChanged();
    }

    public void hideCheckBoxes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6405, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6405, null, Void.TYPE);
            return;
        }
        selectable = false;
        notifyDataSetChanged();
    }

    public void setListener(EnterpriseSignFilesAdapter.OnFileActionListener listener) {
        this.listener = listener;
    }

    public interface OnFileActionListener {
        void onSignClick(View v, WaiteCommiteFile file);

        void onDeleteClick(View v, WaiteCommiteFile file);
    }
}
