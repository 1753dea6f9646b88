/*
 * Expandable-list adapter for choosing a template that currently reports no data: the group and
 * child counts are both zero, so the list shows no rows. getChildView inflates the child layout
 * only when no recycled view is offered and returns it without filling in any content. refresh
 * only asks the list to redraw, which with zero groups still shows nothing.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class NewSelectTemplateAdapter extends BaseExpandableListAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    public NewSelectTemplateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // Zero groups means the list has no rows, so the null-returning getters below are not
        // asked for a view.
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The hot-patch guard runs a patched version of this method when one is installed.
        if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition), new Integer(childPosition), new Boolean(isLastChild), convertView, parent}, this, changeQuickRedirect, false, 684, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition), new Integer(childPosition), new Boolean(isLastChild), convertView, parent}, this, changeQuickRedirect, false, 684, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        }
        if (convertView == null) {
            // Inflated with a null parent, so the item root's layout params come from no parent; a
            // non-null convertView is reused unchanged.
            convertView = LayoutInflater.from(context).inflate(R.layout.newselecttemplate_child_item, null);

        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so tapping one raises no child-click event.
        return false;
    }

    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 683, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 683, null, Void.TYPE);
            return;
        }
        // Tells the list to re-query counts and views.
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        // Ids are not stable, so the list cannot match old and new rows by id across refreshes.
        return false;
    }
}
