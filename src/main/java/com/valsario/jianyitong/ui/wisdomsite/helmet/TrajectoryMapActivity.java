/*
 * Plays back one helmet's track on a Baidu map. HelmetPositioningActivity starts it with the
 * helmet id and the project coordinates; the track points come from the helmet track list request.
 * The play button's PlayToggleListener runs PlaybackTask on a Timer, which draws one point per tick
 * and reads and writes this screen's state through the static accessors below. The handler gets
 * the task's messages: type "2" when the last point is drawn, type "3" when the next point lies
 * off screen.
 */
package com.valsario.jianyitong.ui.wisdomsite.helmet;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.LocalBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class TrajectoryMapActivity extends BaseFragmentActivity {
    private MapView mapView;
    private BaiduMap baiduMap;
    private ImageView playButton;
    private ProgressBar progressBar;
    private String helmetId;
    private List<LocalBean.HelmetVosModel> trackPoints = new ArrayList<>();
    /** 1 stopped, 2 playing; PlayToggleListener switches between them. */
    private int playState = 1;
    /** 1 makes the next tick clear the map and zoom to the first point. */
    private int replayFlag = 1;
    /** The Timer period is playSpeed times 10 ms. */
    private int playSpeed = 10;
    /** Above 0, a gap of more than a minute between two points marks the point with a red pin. */
    private int timeGapCheck = 1;
    /** Metres covered up to the last drawn point. */
    private double mileage;
    private Timer timer;
    int playIndex;
    List<Marker> markers = new ArrayList<>();

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String type = msg.getData().getString("type");
            if ("2".equals(type)) {
                // Playback ended: the next click replays from the first point.
                playButton.setImageResource(R.drawable.btn_play);
                playIndex = 0;
                mileage = 0;
                replayFlag = 1;
            } else if ("3".equals(type) && playIndex < trackPoints.size()) {
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(toLatLng(TrajectoryMapActivity.this, trackPoints.get(playIndex))));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.wisdom_site_back));
        setContentView(R.layout.activity_trajectory_map);
        helmetId = getIntent().getStringExtra("helmetId");
        mapView = findViewById(R.id.bmapView);
        playButton = findViewById(R.id.play_button);
        progressBar = findViewById(R.id.progress_bar);
        TitleViewFormSearch titleText = findViewById(R.id.titleText);
        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setSimpleTitle(R.drawable.white_page_return, "轨迹回放", new TitleViewFormSearch.TitleClickListener() {
            @Override
            public void clickLeft(View view) {
                finish();
            }

            @Override
            public void clickRight1(View view) {
            }

            @Override
            public void clickRight2(View view) {
            }
        });
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        // The project coordinates centre the map until playback moves it to the track.
        String latitude = getIntent().getStringExtra("latitudeValue");
        String longitude = getIntent().getStringExtra("longitudeValue");
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                    new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 16f));
        }
        loadTrack();
    }

    /**
     * 获取安全帽轨迹
     */
    private void loadTrack() {
        OkGo.<LocalBean>post(ApiEndpoints.helmetTrackListUrl)
                .tag(this)
                .params("helmetId", helmetId)
                .execute(new CustomJsonCallBack<LocalBean>(this, true) {
                    @Override
                    public void onDataReceived(LocalBean data) {
                        if (data.getHelmetVos() == null || data.getHelmetVos().isEmpty()) {
                            return;
                        }
                        trackPoints = data.getHelmetVos();
                        progressBar.setMax(trackPoints.size());
                        playButton.setOnClickListener(new PlayToggleListener(TrajectoryMapActivity.this, trackPoints.size()));
                    }

                    @Override
                    public void showError(String detail, String errorCode) {
                        showShortToast(detail);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        mapView.onDestroy();
    }

    /**
     * 两点间距离（米）
     */
    public double getDistance(LatLng start, LatLng end) {
        float[] results = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
        return results[0];
    }

    static BaiduMap getBaiduMap(TrajectoryMapActivity activity) {
        return activity.baiduMap;
    }

    static ImageView getPlayButton(TrajectoryMapActivity activity) {
        return activity.playButton;
    }

    static ProgressBar getProgressBar(TrajectoryMapActivity activity) {
        return activity.progressBar;
    }

    static List<LocalBean.HelmetVosModel> getTrackPoints(TrajectoryMapActivity activity) {
        return activity.trackPoints;
    }

    static int getPlayState(TrajectoryMapActivity activity) {
        return activity.playState;
    }

    static void setPlayState(TrajectoryMapActivity activity, int playState) {
        activity.playState = playState;
    }

    static int getReplayFlag(TrajectoryMapActivity activity) {
        return activity.replayFlag;
    }

    static void setReplayFlag(TrajectoryMapActivity activity, int replayFlag) {
        activity.replayFlag = replayFlag;
    }

    static int getPlaySpeed(TrajectoryMapActivity activity) {
        return activity.playSpeed;
    }

    static int getTimeGapCheck(TrajectoryMapActivity activity) {
        return activity.timeGapCheck;
    }

    static Timer getTimer(TrajectoryMapActivity activity) {
        return activity.timer;
    }

    static void setTimer(TrajectoryMapActivity activity, Timer timer) {
        activity.timer = timer;
    }

    static double getMileage(TrajectoryMapActivity activity) {
        return activity.mileage;
    }

    static void setMileage(TrajectoryMapActivity activity, double mileage) {
        activity.mileage = mileage;
    }

    static String getMileageText(TrajectoryMapActivity activity) {
        return String.format(Locale.getDefault(), "%.2f", activity.mileage / 1000);
    }

    static LatLng toLatLng(TrajectoryMapActivity activity, LocalBean.HelmetVosModel point) {
        return new LatLng(Double.parseDouble(point.getLatitudeValue()), Double.parseDouble(point.getLongitudeValue()));
    }

    /** "1" is an online point; every other state counts as offline. */
    static int getIconType(TrajectoryMapActivity activity, String state) {
        return "1".equals(state) ? 1 : 0;
    }

    static int getIconRes(TrajectoryMapActivity activity, int iconType) {
        return iconType == 1 ? R.drawable.icon_loc : R.drawable.icon_loc_one;
    }

    /** Whole minutes between two device times in yyyy-MM-dd HH:mm:ss form. */
    static long getTimeDifference(TrajectoryMapActivity activity, String startTime, String endTime) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return Math.abs(format.parse(endTime).getTime() - format.parse(startTime).getTime()) / 60000;
    }
}
