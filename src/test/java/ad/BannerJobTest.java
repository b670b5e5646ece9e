package ad;

import static ad.AdDispatcherJobTest.adEvents;
import static ad.AdDispatcherJobTest.freshInstall;
import static ad.AdDispatcherJobTest.idle;
import static ad.AdDispatcherJobTest.level;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.AdSdkManager;
import com.zennorex.huichecarinsurance.activity.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.shower.NativeFeedManager;
import ad.shower.NativeShower;
import app.adjust.AdjustManager;

/** Job 16: banners in a container by ad level. */
@RunWith(RobolectricTestRunner.class)
public class BannerJobTest {

    private FrameLayout container;

    @After
    public void tearDown() {
        freshInstall();
    }

    @Before
    public void setUp() {
        AdjustManager.riskConfig = null;
        SdkManager.releaseAll();
        NativeFeedManager.feedAds.clear();
        NativeShower.adQueue.clear();
        Throttle.lastTriggerTime = 0;
        Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
    }

    private Activity activity() {
        return (Activity) container.getContext();
    }

    @Test
    public void showBannerPutsFeedAdIntoContainer() {
        level(AdSdkManager.LEVEL_FULL);
        BannerAds.showBanner(activity(), container, "about");
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals("[banner#about#100.00]", adEvents().toString());
        // two ads were requested: the second waits in the queue for the next banner
        assertEquals(1, NativeFeedManager.feedAds.size());
        View next = NativeFeedManager.feedAds.peek().getAdView();
        BannerAds.showBannerV2(activity(), container, "about", null);
        idle();
        assertSame(next, container.getChildAt(0));
        assertTrue(NativeFeedManager.feedAds.isEmpty());
    }

    @Test
    public void riskModeShowsThrottledNativeAdOnlyThroughV2() {
        level(AdSdkManager.LEVEL_RISK);
        BannerAds.showBanner(activity(), container, "about");
        idle();
        assertEquals(0, container.getChildCount());
        BannerAds.showBannerV2(activity(), container, "about", null);
        idle();
        assertEquals(1, container.getChildCount());
        SdkManager.releaseAll();
        BannerAds.showBannerV2(activity(), container, "about", null);
        idle();
        assertEquals("[native#about#100.00]", adEvents().toString());
    }

    @Test
    public void closedAdsShowNothing() {
        level(AdSdkManager.LEVEL_CLOSE);
        BannerAds.showBanner(activity(), container, "about");
        BannerAds.showBannerV2(activity(), container, "about", null);
        idle();
        assertEquals(0, container.getChildCount());
        assertTrue(adEvents().isEmpty());
    }
}
