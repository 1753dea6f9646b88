/*
 * Toggles trajectory playback on click, based on the activity's play state. From state 1 it starts
 * a new Timer that runs PlaybackTask; in any other state it cancels the timer and returns to state
 * 1. The button swaps between the pause and play icons to match.
 */
package com.valsario.jianyitong.ui.wisdomsite.helmet;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

import java.util.Timer;

public class PlayToggleListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TrajectoryMapActivity activity;
    final int targetIndex;

    PlayToggleListener(TrajectoryMapActivity activity, int targetIndex) {
        this.activity = activity;
        this.targetIndex = targetIndex;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 17912, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 17912, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (TrajectoryMapActivity.getPlayState(activity) == 1) {
            // A cancelled Timer cannot be scheduled again, so each start creates a new one.
            TrajectoryMapActivity.setTimer(activity, new Timer());
            PlaybackTask task = new PlaybackTask(PlayToggleListener.this);
            //开始播放
            TrajectoryMapActivity.setPlayState(activity, 2);
            TrajectoryMapActivity.getPlayButton(activity).setImageResource(R.drawable.btn_pause);
            //播放间隔为速度值乘以10毫秒
            TrajectoryMapActivity.getTimer(activity).schedule(task, 0, TrajectoryMapActivity.getPlaySpeed(activity) * 10);
        } else {
            TrajectoryMapActivity.getTimer(activity).cancel();
            TrajectoryMapActivity.setPlayState(activity, 1);
            TrajectoryMapActivity.getPlayButton(activity).setImageResource(R.drawable.btn_play);
        }
    }
}
