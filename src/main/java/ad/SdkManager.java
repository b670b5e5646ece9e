package ad;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.AdSdkManager;

import java.util.Map;

import ad.shower.FullInterstitialShower;
import ad.shower.InterstitialShower;
import ad.shower.SecondSplashShower;
import ad.shower.SplashShower;
import app.adjust.AdjustManager;
import app.common.CommonUtils;
import callback.AdCallback;
import callback.PolicyCallback;
import callback.ReferrerCallback;
import callback.SplashCallback;
import events.AdEvents;
import lorveno.AppHolder;
import lorveno.MarketChannel;
import lorveno.PolicyDialogs;
import lorveno.TaskRunner;
import lorveno.ViewUtils;
import report.ReportManager;

/**
 * The app's entry to the ad module: start-up parameters, the welcome countdown and splash, consent
 * and the time-spent reports.
 */
public class SdkManager {

    public static final String channelKey = "channel";
    public static final String debugKey = "debug";
    public static final String expireTimeKey = "expireTime";

    public static String channel = "";
    public static boolean debug;
    /**
     * Epoch milliseconds before which the app shows no ads.
     */
    public static long expireTime;

    /**
     * Welcome splash state: asked once per request, shown, and the one extra wait used.
     */
    public static boolean splashRequested;
    public static boolean splashShown;
    public static boolean extraWaitUsed;

    public static boolean referrerReported;

    public static long homeStartTime;
    public static long browseStartTime;
    public static long retentionStartTime;

    public interface CountdownListener {
        void onTick(int progress);

        void onFinish();
    }

    /**
     * The map must hold a Boolean under debugKey and a Long under expireTimeKey: a missing entry
     * fails on unboxing with a NullPointerException, and a wrong type throws ClassCastException. A
     * missing channel only leaves channel null.
     */
    public static void init(Application app, Map<String, Object> params) {
        channel = (String) params.get(channelKey);
        debug = (Boolean) params.get(debugKey);
        expireTime = (Long) params.get(expireTimeKey);
        AppHolder.setApplication(app);
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * Ads show only after the expire time has passed and while the ad level is not closed.
     */
    public static boolean canShowAd() {
        return System.currentTimeMillis() >= expireTime && AdSdkManager.isNotClosed();
    }

    /**
     * Ticks 0, 10, ... 100 every 100 ms on the main looper, then finishes once.
     */
    public static void startCountdown(CountdownListener listener) {
        countdownStep(listener, 0);
    }

    /**
     * Each step is posted 100 ms after the previous one ran, so a start at 0 gives 11 ticks and
     * finishes about 1.1 s later. Nothing cancels the chain once it is posted.
     */
    public static void countdownStep(CountdownListener listener, int progress) {
        TaskRunner.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onTick(progress);
                // onTick(100) runs before onFinish. Because the test is >= rather than ==, a start
                // that skips 100 still ends; for example, 5 ticks 5, 15, ... 105 and then
                // finishes.
                if (progress >= 100) {
                    listener.onFinish();
                    return;
                }
                countdownStep(listener, progress + 10);
            }
        }, 100);
    }

    /**
     * Consent is given: keep it for the next start, start AppLog and the ad SDK, and begin a new
     * welcome splash round.
     */
    public static void startSession(Activity activity) {
        // Consent is stored first, so canGotoStart is already true for this and every later start.
        AdjustManager.setPolicyAgreed();
        // Clearing all three flags lets loadSplashAd run again for the welcome that was waiting on
        // consent.
        splashRequested = false;
        splashShown = false;
        extraWaitUsed = false;
        AdSdkManager.initAppLog(activity, channel, null);
        AdSdkManager.initSdk();
    }

    /**
     * Called on every animation frame; only the first call of a request does anything.
     */
    public static void loadSplashAd(Activity activity, ViewGroup container, SplashCallback cb) {
        if (splashRequested) {
            return;
        }
        // The flag is set before the consent and canShowAd checks, so those outcomes also use up
        // the one attempt. Only clearSplash or resetAdFlag re-arm it. When canShowAd is false, cb
        // hears nothing, and the welcome learns it may leave from isAdAvailable.
        splashRequested = true;
        if (!AdjustManager.canGotoStart()) {
            cb.onPrivacyRequired();
            return;
        }
        if (!canShowAd()) {
            return;
        }
        SplashShower.loadSplash(activity, container, new AdCallback() {
            @Override
            public void onResult(boolean loaded) {
                // A successful load calls nothing here; the welcome keeps waiting for onMessage or
                // onClose.
                if (!loaded) {
                    cb.onResume();
                }
            }

            @Override
            public void onMessage(String ecpm) {
                // This is set before onPause, so isAdAvailable already holds while the welcome is
                // paused.
                splashShown = true;
                cb.onPause();
                ReportManager.reportAdEvent(AdEvents.SPLASH, "welcome", ecpm);
            }

            @Override
            public void onClose(boolean ok) {
                // onClose(false) means the splash could not show, so the welcome goes on as if
                // none loaded.
                if (ok) {
                    cb.onCancel();
                } else {
                    cb.onResume();
                }
            }
        });
    }

    public static void clearSplash() {
        splashRequested = false;
    }

    /**
     * The welcome may leave: a splash showed, no splash may show, or the extra wait is used.
     */
    public static boolean isAdAvailable() {
        return splashShown || !canShowAd() || !AdSdkManager.shouldShowRisk() || extraWaitUsed;
    }

    public static void resetAdFlag() {
        // Spends the one extra wait and re-arms loadSplashAd for a second request.
        extraWaitUsed = true;
        splashRequested = false;
    }

    public static void reportReferrer(Activity activity, ReferrerCallback cb) {
        // The flag lives only in memory, so the event is sent at most once per process. cb.onClose
        // still runs on every call.
        if (!referrerReported) {
            referrerReported = true;
            ReportManager.trackEvent("referrer#" + MarketChannel.toChannel(MarketChannel.getChannel()));
        }
        cb.onClose();
    }

    /**
     * Asks for consent when it is missing; otherwise shows the second splash in a frame laid over
     * the activity's content, removed again when the splash ends.
     */
    public static void showSplashAd(Activity activity, PolicyCallback policyCallback) {
        if (!AdjustManager.canGotoStart()) {
            PolicyDialogs.showPolicyDialog(activity, policyCallback);
            return;
        }
        if (!canShowAd()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout frame = new FrameLayout(activity);
        // The frame is added last with MATCH_PARENT, so it covers the whole content view.
        content.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        SecondSplashShower.loadSplash(activity, frame, new AdCallback() {
            @Override
            public void onResult(boolean loaded) {
                // The frame stays after a successful load and is removed only in onClose.
                if (!loaded) {
                    ViewUtils.removeFromParent(frame);
                }
            }

            @Override
            public void onMessage(String ecpm) {
                ReportManager.reportAdEvent(AdEvents.SPLASH, "home", ecpm);
            }

            @Override
            public void onClose(boolean ok) {
                ViewUtils.removeFromParent(frame);
            }
        });
    }

    public static void showBackAd(Activity activity) {
        PolicyDialogs.showExitDialog(activity);
    }

    public static void markExit() {
        homeStartTime = System.currentTimeMillis();
    }

    public static void onStopRecord() {
        reportStay("home", homeStartTime);
    }

    public static void trackScroll(WebView webView) {
        browseStartTime = System.currentTimeMillis();
    }

    public static void reportDuration() {
        reportStay("browse", browseStartTime);
    }

    public static void reportStart() {
        retentionStartTime = System.currentTimeMillis();
    }

    public static void reportEnd() {
        reportStay("retention", retentionStartTime);
    }

    /**
     * Reports the time since start as "page_stay#page#hh:mm:ss".
     */
    public static void reportStay(String page, long startTime) {
        // A start 3,725,000 ms ago gives "page_stay#home#01:02:05".
        ReportManager.trackEvent("page_stay#" + page + "#" + CommonUtils.formatHms(System.currentTimeMillis() - startTime));
    }

    /**
     * Releases the held full-screen ads and clears the flags AdDispatcher and BannerAds never
     * reset themselves.
     */
    public static void releaseAll() {
        FullInterstitialShower.releasePendingAd();
        InterstitialShower.releaseCache();
        // These two flags are cleared together with the held ads, so the next dispatch and banner
        // load are not blocked.
        AdDispatcher.pendingShow = false;
        BannerAds.bannerLoading = false;
    }
}
