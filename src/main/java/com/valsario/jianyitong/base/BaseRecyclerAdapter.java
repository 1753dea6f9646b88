/*
 * Base RecyclerView adapter that keeps a list of items and maps adapter positions onto four row
 * kinds: an empty placeholder, data rows, an end footer and subclass extra rows. getItemCount and
 * getItemViewType both read the item list and footerState, so these two must agree. createHolderForType
 * and bindHolder then use the view type to pick how each row is built and filled. Subclasses
 * supply createItemViewHolder and may override bindItemView, bindExtraView and the extra-type
 * hooks. Most methods first ask PatchProxy whether a redirect is registered for them through
 * changeQuickRedirect, and if so they return the dispatched result instead of running their own
 * body.
 */
package com.valsario.jianyitong.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.viewholder.EmptyListViewHolder;
import com.valsario.jianyitong.viewholder.EndListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler适配器基类
 * <p>
 * 可以提供子类以下功能：<br>
 * <ul>
 * <li>为子类提供基本的{@link #items}条目集合，及一些维护items的方法
 * <li>通过继承{@link BaseViewHolder}创建子类Item视图（支持多种Item视图）
 * <li>提供空白视图类型
 * <li>Item点击事件回调，以一个附带上数据的{@link #setItemClickListener} 回调出去<br>
 * </ul>
 */
public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder, D> extends RecyclerView.Adapter {

    /**
     * While this is null, the PatchProxy.isSupport checks below take the normal path and the local
     * code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface ItemClickListener<D> {
        void onItemClick(D data, int position);
    }

    public @interface FooterState {
    }

    /**
     * Only STATE_END adds a footer row; STATE_HIDDEN and STATE_LOADING both give a row count equal
     * to the item count.
     */
    protected static final int STATE_HIDDEN = 0; // 足部没东西显示
    public static final int STATE_LOADING = 1;
    public static final int STATE_END = 2;
    @FooterState
    private int footerState = STATE_LOADING;
    private String emptyText;

    /**
     * Negative values keep the empty and end types apart from 0, the data-row type, and from
     * custom types a subclass may return.
     */
    private static final int VIEW_TYPE_EMPTY = -1; // 空白视图
    private static final int VIEW_TYPE_END = -2; // 尾部视图
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_UNKNOWN = 99; // 未知的ViewType

    protected Context context;
    /**
     * Rows 0..size-1 show these items in order; replaceItems and appendItems change the list in
     * place.
     */
    private List<D> items;
    private ItemClickListener<D> itemClickListener;

    protected BaseRecyclerAdapter(Context context) {
        this(context, "暂无数据");
    }

    protected BaseRecyclerAdapter(Context context, List<D> items) {
        this(context, "暂无数据", items);
    }

    protected BaseRecyclerAdapter(Context context, String emptyText) {
        this.context = context;
        this.emptyText = emptyText;
        this.items = new ArrayList<>();
    }

    /**
     * Uses the given list itself as the backing list, so later replace or append calls change the
     * caller's list.
     */
    BaseRecyclerAdapter(Context context, String emptyText, List<D> items) {
        this(context, emptyText);
        this.items = items;
    }

    public void setItemClickListener(ItemClickListener<D> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setFooterState(@FooterState int footerState) {
        this.footerState = footerState;
    }

    public static ItemClickListener getItemClickListener(BaseRecyclerAdapter baseRecyclerAdapter) {
        return baseRecyclerAdapter.itemClickListener;
    }

    public List<D> getItems() {
        return this.items;
    }

    /**
     * A null argument leaves the adapter unchanged. Otherwise the old rows are announced as
     * removed and then notifyDataSetChanged refreshes everything, because the new count may differ
     * and may also change the empty and footer rows.
     */
    public void replaceItems(List<D> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 1320, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 1320, new Class[]{List.class}, Void.TYPE);
        } else if (items != null) {
            int oldSize = this.items.size();
            this.items.clear();
            notifyItemRangeRemoved(0, oldSize);
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * New rows are announced from the old size onward; for example, 5 items plus 3 gives
     * notifyItemRangeInserted(5, 3). Appending to an empty list refreshes everything, because the
     * placeholder row goes away. A null argument does nothing.
     */
    public void appendItems(List<D> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 1319, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 1319, new Class[]{List.class}, Void.TYPE);
        } else if (items != null) {
            int oldSize = this.items.size();
            this.items.addAll(items);
            if (oldSize == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(oldSize, items.size());
            }
        }
    }

    /**
     * Default is 99, the same value as VIEW_TYPE_UNKNOWN; it is used only for positions that are
     * not empty, footer or data rows.
     */
    protected int getCustomViewType(int position) {
        return 99;
    }

    protected boolean isEmpty() {
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1327, null, Boolean.TYPE) ? this.items == null || this.items.size() <= 0 : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1327, null, Boolean.TYPE)).booleanValue();
    }

    protected int getDataCount() {
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1328, null, Integer.TYPE) ? this.items != null ? this.items.size() : 0 : ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1328, null, Integer.TYPE)).intValue();
    }

    /**
     * Returns null instead of throwing when position is at or past the end of the list.
     */
    @SuppressWarnings("unchecked")
    protected D getItem(int position) {
        return !PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1326, new Class[]{Integer.TYPE}, Object.class) ? this.items == null || position >= this.items.size() ? null : this.items.get(position) : (D) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1326, new Class[]{Integer.TYPE}, Object.class);
    }

    /**
     * An empty list always gives 1, the placeholder row, even when footerState is STATE_END.
     * Otherwise the count is the item count, plus 1 for STATE_END; for example, 3 items with
     * STATE_END gives 4.
     */
    @Override
    public int getItemCount() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1324, null, Integer.TYPE)) {
            return !isEmpty() ? this.footerState == STATE_END ? this.items.size() + 1 : this.items.size() : 1;
        } else {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1324, null, Integer.TYPE)).intValue();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1325, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1325, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // The order of checks matters. The empty check comes first, so position 0 of an empty list
        // is never a footer. With 3 items and STATE_END, position 3 equals getItemCount() - 1 and
        // becomes VIEW_TYPE_END.
        if (isEmpty() && position == 0) {
            return VIEW_TYPE_EMPTY;
        }
        if (this.footerState == STATE_END && position == getItemCount() - 1) {
            return VIEW_TYPE_END;
        }
        if (position >= 0 && position < this.items.size()) {
            return 0;
        }
        return getCustomViewType(position);
    }

    @FooterState
    protected int getFooterState() {
        return this.footerState;
    }

    /**
     * Final, so every row goes through this dispatch. Empty rows get the empty text. End footers
     * get nothing bound. Data rows get bindData, a click listener and then bindItemView. Any other
     * type goes to bindExtraView.
     */
    @SuppressWarnings("unchecked")
    public final void bindHolder(BaseViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1322, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1322, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
            bindEmptyHolder(holder, position);
        } else if (!(holder instanceof EndListViewHolder)) {
            if (getItemViewType(position) == 0) {
                final D item = getItem(position);
                holder.bindData(item);
                // The listener captures the item and position from this bind, and it looks up the
                // adapter's current listener at click time, so setItemClickListener can be called
                // after binding.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1331, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1331, new Class[]{View.class}, Void.TYPE);
                        } else if (BaseRecyclerAdapter.getItemClickListener(BaseRecyclerAdapter.this) != null) {
                            BaseRecyclerAdapter.getItemClickListener(BaseRecyclerAdapter.this).onItemClick(item, position);
                        }
                    }
                });
                // The cast to VH assumes createItemViewHolder built this holder for view type 0.
                bindItemView((VH) holder, item, position);
            } else {
                bindExtraView(holder, position);
            }
        }
    }

    protected void bindItemView(VH holder, D data, int position) {
    }

    /**
     * Only an EmptyListViewHolder receives the empty text; any other holder a subclass builds for
     * the empty type is left untouched.
     */
    protected void bindEmptyHolder(BaseViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1323, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1323, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (holder instanceof EmptyListViewHolder) {
            ((EmptyListViewHolder) holder).setEmptyText(this.emptyText);
        }
    }

    protected void bindExtraView(BaseViewHolder holder, int position) {
    }

    /**
     * Mirrors getItemViewType: -1 builds the empty holder, -2 the end footer, 0 a data row, and
     * any other type goes to createExtraViewHolder.
     */
    public final BaseViewHolder createHolderForType(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1321, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1321, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        } else if (viewType == VIEW_TYPE_EMPTY) {
            return createEmptyViewHolder(parent, viewType);
        } else {
            if (viewType == VIEW_TYPE_END) {
                return createEndViewHolder(parent, viewType);
            }
            if (viewType == 0) {
                return createItemViewHolder(parent, viewType);
            }
            return createExtraViewHolder(parent, viewType);
        }
    }

    protected abstract VH createItemViewHolder(ViewGroup viewGroup, int i);

    @NonNull
    private BaseViewHolder createEndViewHolder(ViewGroup parent, int viewType) {
        return new EndListViewHolder(parent);
    }

    @NonNull
    protected BaseViewHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        return new EmptyListViewHolder(parent);
    }

    /**
     * Returns null unless overridden, so a subclass that reports custom view types must also build
     * holders for them.
     */
    protected BaseViewHolder createExtraViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1330, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1330, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        return createHolderForType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1329, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1329, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Every holder built by createHolderForType is a BaseViewHolder, which makes this cast hold
            // for holders from this adapter.
            bindHolder((BaseViewHolder) holder, position);
        }
    }
}
