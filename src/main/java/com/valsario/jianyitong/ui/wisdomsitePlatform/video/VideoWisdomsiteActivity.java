/*
 * Lists a company's site cameras from the server and plays the chosen camera's stream in an
 * embedded player. onCreate sets the layout and calls initViews, which builds the RecyclerView
 * adapter over videoList, wires the buttons and posts the camera-list request; its callback fills
 * videoList and flags the first item as playing. A camera is chosen by a Message sent to handler6,
 * which stores projectId, cameraName, cameraId and controllable, picks the local or stream URL by
 * the item's switch-network flag, and calls playVideo. The screenshot and direction dialogs read
 * those fields, so they hold null or false until a first camera has played. The intranet and
 * extranet buttons flip that flag on every item, and orientation changes resize the player and
 * hide or show the list.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.video;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hm.library.player.IjkVideoView;
import com.hm.library.player.PlayerConfig;
import com.hm.library.player.ui.StandardVideoController;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.wisdom.VideoWisdomsitAdapter;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.VideoHomeListModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.VideoContorDialog;
import com.valsario.jianyitong.util.CommonUtils2;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.StatusBarUtil;

import java.util.ArrayList;

public class VideoWisdomsiteActivity extends BaseFragmentActivity {
    /**
     * Static hook handed to every PatchProxy check in this class; each anonymous class below
     * declares its own hook of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.back_layout)
    RelativeLayout backLayout;
    @BindView(R.id.Monitor_list)
    RecyclerView MonitorList;
    @BindView(R.id.all_totall_cont)
    TextView allTotallCont;
    @BindView(R.id.player)
    IjkVideoView player;

    /**
     * Created in initViews over the same videoList instance, so in-place edits to the list appear
     * after notifyDataSetChanged.
     */
    private VideoWisdomsitAdapter adapter;

    /**
     * Shared with the adapter; it grows only through the addAll in handleCameraList and is changed
     * in place by selectItem and switchNetwork.
     */
    private final ArrayList<VideoHomeListModel.VideoHomeitemModel> videoList = new ArrayList<>();
    @BindView(R.id.Intranet_btn)
    Button IntranetBtn;
    @BindView(R.id.Extranet_btn)
    Button ExtranetBtn;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.Screenshot_layout)
    LinearLayout ScreenshotLayout;
    @BindView(R.id.back_wis_home)
    TextView backWisHome;
    @BindView(R.id.all_layout)
    LinearLayout allLayout;
    @BindView(R.id.video_control)
    LinearLayout videoControl;
    @BindView(R.id.all_list_layout)
    LinearLayout allListLayout;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    String defaultVideoUrl = "https://vd4.bdstatic.com/mda-jjvfeiqveh6qgfys/mda-jjvfeiqveh6qgfys.mp4?auth_key=1576053877-0-0-3bf033060c1fed2bb82eea07e2968eda&bcevod_channel=searchbox_feed&pd=bjh";
    private final String saveDataKey = "SAVE_DATA";
    private String projectIds = "";
    /**
     * Taken from the "projectId" int extra in onCreate, -1 when the extra is absent.
     */
    private int intentProjectId;
    /**
     * These four describe the camera now playing; handler6 writes them just before playback and
     * the screenshot and direction dialogs read them.
     */
    public String projectId;
    public String cameraId;
    public String cameraName;
    public boolean controllable;
    private boolean landscape;

    /**
     * Static entry that forwards to playVideo; handler6 starts every playback through it.
     */
    public static void startVideoPlay(VideoWisdomsiteActivity activity, String url, String name) {


        // When PatchProxy reports a patch for this method through changeQuickRedirect, the patched
        // version runs and the body below is skipped; every method in this file opens with the
        // same guard.
        if (PatchProxy.isSupport(new Object[]{activity, url, name}, null, changeQuickRedirect, true, 19428, new Class[]{VideoWisdomsiteActivity.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, url, name}, null, changeQuickRedirect, true, 19428, new Class[]{VideoWisdomsiteActivity.class, String.class, String.class}, Void.TYPE);
            return;
        }
        activity.playVideo(url, name);
    }

    /**
     * Hands back the live list itself, so the caller's addAll changes what the adapter shows.
     */
    public static ArrayList getVideoList(VideoWisdomsiteActivity videoWisdomsiteActivity) {

        return videoWisdomsiteActivity.videoList;
    }

    /**
     * Returns null until initViews has built the adapter.
     */
    public static VideoWisdomsitAdapter getAdapter(VideoWisdomsiteActivity videoWisdomsiteActivity) {

        return videoWisdomsiteActivity.adapter;
    }

    private void loadCameraList(String ids) {

        if (PatchProxy.isSupport(new Object[]{ids}, this, changeQuickRedirect, false, 19421, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ids}, this, changeQuickRedirect, false, 19421, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // Posts the user's company id and the given project ids (projectIds when ids is "-1", the
        // absent-extra value); the tag ties the request to this activity so OkGo can cancel it
        // by tag.
        OkGo.<VideoHomeListModel>post(ApiEndpoints.platformCameraDataListUrl)
                .tag(this)
                .params("companyId", ShareData.getUser().getCompanyId())
                .params("projectIds", "-1".equals(ids) ? projectIds : ids)
                .execute(new CustomJsonCallBack<VideoHomeListModel>(VideoWisdomsiteActivity.this, false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String code) {

                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 19438, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 19438, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // The toast shows the message argument; code is not displayed.
                        VideoWisdomsiteActivity.this.showPromptToast(message);
                    }

                    @Override
                    public void onDataReceived(VideoHomeListModel data) {

                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 19439, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 19439, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleCameraList(data);
                    }


                    // Either shows the list or the empty state; allLayout is made visible only
                    // when at least one camera came back.
                    public void handleCameraList(VideoHomeListModel videoListModelBaseReponseSerializable) {

                        if (PatchProxy.isSupport(new Object[]{videoListModelBaseReponseSerializable}, this, changeQuickRedirect, false, 19437, new Class[]{VideoHomeListModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{videoListModelBaseReponseSerializable}, this, changeQuickRedirect, false, 19437, new Class[]{VideoHomeListModel.class}, Void.TYPE);
                            return;
                        }
                        // Null and empty lists both take the else branch. With three cameras, the
                        // first is flagged as playing, videoList grows by three and the label
                        // reads "currently (3) videos in total".
                        if (videoListModelBaseReponseSerializable.getPlatformCameraDataList() != null && videoListModelBaseReponseSerializable.getPlatformCameraDataList().size() > 0) {
                            allLayout.setVisibility(View.VISIBLE);
                            // Only the flag is set, so the adapter draws the first row as
                            // selected; playback itself starts only through handler6.
                            videoListModelBaseReponseSerializable.getPlatformCameraDataList().get(0).setIsplay(true);
                            // Appends rather than replaces, so items already in videoList are
                            // kept.
                            getVideoList(VideoWisdomsiteActivity.this).addAll(videoListModelBaseReponseSerializable.getPlatformCameraDataList());
                            getAdapter(VideoWisdomsiteActivity.this).notifyDataSetChanged();
                            // Builds "currently total (N) videos" from the list size after the
                            // append.
                            allTotallCont.setText("当前共计（" + getVideoList(VideoWisdomsiteActivity.this).size() + "）个" + "视频");
                        } else {
                            // Text means "no data yet"; the empty layout covers the list area.
                            allTotallCont.setText("暂无数据");
                            loadEmptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * Must run after setContentView and view binding in onCreate, because every step below
     * dereferences a bound view.
     */
    private void initViews() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 19420, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 19420, null, Void.TYPE);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        MonitorList.setLayoutManager(layoutManager);
        // The adapter gets this activity as well as the list it renders.
        adapter = new VideoWisdomsitAdapter(videoList, this);
        MonitorList.setAdapter(adapter);
        // Nested scrolling is turned off so the list does not scroll separately inside its parent.
        MonitorList.setNestedScrollingEnabled(false);
        backImage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19430, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19430, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });
        // The request is asynchronous, so the listeners below are in place before its callback can
        // fill the list.
        loadCameraList(String.valueOf(intentProjectId));


        IntranetBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {

                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19431, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19431, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Intranet: highlights this button, clears the other's background and flags every item
                // to use its local URL.
                IntranetBtn.setBackgroundResource(R.drawable.select_video_btn);
                ExtranetBtn.setBackgroundColor(Color.TRANSPARENT);
                // Only later plays are affected; handler6 reads the flag when a camera is chosen,
                // and the running stream is not restarted.
                switchNetwork(true);
            }
        });
        ExtranetBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {

                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19432, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19432, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Extranet: the mirror case, flagging every item to use its stream URL.
                ExtranetBtn.setBackgroundResource(R.drawable.select_video_btn);
                IntranetBtn.setBackgroundColor(Color.TRANSPARENT);
                switchNetwork(false);
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {

                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19433, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19433, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });

        // Opens the screenshot dialog for the current camera with one frame already attached; it
        // differs from the player-controller path only in the third constructor argument, false
        // here and true there.
        ScreenshotLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19434, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19434, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                new VideoContorDialog(VideoWisdomsiteActivity.this, cameraId, false, true)
                        .addScreenshot(CommonUtils2.compressAndSaveToCache(
                                player.getScreenshot(), VideoWisdomsiteActivity.this)
                                .getPath())
                        .setScreenshotListener(new VideoContorDialog.OnScreenshotListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onScreenshotRequested(VideoContorDialog dialog) {

                                if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 19435, new Class[]{VideoContorDialog.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{dialog}, this, changeQuickRedirect, false, 19435, new Class[]{VideoContorDialog.class}, Void.TYPE);
                                    return;
                                }
                                // Each request from the dialog grabs a fresh frame, compresses it
                                // into the cache and adds that file's path.
                                dialog.addScreenshot(CommonUtils2.compressAndSaveToCache(player.getScreenshot(), VideoWisdomsiteActivity.this)
                                        .getPath());

                            }
                        })
                        .setEquipmentAndProject(cameraName, projectId)
                        .show();
            }
        });

        // Direction control is refused with the "this device is not controllable" toast unless
        // handler6 set controllable from the playing camera; before any play it is false.
        videoControl.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19436, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19436, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (!controllable) {
                    showShortToast("该设备不可控");
                    return;
                }
                new VideoContorDialog(VideoWisdomsiteActivity.this, cameraId, false)
                        .show();
            }
        });


    }


    /**
     * A new controller is built on every call, so its click hooks always belong to the latest
     * playback.
     */
    private void playVideo(String videoPath, String video_name) {

        if (PatchProxy.isSupport(new Object[]{videoPath, video_name}, this, changeQuickRedirect, false, 19422, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{videoPath, video_name}, this, changeQuickRedirect, false, 19422, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        StandardVideoController controller = new StandardVideoController(VideoWisdomsiteActivity.this);
        // One callback receives every controller click; the view id decides between the screenshot
        // dialog and direction control.
        controller.setOnAllClickEvents(new StandardVideoController.OnClickEventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClickEvent(View v) {

                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19440, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19440, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Same flow as the screenshot layout button, but with true as the third dialog
                // argument.
                if (v.getId() == R.id.image_Screenshot) {

                    //截图
                    new VideoContorDialog(VideoWisdomsiteActivity.this, cameraId, true, true)
                            .addScreenshot(CommonUtils2.compressAndSaveToCache(
                                    player.getScreenshot(), VideoWisdomsiteActivity.this)
                                    .getPath())
                            .setScreenshotListener(new VideoContorDialog.OnScreenshotListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onScreenshotRequested(VideoContorDialog dialog) {

                                    if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 19441, new Class[]{VideoContorDialog.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{dialog}, this, changeQuickRedirect, false, 19441, new Class[]{VideoContorDialog.class}, Void.TYPE);
                                        return;
                                    }
                                    dialog.addScreenshot(CommonUtils2.compressAndSaveToCache(player.getScreenshot(), VideoWisdomsiteActivity.this)
                                            .getPath());

                                }
                            })
                            .setEquipmentAndProject(cameraName, projectId)
                            .show();

                } else if (v.getId() == R.id.control_direction) {

                    if (!controllable) {
                        showShortToast("该设备不可控");
                        return;
                    }
                    new VideoContorDialog(VideoWisdomsiteActivity.this, cameraId, true)
                            .show();
                }
            }
        });

        controller.setUp();
        player.setPlayerConfig(new PlayerConfig.Builder()
                .build());
        player.setScreenScale(3);
        player.setVideoController(controller);
        // The URL and title come from the item handler6 chose, so the title is the camera name.
        player.setUrl(videoPath);
        player.setTitle(video_name);
        player.start();
        player.postStart();

    }

    @Override
    public void initData() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 19418, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 19418, null, Void.TYPE);
            return;
        }
        super.initData();
        // allowRotation is a base-class field, set here after the base initData has run.
        allowRotation = true;

    }

    /**
     * Replaces the item at position with data and clears the playing flag on every other item; the
     * flag on position stays as data carries it.
     */
    public void selectItem(int position, VideoHomeListModel.VideoHomeitemModel data) {

        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), data}, this, changeQuickRedirect, false, 19423, new Class[]{Integer.TYPE, VideoHomeListModel.VideoHomeitemModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(position), data}, this, changeQuickRedirect, false, 19423, new Class[]{Integer.TYPE, VideoHomeListModel.VideoHomeitemModel.class}, Void.TYPE);
            return;
        }
        // A position outside 0..size-1 makes ArrayList.set throw IndexOutOfBoundsException before
        // anything else changes.
        videoList.set(position, data);
        int i = 0;
        // Both branches advance i, so the loop always ends. With four items and position 2, items
        // 0, 1 and 3 are cleared.
        while (i < videoList.size()) {
            if (position == i) {
                i++;
            } else {
                videoList.get(i).setIsplay(false);
                i++;
                continue;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Flags every item so that handler6 picks the local URL when true and the stream URL when
     * false; an empty list just triggers a redraw.
     */
    public void switchNetwork(boolean isLocalUrl) {

        if (PatchProxy.isSupport(new Object[]{Boolean.valueOf(isLocalUrl)}, this, changeQuickRedirect, false, 19424, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Boolean.valueOf(isLocalUrl)}, this, changeQuickRedirect, false, 19424, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        for (int i = 0; i < videoList.size(); i++) {
            videoList.get(i).setSwitchnetwork(isLocalUrl);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Reassigns the layout params only when width or height differ, so an unchanged size requests
     * no new layout.
     */
    public static void setViewSize(View view, int width, int height) {

        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(width), Integer.valueOf(height)}, null, changeQuickRedirect, true, 19426, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, Integer.valueOf(width), Integer.valueOf(height)}, null, changeQuickRedirect, true, 19426, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height != height || layoutParams.width != width) {
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        if (PatchProxy.isSupport(new Object[]{newConfig}, this, changeQuickRedirect, false, 19425, new Class[]{Configuration.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{newConfig}, this, changeQuickRedirect, false, 19425, new Class[]{Configuration.class}, Void.TYPE);
            return;
        }
        super.onConfigurationChanged(newConfig);

        // Portrait shows the list again and gives the player a fixed 250dp height; other
        // orientations than portrait and landscape change nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏

            landscape = true;
            allListLayout.setVisibility(View.VISIBLE);
            // 250dp is converted to pixels with the screen density; at density 3.0 that is 750px.
            setViewSize(player, ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getResources().getDisplayMetrics()));
            player.exitFullScreen();

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            //横屏
            landscape = false;
            // Landscape hides the list and lets the player fill the screen.
            allListLayout.setVisibility(View.GONE);
            setViewSize(player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            player.enterFullScreen();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19419, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19419, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The window type and full-screen flag are set before setContentView, followed by a
        // transparent status bar.
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //透明状态栏
        StatusBarUtil.setStatusBarColor(VideoWisdomsiteActivity.this, getResources().getColor(R.color.transparent));

        setContentView(R.layout.activity_video_list);

        // 解析传递过来的项目id
        Intent intent = getIntent();
        // initViews passes this value, as a string, when it loads the camera list.
        intentProjectId = intent.getIntExtra("projectId", -1);

        ButterKnife.bind(this);
        initViews();
    }


    @Override
    protected void onDestroy() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19427, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19427, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // A null token removes every pending callback and message, so no queued camera choice can
        // start playback after destroy.
        handler6.removeCallbacksAndMessages(null);

        player.release();
    }

    /**
     * Created during construction with no looper argument, so it runs on the thread that created
     * the activity, the main thread.
     */
    public Handler handler6 = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;


        @Override
        public void handleMessage(Message msg) {

            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 19429, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 19429, new Class[]{Message.class}, Void.TYPE);
                return;
            }
            // Only this what value is handled; msg.obj must be a VideoHomeitemModel or the cast
            // throws ClassCastException.
            if (msg.what == 1234565) {
                VideoHomeListModel.VideoHomeitemModel model = (VideoHomeListModel.VideoHomeitemModel) msg.obj;
                //是内网还是外网
                String url = model.getStreamUrl();
                // The switch-network flag set by the intranet and extranet buttons picks the local
                // URL; otherwise the stream URL is used.
                if (model.isSwitchnetwork()) {
                    url = model.getLocalUrl();
                }
                //视频信息
                projectId = model.getProjectId();
                cameraName = model.getCameraName();
                cameraId = model.getCameraId();
                controllable = model.isIfControllable();
                startVideoPlay(VideoWisdomsiteActivity.this, url, model.getCameraName());
            }

        }
    };
}
