/*
 * Adapts the list inside one UserFeedBack to list rows, one row per entry of getFeedbacks(). Each
 * row shows the entry's creation time, the user's feedback text and the reply text, and row views
 * are recycled through a ViewHolder kept in the view's tag. getCount, getItem and getView all read
 * getFeedbacks() directly on every call, so it must return a non-null list, and the owner must
 * call notifyDataSetChanged after that list changes.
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
import com.valsario.jianyitong.model.UserFeedBack;

public class FeedbackRecordAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private UserFeedBack feedback;

    public FeedbackRecordAdapter(Context context, UserFeedBack feedback){
        this.context=context;
        this.feedback=feedback;
    }
    @Override
    public int getCount() {
        // When a hot patch is installed for this method, PatchProxy runs it and its result is
        // returned instead of the code below; the same guard opens the other patched methods here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 523, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 523, null, Integer.TYPE)).intValue();
        }
        return feedback.getFeedbacks().size();
    }

    @Override
    public Object getItem(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 524, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 524, new Class[]{Integer.TYPE}, Object.class);
        }
        return feedback.getFeedbacks().get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so an id follows the row slot rather than the feedback
        // entry.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 525, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 525, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder holder;
        // A null view means no row is offered for reuse, so one is inflated and its three
        // TextViews are cached in a holder stored as the view's tag; recycled rows then skip the
        // findViewById lookups.
        if (view == null) {
            view= LayoutInflater.from(context).inflate(R.layout.feedbackrecord_dialog_item, null);
            holder = new ViewHolder();
            holder.time= view.findViewById(R.id.feedBackrecord_item_time);
            holder.user= view.findViewById(R.id.feedBackrecord_item_user);
            holder.service= view.findViewById(R.id.feedBackrecord_item_service);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // All three fields are set on every call, because a recycled row still shows the texts of
        // the entry it last displayed.
        holder.time.setText(feedback.getFeedbacks().get(i).getCreateTime());
        holder.user.setText(feedback.getFeedbacks().get(i).getFeedbackContent());
        holder.service.setText(feedback.getFeedbacks().get(i).getReplyContent());
        return view;
    }
    class ViewHolder {
        TextView time;
        TextView user;
        TextView service;
    }
}
