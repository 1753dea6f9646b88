// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (not served by any registry): an item with sub-items
// that BaseQuickAdapter.expandAll opens into rows below it, at the level the subclass reports.
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> {
    private boolean mExpandable = false;
    private List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }

    public abstract int getLevel();
}
