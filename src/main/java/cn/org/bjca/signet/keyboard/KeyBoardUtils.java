/*
 * Builds the PIN keyboard popup in code and wires up its keys. showNumKeyBoard clears the two
 * static flags and lays out a title, six boxes that cannot be typed into, a three-column grid of
 * digit keys, a delete-certificate link and a cancel button. It then shows the popup at the bottom
 * of the web view or window. All digit keys share one PinKeyClickListener, which holds the PIN
 * buffer and the boxes and reads each key's digit from NumKeyMap by the key's view id. Dismissing
 * the popup in any way restores the window's full alpha.
 */
package cn.org.bjca.signet.keyboard;

import android.app.Activity;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.org.bjca.signet.helper.protocol.AddSignDataJobResponse;
import cn.org.bjca.signet.helper.protocol.UserGetSignDataResponse;
import cn.org.bjca.signet.helper.protocol.UserSignInitResponse;
import cn.org.bjca.signet.main.ErrorReporter;

/**
 * The SDK's PIN keyboard: a popup with six boxes and the digit keys. The sixth digit starts the
 * step named by callbackName (see SignActionRunnable).
 */
public final class KeyBoardUtils {

    /**
     * Set when the sixth digit of the PIN was entered.
     */
    static boolean pinInputFinished;

    /**
     * Set when the user confirmed deleting the local certificate.
     */
    static boolean certDeleteConfirmed;

    private KeyBoardUtils() {
    }

    /**
     * Sets the alpha of the whole activity window, where 1.0 is opaque; the popup's dismiss
     * listener uses it to restore the window.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static PopupWindow showNumKeyBoard(FingerprintManager.AuthenticationResult result, String userId,
                                              WebView webView, Activity activity,
                                              UserGetSignDataResponse signDataResponse, String accessToken,
                                              int actionCode, String callbackName, String signDataJobId,
                                              UserSignInitResponse signInitResponse,
                                              AddSignDataJobResponse signResponse) {
        // The flags are static and shared with the listeners, so each new keyboard clears them
        // first.
        pinInputFinished = false;
        certDeleteConfirmed = false;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(activity);
        title.setText("请输入PIN码");
        title.setGravity(Gravity.CENTER);
        content.addView(title);

        LinearLayout boxes = new LinearLayout(activity);
        EditText[] pinEditList = new EditText[6];
        for (int i = 0; i < pinEditList.length; i++) {
            pinEditList[i] = new EditText(activity);
            // No soft keyboard and no focus, so only the digit keys fill the boxes.
            pinEditList[i].setInputType(InputType.TYPE_NULL);
            pinEditList[i].setFocusable(false);
            // A width of 0 with weight 1 gives the six boxes equal shares of the row.
            boxes.addView(pinEditList[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(boxes);

        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup anchors to the web view when one is given, otherwise to the window's decor
        // view.
        View parent = webView != null ? webView : activity.getWindow().getDecorView();
        // Holds this keyboard's entered digits; only the shared key listener touches it.
        StringBuffer pinSb = new StringBuffer();
        // PinKeyClickListener hands its arguments on in this order as SignActionRunnable's step name,
        // user, key id and sign job.
        PinKeyClickListener keyListener = new PinKeyClickListener(pinSb, pinEditList, popupWindow, callbackName,
                userId, parent, activity, signDataResponse, accessToken, actionCode, signDataJobId, signInitResponse,
                signResponse, result);
        GridLayout keys = new GridLayout(activity);
        keys.setColumnCount(3);
        // Ten keys in a three-column grid: 1 to 9 in order, then 0 last.
        for (int digit = 1; digit <= 10; digit++) {
            Button key = new Button(activity);
            // digit % 10 turns 10 into 0, so the tenth key reads '0'; for example, 7 gives '7' and
            // 10 gives '0'.
            char keyChar = Character.forDigit(digit % 10, 10);
            key.setText(String.valueOf(keyChar));
            key.setId(View.generateViewId());
            // The listener looks the digit up again in this static map by the clicked key's id.
            NumKeyMap.keyChars.put(key.getId(), keyChar);
            key.setOnClickListener(keyListener);
            keys.addView(key);
        }
        content.addView(keys);

        TextView deleteCert = new TextView(activity);
        deleteCert.setText("删除本地证书");
        deleteCert.setOnClickListener(new DeleteCertClickListener(activity, popupWindow, userId, parent));
        content.addView(deleteCert);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            // Cancel closes the popup and reports E0001 for the sign job; ErrorReporter sets it as
            // the activity's result and finishes the activity.
            popupWindow.dismiss();
            new ErrorReporter(activity).report("", "", signDataJobId, "E0001", actionCode);
        });
        content.addView(cancel);

        // However the popup is closed, the window's alpha goes back to 1.
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(activity, 1.0f));
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Posting to the parent's queue runs BackgroundAlphaRunnable after the popup has been
        // shown.
        parent.post(new BackgroundAlphaRunnable(activity));
        return popupWindow;
    }
}
