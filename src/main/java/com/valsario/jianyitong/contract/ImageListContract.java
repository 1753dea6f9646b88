/*
 * Pairs an image list view with its presenter. The view exposes an image, a list, empty and error
 * views, an emoji-aware input box and the refresh layout. The presenter handles refresh, load-more
 * and keyword search.
 */
package com.valsario.jianyitong.contract;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class ImageListContract {

    public interface ImageListView{

        ImageView getImageView();
        RecyclerView getRecyclerView();
        View getEmptyView();
        View getErrorView();
        /**
         * The input box is the custom ContainsEmojiEditText rather than a plain EditText.
         */
        ContainsEmojiEditText getInputEdit();
        SmartRefreshLayout getRefreshLayout();

    }

    /**
     * Extends PagingConstants, so the STATE_ codes are in scope for implementers.
     */
    public interface ImageListPresenter extends PagingConstants {
        void onRefresh(@NonNull RefreshLayout refreshLayout);
        void onLoadMore(@NonNull RefreshLayout refreshLayout);
        void onSearch(String key);
    }
}
