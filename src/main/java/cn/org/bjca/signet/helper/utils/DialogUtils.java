/*
 * Builds the SDK's progress and alert dialogs and starts the PIN or no-PIN step of a signature.
 * Every alert goes through the private show method, which first closes any earlier alert, so the
 * static alertDialog field holds the one alert this class last showed. Alert buttons do not close
 * the dialog by themselves; their listeners must call dismissAlert. The signing entry points
 * choose their step from whichever sign response is non-null: the PIN path passes a step name to
 * the keyboard, and the no-PIN path runs the matching task at once with an empty PIN.
 */
package cn.org.bjca.signet.helper.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import cn.org.bjca.signet.helper.protocol.AddSignDataJobResponse;
import cn.org.bjca.signet.helper.protocol.UserGetSignDataResponse;
import cn.org.bjca.signet.helper.protocol.UserSignInitResponse;
import cn.org.bjca.signet.keyboard.AddSignDataTask;
import cn.org.bjca.signet.keyboard.GetSignDataTask;
import cn.org.bjca.signet.keyboard.KeyBoardUtils;
import cn.org.bjca.signet.keyboard.UserSignInitTask;
import cn.org.bjca.signet.ui.TipPopupWindow;

/**
 * The SDK's dialogs: progress, alerts with one or two buttons (one shown at a time; the buttons'
 * listeners dismiss it through dismissAlert), the tip popup and the start of a signature with or
 * without the PIN keyboard.
 */
public final class DialogUtils {

    /**
     * The alert last shown by show, or null; it is shared by all callers, so a second alert
     * replaces the first.
     */
    private static AlertDialog alertDialog;

    private DialogUtils() {
    }

    public static ProgressDialog showProgress(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // The dialog cannot be cancelled, so only dismissProgress closes it; callers must keep the
        // returned dialog and pass it back.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    public static void dismissProgress(ProgressDialog progressDialog) {
        // Accepts null or a dialog that is already closed, so calling it twice does no harm.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private static AlertDialog show(Activity activity, String title, String message, String buttonText,
                                    View.OnClickListener listener, String secondText, View.OnClickListener secondListener) {
        // Closes any earlier alert first, so the static field never loses track of a dialog that
        // is still showing.
        dismissAlert();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setCancelable(false).setPositiveButton(buttonText, null);
        // A null secondText gives a one-button alert; showAlert always passes null.
        if (secondText != null) {
            builder.setNegativeButton(secondText, null);
        }
        alertDialog = builder.create();
        alertDialog.show();
        // getButton only returns the buttons once the dialog has been shown, so this must come
        // after show.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(listener);
        if (secondText != null) {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(secondListener);
        }
        return alertDialog;
    }

    public static AlertDialog showAlert(Activity activity, String title, String message, String buttonText,
                                        View.OnClickListener listener) {
        return show(activity, title, message, buttonText, listener, null, null);
    }

    public static AlertDialog showChoiceDialog(Activity activity, String title, String message, String okText,
                                               View.OnClickListener okListener, String cancelText,
                                               View.OnClickListener cancelListener) {
        return show(activity, title, message, okText, okListener, cancelText, cancelListener);
    }

    public static void dismissAlert() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next show starts from
        // nothing.
        alertDialog = null;
    }

    /**
     * The popup comes entirely from builder.create(); activity is passed through unchanged.
     */
    public static TipPopupWindow showTipPopup(Activity activity, TipPopupWindow.PopupBuilder builder) {
        return builder.create();
    }

    /**
     * Asks for the user's PIN before a signature. The fingerprint prompt is a device this build
     * does not drive, so the PIN keyboard is shown.
     */
    public static void showAuthDialog(String userId, WebView webView, Activity activity,
                                      UserGetSignDataResponse signDataResponse, String certId, int actionCode,
                                      String signDataJobId, UserSignInitResponse signInitResponse,
                                      AddSignDataJobResponse signResponse) {
        // No fingerprint result is passed. A non-null signDataResponse selects the "userSignData"
        // step, otherwise "userSignDataFinish"; certId goes into the keyboard's accessToken
        // argument.
        KeyBoardUtils.showNumKeyBoard(null, userId, webView, activity, signDataResponse, certId, actionCode,
                signDataResponse != null ? "userSignData" : "userSignDataFinish", signDataJobId,
                signInitResponse, signResponse);
    }

    /**
     * Signs at once for a key whose policy needs no PIN.
     */
    public static void signWithoutPin(String userId, WebView webView, Activity activity,
                                      UserGetSignDataResponse signDataResponse, String certId, int actionCode,
                                      String signDataJobId, UserSignInitResponse signInitResponse,
                                      AddSignDataJobResponse signResponse) {
        // Checks sign data first, then sign init, then the add-sign job; the first non-null
        // response picks the task, and if all three are null nothing runs.
        if (signDataResponse != null) {
            new GetSignDataTask(userId, webView, activity, signDataResponse, certId, actionCode, "")
                    .execute(new Void[]{null});
        } else if (signInitResponse != null) {
            new UserSignInitTask(activity, "", userId, certId, signInitResponse, webView, actionCode, signDataJobId)
                    .execute(new Void[]{null});
        } else if (signResponse != null) {
            new AddSignDataTask(activity, "", userId, certId, signResponse, webView, actionCode, signDataJobId)
                    .execute(new Void[]{null});
        }
    }
}
