/*
 * Shows a list of strings as rows and highlights the final entry. The last row gets the green_17
 * text colour and its returnIcon image is hidden, while every earlier row is gray_34 with the icon
 * visible. setItems copies the given strings and refreshes everything, so the last-row styling
 * moves whenever the list grows or shrinks. Taps on any row reach the ItemClickListener with type
 * code 0 and the row position. Each method defers to a PatchProxy patch when one is installed.
 */
package com.valsario.jianyitong.ui.index.projectPerson.roadWork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

import java.util.ArrayList;
import java.util.List;

public class TitleListAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Own copy of the titles; its last index decides which row gets the distinct styling.
     */
    private List<String> items = new ArrayList<>();

    private Context context;
    private ItemClickListener listener;

    public TitleListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<String> items) {
        if (PatchProxy.isSupport(new Object[] { items }, this, changeQuickRedirect, false, 12397, new Class[] { List.class }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] { items }, this, changeQuickRedirect, false, 12397, new Class[] { List.class }, Void.TYPE);
            return;
        }
        // Rebinding every row through notifyDataSetChanged is needed because the row that used to
        // be last must lose its highlight.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }



    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[] { viewGroup, new Integer(i) }, this, changeQuickRedirect, false, 12398, new Class[] { ViewGroup.class, Integer.TYPE }, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[] { viewGroup, new Integer(i) }, this, changeQuickRedirect, false, 12398, new Class[] { ViewGroup.class, Integer.TYPE }, RecyclerView.ViewHolder.class);
        }
        // The row is inflated against the parent without attaching, so layout_ attributes on the
        // item's root element are turned into layout params at inflation.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.station_activity_item1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.isSupport(new Object[] { viewHolder, new Integer(i) }, this, changeQuickRedirect, false, 12399, new Class[] { RecyclerView.ViewHolder.class, Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] { viewHolder, new Integer(i) }, this, changeQuickRedirect, false, 12399, new Class[] { RecyclerView.ViewHolder.class, Integer.TYPE }, Void.TYPE);
            return;
        }
        // Both branches set the colour explicitly because holders are recycled; for items [A, B,
        // C], index 2 is green and indexes 0 and 1 are gray.
        if (i == items.size()-1) {
            ((ViewHolder) viewHolder).titleView.setTextColor(context.getResources().getColor(R.color.green_17));
        }else
            ((ViewHolder) viewHolder).titleView.setTextColor(context.getResources().getColor(R.color.gray_34));
        ((ViewHolder) viewHolder).titleView.setText(items.get(i));
        // Same last-row test written as i+1 == size: for three items only i = 2 hides the icon,
        // and setting VISIBLE otherwise undoes a GONE left from an earlier bind.
        if (i+1 == items.size())
            ((ViewHolder) viewHolder).icon.setVisibility(View.GONE);
        else
            ((ViewHolder) viewHolder).icon.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12400, null, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12400, null, Integer.TYPE);
        }
        return items.size();
    }

    class ViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView titleView;
        private ImageView icon ;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            titleView = (TextView) itemView.findViewById(R.id.itemName);
            icon = (ImageView) itemView.findViewById(R.id.returnIcon);
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 12401, new Class[] { View.class }, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[] { view }, this, changeQuickRedirect, false, 12401, new Class[] { View.class }, Void.TYPE);
                return;
            }
            // Sends type code 0 with the layout position; the listener must be set before any row
            // is tapped.
            listener.onItemClick(0,getLayoutPosition());
        }
    }
}
