/*
 * The footer row BaseRecyclerAdapter adds after the last item once the list has reached its end;
 * nothing is bound to it.
 */
package com.valsario.jianyitong.viewholder;

import android.view.ViewGroup;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;

public class EndListViewHolder extends BaseViewHolder<Object> {

    public EndListViewHolder(ViewGroup parent) {
        super(parent, R.layout.viewholder_end_list);
    }
}
