/*
 * Shows a fixed list of safety-check tabs as text rows, each showing its tab's name. The tabs are
 * copied once in the constructor, and this class has no method to replace them later.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.SafeCheckTabBean;
import com.valsario.jianyitong.util.SelectionCallback;

import java.util.ArrayList;
import java.util.List;

public class SafeCheckTabAdapter extends BaseAdapter {

    private List<SafeCheckTabBean> tabList = new ArrayList<>();
    private Context context;
    private SelectionCallback callback;

    public SafeCheckTabAdapter(Context context, List<SafeCheckTabBean> tabList) {
        this.context = context;
        this.tabList.clear();
        // The tabs are copied, so later changes to the caller's list do not alter the rows; a null
        // list throws here.
        this.tabList.addAll(tabList);
    }

    public void setCallback(SelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public Object getItem(int position) {
        return tabList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so nothing carries over
        // from a recycled view, at the cost of one inflation per bind.
        convertView = LayoutInflater.from(context).inflate(R.layout.safechecktab3_tab_popitem, null);
        TextView typeName = convertView.findViewById(R.id.typeName);
        typeName.setText(tabList.get(position).getTabName());
        return convertView;
    }

}
