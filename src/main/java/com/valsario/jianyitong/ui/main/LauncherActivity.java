/*
 * Runs a splash screen that asks the server for a launch banner, shows it with a three-step
 * countdown and then forwards to login, the main screen or the admin screen. onCreate continues
 * only when this activity is the task root, then calls requestLaunchBanner. A missing banner URL
 * or a request error goes straight to enterApp; otherwise Glide loads the URL and, once the image
 * is ready, the banner is shown and startCountdown begins. The countdown's end, the skip click and
 * a failed image load also end in enterApp, which opens the next screen and finishes this one,
 * while the back key is swallowed.
 */
package com.valsario.jianyitong.ui.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.administration.AdminMainActivity;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.LaunchBannerBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.login.NewLoginActivity;
import com.valsario.jianyitong.util.CommonUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity {
    /**
     * Static redirect consulted by every PatchProxy check in this activity.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shows the countdown label written by updateCountdown.
     */
    private TextView timeView;
    /**
     * Receives the banner drawable once Glide has loaded it.
     */
    private ImageView logoView;
    /**
     * Made visible only in onResourceReady, after the banner drawable is in place.
     */
    private ViewGroup bannerLayout;

    /**
     * Chooses the next screen from the stored login info: no user info opens NewLoginActivity, an
     * admin user opens AdminMainActivity, and any other user opens MainActivity.
     */
    private void enterApp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14841, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14841, null, Void.TYPE);
            return;
        }
        // 跳过 leaves the countdown running: its end then finds the splash finishing and opens nothing.
        if (isFinishing()) {
            return;
        }

        if (getLoginInfo().getmUserInfo() == null) {
            startActivity(new Intent(this, NewLoginActivity.class));
        } else {
            if (!getLoginInfo().isAdmin()) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, AdminMainActivity.class));
            }
        }
        // The first-boot flag is cleared on every path, including the one that leads to login, and
        // finish() removes the splash so the next screen does not return here on back.
        getLoginInfo().setFirstBoot(false);
        finish();
    }

    private void loadBannerImage(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 14838, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 14838, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A CustomTarget receives the drawable itself rather than loading into an ImageView, so
        // the banner is shown and the countdown started only on success.
        Glide.with(this).load(url)
                .into(new CustomTarget<Drawable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (PatchProxy.isSupport(new Object[]{resource, transition}, this, changeQuickRedirect, false, 14851, new Class[]{Drawable.class, Transition.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resource, transition}, this, changeQuickRedirect, false, 14851, new Class[]{Drawable.class, Transition.class}, Void.TYPE);
                            return;
                        }

                        // The drawable is set before the layout is shown so the banner never
                        // appears empty, and the countdown starts only once the image is present.
                        logoView.setImageDrawable(resource);
                        bannerLayout.setVisibility(View.VISIBLE);
                        startCountdown();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (PatchProxy.isSupport(new Object[]{errorDrawable}, this, changeQuickRedirect, false, 14852, new Class[]{Drawable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorDrawable}, this, changeQuickRedirect, false, 14852, new Class[]{Drawable.class}, Void.TYPE);
                            return;
                        }
                        // A failed image load drops the banner entirely and enters the app without
                        // any countdown.
                        super.onLoadFailed(errorDrawable);

                        enterApp();
                    }
                });
    }

    private void requestLaunchBanner() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14837, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14837, null, Void.TYPE);
            return;
        }
        // The request sends type as 4; the reply is parsed into a LaunchBannerBean and handled by
        // one of the two callbacks below.
        OkGo.<LaunchBannerBean>post(ApiUrls.startPageImgUrl)
                .params("type", 4)
                .execute(new CustomJsonCallBack<LaunchBannerBean>(this, false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(LaunchBannerBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14848, new Class[]{LaunchBannerBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14848, new Class[]{LaunchBannerBean.class}, Void.TYPE);
                            return;
                        }

                        // Both a non-null SystemPics and a URL that passes isNotBlank are needed;
                        // if either check fails, the app is entered without a banner.
                        if (data.getSystemPics() != null && CommonUtils.isNotBlank(data.getSystemPics().getPicUrl())) {
                            loadBannerImage(data.getSystemPics().getPicUrl());
                        } else {
                            enterApp();
                        }
                    }

                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 14849, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 14849, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Any request error goes straight on, so a server failure never leaves the
                        // user on the splash.
                        enterApp();
                    }

                });
    }


    private void startCountdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14839, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14839, null, Void.TYPE);
            return;
        }
        // doOnComplete stands before bindUntilDestroy(): the binding ends the chain by completing it
        // on destroy (after 跳过 too), so only the countdown's own end calls enterApp (a no-op once
        // 跳过 has finished the splash); each value emitted goes through onNext to update the label.
        Observable.intervalRange(0, 3, 0, 1, TimeUnit.SECONDS) // 从0开始，立即发送，每秒发送一个数字，共发送3个
                .concatWith(Observable.timer(1, TimeUnit.SECONDS).ignoreElements())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() throws Throwable {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14856, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14856, null, Void.TYPE);
                            return;
                        }

                        enterApp();
                    }
                })
                .compose(bindUntilDestroy())
                .subscribe(new SimpleObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void updateCountdown(@io.reactivex.rxjava3.annotations.NonNull Long countdown) {
                        if (PatchProxy.isSupport(new Object[]{countdown}, this, changeQuickRedirect, false, 14854, new Class[]{Long.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{countdown}, this, changeQuickRedirect, false, 14854, new Class[]{Long.class}, Void.TYPE);
                            return;
                        }

                        // The 3 must match the count in the chain above: values 0, 1 and 2 give 3,
                        // 2 and 1, so the label reads 3跳过, 2跳过, 1跳过.
                        long num = 3 - countdown;
                        String text = num + "跳过";
                        timeView.setText(text);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull Object value) {
                        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 14855, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 14855, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // The cast assumes every value emitted by the chain in startCountdown is a
                        // Long.
                        updateCountdown((Long) value);
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14836, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14836, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // When other activities already sit beneath this one in its task, the splash finishes at
        // once, before setContentView, so no banner request is made and enterApp is never called.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // The views must be looked up before requestLaunchBanner, because its callbacks and the
        // countdown write to them.
        setContentView(R.layout.launcher_activity_layout);
        bannerLayout = (ViewGroup) findViewById(R.id.bannerLayout);
        timeView = (TextView) findViewById(R.id.time);
        logoView = (ImageView) findViewById(R.id.logo);
        requestLaunchBanner();
    }

    @Override
    protected void onDestroy() {
        // When PatchProxy reports support, the call is dispatched through it and super.onDestroy()
        // below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14843, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14843, null, Void.TYPE);
            return;
        }
        super.onDestroy();
    }

    /**
     * Skip handler: enters the app at once without waiting for the banner or the countdown.
     */
    public void onJumpClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14840, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14840, new Class[]{View.class}, Void.TYPE);
            return;
        }
        enterApp();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 14844, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 14844, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        }

        // Returning true consumes the back key so the user cannot leave the splash with it; all
        // other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the PatchProxy check; without a patch it only calls
        // super.onResume().
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14842, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14842, null, Void.TYPE);
            return;
        }
        super.onResume();
    }
}
