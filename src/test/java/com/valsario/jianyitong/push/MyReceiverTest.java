/*
 * Feeds the push receiver the broadcast for an opened notification and follows where it leads.
 * When the payload names a message for the stored user, the receiver must start the message detail
 * and mark that message read, and the detail built from its intent must show the replied content.
 * When the payload is plain text, it must start the message list instead. Started activities are
 * drained from the application shadow, so the order in which the receiver starts screens does not
 * matter.
 */
package com.valsario.jianyitong.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.message.NewMessageActivity;
import com.valsario.jianyitong.ui.message.NewMsgDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Jobs 110 and 108: a tapped notification about a message (not a project record) opens that message's
// detail for the logged-in user and marks it read; the detail shows the message the server sends.
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void openedNotificationShowsTheMessage() throws Exception {
        // Replies are registered before anything runs, so they are in place for every request the
        // receiver and the detail screen make.
        backend.reply("message/mark/read.json", "{\"code\":1}");
        backend.reply("message/55/details.json", "{\"code\":1,\"data\":{\"messageId\":55,\"messageType\":1,\"refType\":0,"
                + "\"fromUserName\":\"李四\",\"projectName\":\"一号楼\",\"messageContent\":\"明天上午九点开安全例会\",\"createTime\":1797436800000}}");
        // The stored user id is 7, the key that the payload's messageIds map uses to point at
        // message 55.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The extra is JSON whose data field is itself a JSON string, hence the double escaping.
        // Inside it, message_ref_type is 2 and messageIds maps user 7 to 55.
        opened.putExtra("cn.jpush.android.EXTRA", "{\"data\":\"{\\\"message_ref_type\\\":2,\\\"messageIds\\\":{\\\"7\\\":55}}\"}");
        // The receiver is called directly with the application context, with no broadcast sent.
        new MyReceiver().onReceive(app, opened);

        Intent detail = null;
        // Drains every started activity and keeps the last one aimed at the detail screen,
        // ignoring any others.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (NewMsgDetailActivity.class.getName().equals(next.getComponent().getClassName())) detail = next;
        }
        assertNotNull(detail);
        assertEquals(55, detail.getIntExtra("id", 0));
        // The mark-read request is awaited rather than checked at once, because it may still be in
        // flight.
        BackendRule.await(() -> backend.requests().contains("POST /message/mark/read"));
        assertTrue(backend.requests(), backend.requests().contains("messageIds=55"));

        // The detail is built from the receiver's own intent, so it reads the same id extra
        // asserted above.
        NewMsgDetailActivity screen = Robolectric.buildActivity(NewMsgDetailActivity.class, detail).setup().get();
        TextView content = screen.findViewById(R.id.messageContent);
        // Waits until the content has been filled from the details reply.
        BackendRule.await(() -> content.getText().length() > 0);
        assertEquals("明天上午九点开安全例会", content.getText().toString());
        assertEquals("李四", ((TextView) screen.findViewById(R.id.letterUserName)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.letterLayout).getVisibility());
    }

    @Test
    public void openedNotificationWithoutAMessageOpensTheMessageList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The data field holds plain text instead of an object of message ids, so there is no
        // message to open.
        opened.putExtra("cn.jpush.android.EXTRA", "{\"data\":\"系统维护通知\"}");
        new MyReceiver().onReceive(app, opened);

        Intent list = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (NewMessageActivity.class.getName().equals(next.getComponent().getClassName())) list = next;
        }
        assertNotNull(list);
    }
}
