/*
 * Fills a plain list in which each row shows one entry from the supplied names and hosts a nested
 * expandable list driven by another instance of this same adapter. The names and ids lists are
 * kept as passed in, so the row count follows whatever the caller later puts in them. Each nested
 * adapter gets the same context and job node as its parent.
 */
package com.valsario.jianyitong.ui.me.positionselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.VersionJobBean;
import com.valsario.jianyitong.view.NestedExpandaleListView;

import java.util.ArrayList;
import java.util.List;

public class JobListAdapter extends BaseAdapter{

    /**
     * These starting empty lists are replaced by the constructor arguments.
     */
    private List<String> names = new ArrayList<>();
    private List<Integer> ids = new ArrayList<>();
    private Context context;
    private VersionJobBean.NodesBean node;
    private int level;

    public JobListAdapter(Context context, VersionJobBean.NodesBean node, List<String> names, List<Integer> ids, int level) {
        this.context = context;
        this.node = node;
        this.names = names;
        this.ids = ids;
        this.level = level;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ItemViewHolder holder;
        // The first bind inflates the row and stores its title and nested list in a holder set as
        // the view's tag, so recycled rows skip the view lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.newpositionselect_activity_item, null);
            holder = new ItemViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.new_position_project);
            holder.childList = (NestedExpandaleListView) view.findViewById(R.id.nestedExpandaleListView_project);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        holder.titleView.setText(names.get(position));
        // Every bind, including on a recycled row, builds a new nested adapter with its own new
        // lists, replacing the adapter the nested list had before.
        List<String> childNames = new ArrayList<>();
        List<Integer> childIds = new ArrayList<>();
        // nested list gets the current level, then this adapter's level is advanced
        JobListAdapter jobListAdapter = new JobListAdapter(context, node, childNames, childIds, level++);
        holder.childList.setAdapter(jobListAdapter);
        return view;
    }

    class ItemViewHolder {
        TextView titleView;
        NestedExpandaleListView childList;
    }

}
