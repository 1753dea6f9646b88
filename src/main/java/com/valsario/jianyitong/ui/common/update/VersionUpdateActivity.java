/*
 * Prompts the user to update the APK, showing the version number and a scrollable change log. Both
 * come from a serialized VersionResult.Version in the launching intent. The user's choice is not
 * acted on here; it is sent out as a confirm or cancel broadcast, and the screen then closes. When
 * KEY_IS_COMPAT_UPDATE is false, Back and outside touches are blocked, so one of the two buttons
 * must be pressed.
 */
package com.valsario.jianyitong.ui.common.update;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.VersionResult;
import com.valsario.jianyitong.ui.common.BaseActivity;

/**
 * Apk版本更新的提示框
 */
public class VersionUpdateActivity extends BaseActivity implements View.OnClickListener {
    public static final String KEY_VERSION_RESULT = "version_result";
    /**
     * Read with a default of true, so a missing extra leaves the prompt dismissable by Back and
     * outside touch.
     */
    public static final String KEY_IS_COMPAT_UPDATE = "is_compat_update";

    private TextView versionText;
    private TextView logText;
    private Button signButton;
    private Button cancelButton;
    private VersionResult.Version version;
    private boolean compatUpdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            allowLandscape = true;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update_layout);
        versionText = findViewById(R.id.txtVersion);
        logText = findViewById(R.id.txtLog);
        signButton = findViewById(R.id.btnInputSign);
        cancelButton = findViewById(R.id.btnCancel);
        signButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Lets a change log longer than the view's height scroll inside the TextView.
        logText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // May be null when the extra is missing; bindVersionInfo then leaves the layout's own text
        // in place.
        version = (VersionResult.Version) getIntent().getSerializableExtra(KEY_VERSION_RESULT);
        compatUpdate = getIntent().getBooleanExtra(KEY_IS_COMPAT_UPDATE, true);
        // 非兼容更新时禁止点击外部关闭
        if (!compatUpdate) {
            setFinishOnTouchOutside(false);
        }
        bindVersionInfo();
    }

    private void bindVersionInfo() {
        // Null version means nothing is bound and the views keep their layout defaults.
        if (version == null) {
            return;
        }
        versionText.setText(version.getVersionNumber());
        logText.setText(version.getDescription());
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons are registered with this listener, so no other id reaches this
        // switch.
        switch (view.getId()) {
            case R.id.btnInputSign:
                // Confirmation only goes out as a broadcast; the toast just announces that the
                // download is starting.
                sendBroadcast(new Intent("com.valsario.jianyitong.ACTION_UPDATE_CONFIRM"));
                showCenterToast("开始下载");
                break;
            case R.id.btnCancel:
                sendBroadcast(new Intent("com.valsario.jianyitong.ACTION_UPDATE_CANCEL"));
                break;
        }
        // Runs for either button, so the prompt always closes after a choice.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is blocked only for a non-compat update; otherwise the default handling closes
            // the prompt without sending any broadcast.
            if (!compatUpdate) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
