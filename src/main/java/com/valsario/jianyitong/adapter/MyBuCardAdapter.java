/*
 * Lists users, each with an avatar, job and name, in a RecyclerView followed by one loading footer
 * row. The item count is the number of users plus one for the footer, or zero when there are none,
 * and the position equal to the user count is the footer (type -2) while all others are users
 * (type -1). onCreateViewHolder inflates the matching layout and keeps the footer view so
 * setFooterVisible can hide it later; onBindViewHolder fills only user rows. setData replaces the
 * list, addData appends to it, and a tap on a user row goes to the optional OnUserClickListener.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.WhoSawHimBean;
import com.valsario.jianyitong.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyBuCardAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<WhoSawHimBean.UserListBean.UserViewListBean> data;
    private boolean footerVisible;
    private View footerView;
    /**
     * Set to -2 and -1 in the constructor, but the other methods compare against the literals, so
     * both places must change together.
     */
    private final int footerViewType;
    private final int itemViewType;
    private OnUserClickListener listener;

    public interface OnUserClickListener {
        /**
         * The int is the tapped row's layout position, which equals its index in data because the
         * footer always comes last.
         */
        void onUserClick(View view, WhoSawHimBean.UserListBean.UserViewListBean userViewListBean, int i);
    }

    public MyBuCardAdapter(Context context) {
        this.itemViewType = -1;
        this.footerViewType = -2;
        this.listener = null;
        // The adapter owns this list and starts it empty with the footer flag on, so getItemCount
        // is 0, and no footer appears, until setData or addData supplies users.
        this.data = new ArrayList();
        this.footerVisible = true;
        this.context = context;
    }

    public void setListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    public void addData(List<WhoSawHimBean.UserListBean.UserViewListBean> data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 625, new Class[]{List.class}, Void.TYPE)) {
            int start = this.data.size();
            this.data.addAll(data);
            // New users go after the existing ones, so the indices of rows already shown stay the
            // same; into an empty list the footer row comes in with them.
            notifyItemRangeInserted(start, start == 0 ? getItemCount() : data.size());
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 625, new Class[]{List.class}, Void.TYPE);
    }

    public boolean isFooterVisible() {
        return this.footerVisible;
    }

    public void setFooterVisible(boolean footerVisible) {
        if (!PatchProxy.isSupport(new Object[]{new Boolean(footerVisible)}, this, changeQuickRedirect, false, 620, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            this.footerVisible = footerVisible;
            // Hiding sets the stored footer to GONE; if no footer exists yet, only the flag is
            // kept and onCreateViewHolder applies it when the footer is inflated. Passing true
            // only updates the flag and does not change the current footer view.
            if (!footerVisible && this.footerView != null) {
                this.footerView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Boolean(footerVisible)}, this, changeQuickRedirect, false, 620, new Class[]{Boolean.TYPE}, Void.TYPE);
    }

    public void setData(List<WhoSawHimBean.UserListBean.UserViewListBean> data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 626, new Class[]{List.class}, Void.TYPE)) {
            // Elements are copied into the adapter's own list, so later changes to the caller's
            // list do not reach the adapter.
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 626, new Class[]{List.class}, Void.TYPE);
    }

    @Override
    public int getItemCount() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 624, null, Integer.TYPE)) {
            // Example: 5 users give 6 rows, with users at positions 0 to 4 and the footer at 5; 0
            // users give 0 rows, so an empty list shows no loading row.
            return this.data.size() == 0 ? 0 : this.data.size() + 1;
        }
        return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 624, null, Integer.TYPE)).intValue();
    }

    @Override
    public int getItemViewType(int position) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 623, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return position == this.data.size() ? -2 : -1;
        }
        return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 623, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (!PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 621, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            if (viewType == -2) {
                // The latest footer view is stored so setFooterVisible can hide it later; a footer
                // created while the flag is false starts out GONE.
                view = LayoutInflater.from(this.context).inflate(R.layout.view_type_loading, parent, false);
                this.footerView = view;
                if (!this.footerVisible) {
                    view.setVisibility(View.GONE);
                }
            } else {
                view = LayoutInflater.from(this.context).inflate(R.layout.mybucard_recycle_item, parent, false);
            }
            return new RecylerViewHolder(view);
        }
        return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 621, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 622, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            RecylerViewHolder recylerViewHolder = (RecylerViewHolder) holder;
            // Footer rows bind nothing here; their content comes from the loading layout alone.
            if (getItemViewType(position) == -1) {
                if (!TextUtils.isEmpty(this.data.get(position).getAvatarImgUrl())) {
                    ImageLoader.getInstance().displayImage(this.data.get(position).getAvatarImgUrl(), recylerViewHolder.avatarView);
                } else {
                    ImageLoader.getInstance().displayImage("drawable://2131231850", recylerViewHolder.avatarView);
                }
                recylerViewHolder.jobView.setText(this.data.get(position).getJobName());
                recylerViewHolder.nameView.setText(this.data.get(position).getUserName());
                return;
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 622, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
    }

    class RecylerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CircleImageView avatarView;
        public TextView jobView;
        public TextView nameView;

        public RecylerViewHolder(View itemView) {
            super(itemView);
            // The view type is not set on a holder until it is built, so the footer is told by
            // its view.
            if (itemView != MyBuCardAdapter.this.footerView) {
                this.avatarView = (CircleImageView) itemView.findViewById(R.id.who_item_icon);
                this.jobView = (TextView) itemView.findViewById(R.id.who_item_job);
                this.nameView = (TextView) itemView.findViewById(R.id.who_item_name);
                itemView.setOnClickListener(this);
            }
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // Taps are ignored while no listener is set; otherwise the user at this holder's
            // layout position is looked up in data and passed on with that position.
            if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 627, new Class[]{View.class}, Void.TYPE)) {
                if (MyBuCardAdapter.this.listener != null) {
                    MyBuCardAdapter.this.listener.onUserClick(v, MyBuCardAdapter.this.data.get(getLayoutPosition()), getLayoutPosition());
                }
            } else {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 627, new Class[]{View.class}, Void.TYPE);
            }
        }
    }
}
