/*
 * Lets the user set a new password after an earlier step has passed a phone number, a verification
 * code and a screen title through the launching Intent. onCreate binds the views, and only then
 * does initView read those extras and wire the click, checkbox and text listeners. The confirm
 * button runs validatePassword with on-screen feedback. Only a password that passes reaches
 * resetPassword, which posts phone, password and code to the server. Success shows a toast, sends
 * a broadcast and closes the screen; failure shows the server's message and keeps the screen open.
 */
package com.valsario.jianyitong.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.valsario.jianyitong.view.TitleView;

import java.util.regex.Pattern;

public class ResetPasswordActivity extends BaseActivity implements  View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    /**
     * Hot-patch slot used by every guard below. When it holds a patch that supports a method,
     * PatchProxy runs the patch and the method's own body is skipped. While it is null, each
     * method runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ButterKnife.bind in onCreate fills these fields. They are null before that, and null again
     * once the binding's unbind clears them.
     */
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.newPasswordTxt)
    TextInputEditText newPasswordTxt;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.newPasswordInputLayout)
    TextInputLayout newPasswordInputLayout;
    @BindView(R.id.imageClose)
    ImageView imageClose;
    @BindView(R.id.passwordCheckBox)
    CheckBox passwordCheckBox;

    /**
     * Copied from the Intent extras in initView; each is null when the launcher did not supply
     * that extra. phone and verificationCode are sent unchanged with the reset request.
     */
    private String titleName,phone,verificationCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Patch guard: if a patch takes over onCreate, neither super.onCreate nor the layout setup
        // below runs here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14628, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14628, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it
        // and throws if one is missing. Binding must finish before initView touches the fields.
        setContentView(R.layout.reset_password_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14629, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14629, null, Void.TYPE);
            return;
        }
        // Extras are read on every creation, so a recreated activity gets the same values again
        // from its original Intent.
        titleName = getIntent().getStringExtra("titleName");
        phone = getIntent().getStringExtra("phone");
        verificationCode = getIntent().getStringExtra("verificationCode");
        // This activity is passed as the listener for the back icon, and onClick closes the screen
        // when the clicked view's id is left_view.
        titleView.setTitleWithLeftIcon("", R.drawable.ic_back_blank, this);
        titleTxt.setText(titleName);
        btnLogin.setOnClickListener(this);
        imageClose.setOnClickListener(this);
        passwordCheckBox.setOnCheckedChangeListener(this);

        // Shows the clear button only while the field holds text. Typing "a" makes it visible, and
        // deleting back to an empty field hides it.
        newPasswordTxt.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 14636, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 14636, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                String phone = s.toString();
                if (phone.length() > 0) {
                    imageClose.setVisibility(View.VISIBLE);
                } else {
                    imageClose.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * True when at least one ASCII letter a-z or A-Z appears anywhere: "123abc" matches, "123456"
     * does not. matches() must cover the whole string, so the pattern needs the leading and
     * trailing ".*". The pattern is compiled again on every call.
     */
    public static boolean hasLetter(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, 14635, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, 14635, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        Pattern p = Pattern.compile(".*[a-zA-Z].*");
        return p.matcher(value).matches();

    }

    /**
     * Same whole-string matching as hasLetter, but for an ASCII digit 0-9: "abc1" passes, "abcdef"
     * fails.
     */
    public static boolean hasDigit(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, null, changeQuickRedirect, true, 14634, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{content}, null, changeQuickRedirect, true, 14634, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        Pattern p = Pattern.compile(".*[0-9].*");
        return p.matcher(content).matches();

    }
    /**
     * Sends the reset as the form params mobile, password and verifycode. Tagging the request with
     * this activity lets OkGo cancel it by that tag.
     */
    private void resetPassword(String phone,String newPassword,String verificationCode) {
        if (PatchProxy.isSupport(new Object[]{phone, newPassword, verificationCode}, this, changeQuickRedirect, false, 14633, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{phone, newPassword, verificationCode}, this, changeQuickRedirect, false, 14633, new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        PostRequest request = OkGo.post(ApiUrls.resetPasswordUrl).tag(this)
                .params("mobile", phone)
                .params("password", newPassword)
                .params("verifycode", verificationCode);
        request.execute(new CustomJsonCallBack<BaseResultModel>(ResetPasswordActivity.this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMessage, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 14638, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 14638, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Failure leaves the screen open so the user can retry. The text shown is whatever
                // the callback passes as errorMessage.
                showCenterToast(errorMessage);
            }

            @Override
            public void onDataReceived(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 14639, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 14639, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The cast assumes the callback delivers a BaseResultModel; any other type throws
                // ClassCastException here.
                handleSuccess(result);
            }

            public void handleSuccess(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 14637, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 14637, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                showCenterToast("密码修改成功！");
                // The broadcast goes out before finish, so any receiver registered for this action
                // can react to the completed reset. The result object itself is never inspected.
                sendBroadcast(new Intent("com.zjyt.jyt.NewForgetPasswordActivity"));
                finish();
            }
        });

    }

    // A valid password is 6-12 characters long and contains at least one digit and one letter
    private boolean validatePassword(String password, boolean isFinal) {
        // Patch guard; a patch that supports this method supplies the boolean result instead of
        // the checks below.
        if (PatchProxy.isSupport(new Object[]{password, new Boolean(isFinal)}, this, changeQuickRedirect, false, 14632, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{password, new Boolean(isFinal)}, this, changeQuickRedirect, false, 14632, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Checks run in order: length 6 to 12 inclusive, then at least one digit, then at least
        // one letter. "abc12" fails on length 5, "abcdefg" fails for having no digit, and "abc123"
        // passes.
        if (password.length() < 6 || password.length() > 12 || !hasDigit(password) || !hasLetter(password)) {
            // isFinal only controls the toast; the return value is the same either way. onClick
            // always passes true.
            if (isFinal) {
                showCenterToast("请输入正确的密码，密码长度6-12位,并包含数字字母");
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 14631, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 14631, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The id check keeps the toggle tied to passwordCheckBox, the only button this listener is
        // attached to. Checked swaps in HideReturnsTransformationMethod so the text shows in plain
        // form; unchecked masks it again.
        if (buttonView.getId() == R.id.passwordCheckBox) {
            if (isChecked) {
                newPasswordTxt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                newPasswordTxt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14630, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14630, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()){
            case R.id.left_view:
                finish();
                break;
            case R.id.btnLogin:
                // Nothing is sent when validation fails, and the toast explains the rule. The text
                // is read again for the request within the same click, so both reads see the same
                // value.
                if (validatePassword(newPasswordTxt.getText().toString(), true)) {
                    resetPassword(phone,newPasswordTxt.getText().toString(),verificationCode);
                }
                break;
            case R.id.imageClose:
                // setText("") also triggers afterTextChanged, which hides the button once more for
                // the now-empty field.
                imageClose.setVisibility(View.GONE);
                newPasswordTxt.setText("");
                break;
            default:
                break;
        }
    }
}
