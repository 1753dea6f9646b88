/*
 * Collects a phone number and an SMS code before opening ResetPasswordActivity, both for setting a
 * first password (type 0) and for recovering a forgotten one. The phone is checked by isValidPhone
 * before a code request is posted. On a successful reply, countdownTask is posted to handler and
 * reposts itself every second, locking the code button until countdownSeconds runs out. A tap on
 * btnLogin checks phone and code and passes both on as extras. A broadcast receiver registered in
 * onCreate lets other screens close this one, and onDestroy must undo both the receiver and any
 * pending countdown.
 */
package com.valsario.jianyitong.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

public class NewForgetPasswordActivity extends BaseActivity implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.phoneEditText)
    TextInputEditText phoneEditText;
    @BindView(R.id.codeEditText)
    TextInputEditText codeEditText;
    @BindView(R.id.verification_code)
    TextView verificationCode;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.imageClose)
    ImageView imageClose;
    @BindView(R.id.phoneInputLayout)
    TextInputLayout phoneInputLayout;
    @BindView(R.id.codeInputLayout)
    TextInputLayout codeInputLayout;

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired,
     * because unregistering a receiver that is not registered throws.
     */
    private BroadcastReceiver finishReceiver;
    /**
     * Read from the "type" extra with -1 as the default. 0 selects set-password mode; every other
     * value, including a missing extra, selects forgot-password mode.
     */
    private int type;

    /**
     * Seconds left on the resend lock. countdownTask decrements it and resets it to 60 when it
     * runs out.
     */
    private int countdownSeconds = 60;
    private Handler handler;
    /**
     * Created once by initCountdown and reused for every code request, so handler and
     * countdownTask are non-null from initViews onward.
     */
    private Runnable countdownTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14525, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14525, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_forget_password);
        ButterKnife.bind(this);
        // The receiver is registered before the views are set up and stays registered until
        // onDestroy.
        registerFinishReceiver();
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14526, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14526, null, Void.TYPE);
            return;
        }
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            titleTxt.setText("设置密码");
            phoneEditText.setText(ShareData.getUser().getMobile());
            phoneEditText.setEnabled(false);  //设置密码 手机号复用 并且直接输入无权限修改
        } else {
            titleTxt.setText("忘记密码");
        }
        // 设置左上角返回按钮
        titleView.setTitleWithLeftIcon("", R.drawable.ic_back_blank, this);

        btnLogin.setOnClickListener(this);
        verificationCode.setOnClickListener(this);
        imageClose.setOnClickListener(this);

        // initCountdown must run before any click can reach sendVerificationCode, because the
        // success handler posts countdownTask on handler.
        initCountdown();
    }

    private void registerFinishReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14528, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14528, null, Void.TYPE);
            return;
        }
        finishReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 14534, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 14534, new Class[]{Context.class, Intent.class}, Void.TYPE);
                } else if (intent.getAction().equals("com.zjyt.jyt.NewForgetPasswordActivity")) {
                    NewForgetPasswordActivity.this.finish();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();  //创建IntentFilter对象
        intentFilter.addAction("com.zjyt.jyt.NewForgetPasswordActivity");
        registerReceiver(finishReceiver, intentFilter); //注册Broadcast Receiver
    }

    private void sendVerificationCode(String phoneStr) {
        if (PatchProxy.isSupport(new Object[]{phoneStr}, this, changeQuickRedirect, false, 14530, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{phoneStr}, this, changeQuickRedirect, false, 14530, new Class[]{String.class}, Void.TYPE);
        } else {
            ((PostRequest) ((PostRequest) OkGo.<BaseResultModel>post(ApiUrls.resetPasswordVerifyCodeUrl).tag(this)).params("mobile", phoneStr)).execute(new CustomJsonCallBack<BaseResultModel>(this){
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14537, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14537, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // A failure only shows a toast. The countdown is not started, so the code
                        // button stays clickable for a retry.
                        NewForgetPasswordActivity.this.showCenterToast(msg);
                    }
                }


                @Override
                public void onDataReceived(BaseResultModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14538, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14538, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // The result is cast to BaseResultModel without checking its contents, so
                        // any delivered result is treated as a sent code.
                        handleSendSuccess(data);
                    }
                }

                public void handleSendSuccess(BaseResultModel baseResultModel) {
                    if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 14536, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 14536, new Class[]{BaseResultModel.class}, Void.TYPE);
                        return;
                    }
                    NewForgetPasswordActivity.this.showCenterToast("验证码发送成功");
                    // The first tick comes one second later and shows 59s; each tick then reposts
                    // itself while seconds remain.
                    handler.removeCallbacks(countdownTask);
                    handler.postDelayed(countdownTask, 1000);//启动倒计时
                }
            });
        }
    }

    private boolean isValidPhone(String phoneStr, boolean isToast) {
        if (PatchProxy.isSupport(new Object[]{phoneStr, Boolean.valueOf(isToast)}, this, changeQuickRedirect, false, 14531, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{phoneStr, Boolean.valueOf(isToast)}, this, changeQuickRedirect, false, 14531, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        }
        // The pattern alone requires exactly 11 digits: a leading 1, a second digit among 3, 4, 5,
        // 6, 7, 8 or 9, and nine more digits. For example, 13812345678 passes, 12812345678 fails on
        // the second digit, and 1381234567 fails on length.
        if (phoneStr.length() >= 11 && phoneStr.matches("^1(3|4|5|6|7|8|9)\\d{9}$")) {
            return true;
        }
        // isToast lets a caller validate silently; both callers here pass true.
        if (isToast) {
            showCenterToast("请输入正确的手机号码");
        }
        return false;
    }

    private void goToResetPassword() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14529, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14529, null, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        // The title extra is chosen from type before validation, but the intent is only started if
        // both checks below pass.
        if (type == 0) {
            intent.putExtra("titleName", "设置密码");
        } else {
            intent.putExtra("titleName", "重置密码");
        }
        //合法检查
        if (isValidPhone(phoneEditText.getText().toString(), true) &&
                isValidCode(codeEditText.getText().toString(), true) ) {
            // Because && short-circuits, an invalid phone shows only the phone toast and the code
            // is never checked. Both checks must pass before these extras are set and the reset
            // screen is opened.
            intent.putExtra("phone", phoneEditText.getText().toString());
            intent.putExtra("verificationCode", codeEditText.getText().toString());
            startActivity(intent);
        }
    }

    private boolean isValidCode(String codeStr, boolean isToast) {
        if (PatchProxy.isSupport(new Object[]{codeStr, Boolean.valueOf(isToast)}, this, changeQuickRedirect, false, 14532, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{codeStr, Boolean.valueOf(isToast)}, this, changeQuickRedirect, false, 14532, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        }
        // Only the length is checked: any six or more characters pass. So 123456 and abcdefg are
        // accepted, and 12345 is refused.
        if (codeStr.length() >= 6) {
            return true;
        }
        if (isToast) {
            showCenterToast("请输入正确的验证码");
        }
        return false;
    }

    public void initCountdown() {
        // The no-argument Handler binds to the looper of the calling thread. initCountdown is
        // reached from initViews in onCreate, so ticks run on the main thread and may touch the
        // views.
        this.handler = new Handler();
        this.countdownTask = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14535, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14535, null, Void.TYPE);
                    return;
                }
                // Each tick decrements first and then tests. From 60, the first tick shows 59s,
                // and the tick that brings the count to 0 resets instead of showing 0s, so the
                // button reads 59s down to 1s.
                NewForgetPasswordActivity.decrementCountdown(NewForgetPasswordActivity.this);
                if (getCountdownSeconds(NewForgetPasswordActivity.this) > 0) {
                    verificationCode.setClickable(false);
                    // Reposting from inside run keeps a single tick pending per request, and
                    // setClickable(false) keeps taps on the code button from starting another
                    // request while counting.
                    handler.postDelayed(getCountdownTask(NewForgetPasswordActivity.this), 1000);
                    verificationCode.setText(getCountdownSeconds(NewForgetPasswordActivity.this) + "s");
                } else {
                    // removeCallbacks drops any tick still queued for this Runnable before the
                    // state is reset.
                    handler.removeCallbacks(getCountdownTask(NewForgetPasswordActivity.this));
                    // restart from the full interval on the next request
                    countdownSeconds = 60;
                    verificationCode.setClickable(true);
                    verificationCode.setText("获取验证码");
                }
            }
        };
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14527, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14527, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.btnLogin:
                // Hides the keyboard, then validates both fields and opens the reset screen only
                // if they pass.
                CommonUtils.toggleKeyboard(NewForgetPasswordActivity.this,false);
                goToResetPassword();
                break;
            case R.id.imageClose:
                // Clearing the phone text also hides the clear icon.
                phoneEditText.setText("");
                imageClose.setVisibility(View.GONE);
                break;
            case R.id.left_view:
                finish();
                break;
            case R.id.verification_code:
                // A code is requested only for a valid number; an invalid one shows the phone
                // toast and sends nothing.
                if (isValidPhone(phoneEditText.getText().toString(), true)) {
                    sendVerificationCode(phoneEditText.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14533, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14533, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        unregisterReceiver(finishReceiver);  //不要忘记注销Receiver
        // Removing countdownTask stops queued ticks from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(countdownTask);
    }



    /**
     * Static accessors that the countdown Runnable uses to reach the private handler, task and
     * seconds fields.
     */
    public static Handler getHandler(NewForgetPasswordActivity newForgetPasswordActivity) {
        return newForgetPasswordActivity.handler;
    }

    public static Runnable getCountdownTask(NewForgetPasswordActivity newForgetPasswordActivity) {
        return newForgetPasswordActivity.countdownTask;
    }

    public static int getCountdownSeconds(NewForgetPasswordActivity newForgetPasswordActivity) {
        return newForgetPasswordActivity.countdownSeconds;
    }

    /**
     * Post-decrement: returns the old value and stores one less, so 60 is returned and 59 is
     * stored. run ignores the return value and reads the new count through getCountdownSeconds.
     */
    public static int decrementCountdown(NewForgetPasswordActivity newForgetPasswordActivity) {
        int i = newForgetPasswordActivity.countdownSeconds;
        newForgetPasswordActivity.countdownSeconds = i - 1;
        return i;
    }
}
