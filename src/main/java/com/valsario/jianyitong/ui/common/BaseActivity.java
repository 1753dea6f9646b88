/*
 * Base activity that the app's screens extend. It tracks connectivity through a broadcast receiver
 * that is registered in onCreate and unregistered in onDestroy, then reports each change through
 * the overridable onNetworkStateChanged hook. It hides the soft keyboard when a tap lands outside
 * the focused text field. It shows the shared session dialogs (login expired, account removed,
 * signed in elsewhere, permission changed), which reset login state and route to the login or main
 * screen. Nearly every method first asks PatchProxy whether a replacement is registered under that
 * method's number, and if so runs it instead of the body below.
 */
package com.valsario.jianyitong.ui.common;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;
import cn.org.bjca.signet.sdk.SignetSDKInstance;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle4.components.support.RxFragmentActivity;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.common.LoginInfo;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.dialog.CustomWithTitleDialog;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.ui.login.NewLoginActivity;
import com.valsario.jianyitong.ui.main.MainActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.CommonUtils;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class BaseActivity extends RxFragmentActivity {
    /**
     * Static hook that PatchProxy.isSupport inspects for every numbered method in this class; like
     * any static reference field it starts as null. Each anonymous class below declares its own
     * copy, so a replacement has to target the specific class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final public int TYPE_NORMAL = 1;
    final public int TYPE_OTHER = 2;
    final public int TYPE_NONE = 0;
    /**
     * Filled by subclasses and cleared only in onDestroy through clearDisposables, so its lifetime
     * ends with the activity's.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Intent extra key for screens that hand data to each other; it is not read anywhere in this
     * class.
     */
    public static final String EXTRA_INTENT_DATA = "intentdata";
    private static final String TAG = "BaseActivity";
    /**
     * Read in onCreate right after super.onCreate, so a subclass must set it to true before
     * calling super.onCreate (for example in a field initializer) to keep rotation unlocked.
     */
    protected boolean allowLandscape;
    /**
     * Stays false until the receiver delivers its first connectivity broadcast, so
     * isNetworkAvailable can report false on a connected device early in the activity's life.
     */
    private boolean networkAvailable = false;
    /**
     * Registered per activity instance in onCreate and removed in onDestroy; those calls must stay
     * paired, because unregistering a receiver that was never registered throws.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Patch check number 4698; when a patch takes over, none of the state updates below
            // happen.
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 4698, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 4698, new Class[]{Context.class, Intent.class}, Void.TYPE);
            } else {
                // Other actions are ignored; the filter in onCreate only adds this one, so the
                // guard matters only if the filter grows.
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    // Looks up the system connectivity service by its string name and asks for the
                    // current default network; a null result means there is no active network.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // Every branch sets the flag first and then calls the hook, so an override of
                    // onNetworkStateChanged that reads isNetworkAvailable sees the new value. A
                    // connected network of any other type, such as Ethernet, also counts as
                    // available.
                    if (activeNetworkInfo != null) {
                        if (activeNetworkInfo.isConnected()) {
                            // 1 = Wi-Fi, 0 = mobile data
                            if (activeNetworkInfo.getType() == 1) {
                                BaseActivity.updateNetworkState(BaseActivity.this, true);
                                BaseActivity.this.onNetworkStateChanged(true);
                            } else {
                                BaseActivity.updateNetworkState(BaseActivity.this, true);
                                BaseActivity.this.onNetworkStateChanged(true);
                            }
                        } else {
                            // The network object exists but is not connected, for example while it
                            // is still connecting, so it is treated the same as having no network.
                            BaseActivity.updateNetworkState(BaseActivity.this, false);
                            BaseActivity.this.onNetworkStateChanged(false);
                        }
                    } else {
                        BaseActivity.updateNetworkState(BaseActivity.this, false);
                        BaseActivity.this.onNetworkStateChanged(false);
                    }
                }

            }
        }
    };

    public BaseActivity() {
    }

    /**
     * Called only from onDestroy, after the receiver is removed and before super.onDestroy.
     */
    private void clearDisposables() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4693, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4693, null, Void.TYPE);
        } else {
            this.compositeDisposable.dispose();
        }
    }

    /**
     * Static accessor that the anonymous receiver uses to write the private flag; it returns its
     * argument unchanged.
     */
    public static boolean updateNetworkState(BaseActivity baseActivity, boolean isNetAvailable) {
        baseActivity.networkAvailable = isNetAvailable;
        return isNetAvailable;
    }

    /**
     * Uses peekDecorView rather than getDecorView so that calling this before the window has
     * content does nothing, instead of building a decor view just to hide a keyboard.
     */
    protected void hideSoftInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4684, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4684, null, Void.TYPE);
        } else {
            View decorView = this.getWindow().peekDecorView();
            if (decorView != null) {
                InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService("input_method");
                // The keyboard is hidden only when the input method manager reports that it is
                // active.
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Changes the window's soft input mode for this activity only; call it after the window
     * exists, typically from onCreate.
     */
    public void setSoftInputAlwaysHidden() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4685, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4685, null, Void.TYPE);
        } else {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * Login state lives in the application object and is shared by all activities. The cast throws
     * if the application is not MainApplication.
     */
    public LoginInfo getLoginInfo() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4677, null, LoginInfo.class) ? (LoginInfo)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4677, null, LoginInfo.class) : ((MainApplication)this.getApplication()).getLoginInfo();
    }

    /**
     * Same delegation as getLoginInfo, returning the signing SDK instance held by the application.
     */
    public SignetSDKInstance getSignetSdk() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4678, null, SignetSDKInstance.class) ? (SignetSDKInstance)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4678, null, SignetSDKInstance.class) : ((MainApplication)this.getApplication()).getSignetSdkInstance();
    }

    /**
     * Reads the flag that the receiver or setNetworkAvailable last wrote.
     */
    public boolean isNetworkAvailable() {
        return this.networkAvailable;
    }

    // True when the touch lies outside the bounds of the given EditText.
    public boolean isTouchOutside(View view, MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 4692, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 4692, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        } else if (view != null && view instanceof EditText) {
            // Compares raw screen coordinates from the event with the view's screen position, so
            // both use the same coordinate space wherever the window sits.
            int[] location = new int[]{0, 0};
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The bounds are strict, so a touch on an edge counts as outside. Example: left 100
            // and width 200 give right 300; rawX 100 fails the test 100 > 100, so the method
            // returns true.
            return !(motionEvent.getRawX() > left) || !(motionEvent.getRawX() < right) || !(motionEvent.getRawY() > top) || !(motionEvent.getRawY() < bottom);
        } else {
            // Null or a non-EditText view returns false. This is what keeps dispatchTouchEvent
            // from dereferencing a null focus.
            return false;
        }
    }

    /**
     * Rejects null and the literal text "null". The empty string and whitespace still count as
     * valid.
     */
    protected boolean isValidString(String str) {
        return PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 4695, new Class[]{String.class}, Boolean.TYPE) ? (Boolean)PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 4695, new Class[]{String.class}, Boolean.TYPE) : !(str == null || str.equals("null"));
    }

    /**
     * Stricter than isValidString: "  " passes isValidString but fails here because the trimmed
     * text is empty.
     */
    protected boolean isNonBlankString(String str) {
        return PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 4696, new Class[]{String.class}, Boolean.TYPE) ? (Boolean)PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 4696, new Class[]{String.class}, Boolean.TYPE) : !(str == null || str.equals("null") || str.trim().isEmpty());
    }

    /**
     * Lets a subclass or caller override the receiver's value; the next broadcast overwrites it
     * again, and no callback is fired.
     */
    public void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    /**
     * Unlike the other session dialogs, this one stops push delivery before anything is shown, and
     * that happens even when the dialog itself ends up not shown.
     */
    public void showLoginExpiredDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4688, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4688, null, Void.TYPE);
        } else {
            JPushInterface.stopPush(this);
            CustomWithTitleDialog dialog = new CustomWithTitleDialog(this);
            dialog.setIconResource(R.drawable.ic_clock);
            dialog.setCancelText("退出");
            dialog.setConfirmText("重新登录");
            // Cancel exits the whole application. Confirm clears the certificate, the stored token
            // (written as an empty string rather than removed), the saved user and the in-memory
            // login info, then opens the login screen. The current activity is not finished here.
            dialog.showMessage("登录过期", "由于您长时间未登录系统，为了您的账号安全，请您重新登录系统", new CustomWithTitleDialog.ConfirmCancelListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancelClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4699, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4699, new Class[]{View.class}, Void.TYPE);
                    } else {
                        MainApplication.getInstance().exitApp();
                    }
                }

                @Override
                public void onConfirmClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4700, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4700, new Class[]{View.class}, Void.TYPE);
                    } else {
                        SigntureInfo.getInstance().clearCert();
                        ShareData.putString(BaseActivity.this, "token", "");
                        ShareData.saveUser(BaseActivity.this, null);
                        BaseActivity.this.getLoginInfo().clearData();
                        Intent intent = new Intent(BaseActivity.this, NewLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        BaseActivity.this.startActivity(intent);
                    }
                }
            });
            // Back presses and outside taps cannot close the dialog, so the user must pick one of
            // the two buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Skips showing when the activity is already finishing, so no dialog window is
            // attached to an activity that is being torn down.
            if (!this.isFinishing()) {
                dialog.show();
            }

        }
    }

    /**
     * This dialog leaves all stored login data alone. Only the user's choice decides between
     * dismissing it and opening the main screen.
     */
    public void showAccountRemovedDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4690, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4690, null, Void.TYPE);
        } else {
            CustomWithTitleDialog dialog = new CustomWithTitleDialog(this);
            dialog.setIconResource(R.drawable.ic_alarm);
            dialog.setCancelText("取消");
            dialog.setConfirmText("确认");
            dialog.showMessage("提示", "你已被当前公司移除", new CustomWithTitleDialog.ConfirmCancelListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancelClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4702, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4702, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // The listener captures the local dialog variable, which works because it
                        // is never reassigned.
                        dialog.dismiss();
                    }
                }

                @Override
                public void onConfirmClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4703, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4703, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Starts the main screen with default flags and does not dismiss the
                        // dialog or finish this activity.
                        Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                        BaseActivity.this.startActivity(intent);
                    }
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (!this.isFinishing()) {
                dialog.show();
            }

        }
    }

    /**
     * The cancel button is hidden, and the empty onCancelClick below means confirm is the only way
     * out.
     */
    public void showOtherDeviceLoginDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4689, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4689, null, Void.TYPE);
        } else {
            CustomWithTitleDialog dialog = new CustomWithTitleDialog(this);
            dialog.setIconResource(R.drawable.ic_alarm);
            dialog.hideCancelButton();
            dialog.setConfirmText("重新登录");
            dialog.showMessage("下线通知", "您的账号已在另一台设备登录。如非本人操作，则密码可能已泄露，建议修改密码。", new CustomWithTitleDialog.ConfirmCancelListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancelClick(View view) {
                }

                @Override
                public void onConfirmClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4701, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4701, new Class[]{View.class}, Void.TYPE);
                    } else {
                        SigntureInfo.getInstance().clearCert();
                        // Only this reset path also blanks the saved password under
                        // "loginSavePassword"; the expired and permission paths keep it. Push is
                        // not stopped here either.
                        ShareData.putString(BaseActivity.this, "loginSavePassword", "");
                        ShareData.putString(BaseActivity.this, "token", "");
                        ShareData.saveUser(BaseActivity.this, null);
                        BaseActivity.this.getLoginInfo().clearData();
                        Intent intent = new Intent(BaseActivity.this, NewLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        BaseActivity.this.startActivity(intent);
                    }
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (!this.isFinishing()) {
                dialog.show();
            }

        }
    }

    /**
     * Uses StandardDialog_A_3 instead of CustomWithTitleDialog, so its main button arrives through
     * onMainClick, and the cancel and second-button callbacks do nothing.
     */
    public void showPermissionChangedDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4691, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4691, null, Void.TYPE);
        } else {
            Dialog dialog = new StandardDialog_A_3(this, "你当前登录企业的权限发生了变化，请重新登录", new DialogActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSecondClick(View view) {
                }

                @Override
                public void onMainClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4704, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4704, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Same reset sequence as the login-expired confirm: certificate, token,
                        // saved user and login info, then the login screen.
                        SigntureInfo.getInstance().clearCert();
                        ShareData.putString(BaseActivity.this, "token", "");
                        ShareData.saveUser(BaseActivity.this, null);
                        BaseActivity.this.getLoginInfo().clearData();
                        Intent intent = new Intent(BaseActivity.this, NewLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        BaseActivity.this.startActivity(intent);
                    }
                }

                @Override
                public void onDismiss() {
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (!this.isFinishing()) {
                dialog.show();
            }

        }
    }

    /**
     * Empty hook for subclasses. The receiver calls it on every connectivity broadcast it acts on,
     * including repeats of the same state, so overrides should tolerate duplicates.
     */
    public void onNetworkStateChanged(boolean isConnected) {
    }

    public void showWarningToast(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 4682, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 4682, new Class[]{String.class}, Void.TYPE);
        } else {
            // Across these helpers, the last argument of showToastWithIcon is 0 for success, 1 for
            // error and 2 for warning, and each helper passes 0 as the third argument.
            CommonUtils.showToastWithIcon(this, text, 0, 2);
        }
    }

    public void showLongToast(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 4683, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 4683, new Class[]{String.class}, Void.TYPE);
        } else {
            // The only helper that uses the platform Toast directly; CommonUtils.dismissToast in
            // onDestroy therefore may not cover it.
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }
    }

    public void showCenterToast(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 4679, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 4679, new Class[]{String.class}, Void.TYPE);
        } else {
            CommonUtils.showToast(this, text, 0);
        }
    }

    public void showInfoToast(String text) {
        CommonUtils.showToastWithIcon(this, text, 0, 0);
    }

    public void showToast(String text) {
        CommonUtils.showToast(this, text);
    }

    public void showSuccessToast(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 4680, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 4680, new Class[]{String.class}, Void.TYPE);
        } else {
            CommonUtils.showToastWithIcon(this, text, 0, 0);
        }
    }

    public void showErrorToast(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 4681, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 4681, new Class[]{String.class}, Void.TYPE);
        } else {
            CommonUtils.showToastWithIcon(this, text, 0, 1);
        }
    }

    // Hides the soft keyboard when the user taps outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 4687, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 4687, new Class[]{MotionEvent.class}, Boolean.TYPE);
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = this.getCurrentFocus();
            // A null focus, or a focus that is not an EditText, makes isTouchOutside return false,
            // so the hide call below never sees a null view.
            if (this.isTouchOutside(currentFocus, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }

            return super.dispatchTouchEvent(ev);
        } else {
            // Every other action goes straight to the window and then to onTouchEvent, skipping
            // any superclass dispatchTouchEvent override for those events.
            return this.getWindow().superDispatchTouchEvent(ev) ? true : this.onTouchEvent(ev);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4676, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4676, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Matches on the class name relative to the package, so any activity whose name
            // contains SignBordActivity stays free to rotate even when allowLandscape is false.
            if (!this.getLocalClassName().contains("SignBordActivity") && !this.allowLandscape) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // Registers on every create, which is why onDestroy unregisters on every destroy.
            this.registerReceiver(this.networkReceiver, filter);
            // A launcher activity that starts inside an existing task closes itself at once
            // instead of stacking a second copy. Its receiver is already registered at this point
            // and is still removed in onDestroy.
            if (!this.isTaskRoot() && this.getLocalClassName().contains("LauncherActivity")) {
                this.finish();
            }

        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4686, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4686, null, Void.TYPE);
        } else {
            // Cancels pending OkGo requests tagged with this activity, so only requests that use
            // the activity as their tag are stopped.
            OkGo.getInstance().cancelTag(this);
            CommonUtils.dismissToast();
            // Unregistering before super.onDestroy ensures no broadcast reaches a destroyed
            // activity.
            this.unregisterReceiver(this.networkReceiver);
            this.clearDisposables();
            super.onDestroy();
        }
    }

    /**
     * Assigns one listener to every view passed in. A null array or a null element throws, and an
     * empty array does nothing.
     */
    protected void setOnClickListeners(View.OnClickListener listener, View... views) {
        if (PatchProxy.isSupport(new Object[]{listener, views}, this, changeQuickRedirect, false, 4697, new Class[]{View.OnClickListener.class, View[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{listener, views}, this, changeQuickRedirect, false, 4697, new Class[]{View.OnClickListener.class, View[].class}, Void.TYPE);
        } else {
            int count = views.length;

            for(int index = 0; index < count; ++index) {
                View view = views[index];
                view.setOnClickListener(listener);
            }

        }
    }

    /**
     * Calls the inherited bindUntilEvent with ActivityEvent.DESTROY. The type parameter only fixes
     * the element type of the returned LifecycleTransformer for the caller.
     */
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4694, null, LifecycleTransformer.class) ? (LifecycleTransformer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4694, null, LifecycleTransformer.class) : this.bindUntilEvent(ActivityEvent.DESTROY);
    }
}
