/*
 * Checks how AdSdkManager turns an attribution into an ad level, starts the ad SDK and AppLog, and
 * derives its gate predicates from that level and from the risk config held in AdjustManager. The
 * state involved is static fields on AdSdkManager, AdjustManager and SdkManager, so setUp resets
 * each one before a test and adsClosed closes the level afterwards. Work started by the code under
 * test is posted to the main looper and is only run by idle(). Reported events are checked through
 * ShadowLog entries tagged "AppLog".
 */
package com.brivatec.gremorelib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brivatec.gremorelib.fk.bean.FkInfoConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import ad.SdkManager;
import app.adjust.AdjustManager;
import d2.IdListener;

/** Job 14: starting the ad SDK and AppLog, attribution and the level predicates. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartJobTest {

    private Activity activity;

    @Before
    public void setUp() {
        // These flags are static and shared by every test in the class, so each one is reset here
        // rather than relying on the order tests run in.
        AdSdkManager.sdkInitialized = false;
        AdSdkManager.sdkInitializing = false;
        AdSdkManager.appLogInitialized = false;
        AdSdkManager.adLevel = AdSdkManager.LEVEL_CLOSE;
        AdSdkManager.attributionStarted = false;
        AdSdkManager.attributionFinal = false;
        AdjustManager.attributionConfirmed = false;
        AdjustManager.riskConfig = null;
        SdkManager.debug = false;
        // A fully set-up activity supplies the context that startSession and initAppLog need.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Back to the install's default: ads closed, no config. */
    @After
    public void adsClosed() {
        AdjustManager.riskConfig = null;
        SdkManager.debug = false;
        // This runs after every test, including predicatesFollowLevelAndSwitch, which writes
        // adLevel and the attribution flags directly instead of going through attribute or
        // applyAttribution.
        AdSdkManager.applyAttribution(AdSdkManager.LEVEL_CLOSE, "");
    }

    private static void idle() {
        // Runs only the main-looper tasks that are already due, so callbacks posted by the code
        // under test are delivered before the assertions read their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The match is exact on "onEventV3 " plus the event, so applyAttribution(LEVEL_FULL, "test")
     * must log exactly "onEventV3 ad_level#test广告等级：full".
     */
    private static boolean reported(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog")) {
            if (item.msg.equals("onEventV3 " + event)) return true;
        }
        return false;
    }

    @Test
    public void startSessionStartsAppLogAndSdkAndKeepsConsent() {
        // The level is raised first because, as the next test shows, SDK initialization refuses
        // the closed level.
        AdSdkManager.applyAttribution(AdSdkManager.LEVEL_FULL, "test");
        SdkManager.startSession(activity);
        idle();
        assertTrue(AdSdkManager.appLogInitialized);
        assertTrue(AdSdkManager.sdkInitialized);
        assertTrue(AdSdkManager.isSdkReady());
        assertTrue(AdjustManager.canGotoStart());
        assertTrue(reported("ad_level#test广告等级：full"));
    }

    @Test
    public void initSdkRefusesClosedLevelAndNotifiesOnlyFirstCaller() {
        List<String> results = new ArrayList<>();
        // At the closed level the call returns false and never runs its callback, so "closed"
        // never reaches results.
        assertFalse(AdSdkManager.initSdkWithCallback((cached, ready) -> results.add("closed")));
        assertFalse(AdSdkManager.sdkInitializing);

        AdSdkManager.applyAttribution(AdSdkManager.LEVEL_RISK, "test");
        // The first call at risk level returns false and waits for the result; the second arrives
        // while sdkInitializing is set, also returns false, and its callback is never run.
        assertFalse(AdSdkManager.initSdkWithCallback((cached, ready) -> results.add("first " + cached + " " + ready)));
        assertFalse(AdSdkManager.initSdkWithCallback((cached, ready) -> results.add("second")));
        idle();
        // Once initialized, the call returns true and calls back at once with cached=true and
        // ready=true.
        assertTrue(AdSdkManager.initSdkWithCallback((cached, ready) -> results.add("again " + cached + " " + ready)));
        // Trace: only the first waiting caller and the later caller are notified, giving "first
        // false true" and then "again true true"; "second" never appears.
        assertEquals(List.of("first false true", "again true true"), results);
    }

    @Test
    public void initAppLogHandsIdsToListenerOnce() {
        String[] ids = new String[2];
        IdListener listener = new IdListener() {
            @Override
            public void onDidLoaded(String did) {
                ids[0] = did;
            }

            @Override
            public void onOaidLoaded(String oaid) {
                ids[1] = oaid;
            }
        };
        // A null context leaves AppLog uninitialized and the listener untouched.
        AdSdkManager.initAppLog(null, "baidu", listener);
        assertFalse(AdSdkManager.appLogInitialized);
        AdSdkManager.initAppLog(activity, "baidu", listener);
        idle();
        assertEquals(AdSdkManager.getDid(), ids[0]);
        assertFalse(ids[0].isEmpty() || ids[1].isEmpty());
        // ids[0] is cleared so a second delivery would show; a repeat call once AppLog is
        // initialized must not call the listener again.
        ids[0] = null;
        AdSdkManager.initAppLog(activity, "baidu", listener);
        idle();
        assertEquals(null, ids[0]);
    }

    @Test
    public void attributionStaysTemporaryUntilConfirmed() {
        // attribute records a provisional level, so attribution is pending and not final.
        AdSdkManager.attribute(AdSdkManager.LEVEL_RISK, "promo");
        assertTrue(AdSdkManager.isAttributionPending());
        assertFalse(AdSdkManager.attributionFinal);
        // Before finalization a later attribute replaces the level, here from risk to close.
        AdSdkManager.attribute(AdSdkManager.LEVEL_CLOSE, "organic");
        assertEquals(AdSdkManager.LEVEL_CLOSE, AdSdkManager.adLevel);
        // the first triggered query settles an install without campaign data as organic
        report.ReportManager.triggerQuery();
        assertTrue(AdSdkManager.attributionFinal);
        assertTrue(AdSdkManager.isAttributedClosed());
        // Once final, attribute is ignored and the level name stays "close", while
        // applyAttribution still overrides it.
        AdSdkManager.attribute(AdSdkManager.LEVEL_FULL, "late");
        assertEquals("close", AdSdkManager.getLevelName());
        AdSdkManager.applyAttribution(AdSdkManager.LEVEL_FULL, "server");
        assertEquals("full", AdSdkManager.getLevelName());
        assertTrue(reported("ad_level#organic广告等级：close"));
    }

    @Test
    public void debugForcesFullLevel() {
        // With debug set, the level becomes full whatever attribute asked for, but the source
        // passed in is kept.
        SdkManager.debug = true;
        AdSdkManager.attribute(AdSdkManager.LEVEL_CLOSE, "organic");
        assertTrue(AdSdkManager.isFullLevel());
        assertEquals("organic", AdSdkManager.adSource);
        assertTrue(reported("ad_level#organic广告等级：full"));
    }

    private static boolean[] predicates() {
        // The order is fixed and matches the expected arrays: init allowed, not closed, show risk,
        // full level, second splash.
        return new boolean[]{AdSdkManager.canInitSdk(), AdSdkManager.isNotClosed(),
                AdSdkManager.shouldShowRisk(), AdSdkManager.isFullLevel(), AdSdkManager.isSecondSplashEnabled()};
    }

    @Test
    public void predicatesFollowLevelAndSwitch() {
        assertArrayEquals(new boolean[]{false, false, false, false, false}, predicates());
        AdSdkManager.adLevel = AdSdkManager.LEVEL_FULL;
        // At full: init allowed, not closed and full are true, while risk and second splash are
        // false.
        assertArrayEquals(new boolean[]{true, true, false, true, false}, predicates());
        AdSdkManager.adLevel = AdSdkManager.LEVEL_RISK;
        // At risk, every gate but the full level is open, and the second splash is on by default.
        assertArrayEquals(new boolean[]{true, true, true, false, true}, predicates());

        FkInfoConfig config = new FkInfoConfig();
        // isSingleSplash=1 turns the second splash off even at risk level.
        config.isSingleSplash = 1;
        AdjustManager.riskConfig = config;
        assertFalse(AdSdkManager.isSecondSplashEnabled());
        // the global switch opens every gate but the full level, whatever the level
        config.adMode = 1;
        AdSdkManager.adLevel = AdSdkManager.LEVEL_CLOSE;
        assertArrayEquals(new boolean[]{true, true, true, false, false}, predicates());

        // Attribution is pending while started and not final, unless the config sets reviewMode=1.
        AdSdkManager.attributionStarted = true;
        assertTrue(AdSdkManager.isAttributionPending());
        config.reviewMode = 1;
        assertFalse(AdSdkManager.isAttributionPending());
    }
}
