/*
 * Shows APK download progress as a screen the user cannot dismiss. It starts from a progress value
 * passed in the launching intent, then follows broadcasts carrying an "update_process" extra. It
 * closes itself when a broadcast reports 100 or -99. Back presses and touches outside are ignored
 * for its whole life.
 */
package com.valsario.jianyitong.ui.common.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;

/**
 * Apk Download Progress
 */
public class APKDownloadActivity extends BaseActivity {

    /**
     * Intent extra read once in onCreate for the starting value; a missing extra starts the bar at
     * 0.
     */
    public static final String KEY_PROGRESS = "key_progress";

    private TextView progressText;
    private ProgressBar progressBar;
    private int progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Set before super.onCreate so the flag is already in place when the base onCreate runs;
        // only API level 26 takes this branch.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            allowLandscape = true;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update_progress_layout);
        progressText = findViewById(R.id.txtProgress);
        progressBar = findViewById(R.id.progressBar);
        // 禁止点击外部关闭
        setFinishOnTouchOutside(false);
        progress = getIntent().getIntExtra(KEY_PROGRESS, 0);
        // Shows the starting value at once, before any broadcast arrives.
        updateProgressViews();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.valsario.jianyitong.ACTION_UPDATE_PROCESS");
        // Registered here and unregistered in onDestroy, so updates are received for as long as
        // the activity exists.
        registerReceiver(progressReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(progressReceiver);
    }

    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra yields 0, which resets the bar rather than keeping the
            // last value.
            progress = intent.getIntExtra("update_process", 0);
            // 进度为 -99 时直接关闭
            if (progress == -99){
                finish();
            }
            updateProgressViews();
            // At 100 the views first show "100/100", then the activity closes.
            if (progress == 100) {
                finish();
            }
        }
    };

    private void updateProgressViews() {
        // The text is always out of 100, e.g. progress 42 shows "42/100".
        progressText.setText(progress + "/" + 100);
        progressBar.setProgress(progress);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back is consumed, so the screen only closes through a 100 or -99 broadcast.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        return super.onKeyDown(keyCode, event);
    }
}
