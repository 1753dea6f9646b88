/*
 * Supplies rows for an AdapterView from a list of WaitApprovalDetail.Flow entries. The count and
 * the items come straight from that list, and each row's id is its position. getView recycles rows
 * with the view-holder pattern: it inflates flow_item only for a new row and keeps the looked-up
 * child views in that row's tag for later reuse.
 */
package com.valsario.jianyitong.adapter.flowadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.WaitApprovalDetail;

import java.util.List;

public class FlowItemAdapter extends BaseAdapter{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference, not copied. Changes the caller makes to this list show up in getCount and
     * getItem once the adapter is told the data changed.
     */
    List<WaitApprovalDetail.Flow> flows;
    private Context context;
    /**
     * Caches the child views of one flow_item row so that a recycled row skips the findViewById
     * calls.
     */
    class FlowItemHolder{
        ImageView titleImage;
        TextView timeView;
        TextView nameView;
        TextView statusView;
        TextView whyView;
        View divider;
    }
    public FlowItemAdapter(Context context, List<WaitApprovalDetail.Flow> flows){
        this.context=context;
        this.flows=flows;
    }
    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 878, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 878, null, Integer.TYPE)).intValue();
        }
        // A null list, given at construction, makes this throw NullPointerException.
        return flows.size();
    }

    @Override
    public Object getItem(int position) {
        // Uses the same PatchProxy check, written as one conditional expression. Otherwise it
        // returns the Flow at position, which throws IndexOutOfBoundsException outside 0 to
        // getCount()-1.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 879, new Class[]{Integer.TYPE}, Object.class)?(Object) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 879, new Class[]{Integer.TYPE}, Object.class) : flows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id stays tied to its item only while the list order is
        // unchanged.
        return (long) position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        FlowItemAdapter.FlowItemHolder holder = null;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 880, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 880, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A null convertView means no row is available for reuse, so a new row is inflated and its
        // holder stored as the tag. Otherwise the holder stored earlier is read back from the tag.
        if (convertView == null) {
            holder = new FlowItemHolder();
            // With no root given, the layout_ attributes on flow_item's root view are not applied
            // against parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.flow_item, null);
            holder.titleImage = convertView.findViewById(R.id.titleImg);
            holder.timeView = convertView.findViewById(R.id.timeTv);
            holder.nameView = convertView.findViewById(R.id.nameTv);
            holder.statusView = convertView.findViewById(R.id.statusTv);
            holder.whyView = convertView.findViewById(R.id.whyTv);
            holder.divider = convertView.findViewById(R.id.xixian);
            convertView.setTag(holder);
        } else {
            holder = (FlowItemAdapter.FlowItemHolder) convertView.getTag();
        }
        return convertView ;
    }
}
