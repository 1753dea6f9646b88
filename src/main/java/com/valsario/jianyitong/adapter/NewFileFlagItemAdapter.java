/*
 * Shows a horizontal run of flag strings, one item per string. The last item is drawn in green
 * with no arrow, and every earlier item in the black_9 color with an arrow on the right. setFlags
 * copies a new list in and redraws. Each item click is sent to FlagClickListener with the item's
 * layout position. Every overridden method first asks PatchProxy whether a replacement is active
 * and returns its result if so.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

import java.util.ArrayList;
import java.util.List;

public class NewFileFlagItemAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> flags = new ArrayList<>();
    private Context context;
    /**
     * Loaded once in the constructor and shared by every row. Bounds are set before each use
     * because setCompoundDrawables draws a drawable only within bounds already set on it.
     */
    private Drawable arrowDrawable;
    /**
     * onClick calls this without a null check, so setListener must run before items are clicked.
     */
    private FlagClickListener listener=null;



    public NewFileFlagItemAdapter(Context context){
        this.context=context;
        arrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_black);
    }

    public void setListener(FlagClickListener listener) {
        this.listener = listener;
    }

    public void setFlags(List<String> flags) {
        if (PatchProxy.isSupport(new Object[]{flags}, this, changeQuickRedirect, false, 673, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{flags}, this, changeQuickRedirect, false, 673, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // `this.flags` is the adapter's own list and `flags` is the argument. The elements are
        // copied, so the caller's list is not kept.
        this.flags.clear();
        this.flags.addAll(flags);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 676, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 676, null, Integer.TYPE)).intValue();
        }
        return flags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 675, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 675, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        RecylerViewHolder viewHolder=(RecylerViewHolder) holder;
        viewHolder.flagView.setText(flags.get(position));
        // Both this test and the one below pick out the last item. Example: with 3 flags, position
        // 2 is green with no drawable, and positions 0 and 1 are black_9 with the arrow.
        if(position+1==getItemCount())viewHolder.flagView.setTextColor(ContextCompat.getColor(context,R.color.green_7));
        else viewHolder.flagView.setTextColor(ContextCompat.getColor(context,R.color.black_9));
        // The else branch clears the drawables on purpose: a holder recycled from an earlier
        // position would otherwise keep its arrow on the last item.
        if(position!=getItemCount()-1){
            arrowDrawable.setBounds(0,0,arrowDrawable.getMinimumWidth(),arrowDrawable.getMinimumHeight());
            viewHolder.flagView.setCompoundDrawables(null,null,arrowDrawable,null);
        }else viewHolder.flagView.setCompoundDrawables(null,null,null,null);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 674, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 674, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        View view= LayoutInflater.from(context).inflate(R.layout.new_allfile_flag_item,parent,false);

        return new RecylerViewHolder(view);
    }

    class RecylerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView flagView;

        public RecylerViewHolder(View view){
            super(view);
            flagView=(TextView)view.findViewById(R.id.flag_text);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 677, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 677, new Class[]{View.class}, Void.TYPE);
            } else {
                // getLayoutPosition gives the position as currently laid out, which the listener
                // can use to index the flags passed to setFlags.
                listener.onItemClick(view,getLayoutPosition());
            }
        }
    }

    public interface FlagClickListener{
        void onItemClick(View view,int position);
    }
}
