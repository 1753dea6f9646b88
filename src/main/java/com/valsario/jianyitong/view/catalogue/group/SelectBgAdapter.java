/*
 * Draws one full-screen-width background row per CatalogueBean, using a list shared by reference
 * with its creator. Each bind decides two things. First, whether the row is shown, using the same
 * rule as CatalogueAdapter. Second, whether it gets the highlight drawable, which depends on the
 * bean's select flag.
 */
package com.valsario.jianyitong.view.catalogue.group;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CatalogueBean;
import com.valsario.jianyitong.view.catalogue.top.CatalogueFactory;
import com.valsario.jianyitong.view.catalogue.top.ScreenUtils;

import java.util.List;

/**
 * 目录选中项背景的适配器
 */
public class SelectBgAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read once in the constructor and applied to every row's container in ViewHold.
     */
    private int screenWidth;
    /**
     * Stored by reference, so expand or select changes made elsewhere appear here only after a
     * notify call.
     */
    private List<CatalogueBean> items;

    public SelectBgAdapter(Context context, List<CatalogueBean> items) {
        this.context = context;
        this.items = items;
        screenWidth = ScreenUtils.getRealScreenWidth(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHold(parent, viewType);
    }

    public ViewHold createViewHold(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent drops the root's XML layout params, so the row width comes from
        // the inner container sized in ViewHold.
        View view = View.inflate(context, R.layout.item_select_bg, null);

        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHold) holder, position);
    }

    public void bindViewHolder(ViewHold holder, int position) {
        CatalogueBean bean = items.get(position);

        // Type-17 rows follow only their own expand flag. Every other row is visible exactly when
        // CatalogueFactory.areParentsExpanded returns true for its parent id list. Every branch
        // sets visibility, so a recycled holder never keeps a stale state.
        if (bean.getItemType() == 17 && bean.isExpand()) {
            holder.container.setVisibility(View.VISIBLE);
        } else if (bean.getItemType() == 17) {
            holder.container.setVisibility(View.GONE);
        } else {
            if (CatalogueFactory.areParentsExpanded(items, bean.getParentId()))
                holder.container.setVisibility(View.VISIBLE);
            else
                holder.container.setVisibility(View.GONE);
        }

        // Both branches set the background for the same recycling reason: a row that was selected
        // earlier must be cleared.
        if (bean.isSelect())
            holder.container.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.stroke_tb_solid_translucent));
        else
            holder.container.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class ViewHold extends RecyclerView.ViewHolder {
        //容器
        private LinearLayout container;

        public ViewHold(View itemView) {
            super(itemView);

            //容器
            container = itemView.findViewById(R.id.lly);
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // Forcing the screen width makes the highlight span the whole row whatever width the
            // parent measures.
            params.width = screenWidth;
            container.setLayoutParams(params);
        }
    }
}
