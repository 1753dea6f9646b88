/*
 * Builds the modal prompts shown when the session or company membership changes, and runs the
 * action each button triggers. Each method builds a dialog, blocks dismissal by back press and
 * outside touch, and shows it only if the host activity is not finishing. Every re-login confirm
 * handler runs the same reset in order: clear the certificate, blank the stored token, drop the
 * saved user, clear the application's login info, then start the login activity with
 * FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK. Only the company-switched prompt keeps a
 * static reference, which it uses to avoid stacking a second copy while one is visible.
 */
package com.valsario.jianyitong.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.dialog.CustomWithTitleDialog;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.ui.login.NewLoginActivity;
import com.valsario.jianyitong.ui.main.MainActivity;

/**
 * Shared dialogs for session and company related prompts (login expired, company switched,
 * removed from company, logged in elsewhere, permission changed).
 */
public class LoginDialogs {

    /**
     * Shared across calls and bound to the Context it was built with; reset to null by the
     * company-switched handlers and overwritten by setCurrentDialog.
     */
    private static CustomWithTitleDialog sCurrentDialog;

    /**
     * Show dialog telling the user the company was switched on another device.
     * Confirming clears the login info and opens the login page.
     * 
     * @param context Context
     */
    public static void showCompanySwitchedDialog(Context context) {
        // A null context returns before any dialog is built or stored.
        if (context == null) {
            return;
        }
        
        // Check if dialog is already showing, avoid showing repeatedly
        if (sCurrentDialog != null && sCurrentDialog.isShowing()) {
            // A reference left from a dialog that was dismissed some other way fails isShowing, so
            // a fresh dialog replaces it here.
            return;
        }
        
        sCurrentDialog = new CustomWithTitleDialog(context);
        sCurrentDialog.setIconResource(R.drawable.ic_alarm);
        sCurrentDialog.hideCancelButton();
        sCurrentDialog.setConfirmText("重新登录");
        sCurrentDialog.showMessage("提示","由于您在其他设备上切换了公司，为了您的账号安全，请您重新登录。", new CustomWithTitleDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View view) {
                // No cancel option, won't execute
                sCurrentDialog = null;
            }

            @Override
            public void onConfirmClick(View view) {
                // Cleared first so that a later call is not blocked by this dialog's reference.
                sCurrentDialog = null;
                // Clear all login info
                SigntureInfo.getInstance().clearCert();
                // The token is overwritten with an empty string, not removed.
                ShareData.putString(context, "token", "");
                ShareData.saveUser(context, null);
                MainApplication.getInstance().getLoginInfo().clearData();
                // Navigate to login activity and clear back stack
                Intent intent = new Intent(context, NewLoginActivity.class);
                // setFlags replaces any flags already on the intent rather than adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });
        sCurrentDialog.setCancelable(false);
        sCurrentDialog.setCanceledOnTouchOutside(false);
        // Check if context is an Activity and not finishing before showing dialog
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                sCurrentDialog.show();
            }
        }
    }

    /**
     * Set current dialog reference and return it.
     */
    public static CustomWithTitleDialog setCurrentDialog(CustomWithTitleDialog dialog) {
        // Overwrites the reference without dismissing the previous dialog and returns the same
        // instance; a dialog stored here that is showing makes showCompanySwitchedDialog return
        // early.
        sCurrentDialog = dialog;
        return dialog;
    }

    /**
     * Show dialog for an expired session. App stops push, then dialog.
     * Cancel → exit app. Confirm → clear session and go to login.
     */
    public static void showLoginExpiredDialog(Activity activity) {
        // Push is stopped before the finishing check, so it stays stopped even when no dialog
        // appears.
        JPushInterface.stopPush(activity);
        final CustomWithTitleDialog dialog = new CustomWithTitleDialog(activity);
        dialog.setIconResource(R.drawable.ic_clock);
        dialog.setCancelText("退出");
        dialog.setConfirmText("重新登录");
        dialog.showMessage("登录过期", "由于您长时间未登录系统，为了您的账号安全，请您重新登录系统", new CustomWithTitleDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View view) {
                // Exit leaves the certificate, token and stored user untouched.
                MainApplication.getInstance().exitApp();
            }

            @Override
            public void onConfirmClick(View view) {
                SigntureInfo.getInstance().clearCert();
                ShareData.putString(activity, "token", "");
                ShareData.saveUser(activity, null);
                MainApplication.getInstance().getLoginInfo().clearData();
                Intent intent = new Intent(activity, NewLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Unlike the company-switched prompt, there is no null or instanceof check on the activity
        // here.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Show dialog telling the user they were removed from the current company.
     * Cancel → dismiss only. Confirm → jump to MainActivity.
     */
    public static void showRemovedFromCompanyDialog(Activity activity) {
        final CustomWithTitleDialog dialog = new CustomWithTitleDialog(activity);
        dialog.setIconResource(R.drawable.ic_alarm);
        dialog.setCancelText("取消");
        dialog.setConfirmText("确认");
        dialog.showMessage("提示", "你已被当前公司移除", new CustomWithTitleDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View view) {
                // Cancel dismisses explicitly. Confirm neither dismisses the dialog nor clears the
                // session; it only starts MainActivity with no intent flags.
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(View view) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Show forced-offline dialog when the account logged in on another device.
     * Confirming also clears the saved password.
     */
    public static void showLoggedInElsewhereDialog(Activity activity) {
        final CustomWithTitleDialog dialog = new CustomWithTitleDialog(activity);
        dialog.setIconResource(R.drawable.ic_alarm);
        // With the cancel button hidden and dismissal blocked, confirm is the only exit, so the
        // empty cancel handler below is not reached through this dialog's own controls.
        dialog.hideCancelButton();
        dialog.setConfirmText("重新登录");
        dialog.showMessage("下线通知", "您的账号已在另一台设备登录。如非本人操作，则密码可能已泄露，建议修改密码。", new CustomWithTitleDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View view) {
                // No cancel option, won't execute
            }

            @Override
            public void onConfirmClick(View view) {
                SigntureInfo.getInstance().clearCert();
                // Besides the token, this flow also blanks the value stored under
                // loginSavePassword; no other prompt here does that.
                ShareData.putString(activity, "loginSavePassword", "");
                ShareData.putString(activity, "token", "");
                ShareData.saveUser(activity, null);
                MainApplication.getInstance().getLoginInfo().clearData();
                Intent intent = new Intent(activity, NewLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Show dialog for changed permissions in the current company; the user needs to re-login.
     */
    public static void showPermissionChangedDialog(Activity activity) {
        // Uses a different dialog class whose message goes in through the constructor and whose
        // listener also has onDismiss; only confirm has an action, and dismiss and cancel do
        // nothing.
        StandardDialog_A_3 dialog = new StandardDialog_A_3(activity, "你当前登录企业的权限发生了变化，请重新登录", new DialogActionListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onSecondClick(View view) {
            }
            @Override
            public void onMainClick(View view) {
                SigntureInfo.getInstance().clearCert();
                ShareData.putString(activity, "token", "");
                ShareData.saveUser(activity, null);
                MainApplication.getInstance().getLoginInfo().clearData();
                Intent intent = new Intent(activity, NewLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        });
        // Same non-cancelable setup as the other prompts, so the user leaves this dialog through
        // its own buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
