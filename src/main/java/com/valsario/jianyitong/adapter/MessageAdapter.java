/*
 * ListView adapter for the message list, each row showing a time, sender or system label, content,
 * avatar and unread marker. setMessages replaces the whole list, while appendMessages adds to its
 * end, for example when a further page arrives; both refresh the list. getView reuses recycled
 * rows through a MessageViewHolder kept in the view's tag. It then branches on message type: type
 * 1 shows the sender's name and avatar, and any other type shows a fixed system-message label and
 * icon.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.MessageListResult;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private Context context;
    /**
     * Owned by the adapter; callers' lists are copied in, never kept.
     */
    private List<MessageListResult.Message> messages = new ArrayList<>();

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public void appendMessages(List<MessageListResult.Message> messages) {
        // New messages go after existing ones with no check for duplicates, so appending the same
        // page twice shows it twice.
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public void setMessages(List<MessageListResult.Message> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages == null ? null : messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids don't stay with a message after setMessages or
        // appendMessages change the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        MessageViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.message_activity_item,null);
            holder = new MessageViewHolder();
            holder.timeView = view.findViewById(R.id.message_activity_time);
            holder.typeView = view.findViewById(R.id.message_activity_type);
            holder.contentView = view.findViewById(R.id.message_content);
            holder.avatarView = view.findViewById(R.id.imgIcon);
            holder.unreadMark = view.findViewById(R.id.newMsgView);
            view.setTag(holder);
        } else {
            // Reuse relies on every recycled view having been inflated in the branch above, which
            // stores the holder as its tag.
            holder = (MessageViewHolder) view.getTag();
        }
        MessageListResult.Message message = messages.get(position);
        // Both branches set visibility, because a recycled row keeps the marker state of the
        // message it showed before.
        if (message.isIfRead()) {
            holder.unreadMark.setVisibility(View.GONE);
        } else {
            holder.unreadMark.setVisibility(View.VISIBLE);
        }
        holder.timeView.setText(CommonUtils.formatDateTimeSeconds(message.getCreateTime()));
        holder.contentView.setText(message.getMessageContent());
        // Only type 1 counts as a user message; for example, type 2 or 0 falls to the system
        // branch.
        if (message.getMessageType() == 1) {
            holder.typeView.setText(message.getFromUserName());
            // The default avatar is shown while loading and if the load fails.
            GlideImageLoader.loadWithPlaceholderAndError(context, holder.avatarView, message.getAvatarImgUrl(), R.drawable.ic_user_avatar_default, R.drawable.ic_user_avatar_default);
        } else {
            holder.typeView.setText("系统消息");
            // The avatar is set here too, so a recycled row never keeps the previous user's
            // picture.
            holder.avatarView.setImageResource(R.drawable.ic_sys_msg);
        }
        return view;
    }

    /**
     * Plain field cache, filled once per inflated row and read on every later getView for that
     * row.
     */
    class MessageViewHolder {
        TextView timeView, typeView, contentView;
        CircleImageView avatarView;
        ImageView unreadMark;
    }
}
