/*
 * Fills a home-page grid from a fixed list of HomePageGridBean cells, each showing an icon
 * resource and a name. The list is copied once in the constructor and never changed afterwards, so
 * getCount, getItem and getView always see the same cells. A cell whose getSrc() is 0 is drawn as
 * an empty placeholder. Tapping any cell's layout sends that cell's getType() to the
 * SelectionCallback given to setListener, which must be set before the first tap.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.HomePageGridBean;
import com.valsario.jianyitong.util.SelectionCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeGridAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * The adapter's own copy; later changes to the list passed to the constructor do not reach the
     * grid.
     */
    private List<HomePageGridBean> items = new ArrayList();
    private SelectionCallback listener;

    /**
     * Caches a cell's views in its tag so recycled cells skip the findViewById lookups.
     */
    static class ViewHolder {
        LinearLayout layout;
        TextView name;
        ImageView image;

        ViewHolder() {
        }
    }

    public HomeGridAdapter(Context context, List<HomePageGridBean> data) {
        this.context = context;
        this.items.addAll(data);
    }

    public void setListener(SelectionCallback listener) {
        this.listener = listener;
    }

    public int getCount() {
        // When a hot patch is installed for this method, PatchProxy runs it and its result is
        // returned instead of the size below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 565, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 565, null, Integer.TYPE)).intValue();
        }
        return this.items.size();
    }

    public Object getItem(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 566, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 566, new Class[]{Integer.TYPE}, Object.class);
        }
        return this.items.get(id);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View root;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 567, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 567, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A cell is inflated and its views cached only when none is offered for reuse; root then
        // becomes the view that is returned.
        if (convertView == null) {
            holder = new ViewHolder();
            root=LayoutInflater.from(this.context).inflate(R.layout.homepage_item,null);
            holder.image=root.findViewById(R.id.image);
            holder.name=root.findViewById(R.id.name);
            holder.layout=root.findViewById(R.id.linearLayout);
            root.setTag(holder);
            convertView= root;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Resource id 0 is never a valid Android resource, so it marks a blank cell; INVISIBLE
        // rather than GONE keeps the cell's space, so the grid keeps its shape.
        if (this.items.get(position).getSrc() == 0) {
            holder.image.setVisibility(View.INVISIBLE);
            holder.name.setVisibility(View.INVISIBLE);
        } else {
            // Both views are made visible again because a recycled cell may come from a blank one.
            holder.image.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.VISIBLE);
            holder.image.setImageResource(this.items.get(position).getSrc());
            holder.name.setText(this.items.get(position).getName());
        }
        // Blank cells get the listener too, so a tap on one still reports its type.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 568, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 568, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The cell's type, not its position, tells the callback which entry was chosen.
                HomeGridAdapter.this.listener.onSelected(items.get(position).getType());
            }
        });
        return convertView;
    }
}
