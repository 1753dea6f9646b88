/*
 * Shows a list of project-experience entries from a CustomProjectBean. Each row has swipe-revealed
 * edit and delete buttons. A delete tap only reports the row position through SelectionCallback,
 * and removeItem drops an entry from the list and refreshes. The edit button and a tap on the row
 * both open AddProjectActivity with the entry, tagged with type 2 or 3 respectively. displayMode
 * decides whether each row's child section is shown.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CustomProjectBean;
import com.valsario.jianyitong.ui.me.AddProjectActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.SwipeListView;

import java.io.Serializable;

public class ProjectExperienceAdapter extends BaseAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * A default instance, so getView works before setProjectBean runs. The stored bean is the
     * caller's own object, so removeItem changes the caller's list too.
     */
    private CustomProjectBean projectBean=new CustomProjectBean();
    private SelectionCallback callback;
    /**
     * Only 1 shows the child section. Any other value hides it.
     */
    private int displayMode;

    public ProjectExperienceAdapter(Context context, int displayMode,SelectionCallback callback, SwipeListView swipeListView) {
        this.context=context;
        this.callback=callback;
        this.swipeListView=swipeListView;
        this.displayMode=displayMode;
    }

    private SwipeListView swipeListView;

    /**
     * index must be a valid position in the list, or the list's remove throws. The removed entry
     * is gone from the shared bean, and the change call makes the list ask again for the count and
     * rebind its rows.
     */
    public void removeItem(int index){
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 703, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{index}, this, changeQuickRedirect, false, 703, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        projectBean.getProjectList().remove(index);
        notifyDataSetChanged();
    }

    public void setProjectBean(CustomProjectBean projectBean){
        if (PatchProxy.isSupport(new Object[]{projectBean}, this, changeQuickRedirect, false, 702, new Class[]{CustomProjectBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{projectBean}, this, changeQuickRedirect, false, 702, new Class[]{CustomProjectBean.class}, Void.TYPE);
            return;
        }
        this.projectBean=projectBean;
        // The list asks again for the count and rebinds the visible rows from the new bean.
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 704, null, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 704, null, Integer.TYPE);
        }
        // A null bean gives an empty list. getView is reached only while this count is above zero,
        // so getView never sees a null bean.
        return projectBean == null ? 0 : projectBean.getProjectList().size();
    }

    @Override
    public Object getItem(int position) {
      if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 705, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 705, new Class[]{Integer.TYPE}, Object.class);
        }
        if(projectBean == null)
            return null;
        return projectBean.getProjectList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's child views and is stored as the view's tag, so findViewById runs only when
     * a row is first inflated.
     */
    class ProjectViewHolder {
        private TextView nameView;
        private TextView timeView;
        private Button upButton;
        private Button delButton;
        private LinearLayout swipeLayout;
        private LinearLayout childLayout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 706, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 706, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        View view = convertView;
        ProjectViewHolder holder = null;
        if(convertView==null){
            // Passing parent with false applies the parent's layout params without attaching the
            // view. The list attaches the view itself.
            view= LayoutInflater.from(context).inflate(R.layout.projectexperience_item, parent, false);
            holder = new ProjectViewHolder();
            holder.timeView = (TextView) view.findViewById(R.id.projectExperience_item_time);
            holder.nameView = (TextView) view.findViewById(R.id.projectExperience_item_name);
            holder.upButton = (Button) view.findViewById(R.id.projectExperience_item_up);
            holder.delButton = (Button) view.findViewById(R.id.projectExperience_item_del);
            holder.swipeLayout = (LinearLayout) view.findViewById(R.id.swipeItemLayout_item);
            holder.childLayout = (LinearLayout) view.findViewById(R.id.projectExperience_item_Child);
            view.setTag(holder);
        }else {
            holder = (ProjectViewHolder) view.getTag();
        }
        // Set on every bind because a recycled row may come from an earlier mode.
        if(displayMode!= 1){
            holder.childLayout .setVisibility(View.GONE);
        }else {
            holder.childLayout.setVisibility(View.VISIBLE);
        }
        holder.nameView.setText(projectBean.getProjectList().get(position).getProjectName());
        // getEndDate is read as milliseconds and shown as a date.
        holder .timeView.setText(FormatUtils.formatMillisAsDate(projectBean.getProjectList().get(position).getEndDate()));
        // Listeners are replaced on every bind, so the captured final position is always the row's
        // current position.
        holder.delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 707, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 707, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Only reports the position. Deleting, for example through removeItem, is left to
                // the callback's owner.
                callback.onSelected(position);
            }
        });


        holder.upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 708, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 708, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                //启动编辑界面
                Intent intent = new Intent(context, AddProjectActivity.class);
                // The entry is passed as a Serializable extra. Type 2 marks a launch from the edit
                // button.
                intent.putExtra("ProjectListBean", (Serializable) projectBean.getProjectList().get(position));
                intent.putExtra("type", 2);
                context.startActivity(intent);
                // Closes the swiped-open row once the editor has been launched.
                swipeListView.resetSwipe(swipeListView);
            }
        });
        holder.swipeLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
              if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 709, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 709, new Class[]{View.class}, Void.TYPE);
                return;
              }
                //启动编辑界面
                Intent intent = new Intent(context, AddProjectActivity.class);
                intent.putExtra("ProjectListBean", (Serializable) projectBean.getProjectList().get(position));
                // A tap on the row opens the same screen with type 3. Unlike the edit button, it
                // does not reset the swipe.
                intent.putExtra("type", 3);
                context.startActivity(intent);
            }
        });
        return view;
    }
}
