/*
 * Binds camera records to video_list_item rows for VideoHomeActivity and hands playback requests
 * back to that activity. A row shows the online state, a camera type icon and the camera name. An
 * item whose isplay flag is set either shows an offline notice or posts itself to the activity's
 * messageHandler. Tapping an online row sets that flag and calls selectItem with the row position,
 * so binding and selection share the flag on the same item object.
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
import com.valsario.jianyitong.ui.wisdomsite.monitoring.video.VideoHomeActivity;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoHomeListModel.VideoHomeitemModel, BaseViewHolder> {

    /**
     * Provides messageHandler and selectItem, the two ways this adapter reports back to its
     * screen.
     */
    private VideoHomeActivity activity;

    public VideoListAdapter(@Nullable List<VideoHomeListModel.VideoHomeitemModel> data, VideoHomeActivity activity) {
        super(R.layout.video_list_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoHomeListModel.VideoHomeitemModel item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, VideoHomeListModel.VideoHomeitemModel item) {
        // Only the exact string 1 counts as online; any other value, including 0 or an empty
        // string, takes the offline branch.
        if (!item.getIfOnline().equals("1")) {
            helper.setBackgroundRes(R.id.view_item, R.drawable.elevator_shape1);
            helper.setText(R.id.ifOnliner, "离线");
        } else {
            helper.setBackgroundRes(R.id.view_item, R.drawable.elevator_shape);
            helper.setText(R.id.ifOnliner, "在线");
        }
        // Camera type 1 selects video_icon_two, and every other type selects video_icon_one.
        if (item.getCameraType().equals("1")) {
            helper.setBackgroundRes(R.id.type_video, R.drawable.video_icon_two);
        } else {
            helper.setBackgroundRes(R.id.type_video, R.drawable.video_icon_one);
        }

        // The notice view shows only for an item flagged as playing; other rows set it to GONE so
        // it takes no space.
        if (item.isIsplay()) {
            helper.getView(R.id.isplay_tv).setVisibility(View.VISIBLE);
            if (!item.getIfOnline().equals("1")) {
                helper.setText(R.id.isplay_tv, "当前设备处于离线状态无法播放");
            } else {
                helper.setText(R.id.isplay_tv, "");
                // Each bind of an online playing item starts a new thread. That thread sends one
                // message, with what set to 1234565 and the item itself as obj, to the activity's
                // messageHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 1234565;
                        msg.obj = item;
                        activity.messageHandler.sendMessage(msg);
                    }
                }).start();
            }
        } else {
            helper.getView(R.id.isplay_tv).setVisibility(View.GONE);
        }

        helper.setText(R.id.cameraName, item.getCameraName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline cameras only get a short toast and never reach selectItem.
                if (!item.getIfOnline().equals("1")) {
                    Toast.makeText(mContext, "当前设备处于离线状态无法播放", Toast.LENGTH_SHORT).show();
                } else {
                    // The flag is set on the item before selectItem runs, so both the activity and
                    // any later bind of this row see it as playing.
                    if (!item.isIsplay()) {
                        item.setIsplay(true);
                    }
                    activity.selectItem(helper.getPosition(), item);
                }


            }
        });
    }
}
