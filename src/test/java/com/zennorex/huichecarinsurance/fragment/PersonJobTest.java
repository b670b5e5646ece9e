/*
 * Opens the person tab of HomePageActivity and taps its four entries. The two policy entries must
 * start PrivacyActivity with the right title and load the URL UrlProvider returns. Feedback and
 * about must start their activities, and the bundled agreement.html and privacy.html assets must
 * exist. The test sets the home field and tap reads it.
 */
package com.zennorex.huichecarinsurance.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zennorex.huichecarinsurance.activity.AboutActivity;
import com.zennorex.huichecarinsurance.activity.FeedbackActivity;
import com.zennorex.huichecarinsurance.activity.HomePageActivity;
import com.zennorex.huichecarinsurance.activity.PrivacyActivity;

import config.UrlProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the person tab's policy pages, feedback and about entries. */
@RunWith(RobolectricTestRunner.class)
public class PersonJobTest {

    HomePageActivity home;

    Intent tap(View entry) {
        entry.performClick();
        // getNextStartedActivity returns and removes the intent, so each tap's check sees only its
        // own start.
        return shadowOf(home).getNextStartedActivity();
    }

    void assertPolicyPage(Intent intent, String title, String url) {
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals(title, page.titleBar.tvTitle.getText().toString());
        // Robolectric's WebView records the requested URL rather than fetching it.
        assertEquals(url, shadowOf(page.binding.userWebview).getLastLoadedUrl());
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.binding.tvPerson.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PersonFragment person = home.personFragment;
        assertPolicyPage(tap(person.binding.userTv), "用户协议", UrlProvider.getAgreementUrl());
        assertPolicyPage(tap(person.binding.privacyTv), "隐私政策", UrlProvider.getPrivacyUrl());
        // open throws IOException when an asset is missing; the streams are closed at once, since
        // only existence is checked.
        home.getAssets().open("agreement.html").close();
        home.getAssets().open("privacy.html").close();
        assertEquals(FeedbackActivity.class.getName(), tap(person.binding.feedbackTv).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), tap(person.binding.aboutTv).getComponent().getClassName());
    }
}
