/*
 * Shows one row per CatalogueBean in a RecyclerView, gives every row's container the same fixed
 * width, and shows or hides each row according to its expansion state. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which pass straight through to createView and bindView.
 * bindView reads the bean at the position and passes its name and progress data to the row's
 * ProgressParsingView with a style code chosen from the bean. It then sets the row's visibility.
 * The adapter holds the caller's list by reference, so edits to it appear only after the adapter
 * is notified and rebinds.
 */
package com.valsario.jianyitong.view.catalogue.bottom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CatalogueBean;
import com.valsario.jianyitong.view.catalogue.top.CatalogueFactory;

import java.util.List;

public class CaledarBodyAdapter extends RecyclerView.Adapter {
    /**
     * Every PatchProxy guard in this class checks this redirect; when one is installed, the
     * guarded method hands its arguments to it and returns that result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Applied to each row's LinearLayout once, when the holder is created; binding never changes
     * it, so a new width needs new holders.
     */
    private int itemWidth;
    /**
     * bindView reads it by position and passes it whole to CatalogueFactory.areParentsExpanded; a
     * null list gives zero items.
     */
    private List<CatalogueBean> beans;

    public CaledarBodyAdapter(Context context, int itemWidth, List<CatalogueBean> beans) {
        this.context = context;
        this.itemWidth = itemWidth;
        this.beans = beans;
    }

    /**
     * Positions index beans directly, so the position must lie within 0..size-1 or List.get
     * throws.
     */
    public void bindView(@NonNull ViewHold holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 21231, new Class[]{ViewHold.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 21231, new Class[]{ViewHold.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        CatalogueBean item = beans.get(position);
        holder.getProgressView().setProjectName(item.getName());
        // The type test comes before isParent, so a type-17 bean gets style 17 even when it is a
        // parent. For example, type 17 with isParent true gives 17, any other parent gives 34, and
        // every remaining bean gives 51.
        if (item.getItemType() == 17) {
            holder.getProgressView().bindProgress(17, item.getProgressParsingBean());
        } else if (item.isParent()) {
            //父级
            holder.getProgressView().bindProgress(34,
                    item.getProgressParsingBean());
        } else {
            holder.getProgressView().bindProgress(51, item.getProgressParsingBean());
        }
        //展开/收缩
        if (item.getItemType() == 17 && item.isExpand()) {
            holder.getLinearLayout().setVisibility(View.VISIBLE);
        } else if (item.getItemType() == 17) {
            holder.getLinearLayout().setVisibility(View.GONE);
        } else {
            if (CatalogueFactory.areParentsExpanded(beans, item.getParentId())) {
                holder.getLinearLayout().setVisibility(View.VISIBLE);
            } else {
                holder.getLinearLayout().setVisibility(View.GONE);
            }
        }
    }

    /**
     * viewType is ignored: every row inflates item_caledar_body, and each call builds a fresh
     * holder whose width is set in its constructor.
     */
    public ViewHold createView(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 21230, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHold.class)) {
            return (ViewHold) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 21230, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHold.class);
        }
        return new ViewHold(View.inflate(context, R.layout.item_caledar_body, null));
    }

    /**
     * Non-static inner class, so applyItemWidth can read the adapter's itemWidth; it keeps the two
     * views that bindView styles.
     */
    class ViewHold extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LinearLayout linearLayout;
        private ProgressParsingView progressView;

        public ViewHold(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.lly);
            progressView = itemView.findViewById(R.id.progressParsingView);
            // Runs after the lookups because linearLayout must be found before its params can be
            // changed.
            applyItemWidth();
        }

        private void applyItemWidth() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21235, null, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21235, null, Void.TYPE);
                return;
            }
            // The params are read, changed and set back; calling setLayoutParams again is what
            // asks for a new layout at the new width.
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            linearLayout.setLayoutParams(layoutParams);
        }

        public LinearLayout getLinearLayout() {
            return linearLayout;
        }

        public ProgressParsingView getProgressView() {
            return progressView;
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21232, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 21232, null, Integer.TYPE)).intValue();
        }
        // A null list counts as empty rather than throwing.
        return beans != null ? beans.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 21233, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 21233, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The cast relies on onCreateViewHolder producing only ViewHold instances.
        bindView((ViewHold) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 21234, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 21234, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        return createView(parent, viewType);
    }
}
