/*
 * Base activity for the MVP screens. onCreate sets the layout from getLayoutId, binds views,
 * applies the preferred orientation and registers a connectivity receiver. It then creates the
 * presenter through createPresenter, attaches this activity as the presenter's view and calls
 * loadData. onDestroy undoes these steps: it unbinds views, cancels OkGo requests tagged with the
 * activity, cancels any toast, unregisters the receiver and detaches the presenter. The receiver
 * keeps networkConnected current for isNetworkConnected. Most methods first ask
 * PatchProxy.isSupport whether a redirect is registered on changeQuickRedirect; if one is, they
 * hand the call to PatchProxy and skip the local body.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle4.components.support.RxFragmentActivity;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.common.LoginInfo;
import com.valsario.jianyitong.util.CommonUtils;

/**
 * V is the view type the presenter expects; onCreate passes this activity as V through an
 * unchecked cast, so a subclass must itself implement V.
 */
public abstract class BaseMvpNewActivity<V, P extends BasePresenter<V>> extends RxFragmentActivity {
    public final int modeNone = 0;
    public final int modeLoading = 1;
    public final int modeContent = 2;
    public final int modeError = 3;
    private Unbinder unbinder;

    /**
     * Stays false until the connectivity receiver reports a connected active network.
     */
    private boolean networkConnected;
    /**
     * Null until onCreate reaches createPresenter; it is detached, not cleared, in onDestroy.
     */
    protected P presenter;
    /**
     * Defaults to portrait and is applied only once, inside onCreate.
     */
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    public Handler handler = new Handler();
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginInfo getLoginInfo () {
        // Delegates to MainApplication, so the value is whatever the application currently holds
        // rather than state kept per activity.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2278, null, LoginInfo.class)) {
            return (LoginInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2278, null, LoginInfo.class);
        } else {
            return ((MainApplication) (getApplication())).getLoginInfo();
        }
    }

    public boolean isNetworkConnected() {
        return networkConnected;
    }

    public void setNetworkConnected(boolean isConnected) {
        networkConnected = isConnected;
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    /**
     * Only stores the value; onCreate applies it, so a subclass must call this before
     * super.onCreate for the setting to take effect.
     */
    protected void setPreferredOrientation(int orientation) {
        this.orientation = orientation;
    }

    protected void showKeyboard(EditText editText) {
        if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, 2283, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{editText}, this, changeQuickRedirect, false, 2283, new Class[]{EditText.class}, Void.TYPE);
            return;
        }
        // A null field is silently ignored; flag 0 requests the keyboard with no extra show
        // options.
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * The three toast helpers all use a short duration and differ only in the last int passed to
     * CommonUtils.showToast: 2 here, 0 for info and 1 for error.
     */
    public void showSuccessToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 2281, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 2281, new Class[]{String.class}, Void.TYPE);
        } else {
            CommonUtils.showToast(this, message, Toast.LENGTH_SHORT, 2);
        }
    }

    public void showInfoToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 2279, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 2279, new Class[]{String.class}, Void.TYPE);
        } else {
            CommonUtils.showToast(this, message, Toast.LENGTH_SHORT, 0);
        }
    }

    public void showErrorToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 2280, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 2280, new Class[]{String.class}, Void.TYPE);
        } else {
            CommonUtils.showToast(this, message, Toast.LENGTH_SHORT, 1);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2276, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2276, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout must be set before ButterKnife.bind so the annotated views exist when binding
        // looks them up.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // A launcher activity that is not the task root is a duplicate: close it
        if (!isTaskRoot() && this.getLocalClassName().contains("LauncherActivity")) {
            // Returning here skips orientation, receiver registration and presenter creation for
            // the duplicate.
            finish();
            return;
        }
        setRequestedOrientation(orientation);

        // The receiver is registered here for the activity's lifetime and removed in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);

        // The presenter is attached before loadData runs, so loadData can reach the view
        // immediately.
        presenter = createPresenter();
        presenter.attachView((V) this);
        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2277, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2277, null, Void.TYPE);
            return;
        }
        // Each step reverses part of onCreate, and super.onDestroy runs last. cancelTag only
        // matches requests tagged with this activity object, such as those tagged with the
        // attached view.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
        CommonUtils.cancelToast();
        if (presenter != null) {
            unregisterReceiver(connectivityReceiver);
            // Drops the presenter's reference to this activity so it is not held after destruction.
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected void bindClickListeners(View.OnClickListener clickListener, View... views) {
        if (PatchProxy.isSupport(new Object[]{clickListener, views}, this, changeQuickRedirect, false, 2284, new Class[]{View.OnClickListener.class, View[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{clickListener, views}, this, changeQuickRedirect, false, 2284, new Class[]{View.OnClickListener.class, View[].class}, Void.TYPE);
            return;
        }
        // An empty varargs list does nothing; a null element throws NullPointerException.
        for (View v : views) {
            v.setOnClickListener(clickListener);
        }
    }

    private BroadcastReceiver connectivityReceiver =new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 2285, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 2285, new Class[]{Context.class, Intent.class}, Void.TYPE);
            } else {
                // Having no active network and having a disconnected one both count as offline.
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        setNetworkConnected(true);
                    } else {
                        setNetworkConnected(false);
                    }
                }
            }
        }
    };

    protected void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2282, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2282, null, Void.TYPE);
            return;
        }

        // peekDecorView does not create the decor view; if the window has none yet, there is no
        // token to hide from and the call is skipped.
        View v = getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
