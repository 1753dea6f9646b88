/*
 * Follows each of the login screen's two agreement links into the clause activity, checking which
 * URL its web view loaded and which title it shows. The helper builds a fresh login screen per
 * link, clicks the link, and builds the clause activity from the intent the click started. Each
 * page therefore sees only its own link's extras.
 */
package com.valsario.jianyitong.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 4: the login screen's 《服务条款》 and 《隐私政策》 each open the page of that text under its own title.
@RunWith(RobolectricTestRunner.class)
public class JytServiceClauseActivityTest {
    private JytServiceClauseActivity open(int link) {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(link).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        // The recorded intent is replayed into a new activity, because Robolectric records started
        // activities without launching them.
        return Robolectric.buildActivity(JytServiceClauseActivity.class, next).setup().get();
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() {
        JytServiceClauseActivity terms = open(R.id.tv_CLAUSE);
        // The URL is compared with the ApiUrls constant rather than a literal, so the check
        // follows whatever that constant holds.
        assertEquals(ApiUrls.serviceTermsUrl, shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        // innerText gathers the text of the title view and its children, so a match anywhere
        // inside the title counts.
        assertTrue(org.robolectric.shadows.ShadowView.innerText(terms.findViewById(R.id.mTitleView)).contains("用户服务协议"));

        JytServiceClauseActivity privacy = open(R.id.tv_PRIVACY);
        assertEquals(ApiUrls.privacyAgreementsUrl, shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(org.robolectric.shadows.ShadowView.innerText(privacy.findViewById(R.id.mTitleView)).contains("用户隐私政策"));
    }
}
