/*
 * Base activity that gives its screens a shared network flag, session-expiry dialogs, toast
 * wrappers and keyboard helpers. onCreate calls the subclass hook initData, locks portrait unless
 * allowRotation is set, then registers a connectivity receiver that keeps networkConnected
 * current. onDestroy cancels OkGo requests tagged with this activity, dismisses the shared toast
 * and unregisters that receiver, so registration and unregistration must stay paired. Three
 * dialogs (login expired, signed in elsewhere, permission changed) share one logout sequence:
 * clear the certificate, blank the stored token, drop the saved user, clear LoginInfo and open
 * NewLoginActivity. Every method first asks PatchProxy whether a Robust patch exists for its id;
 * if so, the patch runs and the body below is skipped.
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
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;
import cn.org.bjca.signet.sdk.SignetSDKInstance;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.android.ActivityEvent;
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
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ShareData;

/**
 * Base class
 */
public class BaseFragmentActivity extends RxFragmentActivity {
    /**
     * Static hook read by every PatchProxy check in the outer class. Each anonymous listener
     * declares its own field of the same name and passes its own instance, so a patch set here
     * does not reach the listeners' methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect; // PatchProxy change
    /**
     * Starts false and changes only through setNetworkConnected, which the receiver calls on
     * connectivity broadcasts. Until the first broadcast arrives it reads false even when a
     * network is up.
     */
    private boolean networkConnected;
    /**
     * Read once in onCreate, after initData has run. A subclass must set it in its constructor,
     * field initialiser or initData; changing it later does not unlock rotation.
     */
    public boolean allowRotation;

    public final int typeWifi = 1;
    public final int typeOther = 2;
    public final int typeMobile = 0;

    /**
     * Created with no Looper argument while the activity is constructed on the main thread, so
     * runnables posted to it run on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * One Gson instance per activity, available to subclasses for JSON work.
     */
    public Gson gson = new Gson();

    public boolean isNetworkConnected() {
        return networkConnected;
    }

    public void setNetworkConnected(boolean networkConnected) {
        this.networkConnected = networkConnected;
    }

    /**
     * Empty hook for subclasses. It runs right after super.onCreate, before the orientation lock
     * and before the receiver is registered. It does not call setContentView, so a subclass that
     * touches views here must inflate them first.
     */
    public void initData() {

    }

    /**
     * hide the soft input
     */
    protected void hideSoftInput() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4723, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 4723, null, Void.TYPE);
        } else {
            // peekDecorView returns null when the window has no decor yet. With no view there is
            // no window token, so the method does nothing.
            View view = getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

    }

    /**
     * @return user info
     */
    public LoginInfo getLoginInfo() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4717, null, LoginInfo.class)) {
            return (LoginInfo) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 4717, null, LoginInfo.class);
        }
        // Session state lives on the application object, so every activity sees the same
        // LoginInfo. The clearData calls in the logout dialogs therefore reset it app-wide.
        MainApplication MainApplication = (MainApplication) this.getApplication();
        return MainApplication.getLoginInfo();
    }

    public SignetSDKInstance getSignetSdk() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4732, null, SignetSDKInstance.class)) {
            return (SignetSDKInstance) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 4732, null, SignetSDKInstance.class);
        }
        // The signing SDK instance is also held by the application and shared, not created per
        // activity.
        MainApplication MJSApplication = (MainApplication) this.getApplication();
        return MJSApplication.getSignetSdkInstance();
    }

    /**
     * Static reader for the private flag, used by the anonymous receiver to compare against the
     * current state before writing it.
     */
    public static boolean isConnectedOf(BaseFragmentActivity baseFragmentActivity) {
        return baseFragmentActivity.networkConnected;
    }

    public void showLoginAnotherDeviceDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4725, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 4725, null, Void.TYPE);
        } else {
            // Push is stopped before the dialog appears, so it is off whichever button the user
            // picks. Neither button restarts it here.
            JPushInterface.stopPush(this);
            CustomWithTitleDialog dialog = new CustomWithTitleDialog(this);
            dialog.setIconResource(R.drawable.ic_clock);
            dialog.setCancelText("退出");
            dialog.setConfirmText("重新登录");
            // Login-expired dialog. Confirm runs the logout sequence and opens the login screen;
            // cancel exits the app.
            dialog.showMessage("登录过期", "由于您长时间未登录系统，为了您的账号安全，请您重新登录系统", new CustomWithTitleDialog.ConfirmCancelListener() {
                public static ChangeQuickRedirect changeQuickRedirect; // PatchProxy change

                @Override
                public void onConfirmClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4735, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4735, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // 解除绑定
                        SigntureInfo.getInstance().clearCert();
                        //清空token
                        ShareData.putString(BaseFragmentActivity.this, "token", "");
                        //清空用户
                        ShareData.saveUser(BaseFragmentActivity.this, null);
                        //清空缓存
                        getLoginInfo().clearData();
                        // Reached only after the token, saved user, certificate and LoginInfo are
                        // cleared, so the login screen starts with no session. The saved password
                        // is kept on this path.
                        Intent intent = new Intent(BaseFragmentActivity.this, NewLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);  // 清除任务栈中已有的活动
                        startActivity(intent);
                    }
                }

                // Exits the whole app through MainApplication without clearing the token or the
                // saved user.
                @Override
                public void onCancelClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4734, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4734, new Class[]{View.class}, Void.TYPE);
                    } else {
                        //退出app
                        MainApplication.getInstance().exitApp();
                    }
                }
            });
            // Back press and outside taps cannot close the dialog, so the user must choose one of
            // its buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Skipped while the activity is finishing. Showing a dialog on a window that is going
            // away can throw, so in that case the dialog is silently dropped.
            if (!isFinishing()) {
                dialog.show();
            }
        }

    }

    /**
     * Tells the user they were removed from the current company. No session data is cleared.
     * Confirm starts MainActivity with no flags, so this activity stays on the back stack beneath
     * it; cancel only closes the dialog.
     */
    public void showRemovedFromCompanyDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4727, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 4727, null, Void.TYPE);
        } else {
            CustomWithTitleDialog dialog = new CustomWithTitleDialog(this);
            dialog.setIconResource(R.drawable.ic_alarm);
            dialog.setCancelText("取消");
            dialog.setConfirmText("确认");
            dialog.showMessage("提示", "你已被当前公司移除", new CustomWithTitleDialog.ConfirmCancelListener() {
                public static ChangeQuickRedirect changeQuickRedirect; // PatchProxy change

                @Override
                public void onConfirmClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4738, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4738, new Class[]{View.class}, Void.TYPE);
                    } else {
                        Intent intent = new Intent(BaseFragmentActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onCancelClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4737, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4737, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // dialog is the enclosing method's local, captured by the anonymous
                        // listener; it is never reassigned, as Java requires for capture.
                        dialog.dismiss();
                    }
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * 其他设备登录
     */
    public void showOtherDeviceLoginDialog() {
        // Signed-in-elsewhere notice. The cancel button is hidden and the dialog is not
        // cancellable, so re-login is the only way out. This is the only logout path that also
        // blanks loginSavePassword, and unlike the expired-login dialog it does not stop push.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4726, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 4726, null, Void.TYPE);
        } else {
            CustomWithTitleDialog dialog = new CustomWithTitleDialog(this);
            dialog.setIconResource(R.drawable.ic_alarm);
            dialog.hideCancelButton();
            dialog.setConfirmText("重新登录");
            dialog.showMessage("下线通知", "您的账号已在另一台设备登录。如非本人操作，则密码可能已泄露，建议修改密码。", new CustomWithTitleDialog.ConfirmCancelListener() {
                public static ChangeQuickRedirect changeQuickRedirect; // PatchProxy change

                @Override
                public void onConfirmClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4736, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4736, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // 解除绑定
                        SigntureInfo.getInstance().clearCert();
                        //清空保存的密码
                        ShareData.putString(BaseFragmentActivity.this, "loginSavePassword", "");
                        //清空token
                        ShareData.putString(BaseFragmentActivity.this, "token", "");
                        //清空用户
                        ShareData.saveUser(BaseFragmentActivity.this, null);
                        //清空缓存
                        getLoginInfo().clearData();
                        // By this point the saved password has also been blanked, so the login
                        // form does not prefill the old credentials.
                        Intent intent = new Intent(BaseFragmentActivity.this, NewLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);  // 清除任务栈中已有的活动
                        startActivity(intent);
                    }
                }

                // Left empty because the cancel button is hidden and cannot be tapped.
                @Override
                public void onCancelClick(View v) {

                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    public void showPermissionChangedDialog() {
        // Permission-changed notice built on StandardDialog_A_3. Only onMainClick acts: it runs
        // the same logout sequence as the expired-login confirm, without stopping push and without
        // clearing the saved password.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4728, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 4728, null, Void.TYPE);
        } else {
            Dialog dialog = new StandardDialog_A_3(this, "你当前登录企业的权限发生了变化，请重新登录", new DialogActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect; // PatchProxy change

                // Empty: closing is a no-op, and since the dialog is not cancellable the main
                // button is the only way to leave.
                @Override
                public void onSecondClick(View v) {

                }

                @Override
                public void onMainClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4739, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4739, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // 解除绑定
                        SigntureInfo.getInstance().clearCert();
                        //清空token
                        ShareData.putString(BaseFragmentActivity.this, "token", "");
                        //清空用户
                        ShareData.saveUser(BaseFragmentActivity.this, null);
                        //清空缓存
                        getLoginInfo().clearData();
                        Intent intent = new Intent(BaseFragmentActivity.this, NewLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);  // 清除任务栈中已有的活动
                        startActivity(intent);
                    }
                }

                // Empty: the secondary action does nothing for this dialog.
                @Override
                public void onDismiss() {

                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * show the soft input
     */
    protected void showSoftInput(EditText editText) {
        // A null editText is ignored. Flag 0 requests the keyboard with no extra options.
        if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, 4724, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{editText}, this, changeQuickRedirect, false, 4724, new Class[]{EditText.class}, Void.TYPE);
        } else {
            if (editText != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, 0);
            }
        }

    }

    /**
     * The final argument to showToastWithIcon differs per wrapper: 2 here, 0 in showInfoToast and
     * 1 in showSuccessToast. What each value selects is decided inside CommonUtils.
     */
    public void showPromptToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 4722, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 4722, new Class[]{String.class}, Void.TYPE);
        } else {
            CommonUtils.showToastWithIcon(this, message, Toast.LENGTH_SHORT, 2);
        }
    }

    /**
     * Plain platform toast, not routed through CommonUtils, so the dismissToast call in onDestroy
     * has no reference to it.
     */
    public void showLongToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 4719, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 4719, new Class[]{String.class}, Void.TYPE);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as showLongToast but with the short duration.
     */
    public void showShortToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 4718, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 4718, new Class[]{String.class}, Void.TYPE);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Icon toast through CommonUtils with selector 0.
     */
    public void showInfoToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 4720, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 4720, new Class[]{String.class}, Void.TYPE);
        } else {
            CommonUtils.showToastWithIcon(this, message, Toast.LENGTH_SHORT, 0);
        }
    }

    /**
     * Icon toast through CommonUtils with selector 1.
     */
    public void showSuccessToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 4721, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 4721, new Class[]{String.class}, Void.TYPE);
        } else {
            CommonUtils.showToastWithIcon(this, message, Toast.LENGTH_SHORT, 1);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4716, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4716, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // The platform requires super.onCreate before window work such as
            // setRequestedOrientation.
            super.onCreate(savedInstanceState);
            initData();
            // Applied on every create. With allowRotation false, each screen in this hierarchy is
            // pinned to portrait.
            if (!allowRotation) {
                //竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // Handles a launcher activity opened on top of an existing task: if it is not the task
            // root, it finishes immediately and the user returns to the stack already open. The
            // check is a substring match on the local class name, so any class whose name contains
            // LauncherActivity, such as ui.LauncherActivity, takes this path.
            if (!isTaskRoot() && getLocalClassName().contains("LauncherActivity")) {
                finish();
                return;
            }
            // Listens only for CONNECTIVITY_ACTION. onDestroy depends on this registration having
            // happened.
            IntentFilter connectionFilter = new IntentFilter();
            connectionFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, connectionFilter);
        }
    }

    /**
     * Maps the active network to the flag. No active network, or one that is not connected, sets
     * it false. A connected network of any type, Wi-Fi, mobile or another such as Ethernet, sets
     * it true. For example, with the flag false, a Wi-Fi connect sets it true; a later broadcast
     * with no active network sets it false again. The isConnectedOf checks only skip writes that
     * would not change the value.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect; // PatchProxy change

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 4733, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 4733, new Class[]{Context.class, Intent.class}, Void.TYPE);
            } else {
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    // Uses the broadcast's context for the system service; the result is the same
                    // ConnectivityManager the activity would get.
                    final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    if (info != null) {
                        if (info.isConnected()) {
                            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                                if (!BaseFragmentActivity.isConnectedOf(BaseFragmentActivity.this)) {
                                    setNetworkConnected(true);
                                }
                            } else {
                                if (!BaseFragmentActivity.isConnectedOf(BaseFragmentActivity.this)) {
                                    setNetworkConnected(true);
                                }
                            }
                        } else {
                            if (BaseFragmentActivity.isConnectedOf(BaseFragmentActivity.this)) {
                                setNetworkConnected(false);
                            }
                        }
                    } else {
                        if (BaseFragmentActivity.isConnectedOf(BaseFragmentActivity.this)) {
                            setNetworkConnected(false);
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4729, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 4729, null, Void.TYPE);
        } else {
            // Cancels in-flight OkGo requests tagged with this activity so their callbacks do not
            // run against a destroyed screen. This covers only requests whose tag is this
            // instance.
            OkGo.getInstance().cancelTag(this);
            // Hides any toast CommonUtils is still showing, so it does not outlive the screen that
            // raised it.
            CommonUtils.dismissToast();
            // Must run before super.onDestroy and matches the registerReceiver call in onCreate.
            unregisterReceiver(networkReceiver);
            super.onDestroy();
        }
    }

    /**
     * Pure pass-through to the superclass. It exists so the PatchProxy check can intercept layout
     * inflation.
     */
    @Override
    public void setContentView(int resLayoutId) {
        if (PatchProxy.isSupport(new Object[]{resLayoutId}, this, changeQuickRedirect, false, 4715, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resLayoutId}, this, changeQuickRedirect, false, 4715, new Class[]{int.class}, Void.TYPE);
        } else {
            super.setContentView(resLayoutId);
        }
    }

    /**
     * Attaches one listener to every given view, so the listener must tell views apart itself, for
     * example by id. An empty argument list does nothing; a null element throws when its listener
     * is set.
     */
    protected void bindClickListeners(View.OnClickListener clickListener, View... views) {
        if (PatchProxy.isSupport(new Object[]{clickListener, views}, this, changeQuickRedirect, false, 4730, new Class[]{View.OnClickListener.class, View[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{clickListener, views}, this, changeQuickRedirect, false, 4730, new Class[]{View.OnClickListener.class, View[].class}, Void.TYPE);
        } else {
            for (View view : views) {
                view.setOnClickListener(clickListener);
            }
        }

    }

    /**
     * Returns a transformer that ends a stream when the activity reaches DESTROY, for use as
     * observable.compose(lifecycleProvider()). The patched branch casts to the generic type
     * unchecked.
     */
    public <T> LifecycleTransformer<T> lifecycleProvider() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4731, null, LifecycleTransformer.class)) {
            return (LifecycleTransformer<T>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 4731, null, LifecycleTransformer.class);
        }
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}
