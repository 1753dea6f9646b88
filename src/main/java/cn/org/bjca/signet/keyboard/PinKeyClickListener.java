/*
 * Handles each digit key of the PIN keyboard: the clicked view id is mapped through
 * NumKeyMap.keyChars to a character, which is appended to the StringBuffer passed in, and the
 * matching entry box shows an asterisk. When the sixth character arrives, it sets the static
 * KeyBoardUtils.pinInputFinished flag and posts a SignActionRunnable carrying every captured
 * signing input.
 */
package cn.org.bjca.signet.keyboard;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.org.bjca.signet.helper.protocol.AddSignDataJobResponse;
import cn.org.bjca.signet.helper.protocol.UserGetSignDataResponse;
import cn.org.bjca.signet.helper.protocol.UserSignInitResponse;

final class PinKeyClickListener implements View.OnClickListener
{
    
    PinKeyClickListener(StringBuffer pinSb, EditText[] pinEditList, PopupWindow mPopWin, String accessToken, String signDataJobId, View parent, Activity activity, UserGetSignDataResponse signDataResponse, String userId, int actionCode, String callbackName, UserSignInitResponse signInitResponse, AddSignDataJobResponse signResponse, FingerprintManager.AuthenticationResult result) {
        super();
        this.pinSb = pinSb;
        this.pinEditList = pinEditList;
        this.mPopWin = mPopWin;
        this.accessToken = accessToken;
        this.signDataJobId = signDataJobId;
        this.parent = parent;
        this.activity = activity;
        this.signDataResponse = signDataResponse;
        this.userId = userId;
        this.actionCode = actionCode;
        this.callbackName = callbackName;
        this.signInitResponse = signInitResponse;
        this.signResponse = signResponse;
        this.result = result;
    }

    private final StringBuffer pinSb;
    private final EditText[] pinEditList;
    private final PopupWindow mPopWin;
    private final String accessToken;
    private final String signDataJobId;
    private final View parent;
    private final Activity activity;
    private final UserGetSignDataResponse signDataResponse;
    private final String userId;
    private final int actionCode;
    private final String callbackName;
    private final UserSignInitResponse signInitResponse;
    private final AddSignDataJobResponse signResponse;
    private final FingerprintManager.AuthenticationResult result;

    @Override
    public final void onClick(View v) {
        // The box index is the current length before appending, so the nth digit marks box n-1;
        // for example, with "12" entered, the third press stars pinEditList[2]. The guard keeps
        // the index within six boxes.
        if(pinSb.length() < 6) {
            pinEditList[pinSb.length()].setText("*");
        }
        // pinSb is passed in rather than created here, so its length is the only record of how
        // many digits have been entered across clicks.
        pinSb.append(NumKeyMap.keyChars.get(Integer.valueOf(v.getId())).charValue());
        if (pinSb.length() == 6)
        {
            KeyBoardUtils.pinInputFinished = true;
            SignActionRunnable signActionRunnable = new SignActionRunnable(this, mPopWin, accessToken, signDataJobId, parent, activity, signDataResponse,  userId, actionCode, pinSb, callbackName, signInitResponse, signResponse, result);
            // A Handler made with no arguments binds to the looper of the clicking thread, so the
            // runnable runs there 100 ms later, after this click handler has returned.
            new Handler().postDelayed(signActionRunnable, 100L);
        }
    }
}
