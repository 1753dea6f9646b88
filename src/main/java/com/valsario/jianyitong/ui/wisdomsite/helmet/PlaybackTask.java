/*
 * Runs one tick of trajectory playback. Each run draws the track point at the activity's playIndex
 * as a map marker, restyles the previous marker, adds the leg distance to the mileage, and
 * advances playIndex and the progress bar. PlayToggleListener's Timer schedules it repeatedly. It
 * reads and writes the activity's playIndex, markers, timer and play state through
 * TrajectoryMapActivity's static accessors, so it shares that state with the UI. Requests to stop
 * or to recentre go to the activity's handler as messages whose "type" string the handler
 * interprets.
 */
package com.valsario.jianyitong.ui.wisdomsite.helmet;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Message;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.LocalBean;

import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.TimerTask;

public class PlaybackTask extends TimerTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PlayToggleListener toggleListener;

    PlaybackTask(PlayToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void run() {
        // When a Robust patch is installed for this method, the patched body runs instead and
        // everything below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17913, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17913, null, Void.TYPE);
            return;
        }
        // Reaching targetIndex ends playback: the timer is cancelled, the play state goes back to
        // 1 (the state PlayToggleListener treats as stopped), and a type "2" message is posted.
        // For example, with targetIndex 10, the runs draw indices 0 to 9 and the eleventh run
        // stops.
        if (this.toggleListener.targetIndex == this.toggleListener.activity.playIndex) {
            TrajectoryMapActivity.getTimer(this.toggleListener.activity).cancel();
            TrajectoryMapActivity.setPlayState(this.toggleListener.activity, 1);
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putString("type", "2");
            msg.setData(b);
            this.toggleListener.activity.handler.sendMessage(msg);
            return;
        }
        //重新播放时，需要将地图放大且移动到第一个点的位置
        if (TrajectoryMapActivity.getReplayFlag(this.toggleListener.activity) == 1) {
            TrajectoryMapActivity.getProgressBar(this.toggleListener.activity).setProgress(0);
            this.toggleListener.activity.markers = new ArrayList<Marker>();
            TrajectoryMapActivity.getBaiduMap(this.toggleListener.activity).clear();
            MapStatus status = new MapStatus.Builder()
                    .zoom(18)
                    .build();
            TrajectoryMapActivity.getBaiduMap(this.toggleListener.activity).setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
            TrajectoryMapActivity.getBaiduMap(this.toggleListener.activity).setMapStatus(
                    MapStatusUpdateFactory.newLatLng(TrajectoryMapActivity.toLatLng(this.toggleListener.activity, TrajectoryMapActivity.getTrackPoints(this.toggleListener.activity).get(0))));
            TrajectoryMapActivity.setReplayFlag(this.toggleListener.activity, 0);
        }
        //画点，只是透明的图片
        LatLng point = TrajectoryMapActivity.toLatLng(this.toggleListener.activity, TrajectoryMapActivity.getTrackPoints(this.toggleListener.activity).get(this.toggleListener.activity.playIndex));

        // The last point has no successor, so the off-screen test is skipped for it.
        if (this.toggleListener.activity.playIndex < TrajectoryMapActivity.getTrackPoints(this.toggleListener.activity).size() - 1) {
            // targetScreen is the screen position of the map centre, so twice its coordinates
            // approximates the view's width and height. For example, a centre of (540, 960) gives
            // bounds 0..1080 by 0..1920, and a next point projected to x = 1200 posts a type "3"
            // message.
            Point canvasPoint = TrajectoryMapActivity.getBaiduMap(this.toggleListener.activity).getMapStatus().targetScreen;
            Projection projection = TrajectoryMapActivity.getBaiduMap(this.toggleListener.activity).getProjection();
            Point point2 = projection.toScreenLocation(TrajectoryMapActivity.toLatLng(this.toggleListener.activity, TrajectoryMapActivity.getTrackPoints(this.toggleListener.activity).get(this.toggleListener.activity.playIndex+1)));
            if (point2.x < 0 || point2.x > canvasPoint.x *2 || point2.y < 0 || point2.y > canvasPoint.y * 2) {
                Message msg = new Message();
                Bundle b = new Bundle();
                b.putString("type", "3");
                msg.setData(b);
                this.toggleListener.activity.handler.sendMessage(msg);
            }
        }
        int resId = TrajectoryMapActivity.getIconRes(this.toggleListener.activity, TrajectoryMapActivity.getIconType(this.toggleListener.activity, "1"));
        MarkerOptions markerOptions = new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(resId));
        Marker marker = (Marker) TrajectoryMapActivity.getBaiduMap(this.toggleListener.activity).addOverlay(markerOptions);
        Bundle mBundle = new Bundle();
        mBundle.putInt("index", this.toggleListener.activity.playIndex);
        marker.setExtraInfo(mBundle);
        this.toggleListener.activity.markers.add(marker);

        // markers.get(playIndex) is the marker just added only while the list held exactly
        // playIndex markers before the add.
        this.toggleListener.activity.markers.get(this.toggleListener.activity.playIndex).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_transparent));


        // From the second point on, the previous marker gets a visible icon. It becomes a red pin
        // when gap checking is on and getTimeDifference between the two points before the current
        // one exceeds 1. The playIndex > 1 guard keeps playIndex - 2 in range. A ParseException
        // from the device times leaves the default icon.
        if (this.toggleListener.activity.playIndex > 0) {
            int previousResId = TrajectoryMapActivity.getIconRes(this.toggleListener.activity, TrajectoryMapActivity.getIconType(this.toggleListener.activity, "1"));
            try {
                if (TrajectoryMapActivity.getTimeGapCheck(this.toggleListener.activity) > 0 && this.toggleListener.activity.playIndex > 1 &&
                        TrajectoryMapActivity.getTimeDifference(this.toggleListener.activity, TrajectoryMapActivity.getTrackPoints(this.toggleListener.activity).get(this.toggleListener.activity.playIndex - 2).getDeviceTime(),
                                TrajectoryMapActivity.getTrackPoints(this.toggleListener.activity).get(this.toggleListener.activity.playIndex - 1).getDeviceTime()) > 1) {
                    previousResId = R.drawable.ic_pin_red;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            this.toggleListener.activity.markers.get(this.toggleListener.activity.playIndex - 1).setIcon(BitmapDescriptorFactory.fromResource(previousResId));
        }
        // Mileage adds the distance from the previous point to the current one, so index 0 adds
        // nothing. After indices 0, 1 and 2 it has grown by d(0,1) + d(1,2).
        if (this.toggleListener.activity.playIndex != 0) {
            double m=TrajectoryMapActivity.getMileage(this.toggleListener.activity);
            m+=this.toggleListener.activity.getDistance(TrajectoryMapActivity.toLatLng(this.toggleListener.activity, TrajectoryMapActivity.getTrackPoints(this.toggleListener.activity).get(this.toggleListener.activity.playIndex-1)),
                    TrajectoryMapActivity.toLatLng(this.toggleListener.activity, TrajectoryMapActivity.getTrackPoints(this.toggleListener.activity).get(this.toggleListener.activity.playIndex)));
            TrajectoryMapActivity.setMileage(this.toggleListener.activity, m);
        }
        StringBuffer sb = new StringBuffer();
        sb.append("时速：").append( " 里程：" + TrajectoryMapActivity.getMileageText(this.toggleListener.activity) + "KM");
        // playIndex advances after drawing, so the progress bar shows the count of points drawn:
        // after point 0 it reads 1.
        this.toggleListener.activity.playIndex++;
        Logger.e("index:" + this.toggleListener.activity.playIndex);
        TrajectoryMapActivity.getProgressBar(this.toggleListener.activity).setProgress(this.toggleListener.activity.playIndex);
        try {
            // Timer runs its tasks on a single thread, so this sleep pushes back every later tick
            // and ticks never overlap.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
