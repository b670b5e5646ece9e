package ad.shower;

import static ad.AdDispatcherJobTest.freshInstall;
import static ad.AdDispatcherJobTest.idle;
import static ad.AdDispatcherJobTest.level;
import static ad.AdDispatcherJobTest.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.AdSdkManager;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zennorex.huichecarinsurance.activity.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.SdkManager;
import app.adjust.AdjustManager;
import callback.AdCallback;
import callback.PreloadCallback;

/** Job 18: the showers' own load, show, report and release. */
@RunWith(RobolectricTestRunner.class)
public class ShowersJobTest {

    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();
    private final AdCallback callback = recorder(heard);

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
        RewardVideoShower.rewardVideoAd = null;
        SplashShower.splashAd = null;
        SecondSplashShower.splashAd = null;
        NativeFeedShower.feedAds.clear();
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
    }

    @Test
    public void rewardVideoAndSplashLoadShowAndClose() {
        level(AdSdkManager.LEVEL_RISK);
        RewardVideoShower.loadRewardVideo(activity, callback);
        idle();
        assertEquals("[shown 100.00, reward, close true]", heard.toString());
        heard.clear();
        SplashShower.loadSplash(activity, container, callback);
        idle();
        assertEquals(1, container.getChildCount());
        // the show comes from attaching the view, before the load result as the comment says
        assertEquals("[shown 100.00, result true]", heard.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("[shown 100.00, result true, close true]", heard.toString());
        assertEquals(View.GONE, container.getVisibility());
        assertNull(SplashShower.splashAd);
    }

    @Test
    public void secondSplashPreloadsThenShowsUnlessSingleSplash() {
        level(AdSdkManager.LEVEL_RISK);
        SecondSplashShower.preloadSplash(activity, new PreloadCallback() {
            @Override
            public void onLoadSuccess() {
                heard.add("preloaded");
            }

            @Override
            public void onLoadFail() {
                heard.add("failed");
            }
        });
        idle();
        assertTrue(SecondSplashShower.isSplashReady());
        AdjustManager.riskConfig = new FkInfoConfig();
        AdjustManager.riskConfig.isSingleSplash = 1;
        SecondSplashShower.showSplash(container, callback);
        AdjustManager.riskConfig = null;
        SecondSplashShower.showSplash(container, callback);
        assertEquals("[preloaded, close false, shown 100.00]", heard.toString());
    }

    @Test
    public void feedAdsLoadTwoAndShowOnePerCall() {
        level(AdSdkManager.LEVEL_FULL);
        NativeFeedShower.loadFeedAds(activity, container, callback);
        idle();
        View first = container.getChildAt(0);
        assertEquals(1, NativeFeedShower.feedAds.size());
        NativeFeedShower.loadFeedAds(activity, container, callback);
        idle();
        assertEquals(1, container.getChildCount());
        assertFalse(first == container.getChildAt(0));
        assertEquals("[shown 100.00, shown 100.00]", heard.toString());
    }

    @Test
    public void interstitialPreloadShowsCachedAdAndReleasesIt() {
        level(AdSdkManager.LEVEL_FULL);
        FullInterstitialShower.preloadAd(activity, callback);
        idle();
        assertTrue(FullInterstitialShower.isReadyToShow());
        FullInterstitialShower.loadAd(activity, callback);
        idle();
        assertEquals("[result true, shown 100.00, close true]", heard.toString());
        // the shown ad waits as pendingAd and is destroyed on release
        assertSame(FullInterstitialShower.readyAd, FullInterstitialShower.pendingAd);
        SdkManager.releaseAll();
        assertNull(FullInterstitialShower.pendingAd);
        assertFalse(FullInterstitialShower.isReadyToShow());
    }

    @Test
    public void fullScreenInterstitialReleasesTheEarlierAdNotTheOneOnScreen() {
        level(AdSdkManager.LEVEL_FULL);
        FullInterstitialShower.loadAd(activity, callback);
        // a call while that load runs ends at once
        FullInterstitialShower.loadAd(activity, callback);
        idle();
        TTFullScreenVideoAd first = FullInterstitialShower.pendingAd;
        FullInterstitialShower.readyAd = null;
        FullInterstitialShower.loadAd(activity, callback);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[close false, result true, shown 100.00, close true, result true, shown 100.00, close true]",
                heard.toString());
        assertFalse(first.getMediationManager().isReady());
        assertTrue(FullInterstitialShower.isReadyToShow());
        // a preloaded ad releases the one shown before it too
        TTFullScreenVideoAd second = FullInterstitialShower.pendingAd;
        FullInterstitialShower.readyAd = null;
        FullInterstitialShower.preloadAd(activity, null);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(second.getMediationManager().isReady());
    }

    @Test
    public void riskInterstitialReportsLoadThenCloseAndReleasesTheEarlierAd() {
        level(AdSdkManager.LEVEL_RISK);
        InterstitialShower.loadAd(activity, callback);
        idle();
        TTFullScreenVideoAd first = InterstitialShower.cachedAd;
        InterstitialShower.fullScreenAd = null;
        InterstitialShower.loadAd(activity, callback);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[result true, shown 100.00, close true, result true, shown 100.00, close true]",
                heard.toString());
        assertFalse(first.getMediationManager().isReady());
        assertTrue(InterstitialShower.isAdReady());
    }
}
