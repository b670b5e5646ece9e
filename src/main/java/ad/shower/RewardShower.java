/*
 * Loads a reward video ad and shows it as soon as the SDK reports it cached, holding it in the
 * static rewardAd. loadAd is gated by AdSdkManager.isFullLevel and by the static loading flag;
 * showAd checks that the held ad's manager reports ready, attaches the interaction listener and
 * displays it. The caller's AdCallback hears onResult for the load, onMessage with the eCPM on
 * show, onReward when the reward arrives, and onClose with true on a normal close or false on
 * refusal or video error.
 */
package ad.shower;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import lorveno.AppHolder;
import com.brivatec.gremorelib.AdSdkManager;
import app.adjust.AdjustManager;
import lorveno.AdLog;
import callback.AdCallback;

public class RewardShower {

    public static final String TAG = "RewardShower";

    /**
     * The most recent ad from either load callback; it is overwritten on each load and never
     * destroyed in this class.
     */
    public static TTRewardVideoAd rewardAd;
    /**
     * True from the moment a request is sent until its error or load callback clears it; loadAd
     * refuses to start while it is set.
     */
    public static boolean loading = false;

    public static boolean setLoading(boolean loading) {
        RewardShower.loading = loading;
        return RewardShower.loading;
    }

    public static TTRewardVideoAd setRewardAd(TTRewardVideoAd rewardAd) {
        RewardShower.rewardAd = rewardAd;
        return RewardShower.rewardAd;
    }

    public static void show(Activity activity, AdCallback callback) {
        showAd(activity, callback);
    }

    public static void logShowEcpm() {
        logCurrentEcpm();
    }

    public static String getEcpm2() {
        return getRewardEcpm();
    }


    /**
     * Uses rewardCodeId from the risk config only when the config, its adInfo and that id are
     * present and the id is non-empty; otherwise the reward_code_id string resource.
     */
    public static String getRewardCodeId() {
        FkInfoConfig config = AdjustManager.getRiskConfig();
        if (config != null && config.adInfo != null && !TextUtils.isEmpty(config.adInfo.rewardCodeId)) {
            return config.adInfo.rewardCodeId;
        }
        return AppHolder.getApplication().getString(R.string.reward_code_id);
    }

    /**
     * 获取当前激励视频的 eCPM（千次展示收益）
     */
    public static String getRewardEcpm() {
        // Reads the show eCPM through rewardAd's mediation manager, returning "" when the ad,
        // manager or info is absent.
        if (rewardAd == null) return "";
        MediationBaseManager manager = rewardAd.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo info = manager.getShowEcpm();
            if (info != null) return info.getEcpm();
        }
        return "";
    }


    /**
     * Loads one reward video ad and shows it as soon as the SDK reports it cached. Every early
     * exit reports onClose(false). A call made while another load is running is rejected, not
     * queued.
     */
    public static void loadAd(Activity activity, AdCallback callback) {
        if (activity == null) {
            if (callback != null) callback.onClose(false);
            return;
        }

        // This gate is isFullLevel, not the shouldShowRisk check the other showers use.
        if (!AdSdkManager.isFullLevel()) {
            if (callback != null) callback.onClose(false);
            return;
        }

        // 如果正在加载，直接返回
        if (loading) {
            if (callback != null) callback.onClose(false);
            return;
        }


        // 配置激励视频广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getRewardCodeId())
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .build();

        TTAdNative adManager = AdSdkManager.getAdManager().createAdNative(activity);

        // Set just before the request; cleared by either onError or onRewardVideoAdLoad.
        loading = true;
        // 开始加载激励视频广告
        adManager.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure reports onResult(false), while refusals before the request report
                // onClose(false), so callers handle both.
                AdLog.log(TAG, "onError = " + message);
                setLoading(false);
                if (callback != null) callback.onResult(false);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                AdLog.log(TAG, "onRewardVideoAdLoad");
                // rewardAd is set before the callback hears about the load, so code inside it that
                // calls showAd sees this ad.
                setLoading(false);
                setRewardAd(ttRewardVideoAd);
                if (callback != null) callback.onResult(true);
            }

            @Override
            public void onRewardVideoCached() {
                // The no-argument variant only logs; showing is driven by the overload below.
                AdLog.log(TAG, "onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                AdLog.log(TAG, "onRewardVideoCached 1");
                // 视频缓存完成后直接展示
                setRewardAd(ttRewardVideoAd);
                // If showAd refuses, the callback gets onClose(false) after it already got
                // onResult(true).
                show(activity, callback);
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
     * Shows the held reward ad. Both a missing ad and a not-ready ad report onClose(false), so the
     * caller can't tell them apart.
     */
    public static void showAd(Activity activity, AdCallback callback) {
        if (activity == null || rewardAd == null) {
            if (callback != null) callback.onClose(false);
            AdLog.log(TAG, "RewardVideoAd is null");
            return;
        }

        // A held ad without a mediation manager is treated the same as one that is not ready.
        if (rewardAd.getMediationManager() == null || !rewardAd.getMediationManager().isReady()) {
            if (callback != null) callback.onClose(false);
            AdLog.log(TAG, "ad not ready");
            return;
        }

        rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdLog.log(TAG, "onAdShow");
                // The eCPM is logged in full first, then its string goes to the caller, "" if none
                // is available.
                logShowEcpm();
                if (callback != null) {
                    callback.onMessage(getEcpm2());
                }
            }

            @Override
            public void onAdVideoBarClick() {
                AdLog.log(TAG, "onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                AdLog.log(TAG, "onAdClose");
                // onClose(true) means a normal close and onClose(false) means failure. Callers rely
                // on that meaning.
                if (callback != null) callback.onClose(true);
            }

            @Override
            public void onVideoComplete() {
                AdLog.log(TAG, "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                AdLog.log(TAG, "onVideoError");
                // A playback error reports failure through the same onClose used for a normal
                // close, with false.
                if (callback != null) callback.onClose(false);
            }


            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                // The verification result and its arguments are ignored apart from this log.
                AdLog.log(TAG, "onRewardVerify");

            }

            @Override
            public void onSkippedVideo() {
                AdLog.log(TAG, "onSkippedVideo");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // The reward is granted through onReward() only here. onRewardVerify only logs.
                AdLog.log(TAG, "onRewardArrived");
                if (callback != null) {
                    callback.onReward();
                }
            }
        });

        // Displays the ad on the given activity; the listener set above carries all later events
        // to the callback.
        rewardAd.showRewardVideoAd(activity);

    }

    /**
     * Logs the full eCPM info of rewardAd, returning quietly when the ad, its manager or the info
     * is missing.
     */
    public static void logCurrentEcpm() {
        if (rewardAd == null) return;

        MediationBaseManager manager = rewardAd.getMediationManager();
        if (manager == null) return;

        MediationAdEcpmInfo info = manager.getShowEcpm();
        if (info != null) {
            logEcpmInfo(info);
        }
    }

}
