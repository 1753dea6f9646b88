/*
 * Maps an ApiException's code to a reaction on the given Context. Codes in
 * NetErrorCodes.IGNORED_ERROR_CODES keep their routing, but their message is cleared. For the known
 * codes, the context is checked against BaseActivity, BaseFragmentActivity, JYTBaseActivity and
 * BaseMvpActivity in that order, and the first match gets that code's hook. BaseMvpActivity
 * contexts use the LoginDialogs version of the hook. Any other context, and any null or unlisted
 * code, gets a toast only when showToast is true.
 */
package com.valsario.jianyitong.network;

import android.app.Activity;
import android.content.Context;

import com.valsario.jianyitong.base.JYTBaseActivity;
import com.valsario.jianyitong.mvp.base.BaseMvpActivity;
import com.valsario.jianyitong.net.okgo.ApiException;
import com.valsario.jianyitong.net.okgo.NetErrorCodes;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.LoginDialogs;

public class ErrorHandler {
  public static void handleError(Context context, ApiException exception, boolean
      showToast) {
    String code = exception.getErrorCode();
    String msg = exception.getDetail();
    // 这些错误码不显示消息
    if (NetErrorCodes.IGNORED_ERROR_CODES.contains(code)) {
      // Example: a silent code on a plain Context with showToast true still reaches showToast, but
      // with msg set to null.
      msg = null;
    }
    // A null code must be handled before the switch, because switching on a null String throws a
    // NullPointerException.
    if (code == null) {
      if (showToast) {
        CommonUtils.showToast(context, msg);
      }
    } else {
      switch (code) {
        // ABC001 and ABC003 share one reaction, the login-expired dialog.
        case "ABC001":
        case "ABC003":
          if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoginExpiredDialog();
          } else if (context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) context).showLoginAnotherDeviceDialog();
          } else if (context instanceof JYTBaseActivity) {
            ((JYTBaseActivity) context).showKickedOutDialog();
          } else if (context instanceof BaseMvpActivity) {
            // BaseMvpActivity is checked last, so a context that also matches an earlier class
            // gets that class's own hook instead.
            LoginDialogs.showLoginExpiredDialog((Activity) context);
          } else {
            if (showToast) {
              CommonUtils.showToast(context, msg);
            }
          }
          break;
        // PRI001 follows the same dispatch order, using the permission-changed dialogs.
        case "PRI001":
          if (context instanceof BaseActivity) {
            ((BaseActivity) context).showPermissionChangedDialog();
          } else if (context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) context).showPermissionChangedDialog();
          } else if (context instanceof JYTBaseActivity) {
            ((JYTBaseActivity) context).showPermissionChangedDialog();
          } else if (context instanceof BaseMvpActivity) {
            LoginDialogs.showPermissionChangedDialog((Activity) context);
          } else {
            if (showToast) {
              CommonUtils.showToast(context, msg);
            }
          }
          break;
        // COM001 and COM002 share the removed-from-company dialogs.
        case "COM001":
        case "COM002":
          if (context instanceof BaseActivity) {
            ((BaseActivity) context).showAccountRemovedDialog();
          } else if (context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) context).showRemovedFromCompanyDialog();
          } else if (context instanceof JYTBaseActivity) {
            ((JYTBaseActivity) context).showRemovedFromCompanyDialog();
          } else if (context instanceof BaseMvpActivity) {
            LoginDialogs.showRemovedFromCompanyDialog((Activity) context);
          } else {
            if (showToast) {
              CommonUtils.showToast(context, msg);
            }
          }
          break;
        case "ABC004":
          // ABC004 ignores both the context type and showToast, and always goes to LoginDialogs
          // with the plain Context.
          LoginDialogs.showCompanySwitchedDialog(context);
          break;
        case "ABC002":
          if (context instanceof BaseActivity) {
            ((BaseActivity) context).showOtherDeviceLoginDialog();
          } else if (context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) context).showOtherDeviceLoginDialog();
          } else if (context instanceof JYTBaseActivity) {
            ((JYTBaseActivity) context).showOfflineDialog();
          } else if (context instanceof BaseMvpActivity) {
            LoginDialogs.showLoggedInElsewhereDialog((Activity) context);
          } else {
            if (showToast) {
              CommonUtils.showToast(context, msg);
            }
          }
          break;
        // Unlisted codes only ever produce a toast, and only when showToast is true.
        default:
          if (showToast) {
            CommonUtils.showToast(context, msg);
          }
          break;
      }
    }
  }
}
