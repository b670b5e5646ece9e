/*
 * Requests one reward video from the ad SDK, keeps it in static state and shows it as soon as the
 * SDK reports it cached, relaying show, reward and close events to an AdCallback. loadRewardVideo
 * checks for an activity, the shouldShowRisk switch and the loading flag, then builds a portrait
 * slot from getRewardCodeId and sends the request. The cached callback stores the ad and calls
 * show, which runs showRewardVideo. The rewardVideoAd and loading fields are shared by every
 * caller, so only one request runs at a time and each new load replaces the stored ad.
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
import com.brivatec.gremorelib.AdSdkManager;
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import lorveno.AppHolder;
import app.adjust.AdjustManager;
import callback.AdCallback;
import lorveno.AdLog;

/*
* 风控激励视频广告 ecpm4
* */
public class RewardVideoShower {

    public static final String TAG = "RiskRewardShower";

    /**
     * Last ad handed over by onRewardVideoAdLoad or onRewardVideoCached; queryEcpm, logShowEcpm
     * and showRewardVideo all read it, and nothing in this class resets it to null, so after
     * playback it still holds the played ad.
     */
    public static TTRewardVideoAd rewardVideoAd;
    /**
     * True from the moment a request is sent until the SDK reports onRewardVideoAdLoad or onError;
     * while set, further loadRewardVideo calls are refused with onClose(false).
     */
    public static boolean loading;

    /**
     * Returns the value just set; within this class it is set true right before a request and
     * false in onError and onRewardVideoAdLoad.
     */
    public static boolean setLoading(boolean isLoading) {
        loading = isLoading;
        return loading;
    }

    public static TTRewardVideoAd setRewardVideoAd(TTRewardVideoAd video) {
        rewardVideoAd = video;
        return rewardVideoAd;
    }

    /**
     * Shows only what is already stored and never loads, so with no stored or no ready ad the
     * callback gets onClose(false).
     */
    public static void show(Activity activity, AdCallback callback) {
        showRewardVideo(activity, callback);
    }

    /*
    * 当前展示广告的 ecpm
    * */
    public static String getEcpm4() {
        return queryEcpm();
    }

    /**
     * Uses rewardCodeIdR from the config returned by AdjustManager.getRiskConfig when the config,
     * its adInfo and that field are present and non-empty; a null config or an empty string falls
     * back to the reward_code_id string resource.
     */
    public static String getRewardCodeId() {
        FkInfoConfig fkInfoConfig = AdjustManager.getRiskConfig();
        if (fkInfoConfig != null && fkInfoConfig.adInfo != null) {
            if (!TextUtils.isEmpty(fkInfoConfig.adInfo.rewardCodeIdR)) {
                return fkInfoConfig.adInfo.rewardCodeIdR;
            }
        }
        return AppHolder.getApplication().getString(R.string.reward_code_id);
    }

    /**
     * Reads the eCPM record the mediation manager keeps for the shown ad and returns an empty
     * string when there is no stored ad, no manager or no record.
     */
    public static String queryEcpm() {
        if (rewardVideoAd == null) return "";
        MediationBaseManager manager = rewardVideoAd.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo info = manager.getShowEcpm();
            if (info != null) return info.getEcpm();
        }
        return "";
    }

    /**
     * Loads and, once the SDK caches the video, shows it at once; every early exit reports
     * onClose(false) so the caller is never left waiting.
     */
    public static void loadRewardVideo(Activity context, AdCallback callback) {
        // Without an activity neither the request nor the show can run, so the caller is answered
        // at once.
        if (context == null) {
            if (callback != null)
                callback.onClose(false);
            return;
        }
        // With the shouldShowRisk switch off, no request is sent and loading stays false.
        if (!AdSdkManager.shouldShowRisk()) {
            if (callback != null)
                callback.onClose(false);
            return;
        }

        // Because loading is reset only in onError or onRewardVideoAdLoad, a call made before
        // either arrives is refused even if the first request later shows its ad.
        if (loading) {//正在加载中，避免重复加载
            if (callback != null)
                callback.onClose(false);
            return;
        }

        // The code id is resolved on each call, so a changed config takes effect on the next
        // request.
        AdSlot adSlot = new AdSlot.Builder()
                //广告代码位ID：
                .setCodeId(getRewardCodeId())
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .build();

        TTAdNative mTTAdNative = AdSdkManager.getAdManager().createAdNative(context);
        // Set just before the request so the guard above refuses overlapping calls until one of
        // the two clearing callbacks runs.
        setLoading(true);
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoCached() {
                AdLog.log(TAG, "onRewardVideoCached");
            }

            // Clears loading so a later call can request again and answers onClose(false); no ad
            // is stored, so any earlier rewardVideoAd stays in place.
            @Override
            public void onError(int code, String message) {
                //广告加载失败
                AdLog.log(TAG, "onError = " + message);
                setLoading(false);
                if (callback != null) {
                    callback.onClose(false);
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                AdLog.log(TAG, "onRewardVideoCached 1");
                //广告缓存成功
                setRewardVideoAd(ad);
                //广告加载完缓存后，立即就展示广告啦
                show(context,callback);

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                AdLog.log(TAG, "onRewardVideoAdLoad");
                //广告代码位加载成功，不一定是每次广告加载成功后都缓存成功
                setLoading(false);
                setRewardVideoAd(ad);
            }
        });
    }

    /**
     * Writes each field of the given eCPM record into one multi-line log entry; ecpmInfo must be
     * non-null, which logShowEcpm checks before calling.
     */
    public static void logEcpmInfo(MediationAdEcpmInfo ecpmInfo) {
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
                "customData: " + ecpmInfo.getCustomData()
        );
    }

    /**
     * Shows the stored ad only when an activity exists and the mediation manager reports isReady,
     * otherwise answers onClose(false). The interaction listener is set anew on each call, so
     * events go to the latest callback.
     */
    public static void showRewardVideo(Activity activity, AdCallback callback) {
        if (activity == null || rewardVideoAd == null) {
            if (callback != null)
                callback.onClose(false);
            AdLog.log(TAG, "RewardVideoAd is null");
            return;
        }

        if (rewardVideoAd.getMediationManager() == null || !rewardVideoAd.getMediationManager().isReady()) {
            if (callback != null)
                callback.onClose(false);
            AdLog.log(TAG, "ad not ready");
            return;
        }

        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdLog.log(TAG, "onAdShow");
                if (callback != null) {
                    callback.onMessage(getEcpm4());
                }
            }

            @Override
            public void onAdVideoBarClick() {
                AdLog.log(TAG, "onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                AdLog.log(TAG, "onAdClose");
                if (callback != null)
                    callback.onClose(true);
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                AdLog.log(TAG, "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                AdLog.log(TAG, "onVideoError");
                if (callback != null)
                    callback.onClose(false);
            }

            //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                AdLog.log(TAG, "onRewardVerify");

            }

            @Override
            public void onSkippedVideo() {
                AdLog.log(TAG, "onSkippedVideo");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                AdLog.log(TAG, "onRewardArrived");
                if (callback != null)
                    callback.onReward();
            }
        });

        // Playback results arrive through the listener set above, which is why it is attached
        // before this call.
        rewardVideoAd.showRewardVideoAd(activity);

    }

    /**
     * Logs the shown ad's eCPM record when the stored ad, its mediation manager and the record all
     * exist, and does nothing otherwise.
     */
    public static void logShowEcpm() {
        if (rewardVideoAd == null) return;
        MediationBaseManager manager = rewardVideoAd.getMediationManager();
        if (manager != null) {
            final MediationAdEcpmInfo ecpmInfo = manager.getShowEcpm();
            if (ecpmInfo != null) {
                logEcpmInfo(ecpmInfo);
            }
        }
    }
}
