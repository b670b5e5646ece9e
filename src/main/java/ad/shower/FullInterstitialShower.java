/*
 * Loads and shows full-screen interstitial video ads through the mediation SDK. All state is kept
 * in static fields shared by every caller. loadAd either shows an ad that is already ready, or
 * starts a request whose cache callback stores the new ad in readyAd and shows it. preloadAd
 * issues the same request but only stores the ad. When an ad shows, onAdShow stamps lastShowTime
 * and moves the instance into pendingAd, and the next cached ad calls releasePendingAdDelayed to
 * destroy that older instance. The loading flag stops overlapping requests and is cleared in each
 * request's error or load callback.
 */
package ad.shower;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.brivatec.gremorelib.AdSdkManager;
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import lorveno.AppHolder;
import app.adjust.AdjustManager;
import lorveno.AdLog;
import lorveno.TaskRunner;
import callback.AdCallback;

public class FullInterstitialShower {
    public static final String TAG = "FullInterstitialShower";
    /**
     * Most recently cached ad, overwritten by each cache callback (and by preloadAd's load
     * callback). It is not reset when shown; onAdShow copies it into pendingAd, and the ecpm
     * getters keep reading it.
     */
    public static TTFullScreenVideoAd readyAd;

    /**
     * True from just before a request is issued until that request's onError or
     * onFullScreenVideoAdLoad runs. While it is set, loadAd and preloadAd return at once without a
     * new request.
     */
    public static boolean loading;

    /**
     * Returns the assigned value so the setter can be used inside an expression.
     */
    public static boolean setLoading(boolean v) {
        return loading = v;
    }

    public static TTFullScreenVideoAd getReadyAd() {
        return readyAd;
    }

    public static TTFullScreenVideoAd setReadyAd(TTFullScreenVideoAd readyAd) {
        return FullInterstitialShower.readyAd = readyAd;
    }

    /**
     * Wall-clock milliseconds of the last onAdShow. Starts at 0, so before any show the delay test
     * in releasePendingAdDelayed is false and destruction is immediate.
     */
    public static long lastShowTime;

    public static long setLastShowTime(long time) {
        return lastShowTime = time;
    }

    /**
     * Written by loadAd each time it gets past the ready check, including calls that then stop
     * because a load is in flight.
     */
    public static Activity activity;

    public static AdCallback callback;

    /**
     * If an ad was shown less than 1000 ms ago, the previous ad is destroyed after a further 1000
     * ms. Otherwise it is destroyed at once. The delayed path does not check the time again, and
     * destroys the ad that was pending when it was scheduled, not one shown since.
     */
    public static void releasePendingAdDelayed() {
        // Example: an ad shows at t=10,000 and the next ad is cached at t=10,400. The gap of 400
        // is under 1000, so destruction is scheduled for about t=11,400 instead of running at
        // once.
        if (System.currentTimeMillis() - lastShowTime < 1000) {
            // Captured so the runnable acts on this instance even if onAdShow replaces pendingAd
            // before the delay ends.
            final TTFullScreenVideoAd shownAd = pendingAd;
            TaskRunner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the field still holds the captured ad, the normal path destroys it and
                    // also nulls the field. Otherwise a newer shown ad is in pendingAd and must
                    // survive, so only the captured instance's manager is destroyed.
                    if (pendingAd == shownAd) {
                        releasePendingAd();
                    } else if (shownAd != null && shownAd.getMediationManager() != null) {
                        shownAd.getMediationManager().destroy();
                    }
                }
            }, 1000);
        } else {
            destroyPendingAd();
        }
    }

    /**
     * Destroys at once, with no time check; it goes through the same path as destroyPendingAd.
     */
    public static void releasePendingAd() {
        destroyPendingAd();
    }

    // 已展示的广告，在下一条广告缓存好后销毁
    public static TTFullScreenVideoAd pendingAd;

    /**
     * Called from onAdShow with the ad that just appeared. pendingAd is cleared only by
     * destroyPendingAd.
     */
    public static TTFullScreenVideoAd setPendingAd(TTFullScreenVideoAd shownAd) {
        return pendingAd = shownAd;
    }

    /**
     * Nulling the field after destroy makes a repeated call a no-op, so the same manager is never
     * destroyed twice through this path.
     */
    public static void destroyPendingAd() {
        if (pendingAd != null) {
            MediationFullScreenManager manager = pendingAd.getMediationManager();
            if (manager != null) {
                manager.destroy();
            }
            pendingAd = null;
        }
    }

    /**
     * Uses intCodeId1 from the AdjustManager risk config only when the config, its adInfo and that
     * id are all present and non-empty. Otherwise it falls back to the interstitial_code_id string
     * resource; a null config or an empty id both lead to the resource.
     */
    public static String getInterstitialCodeId() {
        String codeId = null;
        FkInfoConfig config = AdjustManager.getRiskConfig();
        if (config != null && config.adInfo != null && !TextUtils.isEmpty(config.adInfo.intCodeId1)) {
            codeId = config.adInfo.intCodeId1;
        } else {
            codeId = AppHolder.getApplication().getString(R.string.interstitial_code_id);
        }
        return codeId;
    }

    /**
     * 已加载的readyAd的ecpm
     *
     * @return
     */
    public static String getReadyEcpm() {
        // Returns "" rather than null when there is no ad, no manager or no ecpm info, so callers
        // can pass the result on without a null check.
        if (readyAd == null) {
            return "";
        }
        MediationBaseManager baseManager = readyAd.getMediationManager();
        if (baseManager != null) {
            // 原ecpm信息
            MediationAdEcpmInfo ecpmInfo = baseManager.getShowEcpm();
            if (ecpmInfo != null) return ecpmInfo.getEcpm();
        }
        return "";
    }

    /**
     * True only when readyAd exists, has a mediation manager, and that manager reports ready; the
     * && chain stops before any null dereference.
     */
    public static boolean isReadyToShow() {
        return (readyAd != null && readyAd.getMediationManager() != null && readyAd.getMediationManager().isReady());
    }

    /**
     * 加载、展示 插屏广告
     *
     * @param activity
     * @param callback
     */
    public static void loadAd(final Activity activity, final AdCallback callback) {
        // Every early exit reports onClose(false), so the caller always gets a terminal show
        // result.
        if (activity == null) {
            if (callback != null) callback.onClose(false);
            return;
        }

        // The isFullLevel gate runs before the ready check, so even a cached ad is not shown when
        // the level test fails.
        if (!AdSdkManager.isFullLevel()) {
            if (callback != null) callback.onClose(false);
            return;
        }

        // A ready ad is shown straight away: no request, and the static activity and callback
        // fields are left unchanged.
        if (isReadyToShow()) {
            showReadyAd(activity, callback);
            return;
        }

        FullInterstitialShower.activity = activity;
        FullInterstitialShower.callback = callback;

        // While a load is in flight, the call ends with onClose(false) like the other early exits.
        if (loading) {
            if (callback != null) callback.onClose(false);
            return;
        }

        //插屏广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getInterstitialCodeId()) // 解析出"插屏广告"的codeId
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//必填，表示期望的视频播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.1f).setBidNotify(true).build()).build();

        TTAdNative ttAdNative = AdSdkManager.getAdManager().createAdNative(activity);
        // Set before the request is issued, so a second loadAd arriving before any callback takes
        // the loading exit.
        loading = true;

        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            /**
             * 全屏视频广告加载失败
             *
             * @param code    错误码
             * @param message 错误信息
             */
            @Override
            public void onError(int code, String message) {
                // On failure the caller gets onResult(false) only; no onClose follows for this
                // call.
                setLoading(false);
                AdLog.log(TAG, "onError = " + message);
                if (callback != null) callback.onResult(false);
            }

            /**
             * 全屏视频广告物料加载成功的回调
             *
             * @param ttFullScreenVideoAd 加载成功的广告素材
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdLog.log(TAG, "onFullScreenVideoLoaded");
                // onResult(true) reports that the load finished, not that the ad showed; showing
                // waits for the cached callback below.
                setLoading(false);
                if (callback != null) callback.onResult(true);
            }

            /**
             * 视频缓存到本地时回调
             */
            @Override
            public void onFullScreenVideoCached() {
                AdLog.log(TAG, "onFullScreenVideoCached1");
            }

            /**
             * 视频缓存好回调
             *
             * @param fullScreenVideoAd 已经缓存好的视频素材，
             */
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                AdLog.log(TAG, "onFullScreenVideoCached2");
                // InterstitialSdk is notified before the older ad is released and the new one
                // stored.
                InterstitialSdk.onAdCached();
                // 释放上一个广告
                releasePendingAdDelayed();
                // 预加载的广告
                setReadyAd(fullScreenVideoAd);
                // 展示
                showReadyAd(activity, callback);
            }
        });
    }

    /**
     * 日志输出广告实例的ecpm信息（仅做参考）
     *
     * @param ecpmInfo
     */
    public static void logEcpmInfo(MediationAdEcpmInfo ecpmInfo) {
        // ecpmInfo must not be null, since each getter is called on it directly.
        AdLog.log(TAG, "EcpmInfo: \n" +
                "SdkName: " + ecpmInfo.getSdkName() + ",\n" +
                "CustomSdkName: " + ecpmInfo.getCustomSdkName() + ",\n" +
                "SlotId: " + ecpmInfo.getSlotId() + ",\n" +
                "Ecpm: " + ecpmInfo.getEcpm() + ",\n" +
                "ReqBiddingType: " + ecpmInfo.getReqBiddingType() + ",\n" +
                "ErrorMsg: " + ecpmInfo.getErrorMsg() + ",\n" +
                "RequestId: " + ecpmInfo.getRequestId() + ",\n" +
                "RitType: " + ecpmInfo.getRitType() + ",\n" +
                "AbTestId: " + ecpmInfo.getAbTestId() + ",\n" +
                "ScenarioId: " + ecpmInfo.getScenarioId() + ",\n" +
                "SegmentId: " + ecpmInfo.getSegmentId() + ",\n" +
                "Channel: " + ecpmInfo.getChannel() + ",\n" +
                "SubChannel: " + ecpmInfo.getSubChannel() + ",\n" +
                "customData: " + ecpmInfo.getCustomData());
    }

    /**
     * 预加载广告
     *
     * @param activity
     * @param callback
     */
    public static void preloadAd(Activity activity, AdCallback callback) {
        // Preloading reports through onResult only. It never shows the ad or calls onClose.
        if (activity == null) {
            if (callback != null) callback.onResult(false);
            return;
        }

        // When an ad is already ready, success is reported and no request is made.
        if (isReadyToShow()) {
            if (callback != null) callback.onResult(true);
            return;
        }

        // A request already in flight counts as failure here, and no second request is started.
        if (loading) {
            if (callback != null) callback.onResult(false);
            return;
        }

        //插屏广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getInterstitialCodeId())//广告位id
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//必填，表示期望的视频播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.1f).setBidNotify(true).build()).build();

        TTAdNative ttAdNative = AdSdkManager.getAdManager().createAdNative(activity);
        loading = true;

        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.log(TAG, "onError = " + message);
                // onResult runs before loading is cleared, so a callback that calls loadAd or
                // preloadAd at once still sees loading true and is turned away.
                if (callback != null) callback.onResult(false);
                setLoading(false);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AdLog.log(TAG, "onFullScreenVideoLoaded");
                // The callback hears success before readyAd is set. Until the cache callback
                // arrives, isReadyToShow depends on whether the manager of this newly set ad
                // reports ready.
                if (callback != null) callback.onResult(true);
                FullInterstitialShower.setReadyAd(ad);
                setLoading(false);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                AdLog.log(TAG, "onFullScreenVideoCached");
                // 释放上一个广告
                releasePendingAdDelayed();
                FullInterstitialShower.setReadyAd(ad);
            }
        });
    }

    /**
     * 展示已加载好的广告
     *
     * @param activity
     * @param callback
     */
    public static void showReadyAd(Activity activity, final AdCallback callback) {
        // The level check comes before the activity check, and both end with onClose(false).
        if (!AdSdkManager.isFullLevel()) {
            if (callback != null) callback.onClose(false);
            return;
        }

        // A null activity ends the call without touching readyAd.
        if (activity == null) {
            if (callback != null) callback.onClose(false);
            AdLog.log(TAG, "FullScreenVideoAd is null");
            return;
        }
        if (isReadyToShow()) {
            // 设置广告交互回调
            readyAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    AdLog.log(TAG, "onAdShow");
                    // Stamped before the ad moves to pendingAd, so a cache arriving within the
                    // next second leads to delayed destruction rather than immediate destruction.
                    setLastShowTime(System.currentTimeMillis());

                    // The ad being shown becomes pendingAd, and the next cached ad releases it
                    // through releasePendingAdDelayed.
                    setPendingAd(getReadyAd());

                    // The ecpm string is read from readyAd, which at this point is still the ad
                    // being shown; it is "" when no ecpm info is available.
                    if (callback != null) callback.onMessage(getEcpmText());

                    queryEcpmAfterShow();
                }

                @Override
                public void onAdVideoBarClick() {
                    AdLog.log(TAG, "onAdVideoBarClick");
                }

                @Override
                public void onAdClose() {
                    AdLog.log(TAG, "onAdClose");
                    // onClose(true) is reported only on close, so a shown ad that is never
                    // closed produces no end event.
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
            // The listener must already be attached at this point, or onAdShow and onAdClose would
            // not reach the callback.
            readyAd.showFullScreenVideoAd(activity);
        } else {
            // Shows no ad when nothing is ready and reports onClose(false), matching the other
            // early exits.
            if (callback != null) callback.onClose(false);
            AdLog.log(TAG, "ad not ready");
        }
    }

    public static String getEcpmText() {
        return getReadyEcpm();
    }

    /**
     * 二级出价, 展示之后再取ecpm
     */
    public static void queryEcpmAfterShow() {
        queryShowEcpm();
    }

    /**
     * 二级出价, 展示之后再取ecpm
     */
    public static void queryShowEcpm() {
        // Reads the show ecpm from readyAd's manager. The returned info is not stored or logged
        // here.
        if (readyAd == null) return;
        MediationBaseManager baseManager = readyAd.getMediationManager();
        if (baseManager != null) {
            // 原ecpm信息
            baseManager.getShowEcpm();
        }
    }

}
