/*
 * Shown when a forced update fails. Outside touches and Back are both ignored. The only exit is
 * the cancel handler, which calls MainApplication.finishActivities and then starts PushActivity
 * with FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.valsario.jianyitong.ui.common.update;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.PushActivity;

public class CompelUpdateFailedActivity extends BaseActivity {

    public void onCancelClick(View view) {
        ((MainApplication) getApplication()).finishActivities();
        // Runs after the application-level finishActivities call, so PushActivity is started once
        // the tracked activities have been told to finish.
        startActivity(new Intent(this, PushActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Same order as in the other update screens: the flag is set before super.onCreate, and
        // only on API level 26.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            allowLandscape = true;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_compel_update_failed_layout);
        setFinishOnTouchOutside(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed, so leaving requires the cancel handler.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
