package com.valsario.jianyitong.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 3: from the login screen's 忘记密码 the user has a code sent to the phone, enters it, then sets a new
// password that meets the rule (6-12 characters, digits and letters); one without a letter is refused.
@RunWith(RobolectricTestRunner.class)
public class NewForgetPasswordActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void sendsTheCodeThenResetsThePassword() throws Exception {
        backend.reply("user/resetPassword/verifyCode.json", "{\"code\":1}");
        backend.reply("user/resetPassword.json", "{\"code\":1}");
        NewForgetPasswordActivity forget = Robolectric.buildActivity(NewForgetPasswordActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.phoneEditText)).setText("13812345678");
        forget.findViewById(R.id.verification_code).performClick();
        // (a token of an earlier login may go along as a common parameter)
        BackendRule.await(() -> backend.requests().matches("POST /user/resetPassword/verifyCode (token=\\S+ )?mobile=13812345678\n"));
        ((EditText) forget.findViewById(R.id.codeEditText)).setText("246810");
        forget.findViewById(R.id.btnLogin).performClick();

        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        EditText password = reset.findViewById(R.id.newPasswordTxt);
        password.setText("12345678");
        reset.findViewById(R.id.btnLogin).performClick();
        assertFalse(backend.requests().contains("POST /user/resetPassword "));
        password.setText("abc12345");
        reset.findViewById(R.id.btnLogin).performClick();
        BackendRule.await(reset::isFinishing);

        assertTrue(backend.requests(), backend.requests().matches("(?s).*POST /user/resetPassword (token=\\S+ )?mobile=13812345678 password=abc12345 verifycode=246810\n"));
    }
}
