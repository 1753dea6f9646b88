/*
 * Shows log entries in a RecyclerView, one row per entry, with the entry's tag title and, when it
 * has any, its content text. setItems copies a new list in and redraws every row. Rows inflate
 * add_content_item, and each ViewHolder passes a row click to the ItemClickListener together with
 * the kind fixed at construction and the clicked position. Each overridden method first asks
 * PatchProxy whether a replacement is active; if so, it returns that result and skips its own
 * body.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.NewConstructionLogBean;

import java.util.ArrayList;
import java.util.List;

public class NewAddJournalAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owned by the adapter: setItems copies elements into this list instead of keeping the
     * caller's list, so later edits to that list are not shown until setItems runs again.
     */
    private List<NewConstructionLogBean.CommonalityBean> items=new ArrayList<>();
    private Context context;
    /**
     * Passed unchanged to every click callback, so one listener shared by several adapters can
     * tell which one a click came from.
     */
    private int kind;
    /**
     * onClick calls this without a null check, so setListener must run before any row can be
     * clicked.
     */
    private ItemClickListener listener;


    public NewAddJournalAdapter(Context context,int kind){
        this.context=context;
        this.kind=kind;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<NewConstructionLogBean.CommonalityBean> l){
        if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, 660, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{l}, this, changeQuickRedirect, false, 660, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clearing and refilling keeps the same list instance. notifyDataSetChanged rebinds every
        // row because no finer-grained change is reported.
        items.clear();
        items.addAll(l);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(i)}, this, changeQuickRedirect, false, 661, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(i)}, this, changeQuickRedirect, false, 661, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.add_content_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 662, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 662, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.titleView.setText(items.get(i).getTag().getTitle());
        // TextUtils.isEmpty covers both null and "". The VISIBLE branch is needed because a
        // recycled holder may still be GONE from an earlier row with no content.
        if (TextUtils.isEmpty(items.get(i).getContent()))holder.contentView.setVisibility(View.GONE);
        else {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(items.get(i).getContent());
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 663, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 663, null, Integer.TYPE)).intValue();
        }
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        TextView titleView;
        TextView contentView;

        public ViewHolder(View itemView) {

            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.addContent);
            contentView=(TextView)itemView.findViewById(R.id.content);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 664, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 664, new Class[]{View.class}, Void.TYPE);
            } else {
                // getAdapterPosition is read at click time, so it gives the row's current position
                // rather than the one it was bound at.
                listener.onItemClick(kind,this.getAdapterPosition());
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(int kind,int position);
    }
}
