/*
 * Footer row that BaseRecyclerAdapter adds after the last item once its footer state is STATE_END;
 * nothing is bound to it.
 */
package com.valsario.jianyitong.viewholder;

import android.view.ViewGroup;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;

public class EndListViewHolder extends BaseViewHolder {

    public EndListViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_end_item);
    }
}
