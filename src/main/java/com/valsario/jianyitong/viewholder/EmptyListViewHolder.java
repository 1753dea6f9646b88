/*
 * Row that BaseRecyclerAdapter shows in place of an empty list: one line of text, filled through
 * setEmptyText with the adapter's empty text.
 */
package com.valsario.jianyitong.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;

public class EmptyListViewHolder extends BaseViewHolder {

    private TextView emptyTextView;

    public EmptyListViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_empty_item);
        emptyTextView = itemView.findViewById(R.id.emptyText);
    }

    public void setEmptyText(String emptyText) {
        emptyTextView.setText(emptyText);
    }
}
