/*
 * Shows a list of people with avatar, name and a logged date-time, optionally with trailing
 * arrows, and falls back to a single empty-state row when there are no entries. The constructor
 * keeps the given list itself, or a fresh empty list on null, so getUsers and getUser read the
 * same entries the caller holds. RecyclerView calls onCreateViewHolder and onBindViewHolder, which
 * hand off to inflateViewHolder and bindUser.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.click.OnItemChildClickListener;
import com.valsario.jianyitong.model.log.cons.InquiryConsLogPerson;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CollectJournalPersonAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * Read when each view holder is constructed, so it must be set before the list creates its
     * rows; holders built earlier never get a click handler.
     */
    private OnItemChildClickListener itemClickListener;
    /**
     * Set only by showArrows, which does not refresh the list; rows bound before that call keep
     * their arrows hidden.
     */
    private boolean arrowVisible;

    private List<InquiryConsLogPerson.UserListBean> users = new ArrayList<>();

    public CollectJournalPersonAdapter(Context context, List<InquiryConsLogPerson.UserListBean> users) {
        this.context = context;
        if (users != null) {
            this.users = users;
        }
    }

    public void setItemClickListener(OnItemChildClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public InquiryConsLogPerson.UserListBean getUser(int position) {
        return users.get(position);
    }

    public List<InquiryConsLogPerson.UserListBean> getUsers() {
        return users;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        private ImageView iconView;
        private TextView nameView;
        private TextView dateView;
        private TextView emptyView;
        private ImageView arrowView;

        MyViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            dateView = itemView.findViewById(R.id.date);
            emptyView = itemView.findViewById(R.id.empty);
            arrowView = itemView.findViewById(R.id.mArrowImg);
            if (itemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition is read at click time, so the reported position
                        // follows later inserts or moves rather than the position at creation.
                        itemClickListener.onItemChildClick(view, getAdapterPosition());
                    }
                });
            }

        }

    }


    public void bindUser(MyViewHolder holder, int position) {
        holder.arrowView.setVisibility(arrowVisible ? View.VISIBLE : View.GONE);
        // An empty list still reports one item, so position 0 lands here and only the empty view
        // is shown; avatar, name and date keep whatever the layout holds.
        if (users.size() == 0) {
            holder.emptyView.setVisibility(View.VISIBLE);
        } else {
            holder.emptyView.setVisibility(View.GONE);
            InquiryConsLogPerson.UserListBean bean = users.get(position);
            GlideImageLoader.loadWithError(context, holder.iconView, bean.getAvatarUrl(), R.drawable.icon_default_avatar);
            holder.nameView.setText(bean.getUserName());
            holder.dateView.setText(CommonUtils.formatDateTimeCnMinutes(bean.getLogDate()));
        }
    }


    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect_journal_person, parent, false));
    }

    @Override
    public int getItemCount() {
        // Never below 1, so the empty-state row always has a slot.
        return users.size() == 0 ? 1 : users.size();
    }

    public void showArrows() {
        arrowVisible = true;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindUser((MyViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


}
