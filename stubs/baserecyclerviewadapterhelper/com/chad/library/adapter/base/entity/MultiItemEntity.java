// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (not served by any registry): an item that names the
// row type BaseMultiItemQuickAdapter lays it out with.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
