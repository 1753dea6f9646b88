/*
 * Displays messages in a RecyclerView, with a separate row layout for each message item type (0, 2
 * and 3). The adapter keeps its own list of messages. onCreateViewHolder passes to
 * createItemHolder, and the two onBindViewHolder overloads pass to bindItem and bindItemPartial,
 * which fill the views every row shares plus the views of its type. Each full bind stores the row
 * position as a tag on the clickable views, and onClick reads that tag back to pass the message to
 * the item or delete listener. The select-mode flag controls the selection marks and must be
 * changed through setSelectMode so that every row is rebound.
 */
package com.valsario.jianyitong.adapter.message;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.click.OnItemChildLongClickListener;
import com.valsario.jianyitong.model.message.MessageBean;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * For every method guarded by PatchProxy.isSupport: when the check passes, the arguments go to
     * PatchProxy.accessDispatch or accessDispatchVoid, and the method returns that result without
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter's own list, filled by the constructor and appendData; the positions used for
     * binding, view types and clicks all index into it.
     */
    private List<MessageBean> messages = new ArrayList<>();
    private OnItemChildLongClickListener<MessageBean> itemClickListener;
    private OnItemChildLongClickListener<MessageBean> deleteClickListener;
    /**
     * Read by bindItem for the selection mark and the top divider; change it only through
     * setSelectMode so that rows already on screen are redrawn.
     */
    private boolean selectMode;
    private Context context;

    public MessageListAdapter(Context context, List<MessageBean> dataList) {
        // The entries of dataList are copied into the adapter's own list, so later changes to the
        // caller's list do not reach the adapter.
        this.context = context;
        messages.clear();
        messages.addAll(dataList);
    }
    public void appendData(List<MessageBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1121, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 1121, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Holds the index of the current last item; start + 1 is the first new index. For example,
        // with 5 items start is 4 and insertion is reported at 5; with an empty list start is -1
        // and insertion is reported at 0.
        int start = messages.size() - 1;

        messages.addAll(data);
        // Only the appended range is reported, so existing rows keep their bindings and the
        // position tags already stored on them stay correct.
        notifyItemRangeInserted(start + 1, data.size());

    }

    public void setItemClickListener(OnItemChildLongClickListener<MessageBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDeleteClickListener(OnItemChildLongClickListener<MessageBean> deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Fully binds one row from the message at position: text, bold or normal style for read state,
     * relative time, selection mark, unread and star icons, and then the fields that only this
     * row's view type has.
     */
    public void bindItem(ViewHold holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1126, new Class[]{ViewHold.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1126, new Class[]{ViewHold.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        MessageBean messageBean = messages.get(position);
        // The position is stored on both clickable views because one adapter-wide onClick serves
        // every row and has no other way to find the message.
        holder.leftLayout.setTag(R.id.key_position, position);
        holder.msgDelete.setTag(R.id.key_position, position);
        holder.megTitle.setText(messageBean.getMessageContent());
        holder.megTitle.setTypeface(messageBean.isIfRead() ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
        holder.msgTime.setText(CommonUtils.formatRelativeDateSlash(messageBean.getCreateTime()));
        holder.selectMsgImg.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.selectMsgImg.setSelected(messageBean.isSelect());
        holder.newMegImg.setVisibility(messageBean.isIfRead() ? View.GONE : View.VISIBLE);
        // Unread messages show a mark-as-read label on this button; read messages leave it empty.
        holder.msgDelete.setText(messageBean.isIfRead() ? "" : "标为已读");
        holder.msgStarImg.setVisibility(messageBean.isIfMarked() ? View.VISIBLE : View.GONE);
        // In select mode the first row hides its top divider; in every other case the divider is
        // shown.
        holder.topLine.setVisibility((selectMode && position == 0) ? View.GONE : View.VISIBLE);

        // The holder's own view type is used, and it matches the type the holder was created with,
        // so only the type-specific views that constructor actually looked up are touched.
        int itemType = holder.getItemViewType();

       if (itemType == MessageBean.TYPE1) {
           // Type 0 rows always show this fixed text rather than a value from the message.
           holder.companyNameView.setText("示例应用");
        }else if (itemType == MessageBean.TYPE2) {
            holder.companyNameView.setText(messageBean.getCompanyName());
            holder.projectNameView.setText(messageBean.getProjectName());
        }else if (itemType == MessageBean.TYPE3) {
            GlideImageLoader.loadCenteredWithPlaceholder(context, holder.userIconView,messageBean.getAvatarImgUrl(), R.drawable.icon_default_personnel, R.drawable.icon_default_personnel);
            holder.userNameView.setText(messageBean.getFromUserName());
            holder.fileNameView.setText(messageBean.getFileName());
       }

    }

    /**
     * Partial rebind: when payloads are present, only the selection mark is refreshed from the
     * message, which avoids redrawing the rest of the row.
     */
    public void bindItemPartial(ViewHold holder, final int position, List<Object> payloads) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position), payloads}, this, changeQuickRedirect, false, 1125, new Class[]{ViewHold.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position), payloads}, this, changeQuickRedirect, false, 1125, new Class[]{ViewHold.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        if (!payloads.isEmpty()) {
            MessageBean messageBean = messages.get(position);
            holder.selectMsgImg.setSelected(messageBean.isSelect());
        } else {
            // With no payloads, RecyclerView's base implementation calls the two-argument
            // onBindViewHolder, which leads to a full bindItem.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Returns the adapter's own list, not a copy; callers that change it must also send a notify
     * call before the rows will match.
     */
    public List<MessageBean> getData() {
        return messages;
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1127, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1127, null, Integer.TYPE)).intValue();
        }
        return messages != null ? messages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1123, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1123, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // The type comes from the message itself, and it has to be one of the types
        // createItemHolder inflates (0, 2 or 3).
        return messages.get(position).getItemType();
    }

    /**
     * Inflates the layout for the view type without attaching it to the parent, then builds a
     * holder that looks up the extra views for the same type.
     */
    public ViewHold createItemHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1124, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHold.class)) {
            return (ViewHold) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1124, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHold.class);
        }
        View view = null;
        //根据不同的type加载不同的布局
        if (viewType == MessageBean.TYPE1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_msg_type1, parent, false);
        } else if (viewType == MessageBean.TYPE2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_msg_type2, parent, false);
        } else if (viewType == MessageBean.TYPE3) {
            view = LayoutInflater.from(context).inflate(R.layout.item_msg_type3, parent, false);
        }
        return new ViewHold(view,viewType);
    }

    public void setSelectMode(boolean selectMode) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(selectMode)}, this, changeQuickRedirect, false, 1122, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(selectMode)}, this, changeQuickRedirect, false, 1122, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.selectMode = selectMode;
        // A full refresh is needed because the flag changes the selection-mark visibility and the
        // first row's divider on every bound row.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1130, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1130, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The cast holds because onCreateViewHolder only ever returns ViewHold instances.
            bindItem((ViewHold) holder, position);
        }
    }

    @Override
    public void onClick(View v) {
        int position;
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1128, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1128, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Reads the position that bindItem stored on this view when the row was last fully bound;
        // partial binds do not update it.
        position = (Integer) v.getTag(R.id.key_position);

        switch (v.getId()) {
            case R.id.leftLayout:
                if (itemClickListener != null) {
                    // Both listeners receive the clicked view, the message at the tagged position
                    // and that position; if no listener is set, the click is ignored.
                    itemClickListener.onItemChildLongClick(v, messages.get(position), position);
                }
                break;
            case R.id.msgDelete:
                if (deleteClickListener != null) {
                    deleteClickListener.onItemChildLongClick(v, messages.get(position), position);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1131, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1131, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        // Creation goes through createItemHolder so that the layout choice and the view lookups
        // for each type stay in one place.
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position), payloads}, this, changeQuickRedirect, false, 1129, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position), payloads}, this, changeQuickRedirect, false, 1129, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, List.class}, Void.TYPE);
        } else {
            // Every payload bind goes through bindItemPartial, which falls back to a full bind
            // when the payload list is empty.
            bindItemPartial((ViewHold) holder, position, payloads);
        }
    }

    /**
     * Row holder. The annotated views exist in every layout and are filled by ButterKnife; the
     * plain fields are looked up per view type and stay null for types that lack them.
     */
    class ViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.leftLayout)
        View leftLayout;
        @BindView(R.id.msgDelete)
        TextView msgDelete;
        @BindView(R.id.selectMsgImg)
        ImageView selectMsgImg;
        @BindView(R.id.newMegImg)
        ImageView newMegImg;
        @BindView(R.id.megTitle)
        TextView megTitle;
        @BindView(R.id.msgStarImg)
        ImageView msgStarImg;
        @BindView(R.id.msgTime)
        TextView msgTime;
        @BindView(R.id.topLine)
        View topLine;

        TextView companyNameView;
        TextView projectNameView;
        TextView fileNameView;
        TextView userNameView;
        ImageView userIconView;
        ViewHold(View view, int viewType) {
            super(view);
            // Fills the annotated fields through the generated ViewHold binding; it must run
            // before the listeners below are attached to those fields.
            ButterKnife.bind(this, view);
            // The adapter itself is the click listener for every row; the row is identified
            // through the position tag, not through the holder.
            leftLayout.setOnClickListener(MessageListAdapter.this);
            msgDelete.setOnClickListener(MessageListAdapter.this);

            // 获取item的各个子孩子控件的实例
            if (viewType == MessageBean.TYPE1) {
                // Types 0 and 2 both have a company name view; only type 2 also has a project
                // name, and only type 3 has the file, user and icon views.
                companyNameView = view.findViewById(R.id.companyName);
            } else if (viewType == MessageBean.TYPE2) {
                companyNameView = view.findViewById(R.id.companyName);
                projectNameView = view.findViewById(R.id.projectName);
            }else if (viewType == MessageBean.TYPE3) {
                fileNameView = view.findViewById(R.id.fileName);
                userNameView = view.findViewById(R.id.userName);
                userIconView = view.findViewById(R.id.userIcon);
            }
        }
    }
}
