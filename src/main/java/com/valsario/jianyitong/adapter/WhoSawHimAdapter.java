/*
 * A ListView adapter that shows a list of users, each with an avatar, a name and a job name.
 * setUsers swaps in the caller's list by reference and does not notify the ListView, so the caller
 * triggers the refresh. getView reuses recycled rows through a holder kept in the view tag and
 * loads avatars through the Universal Image Loader singleton.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.WhoSawHimBean;
import com.valsario.jianyitong.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WhoSawHimAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Starts as an empty list, so the count is 0 before setUsers is called.
     */
    private List<WhoSawHimBean.UserListBean.UserViewListBean> users = new ArrayList<>();

    public WhoSawHimAdapter(Context context) {
        this.context = context;
    }

    public void setUsers(List<WhoSawHimBean.UserListBean.UserViewListBean> users) {
        // Only the reference is stored, so later edits to the caller's list show up here. A null
        // list makes getCount return 0.
        this.users = users;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,819,null,Integer.TYPE)){
            return (Integer)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,819,null,Integer.TYPE);
        }
        // With no list there are zero rows, so the ListView never asks getView for one.
        if (users == null) return 0;
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)},this,changeQuickRedirect,false,820,new Class[]{Integer.TYPE},Object.class)){
            return PatchProxy.accessDispatch(new Object[]{new Integer(position)},this,changeQuickRedirect,false,820,new Class[]{Integer.TYPE},Object.class);
        }
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position),convertView,parent},this,changeQuickRedirect,false,821,new Class[]{Integer.TYPE,View.class,ViewGroup.class},View.class)){
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position),convertView,parent},this,changeQuickRedirect,false,821,new Class[]{Integer.TYPE,View.class,ViewGroup.class},View.class);
        }
        WhoSawHimItemHolder holder;
        // Inflating with a null parent means the root layout attributes in the row XML are not
        // applied, and the ListView supplies default params.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.whosawhim_item, null);
            holder = new WhoSawHimItemHolder();
            holder.icon = convertView.findViewById(R.id.who_item_icon);
            holder.jobView = convertView.findViewById(R.id.who_item_job);
            holder.nameView = convertView.findViewById(R.id.who_item_name);
            // The holder is kept in the tag so a recycled view skips the findViewById lookups.
            convertView.setTag(holder);
        } else
            holder = (WhoSawHimItemHolder) convertView.getTag();

        // displayImage runs on every bind, recycled views included, so the reused ImageView is
        // pointed at this row's URL.
        ImageLoader.getInstance().displayImage(users.get(position)
                .getAvatarImgUrl(), holder.icon);

        holder.nameView.setText(users.get(position).getUserName());
        holder.jobView.setText(users.get(position).getJobName());
        return convertView;
    }

    class WhoSawHimItemHolder {
        CircleImageView icon;
        TextView jobView, nameView;
    }
}
