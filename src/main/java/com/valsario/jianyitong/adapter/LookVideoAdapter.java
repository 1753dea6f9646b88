/*
 * Lists the videos of a supervision log in a BaseQuickAdapter using the looksupervisor_item
 * layout. For each item, convert casts it to SupervisionLogBean.VideoListModel and passes it to
 * bindVideoItem. That method loads the thumbnail, shows the formatted video length and makes a tap
 * play the video's URL through VideoPicker. Every item in the data list must be a VideoListModel.
 */
package com.valsario.jianyitong.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.library.player.Recording.trim.TimeFormatter;
import com.hm.library.player.videopick.VideoPicker;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.SupervisionLogBean;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.List;

public class LookVideoAdapter extends BaseQuickAdapter<SupervisionLogBean.VideoListModel, BaseViewHolder> {

    public LookVideoAdapter(@Nullable List data) {
        super(R.layout.looksupervisor_item, data);
    }

    protected void bindVideoItem(
            BaseViewHolder holder,
            final SupervisionLogBean.VideoListModel model) {
        //绑定视频
        ImageView imageView=(ImageView)holder.getView(R.id.img_supervisor);
        TextView timerTv =(TextView) holder.getView(R.id.timer_tv_video);
        // mContext is the context that BaseQuickAdapter keeps for the list it serves.
        GlideImageLoader.loadSizedCentered(mContext,imageView, model.getImageUrl());
        timerTv.setText(TimeFormatter.formatDuration(model.getVideoTime() / 1000));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so a tap throws ClassCastException unless the list
                // sits in an Activity.
                VideoPicker.getInstance().playVideo((Activity) mContext,model.getVideoUrl());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SupervisionLogBean.VideoListModel item) {
        bindVideoItem(helper, item);
    }
}
