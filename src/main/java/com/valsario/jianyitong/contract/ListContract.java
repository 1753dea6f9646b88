/*
 * The list view exposes its RecyclerView, toggles an empty state and reports whether more data
 * exists. The presenter opens a page from a context, value, id and index.
 */
package com.valsario.jianyitong.contract;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public interface ListContract {

    interface ListView2{
        RecyclerView getRecyclerView();
        void hideEmpty();
        void showEmpty();

        boolean hasMore();
    }

    interface ListPresenter{
        void openPage(Context context,String value,int id,int index);
    }
}
