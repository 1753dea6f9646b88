/*
 * Drives a RecyclerView list of type labels for a pop-up picker. The labels are either a built-in
 * set of six project types or a list the caller passes in. One position counts as selected and is
 * drawn in green_500; every other row is drawn in gray_114. A tap on a row does not move the
 * highlight. It only reports the tapped position and label to the OnTypeSelectedListener, so the
 * caller must call setSelectedPosition to move it, and must register the listener before the first
 * tap.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

import java.util.ArrayList;
import java.util.List;

public class NewTypePopAdapter extends RecyclerView.Adapter {
    /**
     * Static redirect read by PatchProxy at the top of each method. When PatchProxy reports
     * support for a method's id, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty and is filled by the one-argument constructor. The two-argument constructor
     * replaces it with the caller's list.
     */
    private List<String> types = new ArrayList<>();
    private Context context;
    private OnTypeSelectedListener listener = null;
    //默认选中第一项
    private int selectedPosition = 0;

    /**
     * The position is not range-checked. A value outside 0..size-1, such as -1, matches no row, so
     * every row is drawn gray.
     */
    public void setSelectedPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 694, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 694, new Class[]{int.class}, Void.TYPE);
            return;
        }
        this.selectedPosition = position;
        // Rebinds every row, not just the new one, so the row that was highlighted before goes
        // back to gray.
        notifyDataSetChanged();
    }

    public void setTypeSelectedListener(OnTypeSelectedListener l) {
        this.listener = l;
    }

    public NewTypePopAdapter(Context context) {
        this.context = context;

        // Default labels in display order; index 0, "全部类型", is the first row and is selected by
        // default.
        types.add("全部类型");
        types.add("水利项目");
        types.add("市政项目");
        types.add("房建项目");
        types.add("公路项目");
        types.add("其他项目");
    }

    public NewTypePopAdapter(Context context, List<String> types) {
        this.context = context;
        // The caller's list is used as given, so later changes to it appear only after the adapter
        // is notified.
        this.types = types;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 695, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 695, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        } else {
            // Passes attachToRoot as false because RecyclerView attaches the row view itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.newtype_pop_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, 696, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, position}, this, changeQuickRedirect, false, 696, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE);
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.textView.setText(types.get(position));

        // Both branches set a color because row views are recycled. A reused view would otherwise
        // keep the color from the row it showed before.
        if (selectedPosition == position) {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.green_500));
        } else {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.gray_114));
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 697, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 697, null, Integer.TYPE)).intValue();
        } else {
            return types.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        TextView textView = null;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textType);

            // The whole row is the click target, not only the text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 698, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 698, new Class[]{View.class}, Void.TYPE);
            } else {
                // The position is read when the tap happens, so the label comes from the list as
                // it stands then.
                listener.onTypeSelected(getLayoutPosition(), types.get(getLayoutPosition()));
            }
        }
    }

    /**
     * Receives the tapped index and its label, for example (2, "市政项目") when the third default row
     * is tapped.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(int index, String typeText);
    }
}
