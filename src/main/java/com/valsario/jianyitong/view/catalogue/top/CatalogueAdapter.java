/*
 * Lists CatalogueBean rows, each with an expand icon, an indent by depth and a name. Tapping the
 * icon flips that bean's expand flag in the shared data list. It then rebinds every row so all
 * visibilities are recomputed, and afterwards calls the optional OnExpandListener. Tapping the
 * name forwards the view and position to the optional OnItemChildClickListener. Both listeners may
 * stay null; they are checked before each call.
 */
package com.valsario.jianyitong.view.catalogue.top;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.click.OnItemChildClickListener;
import com.valsario.jianyitong.model.CatalogueBean;

import java.util.List;

public class CatalogueAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnItemChildClickListener clickListener;
    private OnExpandListener expandListener;
    private List<CatalogueBean> data;

    public CatalogueAdapter(Context context, List<CatalogueBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setClickListener(OnItemChildClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * There is no range check, so callers must pass a valid position.
     */
    public CatalogueBean getItem(int position) {
        return data.get(position);
    }

    /**
     * Returns the adapter's own list rather than a copy, so edits through it need a notify call to
     * show.
     */
    public List<CatalogueBean> getData() {
        return data;
    }

    @Override
    public int getItemCount() {

        return data != null ? data.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public ViewHold createItemView(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_catalogue, null);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHold) holder, position);
    }

    public void bindItemView(@NonNull ViewHold holder, int position) {
        CatalogueBean bean = data.get(position);

        //设置展开图标显示和缩进
        if (bean.getItemType() == 17) {
            holder.expandIcon.setVisibility(View.GONE);
            holder.container.setPadding(0, 0, 0, 0);
        } else {
            if (bean.isParent()) {
                holder.expandIcon.setVisibility(View.VISIBLE);
                holder.expandIcon.setSelected(bean.isExpand());
            } else
                holder.expandIcon.setVisibility(View.INVISIBLE);
            // The indent is 15dp per parent id. For example, a bean with two parent ids gets 30dp,
            // converted to pixels, of left padding.
            holder.container.setPadding(bean.getParentId().size() * ScreenUtils.dpToPx(context, 15.0F), 0, 0, 0);
        }


        //名称
        holder.nameText.setText(bean.getName());

        //是否展开
        if (bean.getItemType() == 17 && bean.isExpand()) {
            holder.container.setVisibility(View.VISIBLE);
        } else if (bean.getItemType() == 17) {
            holder.container.setVisibility(View.GONE);
        } else {
            if (CatalogueFactory.areParentsExpanded(data, bean.getParentId()))
                holder.container.setVisibility(View.VISIBLE);
            else
                holder.container.setVisibility(View.GONE);
        }
    }

    class ViewHold extends RecyclerView.ViewHolder {
        //容器
        private LinearLayout container;
        //展开图标
        private ImageView expandIcon;
        //名称
        private TextView nameText;

        ViewHold(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lly);
            expandIcon = itemView.findViewById(R.id.img);
            nameText = itemView.findViewById(R.id.name);

            expandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon flips at once for feedback, and the rebind below then sets it again
                    // from the bean's flag.
                    expandIcon.setSelected(!expandIcon.isSelected());
                    CatalogueBean bean = data.get(getAdapterPosition());
                    bean.setExpand(!bean.isExpand());
                    // The whole range is rebound because a toggle can change the visibility of
                    // descendants anywhere in the list. Notifying only this row would leave them
                    // stale.
                    notifyItemRangeChanged(0, data.size());
                    // This is called after the data change and the notify, so the receiver sees
                    // the updated flags.
                    if (expandListener != null)
                        expandListener.onExpandChanged();
                }
            });

            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onItemChildClick(v, getAdapterPosition());
                }
            });

        }
    }

    /**
     * It takes no arguments, so receivers must read the new expand state from the shared data
     * list.
     */
    public interface OnExpandListener {
        void onExpandChanged();
    }
}
