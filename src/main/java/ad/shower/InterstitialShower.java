/*
 * Loads and shows a full-screen video ad through the mediation SDK, keeping the ads it handles in
 * static fields that all calls share. loadAd requests an ad and shows it once the SDK reports it
 * cached, preloadAd requests one without showing it, and showAd displays fullScreenAd when its
 * mediation manager reports ready. Both load paths use the same static loading flag, so only one
 * request runs at a time. When an ad shows, it is kept in cachedAd and its time in lastShowTime,
 * and the next cached callback destroys that ad, one second later if the show was under a second
 * ago.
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
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import lorveno.AppHolder;
import com.brivatec.gremorelib.AdSdkManager;
import app.adjust.AdjustManager;
import lorveno.AdLog;
import lorveno.TaskRunner;
import callback.AdCallback;

public class InterstitialShower {

    /**
     * Wall-clock time in milliseconds of the last onAdShow; destroyCachedAdIfStale compares the
     * current time against it to decide whether to delay releasing cachedAd.
     */
    public static long lastShowTime;
    /**
     * True from the moment a request is sent until its error or load callback clears it; loadAd
     * and preloadAd both set it and both refuse to start while it is set.
     */
    public static boolean loading = false;
    /**
     * The ad that isAdReady checks, showAd displays and the eCPM getters read; it is replaced on
     * every cached callback and on preloadAd's load callback.
     */
    public static TTFullScreenVideoAd fullScreenAd;
    /**
     * The ad last seen showing, set in onAdShow; this is the one destroyCachedAd releases, while
     * fullScreenAd may already hold a newer ad.
     */
    public static TTFullScreenVideoAd cachedAd;


    public static boolean setLoading(boolean loading) {
        InterstitialShower.loading = loading;
        return InterstitialShower.loading;
    }

    public static TTFullScreenVideoAd getFullScreenAd() {
        return fullScreenAd;
    }
    public static TTFullScreenVideoAd setFullScreenAd(TTFullScreenVideoAd ttFullScreenAd) {
        InterstitialShower.fullScreenAd = ttFullScreenAd;
        return InterstitialShower.fullScreenAd;
    }

    public static void releaseCache() {
        destroyCachedAd();
    }

    public static long setLastShowTime(long lastShowTime) {
        InterstitialShower.lastShowTime = lastShowTime;
        return InterstitialShower.lastShowTime;
    }

    public static TTFullScreenVideoAd setCachedAd(TTFullScreenVideoAd cachedAd) {
        InterstitialShower.cachedAd = cachedAd;
        return InterstitialShower.cachedAd;
    }

    public static final String TAG = "RiskFullIntShower";


    /**
     * 获取当前插屏广告的 eCPM（千次展示收益）
     */
    public static String getShowEcpm() {
        return getFullScreenEcpm();
    }
    public static void onShowEcpmUpdated() {
        fetchShowEcpm();
    }

    /**
     * Releases the previously shown ad before a newer one replaces it, waiting if that show was
     * recent. Example: a show at t=5000 and a call at t=5400 gives 400 < 1000, so release is put
     * off 1000 ms; a call at t=6500 gives 1500, so the ad is destroyed at once.
     */
    public static void destroyCachedAdIfStale() {
        if (System.currentTimeMillis() - lastShowTime < 1000) {
            // Captured now because cachedAd can change to a later shown ad before the delayed task
            // runs.
            final TTFullScreenVideoAd shownAd = cachedAd;
            TaskRunner.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // This runs on the delayed run without checking the time again. The ad that
                    // was cached when it was scheduled is released, not one shown since.
                    if (cachedAd == shownAd) {
                        releaseCache();
                    } else if (shownAd != null && shownAd.getMediationManager() != null) {
                        shownAd.getMediationManager().destroy();
                    }

                }
            }, 1000);
            // Returning here keeps the immediate destroy below from also running.
            return;
        }
        destroyCachedAd();
    }

    /**
     * Destroys the mediation manager of cachedAd and clears the field; with cachedAd null nothing
     * happens, so a second call does nothing.
     */
    public static void destroyCachedAd() {
        if (cachedAd != null) {
            MediationFullScreenManager manager = cachedAd.getMediationManager();
            if (manager != null) {
                manager.destroy();
            }
            cachedAd = null;
        }
    }


    /**
     * Uses intCodeIdR from the risk config only when the config, its adInfo and that id are all
     * present and the id is non-empty; otherwise falls back to the interstitial_code_id string
     * resource.
     */
    public static String getInterstitialCodeId() {
        FkInfoConfig config = AdjustManager.getRiskConfig();
        if (config != null && config.adInfo != null && !TextUtils.isEmpty(config.adInfo.intCodeIdR)) {
            return config.adInfo.intCodeIdR;
        }
        return AppHolder.getApplication().getString(R.string.interstitial_code_id);
    }

    /**
     * Reads the show eCPM through fullScreenAd's mediation manager, returning "" when the ad, the
     * manager or the eCPM info is absent.
     */
    public static String getFullScreenEcpm() {
        if (fullScreenAd == null) return "";
        MediationBaseManager manager = fullScreenAd.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo info = manager.getShowEcpm();
            if (info != null) return info.getEcpm();
        }
        return "";
    }

    /**
     * An ad counts as ready only when one is held and its mediation manager exists and reports
     * ready; a held ad with no manager counts as not ready.
     */
    public static boolean isAdReady() {
        return fullScreenAd != null && fullScreenAd.getMediationManager() != null
                && fullScreenAd.getMediationManager().isReady();
    }



    /**
     * 加载插屏广告
     *
     * @param activity 用于创建广告请求的 Activity
     * @param callback 广告加载回调
     */
    public static void loadAd(Activity activity, AdCallback callback) {
        // Every early exit in this method reports onClose(false) and never onResult, so callers
        // see a refused load the same way as a failed show.
        if (activity == null) {
            if (callback != null) callback.onClose(false);
            return;
        }

        // The same shouldShowRisk gate is checked again in showAd.
        if (!AdSdkManager.shouldShowRisk()) {
            if (callback != null) callback.onClose(false);
            return;
        }

        // 如果广告已经准备好，直接展示
        if (isAdReady()) {
            // A ready ad is shown without a new request; the callback then gets the show events
            // and onClose, but no onResult.
            showAd(activity, callback);
            return;
        }

        // 如果正在加载，直接返回
        if (loading) {
            // A call made while any load runs, including one from preloadAd, is rejected rather
            // than queued.
            if (callback != null) callback.onClose(false);
            return;
        }

        // 构建广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getInterstitialCodeId())
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.1f)
                        .setBidNotify(true)
                        .build())
                .build();

        // 创建广告请求
        TTAdNative adManager = AdSdkManager.getAdManager().createAdNative(activity);

        // This flag is shared with preloadAd, so a preload that is still running makes this call
        // fail with onClose(false).
        loading = true;
        // 请求插屏广告
        adManager.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The flag is cleared before the callback so code in onClose can start another
                // load.
                setLoading(false);
                AdLog.log(TAG, "onError = " + message);
                if (callback != null) {
                    callback.onClose(false);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdLog.log(TAG, "onFullScreenVideoLoaded");
                if (callback != null) {
                    // Load success is reported as onResult(true); the close comes when the shown ad
                    // closes. The ad is not stored here; fullScreenAd is set only when the cached
                    // callback arrives.
                    callback.onResult(true);
                }
                // The flag is cleared only after onResult, so a loadAd made from inside onResult
                // still sees loading true and gets onClose(false).
                setLoading(false);
            }

            @Override
            public void onFullScreenVideoCached() {
                // The no-argument variant only logs; the ad itself arrives through the overload
                // below.
                AdLog.log(TAG, "onFullScreenVideoCached1");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdLog.log(TAG, "onFullScreenVideoCached2");
                // The previously shown ad is released first because it sits in cachedAd, not in
                // fullScreenAd, and would otherwise stay alive after fullScreenAd is replaced.
                destroyCachedAdIfStale();
                setFullScreenAd(ttFullScreenVideoAd);
                // Shows with the activity captured when the request was made; if showAd refuses,
                // the callback gets onClose(false) after it already got onResult(true).
                showAd(activity, callback);
            }
        });
    }


    /**
     * Builds one multi-line log entry of every field in the eCPM info; info is dereferenced
     * without a check, so callers pass a non-null value.
     */
    public static void logEcpmInfo(MediationAdEcpmInfo info) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("EcpmInfo: \n")
                .append("SdkName: ").append(info.getSdkName()).append(",\n")
                .append("CustomSdkName: ").append(info.getCustomSdkName()).append(",\n")
                .append("SlotId: ").append(info.getSlotId()).append(",\n")
                .append("Ecpm: ").append(info.getEcpm()).append(",\n")
                .append("ReqBiddingType: ").append(info.getReqBiddingType()).append(",\n")
                .append("ErrorMsg: ").append(info.getErrorMsg()).append(",\n")
                .append("RequestId: ").append(info.getRequestId()).append(",\n")
                .append("RitType: ").append(info.getRitType()).append(",\n")
                .append("AbTestId: ").append(info.getAbTestId()).append(",\n")
                .append("ScenarioId: ").append(info.getScenarioId()).append(",\n")
                .append("SegmentId: ").append(info.getSegmentId()).append(",\n")
                .append("Channel: ").append(info.getChannel()).append(",\n")
                .append("SubChannel: ").append(info.getSubChannel()).append(",\n")
                .append("customData: ").append(info.getCustomData());

        AdLog.log(TAG, logBuilder.toString());
    }


    /**
     * Loads an ad without showing it and reports the result through onResult(). If an ad is already
     * ready, that counts as success at once.
     */
    public static void preloadAd(Activity activity, AdCallback callback) {
        // Every outcome of a preload, including refusals, is reported through onResult only, never
        // onClose.
        if (activity == null) {
            if (callback != null) callback.onResult(false);
            return;
        }

        // 如果广告已经准备好，直接返回
        if (isAdReady()) {
            // An already ready ad counts as success without a request.
            if (callback != null) callback.onResult(true);
            return;
        }

        // 如果正在加载，直接返回
        if (loading) {
            // A preload made while any load runs reports failure instead of waiting for that load.
            if (callback != null) callback.onResult(false);
            return;
        }

        // 构建广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getInterstitialCodeId())
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.1f)
                        .setBidNotify(true)
                        .build())
                .build();

        // 创建广告请求
        TTAdNative adManager = AdSdkManager.getAdManager().createAdNative(activity);

        // Sets the same flag loadAd checks, so a loadAd during this preload is refused with
        // onClose(false).
        loading = true;
        // 请求插屏广告
        adManager.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.log(TAG, "onError = " + message);
                // The flag is cleared before the callback so onResult(false) can trigger a retry.
                setLoading(false);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdLog.log(TAG, "onFullScreenVideoLoaded");
                // Unlike loadAd, the loaded ad is stored at once, so isAdReady can already return
                // true before the cached callback if its manager reports ready.
                setFullScreenAd(ttFullScreenVideoAd);
                // Cleared before onResult, so a loadAd called from the callback is not refused for
                // loading.
                setLoading(false);
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            // The no-argument cached callback is left empty; the overload below handles caching.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdLog.log(TAG, "onFullScreenVideoCached");
                // This replaces the loaded ad with the cached one, which the SDK hands over again
                // here, after releasing the previously shown ad as loadAd does.
                destroyCachedAdIfStale();
                setFullScreenAd(ttFullScreenVideoAd);
            }
        });
    }


    /**
     * 在当前 Activity 上展示已经加载好的插屏广告。
     *
     * @param activity     当前展示广告的 Activity 上下文
     * @param callback     展示回调结果的监听器，可用于通知调用者展示成功/失败
     */
    public static void showAd(Activity activity, AdCallback callback) {
        // Gate checked first, so a refused show reports onClose(false) even when an ad is ready.
        if (!AdSdkManager.shouldShowRisk()) {
            if (callback != null) callback.onClose(false);
            return;
        }

        // 检查参数合法性：Activity 不能为 null，广告对象必须已加载完成
        if (activity == null) {
            if (callback != null) callback.onClose(false);
            AdLog.log(TAG, "FullScreenVideoAd is null");
            return;
        }

        // Covers both a missing fullScreenAd and one whose manager is absent or not ready.
        if (!isAdReady()) {
            if (callback != null) callback.onClose(false);
            AdLog.log(TAG, "ad not ready");
            return;
        }

        // 设置广告交互监听器，监听广告展示、关闭等事件
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            /**
             * 广告展示时回调，表示用户看到了广告内容
             */
            @Override
            public void onAdShow() {
                AdLog.log(TAG, "onAdShow");
                // The show time and the shown ad are recorded together, so the one-second window
                // in destroyCachedAdIfStale is measured from this ad's show.
                setLastShowTime(System.currentTimeMillis());
                // The shown ad becomes cachedAd and is released by the next cached callback rather
                // than when it closes.
                setCachedAd(getFullScreenAd());
                if (callback != null) {
                    // The caller receives the eCPM string at show time, which is "" when the
                    // manager gives no info.
                    callback.onMessage(getShowEcpm());
                }
                // Asks the manager for the show eCPM again; the value is discarded.
                onShowEcpmUpdated();
            }

            /**
             * 广告视频条被点击时回调
             */
            @Override
            public void onAdVideoBarClick() {
                AdLog.log(TAG, "onAdVideoBarClick");
            }

            /**
             * 广告关闭时回调
             */
            @Override
            public void onAdClose() {
                // Only the callback is notified on close; the ad stays in fullScreenAd and
                // cachedAd until a later cached callback releases it.
                AdLog.log(TAG, "onAdClose");
                // 通知回调：广告正常关闭
                if (callback != null) callback.onClose(true);
            }

            /**
             * 视频播放完成时回调（如果是视频广告）
             */
            @Override
            public void onVideoComplete() {
                AdLog.log(TAG, "onVideoComplete");
            }

            /**
             * 用户跳过视频广告时回调
             */
            @Override
            public void onSkippedVideo() {
                AdLog.log(TAG, "onSkippedVideo");
            }
        });
        // 展示广告
        fullScreenAd.showFullScreenVideoAd(activity);
    }


    /**
     * Calls getShowEcpm on fullScreenAd's manager and discards the result, doing nothing when the
     * ad or manager is missing.
     */
    public static void fetchShowEcpm() {
        if (fullScreenAd == null) return;
        MediationBaseManager manager = fullScreenAd.getMediationManager();
        if (manager != null) {
            manager.getShowEcpm();
        }
    }

}
