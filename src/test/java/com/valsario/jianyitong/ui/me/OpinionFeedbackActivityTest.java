/*
 * Fills the feedback form and taps the submit view twice, checking the toast count and the backend
 * rule's request log. The first tap, with wang@site as the address, must show one toast and send
 * nothing. The second, with a full address, must post both text and address, after which the app
 * empties both fields.
 */
package com.valsario.jianyitong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Job 99: feedback (Me tab's 意见反馈): a mistyped e-mail is refused; 提交 sends the text and the
// e-mail, and the sent form is cleared.
@RunWith(RobolectricTestRunner.class)
public class OpinionFeedbackActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void sendsTheFeedback() throws Exception {
        backend.reply("user/feedback/submit.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        OpinionFeedbackActivity feedback = Robolectric.buildActivity(OpinionFeedbackActivity.class).setup().get();
        EditText text = feedback.findViewById(R.id.inputText);
        EditText email = feedback.findViewById(R.id.inputEmail);
        text.setText("项目列表加载太慢");
        email.setText("wang@site");
        feedback.findViewById(R.id.right_view).performClick();
        // The refused address shows exactly one toast and produces no feedback request.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(backend.requests().contains("feedback"));

        email.setText("wang@example.com");
        feedback.findViewById(R.id.right_view).performClick();
        // The text field emptying marks the handled reply, so the test waits on that before
        // reading the log.
        BackendRule.await(() -> text.getText().length() == 0);
        String sent = backend.requests();
        assertTrue(sent, sent.contains("POST /user/feedback/submit"));
        assertTrue(sent, sent.contains("email=wang@example.com"));
        assertTrue(sent, sent.contains("feedbackContent=项目列表加载太慢"));
        // The e-mail field is cleared too.
        assertEquals("", email.getText().toString());
    }
}
