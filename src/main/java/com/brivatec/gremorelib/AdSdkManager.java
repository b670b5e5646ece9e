/*
 * Holds process-wide static state for ad attribution and starts the two SDKs this library uses:
 * the TTAdSdk mediation ad SDK and the AppLog tracking SDK. attribute or applyAttribution records
 * the ad level and source. The level checks (canInitSdk, shouldShowRisk, isNotClosed, isFullLevel
 * and others) read that level, and most of them are overridden when SwitchUtils.isSwitchOn() is
 * true. initSdkWithCallback only starts the ad SDK when canInitSdk allows it, then reports the
 * asynchronous result through the stored InitCallback. App IDs come from AdjustManager's risk
 * config when it has them, otherwise from string resources.
 */
package com.brivatec.gremorelib;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.alink.IALinkListener;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import lorveno.AppHolder;

import d2.InitCallback;
import d2.IdListener;

import java.util.HashMap;
import java.util.Map;

import ad.SdkManager;

import org.json.JSONObject;

import lorveno.AdLog;
import app.adjust.AdjustManager;
import events.DialogType;
import j2.SwitchUtils;

/**
 * 广告SDK管理
 */
public class AdSdkManager
{
    /**
     * Log tag for SDK start and attribution messages.
     */
    public static final String TAG = "AdjustProcess";

    /**
     * Set true by the TTAdSdk start success callback and false by the fail callback;
     * initSdkWithCallback also checks isSdkReady() before treating the SDK as started.
     */
    public static boolean sdkInitialized;

    /**
     * Returns the value it was given, so callers can use the assignment inline.
     */
    public static boolean setSdkInitialized(boolean sdkInitialized) {
        AdSdkManager.sdkInitialized = sdkInitialized;
        return sdkInitialized;
    }

    public static boolean setSdkInitializing(boolean sdkInitializing) {
        AdSdkManager.sdkInitializing = sdkInitializing;
        return sdkInitializing;
    }

    /**
     * The start callbacks read the callback through this getter when they fire, so they report to
     * whatever is stored at that moment.
     */
    public static InitCallback getInitCallback() {
        return initCallback;
    }

    /**
     * True from just before TTAdSdk.start until its success or fail callback runs; while it is
     * true, further init calls return false.
     */
    public static boolean sdkInitializing;
    public static boolean appLogInitialized;
    //0关闭，1全开，2风险
    public static int LEVEL_FULL = 1;
    public static int LEVEL_CLOSE = 0;
    public static int LEVEL_RISK = 2;
    public static int adLevel;
    public static InitCallback initCallback;

    /**
     * Channel name of the latest attribution; it is prefixed to the AD_LEVEL event text.
     */
    public static String adSource = "";
    //是否完成归因
    public static boolean attributionFinal = false;

    //是否已收到归因
    public static boolean attributionStarted = false;

    /**
     * Reads the app ID at call time, so a risk config loaded before this call replaces the
     * resource ID.
     */
    public static TTAdConfig buildAdConfig() {
        return new TTAdConfig.Builder()
                .appId(getGremoreAppId())
                .useMediation(true)
                .customController(buildCustomController())
                .build();
    }

    /**
     * 初始化SDK
     */
    public static boolean initSdk() {
        return initSdkWithCallback(null);
    }

    /**
     * Returns true only when the SDK has already started, and then calls the callback with (true,
     * true) at once. In every other case it returns false, both when start is refused and when it
     * has just been launched; a launched start reports later through the callback with a first
     * argument of false.
     */
    public static boolean initSdkWithCallback(InitCallback callback) {
        if (sdkInitialized && isSdkReady()) {
            if (callback != null) {
                callback.onInitResult(true, true);
            }
            return true;
        }
        // A closed level without the switch refuses start before the callback is stored, so that
        // callback is never called.
        if (!canInitSdk()) {
            return false;
        }
        // A second call during a start returns false without storing its callback; only the first
        // caller's callback hears the result.
        if (sdkInitializing) {
            return false;
        }
        // The flag is set before init and start, so any call made in the meantime is turned away.
        sdkInitializing = true;
        AdSdkManager.initCallback = callback;
        // init has to receive the config before start is called.
        TTAdSdk.init(AppHolder.getApplication(), buildAdConfig());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                AdLog.log(TAG, "SDK初始化成功");
                // The flags are updated before the callback runs, so code inside the callback sees
                // the final state.
                setSdkInitialized(true);
                setSdkInitializing(false);
                if (AdSdkManager.getInitCallback() != null) {
                    AdSdkManager.getInitCallback().onInitResult(false, AdSdkManager.isSdkReady());
                }
            }

            @Override
            public void fail(int code, String msg) {
                AdLog.log(TAG, "SDK初始化失败");
                setSdkInitialized(false);
                setSdkInitializing(false);
                if (AdSdkManager.getInitCallback() != null) {
                    AdSdkManager.getInitCallback().onInitResult(false, AdSdkManager.isSdkReady());
                }
            }
        });
        return false;
    }

    /**
     * 上报事件
     */
    public static void reportEvent(String name) {
        // Null or empty event names are dropped instead of being sent to AppLog.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        AppLog.onEventV3(name);
    }

    /**
     * 应用归因结果
     */
    public static void applyAttribution(int level, String source) {
        // Unlike attribute, this ignores attributionFinal, has no debug override and always marks
        // the result final. adLevel is set before the event, so the event text carries the new
        // level name.
        attributionStarted = true;
        adSource = source;
        adLevel = level;
        AdjustManager.trackEventWithParam(DialogType.AD_LEVEL, source + "广告等级：" + getLevelName());
        attributionFinal = true;
    }

    /**
     * 获取广告管理器
     */
    public static TTAdManager getAdManager()
    {
        return TTAdSdk.getAdManager();
    }

    /**
     * 广告等级名称
     */
    public static String getLevelName() {
        // Any level other than 0 or 2 is named "full"; for example, both 1 and 5 give "full".
        if (adLevel == LEVEL_CLOSE) return "close";
        if (adLevel == LEVEL_RISK) return "risk";
        return "full";
    }

    /**
     * 获取SparkAdAppId
     */
    public static String getSparkAppId() {
        // Uses the risk config's adSparkAppId only when the config, its adInfo and the ID are all
        // present and non-empty; otherwise it falls back to the string resource.
        FkInfoConfig config = AdjustManager.getRiskConfig();
        if (config != null && config.adInfo != null && !TextUtils.isEmpty(config.adInfo.adSparkAppId)) {
            return config.adInfo.adSparkAppId;
        }
        return AppHolder.getApplication().getString(R.string.adspark_app_id);
    }

    /**
     * 获取Did
     */
    public static String getDid() {
        return AppLog.getDid();
    }

    /**
     * 获取GreMoreAppId
     */
    public static String getGremoreAppId() {
        // Same fallback as getSparkAppId, using greMoreId and the gremore_app_id resource.
        FkInfoConfig config = AdjustManager.getRiskConfig();
        if (config != null && config.adInfo != null && !TextUtils.isEmpty(config.adInfo.greMoreId)) {
            return config.adInfo.greMoreId;
        }
        return AppHolder.getApplication().getString(R.string.gremore_app_id);
    }


    /**
     * 创建自定义控制器
     */
    public static TTCustomController buildCustomController() {
        // One map is built per controller and returned on every userPrivacyConfig call. Every
        // other override defers to the base class, and each call to getMediationPrivacyConfig
        // creates a new object.
        Map<String, Object> userPrivacyConfig = new HashMap<>();
        userPrivacyConfig.put("installUninstallListen", "0");
        return new TTCustomController() {

            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }

            @Override
            public Map<String, Object> userPrivacyConfig() {
                return userPrivacyConfig;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }
        };
    }

    /**
     * 初始化注册
     */
    public static void initAppLog(Activity activity, String channel, IdListener listener) {
        // Returns at once when activity is null or AppLog has already been set up. The flag is
        // only set after AppLog.init, so an exception on the way leaves setup open to a retry.
        if (activity == null) {
            return;
        }
        if (appLogInitialized) {
            return;
        }
        InitConfig config = new InitConfig(getSparkAppId(), channel);
        config.setUriConfig(0);
        // Debug builds send AppLog data unencrypted and uncompressed and turn on its logging;
        // release builds do the opposite.
        if (SdkManager.isDebug()) {
            AppLog.setEncryptAndCompress(false);
            config.setLogEnable(true);
        } else {
            AppLog.setEncryptAndCompress(true);
            config.setLogEnable(false);
        }

        // The deep-link and attribution callbacks only log; attribution itself arrives through
        // attribute.
        AppLog.setALinkListener(new IALinkListener() {
            @Override
            public void onALinkData(@Nullable Map<String, String> map, @Nullable Exception e) {
                AdLog.log("SelfAdManager", "onALinkData");
            }

            @Override
            public void onAttributionData(@Nullable Map<String, String> map, @Nullable Exception e) {
                AdLog.log("SelfAdManager", "onAttributionData");
            }

            @Override
            public void onAttributionFailedCallback(Exception e) {
                AdLog.log("SelfAdManager", "onAttributionFailedCallback");
            }
        });
        // onIdLoaded and onRemoteIdGet can both pass a device ID to listener.onDidLoaded, so the
        // listener may receive the same ID more than once. Empty IDs are skipped.
        AppLog.addDataObserver(new IDataObserver() {
            @Override
            public void onIdLoaded(String did, String iid, String ssid) {
                AppLog.getDid();
                AdLog.log("SelfAdManager", "onIdLoaded = " + did);
                if (listener != null && !TextUtils.isEmpty(did)) {
                    listener.onDidLoaded(did);
                }
            }

            @Override
            public void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid) {
                AppLog.getDid();
                AdLog.log("SelfAdManager", "onRemoteIdGet = " + newDid);
                if (!TextUtils.isEmpty(newDid) && listener != null) {
                    listener.onDidLoaded(newDid);
                }
            }

            @Override
            public void onAbVidsChange(String vids, String extVids) {

            }

            @Override
            public void onRemoteAbConfigGet(boolean changed, JSONObject jsonObject) {
                AdLog.log("---测试---返回全部进组信息", jsonObject.toString() + "");
            }

            @Override
            public void onRemoteConfigGet(boolean changed, JSONObject jsonObject) {

            }
        });
        AppLog.setOaidObserver(new IOaidObserver() {
            @Override
            public void onOaidLoaded(@NonNull Oaid oaid) {
                // Only a non-empty OAID reaches the listener.
                if (oaid == null || TextUtils.isEmpty(oaid.id)) {
                    return;
                }
                if (listener != null) {
                    listener.onOaidLoaded(oaid.id);
                }
            }
        });
        // AppLog starts by itself without page auto-tracking, and deferred deep links are enabled.
        config.setAutoStart(true);
        config.setAutoTrackEnabled(false);
        config.enableDeferredALink();

        // The listeners and observers above are registered before this init call.
        AppLog.init(activity, config, activity);
        AppLog.setHeaderInfo("csj_attribution", 1);
        appLogInitialized = true;
    }

    /**
     * 广告SDK是否初始化完成
     */
    public static boolean isSdkReady() {
        return TTAdSdk.isSdkReady();
    }

    /**
     * 是否允许初始化广告SDK
     */
    public static boolean canInitSdk() {
        // With the switch off, levels 1 and 2 allow start and level 0 does not.
        if (SwitchUtils.isSwitchOn()) return true;
        //非关闭等级都可以初始化广告SDK
        return !(adLevel == LEVEL_CLOSE);
    }

    /**
     * 是否已关闭广告
     */
    public static boolean isAttributedClosed() {
        //归因结束且等级关闭
        return attributionFinal && adLevel == LEVEL_CLOSE;
    }

    /**
     * 是否为风险等级
     */
    public static boolean shouldShowRisk() {
        // With the switch on, risk mode is reported no matter what the level is.
        if (SwitchUtils.isSwitchOn()) return true;
        return adLevel == LEVEL_RISK;
    }

    /**
     * 是否展示第二个开屏：风险等级下，配置未要求只展示一个开屏
     */
    public static boolean isSecondSplashEnabled() {
        // An isSingleSplash value of 1 turns off the second splash even when the switch is on;
        // otherwise the result follows shouldShowRisk.
        FkInfoConfig config = AdjustManager.getRiskConfig();
        if (config != null && config.isSingleSplash == 1) {
            return false;
        }
        return shouldShowRisk();
    }

    /**
     * 是否非关闭广告
     */
    public static boolean isNotClosed() {
        // Same rule as canInitSdk.
        if (SwitchUtils.isSwitchOn()) {
            return true;
        }
        return adLevel != LEVEL_CLOSE;
    }

    /**
     * 没有被拦截&&已收到归因&&不为全广告
     */
    public static boolean isAttributionPending() {
        // There is no switch override here. Once an attribution has arrived and ads are not
        // blocked, level 0 or 2 counts as pending and level 1 does not.
        return !AdjustManager.isAdBlocked()
                && attributionStarted
                && adLevel != LEVEL_FULL;
    }

    /**
     * 是否为全广告
     */
    public static boolean isFullLevel() {
        // Here the switch forces false, while the other checks are forced true.
        if (SwitchUtils.isSwitchOn()) return false;
        return adLevel == LEVEL_FULL;
    }

    /**
     * 处理归因结果
     */
    public static void attribute(int level, String adSource) {
        // Once a result is final, later calls are ignored.
        if (attributionFinal) {
            return;
        }
        attributionStarted = true;
        AdSdkManager.adSource = adSource;
        AdSdkManager.adLevel = level;
        // In debug builds, the level is forced to full after it is stored, so both the event and
        // the log say "full" whatever level was passed.
        if (SdkManager.isDebug()) {
            adLevel = LEVEL_FULL;
        }
        //上报归因
        AdjustManager.trackEventWithParam(DialogType.AD_LEVEL, adSource + "广告等级：" + getLevelName());
        // The result is only final when AdjustManager confirms the attribution; until then, later
        // calls may overwrite the level and source.
        if (AdjustManager.isAttributionConfirmed()) {
            attributionFinal = true;
            AdLog.log(TAG, "最终归因结果：" + adSource + "广告level：" + getLevelName());
        } else {
            AdLog.log(TAG, "临时归因结果：" + adSource + "广告level：" + getLevelName());
        }
    }

}
