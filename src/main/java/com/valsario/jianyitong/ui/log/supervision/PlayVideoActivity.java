/*
 * Plays one video full screen. onCreate hides the title bar and status bar, inflates the layout,
 * binds the two views, reads the URL from the launching intent and hands it to playVideo, which
 * configures and starts the player. The back button finishes the activity, and onDestroy releases
 * the player.
 */
package com.valsario.jianyitong.ui.log.supervision;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hm.library.player.IjkVideoView;
import com.hm.library.player.PlayerConfig;
import com.hm.library.player.ui.StandardVideoController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;

public class PlayVideoActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.player_IjkVideoView)
    IjkVideoView playerIjkVideoView;
    @BindView(R.id.left_back)
    ImageView leftBack;
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Robust patch check: when a patch is loaded for this method, the call is sent to it and
        // the body below is skipped. The same arguments must be passed to both PatchProxy calls.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14355,
                new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14355,
                    new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // the inflation.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_video);
        // Binding runs after setContentView so that the player and back button ids exist in the
        // hierarchy.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without the videourl extra, getStringExtra returns null, and that null goes unchanged to
        // the player's setUrl.
        videoUrl = intent.getStringExtra("videourl");
        leftBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14358,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14358,
                            new Class[]{View.class}, void.class);
                    return;
                }
                finish();
            }
        });

        // Starts playback during onCreate, before the activity is visible.
        playVideo(videoUrl, "");
    }

    private void playVideo(String vurl, String title) {
        if (PatchProxy.isSupport(new Object[]{vurl, title}, this, changeQuickRedirect, false, 14356,
                new Class[]{String.class, String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{vurl, title}, this, changeQuickRedirect, false, 14356,
                    new Class[]{String.class, String.class}, void.class);
            return;
        }
        StandardVideoController controller = new StandardVideoController(PlayVideoActivity.this);
        // Hides the controller's full-screen toggle, since playVideo already forces full screen at
        // its end.
        controller.getfullScreenButton().setVisibility(View.GONE);
        //设置播放器配置
        playerIjkVideoView.setPlayerConfig(new PlayerConfig.Builder()
                .enableOption()
                .build());
        //设置适配屏幕，缩放0
        playerIjkVideoView.setScreenScale(0);
        //把控制器添加到播放器中
        playerIjkVideoView.setVideoController(controller);
        //设置播放地址
        playerIjkVideoView.setUrl(vurl);
        //设置标题
        playerIjkVideoView.setTitle(title);
        //开始播放
        playerIjkVideoView.start();
        // Called after start(), so playback begins and the view is switched to full screen in the
        // same call chain.
        playerIjkVideoView.startFullScreen();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14357, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14357, null, void.class);
            return;
        }
        super.onDestroy();
        // Releases the player once the activity is being destroyed. The null check covers a
        // destroy that happens when binding never assigned the field.
        if (playerIjkVideoView != null) {
            playerIjkVideoView.release();
        }
    }
}
