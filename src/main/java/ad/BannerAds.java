/*
 * Places banner ads into a given FrameLayout after the SDK closed, init and risk checks. Normal
 * mode loads feed ads. In risk mode showBanner returns, while showBannerV2 loads a native ad
 * through the shared throttle. Loader messages are reported as banner or native events under the
 * caller's ad name, and V2 also forwards them to an optional listener.
 */
package ad;

import android.app.Activity;
import android.widget.FrameLayout;

import callback.AdCallback;
import com.brivatec.gremorelib.AdSdkManager;
import events.AdEvents;
import report.ReportManager;
import ad.shower.NativeFeedManager;
import ad.shower.NativeShower;

import java.util.ArrayList;
import java.util.List;

public class BannerAds {

    public static List<String> loadedKeys = new ArrayList<>();
    public static boolean bannerLoading = false;

    /**
     * The closed check comes before triggerQuery, so a closed SDK returns without triggering the
     * query.
     */
    public static void showBanner(Activity activity, FrameLayout bannerLayout, String adName) {
        if (!AdSdkManager.isNotClosed()) {
            return;
        }
        ReportManager.triggerQuery();
        if (!AdSdkManager.initSdk()) {
            return;
        }
        if (AdSdkManager.shouldShowRisk()) {
            return;
        }
        NativeFeedManager.loadFeedAds(activity, bannerLayout, new AdCallback() {
            @Override
            public void onMessage(String message) {
                ReportManager.reportAdEvent(AdEvents.BANNER, adName, message);
            }
        });
    }

    /**
     * Unlike showBanner, this method never calls triggerQuery, and its early returns do not notify
     * the listener.
     */
    public static void showBannerV2(Activity activity, FrameLayout bannerLayout, String adName, AdCallback mListener) {
        if (!AdSdkManager.isNotClosed()) {
            return;
        }
        if (!AdSdkManager.initSdk()) {
            return;
        }
        // Risk mode gets a native ad in place of feed ads, guarded by bannerLoading, which is set
        // just before the load.
        if (AdSdkManager.shouldShowRisk()) {
            if (bannerLoading) {
                return;
            }
            // at most once every 10 seconds
            if (System.currentTimeMillis() - Throttle.getLastTriggerTime() < 10000) {
                return;
            }
            Throttle.markTriggered();
            bannerLoading = true;
            NativeShower.loadAd(activity, bannerLayout, new AdCallback() {
                @Override
                public void onMessage(String message) {
                    if (mListener != null) {
                        mListener.onMessage(message);
                    }
                    ReportManager.reportAdEvent(AdEvents.NATIVE, adName, message);
                }
            });
            return;
        }
        // Normal mode, reported as a banner event.
        NativeFeedManager.loadFeedAds(activity, bannerLayout, new AdCallback() {
            @Override
            public void onMessage(String message) {
                if (mListener != null) {
                    mListener.onMessage(message);
                }
                ReportManager.reportAdEvent(AdEvents.BANNER, adName, message);
            }
        });
    }
}
