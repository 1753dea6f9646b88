/*
 * Lists bid news entries in an AdapterView, one controlbusiness_item row per
 * BidNews.BidListBean.BidsBean showing its title, source and formatted creation time. setBids
 * replaces the adapter's list and appendBids adds to its end. Both then notify the view, so
 * getCount, getItem and getView see the new contents. getView reuses recycled rows through an
 * ItemHolder kept in each view's tag, so the child views are looked up once per inflated row.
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
import com.valsario.jianyitong.model.BidNews;
import com.valsario.jianyitong.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class ControlBuAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Created empty in the constructor and only cleared or extended, so getCount returns 0 until
     * data arrives.
     */
    private List<BidNews.BidListBean.BidsBean> bids;

    public ControlBuAdapter(Context context) {
        this.bids = new ArrayList<>();
        this.context = context;
    }

    /**
     * Keeps the existing entries and adds tbids after them; for example, 20 held plus 10 appended
     * gives a getCount of 30.
     */
    public void appendBids(List<BidNews.BidListBean.BidsBean> tbids) {
        if (PatchProxy.isSupport(new Object[]{tbids}, this, changeQuickRedirect, false, 474, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tbids}, this, changeQuickRedirect, false, 474, new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.bids.addAll(tbids);
        this.notifyDataSetChanged();
    }

    /**
     * Clears first, so afterwards the list holds exactly the entries of tbids.
     */
    public void setBids(List<BidNews.BidListBean.BidsBean> tbids) {
        if (PatchProxy.isSupport(new Object[]{tbids}, this, changeQuickRedirect, false, 475, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tbids}, this, changeQuickRedirect, false, 475, new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.bids.clear();
        this.bids.addAll(tbids);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 473, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 473, null, Integer.TYPE)).intValue();
        }
        return this.bids.size();
    }

    @Override
    public Object getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 476, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 476, new Class[]{Integer.TYPE}, Object.class);
        }
        return this.bids.get(position);
    }

    /**
     * Ids are just positions, so the same id can refer to a different bid after setBids.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        View targetView;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 477, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 477, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is stored in the tag; otherwise the holder stored at inflation is read back.
        if (convertView == null) {
            targetView = LayoutInflater.from(this.context).inflate(R.layout.controlbusiness_item, null);
            itemHolder = new ItemHolder();
            itemHolder.infoView = (TextView) targetView.findViewById(R.id.controlbu_menu_item_info);
            itemHolder.numberView = (TextView) targetView.findViewById(R.id.controlbu_menu_item_number);
            itemHolder.dateView = (TextView) targetView.findViewById(R.id.controlbu_menu_item_date);
            targetView.setTag(itemHolder);
        } else {
            targetView = convertView;
            itemHolder = (ItemHolder) targetView.getTag();
        }
        // All three fields are rewritten on every call, so a recycled row never shows the previous
        // bid's text; the creation time goes through FormatUtils.formatMillisAsDate first.
        itemHolder.dateView.setText(FormatUtils.formatMillisAsDate(this.bids.get(position).getCreateTime()));
        itemHolder.infoView.setText(this.bids.get(position).getBidTitle());
        itemHolder.numberView.setText(this.bids.get(position).getBidSource());
        return targetView;
    }

    /**
     * Holds the three text views of one row and is kept in that row's tag between getView calls.
     */
    class ItemHolder {
        TextView dateView;
        TextView infoView;
        TextView numberView;
    }
}
