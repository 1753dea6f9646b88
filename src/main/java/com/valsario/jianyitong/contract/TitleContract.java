/*
 * Pairs a title presenter, which handles clicks and binds an item with a TitleView, list and
 * layout id, with a list view that can refresh and load more.
 */
package com.valsario.jianyitong.contract;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.view.TitleView;

public interface TitleContract{

    interface TitlePresenter{
        void onTitleClick();
        void bindItem(View item, TitleView titleView, RecyclerView rvList,int layoutId);
    }

    interface TitleListView{
        void onRefreshList();
        void onLoadMoreList();
    }
}
