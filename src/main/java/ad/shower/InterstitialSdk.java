/*
 * Loads one portrait, muted full-screen video ad through the ad SDK and shows it as soon as its
 * video is cached, reporting each stage to the caller's AdCallback. Control runs from loadAd to
 * the SDK's cached callback and then to showAd, whose interaction listener reports onMessage when
 * the ad appears and onClose(true) when it closes. The static loading flag allows one load at a
 * time across all callers. shownAd keeps the last shown ad until onAdCached destroys its mediation
 * manager.
 */
package ad.shower;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.brivatec.gremorelib.AdSdkManager;
import callback.AdCallback;
import lorveno.AdLog;

/**
 * The full-level interstitial that AdDispatcher alternates with FullInterstitialShower: each call
 * loads one full-screen ad from the interstitial code id and shows it once cached.
 */
public class InterstitialSdk {
    public static final String TAG = "InterstitialSdk";

    /**
     * Set just before the request and cleared in both onError and onFullScreenVideoAdLoad; while
     * it is true, a second loadAd answers onClose(false) and requests nothing.
     */
    public static boolean loading;

    /**
     * The ad shown last, destroyed when the next full-screen ad has cached.
     */
    public static TTFullScreenVideoAd shownAd;

    /**
     * Destroys the previously shown ad's mediation manager and drops the reference; when no ad is
     * kept, the call does nothing.
     */
    public static void onAdCached() {
        if (shownAd != null) {
            MediationFullScreenManager manager = shownAd.getMediationManager();
            if (manager != null) {
                manager.destroy();
            }
            shownAd = null;
        }
    }

    /**
     * Every early exit reports onClose(false); the load reports onResult.
     */
    public static void loadAd(Activity activity, AdCallback callback) {
        // Without an activity, or outside the full ad level, there is nothing to load.
        if (activity == null || !AdSdkManager.isFullLevel()) {
            if (callback != null) callback.onClose(false);
            return;
        }
        if (loading) {
            if (callback != null) callback.onClose(false);
            return;
        }

        // The code id comes from FullInterstitialShower; the mediation slot is muted at volume 0.1
        // with bid notification on.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(FullInterstitialShower.getInterstitialCodeId())
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.1f).setBidNotify(true).build()).build();

        TTAdNative ttAdNative = AdSdkManager.getAdManager().createAdNative(activity);
        loading = true;
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                loading = false;
                AdLog.log(TAG, "onError = " + message);
                if (callback != null) callback.onResult(false);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A successful load only clears the flag and reports onResult(true); showing waits
                // for the cached callback, so the same callback may later still get onClose(false)
                // if the ad is not ready.
                loading = false;
                AdLog.log(TAG, "onFullScreenVideoAdLoad");
                if (callback != null) callback.onResult(true);
            }

            // The overload without the ad is left empty; only the one that receives the ad can
            // show it.
            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                AdLog.log(TAG, "onFullScreenVideoCached");
                showAd(activity, ad, callback);
            }
        });
    }

    public static void showAd(Activity activity, TTFullScreenVideoAd ad, AdCallback callback) {
        // An ad whose mediation manager is missing or not ready counts as a failed show, not a
        // failed load.
        if (ad.getMediationManager() == null || !ad.getMediationManager().isReady()) {
            if (callback != null) callback.onClose(false);
            AdLog.log(TAG, "ad not ready");
            return;
        }
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdLog.log(TAG, "onAdShow");
                // Kept so that the next cached ad can destroy it through onAdCached.
                shownAd = ad;
                if (callback != null) callback.onMessage(getEcpm(ad));
            }

            @Override
            public void onAdVideoBarClick() {
                AdLog.log(TAG, "onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                AdLog.log(TAG, "onAdClose");
                if (callback != null) callback.onClose(true);
            }

            @Override
            public void onVideoComplete() {
                AdLog.log(TAG, "onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                AdLog.log(TAG, "onSkippedVideo");
            }
        });
        ad.showFullScreenVideoAd(activity);
    }

    /**
     * Reads the eCPM that the mediation layer reports for the shown ad, falling back to "" when
     * the manager or its eCPM info is missing.
     */
    public static String getEcpm(TTFullScreenVideoAd ad) {
        MediationBaseManager manager = ad.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo ecpmInfo = manager.getShowEcpm();
            if (ecpmInfo != null) return ecpmInfo.getEcpm();
        }
        return "";
    }
}
