/*
 * Shows a list of Project records in a RecyclerView, one card per project, and reports taps
 * through OnProjectClickListener. setProjects copies the given projects into the adapter's own
 * list and forces a full rebind. onCreateViewHolder inflates a card whose ViewHolder caches its
 * child views, and onBindViewHolder fills those views from the project at that position. Taps are
 * caught by the ViewHolder, which looks up the project in the same shared list by the row's layout
 * position, so that list and the rows on screen must stay in step.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.Project;
import com.valsario.jianyitong.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class NewProjectFragmentAdapter extends RecyclerView.Adapter {
    /**
     * Hot-patch hook shared by this class: when a patch is installed for a method, the PatchProxy
     * guard at the top of that method runs the patched code and returns early, skipping the body
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private OnProjectClickListener listener;
    /**
     * Owned by the adapter and never replaced, only cleared and refilled, so the ViewHolder's
     * click lookup always reads the current contents.
     */
    private List<Project> projects = new ArrayList<>();

    public NewProjectFragmentAdapter(Context context, OnProjectClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setProjects(List<Project> projects) {
        if (PatchProxy.isSupport(new Object[]{projects}, this, changeQuickRedirect, false, 678, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{projects}, this, changeQuickRedirect, false, 678, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clearing and then calling addAll copies the elements, so later changes to the caller's
        // list are not shown until setProjects is called again.
        this.projects.clear();
        this.projects.addAll(projects);
        // A whole-list refresh rebinds every visible row; no per-item change is reported.
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 679, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 679, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        // The parent is passed so the item root gets proper layout params, while attachToRoot is
        // false because the RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.newprojectfragment_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 680, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 680, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.nameView.setText(projects.get(i).getProjectName());
        holder.locationView.setText("项目地点     " + projects.get(i).getRegionFullName());
        // A bid date of 0 or less is treated as absent, so a project with bidDate 0 shows the
        // label followed by a dash instead of a formatted date.
        if (projects.get(i).getBidDate() > 0) {
            holder.timeView.setText("中标日期     " + FormatUtils.formatMillisAsDate(projects.get(i).getBidDate()));
        } else {
            holder.timeView.setText("中标日期     -");
        }
        // A collect id of 0 hides the hint layout; any other value, positive or negative, shows
        // it.
        holder.hintLayout.setVisibility(projects.get(i).getCollectId() == 0 ? View.GONE : View.VISIBLE);
        // Type codes 1 to 5 map to the housing, municipal, highway, water-conservancy and other
        // labels; any other code clears typeView's text.
        switch (projects.get(i).getProjectType()) {
            case 1:
                holder.typeView.setText("房建");
                break;
            case 2:
                holder.typeView.setText("市政");
                break;
            case 3:
                holder.typeView.setText("公路");
                break;
            case 4:
                holder.typeView.setText("水利");
                break;
            case 5:
                holder.typeView.setText("其他");
                break;
            default:
                holder.typeView.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 681, null, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 681, null, Integer.TYPE);
        }
        return projects.size();
    }

    /**
     * Inner, not static, so it reads the adapter's listener and projects list directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        TextView nameView;
        TextView typeView;
        TextView locationView;
        TextView timeView;
        RelativeLayout hintLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole card is the click target, handled by onClick below.
            itemView.setOnClickListener(this);
            nameView = (TextView) itemView.findViewById(R.id.projectName);
            typeView = (TextView) itemView.findViewById(R.id.projectType);
            locationView = (TextView) itemView.findViewById(R.id.projectLocation);
            timeView = (TextView) itemView.findViewById(R.id.projectTime);
            hintLayout = (RelativeLayout) itemView.findViewById(R.id.layout_is_hint);
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 682, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 682, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // With no listener, a tap does nothing.
            if (listener != null) {
                // The project is looked up at tap time by the row's current layout position, not
                // the position it was bound at.
                listener.onProjectClick(projects.get(getLayoutPosition()));
            }
        }
    }

    /**
     * Receives the tapped Project object from the adapter's list.
     */
    public interface OnProjectClickListener {
        void onProjectClick(Project project);
    }
}
