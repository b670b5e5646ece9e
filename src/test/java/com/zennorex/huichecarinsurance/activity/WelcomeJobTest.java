/*
 * Covers the welcome screen's three entry paths under Robolectric with a controlled main-looper
 * clock: first start with the policy dialog, a start after consent, and return from the
 * background. Each test first resets the ad level and remote risk config, since both live in
 * static fields that outlive a test. The helpers run, next and startWelcome advance the looper,
 * read the next started activity and open the welcome screen. The flows then click buttons on the
 * dialogs held in PolicyDialogs' static fields and assert that home starts and the welcome
 * finishes.
 */
package com.zennorex.huichecarinsurance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.brivatec.gremorelib.AdSdkManager;
import com.brivatec.gremorelib.databinding.DialogPolicyV3Binding;
import com.zennorex.huichecarinsurance.AutoApplication;
import com.zennorex.huichecarinsurance.R;

import java.time.Duration;

import ad.AdFlags;
import app.adjust.AdjustManager;
import lorveno.PolicyDialogs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1-3: first start with consent, later start, return from the background. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeJobTest {

    /** Ads closed and no remote config, whatever earlier tests left. */
    @Before
    public void adsClosed() {
        AdjustManager.riskConfig = null;
        AdSdkManager.applyAttribution(AdSdkManager.LEVEL_CLOSE, "");
    }

    static void run(long ms) {
        // idleFor moves the paused looper's clock forward by ms and runs every task due by then,
        // so delayed navigation fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null means nothing was started since the last read, because getNextStartedActivity also
        // removes the intent it returns.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static WelcomeActivity startWelcome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // 1200 ms of looper time lets the progress bar reach 100 and, on a first start, the policy
        // dialog appear.
        run(1200);
        return welcome;
    }

    @Test
    public void firstStartAsksConsentThenOpensHome() {
        WelcomeActivity welcome = startWelcome();
        assertEquals(100, welcome.binding.progressLine.getProgress());
        DialogPolicyV3Binding policy = PolicyDialogs.policyDialog.binding;
        assertTrue(PolicyDialogs.policyDialog.isShowing());
        assertTrue(policy.tvTitle.getText().toString().contains(welcome.getString(R.string.app_name)));
        TextView content = policy.tvContent;
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        int types = 0;
        for (ClickableSpan link : links) {
            link.onClick(content);
            Intent intent = shadowOf(welcome).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
            // Each link adds 1 << type. A sum of 3 = 1 + 2 holds only when one link carries type 0
            // and the other type 1. Two links of the same type, or a missing extra (-1, giving 1
            // << -1), make some other sum.
            types += 1 << intent.getIntExtra("type", -1);
        }
        assertEquals(3, types);

        policy.btnAgree.performClick();
        // Ten seconds of looper time covers the remaining delay before home is opened.
        run(10_000);
        assertEquals(AdFlags.getSsid(), welcome.binding.tvDevInfo.getText().toString());
        // The device-info text must show AdFlags' ssid, and that ssid must be non-empty once
        // consent is given.
        assertFalse(AdFlags.getSsid().isEmpty());
        assertEquals(HomePageActivity.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void disagreeOpensRetentionWhoseAnswersGoOnOrClose() {
        WelcomeActivity welcome = startWelcome();
        PolicyDialogs.policyDialog.binding.btnDisagree.performClick();
        assertTrue(PolicyDialogs.retentionDialog.isShowing());
        // Refusing twice closes the welcome screen without starting home.
        PolicyDialogs.retentionDialog.binding.btnDisagree.performClick();
        assertTrue(welcome.isFinishing());

        welcome = startWelcome();
        PolicyDialogs.policyDialog.binding.btnDisagree.performClick();
        // Agreeing in the retention dialog leads home the same way as agreeing in the first
        // dialog.
        PolicyDialogs.retentionDialog.binding.btnAgree.performClick();
        run(10_000);
        assertEquals(HomePageActivity.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterStartGoesHomeWithoutDialog() {
        AdjustManager.setPolicyAgreed();
        WelcomeActivity welcome = startWelcome();
        // With consent stored beforehand, the welcome shows no dialog, which ShadowDialog's latest
        // dialog being null confirms.
        assertNull(ShadowDialog.getLatestDialog());
        run(10_000);
        assertEquals(HomePageActivity.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void returnFromBackgroundShowsWelcomeWhenAdsMayShow() {
        // Resets the static foreground counter and welcome flag so activities from earlier tests
        // do not count.
        AutoApplication.setActiveCount(0);
        AutoApplication.setNeedShowWelcome(false);
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        assertNull(next(about.get()));
        // Ads closed: coming back stays on the screen.
        about.pause().stop().restart().resume();
        assertNull(next(about.get()));
        AdSdkManager.applyAttribution(AdSdkManager.LEVEL_FULL, "test");
        try {
            // With ads fully open, coming back starts the welcome screen, marked with isFromAwake.
            about.pause().stop().restart().resume();
            Intent intent = shadowOf(about.get()).getNextStartedActivity();
            assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.getBooleanExtra("isFromAwake", false));
            // Never over the welcome itself.
            ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
            // About is stopped first, so only the welcome comes back, and it must not start
            // another welcome over itself.
            about.pause().stop();
            welcome.pause().stop().restart().resume();
            assertNull(next(welcome.get()));
        } finally {
            // Restores closed ads even when an assertion fails, because the level is static.
            adsClosed();
        }
    }
}
