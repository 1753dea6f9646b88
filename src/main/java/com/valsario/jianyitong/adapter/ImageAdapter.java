/*
 * Backs an image grid of attachment entries, loading each entry's display URL into a tile. In mode
 * 0 the grid is editable: getCount reports one extra tile past the last entry, which getView draws
 * as an add-image button whose tap calls imageClickListener.onSelected(0), and real tiles show a
 * delete button that reports the entry's data id to deleteListener. In any other mode there is no
 * extra tile and no delete button. Tapping a real tile opens PhotoActivity with the list of all
 * display URLs and the index of the tapped one. setData replaces the entries, drops those flagged
 * isDel(), and refreshes the grid.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.ProjectPayMentbypaymentBean;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.SelectionCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Called with 0 when the add tile is tapped, so it must be set before a mode 0 grid is shown.
     */
    public SelectionCallback imageClickListener;
    private List<ProjectPayMentbypaymentBean.DataBean.PaymentDataBean.ProjectPaymentData> items = new ArrayList();
    /**
     * Given the data id of the entry whose delete button was tapped; it must be set in mode 0,
     * where delete buttons are visible.
     */
    public RemoveListener deleteListener;
    /**
     * 0 means editable (extra add tile and delete buttons); any other value only displays the
     * images.
     */
    private int mode = 0;

    public interface RemoveListener {
        void remove(int i);
    }

    class ViewHolder {
        ImageView deleteButton;
        ImageView image;

        ViewHolder() {
        }
    }

    public ImageAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setImageClickListener(SelectionCallback listener) {
        this.imageClickListener = listener;
    }

    public void setData(List<ProjectPayMentbypaymentBean.DataBean.PaymentDataBean.ProjectPaymentData> images) {
        // If a hot patch is installed for this method, PatchProxy runs it and the method returns
        // without touching the list.
        if (PatchProxy.isSupport(new Object[]{images}, this, changeQuickRedirect, false, 546, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{images}, this, changeQuickRedirect, false, 546, new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.items.clear();
        this.items.addAll(images);
        // Flagged entries are collected first and removed afterwards by equals, so the indexes
        // stay valid while the list is scanned.
        List<ProjectPayMentbypaymentBean.DataBean.PaymentDataBean.ProjectPaymentData> tobeRemoved = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).isDel()) {
                tobeRemoved.add(this.items.get(i));
            }
        }
        for (int i = 0; i < tobeRemoved.size(); i++) {
            if (this.items.contains(tobeRemoved.get(i))) {
                this.items.remove(tobeRemoved.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public void setDeleteListener(RemoveListener listener) {
        this.deleteListener = listener;
    }

    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 547, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 547, null, Integer.TYPE)).intValue();
        }
        // Example: three entries in mode 0 give a count of 4 and position 3 becomes the add tile;
        // in any other mode the count is 3.
        if (this.mode == 0) {
            return this.items.size() + 1;
        }
        return this.items.size();
    }

    public Object getItem(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 548, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 548, new Class[]{Integer.TYPE}, Object.class);
        }
        return this.items.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 549, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 549, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.caseoutmaterial_item_image, null);
            holder.image=view.findViewById(R.id.img);
            holder.deleteButton=view.findViewById(R.id.imgDelete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The position equal to items.size() exists only in mode 0, so this branch draws the add
        // tile; its delete button is hidden because there is no entry behind it.
        if (position == this.items.size()) {
            holder.image.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_add_image));
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            // The same default drawable is shown while the image loads and if loading fails.
            GlideImageLoader.loadWithPlaceholderAndError(this.context, holder.image, this.items.get(position).getDisplayUrl(), R.drawable.ic_upload_pic_default, R.drawable.ic_upload_pic_default);
            // Delete visibility is set on every bind because a recycled tile may have been the add
            // tile or a tile from another mode state.
            if (this.mode == 0) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
            }
        }
        // Listeners are replaced on every bind so a recycled tile acts on its current position,
        // which is captured as a final parameter for that reason.
        holder.image.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 552, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 552, new Class[]{View.class}, Void.TYPE);
                } else if (position == ImageAdapter.this.items.size()) {
                    // Add tile tapped: the callback decides how new images are chosen, and 0 is
                    // the only value ever passed here.
                    ImageAdapter.this.imageClickListener.onSelected(0);
                } else {
                    // The viewer gets the full URL list plus a start index; indexOf returns the
                    // first equal URL, so two entries that share a URL both open at the first of
                    // them.
                    Intent intent = new Intent(ImageAdapter.this.context, PhotoActivity.class);
                    intent.putExtra("ID", ImageAdapter.this.getDisplayUrls().indexOf(ImageAdapter.this.items.get(position).getDisplayUrl()));
                    // The cast holds because getDisplayUrls always returns an ArrayList, which is
                    // Serializable.
                    intent.putExtra("list", (Serializable) ImageAdapter.this.getDisplayUrls());
                    ImageAdapter.this.context.startActivity(intent);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 553, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 553, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The delete button is GONE on the add tile, so position here always names a real
                // entry; the entry stays in the list until the next setData.
                ImageAdapter.this.deleteListener.remove(items.get(position).getDataId());
            }
        });
        return view;
    }

    /**
     * Builds a new list of every entry's display URL in list order, so the index handed to the
     * viewer matches the tile order; with no entries the list is empty.
     */
    private List<String> getDisplayUrls() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 550, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 550, null, List.class);
        }
        List<String> file = new ArrayList<>();
        if (this.items != null) {
            for (int i = 0; i < this.items.size(); i++) {
                file.add(this.items.get(i).getDisplayUrl());
            }
        }
        return file;
    }
}
