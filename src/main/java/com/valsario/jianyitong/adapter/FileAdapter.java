/*
 * Shows a list of attachment entries by name, each with a delete button that is visible only when
 * the adapter was built with mode 0. setData replaces the whole list, drops entries flagged
 * isDel(), and refreshes the view; getCount, getItem and getView all read that filtered list. A
 * delete tap does not change the list: it passes the entry's data id to the RemoveListener, so
 * setOnRemoveListener must be called before any row can be tapped, and the list only changes
 * through the next setData.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.ProjectPayMentbypaymentBean;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * The adapter's own copy of the entries; setData clears and refills it, so the list the caller
     * passes in is only read, never stored.
     */
    private List<ProjectPayMentbypaymentBean.DataBean.PaymentDataBean.ProjectPaymentData> items = new ArrayList();
    /**
     * 0 shows the delete button on every row; any other value hides it.
     */
    private int mode;
    /**
     * Receives the data id, not the position, of the row whose delete button was tapped.
     */
    public RemoveListener removeListener;

    public interface RemoveListener {
        void remove(int i);
    }

    class ViewHolder {
        TextView deleteButton;
        TextView fileName;

        ViewHolder() {
        }
    }

    public FileAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setData(List<ProjectPayMentbypaymentBean.DataBean.PaymentDataBean.ProjectPaymentData> data) {
        // If a hot patch is installed for this method, PatchProxy runs it and the method returns
        // without touching the list.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 526, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 526, new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.items.clear();
        this.items.addAll(data);
        // Flagged entries are gathered first and removed in a second pass, so the index loop never
        // walks a list that is shrinking under it. Example: A, B (isDel true), C leaves A and C,
        // and getCount then returns 2.
        List<ProjectPayMentbypaymentBean.DataBean.PaymentDataBean.ProjectPaymentData> tobeRemoved = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).isDel()) {
                tobeRemoved.add(this.items.get(i));
            }
        }
        for (int i = 0; i < tobeRemoved.size(); i++) {
            // remove(Object) drops the first element equal to the flagged entry by equals.
            if (this.items.contains(tobeRemoved.get(i))) {
                this.items.remove(tobeRemoved.get(i));
            }
        }
        // Tells the attached list to redraw from the filtered entries.
        notifyDataSetChanged();
    }

    public void setOnRemoveListener(RemoveListener listener) {
        this.removeListener = listener;
    }

    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 527, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 527, null, Integer.TYPE)).intValue();
        }
        return this.items.size();
    }

    public Object getItem(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 528, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 528, new Class[]{Integer.TYPE}, Object.class);
        }
        return this.items.get(id);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 529, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 529, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.file_item, null);
            holder.fileName=convertView.findViewById(R.id.letterFileName);
            holder.deleteButton=convertView.findViewById(R.id.del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.fileName.setText(this.items.get(position).getAttachmentName());
        // A new listener is set on every bind, so a recycled row reports the entry now at its
        // position rather than the one it first showed.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 530, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 530, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                FileAdapter.this.removeListener.remove(items.get(position).getDataId());
            }
        });
        // Visibility is set on every bind because a recycled view keeps whatever state its
        // previous row left.
        if (this.mode == 0) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
        return convertView;
    }
}
