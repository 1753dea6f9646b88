package com.valsario.jianyitong.ui.me.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 97: for a user who applied for certification, the real-name screen (Me tab's 实名认证) asks the
// server for the certification and shows the certified name with the ID number masked, keeping the
// status in the stored login. (Photographing a new ID card goes through the OCR service, whose stand-in
// always fails.)
@RunWith(RobolectricTestRunner.class)
public class IdentityAuthenticationActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheCertifiedIdentity() throws Exception {
        backend.reply("systemConfiguration/queryOCRPersonCard.json", "{\"code\":1,\"data\":{\"id\":5,\"certificationStatus\":2,"
                + "\"identityName\":\"王工\",\"identityCard\":\"510104199001011234\"}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"token\":\"token-7\",\"certificationStatus\":1}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        IdentityAuthenticationActivity identity = Robolectric.buildActivity(IdentityAuthenticationActivity.class).setup().get();

        BackendRule.await(() -> identity.findViewById(R.id.tvIcNumber) != null
                && ((TextView) identity.findViewById(R.id.tvIcNumber)).length() > 0);
        assertEquals("王工", ((TextView) identity.findViewById(R.id.tvName)).getText().toString());
        assertEquals("510************234", ((TextView) identity.findViewById(R.id.tvIcNumber)).getText().toString());
        assertEquals(2, MainApplication.getInstance().getLoginInfo().getmUserInfo().getCertificationStatus());
        assertTrue(backend.requests(), backend.requests().contains("POST /systemConfiguration/queryOCRPersonCard token=token-7\n"));
    }
}
