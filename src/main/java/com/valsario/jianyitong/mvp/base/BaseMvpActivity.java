/*
 * Ties a presenter's life to the activity's life and tracks network state, as a deprecated base
 * activity. onCreate builds the presenter through createPresenter and attaches the activity as its
 * view. onStart asks it to load data once. onDestroy cancels this activity's OkGo requests,
 * dismisses any toast, unregisters the connectivity receiver and detaches the presenter, while
 * between those points a broadcast receiver keeps networkConnected current. Subclasses must
 * implement createPresenter and, to change orientation, call setScreenOrientation before
 * super.onCreate, since the value is applied only there. Most methods first offer the call to
 * PatchProxy, and when a patch handles it the method body is skipped.
 */
package com.valsario.jianyitong.mvp.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle4.components.support.RxFragmentActivity;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.common.LoginInfo;
import com.valsario.jianyitong.util.CommonUtils;

@Deprecated
public abstract class BaseMvpActivity<V, P extends BasePresenter<V>> extends RxFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null from onCreate until onDestroy sets it back to null; subclasses must not use it
     * outside that window.
     */
    protected P presenter;
    public final int stateIdle = 0;
    public final int stateLoading = 1;
    public final int stateError = 2;
    public final int stateEmpty = 3;
    /**
     * False until the receiver delivers its first connectivity broadcast; only the receiver and
     * setNetworkConnected change it.
     */
    private boolean networkConnected;
    private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the activity.
     */
    public Handler handler = new Handler();
    /**
     * Records whether registerReceiver ran, so onDestroy only unregisters a receiver that was
     * actually registered, and never twice.
     */
    private boolean receiverRegistered;
    //网络监听广播
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 2267, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 2267, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // Any other action is ignored; a null active network and one that is not connected
            // both count as offline.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    //网络可用
                    setNetworkConnected(true);
                } else {
                    //网络不可用
                    setNetworkConnected(false);
                }
            }
        }
    };
    /**
     * Makes onStart call loadData only on the first start, so returning from the background does
     * not reload.
     */
    private boolean firstStart = true;

    public BaseMvpActivity() {
    }

    public LoginInfo getLoginInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2260, null, LoginInfo.class)) {
            return (LoginInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2260, null, LoginInfo.class);
        }
        // Casts the application to MainApplication, so the activity must run inside that
        // application class.
        return ((MainApplication) getApplication()).getLoginInfo();
    }

    protected abstract P createPresenter();

    public boolean isNetworkConnected() {
        return networkConnected;
    }

    public void setNetworkConnected(boolean networkConnected) {
        this.networkConnected = networkConnected;
    }

    protected void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    protected void showKeyboard(EditText et) {
        if (PatchProxy.isSupport(new Object[]{et}, this, changeQuickRedirect, false, 2265, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{et}, this, changeQuickRedirect, false, 2265, new Class[]{EditText.class}, Void.TYPE);
            return;
        }
        // A null field is ignored rather than throwing.
        if (et != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et, 0);
        }
    }

    /**
     * The three toast methods differ only in the last argument passed to
     * CommonUtils.showToastWithIcon.
     */
    public void showToastWarning(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2263, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2263, new Class[]{String.class}, Void.TYPE);
            return;
        }
        CommonUtils.showToastWithIcon(this, msg, Toast.LENGTH_SHORT, 2);
    }

    public void showToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2261, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2261, new Class[]{String.class}, Void.TYPE);
            return;
        }
        CommonUtils.showToastWithIcon(this, msg, Toast.LENGTH_SHORT, 0);
    }

    public void showToastError(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2262, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2262, new Class[]{String.class}, Void.TYPE);
            return;
        }
        CommonUtils.showToastWithIcon(this, msg, Toast.LENGTH_SHORT, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2257, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2257, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        this.presenter = this.createPresenter();
        this.presenter.attachView((V) this);
        // A LauncherActivity that is not the root of its task finishes at once and skips
        // orientation and receiver setup; the presenter is still created and attached so onDestroy
        // can detach it.
        if (!this.isTaskRoot() && this.getLocalClassName().contains("LauncherActivity")) {
            this.finish();
        } else {
            this.setRequestedOrientation(screenOrientation);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2259, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2259, null, Void.TYPE);
            return;
        }
        // Cancels every OkGo request tagged with this activity before the rest of the teardown.
        OkGo.getInstance().cancelTag(this);
        CommonUtils.dismissToast();
        if (receiverRegistered) {
            unregisterReceiver(connectivityReceiver);
            receiverRegistered = false;
        }
        // detachView runs before the reference is dropped, and anything touching presenter after
        // this point sees null.
        this.presenter.detachView();
        this.presenter = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2258, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2258, null, Void.TYPE);
            return;
        }
        super.onStart();
        if (firstStart) this.presenter.loadData();
        firstStart = false;
    }

    protected void setOnClickListeners(View.OnClickListener clickListener, View... views) {
        if (PatchProxy.isSupport(new Object[]{clickListener, views}, this, changeQuickRedirect, false, 2266, new Class[]{View.OnClickListener.class, View[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{clickListener, views}, this, changeQuickRedirect, false, 2266, new Class[]{View.OnClickListener.class, View[].class}, Void.TYPE);
            return;
        }
        // Every view in the array gets the same listener, and a null element throws
        // NullPointerException.
        for (View view : views) view.setOnClickListener(clickListener);
    }

    protected void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2264, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2264, null, Void.TYPE);
            return;
        }
        // peekDecorView returns null when the window has no decor view yet, in which case there is
        // nothing to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
