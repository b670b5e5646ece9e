/*
 * Loads native feed ads in batches of two into a static queue and shows them one at a time in a
 * FrameLayout. loadFeedAds takes the next ad from the queue if it holds any. Otherwise, when no
 * request is running, it requests a batch; the load callback replaces the queue and renders its
 * first ad. renderNextFeed removes one ad from the queue, attaches a render listener to express
 * ads and starts rendering. On render success the ad's view replaces the layout's children. On
 * show, the ecpm goes to the callback and the full ecpm info is logged.
 */
package ad.shower;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.brivatec.gremorelib.AdSdkManager;
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import app.adjust.AdjustManager;
import lorveno.AdLog;
import lorveno.AppHolder;
import lorveno.ViewUtils;
import callback.AdCallback;

import java.util.LinkedList;
import java.util.List;

public class NativeFeedManager {
    public static final String TAG = "NativeShower";

    /**
     * FIFO queue of loaded ads that have not yet been rendered; renderNextFeed polls from its
     * head, so each ad is taken out once.
     */
    public static LinkedList<TTFeedAd> feedAds = new LinkedList<>();

    public static LinkedList getFeedAds() {
        return feedAds;
    }

    /**
     * True while a feed request is in flight. onError and onFeedAdLoad both clear it.
     */
    public static boolean loading = false;

    public static boolean setLoading(boolean val) {
        return loading = val;
    }

    /**
     * Prefers nativeCodeId from the risk config when it is present and non-empty, and otherwise
     * falls back to the native_code_id string resource.
     */
    public static String getNativeCodeId() {
        String codeId = null;
        FkInfoConfig config = AdjustManager.getRiskConfig();
        if (config != null && config.adInfo != null && !TextUtils.isEmpty(config.adInfo.nativeCodeId)) {
            codeId = config.adInfo.nativeCodeId;
        } else {
            codeId = AppHolder.getApplication().getString(R.string.native_code_id);
        }
        return codeId;
    }

    /**
     * Returns "" when the ad, its manager or its ecpm info is missing.
     */
    public static String getAdEcpm(TTFeedAd feedAd) {
        String ecpm = "";
        if (feedAd == null) return ecpm;
        MediationBaseManager baseManager = feedAd.getMediationManager();
        if (baseManager != null) {
            MediationAdEcpmInfo ecpmInfo = baseManager.getShowEcpm();
            if (ecpmInfo != null) ecpm = ecpmInfo.getEcpm();
        }
        return ecpm;
    }

    public static String getEcpmText(TTFeedAd feedAd) {
        return getAdEcpm(feedAd);
    }

    public static void reportShownEcpm(TTFeedAd feedAd) {
        reportAdEcpm(feedAd);
    }

    public static void loadFeedAds(final Activity activity, final FrameLayout layout, final AdCallback callback) {
        // Invalid arguments and a failed level check both return without calling the callback.
        if (layout == null || activity == null) return;

        if (!AdSdkManager.isFullLevel()) {
            return;
        }

        // A queued ad is rendered without a new request, so with two per batch every second call
        // goes to the network.
        if (feedAds.size() > 0) {
            showNextFeed(layout, callback);
            return;
        }

        // A call made while a request is pending is dropped silently, with no callback.
        if (loading) return;

        // Image size is the full screen width by 340 dp converted to pixels, with two ads per
        // request.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getNativeCodeId())
                .setImageAcceptedSize(ViewUtils.getScreenWidth(AppHolder.getApplication()), ViewUtils.dp2px(AppHolder.getApplication(), 340.0F))
                .setAdCount(2) //请求2条广告
                .build();
        TTAdNative ttAdNative = AdSdkManager.getAdManager().createAdNative(activity);
        // Set before loadFeedAd, so repeat calls see it before any callback returns.
        loading = true;
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.log(TAG, "onError = " + message);
                // Only the flag is reset on error; the callback is not told.
                setLoading(false);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                setLoading(false);
                AdLog.log(TAG, "onFeedAdLoad");
                // onResult(true) is sent before the queue is refilled, so a callback that
                // reads the queue at this point still sees the old contents.
                if (callback != null) callback.onResult(true);
                // clear then addAll replaces the whole queue with the new batch, so only this
                // batch remains.
                getFeedAds().clear();
                getFeedAds().addAll(ads);
                // Renders the first ad of the new batch into the layout from the original call.
                showNextFeed(layout, callback);
            }
        });
    }

    /**
     * 日志输出广告实例的ecpm信息（仅做参考）
     *
     * @param ecpmInfo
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
                "customData: " + ecpmInfo.getCustomData());
    }

    public static void showNextFeed(FrameLayout layout, AdCallback callback) {
        renderNextFeed(layout, callback);
    }

    //渲染广告
    public static void renderNextFeed(FrameLayout layout, AdCallback callback) {
        // Does nothing when the queue is empty, so a call after the queue runs out renders nothing
        // until loadFeedAds refills it.
        if (layout == null || feedAds.isEmpty()) return;

        if (!AdSdkManager.isFullLevel()) {
            return;
        }

        // poll removes the ad from the queue before rendering, so a failed render uses up that ad.
        final TTFeedAd nextFeedAd = feedAds.poll();
        nextFeedAd.uploadDislikeEvent("mediation_dislike_event");

        MediationNativeManager manager = nextFeedAd.getMediationManager();
        // Only express-template ads get a listener and a render call here.
        if (manager != null && manager.isExpress()) {
            //模版feed广告
            nextFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onRenderSuccess(View view, float width, float height, boolean isCached) {
                    //渲染成功
                    showFeedAd(layout, nextFeedAd);
                }

                @Override
                public void onRenderFail(View view, String msg, int errorCode) {
                    //渲染失败
                    AdLog.log(TAG, "onRenderFail = " + msg);
                }

                @Override
                public void onAdClick() {
                    //点击
                    AdLog.log(TAG, "onAdClick ");
                }

                @Override
                public void onAdShow() {
                    //展示
                    if (callback != null) {
                        callback.onMessage(getEcpmText(nextFeedAd));
                    }
                    AdLog.log(TAG, "onAdShow ");
                    // After the caller receives the ecpm string, the full ecpm details are written
                    // to the log.
                    reportShownEcpm(nextFeedAd);
                }
            });
            nextFeedAd.render();
        }
    }

    public static void showFeedAd(FrameLayout layout, final TTFeedAd feedAd) {
        renderFeedAdView(layout, feedAd);
    }

    public static void renderFeedAdView(FrameLayout layout, TTFeedAd nextFeedAd) {
        if (layout == null || nextFeedAd == null) return;
        // Made visible first so that a layout hidden earlier shows the new ad.
        if (layout.getVisibility() != View.VISIBLE) {
            layout.setVisibility(View.VISIBLE);
        }
        View adView = nextFeedAd.getAdView();
        // A View can have only one parent, so the ad view is detached from any earlier container
        // before it is added.
        ViewUtils.removeFromParent(adView);
        // Clears the previous ad so the layout holds exactly one ad view.
        layout.removeAllViews();
        layout.addView(adView);
    }

    /**
     * Logs only when the ad has a manager and the manager returns ecpm info; otherwise it does
     * nothing.
     */
    public static void reportAdEcpm(TTFeedAd feedAd) {
        if (feedAd == null) return;
        MediationBaseManager baseManager = feedAd.getMediationManager();
        if (baseManager != null) {
            // 原ecpm信息
            MediationAdEcpmInfo ecpmInfo = baseManager.getShowEcpm();
            if (ecpmInfo != null) {
                logEcpmInfo(ecpmInfo);
            }
        }
    }
}
