/*
 * BaseQuickAdapter that shows video frame thumbnails, each loaded by Glide from a local path into
 * an image forced to a width given at construction.
 */
package com.valsario.jianyitong.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.library.player.Recording.VideoClipping.VideoEditInfo;
import com.valsario.jianyitong.R;

import java.util.List;

public class VideoEditAdapter extends BaseQuickAdapter<VideoEditInfo, BaseViewHolder> {
    private int itemWidth;


    public VideoEditAdapter(@Nullable List<VideoEditInfo> data,int width) {
        super(R.layout.video_item, data);
        this.itemWidth = width;
    }

    protected void bindItem(BaseViewHolder holder, VideoEditInfo item) {
        ImageView view = holder.getView(R.id.id_image);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)view.getLayoutParams();
        lp.width = itemWidth;
        view.setLayoutParams(lp);
        Glide.with(mContext).load("file://" +item.path).into(view);

    }
    @Override
    protected void convert(BaseViewHolder helper, VideoEditInfo item) {
        bindItem(helper, item);
    }

}
