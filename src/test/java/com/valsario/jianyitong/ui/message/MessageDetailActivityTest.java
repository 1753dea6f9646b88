package com.valsario.jianyitong.ui.message;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The admin message list's detail (MessageDetailActivity): the 查看 link of a safety-check message whose
// check is neither waiting (1) nor done (2) opens no screen, where it used to start an intent with no
// screen in it, which crashes the app.
@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aCheckInNoKnownStateOpensNothing() throws Exception {
        backend.reply("user/message/info/9.json", "{\"code\":1,\"data\":{\"messageId\":9,\"messageType\":2,\"refType\":14,"
                + "\"refId\":3,\"projectId\":5,\"status\":0,\"messageContent\":\"安全检查\"}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        MessageDetailActivity detail = JobRun.start(MessageDetailActivity.class, new Intent().putExtra("messageId", 9));
        BackendRule.await(() -> detail.findViewById(R.id.txtScan).getVisibility() == View.VISIBLE);
        JobRun.tap(detail.findViewById(R.id.txtScan));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
