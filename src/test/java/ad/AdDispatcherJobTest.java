package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brivatec.gremorelib.AdSdkManager;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.zennorex.huichecarinsurance.activity.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import ad.shower.FullInterstitialShower;
import ad.shower.InterstitialShower;
import app.adjust.AdjustManager;
import callback.AdCallback;

/** Job 15: AdDispatcher's auto show, its fallback and the risk-mode throttle. */
@RunWith(RobolectricTestRunner.class)
public class AdDispatcherJobTest {

    private Activity activity;

    /** Ad events AppLog recorded, without the level report. */
    public static List<String> adEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog")) {
            if (!item.msg.contains("ad_level")) {
                events.add(item.msg.replace("onEventV3 ", ""));
            }
        }
        return events;
    }

    /** A listener that writes each event it hears into heard. */
    public static AdCallback recorder(final List<String> heard) {
        return new AdCallback() {
            @Override
            public void onResult(boolean loaded) {
                heard.add("result " + loaded);
            }

            @Override
            public void onClose(boolean ok) {
                heard.add("close " + ok);
            }

            @Override
            public void onMessage(String ecpm) {
                heard.add("shown " + ecpm);
            }

            @Override
            public void onReward() {
                heard.add("reward");
            }
        };
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the ad level as attribution stores it and starts the SDK unless ads are closed. */
    public static void level(int level) {
        AdSdkManager.applyAttribution(level, "test");
        if (level != AdSdkManager.LEVEL_CLOSE) {
            AdSdkManager.initSdk();
            idle();
        }
    }

    /** Back to a fresh install's state (no attribution yet, ads closed) for the tests that follow. */
    public static void freshInstall() {
        AdSdkManager.adLevel = AdSdkManager.LEVEL_CLOSE;
        AdSdkManager.attributionFinal = false;
        AdSdkManager.attributionStarted = false;
        AdjustManager.riskConfig = null;
    }

    @After
    public void tearDown() {
        freshInstall();
    }

    @Before
    public void setUp() {
        AdjustManager.riskConfig = null;
        SdkManager.releaseAll();
        FullInterstitialShower.readyAd = null;
        InterstitialShower.fullScreenAd = null;
        AdDispatcher.adState = 0;
        Throttle.lastTriggerTime = 0;
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    public void autoShowAlternatesFullScreenAndInterstitial() {
        level(AdSdkManager.LEVEL_FULL);
        AdDispatcher.autoShow(activity, "tab_1");
        idle();
        assertEquals(1, AdDispatcher.adState);
        AdDispatcher.autoShow(activity, "tab_2");
        idle();
        assertEquals(0, AdDispatcher.adState);
        assertEquals("[full_interstitial#tab_1#100.00, interstitial#tab_2#100.00]", adEvents().toString());
    }

    @Test
    public void failedLoadFallsBackToTheOtherType() {
        level(AdSdkManager.LEVEL_FULL);
        // a delivered config whose interstitial code id is blank: the SDK refuses the request
        AdjustManager.riskConfig = new FkInfoConfig();
        AdjustManager.riskConfig.adInfo = new AdInfo();
        AdjustManager.riskConfig.adInfo.intCodeId1 = " ";
        final List<Boolean> results = new ArrayList<>();
        AdDispatcher.autoShowV2(activity, "tab_1", new AdCallback() {
            @Override
            public void onResult(boolean loaded) {
                results.add(loaded);
            }
        });
        idle();
        // the full-screen load failed, showFullV2 tried the interstitial (adState back to 0),
        // whose failure reached the listener
        assertEquals(0, AdDispatcher.adState);
        assertEquals("[false]", results.toString());
        assertTrue(adEvents().isEmpty());
    }

    @Test
    public void autoShowV2PassesEachTypesCloseOn() {
        level(AdSdkManager.LEVEL_FULL);
        List<String> heard = new ArrayList<>();
        AdDispatcher.autoShowV2(activity, "tab_1", recorder(heard));
        idle();
        AdDispatcher.autoShowV2(activity, "tab_2", recorder(heard));
        idle();
        assertEquals("[result true, shown 100.00, close true, result true, shown 100.00, close true]",
                heard.toString());
    }

    @Test
    public void riskModeShowsRiskInterstitialOncePerTenSeconds() {
        level(AdSdkManager.LEVEL_RISK);
        AdDispatcher.autoShow(activity, "tab_1");
        idle();
        assertTrue(AdDispatcher.pendingShow);
        AdDispatcher.autoShow(activity, "tab_2");
        SdkManager.releaseAll();
        AdDispatcher.autoShow(activity, "tab_3");
        idle();
        assertEquals("[splash#tab_1#100.00]", adEvents().toString());
        Throttle.lastTriggerTime -= 10001;
        AdDispatcher.autoShow(activity, "tab_4");
        idle();
        assertEquals("[splash#tab_1#100.00, splash#tab_4#100.00]", adEvents().toString());
    }

    @Test
    public void closedAdsRequestNothing() {
        level(AdSdkManager.LEVEL_CLOSE);
        final List<Boolean> results = new ArrayList<>();
        AdDispatcher.autoShow(activity, "tab_1");
        AdDispatcher.preloadV2(activity, "home", new AdCallback() {
            @Override
            public void onResult(boolean loaded) {
                results.add(loaded);
            }
        });
        assertFalse(FullInterstitialShower.loading);
        idle();
        assertEquals("[false]", results.toString());
        assertTrue(adEvents().isEmpty());
        assertEquals(0, AdDispatcher.adState);
    }
}
