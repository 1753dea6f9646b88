package com.valsario.jianyitong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Job 101: the legacy personal screens have no caller, so the nickname editor starts at its own
// screen: an empty name is refused; 保存 sends the trimmed name with the user's own avatar and the screen
// closes with RESULT_OK.
@RunWith(RobolectricTestRunner.class)
public class ModificationNickNameActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void sendsTheNewNicknameAndKeepsTheAvatar() throws Exception {
        backend.reply("user/update.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"avatarImgUrl\":\"http://img/7.png\",\"token\":\"token-7\"}}");
        ModificationNickNameActivity screen = Robolectric.buildActivity(ModificationNickNameActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.searchText);
        name.setText("   ");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests().contains("user/update"));

        name.setText("  王工长 ");
        screen.findViewById(R.id.submit).performClick();
        BackendRule.await(screen::isFinishing);
        assertTrue(backend.requests(), backend.requests().contains("POST /user/update token=token-7 name=王工长 avatarImgUrl=http://img/7.png"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
