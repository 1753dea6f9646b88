/*
 * Shows a two-level job tree in an expandable list: the root node's direct children become groups,
 * and their children become selectable rows. Counts, lookups and row views all index straight into
 * the root's nested node lists by group and child position, so those lists must not change while
 * the view is bound. A group row shows an arrow only when that group has children. Tapping a
 * child's text passes its job id and name to the listener given at construction.
 */
package com.valsario.jianyitong.ui.me.positionselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.VersionJobBean;

public class JobTreeAdapter extends BaseExpandableListAdapter {
    private Context context;
    private VersionJobBean.NodesBean rootNode;
    private OnJobSelectListener listener;
    public JobTreeAdapter(Context context, VersionJobBean.NodesBean rootNode, OnJobSelectListener listener) {
        this.rootNode = rootNode;
        this.context = context;
        this.listener = listener;
    }
    @Override
    public int getGroupCount() {
        // A missing or empty first level gives zero groups, so the list shows nothing instead of
        // failing.
        if(rootNode.getNodes() != null && rootNode.getNodes().size() > 0){
            return rootNode.getNodes().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return rootNode.getNodes().get(groupPosition).getJobName();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose own node list is null counts as having no children.
        if(rootNode.getNodes() != null && rootNode.getNodes().get(groupPosition).getNodes() != null){
            return rootNode.getNodes().get(groupPosition).getNodes().size();
        }
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return rootNode.getNodes().get(groupPosition).getNodes().get(childPosition).getJobName();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        // Reuses the recycled row when the list supplies one; otherwise inflates the shared row
        // layout with no parent. Every field below is reset, so a recycled row never keeps stale
        // content.
        if(convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.positionselect_parent,null);
        }else{
            view = convertView;
        }
        ImageView iv = (ImageView) view.findViewById(R.id.groupimage);
        if(rootNode != null) {
            // The arrow stays only for groups with at least one child; a null or empty child list
            // hides it.
            if (rootNode.getNodes().get(groupPosition).getNodes() != null &&
                    rootNode.getNodes().get(groupPosition).getNodes().size() > 0) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
            TextView mNameTextView = (TextView) view.findViewById(R.id.positionselect_parent_text);
            // Three leading spaces indent group titles; child titles use six, so they read as one
            // level deeper.
            mNameTextView.setText("   " + rootNode.getNodes().get(groupPosition).getJobName());
        }
        // The indicator follows the expanded flag on every bind: a collapsed group gets
        // ic_name_card_return and an expanded one gets ic_mycollection_unfold.
        if(!isExpanded){
            iv.setBackgroundResource(R.drawable.ic_name_card_return);
        }else{
            iv.setBackgroundResource(R.drawable.ic_mycollection_unfold);
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        if(convertView == null) {
            // Child rows reuse the group row layout; the fixed arrow drawable and background
            // colour below restyle it and are set on every bind.
            view = LayoutInflater.from(context).inflate(R.layout.positionselect_parent,null);
        }else{
            view = convertView;
        }
        LinearLayout llLayout = (LinearLayout) view.findViewById(R.id.positionselect_parent_layout);
        ImageView iv = (ImageView) view.findViewById(R.id.groupimage);
        iv.setBackgroundResource(R.drawable.ic_name_card_return);
        llLayout.setBackgroundColor(context.getResources().getColor(R.color.positionselect_parent1));
        TextView mNameTextView = (TextView) view.findViewById(R.id.positionselect_parent_text);
        mNameTextView.setText("      " + rootNode.getNodes().get(groupPosition).getNodes().get(childPosition).getJobName());
        // Only the text view takes the click, not the whole row. Each bind attaches a new
        // listener, replacing the old one, so the captured positions always match the row on
        // screen.
        mNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The job id and name are looked up again at click time, from the current tree at
                // the captured group and child positions.
                listener.onJobSelected(rootNode.getNodes().get(groupPosition).getNodes().get(childPosition).getJobId(), rootNode.getNodes().get(groupPosition).getNodes().get(childPosition).getJobName());
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * Receives the job the user tapped in a child row, from the click handler.
     */
    public interface OnJobSelectListener {
        void onJobSelected(int jobId, String jobName);
    }
}
