/*
 * Brings MainActivity to the front: CLEAR_TOP closes the activities above an existing instance,
 * and SINGLE_TOP hands it the intent instead of recreating it.
 */
package com.valsario.jianyitong.ui.laborSystem;

import android.content.Context;
import android.content.Intent;

import com.valsario.jianyitong.ui.main.MainActivity;

/**
 * 主页面启动器
 */
public class MainLauncher {

    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
