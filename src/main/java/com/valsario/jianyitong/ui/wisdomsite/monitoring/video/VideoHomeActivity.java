/*
 * Shows a project's cameras in a list beside a video player. On create it reads an integer project
 * id from the intent, binds views and posts that id to the camera list endpoint, filling one item
 * list shared with the RecyclerView adapter. Playback starts only when the handler receives a
 * message carrying a camera item: it copies that item's project, name, id and controllable flag
 * into public fields, then plays either its stream URL or its local URL. The screenshot,
 * direction-control and recognition actions read those fields, so they act on whichever camera
 * played last. Orientation changes switch between a 250dp player with the list and a full-screen
 * player.
 */
package com.valsario.jianyitong.ui.wisdomsite.monitoring.video;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hm.library.player.IjkVideoView;
import com.hm.library.player.PlayerConfig;
import com.hm.library.player.ui.StandardVideoController;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.wisdom.VideoListAdapter;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.VideoHomeListModel;
import com.valsario.jianyitong.model.wisdomsite.VideoHomeListModel.VideoHomeitemModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.VideoContorDialog;
import com.valsario.jianyitong.ui.wisdomsite.violation.ViolationCaptureActivity;
import com.valsario.jianyitong.util.CommonUtils2;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.StatusBarUtil;

import java.util.ArrayList;

/**
 * 视频监控的主页面
 */
public class VideoHomeActivity extends BaseFragmentActivity {

    private final String saveDataKey = "SAVE_DATA"; //视频数据

    @BindView(R.id.all_layout)
    LinearLayout allLayout;
    @BindView(R.id.all_list_layout)
    LinearLayout allListLayout;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout; //暂无数据提示布局
    @BindView(R.id.violation_ll)
    LinearLayout violation_ll; //视频智能识别
    @BindView(R.id.Intranet_btn)
    Button IntranetBtn; //内网Button
    @BindView(R.id.Extranet_btn)
    Button ExtranetBtn; //外网Button
    @BindView(R.id.Screenshot_layout)
    LinearLayout ScreenshotLayout; //截图布局
    @BindView(R.id.all_totall_cont)
    TextView allTotallCont; //视频总数
    @BindView(R.id.Monitor_list)
    RecyclerView MonitorList; //视频列表
    @BindView(R.id.video_control)
    LinearLayout videoControl; //控制布局
    @BindView(R.id.player)
    IjkVideoView player; //视频播放器
    /**
     * Read from the "projectId" int extra in onCreate, -1 when absent, and sent to the list
     * request as its decimal string.
     */
    private int projectIdExtra;

    private VideoListAdapter listAdapter;
    String defaultVideoUrl = "https://vd4.bdstatic.com/mda-jjvfeiqveh6qgfys/mda-jjvfeiqveh6qgfys.mp4?auth_key=1576053877-0-0-3bf033060c1fed2bb82eea07e2968eda&bcevod_channel=searchbox_feed&pd=bjh";

    /**
     * Set by the handler for each played camera and passed to every VideoContorDialog, so it stays
     * null until the first message arrives.
     */
    public String cameraId;

    /**
     * Copied from the played item's isIfControllable; when false, both control entry points show a
     * toast instead of opening the dialog.
     */
    public boolean controllable; //是否可以控制

    public String projectId;

    /**
     * 摄像机的名称
     */
    public String cameraName;
    /**
     * One list object shared with the adapter by reference; it is only changed in place and then
     * followed by notifyDataSetChanged.
     */
    private final ArrayList<VideoHomeitemModel> videoItems = new ArrayList<>();

    private boolean portrait;


    private void loadVideoList(String proID) {
        // The request is tagged with this activity. A success passes the body to
        // showVideoList; an error only shows the message as a toast.
        OkGo.<VideoHomeListModel>post(ApiEndpoints.cameraDataListUrl)
                .tag(this)
                .params("projectId", proID)
                .execute(new CustomJsonCallBack<VideoHomeListModel>(this, Boolean.FALSE){
                    @Override
                    public void onDataReceived(VideoHomeListModel body) {
                        showVideoList(body);
                    }

                    @Override
                    public void showError(String message, String code) {
                        VideoHomeActivity.this.showPromptToast(message);
                    }

                    public void showVideoList(VideoHomeListModel data) {
                        // Null or empty data leaves allLayout untouched and reveals the empty-data
                        // layout instead.
                        if (data.getData() != null && data.getData().size() > 0) {
                            allLayout.setVisibility(View.VISIBLE);
                            //默认播放第一个视频
                            VideoHomeitemModel firstModel = data.getData().get(0);
                            // The first item is flagged as playing before it is added, so the
                            // adapter draws it as selected; nothing here starts the player.
                            firstModel.setIsplay(true);

                            // Items are appended rather than replacing earlier ones, so a second
                            // call would list each camera twice; only initViews calls this. With 4
                            // items the count reads 当前共计（4）个视频.
                            videoItems.addAll(data.getData());

                            listAdapter.notifyDataSetChanged();

                            allTotallCont.setText("当前共计（" + videoItems.size() + "）个视频");

                        } else {
                            allTotallCont.setText("暂无数据");
                            loadEmptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    private void initViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        MonitorList.setLayoutManager(linearLayoutManager);
        // The adapter must exist before the request is sent, because the response fills the same
        // list and calls notifyDataSetChanged on it.
        listAdapter = new VideoListAdapter(videoItems, this);
        MonitorList.setAdapter(listAdapter);
        MonitorList.setNestedScrollingEnabled(false);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadVideoList(String.valueOf(projectIdExtra));

        IntranetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intranet passes true, which sets each item's switch-network flag so the handler
                // plays getLocalUrl instead of getStreamUrl.
                IntranetBtn.setBackgroundResource(R.drawable.select_video_btn);
                ExtranetBtn.setBackgroundColor(Color.TRANSPARENT);
                setNetworkMode(true);
            }
        });

        ExtranetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExtranetBtn.setBackgroundResource(R.drawable.select_video_btn);
                IntranetBtn.setBackgroundColor(Color.TRANSPARENT);
                setNetworkMode(false);
            }
        });

        /**
         * 视频截图的功能
         */
        ScreenshotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grabs the current frame, compresses it into the cache and hands the file path to
                // the dialog; the listener repeats this for each further screenshot the dialog
                // asks for.
                new VideoContorDialog(VideoHomeActivity.this,cameraId, false, true)
                        .addScreenshot(CommonUtils2.compressAndSaveToCache(player.getScreenshot(), VideoHomeActivity.this).getPath())
                        .setScreenshotListener(new VideoContorDialog.OnScreenshotListener() {
                            @Override
                            public void onScreenshotRequested(VideoContorDialog dialog) {
                                dialog.addScreenshot(CommonUtils2.compressAndSaveToCache(player.getScreenshot(), VideoHomeActivity.this).getPath());
                            }
                        }).setEquipmentAndProject(cameraName,projectId)
                        .show();
            }
        });

        videoControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否可以控制
                if (!controllable) {
                    showShortToast("该设备不可控");
                    return;
                }

                VideoContorDialog fragment = new VideoContorDialog(VideoHomeActivity.this, cameraId,false);
                fragment.show();

            }
        });

        // The recognition entry is made visible only with this permission; otherwise its
        // visibility stays as the layout defines it.
        if (PermissionManager.checkPermission("project.wisdomSite.camera.recognition")) {
            violation_ll.setVisibility(View.VISIBLE);
        }
        violation_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoHomeActivity.this, ViolationCaptureActivity.class);
                // The capture list reads an int projectId, the one this screen was opened with.
                intent.putExtra("projectId",projectIdExtra);
                startActivity(intent);
            }
        });


    }



    @Override
    public void initData() {
        super.initData();

        allowRotation = true;
    }

    /**
     * Stores the clicked item at its position, then clears isplay on every other item; the clicked
     * item's own flag is kept as the caller set it. With three items and position 1, items 0 and 2
     * become false and item 1 is unchanged.
     */
    public void selectItem(int position, VideoHomeitemModel itemClicked) {
        videoItems.set(position, itemClicked);
        for (int i = 0; i < videoItems.size(); i++) {
            if (position != i) {
                videoItems.get(i).setIsplay(false);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Applies the mode to every item without restarting the current stream, so the new URL choice
     * takes effect only on the next handler message.
     */
    public void setNetworkMode(boolean isVpn) {
        for (int i = 0; i < videoItems.size(); i++) {

            videoItems.get(i).setSwitchnetwork(isVpn);

        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Writes new layout params only when width or height differs, which avoids a needless
     * relayout; assumes the view already has layout params.
     */
    public static void setViewSize(View view, int w, int h) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if ((p.height != h) || (p.width != w)) {
            p.width = w;
            p.height = h;
            view.setLayoutParams(p);
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait restores the list and makes the player 250dp tall, converted to pixels by
        // screen density (750 px at density 3.0); landscape hides the list and fills the screen.
        // Any other orientation value changes nothing.
        if (newConfig.orientation == getResources().getConfiguration().ORIENTATION_PORTRAIT) {
            portrait = true;
            allListLayout.setVisibility(View.VISIBLE);
            setViewSize(player, ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getResources().getDisplayMetrics()));
            player.exitFullScreen();


        } else if (newConfig.orientation == getResources().getConfiguration().ORIENTATION_LANDSCAPE) {
            portrait = false;
            allListLayout.setVisibility(View.GONE);
            setViewSize(player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            player.enterFullScreen();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setType(WindowManager.LayoutParams.FIRST_SUB_WINDOW);
        // 全屏显示，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        // setContentView must come before ButterKnife.bind, and the extra must be read and the
        // views bound before initViews, which uses both.
        setContentView(R.layout.activity_video_home);
        projectIdExtra = getIntent().getIntExtra("projectId", -1);
        ButterKnife.bind(this);
        initViews();
    }
    private void startPlayback(String url, String name) {
        // A fresh controller is built on each call. Its click listener routes the screenshot and
        // direction buttons to the same dialogs as the page buttons, but with true as the third
        // constructor argument.
        StandardVideoController controller = new StandardVideoController(this);
        controller.setUp();
        controller.setOnAllClickEvents(new StandardVideoController.OnClickEventListener() {
            @Override
            public void onClickEvent(View v) {

                if (v.getId() == R.id.image_Screenshot) {
                    new VideoContorDialog(VideoHomeActivity.this,cameraId, true, true)
                            .addScreenshot(CommonUtils2.compressAndSaveToCache(player.getScreenshot(), VideoHomeActivity.this).getPath())
                            .setScreenshotListener(new VideoContorDialog.OnScreenshotListener() {
                                @Override
                                public void onScreenshotRequested(VideoContorDialog dialog) {
                                    dialog.addScreenshot(CommonUtils2.compressAndSaveToCache(player.getScreenshot(), VideoHomeActivity.this).getPath());
                                }
                            }).setEquipmentAndProject(cameraName,projectId)
                            .show();
                } else if(v.getId() == R.id.control_direction){
                    //判断是否可以控制
                    if (!controllable) {
                        showShortToast("该设备不可控");
                        return;
                    }

                    VideoContorDialog fragment = new VideoContorDialog(VideoHomeActivity.this, cameraId,true);
                    fragment.show();
                }
            }
        });

        PlayerConfig mPlayerConfig = new PlayerConfig.Builder()
                .build();
        player.setPlayerConfig(mPlayerConfig);
        player.setScreenScale(3);
        player.setVideoController(controller);
        player.setUrl(url);
        player.setTitle(name);  // 设置视频标题

        player.start(); // 开始播放
        player.postStart();

    }

    /**
     * Static entry that only forwards to the private startPlayback, letting code holding the
     * activity start playback.
     */
    public static void playVideo(VideoHomeActivity context, String url, String name) {
        context.startPlayback(url, name);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dropping queued messages before release keeps a late message from starting playback on
        // the player released next.
        messageHandler.removeCallbacksAndMessages(null);
        player.release();
    }

    /**
     * Only messages whose what equals 1234565 are handled, and their obj must be a
     * VideoHomeitemModel; any other message is ignored. The camera fields are updated before
     * playback, so later dialogs and the recognition page act on this camera. The local URL
     * replaces the stream URL when the item's switch-network flag is set.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1234565) {
                VideoHomeitemModel videoModel = (VideoHomeitemModel) msg.obj;
                String url = videoModel.getStreamUrl();
                if (videoModel.isSwitchnetwork()) {
                    url = videoModel.getLocalUrl();
                }
                projectId = videoModel.getProjectId();
                cameraName = videoModel.getCameraName();
                cameraId = videoModel.getCameraId();
                controllable = videoModel.isIfControllable();
                playVideo(VideoHomeActivity.this, url,videoModel.getCameraName());
            }
        }
    };

}
