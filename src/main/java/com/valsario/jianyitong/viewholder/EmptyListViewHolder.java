/*
 * The placeholder row BaseRecyclerAdapter shows for an empty list: one centred line with the
 * adapter's empty text.
 */
package com.valsario.jianyitong.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;

public class EmptyListViewHolder extends BaseViewHolder<Object> {

    public EmptyListViewHolder(ViewGroup parent) {
        super(parent, R.layout.viewholder_empty_list);
    }

    public void setEmptyText(String emptyText) {
        ((TextView) itemView.findViewById(R.id.tvEmptyText)).setText(emptyText);
    }
}
