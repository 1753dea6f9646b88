/*
 * Drives the login screen: it restores any saved phone number and password, enables the login
 * button once more than 10 characters are typed, and on tap checks the terms box, validates input,
 * obtains READ_PHONE_STATE if needed and posts the credentials with device details. The response
 * goes to LoginCallback, which reads savePassword through storePassword and the loading dialog
 * through getLoadingDialog, so both are set before the request is sent. When custom servers are
 * enabled it also lets the user pick a server environment, saves it and exits the app a second
 * later.
 */
package com.valsario.jianyitong.ui.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.org.bjca.mssp.clientalg.util.StringUtil;
import cn.org.bjca.signet.helper.utils.AndroidUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.hm.library.player.videopick.VideoPicker;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.api.server.ServerEnvironment;
import com.valsario.jianyitong.api.server.ServerManager;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.service.VersionUpdateService;
import com.valsario.jianyitong.ui.business.FastBusinessActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.ClearEditText;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

/**
 * 登录界面
 */
public class NewLoginActivity extends BaseFragmentActivity implements CompoundButton.OnCheckedChangeListener {

    public static final int PAGE_INDEX_DEFAULT = 0;
    public static final String EXTRA_SELECT_PAGE = "select_page";
    public static final String EXTRA_CHECK_VERSION = "check_version";

    @BindView(R.id.tv_CLAUSE)
    TextView tv_CLAUSE;
    @BindView(R.id.tv_PRIVACY)
    TextView tv_PRIVACY;
    @BindView(R.id.new_login_RadioButton)
    CheckBox mRadioButton;
    @BindView(R.id.tvSwitchServer)
    TextView tvSwitchServer;
    @BindView(R.id.phoneEditText)
    ClearEditText phoneEditText;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.cleanPasswordImg)
    ImageView cleanPasswordImg;
    @BindView(R.id.passwordTextInputLayout)
    TextInputLayout passwordTextInputLayout;
    @BindView(R.id.phoneTextInputLayout)
    TextInputLayout phoneTextInputLayout;
    @BindView(R.id.passwordCheckBox)
    CheckBox passwordCheckBox;
    @BindView(R.id.savePasswordCheckBox)
    CheckBox savePasswordCheckBox;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.FastBusiness)
    TextView FastBusiness;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.forgetPassword)
    TextView forgetPassword;
    @BindView(R.id.tvLookClause)
    TextView tvLookClause;

    /**
     * Mirrors savePasswordCheckBox through onCheckedChanged; storePassword reads it after a
     * successful login to decide whether to keep or blank the saved password.
     */
    private boolean savePassword;
    /**
     * Created fresh in requestLogin, so it is null until the first login request; the callbacks
     * dismiss it on error or after privileges load.
     */
    private LoadingDialog loadingDialog;
    private ServerManager serverConfig;

    /**
     * Kept in fields so onRequestPermissionsResult can resume the same login after the permission
     * prompt.
     */
    private String phoneNumber;
    private String password;
    /**
     * Sent as the imei1 parameter; assigned just before each login request.
     */
    private String imei;
    /**
     * Defaults to true; only an intent extra of false skips the version check at startup.
     */
    private boolean checkVersion = true;
    /**
     * Runs the delayed exit scheduled after a server switch.
     */
    private Handler exitHandler = new Handler();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to VideoPicker so a pick it started from this screen receives its
        // data.
        VideoPicker.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Used by LoginCallback and LoginSuccessCallback; it returns null before the first login
     * request.
     */
    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.passwordCheckBox:
                // HideReturnsTransformationMethod shows the typed characters;
                // PasswordTransformationMethod masks them again.
                if (isChecked) {//显示密码
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {//隐藏密码
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                break;
            case R.id.savePasswordCheckBox:
                // Only the flag is kept here; nothing is written to storage until storePassword
                // runs after a successful login.
                savePassword = isChecked;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        ButterKnife.bind(this);
        serverConfig = ServerManager.getInstance();
        // Listeners are attached before the saved password is restored below, so setChecked(true)
        // there also sets savePassword through onCheckedChanged.
        this.passwordCheckBox.setOnCheckedChangeListener(this);
        this.savePasswordCheckBox.setOnCheckedChangeListener(this);
        initServerSwitch();
        bindInputListeners();

        // Restores the phone number that LoginSuccessCallback stored; setting the text fires the
        // phone text listener, so a restored 11-digit number enables the login button at once.
        if (!TextUtils.isEmpty(ShareData.getString(this, "phone"))) {
            phoneEditText.requestFocusFromTouch();
            phoneEditText.requestFocus();
            phoneEditText.setText(ShareData.getString(this, "phone"));
        }
        // storePassword writes an empty string when saving is off, and TextUtils.isEmpty treats
        // that as no saved password.
        if (!TextUtils.isEmpty(ShareData.getString(this, "loginSavePassword"))) {
            passwordEditText.requestFocusFromTouch();
            passwordEditText.requestFocus();
            passwordEditText.setText(ShareData.getString(this, "loginSavePassword"));
            savePasswordCheckBox.setChecked(true);
        }

        checkVersion = getIntent().getBooleanExtra(EXTRA_CHECK_VERSION, true);
        if (checkVersion) {
            // 启动app时获取版本号接口
            checkAppVersion();
        }
    }

    private void updateLoginButton() {
        // More than 10 characters enables the button: an 11-character entry turns it green and
        // clickable, while 10 characters leave it gray and disabled; the number's format is
        // checked later in isValidPhone.
        if (phoneEditText.getText().length() > 10) {
            btnLogin.setBackgroundResource(R.drawable.green_login_btn_selector);
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setBackgroundResource(R.drawable.gray_login_btn_bg);
            btnLogin.setEnabled(false);
        }
    }

    private void checkAppVersion() {
        Intent versionUpdateIntent = new Intent(this, VersionUpdateService.class);
        versionUpdateIntent.putExtra("is_show_toast", false);
        startService(versionUpdateIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 111 is the request code used in login; a denial or an empty result only shows a toast,
        // so no request is sent and the loading dialog never appears.
        if (requestCode == 111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imei = getDeviceImei();

            imei = AndroidUtils.getDeviceInfo(this).getImei();

            // Resumes with the phone number and password that login captured before the permission
            // prompt.
            requestLogin(phoneNumber, password);
        } else {
            showSuccessToast("读取手机设备权限被禁用");
        }
    }

    @OnClick({R.id.btnLogin, R.id.FastBusiness, R.id.register, R.id.forgetPassword, R.id.cleanPasswordImg, R.id.tvSwitchServer, R.id.tv_CLAUSE, R.id.tv_PRIVACY})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin://点击登录按钮
                // The keyboard is hidden on every tap, even when the terms box is unchecked and
                // the login does not go ahead.
                CommonUtils.toggleKeyboard(this, false);

                if (mRadioButton.isChecked()) {
                    login();
                } else {
                    showPromptToast("请先勾选服务条款");
                }

                break;
            case R.id.FastBusiness:
                startActivity(new Intent(this, FastBusinessActivity.class));
                break;
            case R.id.register://点击注册
                startActivity(new Intent(this, NewRegistActivity.class));
                break;
            case R.id.forgetPassword: // 忘记密码
                startActivity(new Intent(this, NewForgetPasswordActivity.class));
                break;
            case R.id.cleanPasswordImg: // 清除密码输入框
                passwordEditText.setText("");
                break;
            case R.id.tvSwitchServer:
                showServerSwitchDialog();
                break;
            case R.id.tv_CLAUSE:
                // The terms and privacy links open the same screen and differ only in the url
                // extra.
                Intent intent = new Intent(this, JytServiceClauseActivity.class);
                intent.putExtra("url", ApiUrls.serviceTermsUrl);
                startActivity(intent);
                break;
            case R.id.tv_PRIVACY:
                Intent privacyIntent = new Intent(this, JytServiceClauseActivity.class);
                privacyIntent.putExtra("url", ApiUrls.privacyAgreementsUrl);
                startActivity(privacyIntent);
                break;
            default:
                break;
        }
    }

    private void login() {
        // Both values are trimmed, so spaces around the password are not sent.
        phoneNumber = phoneEditText.getText().toString().trim();
        password = passwordEditText.getText().toString().trim();

        // Each validator shows its own toast before returning false; because of short-circuiting,
        // an invalid phone stops the check before the password is looked at, so only one toast
        // appears.
        if (!isValidPhone(phoneNumber) || !isValidPassword(password)) {
            return;
        }

        // Runtime permissions exist only from API 23; below that the IMEI is read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // Returns without a request; onRequestPermissionsResult continues the login if the
                // user grants the permission.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 111);
                return;
            }
        }

        imei = AndroidUtils.getDeviceInfo(this).getImei();

        requestLogin(phoneNumber, password);
    }

    private void requestLogin(String phone, String password) {
        // A new dialog is made for each request, and getLoadingDialog hands this instance to the
        // callbacks.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // The request is tagged with the activity so OkGo can cancel it by that tag; the callback
        // receives the phone and password so they can be stored on success, with clientType fixed
        // to "2" and the model and Android release sent as device details.
        OkGo.<UserInfoResult>post(ApiUrls.loginUrl)
                .tag(this)
                .params("mobile", phone)
                .params("password", password)
                .params("deviceName", Build.MODEL)
                .params("osNameVersion", "Android " + Build.VERSION.RELEASE)
                .params("clientType", "2")
                .params("imei1", imei)
                .execute(new LoginCallback(this, this, false, password, phone));
    }

    private boolean isValidPhone(String phone) {
        // The pattern needs a leading 1, a second digit from 3 to 9 and nine more digits, 11 in
        // all; an 11-digit string starting with 12 fails the pattern, and a 10-digit one already
        // fails the length test.
        if (phone.length() < 11 || !phone.matches("^1(3|4|5|6|7|8|9)\\d{9}$")) {
            showSuccessToast("请输入正确的手机号");
            return false;
        } else {
            return true;
        }
    }

    private boolean isValidPassword(String pw) {
        // Only length is checked locally: 5 characters are rejected with the generic
        // wrong-credentials toast, while 6 pass and the server decides.
        if (pw.length() < 6) {
            showSuccessToast("该用户不存在或密码错误!");
            return false;
        } else {
            return true;
        }
    }

    void storePassword(String pw) {
        // Called from LoginCallback only after the server accepts the login, so a rejected
        // password is never stored.
        if (savePassword) {
            ShareData.putString(this, "loginSavePassword", pw);
        } else {
            ShareData.putString(this, "loginSavePassword", "");
        }
    }

    private String getDeviceImei() {
        // 读取IMEI作为设备号
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE it shows a toast and returns an empty string instead of reading
        // the IMEI.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            showSuccessToast("读取设备ID失败");
            return "";
        } else {
            return AndroidUtils.getDeviceInfo(this).getImei();
        }
    }

    private void bindInputListeners() {
        // Each change of the phone text, including the current text that textChanges emits on
        // subscription, re-evaluates the login button.
        RxTextView.textChanges(phoneEditText).subscribe(new SimpleObserver() {
            public void onTextChanged(CharSequence text) {
                updateLoginButton();
            }

            @Override
            public void onNext(Object value) {
                onTextChanged((CharSequence) value);
            }
        });

        // 密码框有内容且获得焦点时显示清除按钮
        Observable.combineLatest(
                RxTextView.textChanges(passwordEditText),
                RxView.focusChanges(passwordEditText),
                new BiFunction() {
                    @Override
                    public Object apply(Object text, Object focused) throws Throwable {
                        return combine((CharSequence) text, (Boolean) focused);
                    }

                    // combineLatest emits only after both the text and focus streams have emitted,
                    // then again on each change of either; focused text gives true, and losing
                    // focus or clearing the text gives false.
                    public Boolean combine(CharSequence charSequence, Boolean aBoolean) {
                        return !TextUtils.isEmpty(charSequence) && aBoolean;
                    }
                }
        ).subscribe(new SimpleObserver() {
            public void updateCleanButton(Boolean showIt) {
                // GONE rather than INVISIBLE, so the icon takes no space while hidden.
                if (showIt) {
                    cleanPasswordImg.setVisibility(View.VISIBLE);
                } else {
                    cleanPasswordImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(Object value) {
                updateCleanButton((Boolean) value);
            }
        });
    }

    private void initServerSwitch() {
        // This one flag decides both whether the switch link is visible and whether its label is
        // filled in.
        boolean buildTypeRelease = serverConfig.isCustomServerEnabled();
        tvSwitchServer.setVisibility(buildTypeRelease ? View.VISIBLE : View.GONE);

        if (buildTypeRelease) {
            // The label shows the environment whose URL equals the current host; with no match it
            // keeps the layout's text, which showServerSwitchDialog then passes as the current
            // choice.
            for (ServerEnvironment environment : serverConfig.getEnvironments()) {
                if (ApiUrls.hostUrl.equals(environment.serverUrl)) {
                    tvSwitchServer.setText(environment.displayName);
                    break;
                }
            }
        }
    }

    private void showServerSwitchDialog() {
        List<String> envNames = serverConfig.getEnvironmentNames();
        String currentName = tvSwitchServer.getText().toString();

        StandardBottomDialog2 dialog = new StandardBottomDialog2(this,
                "选择服务器", envNames, currentName, new StandardBottomDialog2.OnBottomButtonListener() {
            @Override
            public void onResult(boolean isEditable, boolean isOkPressed, String selectedEnvironmentName) {
                // Cancel does nothing; OK with a name that resolves to an empty URL shows a
                // failure toast and keeps the current server.
                if (isOkPressed) {
                    String url = serverConfig.getUrlByName(selectedEnvironmentName);
                    if (!StringUtil.isEmpty(url)) {
                        // The address is saved before the exit is scheduled, so it is already
                        // stored when the process ends.
                        serverConfig.saveIp(url);

                        tvSwitchServer.setText(selectedEnvironmentName);
                        showInfoToast("切换成功，1s后关闭");
                        exitAppAfterSwitch();
                    } else {
                        showPromptToast("切换失败");
                    }
                }
            }
        });
        dialog.show();

    }

    private void exitAppAfterSwitch() {
        // The one-second delay matches the toast text and gives the toast time to show before the
        // activity finishes and the process is killed.
        exitHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
        }, 1000);
    }

    /**
     * Appends a fixed prefix to the given view with a ClickableSpan drawn in the black_trans_70
     * color without underline; the LinkMovementMethod set at the end is what lets spans in the
     * view receive taps.
     */
    private void appendAgreementText(TextView dialogTv10) {

        SpannableString spannableString1 = new SpannableString("我已同意并阅读");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.black_trans_70));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        };

        spannableString1.setSpan(clickableSpan, 7, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight keeps a tapped span from showing a coloured background.
        dialogTv10.setHighlightColor(Color.TRANSPARENT);
        dialogTv10.append(spannableString1);
        dialogTv10.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
