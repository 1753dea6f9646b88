/*
 * ListView adapter for consumption-record rows that reuses row views through a holder stored in
 * each view's tag. getCount reports zero and getItem returns null, so a list backed by it shows no
 * rows. When getView runs for a new row, it inflates payhistory_item, caches its time, money,
 * valid and member TextViews in a PayHistoryViewHolder, and tags the view with it. A recycled view
 * gets its holder back from the tag instead.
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

/**
 * 消费记录适配器
 */

public class PayHistoryAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public PayHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // With a count of zero, the ListView never asks getView for a row.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 699, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 699, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        View view = null;
        PayHistoryViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout params of the XML root are not applied
            // to the row.
            view = LayoutInflater.from(context).inflate(R.layout.payhistory_item, null);

            viewHolder = new PayHistoryViewHolder();
            viewHolder.timeText = view.findViewById(R.id.payhistory_item_time);
            viewHolder.moneyText = view.findViewById(R.id.payhistory_item_money);
            viewHolder.validText = view.findViewById(R.id.payhistory_item_valid);
            viewHolder.memberText = view.findViewById(R.id.payhistory_item_member);

            // The tag carries the holder, so a reused view skips the four findViewById lookups.
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (PayHistoryViewHolder) view.getTag();
        }

        return view;
    }

    /**
     * Plain field holder; its fields are filled only when a view is first inflated.
     */
    class PayHistoryViewHolder {
        TextView timeText;
        TextView moneyText;
        TextView validText;
        TextView memberText;
    }
}
