/*
 * Routes show requests to three loaders and reports each loader message through ReportManager
 * under the caller's ad name. Full-screen and interstitial loads alternate through the shared
 * adState flag, and a failed load falls back to the other kind. In risk mode, auto and preload
 * calls instead show a splash ad, at most once per throttle window. The V2 variants forward
 * results, closes and messages to a caller listener, and their early exits report onResult(false).
 */
package ad;

import android.app.Activity;

import callback.AdCallback;
import com.brivatec.gremorelib.AdSdkManager;
import events.AdEvents;
import report.ReportManager;
import ad.shower.FullInterstitialShower;
import ad.shower.InterstitialSdk;
import ad.shower.InterstitialShower;

public class AdDispatcher {

    // 0: full-screen interstitial next, 1: interstitial next
    public static int adState = 0;
    /**
     * Set just before a risk-mode splash show starts; while true, every risk-mode branch here
     * returns without showing anything.
     */
    public static boolean pendingShow = false;

    public static void showReward(Activity activity, String adName) {
        showRewardAd(activity, adName);
    }

    public static void showFull(Activity activity, String adName) {
        showFullAd(activity, adName);
    }

    public static void showRewardV2(Activity activity, String adName, AdCallback mListener) {
        showRewardAdV2(activity, adName, mListener);
    }

    public static void showFullV2(Activity activity, String adName, AdCallback mListener) {
        showFullAdV2(activity, adName, mListener);
    }

    /**
     * Despite the name, this loads the full-screen interstitial and marks adState 1, so the next
     * autoShow picks the interstitial SDK.
     */
    public static void showRewardAd(Activity activity, String adName) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adState = 1;
        FullInterstitialShower.loadAd(activity, new AdCallback() {
            @Override
            public void onMessage(String message) {
                ReportManager.reportAdEvent(AdEvents.FULL_INTERSTITIAL, adName, message);
            }
        });
    }

    public static void showRewardAdV2(Activity activity, String adName, AdCallback mListener) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adState = 1;
        // Each listener call is null-checked, so a null listener still gets the load and the
        // report.
        FullInterstitialShower.loadAd(activity, new AdCallback() {

            @Override
            public void onResult(boolean result) {
                if (mListener != null) {
                    mListener.onResult(result);
                }
            }

            @Override
            public void onClose(boolean result) {
                if (mListener != null) {
                    mListener.onClose(result);
                }
            }

            @Override
            public void onMessage(String message) {
                if (mListener != null) {
                    mListener.onMessage(message);
                }
                ReportManager.reportAdEvent(AdEvents.FULL_INTERSTITIAL, adName, message);
            }

        });
    }

    public static void showSplashAd(Activity activity, String adName) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // Splash loads do not change adState, so the alternation of the other two kinds is
        // unaffected.
        InterstitialShower.loadAd(activity, new AdCallback() {
            @Override
            public void onMessage(String message) {
                ReportManager.reportAdEvent(AdEvents.SPLASH, adName, message);
            }
        });
    }

    public static void showSplashAdV2(Activity activity, String adName, AdCallback mListener) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        InterstitialShower.loadAd(activity, new AdCallback() {

            @Override
            public void onResult(boolean result) {
                if (mListener != null) {
                    mListener.onResult(result);
                }
            }

            @Override
            public void onClose(boolean result) {
                if (mListener != null) {
                    mListener.onClose(result);
                }
            }

            @Override
            public void onMessage(String message) {
                if (mListener != null) {
                    mListener.onMessage(message);
                }
                ReportManager.reportAdEvent(AdEvents.SPLASH, adName, message);
            }

        });
    }

    public static void showFullAd(Activity activity, String adName) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // Resetting to 0 makes the next autoShow start with the full-screen loader again.
        adState = 0;
        InterstitialSdk.loadAd(activity, new AdCallback() {
            @Override
            public void onMessage(String message) {
                ReportManager.reportAdEvent(AdEvents.INTERSTITIAL, adName, message);
            }
        });
    }

    public static void showFullAdV2(Activity activity, String adName, AdCallback mListener) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adState = 0;
        InterstitialSdk.loadAd(activity, new AdCallback() {

            @Override
            public void onResult(boolean result) {
                if (mListener != null) {
                    mListener.onResult(result);
                }
            }

            @Override
            public void onClose(boolean result) {
                if (mListener != null) {
                    mListener.onClose(result);
                }
            }

            @Override
            public void onMessage(String message) {
                if (mListener != null) {
                    mListener.onMessage(message);
                }
                ReportManager.reportAdEvent(AdEvents.INTERSTITIAL, adName, message);
            }

        });
    }

    public static void autoShow(Activity activity, String adName) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // The query is triggered before the closed and init checks, so it runs even when the
        // method then returns early.
        ReportManager.triggerQuery();
        if (!AdSdkManager.isNotClosed()) {
            return;
        }
        if (!AdSdkManager.initSdk()) {
            return;
        }
        // In risk mode only the splash ad is shown and the normal alternation is skipped.
        if (AdSdkManager.shouldShowRisk()) {
            if (pendingShow) {
                return;
            }
            // at most once every 10 seconds
            if (System.currentTimeMillis() - Throttle.getLastTriggerTime() < 10000) {
                return;
            }
            Throttle.markTriggered();
            pendingShow = true;
            showSplashAd(activity, adName);
            return;
        }
        // Trace: adState 0 becomes 1 and the full-screen loader runs; if it fails, showFull loads
        // the interstitial and sets adState back to 0, so the next call tries full-screen first
        // again.
        if (adState == 0) {
            adState = 1;
            FullInterstitialShower.loadAd(activity, new AdCallback() {

                @Override
                public void onResult(boolean result) {
                    // Only a failed result starts the fallback; success ends the chain.
                    if (!result) {
                        showFull(activity, adName);
                    }
                }

                @Override
                public void onMessage(String message) {
                    ReportManager.reportAdEvent(AdEvents.FULL_INTERSTITIAL, adName, message);
                }

            });
            return;
        }
        // Set before loading, so a concurrent call made before this load finishes takes the
        // full-screen branch.
        adState = 0;
        InterstitialSdk.loadAd(activity, new AdCallback() {

            @Override
            public void onResult(boolean result) {
                // The fallback is showReward, which sets adState to 1 again.
                if (!result) {
                    showReward(activity, adName);
                }
            }

            @Override
            public void onMessage(String message) {
                ReportManager.reportAdEvent(AdEvents.INTERSTITIAL, adName, message);
            }

        });
    }

    public static void autoShowV2(Activity activity, String adName, AdCallback mListener) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // Same gate order as autoShow, but each refusal reports onResult(false) so the listener
        // always hears back.
        ReportManager.triggerQuery();
        if (!AdSdkManager.isNotClosed()) {
            if (mListener != null) {
                mListener.onResult(false);
            }
            return;
        }
        if (!AdSdkManager.initSdk()) {
            if (mListener != null) {
                mListener.onResult(false);
            }
            return;
        }
        if (AdSdkManager.shouldShowRisk()) {
            if (pendingShow) {
                if (mListener != null) {
                    mListener.onResult(false);
                }
                return;
            }
            if (System.currentTimeMillis() - Throttle.getLastTriggerTime() < 10000) {
                if (mListener != null) {
                    mListener.onResult(false);
                }
                return;
            }
            Throttle.markTriggered();
            pendingShow = true;
            showSplashAdV2(activity, adName, mListener);
            return;
        }
        if (adState == 0) {
            adState = 1;
            FullInterstitialShower.loadAd(activity, new AdCallback() {

                @Override
                public void onResult(boolean result) {
                    // On failure the listener receives no result from this attempt; the fallback
                    // call delivers the final one.
                    if (!result) {
                        showFullV2(activity, adName, mListener);
                    } else if (mListener != null) {
                        mListener.onResult(result);
                    }
                }

                @Override
                public void onClose(boolean result) {
                    if (mListener != null) {
                        mListener.onClose(result);
                    }
                }

                // Messages from both this attempt and any fallback reach the listener, so it may
                // see messages from two loads.
                @Override
                public void onMessage(String message) {
                    if (mListener != null) {
                        mListener.onMessage(message);
                    }
                    ReportManager.reportAdEvent(AdEvents.FULL_INTERSTITIAL, adName, message);
                }

            });
            return;
        }
        adState = 0;
        InterstitialSdk.loadAd(activity, new AdCallback() {

            @Override
            public void onResult(boolean result) {
                if (!result) {
                    // The fallback gets the same listener, so its result, close and messages are
                    // delivered to it.
                    showRewardV2(activity, adName, mListener);
                } else if (mListener != null) {
                    mListener.onResult(result);
                }
            }

            @Override
            public void onClose(boolean result) {
                if (mListener != null) {
                    mListener.onClose(result);
                }
            }

            @Override
            public void onMessage(String message) {
                if (mListener != null) {
                    mListener.onMessage(message);
                }
                ReportManager.reportAdEvent(AdEvents.INTERSTITIAL, adName, message);
            }

        });
    }

    /**
     * Uses the same gates and risk-mode splash path as autoShow, but picks the loader by whether
     * the full-screen one is ready rather than by adState.
     */
    public static void preload(Activity activity, String adName) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        ReportManager.triggerQuery();
        if (!AdSdkManager.isNotClosed()) {
            return;
        }
        if (!AdSdkManager.initSdk()) {
            return;
        }
        if (AdSdkManager.shouldShowRisk()) {
            if (pendingShow) {
                return;
            }
            if (System.currentTimeMillis() - Throttle.getLastTriggerTime() < 10000) {
                return;
            }
            Throttle.markTriggered();
            pendingShow = true;
            showSplashAd(activity, adName);
            return;
        }
        // When the full-screen loader reports ready, it is loaded first and adState becomes 1.
        if (FullInterstitialShower.isReadyToShow()) {
            adState = 1;
            FullInterstitialShower.loadAd(activity, new AdCallback() {

                @Override
                public void onResult(boolean result) {
                    // Runs on both true and false results, so an interstitial load follows every
                    // full-screen result.
                    showFull(activity, adName);
                }

                @Override
                public void onMessage(String message) {
                    ReportManager.reportAdEvent(AdEvents.FULL_INTERSTITIAL, adName, message);
                }

            });
            return;
        }
        // adState is not changed here; showReward in the callback sets it to 1.
        InterstitialSdk.loadAd(activity, new AdCallback() {

            @Override
            public void onResult(boolean result) {
                // Called whatever the result, so a full-screen load always follows.
                showReward(activity, adName);
            }

            @Override
            public void onMessage(String message) {
                ReportManager.reportAdEvent(AdEvents.INTERSTITIAL, adName, message);
            }

        });
    }

    public static void preloadV2(Activity activity, String adName, AdCallback mListener) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // Early exits report onResult(false), matching autoShowV2.
        ReportManager.triggerQuery();
        if (!AdSdkManager.isNotClosed()) {
            if (mListener != null) {
                mListener.onResult(false);
            }
            return;
        }
        if (!AdSdkManager.initSdk()) {
            if (mListener != null) {
                mListener.onResult(false);
            }
            return;
        }
        if (AdSdkManager.shouldShowRisk()) {
            if (pendingShow) {
                if (mListener != null) {
                    mListener.onResult(false);
                }
                return;
            }
            if (System.currentTimeMillis() - Throttle.getLastTriggerTime() < 10000) {
                if (mListener != null) {
                    mListener.onResult(false);
                }
                return;
            }
            Throttle.markTriggered();
            pendingShow = true;
            showSplashAdV2(activity, adName, mListener);
            return;
        }
        if (FullInterstitialShower.isReadyToShow()) {
            adState = 1;
            FullInterstitialShower.loadAd(activity, new AdCallback() {

                // The listener is not given this first load's result or close; only the follow-up
                // showFullV2 forwards those.
                @Override
                public void onResult(boolean result) {
                    showFullV2(activity, adName, mListener);
                }

                @Override
                public void onMessage(String message) {
                    ReportManager.reportAdEvent(AdEvents.FULL_INTERSTITIAL, adName, message);
                }

            });
            return;
        }
        // The interstitial branch keeps the listener out of this first load's callbacks in the
        // same way.
        InterstitialSdk.loadAd(activity, new AdCallback() {

            @Override
            public void onResult(boolean result) {
                showRewardV2(activity, adName, mListener);
            }

            @Override
            public void onMessage(String message) {
                ReportManager.reportAdEvent(AdEvents.INTERSTITIAL, adName, message);
            }

        });
    }
}
