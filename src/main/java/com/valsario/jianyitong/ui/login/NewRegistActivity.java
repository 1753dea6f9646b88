/*
 * Drives phone-number sign-in by SMS code: the user enters a phone number, requests a code, ticks
 * the terms box and submits. Submission checks both inputs and obtains READ_PHONE_STATE to read an
 * IMEI, either directly or through onRequestPermissionsResult with request code 111. It then posts
 * the login request with a LoginResultCallback. That callback, and the PrivilegeCheckCallback it
 * creates, reach back into this activity through the public static helpers to reset the form,
 * clear the saved password and dismiss the loading dialog that registerAccount created. The phone
 * and infoCode fields carry the submitted values across the permission round trip.
 */
package com.valsario.jianyitong.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.org.bjca.signet.helper.utils.AndroidUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.business.FastBusinessActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.ClearEditText;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class NewRegistActivity extends BaseFragmentActivity {
    @BindView(R.id.phoneEditText)
    ClearEditText phoneEditText;
    @BindView(R.id.phoneTextInputLayout)
    TextInputLayout phoneTextInputLayout;
    @BindView(R.id.tvSendInfoCode)
    TextView tvSendInfoCode;
    @BindView(R.id.infoCodeEditText)
    EditText infoCodeEditText;
    @BindView(R.id.infoCodeInputLayout)
    TextInputLayout infoCodeInputLayout;
    @BindView(R.id.btnLoginOrRegist)
    Button btnLoginOrRegist;
    @BindView(R.id.imgCleanCode)
    ImageView imgCleanCode;
    @BindView(R.id.new_login_RadioButton)
    CheckBox mRadioButton;
    @BindView(R.id.tvLookClause)
    TextView tvLookClause;
    @BindView(R.id.passwordLogin)
    TextView passwordLogin;
    @BindView(R.id.tv_CLAUSE)

    TextView tv_CLAUSE;
    @BindView(R.id.tv_PRIVACY)
    TextView tv_PRIVACY;
    /**
     * Holds the last submitted phone number so onRequestPermissionsResult can resend it after the
     * permission dialog; infoCode below does the same for the code.
     */
    private String phone;
    private String infoCode;

    /**
     * Created anew by each registerAccount call and dismissed by the login callbacks; null until
     * the first submission.
     */
    private LoadingDialog loadingDialog;

    /**
     * Handle to the running resend countdown, kept so resetForm can cancel it; null until a code
     * has been sent.
     */
    private Disposable countdownDisposable;

    /**
     * Sent as imei1 in the login request; it is an empty string when fetchImei finds the
     * permission missing.
     */
    private String imei;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_regist);
        ButterKnife.bind(this);
        bindInputListeners();
        // Prefills the phone field from the "phone" key; PrivilegeCheckCallback writes a value
        // under that key after a successful login.
        if(!TextUtils.isEmpty(ShareData.getString(this,"phone"))){
            phoneEditText.requestFocusFromTouch();
            phoneEditText.requestFocus();
            phoneEditText.setText(ShareData.getString(this,"phone"));
        }
    }


    //刷新登陆按钮状态
    private void updateLoginButton() {
        // More than 10 characters, that is 11 or more, enables the button. The number's format is
        // only checked on click by checkPhoneNumber, so a 12-character entry still enables it.
        if (phoneEditText.getText().length() > 10
                ) {
            btnLoginOrRegist.setBackgroundResource(R.drawable.green_login_btn_selector);
            btnLoginOrRegist.setEnabled(true);
        } else {
            btnLoginOrRegist.setBackgroundResource(R.drawable.gray_login_btn_bg);
            btnLoginOrRegist.setEnabled(false);
        }
    }

    /**
     * Blanks the loginSavePassword preference; LoginResultCallback calls this after a successful
     * code login.
     */
    private void clearSavedPassword() {
        ShareData.putString(this, "loginSavePassword", "");
    }

    private void submitRegistration() {


        //获取用户输入
        phone = phoneEditText.getText().toString().trim();
        infoCode = infoCodeEditText.getText().toString().trim();
        //校验手机号，验证码
        if (!checkPhoneNumber(phone) || !checkVerifyCode(infoCode)) {
            return;
        }
        //读取手机状态，并开始登陆
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // The login does not continue here; it resumes in onRequestPermissionsResult,
                // which matches request code 111.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 111);
            } else {
                imei = fetchImei();
                registerAccount(phone, infoCode);
            }
        } else {
            imei = fetchImei();
            registerAccount(phone, infoCode);
        }
    }

    private String fetchImei() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Rechecks the permission on every call. Without it, the method shows a toast and returns
        // an empty string, which registerAccount still sends.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            showSuccessToast("读取设备ID失败");
            return "";
        } else {
            String imei = AndroidUtils.getDeviceInfo(this).getImei();
            return imei;
        }
    }


    /**
     * Appends the sentence to tv's existing text rather than replacing it, so each call adds
     * another copy; the span's onClick does nothing.
     */
    private void setAgreementText(TextView tv) {
        //协议
        SpannableString spannableString2 = new SpannableString("我已同意并阅读");
        spannableString2.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.black_trans_70));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        }, 7, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setHighlightColor(Color.TRANSPARENT);
        tv.append(spannableString2);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }


    /**
     * 发送验证码
     */
    private void sendVerifyCode(String phoneNumber) {

        // On success, onCodeSent shows a toast and starts the countdown. On failure, only the
        // error toast is shown and the send button stays enabled.
        OkGo.<BaseResultModel>post(ApiUrls.verifyCodeUrl)
                .tag(this)
                .params("mobile", phoneNumber)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel result) {
                        onCodeSent(result);
                    }



                    @Override
                    public void showError(String error, String errorCode) {
                        showPromptToast(error);
                    }

                    void onCodeSent(BaseResultModel rm) {

                        showInfoToast("验证码发送成功！");
                        startCountdown();
                    }
                });

    }


    /**
     * 手机号码和验证码登录
     */
    private void registerAccount(final String phoneNumber, String verifyCode) {
        // A new dialog replaces the field on each submission; LoginResultCallback.showError and
        // PrivilegeCheckCallback dismiss whichever dialog the field then holds.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        OkGo.<UserInfoResult>post(ApiUrls.loginUrl)
                .tag(this)
                .params("mobile", phoneNumber)
                .params("verifycode", verifyCode)
                .params("deviceName", Build.MODEL)
                .params("osNameVersion", "Android " + Build.VERSION.RELEASE)
                .params("clientType", "2")

                .params("imei1", imei)

                .execute(new LoginResultCallback(this, this, false, phoneNumber));
    }

    /* Checkers */

    /**
     * 校验手机号
     */
    private boolean checkPhoneNumber(String phoneNumber) {
        // The regex alone requires exactly 11 digits: a 1, then one of 3 to 9, then nine
        // more digits. An 11-digit number starting 12 fails, and a 12-digit entry passes the
        // length test but fails the regex. Every failure shows the same toast.
        if (phoneNumber.length() >= 11) {
            if (phoneNumber.matches("^1(3|4|5|6|7|8|9)\\d{9}$")) {
                return true;
            } else {
                showSuccessToast("请输入正确的手机号");
                return false;
            }

        }
        showSuccessToast("请输入正确的手机号");
        return false;
    }

    /**
     * 刷新获取验证码tvSendInfoCode的颜色
     */
    private void updateSendCodeColor() {
        // Green only when exactly 11 characters are entered and the button is enabled. While the
        // countdown runs the button is disabled, so it stays gray even with a full number.
        if (phoneEditText.getText().length() == 11 && tvSendInfoCode.isEnabled()) {
            tvSendInfoCode.setTextColor(ContextCompat.getColor(this, R.color.green_202));
        } else {
            tvSendInfoCode.setTextColor(ContextCompat.getColor(this, R.color.gray_105));
        }
    }

    //绑定输入框监听
    private void bindInputListeners() {
        // Each text value received refreshes both the login button state and the send-code color
        // through the static helpers.
        RxTextView.textChanges(phoneEditText).subscribe(new SimpleObserver<CharSequence>() {
            @Override
            public void onNext(@NonNull CharSequence value) {
                refreshLoginButton(NewRegistActivity.this);
                refreshSendCodeButton(NewRegistActivity.this);
            }
        });

        // Combines the code field's text with a Boolean paired with it; the clear icon shows only
        // when the text is non-empty and that Boolean is true.
        Observable.combineLatest(RxTextView.textChanges(infoCodeEditText),
                RxView.focusChanges(infoCodeEditText), new BiFunction<CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull CharSequence charSequence, @NonNull Boolean aBoolean) throws Throwable {
                        return (!(TextUtils.isEmpty(charSequence)) && aBoolean);
                    }
                }).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean value) {
                imgCleanCode.setVisibility(value ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void startCountdown() {
        // A disabled view receives no clicks, so no second code can be requested while the
        // countdown label is shown.
        tvSendInfoCode.setEnabled(false);
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // Stored so resetForm can dispose of it once a login succeeds.
        countdownDisposable =
                Observable.intervalRange(0, 60, 0, 1000, TimeUnit.MILLISECONDS)
                        .compose(this.bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() {
                                // Restores the resend label and re-enables the button before
                                // recoloring, because updateSendCodeColor checks isEnabled.
                                tvSendInfoCode.setText("重新发送");
                                tvSendInfoCode.setEnabled(true);
                                refreshSendCodeButton(NewRegistActivity.this);
                            }
                        }).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // The label counts down from the received value: 0 gives "60s后重新发送" and 59
                        // gives "1s后重新发送".
                        String time = 60 - aLong + "s后重新发送";
                        tvSendInfoCode.setText(time);
                        refreshSendCodeButton(NewRegistActivity.this);
                    }
                });
    }

    private void resetForm() {
        // Disposing first stops the countdown callbacks from overwriting the reset label; the null
        // check covers a login without any code sent from this screen.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        phoneEditText.setText("");
        infoCodeEditText.setText("");
        tvSendInfoCode.setText("发送验证码");
        tvSendInfoCode.setEnabled(true);
    }

    //校验验证码
    private boolean checkVerifyCode(String phoneNumber) {
        // Despite the parameter name, this checks the verification code. Only its length is
        // tested, so any 6 or more characters pass and empty input fails.
        if (phoneNumber.length() < 6) {
            showSuccessToast("请输入正确的验证码");
            return false;
        }
        return true;
    }

    /**
     * These static wrappers let LoginResultCallback, PrivilegeCheckCallback and the anonymous
     * observers reach this activity's private members.
     */
    public static void refreshLoginButton(NewRegistActivity activity) {
        activity.updateLoginButton();
    }

    public static void refreshSendCodeButton(NewRegistActivity activity) {
        activity.updateSendCodeColor();
    }

    public static void startCountdownStatic(NewRegistActivity activity) {
        activity.startCountdown();
    }

    public static void resetFormStatic(NewRegistActivity activity) {
        activity.resetForm();
    }

    public static void clearSavedPasswordStatic(NewRegistActivity activity) {
        activity.clearSavedPassword();
    }

    /**
     * Returns null if registerAccount has not run; its callers are only reached through a
     * LoginResultCallback, which only registerAccount creates.
     */
    public static LoadingDialog getLoadingDialog(NewRegistActivity activity) {
        return activity.loadingDialog;
    }

    @OnClick({R.id.FastBusiness, R.id.btnLoginOrRegist, R.id.tvSendInfoCode, R.id.imgCleanCode, R.id.passwordLogin,R.id.tv_CLAUSE,R.id.tv_PRIVACY})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.FastBusiness:
                startActivity(new Intent(this, FastBusinessActivity.class));
                break;
            case R.id.tv_CLAUSE:

                Intent intent=new Intent(this,JytServiceClauseActivity.class);
                intent.putExtra("url",ApiUrls.serviceTermsUrl);
                startActivity(intent);
                break;
            case R.id.tv_PRIVACY:

                // The intent variable declared in the tv_CLAUSE case stays in scope for this case,
                // which is why it is reassigned here without a type.
                intent=new Intent(this,JytServiceClauseActivity.class);
                intent.putExtra("url",ApiUrls.privacyAgreementsUrl);
                startActivity(intent);
                break;
            case R.id.btnLoginOrRegist:
                // Submission requires the terms checkbox; otherwise only a prompt is shown.
                if (mRadioButton.isChecked() == true) {
                    submitRegistration();
                } else {
                    showPromptToast("请先勾选服务条款");
                }
                break;
            case R.id.tvSendInfoCode:
                String phoneNumber = phoneEditText.getText().toString().trim();
                // Sending a code needs a valid phone number but not the terms checkbox.
                if (checkPhoneNumber(phoneNumber)) {
                    sendVerifyCode(phoneNumber);
                }
                break;
            case R.id.imgCleanCode:
                infoCodeEditText.setText("");
                break;
            case R.id.passwordLogin:

                CommonUtils.toggleKeyboard(this, false);
                startActivity(new Intent(this, NewLoginActivity.class));

                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes submitRegistration with the phone and infoCode it stored. Any other outcome,
        // including a denial or another request code, only shows the disabled-permission toast.
        if (requestCode == 111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imei = fetchImei();
            registerAccount(phone, infoCode);
        } else {
            showSuccessToast("权限被禁用");
        }
    }
}
