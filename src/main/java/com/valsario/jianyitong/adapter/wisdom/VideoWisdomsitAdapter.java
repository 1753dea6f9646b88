/*
 * Binds camera records to video_newitem rows for VideoWisdomsiteActivity, showing the camera type,
 * camera name and project name, and routes playback through that activity. The isplay flag rules
 * match those of the home video list. Here, though, every row uses the shape_video background
 * whatever its online state, and messages go to the activity's handler6.
 */
package com.valsario.jianyitong.adapter.wisdom;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.VideoHomeListModel;
import com.valsario.jianyitong.ui.wisdomsitePlatform.video.VideoWisdomsiteActivity;

import java.util.List;

public class VideoWisdomsitAdapter extends BaseQuickAdapter<VideoHomeListModel.VideoHomeitemModel, BaseViewHolder> {

    private VideoWisdomsiteActivity activity;

    public VideoWisdomsitAdapter(@Nullable List<VideoHomeListModel.VideoHomeitemModel> data, VideoWisdomsiteActivity activity) {
        super(R.layout.video_newitem, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoHomeListModel.VideoHomeitemModel item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, VideoHomeListModel.VideoHomeitemModel item) {
        // Online state does not change the background here; it only decides the notice text and
        // whether a playback message is sent.
        helper.setBackgroundRes(R.id.view_item, R.drawable.shape_video);

        // Type 1 shows video_icon_two; any other value shows video_icon_one.
        if (item.getCameraType().equals("1")) {
            helper.setBackgroundRes(R.id.type_video, R.drawable.video_icon_two);
        } else {
            helper.setBackgroundRes(R.id.type_video, R.drawable.video_icon_one);
        }

        if (item.isIsplay()) {
            helper.getView(R.id.isplay_tv).setVisibility(View.VISIBLE);
            // An offline camera flagged as playing keeps the notice view visible with the offline
            // text and sends no message.
            if (!item.getIfOnline().equals("1")) {
                helper.setText(R.id.isplay_tv, "当前设备处于离线状态无法播放");
            } else {
                helper.setText(R.id.isplay_tv, "");
                // A new thread is started on each bind and sends a Message, with what 1234565 and
                // the item as obj, to handler6. Binding the same online playing row again sends it
                // again.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 1234565;
                        msg.obj = item;
                        activity.handler6.sendMessage(msg);
                    }
                }).start();
            }
        } else {
            helper.getView(R.id.isplay_tv).setVisibility(View.GONE);
        }
        helper.setText(R.id.cameraName, item.getCameraName());
        helper.setText(R.id.text_name, item.getProjectName());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an offline row only shows a toast. For an online row, the isplay flag is
                // set before selectItem receives the row position and the item.
                if (!item.getIfOnline().equals("1")) {
                    Toast.makeText(mContext, "当前设备处于离线状态无法播放", Toast.LENGTH_SHORT).show();
                } else {
                    if (!item.isIsplay()) {
                        item.setIsplay(true);
                    }
                    activity.selectItem(helper.getPosition(), item);
                }


            }
        });
    }
}
